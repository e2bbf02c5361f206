/*
 * Tablet advanced-search form that gathers the inherited form fields into a Bundle of query
 * parameters and hands it to the dual-pane listener as the selected item. A search starts from
 * launchSearch or from the keyboard's search action, and the soft keyboard is closed after a
 * non-empty search. The listener must be set through setOnDualPaneItemSelectedListener before any
 * search runs, since launchSearch calls it directly.
 */
package com.elrelio.shared.ui.tablet;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.elrelio.shared.bean.BundleBean;
import com.elrelio.shared.ui.fragment.AdvancedSearchFormFragment;
import com.elrelio.shared.util.StringUtils;

public class AdvancedSearchFormTabletFragment extends AdvancedSearchFormFragment implements
		IDualPaneItemFragment, SearchMenuFragment.OnSearchLaunchListener {
	protected OnDualPaneItemSelectedListener onDualPaneItemSelectedListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = super.onCreateView(inflater, container, savedInstanceState);
		return root;
	}

	@Override
    public void launchSearch() {
        // Only non-empty fields are added. Country and industry are read from the view tag rather
        // than the text, so a null tag is skipped. For example, name "Ann" with every other field
        // empty gives a bundle holding only "name".
        Bundle params = new Bundle();
        if (!StringUtils.isEmpty(name.getText().toString()))
            params.putString("name", name.getText().toString());
        if (!StringUtils.isEmpty(keywork.getText().toString()))
            params.putString("keyword", keywork.getText().toString());
        if (!StringUtils.isEmpty(city.getText().toString()))
            params.putString("city", city.getText().toString());
        if (country.getTag() != null && !StringUtils.isEmpty(country.getTag().toString()))
            params.putString("country", country.getTag().toString());
        if (!StringUtils.isEmpty(company.getText().toString()))
            params.putString("company", company.getText().toString());
        if (!StringUtils.isEmpty(position.getText().toString()))
            params.putString("position", position.getText().toString());
        if (!StringUtils.isEmpty(school.getText().toString()))
            params.putString("school", school.getText().toString());
        if (industry.getTag() != null && !StringUtils.isEmpty(industry.getTag().toString()))
            params.putString("industry", (String) industry.getTag());
        // When every field is empty, nothing is sent and the keyboard stays open.
        if (!params.isEmpty()) {
            onDualPaneItemSelectedListener.onDualPaneItemSelected(new BundleBean(params, 1), true);
            hideKeyboard(position);
        }
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// Other editor actions return false, so the view keeps its default handling.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			launchSearch();
			handled = true;
		}
		return handled;
	}
	
	private void hideKeyboard(View v) {
		// Any exception, such as from a fragment without an activity, is swallowed so closing the
		// keyboard cannot break the search flow.
		try {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		} catch(Exception e) {}
	}

	@Override
	public void setOnDualPaneItemSelectedListener(OnDualPaneItemSelectedListener onDualPaneItemSelectedListener) {
		this.onDualPaneItemSelectedListener = onDualPaneItemSelectedListener;
	}

}
