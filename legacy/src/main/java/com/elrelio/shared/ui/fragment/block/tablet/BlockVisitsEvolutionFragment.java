/*
 * Shows the percentage change in visits as a single "+N%" figure in a dashboard block. getData
 * fetches an Integer through ContentManager and, after recording an error type, falls back to 0.
 * isDataEmpty accepts only values from 1 to 100, and onGetDataFinished sets the text size and
 * writes the text. Clicking the block posts a SwitchTabEvent on the shared bus.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.SwitchTabEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.ResultType;

public class BlockVisitsEvolutionFragment extends BaseDashboardBlockFragment<Integer> {

    private TextView count;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_block_visit_evolution, null);
        count = (TextView) root.findViewById(R.id.count);
        return root;
    }

    @Override
    protected void onGetDataFinished(Integer result) {
        // Values of three or more characters get the smaller size: 100 becomes "+100%" at 40sp,
        // while 42 becomes "+42%" at 50sp.
        if (String.valueOf(result).length() > 2) {
            count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        } else {
            count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
        }

        count.setText("+" + result + "%");
    }

    @Override
    protected Integer getData() {
        try {
            return ContentManager.getInstance(getActivity()).getStatsVisitsEvolution(null);
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_DATA;
        }

        // The fallback 0 lies in the range isDataEmpty treats as empty.
        return new Integer(0);
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new SwitchTabEvent(5));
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
        // Accepts only 1 through 100; zero, negative values and anything above 100 count as empty.
        return (bean <= 0 || bean > 100);
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_visit_evolution;
    }

    @Override
    protected void onEmptyButtonClick() {

    }
}
