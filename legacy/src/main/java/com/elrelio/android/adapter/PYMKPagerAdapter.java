/*
 * Pager adapter for user beans, built on BasePagerUnLimitedAdapter. It supplies three kinds of
 * page: a content page per user, a loading page, and an error page built from a ResultTypeBean.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.phone.PYMKPagerItemFragment;
import com.elrelio.core.bean.ResultTypeBean;
import com.elrelio.core.bean.UserBean;

import java.util.ArrayList;

public class PYMKPagerAdapter extends BasePagerUnLimitedAdapter {

    public PYMKPagerAdapter(FragmentManager manager, ArrayList<UserBean> beans) {
        super(manager, beans);
    }

    @Override
    public Fragment createContentItem(int position) {
        // Each content page gets the whole items list and its position, not just its own user. The
        // cast requires every entry to be a UserBean.
        return PYMKPagerItemFragment.newInstance(items, (UserBean) items.get(position), position);
    }

    @Override
    public Fragment createLoadingItem() {
        return PYMKPagerItemFragment.newInstanceLoadingItem();
    }

    @Override
    public Fragment createErrorItem(ResultTypeBean resultTypeBean) {
        return PYMKPagerItemFragment.newInstance(resultTypeBean);
    }
}
