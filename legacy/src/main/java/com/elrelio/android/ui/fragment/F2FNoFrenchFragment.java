/*
 * Shows a fixed layout as a tab page and does nothing when the page is selected.
 */
package com.elrelio.android.ui.fragment;

import android.support.v4.app.Fragment;

import org.androidannotations.annotations.EFragment;

@EFragment(resName = "f2f_no_french")
public class F2FNoFrenchFragment extends Fragment implements AbsTabsFragment.OnPageSelectedChangeListener{
    @Override
    public void onPageSelected() {}
}
