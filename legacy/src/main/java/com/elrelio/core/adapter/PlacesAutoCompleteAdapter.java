/*
 * Auto-complete adapter whose query sends the typed text to ContentManager.autocompletePlaces and
 * uses the returned strings as suggestions.
 */
package com.elrelio.core.adapter;

import android.content.Context;
import android.widget.Filterable;

import com.elrelio.core.data.ContentManager;

import java.util.ArrayList;

public class PlacesAutoCompleteAdapter extends CommonAutoCompleteAdapter<String> implements Filterable {
    public PlacesAutoCompleteAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public ArrayList<String> launchQuery(String search) {
        // Called by the Filter only for non-empty text.
        return ContentManager.getInstance(getContext()).autocompletePlaces(search);
    }
}
