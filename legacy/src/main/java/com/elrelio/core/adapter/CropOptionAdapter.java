/*
 * Turns each CropOptionBean into a platform activity_list_item row, with its icon in
 * android.R.id.icon and its title in android.R.id.text1. The layout id given to the superclass
 * matches the one getView inflates.
 */
package com.elrelio.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.core.bean.CropOptionBean;

import java.util.ArrayList;

/**
 * Rows of the "choose a crop app" dialog: the icon and name of each app that can crop.
 */
public class CropOptionAdapter extends ArrayAdapter<CropOptionBean> {

    private final LayoutInflater inflater;

    public CropOptionAdapter(Context context, ArrayList<CropOptionBean> options) {
        super(context, android.R.layout.activity_list_item, options);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row if given one; otherwise inflates a new one unattached, since the
        // list adds it itself.
        final View row = convertView != null ? convertView
                : inflater.inflate(android.R.layout.activity_list_item, parent, false);
        final CropOptionBean item = getItem(position);
        // A null item leaves a recycled row's old icon and text in place.
        if (item != null) {
            ((ImageView) row.findViewById(android.R.id.icon)).setImageDrawable(item.icon);
            ((TextView) row.findViewById(android.R.id.text1)).setText(item.title);
        }
        return row;
    }
}
