/*
 * Shows one smart-news article as a slider page with share, like and comment actions, or as a
 * native ad page when the article bean is flagged as an ad. onCreate reads the NewsBean from the
 * arguments. onCreateView then picks the layout and wires whichever action views that layout
 * contains, and init fills the title, picture and date or fires the ad's view-tracking URLs. A tap
 * on the page opens the article. Share starts PostStatusActivity with the title and link, and
 * comment opens the comments as a slide on tablets or as an activity on phones. Like switches the
 * button at once and sends the like on a background task, which restores the button if sending
 * fails.
 */
package com.elrelio.shared.ui.fragment.block.phone;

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

import com.elrelio.shared.R;
import com.elrelio.shared.bean.ArticleBean;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.data.NativeAdsManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.NewsCommentFragment;
import com.elrelio.shared.ui.fragment.block.BaseSliderItemFragment;
import com.elrelio.shared.ui.phone.NewsCommentsActivity;
import com.elrelio.shared.ui.phone.PostStatusActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StartInternalActivity;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

public class BlockSmartNewsSliderItemWithActionFragment extends BaseSliderItemFragment {

    /**
     * Analytics context passed with click events, with article opening and with the comment
     * screens.
     */
    private static String ANALYTICS_CONTEXT = "dashboard_smartnews_slider";
    private ImageView newsPictureLarge;
    private TextView newsTitle;
    private View shareView;
    private View likeView;
    private View commentView;
    private TextView likeTextView;
    private TextView updateTime;
    /**
     * Read from the arguments in onCreate and null when there are none; onCreateView, init and the
     * click handlers all dereference it, so onCreate must have run first.
     */
    private NewsBean newsBean;

    public BlockSmartNewsSliderItemWithActionFragment() {
    }

    /**
     * Stored under the same key onCreate reads; onCreate casts it to NewsBean, so the BaseBean
     * passed here has to be a NewsBean.
     */
    public static BlockSmartNewsSliderItemWithActionFragment newInstance(BaseBean baseBean) {
        final BlockSmartNewsSliderItemWithActionFragment f = new BlockSmartNewsSliderItemWithActionFragment();
        final Bundle args = new Bundle();
        args.putParcelable("extra_article_bean", baseBean);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View root;
        // Either layout may lack some action views; findViewById then returns null, and the null
        // checks below skip wiring those views.
        if ((newsBean.getArticleBean() != null && newsBean.getArticleBean().isAds())) {
            root = inflater.inflate(R.layout.fragment_pager_item_smart_news_ads, container, false);
        } else {
            root = inflater.inflate(R.layout.fragment_pager_item_smart_news_action, container, false);
        }
        newsPictureLarge = (ImageView) root.findViewById(R.id.news_picture_large);

        newsTitle = (TextView) root.findViewById(R.id.news_title);

        // Action of share
        shareView = root.findViewById(R.id.action_share);

        // Action of like
        likeView = root.findViewById(R.id.action_like);

        // Action of comment
        commentView = root.findViewById(R.id.action_comment);

        // Looked up with the same id as likeView, so this is the like view itself cast to
        // TextView, which lets the like handler change its label and icon.
        likeTextView = (TextView) root.findViewById(R.id.action_like);

        updateTime = (TextView) root.findViewById(R.id.update_time);

        if (shareView != null) shareView.setOnClickListener(this);
        if (likeView != null) likeView.setOnClickListener(this);
        if (commentView != null) commentView.setOnClickListener(this);

        return root;
    }

