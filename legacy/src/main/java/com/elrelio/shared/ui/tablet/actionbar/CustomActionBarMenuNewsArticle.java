/*
 * Provides six icon items for an open news article. The listener forwards each id to the matching
 * method on the NewsArticleViewFragment given to the constructor. The menu itself only dispatches
 * clicks; sharing, transfer, opening the browser, commenting and liking are all done by that
 * fragment.
 */
package com.elrelio.shared.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CustomActionBarMenuBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.ui.fragment.NewsArticleViewFragment;

import java.util.ArrayList;

public class CustomActionBarMenuNewsArticle extends BaseCustomActionBarMenu {

	/**
	 * Both fields stay null with the context-only constructor. In that case createMenuItems
	 * returns null, so no items are shown.
	 */
	private NewsBean newsBean;
	private NewsArticleViewFragment newsArticleViewFragment;

	public CustomActionBarMenuNewsArticle(FragmentActivity context) {
		super(context);
	}
	
	/**
	 * The activity is taken from the fragment. getActivity() returns null until the fragment is
	 * attached, so the fragment should be attached before this constructor is called.
	 */
	public CustomActionBarMenuNewsArticle(NewsArticleViewFragment newsArticleViewFragment, NewsBean newsBean) {
		super(newsArticleViewFragment.getActivity());
		this.newsBean = newsBean;
		this.newsArticleViewFragment = newsArticleViewFragment;
	}

	@Override
	public ArrayList<CustomActionBarMenuBean> createMenuItems() {
		if (newsBean != null){
			return getMenu();		
		}
		else{
			return null;
		}
	}

	@Override
	public View.OnClickListener createMenuListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each id maps to exactly one fragment method, and ids outside these six are
				// ignored.
				if (v.getId() == ARTICLE_SHARE_ON_ELRELIO){
					newsArticleViewFragment.shareOnElrelio();
				}
				else if (v.getId() == ARTICLE_TRANSFER){
					newsArticleViewFragment.transfer();					
				}
				else if (v.getId()  == ARTICLE_SHARE){
					newsArticleViewFragment.shareViaOtherApp();
				}
				else if (v.getId() == ARTICLE_BROWSER){
					newsArticleViewFragment.openBrowser();
				}
				else if (v.getId() == ARTICLE_COMMENT){
					newsArticleViewFragment.comment();
				}
				else if (v.getId() == ARTICLE_LIKE){
					newsArticleViewFragment.like();
				}
			}
		};
	}

	private ArrayList<CustomActionBarMenuBean> getMenu() {
		final ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

		// The order of the add calls sets the order in which the items are listed. Clicks are
		// routed by id, not by position, so reordering these lines does not change the listener.
		items.add(new CustomActionBarMenuBean(R.drawable.ic_action_post_status, ARTICLE_SHARE_ON_ELRELIO).setType(2));
		items.add(new CustomActionBarMenuBean(R.drawable.ic_action_forward, ARTICLE_TRANSFER).setType(2));
		items.add(new CustomActionBarMenuBean(R.drawable.ic_action_share, ARTICLE_SHARE).setType(2));
		items.add(new CustomActionBarMenuBean(R.drawable.ic_action_search, ARTICLE_BROWSER).setType(2));
		items.add(new CustomActionBarMenuBean(R.drawable.ic_action_news_comment, ARTICLE_COMMENT).setType(2));
		items.add(new CustomActionBarMenuBean(R.drawable.ic_action_news_like, ARTICLE_LIKE).setType(2));

		return items;
	}
}
