/*
 * Shows the contacts of the user held in userBean as a paged list, with a separate layout for when
 * the list is empty. getData asks ContentManager for one page and turns each failure into
 * expectionType, hasMoreData and emptyString. onGetDataFinished then reads expectionType to set
 * the text of that empty layout. While the fragment is registered on the bus (from onResume until
 * onDestroy), add-contact events update the matching row in place. Phones and tablets get
 * different adapters over the same itemsList, and only phones open a profile slider on tap.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.ContactsAdapterAddContactButton;
import com.elrelio.android.adapter.tablet.ContactsAdapterAddContactButtonTabletAdapter;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.android.util.ContactMenuFactory;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.AddContactButtonChangeEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ContactsListHiddenException;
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

public class ContactsListFragment extends BaseListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The empty-state layout is inflated with no parent and not attached, and it is stored in
        // emptyResultNoDataView so the list code can show it when no contacts are returned.
        this.emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_member_contacts, null, false);

        // The button in the empty layout is bound to userBean, the owner of the list, so an empty
        // list offers to add that user as a contact.
        AddContactButton addContactButton = (AddContactButton) emptyResultNoDataView.findViewById(R.id.add_to_contacts_Button);
        addContactButton.setTag(userBean);
        addContactButton.refreshState(userBean);
        // When the add finishes, the hosting screen is closed, but only if the callback's context
        // is an Activity. Any other context is ignored.
        addContactButton.setAddContactDonelistener(new AddContactButton.onAddContactDoneListener() {
            @Override public void onAddContactDone(Context context) {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are only delivered while the fragment is registered, so row updates made on other
        // screens arrive once it has resumed.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Otto's unregister throws IllegalArgumentException for an object that is not registered,
        // for example a fragment destroyed before it ever resumed. The exception is swallowed so
        // super.onDestroy still runs.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException ignored) {
        }
        super.onDestroy();
    }

    @Subscribe
    public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
        // This is a linear search by id that stops at the first match, so at most one row changes
        // and the adapter is notified once. If no id matches, nothing happens. Every item is cast
        // to UserBean.
        for(int i = 0; i < itemsList.size();i++){
            UserBean userBean = (UserBean)itemsList.get(i);
            if(userBean.getId().equals(event.getUserBean().getId())){
                userBean.setAddContactState(event.getUserBean().getAddContactState());
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void init() {
        // Turns on the long-press menu, whose actions come from the factory built in
        // initLongClickMenuFactory.
        this.isLongClickable = true;
    }

    @Override
    protected  IMenuFactory initLongClickMenuFactory() {
        // The host activity is cast to AppCompatActivity, so this fragment must live in one.
        return new ContactMenuFactory((AppCompatActivity) getActivity(), getAnalyticsContext());
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        ContactsAdapterAddContactButton adapt ;
        // Both adapters use the same row layout and wrap itemsList itself, so later changes to the
        // list show up after notifyDataSetChanged.
        if(!Utils.isTablet(context)) {
            adapt = new ContactsAdapterAddContactButton(getActivity(),
                R.layout.list_item_member_add_contact_button, itemsList);
        } else {
            adapt = new ContactsAdapterAddContactButtonTabletAdapter(getActivity(),
                R.layout.list_item_member_add_contact_button, itemsList);
        }
        adapt.setAnalyticsContext(getAnalyticsContext());
        return adapt;
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(BaseListFragment.RefreshMode mode) {
        // The request parameters are built from the current counters. For example, when this.page
        // is 3, page=3 is sent with the fixed LIMIT, and user_detail is always "partial".
        final Bundle params = new Bundle();
        params.putString("limit", String.valueOf(LIMIT));
        params.putString("page", String.valueOf(this.page));
        params.putString("user_detail", "partial");
        try {
            // With no userBean no request is made, and the method falls through to an empty list
            // without changing expectionType.
            if (userBean != null) {
                return ContentManager.getInstance(context).getContacts(userBean.getId(), params, null, null);
            }
        } catch (NoMoreDataException e) {
            VLog.w("ELRELIO","No more data for contacts");
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            return e.getData();
        } catch (NoDataException ex) {
            VLog.w("ELRELIO","No data for contacts");
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            emptyString = getEmptyResultString();
        } catch (ApiException exception) {
            VLog.e("ELRELIO","getContacts "+exception.getMessage());
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
            emptyString = context.getString(R.string.error_connection_server);
        } catch (UnauthorizedException exception) {
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
            emptyString = disconnectedString;
        } catch (NoInternetConnectionException exception) {
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
            emptyString = context.getString(R.string.error_no_connection);
        }catch (ContactsListHiddenException ex){
            hasMoreData = false;
            expectionType = ResultType.HIDDEN_CONTACTS;
        }
        // Reached after every caught failure except NO_MORE_DATA, and when userBean is null.
        return new ArrayList<>();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only phones react to taps. The whole itemsList, the id cast to int, the current page and
        // the owner's id are passed to the slider screen.
        if (!Utils.isTablet(context) && userBean != null) {
            LaunchScreens.profileSliderContactList(context, itemsList, (int) id, this.page,
                    userBean.getId(), getAnalyticsContext());
        }

    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        // expectionType is the value left by the latest getData. For hidden contacts the add
        // button is hidden and the message follows the owner's gender: "M", "F", or a neutral text
        // otherwise, including when userBean is null.
        if(expectionType == ResultType.HIDDEN_CONTACTS){
            AddContactButton addContactButton = (AddContactButton) emptyResultNoDataView.findViewById(R.id.add_to_contacts_Button);
            addContactButton.setVisibility(View.GONE);
            if(userBean!=null && userBean.getGender().equals("M")){
                ((TextView)emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.error_contact_hidden_gender_m);
            }else if(userBean!=null && userBean.getGender().equals("F")){
                ((TextView)emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.error_contact_hidden_gender_f);
            }else{
                ((TextView)emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.error_contact_hidden);
            }
        }else if(expectionType == ResultType.NO_DATA){
            ((TextView)emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.empty_member_contact_list);
        }
    }

    @Override
    protected String getAnalyticsContext() {
        return "member_contacts_list";
    }

    @Override
    protected String getEmptyResultString() {
        // getData uses this text as emptyString when the server reports no contacts.
        return context.getString(R.string.result_empty_contact_contacts);
    }

}
