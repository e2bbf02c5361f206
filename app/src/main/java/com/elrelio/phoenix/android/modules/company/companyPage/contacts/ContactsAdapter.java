/*
 * Shows the presenter's loaded contacts as rows without keeping a list of its own. getItemCount
 * and onBindViewHolder both read mPresenter.getContacts(), so the rows follow whatever the
 * presenter holds, and the activity only has to call notifyDataSetChanged. Each bound row sends
 * taps back to the presenter: a tap on the row goes to goToProfile and a tap on the message button
 * goes to sendMessage.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.contacts;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CompanyContactBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Rows of the company contacts screen, read from the presenter's list of loaded contacts.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactHolder> {

    public final ContactsContract.Presenter mPresenter;

    public ContactsAdapter(final ContactsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @NonNull
    @Override
    public ContactHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_company_contact, parent, false);
        return new ContactHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ContactHolder holder, final int position) {
        // position must be below the current size of getContacts(). If the list shrinks without a
        // notify, get throws IndexOutOfBoundsException.
        final CompanyContactBean contact = mPresenter.getContacts().get(position);
        // A null avatar clears the image explicitly; otherwise a recycled holder would keep the
        // previous contact's picture.
        if (contact.getAvatarUrl() != null) {
            holder.mImage.setImageURI(Uri.parse(contact.getAvatarUrl()));
        } else {
            holder.mImage.setImageURI((Uri) null);
        }
        holder.mName.setText(contact.getFullName());
        holder.mHeadline.setText(contact.getHeadline());
        // Listeners are set again on each bind and capture this position's contact, so a recycled
        // row never acts on the contact it showed before. The UserBean is built from the contact's
        // uuid, first and last names, and headline.
        holder.mSendMessage.setOnClickListener(v -> mPresenter.sendMessage(new UserBean(
                contact.getUuid(),
                contact.getFirstName(),
                contact.getLastName(),
                contact.getHeadline())));
        holder.itemView.setOnClickListener(v -> mPresenter.goToProfile(contact.getUuid()));
    }

    @Override
    public int getItemCount() {
        return mPresenter.getContacts().size();
    }

    public class ContactHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contact_us_image)
        public SimpleDraweeView mImage;

        @BindView(R.id.contact_us_full_name)
        public TextView mName;

        @BindView(R.id.contact_us_headline)
        public TextView mHeadline;

        @BindView(R.id.contact_us_send_message)
        public ImageView mSendMessage;

        public ContactHolder(final View itemView) {
            super(itemView);
            // Binding in the constructor means each holder looks up its views once, not on every
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
