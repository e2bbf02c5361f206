/*
 * Binds a list of news items to rows that show a title, picture and time, plus share, like and
 * comment actions, using a view holder cached in each row's tag. createItemView inflates or
 * recycles a row, tags each action view with its NewsBean and attaches the shared click listeners,
 * which read the bean back from the tag to share, open comments or send a like. Sponsored entries
 * hide like and comment, show a sponsored label and report tracking URLs when bound. Liking
 * updates the button at once, sends the like on a background task and restores the button if the
 * request fails. Helpers also map rows to item pairs for a two-column landscape layout.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.NewsCommentFragment;
import com.elrelio.android.ui.fragment.PostStatusFragment;
import com.elrelio.android.ui.phone.NewsCommentsActivity;
import com.elrelio.android.ui.phone.PostStatusActivity;
import com.elrelio.android.ui.tablet.popin.PostStatusPopinFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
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

import java.util.ArrayList;

public class SmartNewsListAdapter extends ArrayAdapter<BaseBean> {

    /* ************************************************************ */
    /* ********************* Attribute **************************** */
    /* ************************************************************ */

    protected Context mContext;
    /**
     * Same list passed to the ArrayAdapter superclass; getCount and getItem read it directly, and
     * getItem casts each entry to NewsBean, so every entry bound as a row must be a NewsBean.
     */
    protected ArrayList<BaseBean> items;
    protected LayoutInflater _inflater;
    protected int _layoutResourceId = 0;
    /**
     * Set only in the constructor here, so the two-column helpers keep using the orientation the
     * adapter was created in until a new adapter is built.
     */
    protected int orientation = Configuration.ORIENTATION_PORTRAIT;

    /* ************************************************************ */
    /* ********************* Constructor ************************** */
    /* ************************************************************ */

    public SmartNewsListAdapter(final Context c, final int layoutId, final ArrayList<BaseBean> items) {
        super(c, layoutId, items);
        this.items = items;
        this.mContext = c;
        this._layoutResourceId = layoutId;
        this._inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        orientation = getContext().getResources().getConfiguration().orientation;
    }

    /* ************************************************************ */
    /* ********************* Override ***************************** */
    /* ************************************************************ */

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NewsBean getItem(final int position) {
        return (NewsBean) items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Row ids are just positions, so an id does not follow its item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    /* ************************************************************ */
    /* ********************* Methods ****************************** */
    /* ************************************************************ */

    protected SmartNewsRowViewHolder getHolder() {
        // Hook for subclasses to supply a holder subclass; createItemView fills only the fields
        // declared in SmartNewsRowViewHolder.
        return new SmartNewsRowViewHolder();
    }

    public View createItemView(final int position, View convertView, final ViewGroup parent) {
        SmartNewsRowViewHolder holder;
        // A new row is inflated from the layout id and its child views are looked up once and kept
        // in the holder; a recycled row reuses the holder from its tag. Any action view or divider
        // may be missing from a layout, hence the null checks below.
        if (convertView == null) {
            holder = getHolder();
            convertView = _inflater.inflate(_layoutResourceId, parent, false);
            holder.picture = (ImageView) convertView.findViewById(R.id.picture);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.shareView = convertView.findViewById(R.id.action_share);
            holder.likeView = convertView.findViewById(R.id.action_like);
            holder.commentView = convertView.findViewById(R.id.action_comment);
            holder.updateTime = (TextView) convertView.findViewById(R.id.update_time);
            holder.divider1 = convertView.findViewById(R.id.divider1);
            holder.divider2 = convertView.findViewById(R.id.divider2);
            convertView.setTag(holder);
        } else {
            holder = (SmartNewsRowViewHolder) convertView.getTag();
        }

        if (holder.shareView != null) {
            // The bean is stored on the view so one shared listener can tell which item was
            // clicked; it must be reset on every bind because a recycled row still carries the
            // previous item.
            holder.shareView.setTag(getItem(position));
            holder.shareView.setOnClickListener(shareClickListener);
        }

        // Visibility is set back to VISIBLE here because a recycled row may last have shown an ad,
        // which hid these views.
        if (!getItem(position).getArticleBean().isAds()) {
            if (holder.likeView != null) {
                holder.likeView.setVisibility(View.VISIBLE);
            }
            if (holder.commentView != null) {
                holder.commentView.setVisibility(View.VISIBLE);
            }
            if (holder.divider1 != null) {
                holder.divider1.setVisibility(View.VISIBLE);
            }
            if (holder.divider2 != null) {
                holder.divider2.setVisibility(View.VISIBLE);
            }

            // Resetting the label and icon undoes the liked state left by likeClickListener on a
            // recycled row, and setOnClickListener makes the view clickable again after that click
            // disabled it.
            if (holder.likeView != null) {
                holder.likeView.setTag(getItem(position));
                holder.likeView.setOnClickListener(likeClickListener);
                ((TextView) holder.likeView).setText(R.string.like_btn);
                ((TextView) holder.likeView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
            }
            if (holder.commentView != null) {
                holder.commentView.setTag(getItem(position));
                holder.commentView.setOnClickListener(commentClickListener);
            }

        } else {

            // INVISIBLE rather than GONE keeps the row layout unchanged, so the hidden controls
            // still take their space.
            if (holder.likeView != null) {
                holder.likeView.setVisibility(View.INVISIBLE);
            }
            if (holder.commentView != null) {
                holder.commentView.setVisibility(View.INVISIBLE);
            }
            if (holder.divider1 != null) {
                holder.divider1.setVisibility(View.INVISIBLE);
            }
            if (holder.divider2 != null) {
                holder.divider2.setVisibility(View.INVISIBLE);
            }
        }

        setSmartNews(getItem(position), holder.title, holder.picture, holder.updateTime);

        return convertView;
    }


    /**
     * Fills the title, time and image of a row; all three views must be non-null and the bean must
     * hold an ArticleBean.
     */
    protected void setSmartNews(final NewsBean newsBean, final TextView title,
                                final ImageView picture, final TextView updateTime) {
        title.setText(newsBean.getArticleBean().getTitle());
        if (!newsBean.getArticleBean().isAds()) {
            updateTime.setText(DateUtils.getInstance().formatDate(mContext, newsBean.getArticleBean().getUpdatedTime()));
        } else {
            // Both tracking URLs are reported each time an ad row is bound, so scrolling an ad
            // back into view reports it again.
            NativeAdsManager.trackAdsViewedOrClicked(mContext, newsBean.getArticleBean().getCountURL());
            NativeAdsManager.trackAdsViewedOrClicked(mContext, newsBean.getArticleBean().getImpURL());
            updateTime.setText(mContext.getString(R.string.sponsored));
        }
        // The image is cleared when the URL is empty, so a recycled row does not keep the previous
        // picture.
        picture.setVisibility(View.VISIBLE);

        // if picture available
        if (!StringUtils.isEmpty(newsBean.getArticleBean().getPictureUrl())) {
            ImageManager.getInstance(mContext).loadSimple(newsBean.getArticleBean().getPictureUrl(), picture);
        } else {
            picture.setImageDrawable(null);
        }
    }

    /**
     * In portrait a row maps to one item; in landscape row p shows items 2p and 2p+1, the second
     * read by getSecondaryItem. With 5 items in landscape, row 2 returns item 4 and
     * getSecondaryItem(2) returns null because index 5 is past the end.
     */
    protected BaseBean getItemTwoColumns(final int position) {
        return orientation == Configuration.ORIENTATION_PORTRAIT ? items.get(position) : items.get(position * 2);
    }

    /**
     * Does not look at orientation; returns null when index 2p+1 is past the end of the list.
     */
    protected BaseBean getSecondaryItem(final int position) {
        return (position * 2 + 1) < items.size() ? items.get((position * 2) + 1) : null;

    }

    protected int getCountTwoColumns() {
        // Rounds up so the last item of an odd list in landscape gets its own row: 5 items give 3 rows.
        return orientation == Configuration.ORIENTATION_PORTRAIT ? items.size() : (items.size() + 1) / 2;
    }

    /* ************************************************************ */
    /* ********************* Listener ***************************** */
    /* ************************************************************ */

    protected View.OnClickListener commentClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            comment((NewsBean) v.getTag());
        }
    };


    protected View.OnClickListener likeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            // findViewById checks the view's own id first, so this returns v itself when v is the
            // primary like button; otherwise it searches v for the secondary like button.
            TextView likeTextView = (TextView) v.findViewById(R.id.action_like);
            if (likeTextView == null) {
                likeTextView = (TextView) v.findViewById(R.id.action_likeSecondary);
            }

            // The request starts before the optimistic update below; its result arrives later on
            // the main thread, after this handler has returned, so the failure branch in like can
            // reset the liked state set here.
            like(((NewsBean) v.getTag()).getArticleBean(), v, likeTextView);
            animationLikeAction(likeTextView);

            // Disabling clicks stops a second like while the first is pending; the button becomes
            // clickable again on failure or when the row is rebound.
            v.setClickable(false);
            likeTextView.setText(R.string.liked_btn);
            likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_on, 0, 0, 0);
        }
    };

    protected View.OnClickListener shareClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            // The shared text is the title and link on two lines. Tablets show it in a popin
            // dialog, which needs mContext to be a FragmentActivity; phones start a separate
            // activity with the text as EXTRA_TEXT.
            if (((NewsBean) v.getTag()).getArticleBean() != null) {
                final ArticleBean articleBean = ((NewsBean) v.getTag()).getArticleBean();
                final String sharedText = articleBean.getTitle() + "\n" + articleBean.getRealLink();
                if (Utils.isTablet(mContext)) {
                    PostStatusPopinFragment newFragment = new PostStatusPopinFragment(PostStatusFragment.newInstance(sharedText));
                    newFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "dialog");
                } else {
                    final Intent intent = new Intent(mContext, PostStatusActivity.class);
                    intent.putExtra(Intent.EXTRA_TEXT, sharedText);
                    mContext.startActivity(intent);
                }
            }
        }
    };

    /**
     * comment smartnews
     */
    protected void comment(final NewsBean newsBean) {

        // Items without an article id do nothing. On tablets the comment fragment is added as a
        // slide on the host activity, so mContext must be a FragmentActivity; on phones the whole
        // NewsBean goes into the intent under extra_article_bean.
        if (!StringUtils.isEmpty(newsBean.getArticleBean().getId())) {

            if (Utils.isTablet(mContext)) {

                NewsCommentFragment f = NewsCommentFragment.newInstance(newsBean, null);
                new BaseContainerSlidingFragment<>(f).addSlide((FragmentActivity) mContext);

            } else {

                final Intent intent = new Intent(mContext, NewsCommentsActivity.class);
                intent.putExtra("extra_article_bean", newsBean);
                mContext.startActivity(intent);
            }
        }

    }

    private void animationLikeAction(final View v) {

        // Two 200 ms decelerating scales about the view's centre: grow from 1.0 to 1.5, then,
        // started from the end listener, shrink from 1.5 to 0.9. Fill-after on the first holds the
        // view at 1.5 until the second starts; the second has no fill, so the view returns to
        // normal size when it ends.
        final ScaleAnimation enlargeAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        final ScaleAnimation narrowAnimation = new ScaleAnimation(1.5f, 0.9f, 1.5f, 0.9f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        enlargeAnimation.setDuration(200);
        narrowAnimation.setDuration(200);
        enlargeAnimation.setInterpolator(new DecelerateInterpolator());
        narrowAnimation.setInterpolator(new DecelerateInterpolator());
        enlargeAnimation.setFillEnabled(true);
        enlargeAnimation.setFillAfter(true);

        enlargeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                v.startAnimation(narrowAnimation);
            }
        });
        v.startAnimation(enlargeAnimation);
    }

    /**
     * like the smartnews
     */
    public void like(final ArticleBean articleBean, final View likeView, final TextView likeTextView) {

        // An empty id sends nothing and leaves whatever button state the caller already set.
        if (!StringUtils.isEmpty(articleBean.getId())) {

            final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected Boolean doInBackground(final Void... objs) {

                    final Bundle params = new Bundle();
                    Boolean b;
                    try {
                        // Any of the three API failures counts as a failed like instead of
                        // escaping the background thread.
                        b = ContentManager.getInstance(mContext).likeNewsFeed(articleBean.getId(), params);

                    } catch (final ApiException | UnauthorizedException | NoInternetConnectionException apiEx) {
                        b = false;

                    }
                    return b;
                }

                @Override
                protected void onPostExecute(final Boolean result) {


                    // On failure every change made by likeClickListener is reversed and the user
                    // is told the like was not sent.
                    if (!result) {
                        likeView.setClickable(true);
                        likeTextView.setText(R.string.like_btn);
                        likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
                        Toast.makeText(mContext, mContext.getString(R.string.error_like_no_sent), Toast.LENGTH_SHORT).show();
                    }

                }
            };
            // From Honeycomb on, execute() runs tasks one at a time on a shared serial executor,
            // so the thread pool lets likes run alongside other tasks; older versions already run
            // tasks in a pool.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }


        }

    }

    /**
     * ViewHolder recycle view
     */
    public class SmartNewsRowViewHolder {
        /**
         * Any field can be null when the row layout lacks that view, but title, picture and
         * updateTime are used without checks in setSmartNews.
         */
        TextView title;
        TextView updateTime;
        ImageView picture;
        View shareView;
        View likeView;
        View commentView;
        View divider1;
        View divider2;

        /**
         * no-args constructor
         */
        protected SmartNewsRowViewHolder() {
        }
    }

}
