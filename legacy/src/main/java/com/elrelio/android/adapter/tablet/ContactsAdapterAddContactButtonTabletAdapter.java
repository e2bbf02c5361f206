/*
 * Tablet contact list whose rows carry an add-to-contacts button: one contact per row in portrait,
 * two side by side in landscape. getView lets the parent build the row, then binds the left click
 * target and, in landscape, the right half's picture, name, headline, add button and
 * already-in-contact view from the next list entry. Both halves hold their contact under
 * R.id.tag_bean and share this adapter as click listener, which opens that contact's
 * ProfileFragment in a new sliding panel.
 */
package com.elrelio.android.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseContactsAdapter;
import com.elrelio.android.adapter.ContactsAdapterAddContactButton;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;

import java.util.ArrayList;

/**
 *
 * Define contacts adapter tablet.
 *
 */
public class ContactsAdapterAddContactButtonTabletAdapter extends ContactsAdapterAddContactButton implements View.OnClickListener {

    /**
     * Constructor
     * @param context
     * @param textViewResourceId
     * @param items
     */
    public ContactsAdapterAddContactButtonTabletAdapter(Context context, int textViewResourceId, ArrayList<BaseBean> items) {
        super(context, textViewResourceId, items);
    }

    @Override
    public BaseBean getItem(int position) {
        // Returns the left contact of a row in landscape and the sole contact in portrait; the
        // index mapping comes from getItemTwoColumns.
        return getItemTwoColumns(position);
    }

    
    @Override
    public int getCount() {
        // In landscape this is the list size halved and rounded up, so an odd list ends with a
        // half-empty row.
        return getCountTwoColumns();
    }

    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The cast holds because getHolder below supplies this holder type, stored under
        // R.id.tag_convertView.
        _ContactRowViewHolderTablet mHolder = (_ContactRowViewHolderTablet) view.getTag(R.id.tag_convertView);
        if (mHolder.contactLeft == null) {
            mHolder.contactLeft = view.findViewById(R.id.contact_left);
        }
        
        // A keyed tag cannot collide with a plain tag set on the same view; onClick reads the same
        // key.
        mHolder.contactLeft.setTag(R.id.tag_bean, getItem(position));
        mHolder.contactLeft.setOnClickListener(this);
        
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mHolder.pictureSecondary == null) {
                mHolder.pictureSecondary = (ImageView) view.findViewById(R.id.picture1);
            }
            if (mHolder.fullnameSecondary == null) {
                mHolder.fullnameSecondary = (TextView) view.findViewById(R.id.fullname1);
            }
            if (mHolder.headlineSecondary == null) {
                mHolder.headlineSecondary = (TextView) view.findViewById(R.id.headline1);
            }
            if (mHolder.contactRight == null) {
                mHolder.contactRight = view.findViewById(R.id.contact_right);
            }
            // Each secondary view is looked up separately, once per recycled row, and cached for
            // later binds.
            if (mHolder.alreadyInContactLayoutSecondary == null) {
                mHolder.alreadyInContactLayoutSecondary = view.findViewById(R.id.already_in_contact1);
            }
            if (mHolder.addToContactsSecondary == null) {
                mHolder.addToContactsSecondary = (AddContactButton) view.findViewById(R.id.add_to_contacts_Button1);
            }
            // The cast requires list entries to be UserBean; null means the row has no right-hand
            // contact.
            final UserBean user = (UserBean) getSecondaryItem(position);
            if (user == null) {
                // Only the container is hidden; its child views keep the last bound contact until
                // the row is reused for a full pair.
                mHolder.contactRight.setVisibility(View.INVISIBLE);
            } else {
                mHolder.contactRight.setVisibility(View.VISIBLE);
                mHolder.contactRight.setTag(R.id.tag_bean, user);
                mHolder.contactRight.setOnClickListener(this);
                setBaseUserView(user, mHolder.fullnameSecondary, mHolder.headlineSecondary, mHolder.pictureSecondary);
                // The right half has its own button and already-in-contact view from the ids
                // ending in 1, so its state is set apart from the left contact's.
                setAddContactButton(user, mHolder.addToContactsSecondary, mHolder.alreadyInContactLayoutSecondary);
            }
        }
        
        return view;
    }

    
    @Override
    protected ContactRowViewHolder getHolder() {
        return new _ContactRowViewHolderTablet();
    }
    
    /**
     * Adds the right-half views and both click targets to the parent holder; all start null and
     * are filled on demand.
     */
    private class _ContactRowViewHolderTablet extends _ContactRowViewHolder {
        
        // if tablet
        ImageView pictureSecondary;
        TextView fullnameSecondary;
        TextView headlineSecondary;
        
        View alreadyInContactLayoutSecondary;
        AddContactButton addToContactsSecondary;
        
        View contactLeft;
        View contactRight;
    }

    
    @Override
    public void onClick(View v) {
        // The context must be a FragmentActivity; each click adds a new sliding container with a
        // fresh ProfileFragment for the tagged user.
        new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment.newInstance((UserBean) v.getTag(R.id.tag_bean))).addSlide((FragmentActivity)context);
    }
}
