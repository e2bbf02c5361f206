/*
 * Shows recent contacts, adding to each base row the time the connection was updated, formatted by
 * DateUtils. The date view is looked up once per holder and reused on recycled rows. getHolder
 * supplies the holder subclass that the cast in getView relies on, and each item must be a
 * UserBean.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.util.common.DateUtils;

import java.util.ArrayList;

public class ContactsAdapterRecentContactsList extends BaseContactsAdapter {

    public ContactsAdapterRecentContactsList(Context context, int resource, ArrayList<BaseBean> objects) {
        super(context, resource, objects);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        _ContactRowViewHolder h = (_ContactRowViewHolder) v.getTag(R.id.tag_convertView);

        final UserBean element = (UserBean) getItem(position);

        // A null view means the holder has just come from getHolder and has not been filled yet.
        if (h.updateUptime == null) {
            h.updateUptime = (TextView) v.findViewById(R.id.date);
        }

        h.updateUptime.setText(DateUtils.getInstance().formatDate(context, element.getConnectionUpdateTime()));

        return v;
    }

    @Override
    protected ContactRowViewHolder getHolder() {
        return new _ContactRowViewHolder();
    }

    protected class _ContactRowViewHolder extends ContactRowViewHolder {
        TextView updateUptime;
    }
}
