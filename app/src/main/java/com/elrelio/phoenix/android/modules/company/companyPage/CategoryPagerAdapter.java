/*
 * Pager adapter over four prebuilt category pages held by reference: instantiateItem picks the
 * view for a position, tags it with that position and adds it to the container, and destroyItem
 * removes it again. Because the same view objects are reused, each page keeps its bound data
 * across being removed and re-added. Each page takes 93% of the pager width, leaving part of the
 * next page visible.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

public class CategoryPagerAdapter extends PagerAdapter {

    /**
     * Fraction of the pager width given to each page; 0.93 leaves 7% for the edge of the following
     * page.
     */
    private static final float PAGE_WIDTH = 0.93f;

    public final View mWorkingConditions;
    public final View mCareer;
    public final View mBusinessManagement;
    public final View mCorporateCulture;

    public CategoryPagerAdapter(@NonNull final View workingConditionsView, @NonNull final View careerView,
                         @NonNull final View businessManagementView, @NonNull final View corporateManagementView) {
        super();
        mWorkingConditions = workingConditionsView;
        mCareer = careerView;
        mBusinessManagement = businessManagementView;
        mCorporateCulture = corporateManagementView;
    }

    @Override
    public int getCount() {
        // The count is fixed at four, one page per category, whatever the passed views hold.
        return 4;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {

        @Nullable
        View itemView = null;
        switch (position) {
            case 0:
                itemView = mWorkingConditions;
                break;
            case 1:
                itemView = mCareer;
                break;
            case 2:
                itemView = mBusinessManagement;
                break;
            // Position 3, and any position above it, shows the corporate culture page.
            default:
                itemView = mCorporateCulture;
        }
        // The position tag lets the page view be matched back to its pager position.
        itemView.setTag(position);
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
        // Only detaches the view; the adapter keeps its reference, so a later instantiateItem
        // re-adds the same filled page.
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(final int position) {
        return PAGE_WIDTH;
    }

    @Override
    public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

}
