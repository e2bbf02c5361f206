/*
 * Pager adapter that shows one ProfileSliderItemFragment per user bean. The loading and error
 * pages come from ProfileSliderItemDefaultFragment. Each content page receives its user, the id of
 * the current user set through setCurrentUserBean, and the analytics context fixed at
 * construction.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.slider.ProfileSliderItemDefaultFragment;
import com.elrelio.android.ui.fragment.slider.ProfileSliderItemFragment;
import com.elrelio.core.bean.ResultTypeBean;
import com.elrelio.core.bean.UserBean;

import java.util.ArrayList;

public class ProfileSliderPagerAdapter extends BasePagerUnLimitedAdapter {

    private String analyticsContext;
    private UserBean mCurrentUserBean;

    public ProfileSliderPagerAdapter(FragmentManager manager, ArrayList<UserBean> beans, String analyticsContext) {
        super(manager, beans);
        this.analyticsContext = analyticsContext;
    }

    @Override
    public Fragment createContentItem(int position) {
        // With no current user, an empty string is passed as the id. The id is read when the page
        // is created, so pages built before setCurrentUserBean keep the value they were given.
        return ProfileSliderItemFragment.newInstance((UserBean) items.get(position), mCurrentUserBean != null ? mCurrentUserBean.getId() : "", analyticsContext);
    }

    @Override
    public Fragment createLoadingItem() {
        return ProfileSliderItemDefaultFragment.newInstanceLoadingItem();
    }

    @Override
    public Fragment createErrorItem(ResultTypeBean resultTypeBean) {
        return ProfileSliderItemDefaultFragment.newInstance(resultTypeBean);
    }

    @Override
    public float getPageWidth(int position) {
        // 1f makes each page span the full width of the ViewPager.
        return 1f;
    }

    public void setCurrentUserBean(UserBean currentUserBean) {
        this.mCurrentUserBean = currentUserBean;
    }
}
