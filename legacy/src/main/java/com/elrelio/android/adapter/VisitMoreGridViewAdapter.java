/*
 * Shows recent visitors as a small grid of round avatars followed by a more cell that scrolls the
 * enclosing ScrollView to its bottom. updateData replaces the list and notifies the grid; getCount
 * caps the grid at six cells; getView draws an avatar for a visitor among the first five cells and
 * the more icon for every other cell. Cells are plain square ImageViews built in code.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.elrelio.android.R;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.VisitBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.DimensionPixelUtils;

import java.util.ArrayList;

public class VisitMoreGridViewAdapter extends BaseAdapter {

    /**
     * Owned by the adapter: updateData copies entries into it rather than keeping the caller's
     * list.
     */
    private ArrayList<VisitBean> userBeans;
    private Context mContext;
    private ScrollView scrollView;


    public VisitMoreGridViewAdapter(final Context context, final ScrollView scrollView) {
        userBeans = new ArrayList<>();
        mContext = context;
        this.scrollView = scrollView;

    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    public void updateData(final ArrayList<VisitBean> visits) {
        userBeans.clear();
        userBeans.addAll(visits);

        notifyDataSetChanged();
    }

    /**
     * return number of cells: up to five visitors plus the "more" cell
     */
    @Override
    public int getCount() {
        // One cell per visitor plus the more cell, capped at six: 0 visits give 1 cell, 3 give 4,
        // and 8 give 6.
        return userBeans.size() > 5 ? 6 : userBeans.size() + 1;
    }

    @Override
    public UserBean getItem(final int position) {
        return position < userBeans.size() ? userBeans.get(position) : null;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {

            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(DimensionPixelUtils.getInstance(mContext).getListContactPictureHeight(),
                    DimensionPixelUtils.getInstance(mContext).getListContactPictureHeight()));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(DimensionPixelUtils.getInstance(mContext).getGeneralPaddingHalf(), DimensionPixelUtils.getInstance(mContext).getGeneralPaddingHalf(),
                    DimensionPixelUtils.getInstance(mContext).getGeneralPaddingHalf(), DimensionPixelUtils.getInstance(mContext).getGeneralPaddingHalf());
        }

        final UserBean user = getItem(position);
        // The position check matters when more than five visitors exist: with 8 visits, position 5
        // holds a visitor but still draws the more icon, so the sixth cell is always the more
        // cell.
        if (user != null && position < 5) {
            ImageManager.getInstance(mContext).loadRounded(user, imageView);
            // Clears the scroll listener a recycled more cell may still carry, so avatars are not
            // clickable.
            imageView.setOnClickListener(null);

        } else {

            ImageManager.getInstance(mContext).loadImageResource(R.drawable.ic_more, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Posting runs the scroll in a later pass of the UI thread, after the click
                    // has been handled and any queued layout has run.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            });


        }
        return imageView;
    }

}
