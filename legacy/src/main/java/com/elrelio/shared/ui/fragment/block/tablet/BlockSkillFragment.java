/*
 * Shows how many skill suggestions exist for the current user and lets the user open the skills
 * tabs. getData asks the content manager for all suggested skills and returns only their count. On
 * failure it falls back to 0 or to the size of the partial data, keeping the failure kind in
 * expectionType. onGetDataFinished writes a singular or plural title for positive counts. Both the
 * action button and the empty view's button lead to startSkillsTabFragment, which uses the count
 * to choose its second argument.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.SkillsTabFragment;
import com.elrelio.shared.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.ResultType;

public class BlockSkillFragment extends BaseDashboardBlockFragment<Integer> {

    private TextView title;
    private Button button;

    @Override
    protected void init(final Bundle savedInstanceState) {
        // The button field is only assigned in onCreateView, so this wiring depends on the view
        // having been created first.
        button.setOnClickListener(getBlockActionListener());
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_block_skill, null);
        title = (TextView) view.findViewById(R.id.title);
        button = (Button) view.findViewById(R.id.action_button);
        return view;
    }

    @Override
    protected void onGetDataFinished(final Integer result) {
        // A count of 0 leaves the title untouched; 1 uses the singular format, and any larger
        // value, such as 4, uses the plural format with the count inserted from bean.
        if (result > 0) {
            if (result == 1) {
                title.setText(String.format(context.getString(R.string.dashboard_skills_suggestions_single), bean));
            } else {
                title.setText(String.format(context.getString(R.string.dashboard_skills_suggestions), bean));
            }
        }
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while isLoading is set, so the slide is not opened before the
                // count is known.
                if (!isLoading) {
                    startSkillsTabFragment();
                }
            }
        };
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    protected boolean isDataEmpty(final Integer bean) {
        return bean == 0;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_skill_suggestion;
    }

    @Override
    protected Integer getData() {
        final Bundle params = new Bundle();
        // Only the number of items is used, so every suggestion is requested and no user detail is
        // asked for.
        params.putString("limit", "all");
        params.putString("user_detail", "none");
        try {
            return ContentManager.getInstance(context).getSuggestedSkills(SettingsManager.getInstance(context).getMeTokenId(), params, true).size();
        } catch (final ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (final UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (final NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (final NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            // On NoMoreDataException the size of the items it carries is returned as the count.
            return e.getData().size();
        } catch (final NoDataException e) {
            expectionType = ResultType.NO_DATA;
        }

        // Other failures report zero, which isDataEmpty treats as empty.
        return 0;
    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected void onEmptyButtonClick() {
        startSkillsTabFragment();
    }

    private void startSkillsTabFragment() {
        // The second argument is 1 when there is at least one suggestion and 0 otherwise.
        new BaseContainerSlidingFragment<>(
                SkillsTabFragment.newInstance(ContentManager.getInstance(context).getLocalMe(),
                        bean > 0 ? 1 : 0,
                        true,
                        null)
        ).addSlide(getActivity());
    }
}
