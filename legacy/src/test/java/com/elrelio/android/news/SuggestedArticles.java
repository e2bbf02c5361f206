package com.elrelio.android.news;

import android.view.View;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.ui.phone.NewsArticleActivity;
import com.elrelio.backend.Backend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The dashboard's suggested articles (smart news), as the news tests reach them. */
final class SuggestedArticles {

    private SuggestedArticles() {
    }

    /** Opens the article from its page in the smart news block that the current screen shows. */
    static void open(LegacyRun run, String title) {
        View page = run.text(title);
        while (!page.isClickable()) page = (View) page.getParent();
        page.performClick();
        run.settle();
        run.await(View.class, v -> run.current instanceof NewsArticleActivity);
    }

    /** The article as the server holds it. */
    static JsonObject stored(String id) {
        for (JsonElement a : Backend.store().list("articles")) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) return a.getAsJsonObject();
        }
        throw new AssertionError(id + " missing");
    }
}
