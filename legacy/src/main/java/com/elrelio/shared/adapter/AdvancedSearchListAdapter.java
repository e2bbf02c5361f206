/*
 * Search-results list that reuses QuickSearchAdapter's rows. It swaps in a one-column member
 * layout on tablets and draws its own header row with the result count.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class AdvancedSearchListAdapter extends QuickSearchAdapter {

	public AdvancedSearchListAdapter(final Context context,
			final ArrayList<BaseBean> items) {
		super(context, items);

		if (Utils.isTablet(context)) {
			// Replaces the member row layout chosen by the superclass, for tablets only.
			resourceMemberItem = R.layout.list_item_member_add_contact_button_one_column;
		}

	};

	@Override
	protected View createSectionItem(final UserBean user, final View convertView) {
		SectionRowViewHolder holder;
		View v = convertView;
		if (null == convertView) {
			holder = new SectionRowViewHolder();
			v = _inflater.inflate(R.layout.list_item_header_search_result, null);
			holder.mainTitle = (TextView) v.findViewById(R.id.listTitle_textView);
			v.setTag(holder);
		} else {
			holder = (SectionRowViewHolder) v.getTag();
		}
		// Shows the list size minus one, so a list of 11 entries reads 10.
		holder.mainTitle.setText(String.format(context.getString(R.string.advanced_search_result), _items.size() - 1));
		return v;
	}

}
