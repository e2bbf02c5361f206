/*
 * Tablet version of the smart news list. The parent getView builds each row, and in landscape a
 * second news cell on the right of the row is then filled from getSecondaryItem. Each cell stores
 * its NewsBean as the view tag and uses this adapter as its click listener, so onClick reads the
 * bean back from the tapped view and opens that article as a sliding fragment. Row count and the
 * left item come from the inherited two-column helpers and the orientation field. The tablet
 * holder caches the extra views so that recycled rows skip findViewById.
 */
package com.elrelio.android.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.SmartNewsListAdapter;
import com.elrelio.android.ui.fragment.NewsArticleViewFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.data.NativeAdsManager;

import java.util.ArrayList;

public class SmartNewsListTabletAdapter extends SmartNewsListAdapter implements View.OnClickListener {

        public SmartNewsListTabletAdapter(Context c, int layoutResourceId, ArrayList<BaseBean> objects) {
            super(c, layoutResourceId, objects);
        }

        @Override
        public NewsBean getItem(int position) {
            return (NewsBean) getItemTwoColumns(position);
        }

        @Override
        public int getCount() {
            return (getCountTwoColumns());
        }

        @Override
        protected SmartNewsRowViewHolder getHolder() {
            // The cast of the view tag in getView depends on this returning the tablet holder
            // type.
            return new SmartNewsRowViewHolderTablet();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NewsBean newsBean;
            // The parent fills the left cell and attaches the holder before the secondary cell is
            // handled here.
            View view = super.getView(position, convertView, parent);

            final SmartNewsRowViewHolderTablet holder = (SmartNewsRowViewHolderTablet) view.getTag();

            if (holder.viewLeft == null) {
                holder.viewLeft = view.findViewById(R.id.bkg_view_left);
            }

            // The bean is stored as the tag because onClick gets only the view and reads its
            // NewsBean from there.
            holder.viewLeft.setTag(getItem(position));
            holder.viewLeft.setOnClickListener(this);

            // In portrait the secondary views are left untouched, since each row holds a single
            // item.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Each view is looked up on its own and may be null if the layout lacks it, which
                // is why the share, like, comment and divider views are null-checked before use.
                if (holder.pictureSecondary == null) {
                    holder.pictureSecondary = (ImageView) view.findViewById(R.id.pictureSecondary);
                }
                if (holder.titleSecondary == null) {
                    holder.titleSecondary = (TextView) view.findViewById(R.id.titleSecondary);
                }
                if (holder.viewRight == null) {
                    holder.viewRight = view.findViewById(R.id.bkg_view_right);
                }
                if (holder.shareViewSecondary == null) {
                    holder.shareViewSecondary = view.findViewById(R.id.action_shareSecondary);
                }
                if (holder.likeViewSecondary == null) {
                    holder.likeViewSecondary = view.findViewById(R.id.action_likeSecondary);
                }
                if (holder.commentViewSecondary == null) {
                    holder.commentViewSecondary = view.findViewById(R.id.action_commentSecondary);
                }
                if (holder.updateTimeSecondary == null) {
                    holder.updateTimeSecondary = (TextView) view.findViewById(R.id.update_timeSecondary);
                }
                
                if (holder.divider1Secondary == null) {    
                    holder.divider1Secondary = view.findViewById(R.id.divider1Secondary);
                }
                if (holder.divider2Secondary == null) {    
                    holder.divider2Secondary = view.findViewById(R.id.divider2Secondary);
                }

                // Null when the row has no right partner. The right cell is then made INVISIBLE,
                // which keeps its space in the row.
                newsBean = (NewsBean) getSecondaryItem(position);
                if (newsBean == null) {
                    holder.viewRight.setVisibility(View.INVISIBLE);
                } else {
                    holder.viewRight.setVisibility(View.VISIBLE);
                    // getSecondaryItem is called again for each view, and it returns the same bean
                    // for this position every time.
                    holder.viewRight.setTag(getSecondaryItem(position));
                    holder.viewRight.setOnClickListener(this);
                    // Share stays available for ads as well as for articles.
                    if (holder.shareViewSecondary != null) {
                        holder.shareViewSecondary.setTag(getSecondaryItem(position));
                        holder.shareViewSecondary.setOnClickListener(shareClickListener);
                    }
                    // Visibility is set in both branches because a recycled row may still show the
                    // state of the item it held before.
                    if (!((NewsBean) getSecondaryItem(position)).getArticleBean().isAds()) {
                        if (holder.likeViewSecondary != null) {
                            holder.likeViewSecondary.setVisibility(View.VISIBLE);
                            holder.likeViewSecondary.setTag(getSecondaryItem(position));
                            holder.likeViewSecondary.setOnClickListener(likeClickListener);
                            ((TextView) holder.likeViewSecondary).setText(R.string.like_btn);
                            ((TextView) holder.likeViewSecondary).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
                        }
                        if (holder.commentViewSecondary != null) {
                            holder.commentViewSecondary.setVisibility(View.VISIBLE);
                            holder.commentViewSecondary.setTag(getSecondaryItem(position));
                            holder.commentViewSecondary.setOnClickListener(commentClickListener);
                        }
                        if (holder.divider1Secondary != null) {
                            holder.divider1Secondary.setVisibility(View.VISIBLE);
                        }
                        if (holder.divider2Secondary != null) {
                            holder.divider2Secondary.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (holder.likeViewSecondary != null) {
                            holder.likeViewSecondary.setVisibility(View.INVISIBLE);
                        }
                        if (holder.commentViewSecondary != null) {
                            holder.commentViewSecondary.setVisibility(View.INVISIBLE);
                        }
                        if (holder.divider1Secondary != null) {
                            holder.divider1Secondary.setVisibility(View.INVISIBLE);
                        }
                        if (holder.divider2Secondary != null) {
                            holder.divider2Secondary.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Fills the right cell's title, picture and update time from the secondary
                    // bean.
                    setSmartNews((NewsBean) getSecondaryItem(position), holder.titleSecondary, holder.pictureSecondary, holder.updateTimeSecondary);
                }
            }

            return view;
        }

        @Override
        public void onClick(View v) {
            // Every view using this listener must carry a NewsBean tag. For ads, the click is
            // reported to the ad's click-count URL before the article opens.
            if (((NewsBean) v.getTag()).getArticleBean().isAds()) {
                NativeAdsManager.trackAdsViewedOrClicked(mContext, ((NewsBean) v.getTag()).getArticleBean().getClickCountURL());
            }
            // The adapter's context must be a FragmentActivity for the sliding fragment to be
            // added.
            new BaseContainerSlidingFragment<>(NewsArticleViewFragment.newInstance((NewsBean) v.getTag())).addSlide((FragmentActivity) getContext());
        }

        /**
         * Adds the left and right cell roots and the right cell's views, all filled lazily in
         * getView.
         */
        protected class SmartNewsRowViewHolderTablet extends SmartNewsRowViewHolder {
            View viewLeft;
            ImageView pictureSecondary;
            TextView titleSecondary;
            View viewRight;
            View shareViewSecondary;
            View likeViewSecondary;
            View commentViewSecondary;
            TextView updateTimeSecondary;
            View divider1Secondary;
            View divider2Secondary;

            protected SmartNewsRowViewHolderTablet() {
                super();
            }
        }

 
    }
