/*
 * Shows an empty-state message and a button for either the education or the career section of a
 * profile, chosen by an int that newInstance stores in the arguments. onCreateView only looks up
 * the two views. onActivityCreated reads the type and passes it to setViewContent, which sets both
 * texts and wires the button to open the matching edit popin for the local user.
 */
package com.elrelio.android.ui.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.ProfileEditCareerFragment;
import com.elrelio.android.ui.fragment.ProfileEditEducationFragment;
import com.elrelio.android.ui.tablet.popin.ProfileEditCareerPopinFragment;
import com.elrelio.android.ui.tablet.popin.ProfileEditEducationPopinFragment;
import com.elrelio.core.data.ContentManager;

public class ProfileEmptyTabletFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the type; TYPE_EDUCATION and TYPE_CAREER are its
     * two meaningful values.
     */
    public static String TYPE = "type";
    public static int TYPE_EDUCATION = 0;
    public static int TYPE_CAREER = 1;
    private Button button;
    private TextView textView;

    public static ProfileEmptyTabletFragment newInstance(int type) {
        final ProfileEmptyTabletFragment fragment = new ProfileEmptyTabletFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.list_item_empty_key_btn, null, false);
        textView = (TextView) root.findViewById(R.id.empty_message_key1);
        button = (Button) root.findViewById(R.id.featureButton);
        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getInt returns 0 when the key is absent, which is TYPE_EDUCATION, so a missing type
        // shows the education state.
        setViewContent(getArguments().getInt(TYPE));
    }

    /**
     * Must run after onCreateView, since it writes to textView and button. Any type other than the
     * two constants keeps the layout's own texts and gives a button whose click does nothing.
     */
    public void setViewContent(final int type) {
        if (type == TYPE_CAREER) {
            textView.setText(R.string.add_contacts_no_work_experience);
            button.setText(R.string.contact_add_professional_experience);
        } else if (type == TYPE_EDUCATION) {
            textView.setText(R.string.add_contacts_no_education);
            button.setText(R.string.contact_add_education_experience);
        }
        // Each call replaces the previous listener, and the listener captures type, so a click
        // acts on the type of the latest call.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (type == TYPE_CAREER) {
                    // Wraps an edit fragment for the local user, with null as its second argument,
                    // in a popin dialog shown under the tag "dialog".
                    final ProfileEditCareerPopinFragment newFragment = new ProfileEditCareerPopinFragment(ProfileEditCareerFragment.newInstance(ContentManager.getInstance(getActivity()).getLocalMe(), null));
                    newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                } else if (type == TYPE_EDUCATION) {
                    final ProfileEditEducationPopinFragment newFragment = new ProfileEditEducationPopinFragment(ProfileEditEducationFragment.newInstance(ContentManager.getInstance(getActivity()).getLocalMe(), null));
                    newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                }
            }
        });
    }
}
