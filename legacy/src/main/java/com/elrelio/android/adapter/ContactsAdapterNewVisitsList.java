/*
 * Binds rows for a list of visits. The base adapter builds the row and holder, and this class then
 * finds the add-contact button, visit date and mutual-contact label once per holder and fills them
 * from the VisitBean. What is shown depends on distance, then the mutual-contact count, then the
 * recruiter flag. They are applied in that order, so the recruiter check has the last word. Every
 * item must be a VisitBean, and the layout must contain the date and mutual-contact views.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.VisitBean;
import com.elrelio.core.util.common.DateUtils;

import java.util.ArrayList;

public class ContactsAdapterNewVisitsList extends BaseContactsAdapter {

    private String analyticsContext;

    public ContactsAdapterNewVisitsList(Context context, int resource, ArrayList<BaseBean> objects) {
        super(context, resource, objects);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        VisitBean element = (VisitBean) getItem(position);
        _ContactRowViewHolder h = (_ContactRowViewHolder) v.getTag(R.id.tag_convertView);

        // A null button marks a holder that has not been filled yet, so the lookups run once per
        // holder.
        if (h.addToContacts == null) {
            h.addToContacts = (AddContactButton) v.findViewById(R.id.add_to_contacts_Button);
            h.visitDate = (TextView) v.findViewById(R.id.update_time);
            h.mutualContact = (TextView) v.findViewById(R.id.mutual_contact);
        }
        if (h.addToContacts != null) {
            h.addToContacts.setTag(element);
            h.addToContacts.setAnalyticsContext(this.analyticsContext);
            h.addToContacts.setContactsAdapter(this);
            h.addToContacts.refreshState(element);
        }

        h.visitDate.setText(DateUtils.getInstance().formatDate(context, element.getLastUpdate()));
        // The label is reset to visible first because a recycled row may have hidden it.
        h.mutualContact.setVisibility(View.VISIBLE);

        if (element.getDistance() == 1) {
            h.addToContacts.setVisibility(View.GONE);
            // Distance 1 means the user is already a contact, so the button is hidden and the
            // label shows that fact instead.
            h.mutualContact.setText(R.string.profile_already_my_contact);
        } else {
            h.addToContacts.setVisibility(View.VISIBLE);

            if (element.getMutualContacts() == 0) { // no mutual contacts
                h.mutualContact.setVisibility(View.GONE);

            } else { // has mutual contacts
                if (element.getMutualContacts() == 1) {
                    // The singular or plural string is chosen by count; for example, 1 uses
                    // one_common_contact and 3 uses profile_header_mutual formatted with 3.
                    h.mutualContact.setText(String.format(context.getString(R.string.one_common_contact), element.getMutualContacts()));
                } else {
                    h.mutualContact.setText(String.format(context.getString(R.string.profile_header_mutual), element.getMutualContacts()));
                }
            }
        }
        // Because this runs last, it hides both views whatever the distance branch set.
        if (element.isRecruiter()) { // user is a recruiter
            h.addToContacts.setVisibility(View.GONE);
            h.mutualContact.setVisibility(View.GONE);
        }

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
     * This private holder is separate from the parent adapter's holder class of the same name.
     */
    private static class _ContactRowViewHolder extends ContactRowViewHolder {
        AddContactButton addToContacts;
        TextView visitDate;
        TextView mutualContact;

    }
}
