/*
 * Shows key-value beans as text rows in a single-choice dialog, marking the checked item by text
 * color instead of a check mark. getView recycles rows through a holder kept in the view tag. The
 * typeface is set once when a row is inflated, and the color is set again on every bind from the
 * bean's isChecked value. The adapter reads the list passed to it directly for its count and
 * items.
 */
package com.elrelio.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrelio.core.R;
import com.elrelio.core.bean.CheckedKeyValueBean;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class SingleChoiceDialogAdapter extends ArrayAdapter<CheckedKeyValueBean> {

    private LayoutInflater _inflater;
    private int _layoutId;
    private Context context;

    private ArrayList<CheckedKeyValueBean> itemsList;

    public SingleChoiceDialogAdapter(Context context, int layoutId, ArrayList<CheckedKeyValueBean> itemsList) {
        super(context, layoutId, itemsList);
        this.context = context;
        _layoutId = layoutId;
        _inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsList = itemsList;
    }

    @Override
    public int getCount() {
        return itemsList.size();
    }

    @Override
    public CheckedKeyValueBean getItem(int position) {
        return itemsList.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        final CheckedKeyValueBean keyValue = getItem(position);

        // Logs and returns a null view when the list holds null at this position.
        if (keyValue == null) {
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

            viewHolder.checkedTextView = (TextView) theView.findViewById(R.id.text1);
            // Set only when the row is inflated; a recycled row keeps the typeface it already has.
            viewHolder.checkedTextView.setTypeface(FontLoader.getInstance(context).getOpenSansRegular());

            theView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) theView.getTag();
        }

        viewHolder.checkedTextView.setText(keyValue.getValue());
        // Both branches set a color, because a recycled row would otherwise keep the sky color
        // from an item that was checked before.
        if (keyValue.isChecked()) {
            viewHolder.checkedTextView.setTextColor(context.getResources().getColor(R.color.sky));
        } else {
            viewHolder.checkedTextView.setTextColor(context.getResources().getColor(R.color.default_text));
        }

        return theView;
    }

    public static class ItemViewHolder {
        TextView checkedTextView;
    }

}
