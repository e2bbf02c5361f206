/*
 * Shows the entries of a long-click popup menu, each with an optional icon and a text. The adapter
 * keeps its own reference to the list it passes to ArrayAdapter, and getCount and getItem read
 * that reference directly. getView recycles rows through a holder kept in the view tag.
 */
package com.elrelio.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.core.R;
import com.elrelio.core.bean.LongClickMenuBean;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

/**
 * Creates the Popup Menu displayed on a long click
 */
public class LongClickItemAdapter extends ArrayAdapter<LongClickMenuBean> {

    private LayoutInflater _inflater;
    private int _layoutId;
    private Context context;

    /**
     * Same list object as the one passed to the superclass, so changes to it outside the adapter
     * show up here too.
     */
    private ArrayList<LongClickMenuBean> itemsList;

    public LongClickItemAdapter(Context context, int layoutId, ArrayList<LongClickMenuBean> itemsList) {
        super(context, layoutId, itemsList);
        this.context = context;
        _layoutId = layoutId;
        _inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsList = itemsList;
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is the bean's own id, not its position in the list.
        return getItem(position).getId();
    }

    @Override
    public int getCount() {
        return itemsList.size();
    }

    @Override
    public LongClickMenuBean getItem(int position) {
        return itemsList.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        final LongClickMenuBean longClickItem = getItem(position);

        // Logs and returns a null view when the list holds null at this position.
        if (longClickItem == null) {
            VLog.d("ELRELIO", "Could not find element at position " + position);
            return null;
        }

        final ItemViewHolder viewHolder;

        View theView = view;
        if (theView == null) {
            viewHolder = new ItemViewHolder();
            // Inflated with no parent, so layout parameters on the root element of the layout file
            // are not applied.
            theView = _inflater.inflate(_layoutId, null);
            viewHolder.icon = (ImageView) theView.findViewById(R.id.menu_longclick_icon);
            viewHolder.menuText = (TextView) theView.findViewById(R.id.menu_longclick_text);
            theView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) theView.getTag();
        }

        // The null check lets a layout without menu_longclick_icon be used with this adapter; only
        // the text is then bound.
        if (viewHolder.icon != null) {
            viewHolder.icon.setImageResource(longClickItem.getIcon());
        }
        viewHolder.menuText.setText(longClickItem.getText());

        return theView;
    }

    /**
     * Holds the views found once at inflation, so later binds skip the findViewById calls.
     */
    public static class ItemViewHolder {
        ImageView icon;
        TextView menuText;
    }

}
