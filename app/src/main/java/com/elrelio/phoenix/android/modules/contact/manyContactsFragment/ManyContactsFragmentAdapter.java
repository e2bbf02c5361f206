/*
 * Backs the contact RecyclerView with an in-memory list of ContactBean and connects each row to
 * the presenter and the fragment. A row shows the last name then the first name, the headline and
 * the avatar. Tapping the profile zone or the chat button goes to the presenter. The more button
 * opens a popup whose delete entry hands the uuid to the fragment for confirmation. The fragment
 * replaces the list through refresh, appends to it through loadMoreContact, and shrinks it through
 * notifyContactDeleted.
 */
package com.elrelio.phoenix.android.modules.contact.manyContactsFragment;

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

public class ManyContactsFragmentAdapter
    extends RecyclerView.Adapter<ManyContactsFragmentAdapter.ContactViewHolder> {

  /**
   * Taken from the fragment when the adapter is built in onCreateView; the row popups use it.
   */
  public final Context mContext;
  public final ManyContactsFragment mFragment;
  /**
   * Changed only by refresh, loadMoreContact and notifyContactDeleted, and each change is followed
   * by the matching notify call so RecyclerView stays in step.
   */
  public final ArrayList<ContactBean> mItems;
  public final ManyContactsFragmentContract.Presenter mPresenter;

  public ManyContactsFragmentAdapter(ManyContactsFragment fragment,
      ManyContactsFragmentContract.Presenter presenter) {
    mFragment = fragment;
    mContext = fragment.getContext();
    mPresenter = presenter;
    mItems = new ArrayList<>();
  }

  @Override public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_network_contacts_contact, parent, false);
    return new ContactViewHolder(view);
  }

  @Override public void onBindViewHolder(final ContactViewHolder holder, int position) {
    // Last name comes first: a last name "B" and a first name "A" give "B A".
    String fullName =
        mItems.get(position).getContactLastName() + " " + mItems.get(position).getContactFirstName();
    // Read at bind time, so the profile and delete actions use the uuid of the item bound here,
    // unlike the chat button below.
    String contactUuid = mItems.get(position).getContactUuid();

    holder.mName.setText(fullName);
    holder.mFunction.setText(mItems.get(position).getContactHeadline());
    holder.mProfilePicture.setImageURI(mItems.get(position).getContactAvatarUrl());

    holder.mProfile.setOnClickListener(v -> mPresenter.onProfileClicked(contactUuid));

    // Reads the adapter position at click time, so an insert or removal without a rebind still
    // resolves to the row's current item.
    holder.mChat.setOnClickListener(v -> {
      int adapterPosition = holder.getAdapterPosition();
      if (adapterPosition != RecyclerView.NO_POSITION) {
        mPresenter.onChatButtonClicked(mItems.get(adapterPosition));
      }
    });

    // Builds a new popup on each tap; its delete entry dismisses the popup first, then asks the
    // fragment to confirm.
    holder.mMore.setOnClickListener(view -> {
      PopupWindow popupWindow = new PopupWindow(mContext);
      LayoutInflater layoutInflater =
          (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      if (layoutInflater != null) {
        View customView = View.inflate(mContext, R.layout.popup_menu_contacts_options, null);
        customView.setElevation(5f);

        TextView deleteButton = customView.findViewById(R.id.button);
        deleteButton.setOnClickListener(_view -> {
          popupWindow.dismiss();
          mFragment.askForDeleteContact(contactUuid);
        });

        // Focusable, with a transparent background and outside touches enabled, so a tap outside
        // the popup dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(customView);
        popupWindow.setElevation(5f);

        // Offsets are given in dp and turned into pixels; they move the popup 300 dp left and 5 dp
        // down from the anchor position that the gravity selects.
        int xOffset = ViewUtils.getPixelFromDp(-300f);
        int yOffset = ViewUtils.getPixelFromDp(5f);
        popupWindow.showAsDropDown(holder.mMore, xOffset, yOffset, Gravity.TOP | Gravity.END);
      }
    });
  }

  @Override public int getItemCount() {
    return mItems.size();
  }

  /**
   * Replaces every row; notifyDataSetChanged is used because the old and new lists are not
   * compared.
   */
  public void refresh(List<ContactBean> contactBeans) {
    mItems.clear();
    mItems.addAll(contactBeans);

    notifyDataSetChanged();
  }

  /**
   * Appends after the current rows: with 20 rows, a page of 10 is inserted at index 20 with a
   * count of 10, and an empty page inserts nothing.
   */
  public void loadMoreContact(List<ContactBean> contactBeans) {
    int lastIndexPosition = getItemCount();
    mItems.addAll(contactBeans);

    notifyItemRangeInserted(lastIndexPosition, contactBeans.size());
  }

  /**
   * Finds the row by building a ContactBean from the uuid alone, so the lookup depends on
   * ContactBean equality matching beans with the same uuid.
   */
  public void notifyContactDeleted(String contactUuid) {
    ContactBean contactToBeDeleted = new ContactBean(contactUuid);
    int position = mItems.indexOf(contactToBeDeleted);
    mItems.remove(position);
    notifyItemRemoved(position);
  }

  public class ContactViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.profile_picture) public SimpleDraweeView mProfilePicture;
    @BindView(R.id.name) public TextView mName;
    @BindView(R.id.function) public TextView mFunction;
    @BindView(R.id.more) public ImageButton mMore;
    @BindView(R.id.chat) public ImageButton mChat;
    @BindView(R.id.profile_zone) public ConstraintLayout mProfile;

    /**
     * Binds the six row views through ButterKnife; private, so only onCreateViewHolder creates
     * holders.
     */
    private ContactViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
