/*
 * Shows key-value beans as checked text rows in a multiple-choice dialog. The check mark of each
 * row comes from the bean's isChecked value, set again on every bind, so recycled rows show the
 * current state. The adapter reads the list passed to it directly for its count and items.
 */
package com.elrelio.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.elrelio.core.R;
import com.elrelio.core.bean.CheckedKeyValueBean;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class MultiChoiceDialogAdapter extends ArrayAdapter<CheckedKeyValueBean> {

    private LayoutInflater _inflater;
    private int _layoutId;
    private Context context;

    private ArrayList<CheckedKeyValueBean> itemsList;

    public MultiChoiceDialogAdapter(Context context, int layoutId, ArrayList<CheckedKeyValueBean> itemsList) {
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

            // The layout given to the constructor must contain a CheckedTextView with id text1, or
            // this cast fails.
            viewHolder.checkedTextView = (CheckedTextView) theView.findViewById(R.id.text1);

            theView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) theView.getTag();
        }

        // Only the bean's value is shown; its key is not displayed.
        viewHolder.checkedTextView.setText(keyValue.getValue());
        viewHolder.checkedTextView.setChecked(keyValue.isChecked());


        return theView;
    }

    public static class ItemViewHolder {
        CheckedTextView checkedTextView;
    }

}
