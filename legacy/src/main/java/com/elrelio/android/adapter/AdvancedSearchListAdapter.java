/*
 * Reuses the quick-search list, but swaps in a one-column member row layout on tablets and
 * replaces the section header with an advanced-search result count.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class AdvancedSearchListAdapter extends QuickSearchAdapter  {


    public AdvancedSearchListAdapter(Context context,ArrayList<BaseBean> items) {
         super(context,items);

        // This is assigned after super returns, so it overrides any member layout the superclass
        // set.
        if (Utils.isTablet(context)) {
            resourceMemberItem = R.layout.list_item_member_add_contact_button_one_column;
        }
    }

    @Override
    protected View createSectionItem(final UserBean user, View convertView) {
        SectionRowViewHolder holder = null;
        if (convertView == null) {
            holder = new SectionRowViewHolder();

            convertView = _inflater.inflate(R.layout.list_item_header_search_result, null);
           holder.mainTitle = (TextView) convertView.findViewById(R.id.listTitle_textView);
            convertView.setTag(holder);
        } else {
            holder = (SectionRowViewHolder) convertView.getTag();

        }

        // The count shown is one less than the size of the item list, so 11 entries show 10; the
        // format string receives it as its argument.
        holder.mainTitle.setText(String.format(context.getString(R.string.advanced_search_result),_items.size()-1));

        return convertView;
    }

}
