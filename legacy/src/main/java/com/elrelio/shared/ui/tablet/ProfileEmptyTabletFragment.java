/*
 * Shows an empty-state message with an add button for either a contact's education or career
 * section on tablets. newInstance stores the section type in the fragment arguments, onCreateView
 * inflates the layout and keeps the text and button, and onActivityCreated reads the type back and
 * fills both. The button opens a popin dialog that edits the local user's matching profile
 * section.
 */
package com.elrelio.shared.ui.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.ui.fragment.ProfileEditCareerFragment;
import com.elrelio.shared.ui.fragment.ProfileEditEducationFragment;
import com.elrelio.shared.ui.tablet.popin.ProfileEditCareerPopinFragment;
import com.elrelio.shared.ui.tablet.popin.ProfileEditEducationPopinFragment;

public class ProfileEmptyTabletFragment extends Fragment{
    public  static String TYPE = "type";
    public static int TYPE_EDUCATION= 0;
    public static int TYPE_CAREER = 1;
    private TextView textView;
    private Button button;

    /**
     * The type is kept in arguments rather than a field so it is still there when the fragment is
     * recreated by the system.
     */
    public static ProfileEmptyTabletFragment newInstance(int type){
        ProfileEmptyTabletFragment instance = new  ProfileEmptyTabletFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        instance.setArguments(bundle);
        return instance;
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root= inflater.inflate(R.layout.list_item_empty_key_btn, null, false);
        textView = (TextView) root.findViewById(R.id.empty_message_key1);
        button = (Button) root.findViewById(R.id.featureButton);
        return root;
    }
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run after onCreateView, since setViewContent writes to the text and button it
        // found.
        setViewContent(getArguments().getInt(TYPE));
    }
	
	/**
	 * A type other than career or education leaves the default texts and gives a button whose
	 * click does nothing.
	 */
	public void setViewContent(final int type){
	    if(type == TYPE_CAREER){
	        textView.setText(R.string.add_contacts_no_work_experience);
	        button.setText(R.string.contact_add_professional_experience);
	    }else if(type == TYPE_EDUCATION){
	        textView.setText(R.string.add_contacts_no_education);
	        button.setText(R.string.contact_add_education_experience);
	    }
	    // The type is captured by the listener, so each click opens the editor for the section
	    // this view was filled for.
	    button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(type == TYPE_CAREER){
                    // The editor is built for the local user from ContentManager with null as its
                    // second argument, wrapped in a popin and shown under the tag "dialog".
                    ProfileEditCareerPopinFragment newFragment = new ProfileEditCareerPopinFragment(ProfileEditCareerFragment.newInstance(
                            ContentManager.getInstance(getActivity()).getLocalMe(),
                                null));
                    newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                }else if(type == TYPE_EDUCATION){
                    ProfileEditEducationPopinFragment newFragment = new ProfileEditEducationPopinFragment(ProfileEditEducationFragment.newInstance(
                            ContentManager.getInstance(getActivity()).getLocalMe(),
                                null));
                    newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                }
            }
	        
	    });
	    
	}
}
