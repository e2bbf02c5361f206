package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CheckedKeyValueBean;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

/**
 * Row adapter for a multiple-choice dialog showing each bean's value with its checked state.
 */
public class MultiChoiceDialogAdapter extends ArrayAdapter<CheckedKeyValueBean> {
    private Context context;
    private int _layoutId;
    private LayoutInflater _inflater;
    private ArrayList<CheckedKeyValueBean> itemsList;

	/**
	 * MultiChoiceDialogAdapter constructor
	 * 
	 * @param context Context
	 * @param layoutId int
	 * @param items ArrayList<CheckedKeyValueBean>
	 */
    public MultiChoiceDialogAdapter(Context context,
    		int layoutId, ArrayList<CheckedKeyValueBean> items) {
        super(context, layoutId, items);

    	this.context = context;
        _layoutId = layoutId;
        _inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemsList = items;
    }

    /**
     * get number of items in the adapter
     */
    public int getCount() {
		// Counts the list kept here, which is the same list passed to the parent constructor.
		return itemsList.size();
    }

    /**
     * get the bean at given position
     */
    public CheckedKeyValueBean getItem(int position) {
		return itemsList.get(position);
    }

	/**
	 * get View to display at given row
	 * 
	 * @param position int
	 * @param convertView View
	 * @param parent ViewGroup
	 * @return View 
	 */
    public View getView(int position, View convertView, ViewGroup parent) {
    	View rowView = null;
    	ItemViewHolder holder;
		final CheckedKeyValueBean item = this.getItem(position);

		// A null item returns a null view after logging.
		if (item != null) {
			if (convertView == null) {
				holder = new ItemViewHolder();
				convertView = _inflater.inflate(_layoutId, null);

				// get text view
				holder.checkedTextView = (CheckedTextView) convertView.findViewById(R.id.text1);

				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}

			// mapping
			holder.checkedTextView.setText(item.getValue());
			// Checked state is set on every bind so recycled rows reflect the current bean, not
			// the previous one.
			holder.checkedTextView.setChecked(item.isChecked());

			rowView = convertView;
        } else {
            Log.d("ELRELIO", "Could not find element at position " + position, context);
        }

        return rowView;
	}

	public static class ItemViewHolder {
		CheckedTextView checkedTextView;
    }
}
