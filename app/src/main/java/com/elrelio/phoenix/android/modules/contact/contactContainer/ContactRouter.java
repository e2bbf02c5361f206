/*
 * Places a contact list fragment into the content container of the view's activity, and opens the
 * main-information screen for profile editing.
 */
package com.elrelio.phoenix.android.modules.contact.contactContainer;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elrelio.android.R;
import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragment;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragment;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivity;

public class ContactRouter extends BaseRouter implements ContactContract.Router {

    @Override
    public void addContactFragment(ContactContract.View view) {
        // Large contact lists get their own fragment; a negative count shows an empty one
        Fragment fragment;
        // For example, 2000 contacts picks ContactsFragment, 2001 picks ManyContactsFragment, and
        // 0 still picks ContactsFragment.
        if(ElrelioApplication.getContactsCount() > 2000) {
            fragment = new ManyContactsFragment();
        } else if (ElrelioApplication.getContactsCount() >= 0){
            fragment = new ContactsFragment();
        } else {
            fragment = new Fragment();
        }
        FragmentTransaction fragmentTransaction = getActivity(view).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        // commit schedules the replacement rather than running it at once, and replace removes any
        // fragment already in the container.
        fragmentTransaction.commit();
    }

    @Override
    public void goToEditProfile(ContactContract.View view) {
        // The current activity is not finished, so going back from the profile screen returns
        // here.
        Intent intent = new Intent(getActivity(view), MainInformationActivity.class);
        getActivity(view).startActivity(intent);
    }
}
