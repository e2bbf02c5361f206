/*
 * Serves three fixed pages to a ViewPager, reusing the same three View objects instead of creating
 * new ones. Position 0 is the contact view, 1 the apply view, and any other position the applied
 * view.
 */
package com.elrelio.phoenix.android.modules.job.applyJob;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class ApplyJobPagerAdapter extends PagerAdapter {

    public final View mContactView;
    public final View mApplyView;
    public final View mAppliedView;

    public ApplyJobPagerAdapter(View contactView, View applyView, View appliedView) {
        mContactView = contactView;
        mApplyView = applyView;
        mAppliedView = appliedView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view;

        switch (position) {
            case 0:
                view = mContactView;
                break;
            case 1:
                view = mApplyView;
                break;
            default:
                view = mAppliedView;
                break;
        }

        view.setTag(position);
        // A View can have only one parent, so this relies on destroyItem having removed the view
        // before the same page is instantiated again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check matches a
        // page to its view.
        return view == object;
    }
}
