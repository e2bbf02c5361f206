/*
 * Menu of find-contacts buttons: each button marks itself selected and sends a FindContactMenuBean
 * for its type to the dual-pane listener. The buttons are added to the content layout in
 * onActivityCreated, where the profile's companies and schools are also loaded on a background
 * thread for the coworker and schoolmate buttons. The address-book button exists only when the
 * access_addressbook resource flag is true, and it shows a disclaimer dialog until the user
 * accepts it. A bean passed to newInstance highlights its type's button on start.
 */
package com.elrelio.shared.ui.tablet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.FindContactMenuBean;
import com.elrelio.shared.data.DBManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.ui.fragment.AbsTabsFragment;
import com.elrelio.shared.util.EventLogger;

import java.util.ArrayList;

public class FindContactMenuFragment extends Fragment implements AbsTabsFragment.OnPageSelectedChangeListener, IDualPaneItemFragment {
    private LinearLayout content;
    private Context context;
    /**
     * Company and school lists from the profile database. Both stay null until the background load
     * finishes; until then, clicks on the coworker or schoolmate button only change the selection.
     */
    private ArrayList<String> profileCompany;
    private ArrayList<String> profileEducation;
    /**
     * Button views are kept so setSelection can toggle their selected state. adbButtonView stays
     * null when the address-book flag is off.
     */
    private View adbButtonView;
    private View coworkerButtonView;
    private View schoolmateButtonView;
    protected OnDualPaneItemSelectedListener onDualPaneItemSelectedListener;
    protected static final String ANALYTICS_CONTEXT = "find";
    private View emailButtonView;

    public static FindContactMenuFragment newInstance(final FindContactMenuBean findContactMenuBean) {
        final FindContactMenuFragment fragment = new FindContactMenuFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("extra_find_contact_menu_bean", findContactMenuBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_find, null, false);
        content = (LinearLayout) root.findViewById(R.id.content);
        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        getCareerAndSchool();

        if(getActivity().getResources().getBoolean(R.bool.access_addressbook))
        {
            // Type numbers tie each button to its click branch and to setSelection: 3 is the
            // address book, 1 companies, 2 schools and 4 email. Buttons appear in this order, with
            // the address book first when present.
            adbButtonView = addFindButton(content, getActivity().getString(R.string.find_from), getActivity().getString(R.string.find_from_address_book), getActivity().getResources().getDrawable(R.drawable.ic_find_addressbook), 3);
        }
        coworkerButtonView = addFindButton(content, getActivity().getString(R.string.find_your), getActivity().getString(R.string.find_from_companies), getActivity().getResources().getDrawable(R.drawable.ic_find_coworkers), 1);
        schoolmateButtonView = addFindButton(content, getActivity().getString(R.string.find_your), getActivity().getString(R.string.find_from_schools),getActivity().getResources().getDrawable(R.drawable.ic_find_schoolmates), 2);
        emailButtonView = addFindButton(content, getActivity().getString(R.string.find_contacts_by), getActivity().getString(R.string.find_by_email), getActivity().getResources().getDrawable(R.drawable.ic_find_by_email), 4);

        // The argument bean's type only sets the highlighted button here; nothing is sent to the
        // listener.
        if(getArguments() != null && getArguments().containsKey("extra_find_contact_menu_bean")) {
            setSelection(((FindContactMenuBean) getArguments().getParcelable("extra_find_contact_menu_bean")).getType());
        }
    }

