/*
 * Turns a list of news items into list rows that show the sender's name and picture, a fixed
 * message taken from resources, and the news message below them. getView fetches the item and
 * passes it to createNewsPresentation. That method inflates a row once, caches its child views in
 * a holder kept as the view's tag, and then lets setBaseContents fill the name, line and picture.
 * The fixed message lives in a static field that each constructor overwrites, so every instance
 * shows the text from the most recently built adapter's context.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

public class CompanyLiveNewsAdapter extends ArrayAdapter<BaseBean> {
	
	private LayoutInflater inflater;
	private ArrayList<BaseBean> itemsList;
	/**
	 * Static, so it is shared by all instances and rewritten by every constructor; it stays empty
	 * until the first adapter is built.
	 */
	private static String LIVE_MSG = "";
	
	public CompanyLiveNewsAdapter(Context context, int textViewResourceId, ArrayList<BaseBean> items) {
		super(context, textViewResourceId, items);
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Holds the same list object given to the superclass, so getItem and getCount read the
		// caller's list and later changes to it show on the next redraw.
		itemsList = items;
		
		LIVE_MSG = context.getString(R.string.company_live_news_msg);
	}
	
	@Override
	public NewsBean getItem(int index) {
		// The cast is unchecked, so an element that is not a NewsBean throws ClassCastException
		// here; an index outside 0..size-1 throws from ArrayList.get rather than yielding null.
		return (NewsBean) itemsList.get(index);
	}
	
	@Override
	public int getCount() {
		return itemsList.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsBean newsBean = getItem(position);
		View view;
		// Reached only when the list holds a null element at this position.
		if (newsBean == null) {
			Log.d("ELRELIO", "Could not find element at position " + position, getContext());
			view = null;
		} else {
			view = createNewsPresentation(newsBean, convertView);
		}
		
		return view;
	}
	
	private View createNewsPresentation(NewsBean newsBean, View convertView) {
		NewsContactPresentationViewHolder holder;
		
		// Child views are looked up only for a newly inflated row; a recycled convertView carries
		// its holder in its tag, so scrolling does not repeat findViewById.
		if (convertView == null) {
			holder = new NewsContactPresentationViewHolder();
			
			convertView = inflater.inflate(R.layout.list_item_news_profile_amendments, null);
			holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
			holder.presentation = (TextView) convertView.findViewById(R.id.news_profile_presentation);
			// Set once per inflated row, because recycled rows keep this limit.
			holder.presentation.setMaxLines(4);
			
			convertView.setTag(holder);
		} else
			holder = (NewsContactPresentationViewHolder) convertView.getTag();
		
		// Set the base view contents (text and image)
		setBaseContents(holder, newsBean, LIVE_MSG);
		
		// Set on every bind, recycled or not, so a reused row never keeps the previous item's
		// message.
		holder.presentation.setText(newsBean.getMessage());
		
		return convertView;
	}
	
	/**
	 * Fills the name, the message line and the picture of a row
	 * 
	 * @param holder
	 *            The ViewHolder representing the Views to fill with values
	 * @param newsBean
	 *            The bean containing all the needed data
	 * @param msg
	 *            The message to display in the line 2
	 */
	private void setBaseContents(NewsContactPresentationViewHolder holder, NewsBean newsBean, String msg) {
		// The name and picture both come from the first user bean of the news item.
		holder.fullname.setText(newsBean.getFromUserBeanFirst().getName());
		holder.newsText.setText(msg);
		
		// Load profile picture
		ImageManager.getInstance(getContext()).load(newsBean.getFromUserBeanFirst(), holder.newsFeedContactPicture, true);
	}
	
	/**
	 * Plain holder for the row's child views, stored as the row's tag so that recycled rows skip
	 * the lookups.
	 */
	private static class NewsContactPresentationViewHolder {
		ImageView newsFeedContactPicture;
		TextView fullname;
		TextView newsText;
		TextView presentation;
	}
	
}
