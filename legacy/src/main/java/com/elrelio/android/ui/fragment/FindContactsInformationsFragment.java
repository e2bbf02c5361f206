/*
 * Shows a disclaimer screen that comes before the address book import. Its footer link opens a
 * read-more screen, and its access button logs an analytics action and then opens the address book
 * screen. AndroidAnnotations binds the views from the named layout, so init can use the fields
 * only after injection.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.phone.AddressBookActivity;
import com.elrelio.android.ui.phone.ReadMoreFindContactsActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.data.ActionBarManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "find_contacts_informations_fragment")
public class FindContactsInformationsFragment extends Fragment {

    @ViewById(resName = "accessButton")
    Button accessButton;

    @ViewById(resName = "footer_link_textview")
    TextView footerLinkTextview;

    @AfterViews
    void init() {
        // This adds the underline flag to the existing paint flags, so any other flag set on the
        // view is kept.
        footerLinkTextview.setPaintFlags(footerLinkTextview.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the title is set again whenever the fragment returns to the
        // foreground.
        ActionBarManager.getInstance(getActivity()).setTitle(getActivity().getString(R.string.adressbook_disclaimer_titlebar));
    }

    @Click(resName = "footer_link_textview")
    void onClickFooterLinkTextView() {
        getActivity().startActivity(new Intent(getActivity(), ReadMoreFindContactsActivity.class));
    }

    @Click(resName = "accessButton")
    void onClickAccessButton() {
        final Bundle bundle = new Bundle();
        // The "on_page" extra ties the import start event to this disclaimer page, using the same
        // name that onActivityCreated logs as a page event.
        bundle.putString("on_page", "import_addressbook_disclaimer");
        EventLoggerElrelio.onActionEvent(getActivity(), "import_addressbook_started", bundle);

        getActivity().startActivity(new Intent(getActivity(), AddressBookActivity.class));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Logged when the activity is created, not on resume, so coming back from the opened
        // screens does not log the page again.
        EventLoggerElrelio.onPageEvent(getActivity(), "import_addressbook_disclaimer");
    }
}
