/*
 * Binds message beans to list rows with a name line, subject, inline body, formatted date and read
 * indicator. getView inflates the layout given to the constructor once per row and keeps its five
 * views in a ContactRowViewHolder tag. It refills all of them on every call. Outbox messages list
 * their recipients after the message_to string, and other messages show the sender. Read and
 * unread messages differ in indicator visibility, subject colour and weight, and row background.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class MessagesAdapter extends ArrayAdapter<BaseBean> {

    private int _layoutResourceid;

    private LayoutInflater _inflater;
    private Context context;
    private ArrayList<BaseBean> _items;

    public MessagesAdapter(Context context, int resourceId, ArrayList<BaseBean> items) {
        super(context, resourceId, items);

        this.context = context;
        _layoutResourceid = resourceId;
        _inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _items = items;
    }

    @Override
    public MessageBean getItem(int position) {

    	// This cast requires every entry to be a MessageBean.
    	return (MessageBean) _items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        MessageBean item = getItem(position);

        if (item == null) {
	        VLog.d("ELRELIO", "Could not find element at position " + position);
        } else {
	        ContactRowViewHolder holder;
	
	        if (convertView == null) {
	            holder = new ContactRowViewHolder();
	            convertView =  _inflater.inflate(_layoutResourceid, null);
	
	            holder.isRead = (ImageView) convertView.findViewById(R.id.isRead_imageView);
	            holder.fullname = (TextView) convertView.findViewById(R.id.fullname_textView);
	            holder.subject = (TextView) convertView.findViewById(R.id.subject_textView);
	            holder.body = (TextView) convertView.findViewById(R.id.body_textView);
	            holder.date = (TextView) convertView.findViewById(R.id.date_textView);
	            convertView.setTag(holder);
	            
	        } else {
	            holder = (ContactRowViewHolder) convertView.getTag();
	        }

	        // For a message that is not from the outbox, the sender's name is shown. When there is
	        // no sender, the name is set to an empty string so a recycled row does not keep an old
	        // name.
	        if(!item.isOutboxMessage()){
	        	if(item.getSender()!=null){
		        	holder.fullname.setText(item.getSender().getName());
	        	}else{
		        	holder.fullname.setText("");
	        	}
	        }else{
	        	// Joins recipient names with ", ". Recipients A and B give the message_to text
	        	// followed by " A, B". An empty recipient list leaves only the prefix and a space.
	        	StringBuffer buff = new StringBuffer();
	        	for(int iter=0;iter<item.getRecipients().size();iter++){
	        		if(iter>0) buff.append(", ");
	        		buff.append(item.getRecipients().get(iter).getName());
	        	}
	        	
	        	holder.fullname.setText(context.getString(R.string.message_to)+" "+buff.toString());
	        }
	        holder.subject.setText(item.getSubject());
	        holder.body.setText(item.getInlineMessage());
	        
	        // The date comes from getLastUpdate and is formatted by DateUtils using the context.
	        holder.date.setText(DateUtils.getInstance().formatDate( context, item.getLastUpdate()));
	        
	        
	        // Both branches set the same four properties, so a recycled row never keeps the
	        // styling of the other state.
	        if(item.isRead()){
	        	
	            holder.isRead.setVisibility(View.INVISIBLE);

	            holder.subject.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.list_item_headline));
		        holder.subject.setTypeface(Typeface.DEFAULT);
		        
	            // Read rows get the grey list-item drawable; unread rows get plain white.
	            convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bkg_list_item_profile_grey));
	        	
	        } else {
	            holder.isRead.setVisibility(View.VISIBLE);

	            holder.subject.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.list_item_name));
		        holder.subject.setTypeface(Typeface.DEFAULT_BOLD);
	        	
	            convertView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context,android.R.color.white));
	        }
	
	        view = convertView;
        }
        
        return view;
    }

    public static class ContactRowViewHolder {
        ImageView isRead;
        TextView fullname;
        TextView subject;
        TextView body;
        TextView date;
    }

}
