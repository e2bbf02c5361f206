/*
 * Lists a member's contacts page by page, ten at a time, from ContentManager, using the userBean
 * and page fields it inherits. getData turns each failure into a result type and an empty-list
 * message. onGetDataFinished then rewrites the empty view prepared in onActivityCreated for the
 * hidden-contacts and no-data cases. While registered on the event bus, it copies add-contact
 * state changes from AddContactButtonChangeEvent into the matching row, so the list follows
 * changes made elsewhere.
 */
package com.elrelio.shared.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.ContactsAdapterAddContactButton;
import com.elrelio.shared.adapter.tablet.ContactsAdapterAddContactButtonTabletAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.AddContactButtonChangeEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ContactsListHiddenException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.view.AddContactButton;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.ContactMenuFactory;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class ContactsListFragment extends BaseListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The empty view is built once here and reused by onGetDataFinished, which changes its
        // text and button; its add button is tied to the member whose contacts are listed.
        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_member_contacts, null, false);
        AddContactButton addContactButton = (AddContactButton) emptyResultNoDataView.findViewById(R.id.add_to_contacts_Button);
        addContactButton.setTag(userBean);
        addContactButton.refreshState(userBean);
        // Once the viewer adds this member, the hosting activity closes; a listener context that
        // is not an Activity closes nothing.
        addContactButton.setAddContactDonelistener(new AddContactButton.onAddContactDoneListener() {
            @Override
            public void onAddContactDone(Context context) {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration starts at resume, and the matching unregister waits until onDestroy, so
        // events still arrive while the fragment is paused.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // thrown when this fragment is not registered on the bus
        }
        super.onDestroy();
    }

    @Subscribe
    public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
        // Rows are matched by user id and only the first match is updated; a change for someone
        // not in the list does nothing.
        for (int i = 0; i < itemsList.size(); i++) {
            // On boucle sur la liste des résultats des contacts du membre courant
            UserBean contact = (UserBean) itemsList.get(i);

            if (contact.getId().equals(event.getUserBean().getId())) {
                // Si on trouve l'id d'où provient l'évènement alors on met à
                // jour son contenu dans la liste des contacts courante
                contact.setAddContactState(event.getUserBean().getAddContactState());
                // On applique les modifications à la liste
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void init() {
        // Turns on long presses, which use the menu built by initLongClickMenuFactory.
        isLongClickable = true;
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return new ContactMenuFactory((ActionBarActivity) getActivity(), getAnalyticsContext());
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        ContactsAdapterAddContactButton adapt;
        // Phones and tablets get different adapter classes over the same shared itemsList and row
        // layout; both are given this fragment's analytics context.
        if (!Utils.isTablet(context)) {
            adapt = new ContactsAdapterAddContactButton(getActivity(), R.layout.list_item_member_add_contact_button, itemsList);
        }
        else {
            adapt = new ContactsAdapterAddContactButtonTabletAdapter(getActivity(), R.layout.list_item_member_add_contact_button, itemsList);
        }
        adapt.setAnalyticsContext(getAnalyticsContext());
        return adapt;
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        Bundle params = new Bundle();
        // Each request asks for ten contacts of the page held in the inherited page field, with
        // only partial user details.
        params.putString("limit", String.valueOf(10));
        params.putString("page", String.valueOf(page));
        params.putString("user_detail", "partial");

        try {
            return ContentManager.getInstance(getActivity()).getContacts(userBean.getId(), params, null, null);
        } catch (NoMoreDataException e) {
            Log.w("ELRELIO", "No more data for contacts", context);
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            return e.getData();
        } catch (NoDataException e) {
            Log.w("ELRELIO", "No data for contacts", context);
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            emptyString = getEmptyResultString();
        } catch (ApiException e) {
            Log.e("ELRELIO", "getContacts " + e.getMessage(), context);
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
            emptyString = context.getString(R.string.error_connection_server);
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
            emptyString = disconnectedString;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
            emptyString = context.getString(R.string.error_no_connection);
        } catch (ContactsListHiddenException e) {
            // A hidden list leaves emptyString as it was; the text shown instead is chosen in
            // onGetDataFinished.
            hasMoreData = false;
            expectionType = ResultType.HIDDEN_CONTACTS;
        }

        return new ArrayList<UserBean>();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!Utils.isTablet(context)) {
            // Only phones open a profile from a tap; the row is found by the id cast to int.
            startProfileActivity((UserBean) itemsList.get((int) id));
        }
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        // Reads the expectionType left by the latest getData. For a hidden list, the add button is
        // removed and the message follows the member's gender: "M" and "F" get their own text,
        // while any other value or a missing member gets the neutral one. NO_DATA sets the plain
        // empty text, and every other type leaves the empty view unchanged.
        if (expectionType == ResultType.HIDDEN_CONTACTS) {
            ((AddContactButton) emptyResultNoDataView.findViewById(R.id.add_to_contacts_Button)).setVisibility(View.GONE);
            if ( userBean != null && userBean.getGender().equals("M")) {
                ((TextView) emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.error_contact_hidden_gender_m);
            }
            else if ( userBean != null && userBean.getGender().equals("F")) {
                ((TextView) emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.error_contact_hidden_gender_f);
            }
            else {
                ((TextView) emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.error_contact_hidden);
            }
        }
        else if (expectionType == ResultType.NO_DATA) {
            ((TextView) emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.empty_member_contact_list);
        }
    }

    @Override
    protected String getAnalyticsContext() {
        return "member_contacts_list";
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.result_empty_contact_contacts);
    }
}
