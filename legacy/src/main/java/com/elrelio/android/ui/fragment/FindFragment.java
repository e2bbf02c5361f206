/*
 * Builds the hub of contact-finding options as a vertical list of rows, each of which opens its
 * own screen. onActivityCreated adds the address book row only when the access_addressbook
 * resource flag is true, then adds the companies, schools and email rows in that order. Row clicks
 * go through the overridden startActivity, which clears the find-contact-tab setting before
 * launching. As a tab page it logs a page event when selected, but only once onActivityCreated has
 * stored the context.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.phone.FindByEmailActivity;
import com.elrelio.android.ui.phone.FindContactsInformationsActivity;
import com.elrelio.android.ui.phone.FindCoworkersActivity;
import com.elrelio.android.ui.phone.FindSchoolFriendsActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.data.SettingsManager;

public class FindFragment extends Fragment implements AbsTabsFragment.OnPageSelectedChangeListener {


    /**
     * Page name sent to analytics each time this tab is selected.
     */
    protected static final String ANALYTICS_CONTEXT = "find";
	private LinearLayout content;

	private Context context;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View root = inflater.inflate(R.layout.fragment_find, null, false);
		this.content = (LinearLayout)root.findViewById(R.id.content);
		return root;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		this.context = this.getActivity();
		// The boolean resource lets a build leave out the address book row, while the other three
		// rows do not depend on it.
		if (this.context.getResources().getBoolean(R.bool.access_addressbook)) {
		    this.addFindButton(
		            this.content,
	                this.getActivity().getString(R.string.find_from),
	                this.getActivity().getString(R.string.find_from_address_book),
	                this.getActivity().getResources().getDrawable(R.drawable.ic_find_addressbook),
	                FindContactsInformationsActivity.class,
	                true
		            );
        }

		this.addFindButton(
		        this.content,
   	            this.getActivity().getString(R.string.find_your),
   	            this.getActivity().getString(R.string.find_from_companies),
   	            this.getActivity().getResources().getDrawable(R.drawable.ic_find_coworkers),
   	            FindCoworkersActivity.class,
   	            false
	            );
		
		this.addFindButton(
				this.content,
				this.getActivity().getString(R.string.find_your),
				this.getActivity().getString(R.string.find_from_schools),
				this.getActivity().getResources().getDrawable(R.drawable.ic_find_schoolmates),
				FindSchoolFriendsActivity.class,
				false
		);

		this.addFindButton(
				this.content,
				this.getActivity().getString(R.string.find_contacts_by),
				this.getActivity().getString(R.string.find_by_email),
				this.getActivity().getResources().getDrawable(R.drawable.ic_find_by_email),
				FindByEmailActivity.class,
				false
		);	
	}
	
	/**
	 * Inflates one row, fills in its title, subtitle and picture, attaches a click listener that
	 * starts the given activity class, and appends the row to root. Nothing is added when the
	 * fragment is not attached to an activity.
	 */
	private void addFindButton(final LinearLayout root, final String title, final String subtitle, final Drawable picture, final Class<? extends Activity> activity, final boolean isAddressBook) {
	    if (this.getActivity() != null) {
	        final View findButtonView = this.getActivity().getLayoutInflater().inflate(R.layout.list_item_find_contacts, null, false);
	        final TextView titleTextView    = (TextView)findButtonView.findViewById(R.id.title_textView);
	        final TextView subtitleTextView = (TextView)findButtonView.findViewById(R.id.subtitle_textView);
	        final ImageView pictureImageView    = (ImageView)findButtonView.findViewById(R.id.picture);
	        titleTextView.setText(title);
	        subtitleTextView.setText(subtitle);
	        pictureImageView.setImageDrawable(picture);
	        if (isAddressBook) {
	            findButtonView.setOnClickListener(new View.OnClickListener() {
	                @Override
	                public void onClick(final View v) {
	                    if (SettingsManager.getInstance(FindFragment.this.getActivity()).isAccessAddressBookWarning()) {
	                        // Calls this fragment's startActivity override rather than the
	                        // activity's, so the tab setting is cleared before the screen opens.
	                        FindFragment.this.startActivity(new Intent(FindFragment.this.getActivity(), activity));
	                    } else {
	                        FindFragment.this.startActivity(new Intent(FindFragment.this.getActivity(), activity));
	                    }
	                }
	            });
	        } else {
	            findButtonView.setOnClickListener(new View.OnClickListener() {
	                @Override
	                public void onClick(final View v) {
	                    // Also routed through the override, so every row tap clears the tab
	                    // setting the same way.
	                    FindFragment.this.startActivity(new Intent(FindFragment.this.getActivity(), activity));
	                }
	            });
	        }
	        
	        // Rows appear in the order they are added, so the sequence of addFindButton calls in
	        // onActivityCreated sets the display order.
	        root.addView(findButtonView);
	    }
		
	}

	@Override
	public void startActivity(final Intent intent) {
		// Cleared before every launch made through this fragment, including each row tap.
		SettingsManager.getInstance(this.context).setIsFindContactTab(false);
		super.startActivity(intent);
	}

	@Override
	public void onPageSelected() {
		// The context is null until onActivityCreated runs, so a selection before then logs
		// nothing.
		if (context != null) EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT);
	}

}
