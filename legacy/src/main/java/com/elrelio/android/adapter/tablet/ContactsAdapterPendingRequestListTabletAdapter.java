/*
 * Tablet list of pending contact requests: one request per row in portrait, two per row in
 * landscape. After the parent builds the row, getView binds the right half from the next list
 * entry with its own picture, name, headline, ignore and add buttons, header view and divider,
 * hiding all of them when the row has no second entry. Both halves store their user under
 * R.id.tag_bean and share this adapter as click listener, which opens
 * PendingRequestDetailsFragment for that user. The setBaseUserView override also applies wherever
 * the parent calls that method.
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
import com.elrelio.android.adapter.ContactsAdapterPendingRequestList;
import com.elrelio.android.ui.fragment.PendingRequestDetailsFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.ui.view.ActionButtonPendingRequest;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.StringUtils;

import java.util.ArrayList;

/**
 *
 * Define pending request list adapter tablet.
 *
 */
public class ContactsAdapterPendingRequestListTabletAdapter extends ContactsAdapterPendingRequestList implements View.OnClickListener {

    /**
     * Constructor
     *
     * @param context
     * @param textViewResourceId
     * @param items
     */
    public ContactsAdapterPendingRequestListTabletAdapter(Context context, int textViewResourceId, ArrayList<BaseBean> items) {
        super(context, textViewResourceId, items);
    }

    @Override
    public BaseBean getItem(int position) {
        // The index mapping comes from getItemTwoColumns: in landscape row p shows entries 2p and
        // 2p+1.
        return getItemTwoColumns(position);
    }

    @Override
    public int getCount() {
        return getCountTwoColumns();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final View view = super.getView(position, convertView, parent);
        // The holder lives under the R.id.tag_convertView key and has the type returned by
        // getHolder below, so the cast holds.
        final ContactRowViewHolderPendListTablet holder = (ContactRowViewHolderPendListTablet) view.getTag(R.id.tag_convertView);

        if (holder.contactLeft == null) {
            holder.contactLeft = view.findViewById(R.id.contact_left);
        }

        // Rows are recycled, so the tag and listener are set on every bind to follow the current
        // left user.
        holder.contactLeft.setTag(R.id.tag_bean, getItem(position));
        holder.contactLeft.setOnClickListener(this);

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (holder.pictureSecondary == null) {
                holder.pictureSecondary = (ImageView) view.findViewById(R.id.picture1);
            }
            if (holder.fullnameSecondary == null) {
                holder.fullnameSecondary = (TextView) view.findViewById(R.id.fullname1);
            }
            if (holder.headlineSecondary == null) {
                holder.headlineSecondary = (TextView) view.findViewById(R.id.headline1);
            }
            if (holder.contactRight == null) {
                holder.contactRight = view.findViewById(R.id.contact_right);
            }
            if (holder.ignoreContactSecondary == null) {
                holder.ignoreContactSecondary = (ActionButtonPendingRequest) view.findViewById(R.id.ignore_contacts_Button1);
            }
            // The field is typed AddContactButton, so this assignment compiles only because
            // ActionButtonPendingRequest is assignable to it; the same view is later passed to
            // both setAddContactButton and setIgnoreContactButton.
            if (holder.addToContactsSecondary == null) {
                holder.addToContactsSecondary = (ActionButtonPendingRequest) view.findViewById(R.id.add_to_contacts_Button1);
            }
            if (holder.viewHeaderRightView == null) {
                holder.viewHeaderRightView = view.findViewById(R.id.view_header_right);
            }
            if (holder.divider2 == null) {
                holder.divider2 = view.findViewById(R.id.divider_2);
            }

            final UserBean user = (UserBean) getSecondaryItem(position);
            // No second request for this row, for example the last row of 5 requests, where index
            // 5 is past the end. Every right-hand view, header and divider included, is hidden one
            // by one.
            if (user == null) {
                holder.contactRight.setVisibility(View.INVISIBLE);
                holder.pictureSecondary.setVisibility(View.INVISIBLE);
                holder.fullnameSecondary.setVisibility(View.INVISIBLE);
                holder.headlineSecondary.setVisibility(View.INVISIBLE);
                holder.ignoreContactSecondary.setVisibility(View.INVISIBLE);
                holder.addToContactsSecondary.setVisibility(View.INVISIBLE);
                holder.viewHeaderRightView.setVisibility(View.INVISIBLE);
                holder.divider2.setVisibility(View.INVISIBLE);
            } else {
                // A recycled row may have been hidden by the branch above, so each view is made
                // visible again before binding.
                holder.contactRight.setVisibility(View.VISIBLE);
                holder.pictureSecondary.setVisibility(View.VISIBLE);
                holder.fullnameSecondary.setVisibility(View.VISIBLE);
                holder.headlineSecondary.setVisibility(View.VISIBLE);
                // The ignore button is shown again here; setAddContactButton below sets the add
                // button's visibility itself.
                holder.ignoreContactSecondary.setVisibility(View.VISIBLE);
                holder.viewHeaderRightView.setVisibility(View.VISIBLE);
                holder.divider2.setVisibility(View.VISIBLE);
                holder.contactRight.setTag(R.id.tag_bean, user);
                holder.contactRight.setOnClickListener(this);
                setBaseUserView(user, holder.fullnameSecondary, holder.headlineSecondary, holder.pictureSecondary);
                // No already-in-contact view is passed for pending requests.
                setAddContactButton(user, holder.addToContactsSecondary, null);
                // Runs after setAddContactButton and is given the add button as well as the ignore
                // button of the right half.
                setIgnoreContactButton(user, holder.ignoreContactSecondary, holder.addToContactsSecondary);
            }
        }

        return view;
    }

    @Override
    protected ContactRowViewHolder getHolder() {
        return new ContactRowViewHolderPendListTablet();
    }

    /**
     * Extends the pending-list holder with the right-half views and both click targets, all filled
     * lazily by getView.
     */
    private class ContactRowViewHolderPendListTablet extends ContactRowViewHolderPendingList {

        ImageView pictureSecondary;
        TextView fullnameSecondary;
        TextView headlineSecondary;

        View contactLeft;
        View contactRight;
        View divider2;
        View viewHeaderRightView;

        ActionButtonPendingRequest ignoreContactSecondary;
        AddContactButton addToContactsSecondary;
    }

    @Override
    public void onClick(View v) {
        // Requires a FragmentActivity context; each click adds a new sliding panel with
        // PendingRequestDetailsFragment for the tagged user.
        new BaseContainerSlidingFragment<PendingRequestDetailsFragment>(PendingRequestDetailsFragment.newInstance((UserBean) v.getTag(R.id.tag_bean))).addSlide((FragmentActivity) context);
    }

    @Override
    protected void setBaseUserView(UserBean user, TextView userName, TextView userHeadline, ImageView userImage) {
        // The full name is used only when first and last names are both non-empty; for example
        // "Ann" with an empty last name falls back to getName().
        if (!StringUtils.isEmpty(user.getFirstName()) && !StringUtils.isEmpty(user.getLastName())) {
            userName.setText(user.getFirstName() + " " + user.getLastName());
        } else {
            userName.setText(user.getName());
        }
        userHeadline.setText(user.getHeadline());
        // Resource id 0 clears any background left on a recycled image view before the rounded
        // picture is loaded into it.
        userImage.setBackgroundResource(0);
        ImageManager.getInstance(context).loadRoundedUsingTransformer(user, userImage);
    }
}
