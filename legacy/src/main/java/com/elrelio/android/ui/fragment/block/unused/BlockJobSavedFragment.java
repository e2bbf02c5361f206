/*
 * Shows a dashboard block with a saved-item count and a caption that depends on the count's type.
 * The base block class holds the inherited bean and drives loading. This subclass inflates two
 * text views, treats only a null result as empty, renders a result in onGetDataFinished, and opens
 * JobSpaceActivity on a phone click. init restores the bean from saved state, and
 * onSaveInstanceState writes it back under the same key.
 */
package com.elrelio.android.ui.fragment.block.unused;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.phone.JobSpaceActivity;
import com.elrelio.core.bean.CountTypeBean;
import com.elrelio.core.util.common.Utils;

public class BlockJobSavedFragment extends BaseDashboardBlockFragment<CountTypeBean> {

    private TextView count;
    private TextView description;

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        // With a null parent, the layout-params attributes on the layout's root are not applied.
        View root = inflater.inflate(R.layout.fragment_block_job_saved, null);

        count = (TextView) root.findViewById(R.id.count);
        description = (TextView) root.findViewById(R.id.description);

        return root;
    }

    @Override
    protected void onGetDataFinished(CountTypeBean result) {
        // type 3: saved job offers, otherwise saved job searches
        if (result.getType() == CountTypeBean.TYPE_SAVED_OFFER) {
            // The "" concatenation turns the int into text, because setText(int) would read the
            // number as a string resource id. For example, a count of 5 shows "5" in both
            // branches; only the caption differs.
            count.setText("" + result.getCount());
            description.setText("_saved job offers");

        } else {

            count.setText("" + result.getCount());
            description.setText("_saved job searchs");
        }
    }

    @Override
    protected CountTypeBean getData() {
        return null;
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only phones start the activity; on a tablet a click does nothing.
                if (!Utils.isTablet(context)) {

                    startActivity(new Intent(getActivity(), JobSpaceActivity.class));
                }
            }
        };
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    protected boolean isDataEmpty(CountTypeBean data) {
        // Only null counts as empty, so a bean whose count is 0 is not empty here.
        if (data == null) {
            return true;
        }

        return false;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_job_saved;
    }

    @Override
    protected void onGetDataEmpty() {
    }

    @Override
    protected void onEmptyButtonClick() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // Bundle.getParcelable returns null when the key is missing.
            bean = savedInstanceState.getParcelable(TAG_BLOCK_BEAN);
        }

        disableRequestAtStart = true;
        // Requires context to be available when init runs.
        backgroundDrawable    = context.getResources().getDrawable(R.drawable.dashboard_module_bkg_bloc);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Written after the base state, under the key that init reads.
        outState.putParcelable(TAG_BLOCK_BEAN, bean);
    }
}