    private View addFindButton(final LinearLayout root, final String text1, final String text2, final Drawable picture, final int type) {
        View findButtonView = null;
        // Without an attached activity, nothing is inflated or added and null is returned.
        if(getActivity() != null) {
            findButtonView = getActivity().getLayoutInflater().inflate(R.layout.list_item_find_contacts, null, false);
            final TextView titleTextView = (TextView) findButtonView.findViewById(R.id.title_textView);
            final TextView subtitleTextView = (TextView) findButtonView.findViewById(R.id.subtitle_textView);
            final ImageView pictureImageView = (ImageView) findButtonView.findViewById(R.id.picture);
            titleTextView.setText(text1);
            subtitleTextView.setText(text2);
            pictureImageView.setImageDrawable(picture);

            // While the warning flag is set, the address-book button asks through a dialog first.
            // Only its OK button clears the flag and sends the selection.
            if(type == 3) {
                findButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        final SettingsManager settingsManager = SettingsManager.getInstance(getActivity());
                        if(settingsManager.isAccessAddressBookWarning()) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(getString(R.string.access_contacts_disclaimer_description)).setCancelable(false)
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.cancel();
                                    SettingsManager.getInstance(getActivity()).setAccessAddressBookWarning(false);
                                    // Accepting clears the flag so later clicks skip the dialog,
                                    // then sends the address-book bean. This path does not call
                                    // setSelection.
                                    refreshList(new FindContactMenuBean(type));
                                }
                            }).setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    // Closing leaves the flag set, so the dialog appears again on
                                    // the next click.
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        } else {
                            setSelection(type);
                            refreshList(new FindContactMenuBean(type));
                        }
                    }
                });
            } else {
                findButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        setSelection(type);
                        // For example, with profile companies [A, B], a coworker click sends a
                        // bean for A carrying the whole list. With an empty list it sends a type 5
                        // bean instead, and the school branch does the same with type 6. A list
                        // that is still null sends nothing.
                        if(type == 1 && profileCompany != null) {
                            if(!profileCompany.isEmpty()) {
                                refreshList(new FindContactMenuBean(profileCompany.get(0), type, profileCompany));
                            } else {
                                refreshList(new FindContactMenuBean(5));
                            }
                        } else if(type == 2 && profileEducation != null) {
                            if(!profileEducation.isEmpty()) {
                                refreshList(new FindContactMenuBean(profileEducation.get(0), type, profileEducation));
                            } else {
                                refreshList(new FindContactMenuBean(6));
                            }
                        } else if(type == 4) {
                            refreshList(new FindContactMenuBean(type));
                        }
                    }
                });
            }
            root.addView(findButtonView);
        }
        return findButtonView;
    }

    public void refreshList(final FindContactMenuBean findContactMenuBean) {
        // The find-contact-tab setting is cleared before each selection reaches the listener.
        SettingsManager.getInstance(context).setIsFindContactTab(false);
        // The listener must already be set through setOnDualPaneItemSelectedListener before any
        // click reaches here.
        onDualPaneItemSelectedListener.onDualPaneItemSelected(findContactMenuBean, true);
    }

    @Override
    public void onPageSelected() {
        // Logs a page view under the "find" analytics context each time this page is selected.
        EventLogger.onPageEvent(context, ANALYTICS_CONTEXT);
    }

    @Override
    public void setOnDualPaneItemSelectedListener(final OnDualPaneItemSelectedListener onDualPaneItemSelectedListener) {
        this.onDualPaneItemSelectedListener = onDualPaneItemSelectedListener;
    }

    public void setSelection(final int type) {
        // The address book button only exists when address book access is enabled
        if (adbButtonView != null) {
            adbButtonView.setSelected(false);
        }
        // All buttons are cleared first, so at most one stays selected. A type without a matching
        // button, such as 5, leaves all of them unselected.
        coworkerButtonView.setSelected(false);
        schoolmateButtonView.setSelected(false);
        emailButtonView.setSelected(false);
        if(type == 1) {
            coworkerButtonView.setSelected(true);
        } else if(type == 2) {
            schoolmateButtonView.setSelected(true);
        } else if (type == 4) {
            emailButtonView.setSelected(true);
        } else if (type == 3 && adbButtonView != null) {
            adbButtonView.setSelected(true);
        }
    }

    private void getCareerAndSchool() {
        // Both lists are assigned on the background thread and later read by click handlers on the
        // main thread.
        final AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(final Void... params) {
                profileCompany = DBManager.getInstance(context).getProfileCareerCompany();
                profileEducation = DBManager.getInstance(context).getProfileEducation();
                return null;
            }
        };

        // From Honeycomb on, execute runs tasks one after another, so the thread pool executor is
        // used to start the load without waiting behind other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
        } else {
            task.execute((Void[]) null);
        }
    }
}
