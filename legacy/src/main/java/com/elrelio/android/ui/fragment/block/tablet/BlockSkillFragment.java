/*
 * Shows how many skills are suggested for the current user in a dashboard block. getData asks
 * ContentManager for all suggested skills with the user's token id and returns only their count,
 * which becomes bean. onGetDataFinished writes that count into the title with a singular or plural
 * format. A count of zero is empty: enableModule is called, and the empty view's button, like a
 * block click, opens the skills tab. The count survives recreation as an int under TAG_BLOCK_BEAN.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.SkillsTabFragment;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;

public class BlockSkillFragment extends BaseDashboardBlockFragment<Integer> {

	/**
	 * Bound in onCreateView, this is the only view the block updates.
	 */
	private TextView title;

	@Override
	protected View onCreateView(LayoutInflater mInflater, Bundle savedInstanceState) {
		View layout = mInflater.inflate(R.layout.fragment_block_skill, null);
		title = (TextView)layout.findViewById(R.id.title);
		return layout;
	}

	@Override
	protected void onGetDataFinished(Integer result) {
		// For zero the title keeps its inflated text, while a result of 3 formats 3 into the
		// plural string.
		if(result > 0) {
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
				// Clicks are ignored until loading ends, so bean holds the finished count when the
				// tab opens.
				if(!isLoading) {
					startSkillsTabFragment();
				}
			}
		};
	}

	@Override
	protected void onGetDataFailed() {
		// Do nothing here
	}

	@Override
	protected boolean isDataEmpty(Integer bean) {
		return bean == 0;
	}

	@Override
	protected int getEmptyViewRes() {
		return R.layout.item_block_empty_skill_suggestion;
	}

	@Override
	protected Integer getData() {
		Bundle params = new Bundle();
		// All suggestions are requested because only their number is used, and no user detail is
		// needed.
		params.putString("limit", "all");
		params.putString("user_detail", "none");
		try {
			return ContentManager.getInstance(context).getSuggestedSkills(
					SettingsManager.getInstance(context).getMeTokenId(), params, true).size();
		} catch (ApiException e) {
			expectionType = ResultType.API_ERROR;
		} catch (UnauthorizedException e) {
			expectionType = ResultType.UNAUTHORIZED;
		} catch (NoInternetConnectionException e) {
			expectionType = ResultType.NO_INTERNET;
		} catch (NoMoreDataException e) {
			expectionType = ResultType.NO_MORE_DATA;
			// The partial data carried by NoMoreDataException is still counted, while other
			// failures record expectionType and fall through to 0, which isDataEmpty reports as
			// empty.
			return e.getData().size();
		} catch (NoDataException e) {
			expectionType = ResultType.NO_DATA;
		}
		return 0;
	}

	@Override
	protected void onGetDataEmpty() {
		enableModule();
	}

	@Override
	protected void onEmptyButtonClick() {
		startSkillsTabFragment();
	}

	private void startSkillsTabFragment() {
		// The second argument is 1 when there are suggestions and 0 otherwise, so a bean of 4
		// passes 1.
		new BaseContainerSlidingFragment<>(SkillsTabFragment.newInstance(
				ContentManager.getInstance(context).getLocalMe(), bean > 0 ? 1 : 0, true, null))
				.addSlide(getActivity());
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// Restore the bean saved in onSaveInstanceState
		if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
			// containsKey is checked first because getInt returns 0 for a missing key.
			bean = savedInstanceState.getInt(TAG_BLOCK_BEAN);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Unboxing a null bean into putInt would throw, so an unknown count is not saved.
		if (bean != null) {
			outState.putInt(TAG_BLOCK_BEAN, bean);
		}

		super.onSaveInstanceState(outState);
	}
}
