/*
 * Tablet form of the contacts list whose rows carry an add-contact button. In landscape each row
 * shows two contacts, each with its own button or already-in-contact view, and tapping a contact
 * opens its profile in a sliding panel. getCount and getItem go through the inherited two-column
 * helpers. getView lets the superclass bind the left contact and then binds the right one, and
 * onClick reads the UserBean stored under the tag_bean key.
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
import com.elrelio.shared.adapter.ContactsAdapterAddContactButton;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.ui.fragment.ProfileFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.ui.view.AddContactButton;

import java.util.ArrayList;

public class ContactsAdapterAddContactButtonTabletAdapter extends ContactsAdapterAddContactButton implements OnClickListener{

    public ContactsAdapterAddContactButtonTabletAdapter(Context context, int layoutResourceId, ArrayList<BaseBean> data) {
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
        // The cast holds only when the tag set by the superclass is the
        // _ContactRowViewHolderTablet returned by getHolder.
        final _ContactRowViewHolderTablet holder = (_ContactRowViewHolderTablet)row.getTag(R.id.tag_convertView);

        if (holder.contactLeft == null) {
            holder.contactLeft = (View) row.findViewById(R.id.contact_left);
        }

        // The bean is stored under the tag_bean key, which onClick reads back, so changing the key
        // here means changing it there too.
        holder.contactLeft.setTag(R.id.tag_bean, getItem(position));
        holder.contactLeft.setOnClickListener(this);

        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            // Right-hand views are found once per new row and kept in the holder for recycled
            // rows.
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
            if (holder.alreadyInContactLayoutSecondary == null) {
                holder.alreadyInContactLayoutSecondary = (View) row.findViewById(R.id.already_in_contact1);
            }
            if (holder.addToContactsSecondary == null) {
                holder.addToContactsSecondary = (AddContactButton) row.findViewById(R.id.add_to_contacts_Button1);
            }
            final UserBean user = (UserBean)getSecondaryItem(position);
            // An odd last row has no right contact. INVISIBLE keeps its space so the left contact
            // does not stretch.
            if(user == null){
                holder.contactRight.setVisibility(View.INVISIBLE);

            }else{
                holder.contactRight.setVisibility(View.VISIBLE);
                holder.contactRight.setTag(R.id.tag_bean, user);
                holder.contactRight.setOnClickListener(this);
                setBaseUserView(user, holder.fullnameSecondary, holder.headlineSecondary, holder.pictureSecondary);
                setAddContactButton(user, holder.addToContactsSecondary, holder.alreadyInContactLayoutSecondary);
            }
        }
        return row;
    }

    @Override
    protected ContactRowViewHolder getHolder() {
        // Returns the tablet holder so the extra right-hand fields exist when getView casts the
        // row's tag.
        return new _ContactRowViewHolderTablet();
    }

    private class _ContactRowViewHolderTablet extends _ContactRowViewHolder{
        public View contactLeft;
        public View contactRight;

        public ImageView pictureSecondary;
        public TextView fullnameSecondary;
        public TextView headlineSecondary;
        public AddContactButton addToContactsSecondary;
        public View alreadyInContactLayoutSecondary;

    }

    @Override
    public void onClick(View v) {
        // The tagged item is cast to UserBean and the context to FragmentActivity, so non-user
        // items or a non-activity context throw ClassCastException.
        new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment.newInstance((UserBean)v.getTag(R.id.tag_bean))).addSlide((FragmentActivity)context);
    }
}
