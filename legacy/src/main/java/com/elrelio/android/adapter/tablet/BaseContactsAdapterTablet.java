/*
 * Shows contacts for tablets, one per row in portrait and two per row in landscape, using the
 * inherited orientation field and the getItemTwoColumns, getCountTwoColumns and getSecondaryItem
 * helpers. getView lets the parent build the row, then binds the left click target and, in
 * landscape, the right half from the next list entry. Each half carries its contact as its view
 * tag, and this adapter is the one click listener that reads that tag and opens the contact's
 * ProfileFragment as a sliding panel.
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
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;

import java.util.ArrayList;

public class BaseContactsAdapterTablet extends BaseContactsAdapter implements View.OnClickListener {

    /**
     * Constructor
     *
     * @param context
     * @param textViewResourceId
     * @param items              List of contacts
     */
    public BaseContactsAdapterTablet(Context context, int textViewResourceId, ArrayList<BaseBean> items) {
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

        // The holder is stored under the R.id.tag_convertView key, leaving the plain tag of the
        // child views free to carry the contact.
        ContactRowViewHolderTablet mHolder = (ContactRowViewHolderTablet) view.getTag(R.id.tag_convertView);
        if (mHolder.contactLeft == null) {
            mHolder.contactLeft = view.findViewById(R.id.contact_left);
        }

        //Set left part
        mHolder.contactLeft.setTag(getItem(position));
        // One listener instance serves every half; onClick tells contacts apart only by the tag
        // set just above.
        mHolder.contactLeft.setOnClickListener(this);

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //Set secondary part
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
            // Null for the empty right slot of the last row when the number of contacts is odd.
            final UserBean user = (UserBean) getSecondaryItem(position);
            if (user == null) {
                // Hidden, not removed, so the left half keeps its width; the right tag and
                // listener stay from any earlier bind but an invisible view receives no clicks.
                mHolder.contactRight.setVisibility(View.INVISIBLE);
            } else {
                mHolder.contactRight.setVisibility(View.VISIBLE);
                mHolder.contactRight.setTag(user);
                mHolder.contactRight.setOnClickListener(this);
                setBaseUserView(user, mHolder.fullnameSecondary, mHolder.headlineSecondary, mHolder.pictureSecondary);
            }
        }

        return view;
    }

    /**
     * Get another holder
     *
     * @return ContactRowViewHolder
     */
    @Override
    protected ContactRowViewHolder getHolder() {
        return new ContactRowViewHolderTablet();
    }

    @Override
    public void onClick(View v) {
        // Requires the adapter's context to be a FragmentActivity and every tagged bean to be a
        // UserBean; each click adds a new sliding container holding a fresh ProfileFragment.
        new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment.newInstance((UserBean) v.getTag())).addSlide((FragmentActivity)context);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; fields are filled
     * lazily by getView.
     */
    private class ContactRowViewHolderTablet extends ContactRowViewHolder {
        ImageView pictureSecondary;
        TextView fullnameSecondary;
        TextView headlineSecondary;

        View contactLeft;
        View contactRight;
    }
}
