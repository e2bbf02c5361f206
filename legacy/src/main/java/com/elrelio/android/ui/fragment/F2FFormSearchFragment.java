/*
 * Search form with a single text field. canSearch reports whether the field holds any text, and
 * send passes that text as "query_param" to a new F2FListFragment, which is added as a slide on
 * the current activity.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.EditText;

import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "f2f_search_form_fragment")
public class F2FFormSearchFragment extends Fragment {

    @ViewById
    EditText searchEditText;


    public boolean canSearch(){
        // Only emptiness is checked, so text made only of spaces still allows a search.
        return !TextUtils.isEmpty(searchEditText.getText().toString());
    }

    public void send(){
        F2FListFragment f2FListFragment = new F2FListFragment();
        Bundle args = new Bundle();
        args.putString("query_param",searchEditText.getText().toString());
        f2FListFragment.setArguments(args);

        new BaseContainerSlidingFragment<>(f2FListFragment).addSlide(getActivity());
    }


}
