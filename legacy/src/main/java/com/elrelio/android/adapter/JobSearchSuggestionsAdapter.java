/*
 * Suggestions are fetched on the filter's worker thread by querying a content provider addressed
 * by the searchable configuration. The cursor that comes back replaces the adapter's current one,
 * and the row count is then announced on the bus. The same display string comes from one cursor
 * column and serves two uses: the row text through bindView, and the text put back into the search
 * box through convertToString.
 */
package com.elrelio.android.adapter;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.widget.ResourceCursorAdapter;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.elrelio.core.event.CursorCountChangedEvent;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.VLog;

import java.util.WeakHashMap;

/**
 * Suggestions of the career space's job search box: the rows that the searchable's suggestion
 * provider gives for the typed text (its suggest authority and path, the query last), shown by
 * their first text column. Each new cursor posts CursorCountChangedEvent with its row count, by
 * which CareerSpaceFragment sizes the drop-down.
 */
public class JobSearchSuggestionsAdapter extends ResourceCursorAdapter {

    private final SearchableInfo searchable;

    public JobSearchSuggestionsAdapter(Context context, SearchView searchView, SearchableInfo searchable,
                                       WeakHashMap<String, Drawable.ConstantState> outsideDrawablesCache) {
        // The adapter starts with no cursor and the platform one-line layout, with auto-requery
        // turned on; only the searchable is kept from the other arguments.
        super(context, android.R.layout.simple_list_item_1, null, true);
        this.searchable = searchable;
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // Without a suggest authority no URI can be built, so no cursor is produced.
        if (searchable == null || searchable.getSuggestAuthority() == null) {
            return null;
        }
        // A null constraint is queried as the empty string.
        final String query = constraint == null ? "" : constraint.toString();
        final Uri.Builder uriBuilder = new Uri.Builder().scheme("content").authority(searchable.getSuggestAuthority());
        if (searchable.getSuggestPath() != null) {
            uriBuilder.appendEncodedPath(searchable.getSuggestPath());
        }
        uriBuilder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        final String selection = searchable.getSuggestSelection();
        String[] selectionArgs = null;
        // With a selection, the typed text travels as its only selection argument; without one, it
        // becomes the last path segment after the query segment.
        if (selection != null) {
            selectionArgs = new String[] { query };
        } else {
            uriBuilder.appendPath(query);
        }
        // The limit parameter asks the provider for at most 50 rows; the provider reads it.
        uriBuilder.appendQueryParameter(SearchManager.SUGGEST_PARAMETER_LIMIT, "50");
        try {
            return mContext.getContentResolver().query(uriBuilder.build(), null, selection, selectionArgs, null);
        } catch (RuntimeException e) {
            VLog.e("JobSearchSuggestionsAdapter", "suggestions not read: " + e);
            return null;
        }
    }

    @Override
    public void changeCursor(Cursor cursor) {
        // The base call installs the new cursor before the event goes out, so the count describes
        // the cursor the list now shows; a null cursor counts as 0.
        super.changeCursor(cursor);
        BusProvider.getInstanceThreadEnforcer().post(new CursorCountChangedEvent(cursor == null ? 0 : cursor.getCount()));
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(textOf(cursor));
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        final String text = textOf(cursor);
        return text == null ? "" : text;
    }

    private static String textOf(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        // The query column is preferred over the first text column; with neither present, null is
        // returned, and convertToString turns that into "".
        final int column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY) >= 0
                ? cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY)
                : cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1);
        return column >= 0 ? cursor.getString(column) : null;
    }
}
