/*
 * Shows the visits evolution as a percentage in a single large number on a dashboard block.
 * getData fetches an Integer and returns 0 after a caught failure. isDataEmpty treats any value
 * outside 1 to 100 as empty, so failures also end up counted as empty. Tapping the block posts a
 * SwitchTabEvent to the bus to move to the visits tab. The value is saved and restored through the
 * instance-state Bundle.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.SwitchTabEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.util.BusProvider;

public class BlockVisitsEvolutionFragment extends BaseDashboardBlockFragment<Integer> {

    private TextView count;

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_block_visit_evolution, null);
        count = (TextView) v.findViewById(R.id.count);
        return v;
    }

    @Override
    protected void onGetDataFinished(Integer result) {
        // Values with more than two characters use a smaller text size, for example 100 becomes
        // "+100%" at 40sp while 45 becomes "+45%" at 50sp. The text reads from the bean field, not
        // from the result parameter.
        if (String.valueOf(bean).length() > 2) {
            count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        } else {
            count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
        }
        count.setText("+" + String.valueOf(bean) + "%");
    }

    @Override
    protected Integer getData(){
        try{
            return ContentManager.getInstance(getActivity()).getStatsVisitsEvolution(null);
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (NoInternetConnectionException e) {
            // A missing connection is recorded as NO_DATA rather than NO_INTERNET.
            expectionType = ResultType.NO_DATA;
        }
        return new Integer(0);
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new SwitchTabEvent(NavigationFragment.VISITS_TAB_POSITION));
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
    protected boolean isDataEmpty(Integer bean) {
        if (bean <= 0 || bean > 100) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_visit_evolution;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
                bean = savedInstanceState.getInt(TAG_BLOCK_BEAN);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // bean is a boxed Integer and may still be null, and putInt would throw when unboxing a
        // null.
        if (bean != null) {
            outState.putInt(TAG_BLOCK_BEAN, bean);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onEmptyButtonClick() {

    }
}
