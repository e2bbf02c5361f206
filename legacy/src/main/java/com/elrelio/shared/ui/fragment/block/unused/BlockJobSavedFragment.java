/*
 * Phone dashboard block that shows a saved-job count, with a label that depends on the count's
 * type. bean is restored from and saved to the instance state under TAG_BLOCK_BEAN. isDataEmpty
 * treats only null as empty, and on phones a click opens JobSpaceActivity.
 */
package com.elrelio.shared.ui.fragment.block.unused;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CountTypeBean;
import com.elrelio.shared.ui.fragment.block.BaseDashboardBlockPhoneFragment;
import com.elrelio.shared.ui.phone.JobSpaceActivity;
import com.elrelio.shared.util.Utils;

public class BlockJobSavedFragment extends BaseDashboardBlockPhoneFragment<CountTypeBean> {

    private TextView count;
    private TextView description;

    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the bean kept by onSaveInstanceState, so a recreated block still has it.
            bean = (CountTypeBean) savedInstanceState.getParcelable(TAG_BLOCK_BEAN);
        }
        disableRequestAtStart = true;
        backgroundDrawable = context.getResources().getDrawable(R.drawable.dashboard_module_bkg_bloc);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_block_job_saved, null);

        count = (TextView) root.findViewById(R.id.count);
        description = (TextView) root.findViewById(R.id.description);

        return root;
    }

    @Override
    protected void onGetDataFinished(CountTypeBean result) {
        // Type 3 gets the job-offers label and every other type gets the job-searches label. The
        // count text is the same either way, so a count of 4 shows "4".
        if (result.getType() == 3) {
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
                // On tablets the click does nothing; on phones it opens JobSpaceActivity.
                if (!Utils.isTablet(context)) {
                    startActivity(new Intent(getActivity(), JobSpaceActivity.class));
                }
            }
        };
    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected void onGetDataFailed() {
    }

    @Override
    protected boolean isDataEmpty(CountTypeBean bean) {
        // Only a null bean counts as empty, so a count of zero is still shown.
        return bean == null;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_job_saved;
    }

    @Override
    protected void onEmptyButtonClick() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current bean under the same key that init reads back.
        outState.putParcelable(TAG_BLOCK_BEAN, bean);
    }
}
