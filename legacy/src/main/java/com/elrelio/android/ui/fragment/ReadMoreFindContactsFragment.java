/*
 * Static information screen, laid out by AndroidAnnotations from readmore_find_contacts_fragment,
 * whose only logic sets the action bar to the address book disclaimer title on each resume.
 */
package com.elrelio.android.ui.fragment;

import android.support.v4.app.Fragment;

import com.elrelio.android.R;
import com.elrelio.core.data.ActionBarManager;

import org.androidannotations.annotations.EFragment;

@EFragment(resName = "readmore_find_contacts_fragment")
public class ReadMoreFindContactsFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(getActivity())
                .setTitle(getActivity().getString(R.string.adressbook_disclaimer_titlebar));
    }

}
