/*
 * Renders message rows for a list. Each row shows the sender or the recipient names, the subject,
 * an inline body excerpt, a formatted date and a read marker. getView inflates the row layout only
 * when no recycled view is given and caches its child views in a ContactRowViewHolder stored as
 * the view tag. It then rebinds every field from the MessageBean at that position. The items list
 * passed to the constructor goes to ArrayAdapter and is also kept for getItem, so both read the
 * same entries.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.MessageBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

public class MessagesAdapter extends ArrayAdapter<BaseBean> {

    private int _layoutResourceid;
    private LayoutInflater _inflater;
    private ArrayList<BaseBean> _items;
    private Context context;

    public MessagesAdapter(Context context, int layoutResourceid,
            ArrayList<BaseBean> items) {
        super(context, layoutResourceid, items);

        this.context = context;
        this._layoutResourceid = layoutResourceid;
        this._inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this._items = items;
    }

    /**
     * Casts each entry to MessageBean, so the list given to the constructor must hold only
     * MessageBean objects even though it is typed as BaseBean; any other bean fails here with a
     * ClassCastException.
     */
    public MessageBean getItem(int position) {
        return (MessageBean) this._items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = null;
        ContactRowViewHolder holder;
        final MessageBean item = this.getItem(position);

        if (item != null) {
            // A recycled row already carries its holder in the tag, so view lookups happen only
            // once per inflated row.
            if (convertView == null) {

                holder = new ContactRowViewHolder();

                convertView = this._inflater.inflate(this._layoutResourceid,
                        null);

                // recuperation des vues

                holder.isRead = (ImageView) convertView
                        .findViewById(R.id.isRead_imageView);

                holder.fullname = (TextView) convertView
                        .findViewById(R.id.fullname_textView);
                holder.subject = (TextView) convertView
                        .findViewById(R.id.subject_textView);
                holder.body = (TextView) convertView
                        .findViewById(R.id.body_textView);
                holder.date = (TextView) convertView
                        .findViewById(R.id.date_textView);

                convertView.setTag(holder);
            } else {
                holder = (ContactRowViewHolder) convertView.getTag();
            }


            // Outbox messages list every recipient instead of the sender. For recipients named Ann
            // and Bob, the line reads the message_to string, a space, then "Ann, Bob".
            if (item.isOutboxMessage()) {
                StringBuffer buff = new StringBuffer();
                for (int i = 0; i < item.getRecipients().size(); i++) {
                    if (i > 0)
                        buff.append(", ");
                    buff.append(((UserBean) item.getRecipients().get(i)).getName());
                }
                holder.fullname.setText(context
                        .getString(R.string.message_to) + " " + buff.toString());
            } else if (item.getSender() != null) {
                holder.fullname.setText(item.getSender().getName());
            } else {
                // Cleared explicitly so a recycled row does not keep the previous message's name.
                holder.fullname.setText("");
            }


        	// Mapping des informations du Bean
            holder.subject.setText(item.getSubject());
            holder.body.setText(item.getInlineMessage());
            holder.date.setText(DateUtils.getInstance().formatDate(context, item.getLastUpdate()));

            // Both branches set the unread icon, the subject colour and weight, and the
            // background, so a recycled row never keeps the other state's styling. Read rows hide
            // the icon and use a plain subject; unread rows show the icon and a bold subject.
            if(item.isRead()){
            	holder.isRead.setVisibility(View.INVISIBLE);
            	
            	holder.subject.setTextColor(context.getResources().getColor(R.color.list_item_headline));
        		holder.subject.setTypeface(Typeface.DEFAULT);
        		
            	convertView.setBackgroundDrawable(context.getResources().getDrawable(
                        R.drawable.bkg_list_item_profile_grey));
            } else{
            	holder.isRead.setVisibility(View.VISIBLE);
            	
            	holder.subject.setTextColor(context.getResources().getColor(R.color.list_item_name));
        		holder.subject.setTypeface(Typeface.DEFAULT_BOLD);
        		
            	convertView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            }
            rowView = convertView;
        } else {
            // With no item the position is only logged, and getView returns null.
            Log.d("ELRELIO", "Could not find element at position " + position,
                    context);
        }

        return rowView;
    }

    public static class ContactRowViewHolder {
        ImageView isRead;
        TextView fullname;
        TextView subject;
        TextView body;
        TextView date;
    }
}
