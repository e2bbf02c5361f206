/*
 * Builds a vertical list of ways to find contacts, each a row with title, subtitle and icon that
 * opens its own activity. onActivityCreated adds an address-book row only when a boolean resource
 * enables it, then adds coworkers, schoolmates and email rows in that fixed order. While a stored
 * warning flag is on, tapping the address-book row first shows a disclaimer dialog, and accepting
 * it turns the flag off and opens the activity. Every launch from this fragment goes through its
 * startActivity override, which clears the find-contact-tab setting first. onPageSelected logs a
 * page event once the fragment has a context.
 */
package com.elrelio.shared.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.elrelio.shared.R;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.ui.phone.AddressBookActivity;
import com.elrelio.shared.ui.phone.FindByEmailActivity;
import com.elrelio.shared.ui.phone.FindCoworkersActivity;
import com.elrelio.shared.ui.phone.FindSchoolFriendsActivity;
import com.elrelio.shared.util.EventLogger;

/**
 * Fragment displaying the ways to find contacts.
 */
public class FindFragment extends Fragment implements AbsTabsFragment.OnPageSelectedChangeListener {

    /**
     * Class constants and fields
     */
    protected static final String ANALYTICS_CONTEXT = "find";

    /**
     * Set in onCreateView and filled with rows in onActivityCreated.
     */
    private LinearLayout content;
    /**
     * Stays null until onActivityCreated; onPageSelected and startActivity depend on it.
     */
    private Context context;


    /**
     * Constructor
     */
    public FindFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // view.
        View root = inflater.inflate(R.layout.fragment_find, null, false);
        content = (LinearLayout) root.findViewById(R.id.content);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        // Rows appear in call order, so when this resource is true the address-book row comes
        // first.
        boolean addressBookEnabled = context.getResources().getBoolean(R.bool.access_addressbook);
        if (addressBookEnabled) {
            addFindButton(content, getActivity().getString(R.string.find_from), getActivity().getString(
                    R.string.find_from_address_book), getActivity().getResources().getDrawable(
                    R.drawable.ic_find_addressbook), AddressBookActivity.class, true);

        }

        // Passes false, so tapping this row opens its activity with no dialog.
        addFindButton(content, getActivity().getString(R.string.find_your), getActivity().getString(
                R.string.find_from_companies), getActivity().getResources().getDrawable(
                R.drawable.ic_find_coworkers), FindCoworkersActivity.class, false);

        addFindButton(content, getActivity().getString(R.string.find_your), getActivity().getString(
                R.string.find_from_schools), getActivity().getResources().getDrawable(
                R.drawable.ic_find_schoolmates), FindSchoolFriendsActivity.class, false);
        
        addFindButton(content, getActivity().getString(R.string.find_contacts_by), getActivity()
                .getString(R.string.find_by_email), getActivity().getResources().getDrawable(
                R.drawable.ic_find_by_email),
                FindByEmailActivity.class, false);
        
    }

    /**
     * Add the button for the activity.
     * 
     * @param root
     * @param text1
     * @param text2
     * @param picture
     * @param activity
     * @param isAddressBook
     */
    private void addFindButton(LinearLayout root, String text1, String text2, Drawable picture,
            final Class<? extends Activity> activity, final boolean isAddressBook) {
        // Adds nothing when the fragment is detached and getActivity() returns null.
        if (getActivity() != null) {
            View findButtonView = getActivity().getLayoutInflater().inflate(R.layout.list_item_find_contacts,
                    null, false);

            TextView titleTextView = (TextView) findButtonView.findViewById(R.id.title_textView);
            TextView subtitleTextView = (TextView) findButtonView.findViewById(R.id.subtitle_textView);
            ImageView pictureImageView = (ImageView) findButtonView.findViewById(R.id.picture);

            titleTextView.setText(text1);
            subtitleTextView.setText(text2);
            pictureImageView.setImageDrawable(picture);

            // Only the address-book row takes the disclaimer path.
            if (isAddressBook) {
                findButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read on every tap, so once accepted with OK later taps open the activity
                        // at once, while Close leaves the flag on and the dialog shows again next
                        // time.
                        if (SettingsManager.getInstance(getActivity()).isAccessAddressBookWarning()) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            // Not cancelable, so Back can't dismiss it; the user must pick OK or
                            // Close.
                            builder.setMessage(getString(R.string.access_contacts_disclaimer_description))
                                    .setCancelable(false)
                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Closes the dialog first, then turns the warning off
                                            // and launches.
                                            dialog.cancel();
                                            SettingsManager.getInstance(getActivity())
                                                    .setAccessAddressBookWarning(false);
                                            // Launched through this fragment, so the startActivity
                                            // override below runs for these entries.
                                            startActivity(new Intent(getActivity(), activity));
                                        }
                                    })
                                    .setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Only closes the dialog, so the warning flag stays on
                                            // and nothing is launched.
                                            dialog.cancel();
                                        }
                                    }).show();
                        }
                        else {
                            // The warning is already off, so the activity opens at once.
                            startActivity(new Intent(getActivity(), activity));
                        }
                    }

                });
            }
            else {
                findButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls the fragment's startActivity, so the override below clears the tab
                        // flag first.
                        startActivity(new Intent(getActivity(), activity));
                    }

                });

            }
            // Added at the end of the container.
            root.addView(findButtonView);
        }
    }

    /**
     * Reads context, so it relies on onActivityCreated having run before any row is tapped.
     */
    @Override
    public void startActivity(Intent intent) {
        // clear the find contact tab flag before starting any activity from this fragment
        SettingsManager.getInstance(context).setIsFindContactTab(false);
        super.startActivity(intent);
    }

    @Override
    public void onPageSelected() {
        if (context != null) {
            EventLogger.onPageEvent(context, ANALYTICS_CONTEXT);
        }        
    }
}
