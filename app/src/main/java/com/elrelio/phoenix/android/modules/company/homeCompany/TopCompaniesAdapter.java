/*
 * Feeds a ViewPager with six fixed pages that the caller builds ahead of time and passes in.
 * instantiateItem picks the prepared view for a position, tags it with that position and attaches
 * it to the container. destroyItem detaches it again, and isViewFromObject matches by identity
 * because the page key is the view itself.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class TopCompaniesAdapter extends PagerAdapter {
    public final View mFirstTop;
    public final View mSecondTop;
    public final View mThirdTop;
    public final View mFourthTop;
    public final View mFifthTop;
    public final View mSixthTop;

    public TopCompaniesAdapter(View firstTop, View secondTop, View thirdTop, View fourthTop, View fifthTop, View sixthTop) {
        mFirstTop = firstTop;
        mSecondTop = secondTop;
        mThirdTop = thirdTop;
        mFourthTop = fourthTop;
        mFifthTop = fifthTop;
        mSixthTop = sixthTop;
    }

    @Override
    public int getCount() {
        // Fixed at six to match the six views passed in, whatever data they hold.
        return 6;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page fills the whole pager width.
        return 1f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View topView;
        switch (position) {
            case 0:
            // Positions outside 0 to 5 fall through to the first view; with a count of six the
            // pager does not ask for them.
            default:
                topView = mFirstTop;
                break;
            case 1:
                topView = mSecondTop;
                break;
            case 2:
                topView = mThirdTop;
                break;
            case 3:
                topView = mFourthTop;
                break;
            case 4:
                topView = mFifthTop;
                break;
            case 5:
                topView = mSixthTop;
                break;
        }
        topView.setTag(position);
        container.addView(topView);
        return topView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
