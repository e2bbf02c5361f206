/*
 * Dashboard block that picks, at random, one company or school from the stored profile and shows
 * how many users match it. getData calls getSearchContactParams, which reads the profile lists,
 * sets type and keyword and builds a one-result search; only the total count from the response is
 * used. onGetDataFinished shows that count with a singular or plural description and sets
 * apiResponded, which lets the click listener open a search for the same keyword. A
 * ProfileUpdatedEvent, received between onResume and onDestroy, restarts the request so a fresh
 * keyword is drawn.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.bean.FindContactMenuBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.DBManager;
import com.elrelio.shared.event.ProfileUpdatedEvent;
import com.elrelio.shared.event.SwitchTabEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.AddFragment;
import com.elrelio.shared.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.shared.ui.phone.SearchListActivity;
import com.elrelio.shared.ui.tablet.SearchListTabletFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;
import java.util.Random;

public class BlockFindContactsFragment extends BaseDashboardBlockFragment<Integer> {

	/**
	 * These values are also passed as the literals 1 and 2 to FindContactMenuBean in the click
	 * listener.
	 */
	private static final int TYPE_CAREER = 1;
	private static final int TYPE_EDUCATION = 2;
	
	private TextView count;
	private TextView description;
	
	private String keyword;
	
	private ArrayList<String> tmpCompany, tmpEducation;
	
	/**
	 * -1 until getSearchContactParams picks a company or school.
	 */
	private int type = -1;
	/**
	 * Set after the first result and not reset, so clicks work from then on.
	 */
	private boolean apiResponded = false;

    @Override
    public void onResume(){
        super.onResume();

        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy(){
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e){}

        super.onDestroy();
    }

    @Subscribe
    public void onUpdateProfile(ProfileUpdatedEvent event){
        // Each getData call draws a keyword again from the current profile, so the restart
        // reflects the update.
        startRequestAtStart();
    }

    @Override
	protected View onCreateView(LayoutInflater inflater,
								Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_block_find_contacts, null);
		count = (TextView) root.findViewById(R.id.count);
		description = (TextView) root.findViewById(R.id.description);
		return root;
	}

	@Override
	protected void onGetDataFinished(Integer result) {
		count.setText(result + "");
		
		if (type == TYPE_CAREER){
			// Unboxes result. A count of exactly 1 takes the singular string, and any other count
			// takes the plural one, with keyword filled in.
			if (result == 1) {
				description.setText(String.format(context.getString(R.string.dashboard_previous_coworkers_title_one), keyword));
			} else {
				description.setText(String.format(context.getString(R.string.dashboard_previous_coworkers_title), keyword));
			}
		} else if (type == TYPE_EDUCATION) {
			if (result == 1) {
				description.setText(String.format(context.getString(R.string.dashboard_previous_classmates_title_one), keyword));
			} else {
				description.setText(String.format(context.getString(R.string.dashboard_previous_classmates_title), keyword));
			}
		}
		
		apiResponded = true;
	}

	@Override
	protected Integer getData() {
		try {
			Bundle params = getSearchContactParams();
			
			if (params != null){
				// Only getTotalCount is read, which is why the search asks for one result.
				return ContentManager.getInstance(getActivity()).getUserSearch(params, null, false).getTotalCount();
			}
		} catch (ApiException e){
			expectionType = ResultType.API_ERROR;
		} catch (NoInternetConnectionException e) {
			expectionType = ResultType.NO_INTERNET;
		} catch (NoMoreDataException e) {
			expectionType = ResultType.NO_MORE_DATA;
			// The count carried by the exception is used; only its first element is read.
			return e.getCount()[0];
		} catch (UnauthorizedException e) {
			expectionType = ResultType.UNAUTHORIZED;
		} catch (NoDataException e) {
			expectionType = ResultType.NO_DATA;
		}
		// A zero count counts as empty under isDataEmpty, as do the failure branches and a profile
		// with no company or school.
		return new Integer(0);
	}

	@Override
	protected View.OnClickListener getBlockActionListener() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Does nothing until a count has arrived and while the empty view is showing.
				if (apiResponded && emptyView.getVisibility() != View.VISIBLE) {
					/**
                     * Open the contact search for the chosen company or school
                     */
	                if (Utils.isTablet(context)) {
                        FindContactMenuBean findContactMenuBean;

                        if (type == TYPE_CAREER) {
                            findContactMenuBean = new FindContactMenuBean(keyword, 1, tmpCompany);
                        } else {
                            findContactMenuBean = new FindContactMenuBean(keyword, 2, tmpEducation);
                        }

                        // On tablets, portrait opens the search list slide, while landscape opens
                        // AddFragment with the same menu bean.
                        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                            new BaseContainerSlidingFragment<SearchListTabletFragment>
                                    (SearchListTabletFragment.newInstance(findContactMenuBean)).addSlide(getActivity());
                        } else {
                            new BaseContainerSlidingFragment<AddFragment>
                                    (AddFragment.newInstance(2, findContactMenuBean)).addSlide(getActivity());
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), SearchListActivity.class);
                        intent.setAction(Intent.ACTION_SEARCH);

                        // Phones pass the keyword as a company extra for career and as a school
                        // extra otherwise.
                        if (type == TYPE_CAREER) {
                            intent.putExtra("extra_company", keyword);
                        } else {
                            intent.putExtra("extra_school", keyword);
                        }
                        startActivity(intent);
                    }
				}
			}
		};
	}

	@Override
	protected void onGetDataFailed() {
		
	}

	@Override
	protected boolean isDataEmpty(Integer result) {
		// Zero or negative counts show the empty layout.
		return result <= 0;
	}

	@Override
	protected int getEmptyViewRes() {
		return R.layout.item_block_empty_find_contacts;
	}

	@Override
	protected void init(Bundle savedInstanceState) {

	}
	
	/**
	 * Both profile lists are read again on every call and kept in tmpCompany and tmpEducation for
	 * the click listener.
	 */
	private Bundle getSearchContactParams(){
		Bundle params = new Bundle();
		params.putString("user_detail", "partial");
		params.putString("limit", String.valueOf(1));
		params.putString("page", String.valueOf(1));
		
		tmpCompany = DBManager.getInstance(context).getProfileCareerCompany();
		tmpEducation = DBManager.getInstance(context).getProfileEducation();
		
		// With no companies and no schools there is nothing to search, so null is returned and
		// getData returns 0.
		if (tmpCompany.size() + tmpEducation.size() == 0)
			params = null;
		else {
            // Draws one index over both lists together, so each entry is equally likely. Example:
            // 2 companies and 3 schools give nextInt(5); index 1 picks the second company, and
            // index 3 picks school 3-2 = 1.
            int index = new Random().nextInt(tmpCompany.size() + tmpEducation.size());

            if (index < tmpCompany.size()) {
                type = TYPE_CAREER;
                keyword = tmpCompany.get(index);
                params.putString("company", keyword);
            } else {
                type = TYPE_EDUCATION;
                keyword = tmpEducation.get(index - tmpCompany.size());
                params.putString("school", keyword);
            }
        }
		return params;
	}

	
	@Override
	protected void onEmptyButtonClick() {

        // The empty state's button only posts a SwitchTabEvent with the argument 3 on the bus.
        BusProvider.getInstance().post(new SwitchTabEvent(3));
	}

	@Override
	protected void onGetDataEmpty() {
		
	}
}
