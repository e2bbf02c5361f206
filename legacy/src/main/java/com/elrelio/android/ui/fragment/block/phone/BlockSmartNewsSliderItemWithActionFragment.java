/*
 * Shows one news article as a page of the dashboard smart-news slider, with share, like and
 * comment actions. The NewsBean is stored in the arguments Bundle by newInstance and read back in
 * onCreate, so every later method relies on onCreate having run first. onCreateView picks an ads
 * or an action layout from the article's ads flag and wires whichever action views that layout
 * contains to onClick. init then fills the views and, for ads, reports tracking URLs. A like is
 * sent on a background AsyncTask while the button switches to its liked look at once, and the task
 * switches it back if the server call does not report success.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.NewsCommentFragment;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.android.ui.phone.NewsCommentsActivity;
import com.elrelio.android.ui.phone.PostStatusActivity;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.ArticleBean;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.NativeAdsManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

public class BlockSmartNewsSliderItemWithActionFragment extends BaseSliderItemFragment {
	/**
	 * Set once in onCreate from the "extra_article_bean" argument; the other methods read its
	 * ArticleBean and expect onCreate to have run.
	 */
	private NewsBean newsBean;
	/**
	 * Analytics label sent with click events, article launches and the comment screen, so they are
	 * counted against this slider.
	 */
	private static String ANALYTICS_CONTEXT = "dashboard_smartnews_slider";

	/**
	 * Action views, any of which is null when the inflated layout has no view with that id; every
	 * use checks for null first.
	 */
	private View shareView;
	private View likeView;
	private View commentView;

	/**
	 * Found with the same id as likeView, so it is the same view seen as a TextView; its text and
	 * left drawable show the like state.
	 */
	private TextView likeTextView;
	private ImageView newsPictureLarge;
	private TextView newsTitle;

	private TextView updateTime;
	
	/**
	 * The parameter type is BaseBean, but onCreate casts the stored value to NewsBean, so callers
	 * must pass a NewsBean.
	 */
	public static BlockSmartNewsSliderItemWithActionFragment newInstance(BaseBean baseBean) {
		BlockSmartNewsSliderItemWithActionFragment f = new BlockSmartNewsSliderItemWithActionFragment();

		Bundle b = new Bundle();
		b.putParcelable("extra_article_bean", baseBean);
		f.setArguments(b);

		return f;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View root;
		// Ads articles get a layout of their own; a missing ArticleBean falls through to the
		// action layout.
		if(newsBean.getArticleBean() != null && newsBean.getArticleBean().isAds()){
			root = inflater.inflate(R.layout.fragment_pager_item_smart_news_ads, container, false);
		}else{
			root = inflater.inflate(R.layout.fragment_pager_item_smart_news_action, container, false);
		}
		
		newsPictureLarge = (ImageView) root.findViewById(R.id.news_picture_large);
		newsTitle = (TextView) root.findViewById(R.id.news_title);
		shareView = root.findViewById(R.id.action_share);
		likeView = root.findViewById(R.id.action_like);
		commentView = root.findViewById(R.id.action_comment);
		likeTextView = (TextView)root.findViewById(R.id.action_like);
		updateTime = (TextView) root.findViewById(R.id.update_time);
		
		// A listener is attached only where the chosen layout has the view; if it has no
		// action_like, the like branch of onClick can never run.
		if (shareView != null) shareView.setOnClickListener(this);
		if (likeView != null) likeView.setOnClickListener(this);
		if (commentView != null) commentView.setOnClickListener(this);
		
		return root;
	}

	@Override
	public void init() {
		newsTitle.setText(newsBean.getArticleBean().getTitle());
		ImageManager.getInstance(getActivity()).loadSimple(newsBean.getArticleBean().getPictureUrl(),
				newsPictureLarge);
		
		// The update time is set only for regular articles, so for ads updateTime is never touched
		// and the ads layout need not contain it.
		if(!newsBean.getArticleBean().isAds()){
			updateTime.setText(DateUtils.getInstance().formatDate(context, newsBean.getArticleBean().getUpdatedTime()));
		}
		// Ads report both their count URL and their impression URL every time init runs.
		if(newsBean.getArticleBean().isAds()){
			NativeAdsManager.trackAdsViewedOrClicked(context, newsBean.getArticleBean().getCountURL());
			NativeAdsManager.trackAdsViewedOrClicked(context, newsBean.getArticleBean().getImpURL());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		
		newsBean = (getArguments() != null ? (NewsBean) getArguments().getParcelable("extra_article_bean") : null);
	}

	@Override
	public void onSliderItemClick() {
		if (newsBean.getArticleBean().isAds()){
			NativeAdsManager.trackAdsViewedOrClicked(context, newsBean.getArticleBean().getClickCountURL());
		}
		LaunchScreens.article(context,newsBean, ANALYTICS_CONTEXT);
	}
	
	@Override
	public void onSliderLastItemClick() { }

	/**
	 * fired when user click on an action (i.e : comment, like, share)
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);

		// Every action logs one click event first, with "is_advertising" set to the string "true"
		// or "false"; the action is then chosen by comparing the clicked view's id with each
		// stored view.
		Bundle b = new Bundle();
		b.putString("is_advertising", String.valueOf(newsBean.getArticleBean().isAds()));
		EventLoggerElrelio.onClickEvent(context, ANALYTICS_CONTEXT, b);

		if ((shareView != null) && (shareView.getId() == v.getId())){
			ArticleBean articleBean = newsBean.getArticleBean();

			// Title and link are joined by a newline, so a title "Rain" yields "Rain", a line
			// break, then the article's real link.
			String sharedText = articleBean.getTitle() + "\n" + articleBean.getRealLink();
			Intent intent = new Intent(getActivity(), PostStatusActivity.class);
			intent.putExtra(Intent.EXTRA_TEXT, sharedText);
			startActivity(intent);
		} else if ((likeView != null) && (likeView.getId() == v.getId())){
			// An article without an id cannot be liked, so the click stops here, after its
			// analytics event has already been logged.
			if (StringUtils.isEmpty(newsBean.getArticleBean().getId())) {
				return;
			}
			// like the article in background
			like(context, newsBean.getArticleBean());
			
			//Add animation 
			animationLikeAction();

			// disable like button
			likeView.setClickable(false);
			// The liked look is shown before the server answers; onPostExecute in like restores
			// the unliked look if the request fails.
			likeTextView.setText(R.string.liked_btn);
			likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_on, 0, 0, 0);
		} else if ((commentView != null) && (commentView.getId() == v.getId())){
			// open comment activity
			comment();
		}
	}

	/**
	 * start comment activity
	 */
	public void comment(){
		// Without an article id no comment screen is opened at all.
		if (!StringUtils.isEmpty(newsBean.getArticleBean().getId())){
			
			//Start comment
			if(Utils.isTablet(context)){
				// start comment fragment
				NewsCommentFragment comment = NewsCommentFragment.newInstance(newsBean, ANALYTICS_CONTEXT);
				// Wraps the comment fragment in a sliding container and adds it to the current
				// activity instead of starting a new screen.
				BaseContainerSlidingFragment<NewsCommentFragment> slide = new BaseContainerSlidingFragment<NewsCommentFragment>(comment);
				slide.addSlide(getActivity());
			}else{
				// start comment activity
				Intent intent = new Intent(getActivity(), NewsCommentsActivity.class);
				// The bean is passed under the same "extra_article_bean" key this fragment uses
				// for its own arguments.
				intent.putExtra("extra_article_bean", newsBean);
				intent.putExtra("extra_context", ANALYTICS_CONTEXT);
				startActivity(intent);			
			}
		}
	}
	
	/**
	 * Create animation on a like action
	 */
	private void animationLikeAction() {
		// Pops the like label about its centre: 1.0 to 1.5, then 1.5 down to 0.9, 200 ms each, so
		// the whole effect lasts 400 ms.
		Animation scaleUpAnim = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// No fill-after is set on this stage, so the label returns to its normal size once it
		// ends.
		Animation scaleDownAnim = new ScaleAnimation(1.5f, 0.9f, 1.5f, 0.9f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleUpAnim.setDuration(200); // set duration
		scaleDownAnim.setDuration(200);

		scaleUpAnim.setInterpolator(new DecelerateInterpolator());
		scaleDownAnim.setInterpolator(new DecelerateInterpolator());

		// Fill-after holds the label at 1.5 when growth ends, matching the 1.5 start of the shrink
		// stage so there is no visible jump.
		scaleUpAnim.setFillEnabled(true);
		scaleUpAnim.setFillAfter(true);

		scaleUpAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
            @Override
			public void onAnimationRepeat(Animation animation) {
			}
            @Override
			public void onAnimationEnd(Animation animation) {
				// Starting the shrink from this callback makes it begin exactly when the growth
				// ends.
				likeTextView.startAnimation(scaleDownAnim);
			}
		});

		scaleDownAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
            @Override
			public void onAnimationRepeat(Animation animation) {
			}
            @Override
			public void onAnimationEnd(Animation animation) {
			}
		});

		likeTextView.startAnimation(scaleUpAnim); // start animation
	}

	/**
	 * mark this newsFeed as liked in background
	 * @param context context
	 * @param articleBean article
	 */
	public void like(final Context context, final ArticleBean articleBean){
		// Does nothing for an article without an id, whoever calls it.
		if (!StringUtils.isEmpty(articleBean.getId())){
			AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>(){
				@Override
				protected Boolean doInBackground(Void... params) {
					boolean like = false;
					
					Bundle b = new Bundle();

					try {
						// An API, authorization or connectivity failure leaves like false, so
						// onPostExecute handles it exactly like a refused request.
						like = ContentManager.getInstance(context).likeNewsFeed(articleBean.getId(), b);
					} catch (ApiException | UnauthorizedException | NoInternetConnectionException e) { }
					return like;
				}
				
				@Override
				protected void onPostExecute(Boolean result) {
					// On failure, make the button clickable again, restore the unliked text and
					// icon, and show a short toast; success needs no change because onClick
					// already showed it.
					if (!result){ // failed to like
						likeView.setClickable(true);
						likeTextView.setText(R.string.like_btn);
						likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
						
						Toast.makeText(context, context.getString(R.string.error_like_no_sent), Toast.LENGTH_SHORT).show();				
					}
				}
			};
			// From Honeycomb on, execute runs AsyncTasks one at a time, so the thread pool keeps
			// the like from queuing behind other tasks.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				task.execute();
		}
	}

	@Override
	public BaseBean getBean() {
		return newsBean;
	}
}
