/*
 * Tablet form of the pending-request list. In landscape each row carries two requesters, each with
 * its own picture, text, add and ignore buttons, header and dividers, and tapping either one opens
 * the request details in a sliding panel. Counts and items come from the inherited two-column
 * helpers. getView first lets the superclass bind the left request, then hides each right-hand
 * view when there is no second request and shows them again otherwise. onClick uses the bean
 * stored under tag_bean.
 */
package com.elrelio.shared.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.ContactsAdapterPendingRequestList;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.ui.fragment.PendingRequestDetailsFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.ui.view.ActionButtonPendingRequest;
import com.elrelio.shared.ui.view.AddContactButton;

import java.util.ArrayList;

public class ContactsAdapterPendingRequestListTabletAdapter extends ContactsAdapterPendingRequestList implements OnClickListener{

    public ContactsAdapterPendingRequestListTabletAdapter(Context context, int layoutResourceId, ArrayList<BaseBean> data) {
        super(context, layoutResourceId, data);
    }

    @Override
    public BaseBean getItem(int position) {
        return getItemTwoColumns(position);
    }

    @Override
    public int getCount() {
        return getCountTwoColumns();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position,convertView,parent);
        // The row tag under tag_convertView must be the ContactRowViewHolderPendListTablet from
        // getHolder, or this cast fails.
        final ContactRowViewHolderPendListTablet holder = (ContactRowViewHolderPendListTablet)row.getTag(R.id.tag_convertView);
        if (holder.contactLeft == null) {
            holder.contactLeft = (View) row.findViewById(R.id.contact_left);
        }
        // tag_bean is the key onClick reads, so both must change together.
        holder.contactLeft.setTag(R.id.tag_bean, getItem(position));
        holder.contactLeft.setOnClickListener(this);
        // In portrait only the left request is bound, and the right-hand holder fields stay null.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            // Each right-hand view, including the header and dividers, is found only on a row's
            // first bind and then reused from the holder.
            if(holder.pictureSecondary == null){
                holder.pictureSecondary = (ImageView)row.findViewById(R.id.picture1);
            }
            if(holder.fullnameSecondary == null){
                holder.fullnameSecondary = (TextView)row.findViewById(R.id.fullname1);
            }
            if(holder.headlineSecondary == null){
                holder.headlineSecondary = (TextView)row.findViewById(R.id.headline1);
            }
            if (holder.contactRight == null) {
                holder.contactRight = (View) row.findViewById(R.id.contact_right);
            }
            if(holder.ignoreContactSecondary == null){
                holder.ignoreContactSecondary = (ActionButtonPendingRequest) row.findViewById(R.id.ignore_contacts_Button1);
            }
            if(holder.addToContactsSecondary == null){
                holder.addToContactsSecondary = (ActionButtonPendingRequest) row.findViewById(R.id.add_to_contacts_Button1);
            }
            if(holder.viewHeaderRightView == null){
                holder.viewHeaderRightView = row.findViewById(R.id.view_header_right);
            }
            if(holder.divider3 == null){
                holder.divider3 = row.findViewById(R.id.divider_3);
            }
            if(holder.divider4 == null){
                holder.divider4 = row.findViewById(R.id.divider_4);
            }
            final UserBean user = (UserBean)getSecondaryItem(position);
            if(user == null){
                // An odd last row has no second request. The container and each of these views are
                // hidden one by one, using INVISIBLE so the left request keeps its width.
                holder.contactRight.setVisibility(View.INVISIBLE);
                holder.pictureSecondary.setVisibility(View.INVISIBLE);
                holder.fullnameSecondary.setVisibility(View.INVISIBLE);
                holder.headlineSecondary.setVisibility(View.INVISIBLE);
                holder.ignoreContactSecondary.setVisibility(View.INVISIBLE);
                holder.addToContactsSecondary.setVisibility(View.INVISIBLE);
                holder.viewHeaderRightView.setVisibility(View.INVISIBLE);
                holder.divider3.setVisibility(View.INVISIBLE);
                holder.divider4.setVisibility(View.INVISIBLE);

            }else{
                // The right-side views are made visible again because a reused holder may have been
                // hidden on an earlier odd last row; setAddContactButton below sets the add
                // button's visibility itself.
                holder.contactRight.setVisibility(View.VISIBLE);
                holder.pictureSecondary.setVisibility(View.VISIBLE);
                holder.fullnameSecondary.setVisibility(View.VISIBLE);
                holder.headlineSecondary.setVisibility(View.VISIBLE);
                holder.ignoreContactSecondary.setVisibility(View.VISIBLE);
                holder.viewHeaderRightView.setVisibility(View.VISIBLE);
                holder.divider3.setVisibility(View.VISIBLE);
                holder.divider4.setVisibility(View.VISIBLE);
                holder.contactRight.setTag(R.id.tag_bean, user);
                holder.contactRight.setOnClickListener(this);
                setBaseUserView(user, holder.fullnameSecondary, holder.headlineSecondary, holder.pictureSecondary);
                // No already-in-contact view is passed for this list. The add button is then
                // handed to setIgnoreContactButton together with the ignore button.
                setAddContactButton(user, holder.addToContactsSecondary, null);
                setIgnoreContactButton(user, holder.ignoreContactSecondary, holder.addToContactsSecondary);
            }
        }

        return row;
    }

    @Override
    protected ContactRowViewHolder getHolder() {
        // Supplies the holder subclass whose extra fields getView fills; returning any other
        // holder breaks the cast in getView.
        return new ContactRowViewHolderPendListTablet();
    }

    /**
     * Extends the pending-list holder with one field per right-hand view. All of them start null
     * and are filled lazily by getView.
     */
    private class ContactRowViewHolderPendListTablet extends ContactRowViewHolderPendingList {
        public View contactLeft;
        public View contactRight;

        public ImageView pictureSecondary;
        public TextView fullnameSecondary;
        public TextView headlineSecondary;
        public ActionButtonPendingRequest ignoreContactSecondary;
        public AddContactButton addToContactsSecondary;
        public View viewHeaderRightView;
        public View divider3;
        public View divider4;
    }

    @Override
    public void onClick(View v) {
        // The tagged item must be a UserBean and the context a FragmentActivity, or the casts
        // throw ClassCastException.
        new BaseContainerSlidingFragment<PendingRequestDetailsFragment>(PendingRequestDetailsFragment.newInstance((UserBean)v.getTag(R.id.tag_bean))).addSlide((FragmentActivity)context);
    }
}
