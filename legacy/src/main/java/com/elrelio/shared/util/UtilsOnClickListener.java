/*
 * Static factories that build click listeners for navigating between screens. Each returns a new
 * OnClickListener that captures the given context, an analytics context string and, for some
 * factories, a bean. Nothing runs when the listener is created. On each click the listener first
 * records analyticsContext through EventLogger.onClickEvent. It then either hands off to
 * StartInternalActivity or starts an explicit Intent itself. In those intents, "extra_context"
 * carries the analytics string and "extra_current_item" gives the index of the tab to open.
 */
package com.elrelio.shared.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.ui.phone.AddActivity;
import com.elrelio.shared.ui.phone.JobSpaceActivity;
import com.elrelio.shared.ui.phone.MessagesActivity;
import com.elrelio.shared.ui.phone.NewsActivity;
import com.elrelio.shared.ui.phone.NewsContactPlusActivity;
import com.elrelio.shared.ui.phone.NewsSmartListActivity;
import com.elrelio.shared.ui.phone.SkillsTabActivity;

/*
 * Contain class that return View.OnClickListener without do the onClick 
 * user can call this class with the argument context, and the argument bean if possible.
 * the OnClickListener will be stating a compatible activity with the argument bean.
 */
public class UtilsOnClickListener {

    /**
     * Opens the company screen through StartInternalActivity.company, passing along the same bean
     * and analytics string.
     */
    public static OnClickListener company(final Context context, final CompanyBean companyBean, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                StartInternalActivity.company(context, companyBean, analyticsContext);
            }

        });
    }

    /**
     * Opens the article screen for newsBean through StartInternalActivity.article.
     */
    public static OnClickListener article(final Context context, final NewsBean newsBean, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                StartInternalActivity.article(context, newsBean, analyticsContext);
            }

        });
    }

    /**
     * Opens the given user's profile through StartInternalActivity.profile.
     */
    public static OnClickListener profile(final Context context, final UserBean userBean, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                StartInternalActivity.profile(context, userBean, analyticsContext);
            }

        });
    }

    /**
     * Builds the Intent here rather than through StartInternalActivity. The bean travels under
     * "extra_article_bean", and analyticsContext is only logged, not added as an extra.
     */
    public static OnClickListener contactsPlus(final Context context, final NewsBean newsBean, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);

                Intent intent = new Intent(context, NewsContactPlusActivity.class);
                intent.putExtra("extra_article_bean", newsBean);
                context.startActivity(intent);

            }

        });
    }

    /**
     * Opens the visits list through StartInternalActivity.visitsList. No bean is needed.
     */
    public static OnClickListener visitsList(final Context context, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                StartInternalActivity.visitsList(context, analyticsContext);
            }

        });
    }

    /**
     * Opens AddActivity with only "extra_context" and no "extra_current_item", so the starting tab
     * is left to AddActivity. Compare addContactsPage, which passes 2, and suggestedContactsPage,
     * which passes 0.
     */
    public static OnClickListener pendingRequestsList(final Context context, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                Intent intent = new Intent(context, AddActivity.class);
                intent.putExtra("extra_context", analyticsContext);
                context.startActivity(intent);
            }

        });
    }

    /**
     * Opens NewsActivity with "is_show_smart_news" set to true, alongside the analytics extra.
     */
    public static OnClickListener homeNewsfeed(final Context context, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                Intent intent = new Intent(context, NewsActivity.class);
                intent.putExtra("is_show_smart_news", true);
                intent.putExtra("extra_context", analyticsContext);
                context.startActivity(intent);
            }

        });
    }

    /**
     * Opens NewsSmartListActivity, passing only the analytics extra.
     */
    public static OnClickListener smartNews(final Context context, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                Intent intent = new Intent(context, NewsSmartListActivity.class);
                intent.putExtra("extra_context", analyticsContext);
                context.startActivity(intent);
            }

        });
    }

    /**
     * Opens SkillsTabActivity on tab 1 for the local user. getLocalMe() is read at click time, not
     * when the listener is built.
     */
    public static OnClickListener suggestedSkillsList(final Context context, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                Intent intent = new Intent(context, SkillsTabActivity.class);
                intent.putExtra("extra_user_bean", ContentManager.getInstance(context).getLocalMe());
                intent.putExtra("extra_context", analyticsContext);
                intent.putExtra("extra_current_item", 1);
                context.startActivity(intent);
            }

        });
    }

    /**
     * Opens MessagesActivity, passing only the analytics extra.
     */
    public static OnClickListener messageInboxList(final Context context, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                Intent intent = new Intent(context, MessagesActivity.class);
                intent.putExtra("extra_context", analyticsContext);
                context.startActivity(intent);
            }

        });
    }

    /**
     * Opens AddActivity on tab 2, passing the analytics extra.
     */
    public static OnClickListener addContactsPage(final Context context, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                Intent intent = new Intent(context, AddActivity.class);
                intent.putExtra("extra_current_item", 2);
                intent.putExtra("extra_context", analyticsContext);
                context.startActivity(intent);
            }

        });
    }

    /**
     * Opens AddActivity on tab 0. analyticsContext is logged but, unlike addContactsPage, it is
     * not put into the Intent.
     */
    public static OnClickListener suggestedContactsPage(final Context context, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                Intent intent = new Intent(context, AddActivity.class);
                intent.putExtra("extra_current_item", 0);
                context.startActivity(intent);
            }

        });
    }

    /**
     * Looks up the local user when clicked and passes it to StartInternalActivity.profileEdit.
     */
    public static OnClickListener profileEdit(final Context context, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                StartInternalActivity.profileEdit(context, ContentManager.getInstance(context).getLocalMe(), analyticsContext);
            }

        });
    }

    /**
     * Opens JobSpaceActivity on tab 0. Across the three job factories, tab 0 is suggested jobs, 1
     * is saved searches and 2 is saved offers.
     */
    public static OnClickListener suggestedJobList(final Context context, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                Intent intent = new Intent(context, JobSpaceActivity.class);
                intent.putExtra("extra_context", analyticsContext);
                intent.putExtra("extra_current_item", 0);
                context.startActivity(intent);
            }

        });
    }

    /**
     * Same JobSpaceActivity Intent as suggestedJobList, but on tab 2.
     */
    public static OnClickListener savedJobOffersList(final Context context, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                Intent intent = new Intent(context, JobSpaceActivity.class);
                intent.putExtra("extra_context", analyticsContext);
                intent.putExtra("extra_current_item", 2);
                context.startActivity(intent);
            }

        });
    }

    /**
     * Same JobSpaceActivity Intent as suggestedJobList, but on tab 1.
     */
    public static OnClickListener savedJobSearchesList(final Context context, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                Intent intent = new Intent(context, JobSpaceActivity.class);
                intent.putExtra("extra_context", analyticsContext);
                intent.putExtra("extra_current_item", 1);
                context.startActivity(intent);
            }

        });
    }

    /**
     * Opens the given user's news feed through StartInternalActivity.profileNewsFeed.
     */
    public static OnClickListener profileNewsFeed(final Context context, final UserBean userBean, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);
                StartInternalActivity.profileNewsFeed(context, userBean, analyticsContext);
            }

        });
    }

    /**
     * Opens the skills tab for the given user through StartInternalActivity.skillTab. Unlike
     * suggestedSkillsList, the caller chooses the user and StartInternalActivity chooses the tab.
     */
    public static OnClickListener skillList(final Context context, final UserBean userBean, final String analyticsContext) {

        return (new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, analyticsContext);

                StartInternalActivity.skillTab(context, userBean, analyticsContext);
            }

        });
    }
}
