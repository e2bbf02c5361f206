/*
 * Tablet list of contact suggestions: one per row in portrait, two per row in landscape, each with
 * an add button and a delete button. getView binds both halves' click targets and, in landscape,
 * the right half from the next list entry. Profile clicks go to this adapter's onClick, which
 * opens ProfileFragment. Delete clicks go to the shared listener field, which reads a list index
 * from the button's tag, passes that suggestion to
 * UtilsRequestWithoutUiInteraction.deleteSuggestion, removes it from _items and refreshes the list
 * so rows and tags are rebound.
 */
package com.elrelio.android.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseContactsAdapter;
import com.elrelio.android.adapter.ContactsAdapterSuggestionList;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.UtilsRequestWithoutUiInteraction;
import com.elrelio.core.util.common.StringUtils;

import java.util.ArrayList;

/**
 *
 * Define suggestion list adapter tablet.
 *
 */
public class ContactsAdapterSuggestionListTabletAdapter extends ContactsAdapterSuggestionList implements View.OnClickListener {

    /**
     * Constructor
     *
     * @param context
     * @param textViewResourceId
     * @param items
     */
    public ContactsAdapterSuggestionListTabletAdapter(Context context, int textViewResourceId, ArrayList<BaseBean> items) {
        super(context, textViewResourceId, items);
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
        View view = super.getView(position, convertView, parent);
        ContactRowViewHolderSuggestionListTablet mHolder = (ContactRowViewHolderSuggestionListTablet) view.getTag(R.id.tag_convertView);
        if (mHolder.contactLeft == null) {
            mHolder.contactLeft = view.findViewById(R.id.contact_left);
        }

        // Looked up outside the landscape branch because the left delete button is bound in both
        // orientations.
        if (mHolder.deleteButton == null) {
            mHolder.deleteButton = (ImageButton) view.findViewById(R.id.delete_suggestion_button);
        }

        //Set data left part
        mHolder.contactLeft.setTag(R.id.tag_bean, getItem(position));
        mHolder.contactLeft.setOnClickListener(this);
        // The tag is an index into _items, not a row position; the right half's button gets that
        // index plus one, matching the pair 2p and 2p+1 in landscape.
        mHolder.deleteButton.setTag(Integer.valueOf(getRealPositionLeft(position)));
        mHolder.deleteButton.setOnClickListener(listener);

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mHolder.pictureSecondary == null) {
                // The right half here uses the ids ending in Secondary, unlike the ids ending in 1
                // in the other tablet adapters.
                mHolder.pictureSecondary = (ImageView) view.findViewById(R.id.pictureSecondary);
            }
            if (mHolder.fullnameSecondary == null) {
                mHolder.fullnameSecondary = (TextView) view.findViewById(R.id.fullnameSecondary);
            }
            if (mHolder.headlineSecondary == null) {
                mHolder.headlineSecondary = (TextView) view.findViewById(R.id.headlineSecondary);
            }
            if (mHolder.contactRight == null) {
                mHolder.contactRight = view.findViewById(R.id.contact_right);
            }
            if (mHolder.addContactSecondary == null) {
                mHolder.addContactSecondary = (AddContactButton) view.findViewById(R.id.add_to_contacts_ButtonSecondary);
            }
            if (mHolder.deleteButtonSecondary == null) {
                mHolder.deleteButtonSecondary = (ImageButton) view.findViewById(R.id.delete_suggestion_buttonSecondary);
            }

            //Set data right part
            final UserBean user = (UserBean) getSecondaryItem(position);
            // Null when the row's right slot is past the end of the list; only the container is
            // hidden, so its delete button keeps its old tag but gets no clicks while invisible.
            if (user == null) {
                mHolder.contactRight.setVisibility(View.INVISIBLE);
            } else {
                mHolder.contactRight.setVisibility(View.VISIBLE);
                mHolder.contactRight.setTag(R.id.tag_bean, user);
                mHolder.contactRight.setOnClickListener(this);
                setBaseUserView(user, mHolder.fullnameSecondary, mHolder.headlineSecondary, mHolder.pictureSecondary);
                setAddContactButton(user, mHolder.addContactSecondary, null);

                // Example: if the left index for row 2 is 4, the right delete button carries 5.
                mHolder.deleteButtonSecondary.setTag(Integer.valueOf(getRealPositionLeft(position) + 1));
                mHolder.deleteButtonSecondary.setOnClickListener(listener);
            }
        }

        return view;
    }

    @Override
    protected ContactRowViewHolder getHolder() {
        return new ContactRowViewHolderSuggestionListTablet();
    }

    /**
     * Deletes the suggestion at the position stored in the clicked view's tag
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must be the Integer set in getView; a missing tag would fail on unboxing.
            int position = ((Integer) v.getTag()).intValue();
            /* Delete suggestion */
            UtilsRequestWithoutUiInteraction.deleteSuggestion(context, _items.get(position));
            /* remove suggestion */
            _items.remove(position);
            // Removing shifts every later entry down by one, so in landscape items can change
            // columns; the refresh rebinds all rows and resets each delete tag to the new indexes.
            // Example: removing index 2 of [A,B,C,D,E] turns row 1 from C|D into D|E.
            notifyDataSetChanged();
        }
    };

    /**
     * Extends the suggestion-list holder with both delete buttons, the right-half views and the
     * two click targets; all are filled on demand.
     */
    private class ContactRowViewHolderSuggestionListTablet extends ContactRowViewHolderSuggestionList {

        // Secondary part
        ImageButton deleteButton;
        ImageView pictureSecondary;
        TextView fullnameSecondary;
        TextView headlineSecondary;

        View contactLeft;
        ImageButton deleteButtonSecondary;
        View contactRight;
        AddContactButton addContactSecondary;
    }

    @Override
    public void onClick(View v) {
        // The context must be a FragmentActivity; each profile click adds a new sliding container
        // with ProfileFragment for the tagged user.
        new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment.newInstance((UserBean) v.getTag(R.id.tag_bean))).addSlide((FragmentActivity) context);
    }

    @Override
    protected void setBaseUserView(UserBean user, TextView userName, TextView userHeadline, ImageView userImage) {
        // Both names must be non-empty to show "first last"; otherwise the single getName() value
        // is shown.
        if (!StringUtils.isEmpty(user.getFirstName()) && !StringUtils.isEmpty(user.getLastName())) {
            userName.setText(user.getFirstName() + " " + user.getLastName());
        } else {
            userName.setText(user.getName());
        }
        userHeadline.setText(user.getHeadline());
        // Clears any background left on a recycled image view before loading this user's round
        // picture.
        userImage.setBackgroundResource(0);
        ImageManager.getInstance(context).loadRoundedUsingTransformer(user, userImage);
    }
}
