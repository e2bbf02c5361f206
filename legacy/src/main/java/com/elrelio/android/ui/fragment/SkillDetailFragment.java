/*
 * Shows, as a list, the people who recommended one skill. `init` reads the `SkillBean` from the
 * activity intent, or else from the fragment arguments, builds the empty-state view and fills
 * `itemsList` with the recommenders the bean already holds. `getData` then fetches recommenders
 * page by page through `ContentManager`, turning each failure into a result type and an empty
 * message for the base class. From `onResume` until `onDestroy` the fragment is registered on the
 * Otto bus, so a `SkillConfirmedEvent` puts the local user at the top of the list.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.ContactsAdapterAddContactButton;
import com.elrelio.android.adapter.tablet.ContactsAdapterAddContactButtonTabletAdapter;
import com.elrelio.android.event.SkillConfirmedEvent;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class SkillDetailFragment extends BaseListFragment {

    /**
     * Set in `init`; `initItemList` and `getData` both read it without a null check, so one of the
     * two sources must supply it.
     */
    private SkillBean skillBean;
    private ContactsAdapterAddContactButton adap;

    @Override
    public void onResume() {
        super.onResume();
        // Unregistering happens only in `onDestroy`, so events keep arriving while the fragment is
        // paused.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Otto's `unregister` throws `IllegalArgumentException` for an object it does not hold,
        // for example when `onResume` never ran; that case is ignored so `super.onDestroy()` still
        // runs.
        try{
            BusProvider.getInstance().unregister(this);
        }catch(IllegalArgumentException iae){

        }
        super.onDestroy();
    }

    @Subscribe
    public void onSkillConfirmed(SkillConfirmedEvent event) {
        confirmSkill(event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, cast to int, indexes `itemsList`, and every element is cast to `UserBean`,
        // so the list must hold only users.
        startProfileActivity((UserBean) itemsList.get((int) id));
    }

    @Override
    protected void init() {
        isLongClickable = false;
        // The intent extra takes precedence; the arguments are read only when the intent has no
        // `extra_skill_bean`.
        skillBean = getActivity().getIntent().getParcelableExtra("extra_skill_bean");
        if(skillBean==null)
            skillBean = getArguments().getParcelable("extra_skill_bean");

        // The empty view is built here, before any data arrives, so `confirmSkill` can hide it
        // later.
        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key, null, false);
        ((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_skills);
        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(getEmptyResultString());

        initItemList();
    }
    
    private void initItemList(){
    	// With no recommenders, `itemsList` is left as the base class set it; otherwise it becomes
    	// a new list seeded with the bean's recommenders.
    	if(!skillBean.getRecommenders().isEmpty()){
    		itemsList = new ArrayList<BaseBean>();
    		itemsList.addAll(skillBean.getRecommenders());
    	}
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return null;
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
    	// Phones and tablets get different adapter classes, but both share the same row layout and
    	// the same `itemsList`.
    	if(!Utils.isTablet(context))
    		adap = new ContactsAdapterAddContactButton(context, R.layout.list_item_member_add_contact_button, itemsList);
    	else
    		adap = new ContactsAdapterAddContactButtonTabletAdapter(context, R.layout.list_item_member_add_contact_button, itemsList);
        return adap;
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
    	
        // `LIMIT` and `page` come from the base class, which moves `page` as more rows are
        // requested.
        final Bundle params = new Bundle();
        params.putString("limit", String.valueOf(LIMIT));
        params.putString("page", String.valueOf(page));
        params.putString("user_detail", "partial");

        try {

                return ContentManager.getInstance(context).getSkillRecommenders(skillBean.getSkillId(), params);

        } catch (NoMoreDataException nmde) {
            VLog.w("ELRELIO", "No more data for getSkills");
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            // `NoMoreDataException` still carries the last, partial page; it is returned so those
            // rows are shown even though paging stops.
            return (ArrayList<BaseBean>) nmde.getData();
        } catch (NoDataException nde) {
            VLog.w("ELRELIO", "No data for getSkills");
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            emptyString = getEmptyResultString();
        } catch (ApiException ae) {
            VLog.e("ELRELIO", "getSkills " + ae.getMessage());
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
            emptyString = context.getString(R.string.error_connection_server);
        } catch (UnauthorizedException ue) {
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
            emptyString = disconnectedString;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
            emptyString = context.getString(R.string.error_no_connection);
        }

        // Reached after every caught case except no-more-data; the empty list, together with the
        // `expectionType` and `emptyString` just set, lets the base class show the matching empty
        // message.
        return new ArrayList<BaseBean>();
    }

    
    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        
    }

    
    @Override
	protected String getEmptyResultString() {
        return context.getString(R.string.skill_list_confirm_dec_no);   
    }
    
    @Override
    protected String getAnalyticsContext() {
        return null;
    }
    
    
    /**
     * Any event that carries a skill puts the local user at index 0; the event's skill is not
     * compared with `skillBean`.
     */
    private void confirmSkill(SkillConfirmedEvent event) {
        if(event.getSkillBean() != null){
        	itemsList.add(0, ContentManager.getInstance(context).getLocalMe());
        	// The list holds a row now: the empty view that filled the pane goes.
        	emptyResultNoDataView.setVisibility(View.GONE);
	        // `adapter` is the base-class field; notifying it redraws the list with the new first
	        // row.
	        adapter.notifyDataSetChanged();
        }
    }

}
