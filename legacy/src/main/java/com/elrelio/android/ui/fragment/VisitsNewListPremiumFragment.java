/*
 * Pull-to-refresh list of members who visited the profile, with a header of visit counts. The
 * shared visitsBean holds both the visitors and the counts. It can come from saved state or from
 * the fragment arguments, and it is replaced by each sendRequest or updateAfterNoMoreData.
 * onGetDataFinished pushes it into the header, and onSaveInstanceState stores it. While registered
 * on the bus, add-contact changes update the matching rows. The empty view's button opens the
 * member's profile editor.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.ContactsAdapterNewVisitsList;
import com.elrelio.android.ui.phone.ProfileEditActivity;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.ui.view.VisitStatsHeaderView;
import com.elrelio.android.util.ContactMenuFactory;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.VisitsBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.AddContactButtonChangeEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class VisitsNewListPremiumFragment extends BasePullToRefreshListFragment implements View.OnClickListener
{
	private VisitsBean visitsBean;
	
	public static VisitsNewListPremiumFragment newInstance(final String prevContext)
	{
		VisitsNewListPremiumFragment f = new VisitsNewListPremiumFragment();
		Bundle args = new Bundle();
		args.putString("extra_context", prevContext);
		f.setArguments(args);
		return f;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Saved state and the arguments share the same key; a stored value of another type is
        // ignored by catching ClassCastException.
        if (savedInstanceState != null && savedInstanceState.containsKey("extra_visits_ean"))
        {
                try
                {
                    visitsBean = savedInstanceState.getParcelable("extra_visits_ean");
                }
                catch (ClassCastException exception)
                {
                     //Do nothing
                }
        }

        super.onActivityCreated(savedInstanceState);

        String analyticsPrevContext = null;
        if (getArguments() != null)
        {
            analyticsPrevContext =  getArguments().getString("extra_context");
        }

        Bundle bundle = new Bundle();
        // The page event carries a fixed "screen" value in addition to the page and previous
        // contexts.
        bundle.putString("screen", "new_3.2");

        EventLoggerElrelio.onPageEvent(context, getAnalyticsContext(), analyticsPrevContext, bundle);
    }

    @Override
	protected IMenuFactory initLongClickMenuFactory()
	{
		return new ContactMenuFactory((AppCompatActivity) getActivity(), getAnalyticsContext());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
	    super.onConfigurationChanged(newConfig);
	}

    @Override
    public void onResume()
    {
        super.onResume();
        BusProvider.getInstance().register(this);
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_visit_list));
        ActionBarManager.getInstance(context).updateMenuNotification(getActivity());
    }

    @Override
    public void onDestroy()
    {
        try{ BusProvider.getInstance().unregister(this); } catch(IllegalArgumentException e){}
        super.onDestroy();
    }

    @Subscribe
    public void onAddContactButtonChange(AddContactButtonChangeEvent event)
    {
        // Every item must be a UserBean; the inherited userBean field is reused as the loop
        // variable, and each row with the event's id gets the new add-contact state.
        for (int i = 0; i < itemsList.size(); i++)
        {
            userBean= (UserBean)itemsList.get(i);
            if(userBean.getId()
                            .equals(event.getUserBean().getId()))
            {
                userBean.setAddContactState(event.getUserBean().getAddContactState());
            }
        }
        adapter.notifyDataSetChanged();
    }

	@Override
	protected void init()
	{
		VLog.d("ELRELIO", "VisitListFragment.init()");
        // Long clicks open the menu built by initLongClickMenuFactory.
        pullToRefresh = true;
        isLongClickable = true;

		// empty list view
		emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key_btn, null, false);
		((ImageView)emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_view);
		((TextView)emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(R.string.error_visits_no_visits);
		((Button)emptyResultNoDataView.findViewById(R.id.featureButton)).setText(R.string.error_visits_no_visits_detail);
		((Button)emptyResultNoDataView.findViewById(R.id.featureButton)).setOnClickListener(this);

		// The header shows counts from visitsBean once onGetDataFinished hands it over.
		this.headerView = new VisitStatsHeaderView(context);

        if (getArguments() != null)
        {
            // A bean passed in the arguments fills the list and header at once, without a request.
            if(getArguments().containsKey("extra_visits_ean"))
                {
                visitsBean = getArguments().getParcelable("extra_visits_ean");
                if (visitsBean != null)
                {
                    itemsList = (ArrayList<BaseBean>) visitsBean.getVisits();
                    onGetDataFinished(itemsList);
                }
            }
        }
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter()
	{
		ContactsAdapterNewVisitsList visitsAdapter = new ContactsAdapterNewVisitsList(getActivity(), R.layout.list_item_member_new_visit, itemsList);
		visitsAdapter.setAnalyticsContext(getAnalyticsContext());
		return visitsAdapter;
	}

	@Override
	protected void onGetDataFinished(final ArrayList<? extends BaseBean> result)
	{
		// A null bean leaves the header as it was.
		if(visitsBean != null)
		{
			((VisitStatsHeaderView)headerView).setData(visitsBean);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
        // Tablets open just the tapped profile, while phones open a slider over the whole list at
        // index id, with the current page passed along.
        if (Utils.isTablet(context))
        {
            startProfileActivity((UserBean) itemsList.get((int) id));
        }
        else
        {
            LaunchScreens.profileSliderVisits(context, itemsList, (int)id, page, getAnalyticsContext());
        }
	}

	@Override
	protected String getAnalyticsContext()
	{
		return "visits_list";
	}

	@Override
	protected ArrayList<? extends BaseBean> sendRequest(Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException
	{
		// Extra parameters for querying
		params.putString("resetCounter", "true");

		// request data
		visitsBean = ContentManager.getInstance(getActivity()).getVisits(params);
		// The whole bean is kept, not just the visitor list, so onGetDataFinished can show its
		// counts; resetCounter is sent as true with every request.
		return visitsBean.getVisits();
	}

	@Override
	protected ArrayList<? extends BaseBean> updateAfterNoMoreData(NoMoreDataException e)
	{
		VLog.w("ELRELIO", "No more data for visits");

		visitsBean = new VisitsBean();
		// The count array must have exactly three entries: total, since last call and evolution,
		// in that order. For example, counts {120, 5, 3} give a total of 120, 5 since the last
		// call and an evolution of 3. Any other length leaves the new bean's defaults.
		if(e.getCount().length == 3)
		{
			visitsBean.setTotalCount(e.getCount()[0]);
			visitsBean.setCountSinceLastCall(e.getCount()[1]);
			visitsBean.setEvolution(e.getCount()[2]);
		}
		return e.getData();
	}

	@Override
	protected String getEmptyResultString()
	{
		return context.getString(R.string.result_empty_visits);
	}

	@Override
	public void onClick(View v)
	{
				// This listener is only attached to the empty view's button, so it always opens
				// the local member's profile editor: as a slide on tablets and as an activity on
				// phones.
				if (Utils.isTablet(context))
                {
                    final BaseContainerSlidingFragment fragment = new BaseContainerSlidingFragment(ProfileEditFragment.newInstance(ContentManager.getInstance(context).getLocalMe()));
                    fragment.addSlide(getActivity());
                }
                else
                {
                    final Intent ite = new Intent(getActivity(), ProfileEditActivity.class);
                    ite.putExtra("extra_user_bean", ContentManager.getInstance(getActivity()).getLocalMe());
                    startActivity(ite);
                }

	}

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // This is stored under the key onActivityCreated reads back.
        outState.putParcelable("extra_visits_ean", visitsBean);
        super.onSaveInstanceState(outState);
    }
}
