/*
 * Horizontal slider of companies related to a company page, reusing CYMWSliderFragment with its
 * own layout.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.block.phone.CYMWSliderFragment;
import com.elrelio.core.bean.CompanyBean;

import java.util.ArrayList;

public class RelatedCompanySliderFragment extends CYMWSliderFragment {

    /**
     * The full list goes into the arguments with has-more-data set to false, so the slider is told
     * no further page exists.
     */
    public static RelatedCompanySliderFragment newInstance(final ArrayList<CompanyBean> list) {
        final RelatedCompanySliderFragment fragment = new RelatedCompanySliderFragment();
        final Bundle args = new Bundle();
        args.putBoolean(TAG_HAS_MORE_DATA, false);
        args.putParcelableArrayList(TAG_BLOCK_BEAN, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_company_page_related_company;
    }
}
