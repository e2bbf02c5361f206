/*
 * Holds its own copy of the contacts, sorted by the presenter, and binds one row per contact.
 * refresh replaces the copy and the sort, and notifyContactDeleted removes one row in place. The
 * fragment rebuilds its letter index from getLetter. Row taps go to the presenter, while the row
 * menu's delete goes back through the fragment to ask for confirmation.
 */
package com.elrelio.phoenix.android.modules.contact.contactsFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.ContactBean;
import com.elrelio.phoenix.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the sorted contacts; the name is written in the order of the sort. Each row's menu asks the
 * fragment to confirm a delete.
 */
public class ContactsFragmentAdapter
        extends RecyclerView.Adapter<ContactsFragmentAdapter.ContactViewHolder> {

    /**
     * Read once from the fragment when the adapter is built; it is used to build the row popup.
     */
    public final Context mContext;
    public final ContactsFragment mFragment;
    /**
     * Filled only by refresh and shortened only by notifyContactDeleted; the caller's list is
     * never changed.
     */
    public final ArrayList<ContactBean> mItems;
    public final ContactsFragmentContract.Presenter mPresenter;
    /**
     * It is 0, the last-name order, until the first refresh.
     */
    public int mSort;

    public ContactsFragmentAdapter(ContactsFragment fragment,
                                   ContactsFragmentContract.Presenter presenter) {
        mFragment = fragment;
        mContext = fragment.getContext();
        mPresenter = presenter;
        mItems = new ArrayList<>();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_network_contacts_contact, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {
        final ContactBean contact = mItems.get(position);
        final String contactUuid = contact.getContactUuid();

        String fullName;
        // With sort 1 a contact with first name Ann and last name Lee shows "Ann Lee"; every other
        // sort shows "Lee Ann".
        if (mSort == ContactsFragment.SORT_FIRST_NAME) {
            fullName = contact.getContactFirstName() + " " + contact.getContactLastName();
        } else {
            fullName = contact.getContactLastName() + " " + contact.getContactFirstName();
        }

        holder.mName.setText(fullName);
        holder.mFunction.setText(contact.getContactHeadline());
        holder.mProfilePicture.setImageURI(contact.getContactAvatarUrl());

        // Listeners are set again on each bind so that a recycled row acts on the contact now
        // shown, not the one it held before.
        holder.mProfile.setOnClickListener(v -> mPresenter.onProfileClicked(contactUuid));
        holder.mChat.setOnClickListener(v -> mPresenter.onChatButtonClicked(contact));

        holder.mMore.setOnClickListener(view -> {
            // A new popup is built on each tap and dropped when it is dismissed.
            PopupWindow popupWindow = new PopupWindow(mContext);
            View customView = View.inflate(mContext, R.layout.popup_menu_contacts_options, null);
            customView.setElevation(5f);

            TextView deleteButton = customView.findViewById(R.id.button);
            deleteButton.setOnClickListener(_view -> {
                popupWindow.dismiss();
                mFragment.askForDeleteContact(contactUuid);
            });

            // With a background set and outside touches allowed, a tap outside the popup closes
            // it.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(customView);
            popupWindow.setElevation(5f);

            // Opens the menu toward the row content, left of the anchor.
            int xOffset = ViewUtils.getPixelFromDp(-300f);
            // Puts the menu 5 dp below the anchor.
            int yOffset = ViewUtils.getPixelFromDp(5f);
            popupWindow.showAsDropDown(holder.mMore, xOffset, yOffset, Gravity.TOP | Gravity.END);
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Copies the items, already sorted by the presenter, into the adapter's own list.
     */
    public void refresh(List<ContactBean> contacts, int sort) {
        // The sort is set before notifyDataSetChanged so that rebinding and getLetter both use the
        // new order.
        mSort = sort;
        mItems.clear();
        mItems.addAll(contacts);

        notifyDataSetChanged();
    }

    public void notifyContactDeleted(String contactUuid) {
        // ContactBean equality is on the uuid, so a bean built from the uuid finds the row.
        int position = mItems.indexOf(new ContactBean(contactUuid));
        // A uuid that is not in the list, for example a row already removed, leaves the list
        // unchanged.
        if (position >= 0) {
            mItems.remove(position);
            // notifyItemRemoved shifts later rows up by one, which keeps adapter positions in step
            // with mItems.
            notifyItemRemoved(position);
        }
    }

    /**
     * Upper-case first letter of the name that the list is sorted on ("#" when there is none).
     */
    public String getLetter(int position) {
        // The name follows the same choice as onBindViewHolder: the first name for sort 1,
        // otherwise the last name.
        final ContactBean contact = mItems.get(position);
        final String name = mSort == ContactsFragment.SORT_FIRST_NAME
                ? contact.getContactFirstName() : contact.getContactLastName();
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        // Uses the trimmed name, so " van" gives "V"; the upper case follows the device locale.
        return name.trim().substring(0, 1).toUpperCase(Locale.getDefault());
    }

    /**
     * An inner class, so each holder is tied to this adapter.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_picture) public SimpleDraweeView mProfilePicture;
        @BindView(R.id.name) public TextView mName;
        @BindView(R.id.function) public TextView mFunction;
        @BindView(R.id.more) public ImageButton mMore;
        @BindView(R.id.chat) public ImageButton mChat;
        @BindView(R.id.profile_zone) public ConstraintLayout mProfile;

        private ContactViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row; a missing id throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
