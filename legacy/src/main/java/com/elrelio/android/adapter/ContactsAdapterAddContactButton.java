package com.elrelio.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.android.R;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;

import java.util.ArrayList;

public class ContactsAdapterAddContactButton extends BaseContactsAdapter {

    protected String analyticsContext;

    public ContactsAdapterAddContactButton(Context context, int resource, ArrayList<BaseBean> objects) {
        super(context, resource, objects);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // The base adapter stores the holder under tag_convertView; its type comes from getHolder,
        // so subclasses must return a matching holder subclass.
        _ContactRowViewHolder h = (_ContactRowViewHolder) v.getTag(R.id.tag_convertView);

        // These views are looked up once per recycled row, on the first bind after the base
        // adapter created the holder.
        if (h.addToContacts == null) {
            h.addToContacts = (AddContactButton) v.findViewById(R.id.add_to_contacts_Button);
            h.alreadyInContactLayout = v.findViewById(R.id.already_in_contact);
        }

        final UserBean element = (UserBean) getItem(position);
        setAddContactButton(element, h.addToContacts, h.alreadyInContactLayout);

        return v;
    }

    @Override
    protected ContactRowViewHolder getHolder() {
        return new _ContactRowViewHolder();
    }

    public void setAnalyticsContext(String analyticsContext) {
        this.analyticsContext = analyticsContext;
    }

    /**
     * Set the button addContact to a user. Used in the method getView of the adapter to change the
     * state of the button
     *
     * @param user       the user bean
     * @param button     the button to modify
     * @param alrContact view shown when the user is already a contact, hidden otherwise
     */
    protected void setAddContactButton(final UserBean user, AddContactButton button, View alrContact) {
        // Hide the button when distance is 1, we are already a contact
        if (user.getDistance() > 1) {
            if (alrContact != null) {
                alrContact.setVisibility(View.GONE);
            }
            button.setVisibility(View.VISIBLE);
            button.setTag(user);
            button.setAnalyticsContext(this.analyticsContext);
            // The button keeps a reference to this adapter so it can act on the list after a state
            // change.
            button.setContactsAdapter(this);

            button.refreshState(user);

        } else if (user.getDistance() == 0) { // ME
            if (alrContact != null) {
                alrContact.setVisibility(View.GONE);
            }
            button.setVisibility(View.GONE);
        }
        // user is a contact, show the 'already a contact' view
        else {
            if (alrContact != null) {
                alrContact.setVisibility(View.VISIBLE);
            }
            button.setVisibility(View.GONE);
        }
    }

    public class _ContactRowViewHolder extends ContactRowViewHolder {
        AddContactButton addToContacts;
        View alreadyInContactLayout;

        protected _ContactRowViewHolder() {
        }
    }
}
