/*
 * Extends the add-contact adapter for pending contact requests by adding an ignore button beside
 * the add button. The parent's getView binds the add button first. This class then finds the
 * ignore button once per holder, configures it with the user, ignore flag, analytics context and
 * adapter, and links the two buttons to each other. A request waiting for confirmation puts the
 * ignore button in TO_IGNORE; any other state is passed through unchanged.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elrelio.android.R;
import com.elrelio.android.ui.view.ActionButtonPendingRequest;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.core.bean.AddContactState;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;

import java.util.ArrayList;

public class ContactsAdapterPendingRequestList extends ContactsAdapterAddContactButton {

    public ContactsAdapterPendingRequestList(Context context, int resource, ArrayList<BaseBean> objects) {
        super(context, resource, objects);

    }

    public ContactsAdapterPendingRequestList(Context context,
                                             int resource,
                                             ArrayList<BaseBean> objects,
                                             ListView listview) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // The cast relies on getHolder below creating ContactRowViewHolderPendingList for every
        // row.
        ContactRowViewHolderPendingList h = (ContactRowViewHolderPendingList) v.getTag(R.id.tag_convertView);

        if (h.ignoreContact == null) {
            h.ignoreContact = (ActionButtonPendingRequest) v.findViewById(R.id.ignore_contacts_Button);
        }

        final UserBean element = (UserBean) getItem(position);
        setIgnoreContactButton(element, h.ignoreContact, h.addToContacts);

        return v;
    }

    @Override
    protected ContactRowViewHolder getHolder() {
        return new ContactRowViewHolderPendingList();
    }

    protected void setIgnoreContactButton(final UserBean user,
                                          ActionButtonPendingRequest ignoreContact,
                                          AddContactButton addToContacts) {
        if (ignoreContact != null) {
            ignoreContact.setTag(user);
            ignoreContact.setIgnoreBtn(true);
            // Sets the analytics context on ignoreContact.
            ignoreContact.setAnalyticsContext(this.analyticsContext);
            ignoreContact.setContactsAdapter(this);

            // For example, a user in TO_CONFIRM gets an ignore button in TO_IGNORE, while a user
            // already in another state shows that same state.
            if (user.getAddContactState() == AddContactState.TO_CONFIRM) {
                ignoreContact.refreshState(AddContactState.TO_IGNORE);
            } else {
                ignoreContact.refreshState(user.getAddContactState());
            }

            // The buttons are linked both ways, which requires the add button to be an
            // ActionButtonPendingRequest, or the cast on the next line throws ClassCastException.
            ignoreContact.setRelatedButton(addToContacts);
            ((ActionButtonPendingRequest) addToContacts).setRelatedButton(ignoreContact);
        }
    }

    /**
     * Extends the parent's holder so that one holder carries both the add and the ignore buttons.
     */
    public class ContactRowViewHolderPendingList extends _ContactRowViewHolder {
        ActionButtonPendingRequest ignoreContact;

        protected ContactRowViewHolderPendingList() {
            super();
        }
    }
}
