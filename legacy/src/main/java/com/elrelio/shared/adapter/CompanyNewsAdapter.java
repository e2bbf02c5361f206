/*
 * Builds list rows for company status posts. Each row shows the sender's name, the company logo
 * and a fixed posted line, plus an optional message and an optional article preview with title,
 * description, picture and like/comment counts. getView passes the item to
 * createNewsCompanyStatuses, which inflates or reuses a row through a cached holder;
 * setBaseContents and displayCompanyStatuses then fill it. Every visibility is set in both
 * directions, because rows are recycled between items. Tapping the article area runs one shared
 * listener, which reads the NewsBean from the view tag, builds a new NewsBean and opens
 * NewsArticleActivity with it and the analytics context.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.core.bean.ArticleBean;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.android.ui.phone.NewsArticleActivity;
import com.elrelio.shared.util.Log;
import com.elrelio.core.util.common.StringUtils;

import java.util.ArrayList;

public class CompanyNewsAdapter extends ArrayAdapter<BaseBean> {
	/**
	 * Static, so it is shared by all instances and overwritten by each constructor with the
	 * posted-status string.
	 */
	private static String MSG = "";
	private LayoutInflater inflater;
	private ArrayList<BaseBean> itemsList;
	/**
	 * Sent to the article screen as the extra_context value; the listener reads it at click time,
	 * so setAnalyticsContext affects later taps.
	 */
	protected String analyticsContext;
	
	public CompanyNewsAdapter(Context context, int textViewResourceId, ArrayList<BaseBean> items, String analyticsContext) {
		super(context, textViewResourceId, items);
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		itemsList = items;
		
		MSG = context.getString(R.string.newsfeed_posted_status);
		
		this.analyticsContext = analyticsContext;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// There is no getCount override here, so the row count comes from ArrayAdapter, which was
		// given the same list as itemsList.
		NewsBean newsBean = getItem(position);
		View view;
		// Reached only when the list holds a null element at this position.
		if (newsBean == null) {
			Log.d("ELRELIO", "Could not find element at position " + position, getContext());
			view = null;
		} else {
			view = createNewsCompanyStatuses(newsBean, convertView);
		}
		
		return view;
	}
	
	@Override
	public NewsBean getItem(int index) {
		// The cast is unchecked; a non-NewsBean element throws ClassCastException here.
		return (NewsBean) itemsList.get(index);
	}
	
	private View createNewsCompanyStatuses(NewsBean newsBean, View convertView) {
		NewsArticleViewHolder holder;
		
		// Inflation and findViewById happen only for new rows; recycled rows get their holder back
		// from the tag.
		if (convertView == null) {
			holder = new NewsArticleViewHolder();
			
			convertView = inflater.inflate(R.layout.list_item_news_company_news, null);
			holder.newsFeedContactPicture = (ImageView) convertView.findViewById(R.id.picture);
			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.newsText = (TextView) convertView.findViewById(R.id.newstext);
			holder.articleLayout = (LinearLayout) convertView.findViewById(R.id.news_statuses_article_layout);
			holder.statusesLayout = (LinearLayout) convertView.findViewById(R.id.news_statuses_layout);
			holder.articleMsg = (TextView) convertView.findViewById(R.id.company_news_message);
			holder.articlePicture = (ImageView) convertView.findViewById(R.id.news_article_picture);
			holder.articleTitle = (TextView) convertView.findViewById(R.id.news_article_title);
			holder.articleDec = (TextView) convertView.findViewById(R.id.news_article_dec);
			// Line limits are set once per inflated row and stay on the recycled view.
			holder.articleTitle.setMaxLines(3);
			holder.articleDec.setMaxLines(4);
			holder.likeCount = ((TextView) convertView.findViewById(R.id.like_count));
			holder.commentCount = ((TextView) convertView.findViewById(R.id.comment_count));
			// Plain separator views, hidden or shown together with the content they precede.
			holder.msgLine = convertView.findViewById(R.id.msg_line);
			holder.commentlikeLine = convertView.findViewById(R.id.comment_like_line);
			holder.commentlikeLayout = ((LinearLayout) convertView.findViewById(R.id.comment_like_LinearLayout));
			
			convertView.setTag(holder);
		} else
			holder = (NewsArticleViewHolder) convertView.getTag();
		
		// Set the base view contents (text and image)
		setBaseContents(holder, newsBean, MSG);
		
		// Set the company statuses
		displayCompanyStatuses(holder, newsBean);
		
		return convertView;
	}
	
	/**
	 * Shows the message line and text only for a non-empty message, and the article block only
	 * when an article bean exists. Each branch sets visibility both ways so a recycled row never
	 * keeps parts of an earlier item.
	 */
	private void displayCompanyStatuses(NewsArticleViewHolder holder, NewsBean newsBean) {
		/* Display the message */
		ArticleBean articleBean = newsBean.getArticleBean();
		if (!StringUtils.isEmpty(newsBean.getMessage())) {
			holder.msgLine.setVisibility(View.VISIBLE);
			holder.articleMsg.setVisibility(View.VISIBLE);
			holder.articleMsg.setText(newsBean.getMessage());
		} else {
			holder.msgLine.setVisibility(View.GONE);
			holder.articleMsg.setVisibility(View.GONE);
		}
		/* Display the article */
		if (articleBean != null) {
			/* Fill the article views */
			holder.articleLayout.setVisibility(View.VISIBLE);
			holder.articleDec.setText(articleBean.getDescription());
			// The tag carries the whole bound NewsBean for startArticleOnClickListener; it is set
			// again on every bind, so a recycled row opens its current item's article.
			holder.statusesLayout.setTag(newsBean);
			holder.statusesLayout.setOnClickListener(startArticleOnClickListener);
			/* Display the title */
			if (StringUtils.isEmpty(articleBean.getTitle())) {
				holder.articleTitle.setVisibility(View.GONE);
			} else {
				holder.articleTitle.setVisibility(View.VISIBLE);
				holder.articleTitle.setText(articleBean.getTitle());
			}
			/* Display the picture */
			if (StringUtils.isEmpty(articleBean.getPictureUrl())) {
				holder.articlePicture.setVisibility(View.GONE);
			} else {
				holder.articlePicture.setVisibility(View.VISIBLE);
				ImageManager.getInstance(getContext()).loadSimple(articleBean.getPictureUrl(), holder.articlePicture);
			}
			
			// Manage comments/likes display
			if (articleBean.getLikesCountInt() == 0 && articleBean.getCommentsCountInt() == 0) {
				// The null checks allow a layout without these views. With zero likes and zero
				// comments, both the separator and the counts bar are hidden.
				if (holder.commentlikeLine != null) {
					holder.commentlikeLine.setVisibility(View.GONE);
				}
				if (holder.commentlikeLayout != null) {
					holder.commentlikeLayout.setVisibility(View.GONE);
				}
				
			} else {
				// The separator above the counts shows only when the article has at least one of
				// title, description or picture. For example, 3 likes with only a picture URL
				// shows the line, while 3 likes with all three empty hides the line but still
				// shows the counts bar.
				if (!(StringUtils.isEmpty(articleBean.getTitle())
						&& StringUtils.isEmpty(articleBean.getDescription()) && StringUtils.isEmpty(articleBean
						.getPictureUrl()))) {
					if (holder.commentlikeLine != null) {
						holder.commentlikeLine.setVisibility(View.VISIBLE);
					}
				} else {
					if (holder.commentlikeLine != null) {
						holder.commentlikeLine.setVisibility(View.GONE);
					}
				}
				
				if (holder.commentlikeLayout != null) {
					holder.commentlikeLayout.setVisibility(View.VISIBLE);
				}
				if (holder.likeCount != null) {
					// The zero test above uses getLikesCountInt, while the text shown comes from
					// getLikesCount.
					holder.likeCount.setText(articleBean.getLikesCount());
				}
				if (holder.commentCount != null) {
					holder.commentCount.setText(articleBean.getCommentsCount());
				}
			}
		} else {
			// Without an article, the preview and the counts are hidden; the message part above
			// was already decided on its own.
			holder.articleLayout.setVisibility(View.GONE);
			if (holder.commentlikeLine != null) {
				holder.commentlikeLine.setVisibility(View.GONE);
			}
			if (holder.commentlikeLayout != null) {
				holder.commentlikeLayout.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Unlike the live-news adapter, the picture here is the company logo, passed along with a
	 * default drawable resource; the name still comes from the first user bean.
	 */
	private void setBaseContents(NewsArticleViewHolder holder, NewsBean newsBean, String msg) {
		holder.fullname.setText(newsBean.getFromUserBeanFirst().getName());
		holder.newsText.setText(msg);
		
		// Load company logo
		ImageManager.getInstance(getContext()).loadSimple(
				newsBean.getFromCompanyBean().getLogo(), holder.newsFeedContactPicture, R.drawable.icn_default_news_sq);
	}
	
	/**
	 * Holder kept as the row tag; the like/comment fields may be null when the layout lacks those
	 * views, hence the checks above.
	 */
	private static class NewsArticleViewHolder {
		ImageView newsFeedContactPicture;
		TextView fullname;
		TextView newsText;
		/* Article View */
		LinearLayout articleLayout;
		LinearLayout statusesLayout;
		TextView articleMsg;
		ImageView articlePicture;
		TextView articleTitle;
		TextView articleDec;
		TextView likeCount;
		TextView commentCount;
		// Lines to be displayed and hidden
		View msgLine;
		View commentlikeLine;
		// Buttons (like/comments)
		LinearLayout commentlikeLayout;
	}
	
	/**
	 * Sets the analytics context of this adapter
	 * 
	 * @param analyticsContext
	 *            The analytics context that we want to set
	 * 
	 */
	public void setAnalyticsContext(String analyticsContext) {
		// Takes effect on the next tap, since the shared listener reads the field when it runs.
		this.analyticsContext = analyticsContext;
	}
	
	/**
	 * Builds a fresh NewsBean holding only the article, type TYPE_ACTION_ARTICLE and feed id
	 * rather than handing over the list item.
	 */
	private View.OnClickListener startArticleOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The NewsBean is the one displayCompanyStatuses put on the tapped layout while
			// binding a row that has an article.
			NewsBean newsBean = (NewsBean) v.getTag();
			NewsBean articleNewsBean = new NewsBean();// The bean passed to the detail activity
			articleNewsBean.setArticleBean(newsBean.getArticleBean());// Pass the article in the bean
			articleNewsBean.setType(NewsBean.TYPE_ACTION_ARTICLE);
			articleNewsBean.setFeedId(newsBean.getFeedId());// We need the feedid for the comments/likes
			Intent intent = new Intent(getContext(), NewsArticleActivity.class);
			// These extra keys must match what NewsArticleActivity reads.
			intent.putExtra("extra_article_bean", articleNewsBean);
			intent.putExtra("extra_context", analyticsContext);
			getContext().startActivity(intent);
			
		}
	};
	
}