    @Override
    public void init() {

        newsTitle.setText(newsBean.getArticleBean().getTitle());
        ImageManager.getInstance(getActivity()).loadSimple(newsBean.getArticleBean().getPictureUrl(), newsPictureLarge);

        // Ad pages get no update date; instead both the count and impression URLs are tracked each
        // time init runs.
        if (!newsBean.getArticleBean().isAds()) {
            updateTime.setText(DateUtils.getInstance().formatDate(context, newsBean.getArticleBean().getUpdatedTime()));
        }

        if (newsBean.getArticleBean().isAds()) {
            NativeAdsManager.trackAdsViewedOrClicked(context, newsBean.getArticleBean().getCountURL());
            NativeAdsManager.trackAdsViewedOrClicked(context, newsBean.getArticleBean().getImpURL());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave newsBean null.
        newsBean = getArguments() != null ? (NewsBean) getArguments().getParcelable("extra_article_bean") : null;
    }

    @Override
    public void onSliderItemClick() {
        // An ad fires its click-count URL first, then opens like any other article.
        if (newsBean.getArticleBean().isAds()) {
            NativeAdsManager.trackAdsViewedOrClicked(context, newsBean.getArticleBean().getClickCountURL());
        }
        StartInternalActivity.article(context, newsBean, ANALYTICS_CONTEXT);
    }

    @Override
    public void onSliderLastItemClick() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every action tap is logged under the same context before the tapped view is matched by
        // id.
        EventLogger.onClickEvent(context, ANALYTICS_CONTEXT);
        if (shareView != null && shareView.getId() == v.getId()) {
            final ArticleBean articleBean = newsBean.getArticleBean();
            final String sharedText = articleBean.getTitle() + "\n" + articleBean.getRealLink();
            final Intent intent = new Intent(getActivity(), PostStatusActivity.class);
            intent.putExtra(Intent.EXTRA_TEXT, sharedText);
            startActivity(intent);

        } else if (likeView != null && likeView.getId() == v.getId()) {
            // Articles without an id cannot be liked, so the tap is ignored and the button stays
            // unchanged.
            if (StringUtils.isEmpty(newsBean.getArticleBean().getId())) {
                return;
            }
            // The like is sent in the background while the button switches to the liked state at
            // once and is made unclickable, so a second tap cannot send a duplicate; SendLikeAsync
            // reverts these changes if the request reports failure.
            like(context, newsBean.getArticleBean());

            // Animate Like Button
            animationLikeAction();

            likeView.setClickable(false);

            likeTextView.setText(R.string.liked_btn);
            likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_on, 0, 0, 0);

        } else if (commentView != null && commentView.getId() == v.getId()) {
            comment();

        }
    }

    /**
     * Does nothing when the article has no id. On tablets the comments fragment is pushed as a
     * sliding panel over the current activity; on phones NewsCommentsActivity receives the bean
     * and the analytics context as extras.
     */
    public void comment() {
        if (!StringUtils.isEmpty(newsBean.getArticleBean().getId())) {
            if (Utils.isTablet(context)) {
                final NewsCommentFragment f = NewsCommentFragment.newInstance(newsBean, ANALYTICS_CONTEXT);
                new BaseContainerSlidingFragment<>(f).addSlide(getActivity());
            } else {
                // Start Activity => Comments of news
                final Intent intent = new Intent(getActivity(), NewsCommentsActivity.class);
                intent.putExtra("extra_article_bean", newsBean);
                intent.putExtra("extra_context", ANALYTICS_CONTEXT);
                startActivity(intent);
            }
        }
    }

    /**
     * Animation on Like Action
     */
    private void animationLikeAction() {

        //Animate Like Button
        final ScaleAnimation scaleUp = new ScaleAnimation(1, 1.5f, 1, 1.5f, 1, 0.5f, 1, 0.5f);
        // Both animations pivot on the view's centre (type 1 is RELATIVE_TO_SELF at 0.5 of width
        // and height); scaleUp grows from 1x to 1.5x, and scaleDown continues from 1.5x to 0.9x.
        final ScaleAnimation scaleDown = new ScaleAnimation(1.5f, 0.9f, 1.5f, 0.9f, 1, 0.5f, 1, 0.5f);

        //Duration time for Up and Down
        scaleUp.setDuration(200);
        scaleDown.setDuration(200);

        scaleUp.setInterpolator(new DecelerateInterpolator());
        scaleDown.setInterpolator(new DecelerateInterpolator());

        //keep the last scaling of scaleUp once it ends
        scaleUp.setFillEnabled(true);
        scaleUp.setFillAfter(true);

        //Animation for scaleUp
        scaleUp.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Empty
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Empty
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chaining here starts scaleDown only after scaleUp ends, and fillAfter on scaleUp
                // holds the 1.5x size so the handoff does not snap back to 1x first.
                likeTextView.startAnimation(scaleDown);
            }
        });

        //Animation for scaleDown
        scaleDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Empty
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Empty
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Empty
            }
        });

        //Start the scaleUp
        likeTextView.startAnimation(scaleUp);
    }

    /**
     * Inner class so that onPostExecute can reach the fragment's like views; the result is
     * whatever ContentManager.likeNewsFeed returns, and any of the three caught exceptions counts
     * as failure.
     */
    private class SendLikeAsync extends AsyncTask<Void, Void, Boolean> {
        private final Context context;
        private final ArticleBean articleBean;

        SendLikeAsync(Context context, ArticleBean articleBean) {
            this.context = context;
            this.articleBean = articleBean;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // The like is sent with an empty parameter bundle.
            final Bundle params = new Bundle();
            try {
                return ContentManager.getInstance(context).likeNewsFeed(articleBean.getId(), params);
            } catch (ApiException | UnauthorizedException | NoInternetConnectionException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // On failure the button gets back its unliked label, icon and clickability, undoing
            // what onClick set, and a toast reports the error; on success the liked state stays.
            if (!result) {
                likeView.setClickable(true);
                likeTextView.setText(R.string.like_btn);
                likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
                Toast.makeText(context, context.getString(R.string.error_like_no_sent), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rechecks the id, so callers other than onClick also skip articles without one. From
     * Honeycomb on, the task runs on the thread pool executor, so it does not queue behind other
     * AsyncTasks on the default serial executor.
     */
    public void like(Context context, ArticleBean articleBean) {
        if (!StringUtils.isEmpty(articleBean.getId())) {
            final SendLikeAsync sendLikeAsync = new SendLikeAsync(context, articleBean);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                sendLikeAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                sendLikeAsync.execute();
            }
        }
    }

}
