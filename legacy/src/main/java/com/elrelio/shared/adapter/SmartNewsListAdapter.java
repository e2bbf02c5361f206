/*
 * Binds a list of news beans to recycled row views and wires each row's share, like and comment
 * actions. createItemView inflates a row or reuses its cached holder, tags each action view with
 * the row's NewsBean so the shared click listeners can recover it, then fills title, date and
 * picture through setSmartNews. Sharing and commenting open a dialog or sliding fragment on
 * tablets and start an activity on phones, so on tablets the context must be a FragmentActivity.
 * Liking updates the button at once and sends the request on a background task, reverting the
 * button and showing a toast if it fails.
 */
package com.elrelio.shared.adapter;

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

import com.elrelio.shared.R;
import com.elrelio.shared.bean.ArticleBean;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.NewsCommentFragment;
import com.elrelio.shared.ui.fragment.PostStatusFragment;
import com.elrelio.shared.ui.phone.NewsCommentsActivity;
import com.elrelio.shared.ui.phone.PostStatusActivity;
import com.elrelio.shared.ui.tablet.popin.PostStatusPopinFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class SmartNewsListAdapter extends ArrayAdapter<BaseBean> {

    /**
     * The same list handed to the superclass, read directly by getCount and getItem; entries read
     * through getItem must be NewsBean instances.
     */
    protected ArrayList<BaseBean> items;
    protected Context mContext;
    /**
     * Read once in the constructor; the two-column helpers use this snapshot, so a later rotation
     * is not seen by this instance.
     */
    protected int orientation = Configuration.ORIENTATION_PORTRAIT;
    protected int _layoutResourceId;
    protected LayoutInflater _inflater;

    public SmartNewsListAdapter(final Context c, final int layoutResourceId, final ArrayList<BaseBean> items) {
        super(c, layoutResourceId, items);
        this.items = items;
        this.mContext = c;
        this._layoutResourceId = layoutResourceId;
        // Cached so createItemView does not look the service up for every new row.
        _inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        orientation = getContext().getResources().getConfiguration().orientation;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Casts the stored bean, so an entry that is not a NewsBean throws ClassCastException here;
     * createItemView and the click listeners rely on this type.
     */
    public NewsBean getItem(final int position) {
        return (NewsBean) items.get(position);
    }

    /**
     * The position doubles as the id, so ids move when items are inserted or removed.
     */
    public long getItemId(final int position) {
        return position;
    }

    public View getView(final int position, final View convertView, final ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    /**
     * Caches a row's child views in the row's tag so recycled rows skip findViewById; the three
     * action views may be null when the layout lacks them.
     */
    public class SmartNewsRowViewHolder {
        TextView title;
        ImageView picture;
        View shareView;
        View likeView;
        View commentView;
        TextView updateTime;

        protected SmartNewsRowViewHolder() {
        }
    }

    /**
     * Factory hook so subclasses can return a holder subtype with extra fields.
     */
    protected SmartNewsRowViewHolder getHolder() {
        return new SmartNewsRowViewHolder();
    }

    public View createItemView(final int position, View convertView, final ViewGroup parent) {

        // Assign the view we are converting to a local variable
        View v = convertView;
        final SmartNewsRowViewHolder holder;

        //
        // Check if we must create a new view or reuse the one passed in
        //
        if (v == null) {
            holder = getHolder();
            // attachToRoot is false because the list attaches the row itself; the parent is still
            // passed so its layout params apply.
            v = _inflater.inflate(_layoutResourceId, parent, false);
            holder.picture = (ImageView) v.findViewById(R.id.picture);
            holder.title = (TextView) v.findViewById(R.id.title);
            holder.shareView = v.findViewById(R.id.action_share);
            holder.likeView = v.findViewById(R.id.action_like);
            holder.commentView = v.findViewById(R.id.action_comment);
            holder.updateTime = (TextView) v.findViewById(R.id.update_time);
            v.setTag(holder);
        } else {
            // A recycled row carries the holder stored in its tag when it was inflated.
            holder = (SmartNewsRowViewHolder) v.getTag();
        }
        if (holder.shareView != null){
            // Re-tagged on every bind because a recycled view may still carry the previous row's
            // bean, and the listeners read the bean from this tag.
            holder.shareView.setTag(getItem(position));
            holder.shareView.setOnClickListener(shareClickListener);
        }
        // The like button is reset to its unliked text and icon on each bind, so the liked look
        // set by likeClickListener does not survive recycling.
        if (holder.likeView != null){
            holder.likeView.setTag(getItem(position));
            holder.likeView.setOnClickListener(likeClickListener);
            ((TextView) holder.likeView).setText(R.string.like_btn);
            ((TextView) holder.likeView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
        }
        if (holder.commentView != null){
            holder.commentView.setTag(getItem(position));
            holder.commentView.setOnClickListener(commentClickListener);
        }

        // title, picture and updateTime are not null-checked, so the row layout must contain all
        // three.
        setSmartNews(getItem(position), holder.title, holder.picture, holder.updateTime);

        return v;
    }

    /**
     * Requires a non-null article bean. With an empty picture URL the image view is cleared.
     */
    protected void setSmartNews(final NewsBean newsBean, final TextView title, ImageView picture, TextView updateTime) {
        title.setText(newsBean.getArticleBean().getTitle());
        updateTime.setText(DateUtils.getInstance().formatDate(mContext, newsBean.getArticleBean().getUpdatedTime()));
        picture.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(newsBean.getArticleBean().getPictureUrl())) {
            // The else branch matters for recycled rows, which would otherwise keep showing the
            // previous article's image.
            ImageManager.getInstance(mContext).loadSimple(newsBean.getArticleBean().getPictureUrl(), picture);
        } else {
            picture.setImageDrawable(null);
        }
    }

    //---------------------------- COLUMN -----------------------------

    protected BaseBean getItemTwoColumns(final int position) {
        // In portrait each row holds one item; in landscape row n shows items 2n and 2n+1, e.g.
        // row 2 starts at item 4.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return items.get(position);
        } else {
            return items.get(position * 2);
        }
    }

    /**
     * Right-hand item of a landscape row, or null past the end; with 5 items, row 2 asks for index
     * 5 and gets null. Orientation is not checked here.
     */
    protected BaseBean getSecondaryItem(final int position) {
        if (position * 2 + 1 < items.size()) {
            return items.get(position * 2 + 1);
        } else {
            return null;
        }
    }

    /**
     * Row count matching getItemTwoColumns: with 5 items, portrait gives 5 rows and landscape
     * gives (5 + 1) / 2 = 3.
     */
    protected int getCountTwoColumns() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return items.size();
        } else {
            // A last row with a single item is kept for odd counts
            return (items.size() + 1) / 2;
        }
    }

    /**
     * Shared by every row; the bean comes from the clicked view's tag set in createItemView, and
     * nothing happens when it has no article.
     */
    protected View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if(((NewsBean) v.getTag()).getArticleBean()!=null){
                ArticleBean articleBean = ((NewsBean) v.getTag()).getArticleBean();
                // The shared text is the title, a newline, then the article's real link.
                String sharedText = articleBean.getTitle() + "\n"+articleBean.getRealLink();
                if (Utils.isTablet(mContext)) {
                    // On tablets the compose screen is shown as a dialog, which requires the
                    // context to be a FragmentActivity for the cast.
                    PostStatusPopinFragment newFragment = new PostStatusPopinFragment(PostStatusFragment.newInstance(sharedText));
                    newFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "dialog");
                } else {
                    Intent intent = new Intent(mContext, PostStatusActivity.class);
                    intent.putExtra(Intent.EXTRA_TEXT, sharedText);
                    mContext.startActivity(intent);
                }

            }
        }
    };
    protected View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            comment((NewsBean) v.getTag());
        }
    };

    protected View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // findViewById returns the view itself when its own id matches, so this normally finds
            // the clicked button; the fallback covers a button with the action_likeSecondary id.
            TextView likeTextView = (TextView)v.findViewById(R.id.action_like);
            if(likeTextView==null){
                likeTextView= (TextView)v.findViewById(R.id.action_likeSecondary);
            }
            // The request starts first and the UI then switches to liked at once; on failure the
            // task's onPostExecute undoes these three changes.
            like(((NewsBean) v.getTag()).getArticleBean(), v, likeTextView);
            animationLikeAction(likeTextView);
            // Blocks repeated likes while the request runs; only a failure makes it clickable
            // again.
            v.setClickable(false);
            likeTextView.setText(R.string.liked_btn);
            likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_on, 0, 0, 0);
        }
    };

    /**
     * Does nothing for an article without an id; a null article bean would throw here.
     */
    protected void comment(final NewsBean newsBean) {
        if (!StringUtils.isEmpty(newsBean.getArticleBean().getId())) {
            if (Utils.isTablet(mContext)) {
                NewsCommentFragment f = NewsCommentFragment.newInstance(newsBean, null);
                // On tablets the comment fragment is pushed as a slide, which needs a
                // FragmentActivity context.
                BaseContainerSlidingFragment<NewsCommentFragment> BaseContainerSlidingFragment = new BaseContainerSlidingFragment<NewsCommentFragment>(f);
                BaseContainerSlidingFragment.addSlide((FragmentActivity) mContext);
            } else {
                Intent intent = new Intent(mContext, NewsCommentsActivity.class);
                // The phone activity receives the whole NewsBean under the extra_article_bean key.
                intent.putExtra("extra_article_bean", newsBean);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Pops the view: scales from 1 to 1.5 around its centre in 200 ms, then the end listener
     * chains a 200 ms scale from 1.5 to 0.9.
     */
    private void animationLikeAction(final View v) {
        final ScaleAnimation enlargeAnimation = new ScaleAnimation(1, 1.5f, 1, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        final ScaleAnimation narrowAnimation = new ScaleAnimation(1.5f, 0.9f, 1.5f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        enlargeAnimation.setDuration(200);
        narrowAnimation.setDuration(200);
        enlargeAnimation.setInterpolator(new DecelerateInterpolator());
        narrowAnimation.setInterpolator(new DecelerateInterpolator());
        enlargeAnimation.setFillEnabled(true);
        // Fill-after holds the 1.5 scale until the second animation starts, so the view does not
        // snap back in between; the second has no fill, so the view returns to normal size when it
        // ends.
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
     * Sends nothing for an empty id, in which case the liked look set by likeClickListener stays
     * as it is.
     */
    public void like(final ArticleBean articleBean, final View likeView, final TextView likeTextView) {
        if (!StringUtils.isEmpty(articleBean.getId())) {
            final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(final Void... params) {
                    final Bundle bundle = new Bundle();
                    Boolean result;
                    try {
                        // A false return and any of the three caught exceptions are all treated as
                        // a failed like.
                        result = ContentManager.getInstance(mContext).likeNewsFeed(articleBean.getId(), bundle);
                    } catch (ApiException | UnauthorizedException
                            | NoInternetConnectionException e) {
                        result = false;
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(final Boolean result) {
                    // Runs on the UI thread; restores clickability, text and icon so the user can
                    // retry, then shows a toast.
                    if (!result) {
                        likeView.setClickable(true);
                        likeTextView.setText(R.string.like_btn);
                        likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
                        Toast.makeText(mContext, mContext.getString(R.string.error_like_no_sent), Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // From Honeycomb on, execute runs tasks one at a time; the thread pool executor lets
            // this request run alongside other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }
        }
    }

}
