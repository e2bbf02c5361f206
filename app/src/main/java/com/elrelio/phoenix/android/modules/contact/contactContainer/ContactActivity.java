/*
 * Hosts the contacts screen. It shows a pluralised header with the contact count passed in the
 * starting intent, and shows either the contact list container or a fallback group with a button
 * to update the profile. The injected presenter is subscribed with this activity and then asked to
 * place the list fragment through its router. Saved state, screen analytics and both click
 * handlers are forwarded to it.
 */
package com.elrelio.phoenix.android.modules.contact.contactContainer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class ContactActivity extends BaseActivity implements ContactContract.View {

    /**
     * Intent extra key for the contact count. A missing extra reads as 0.
     */
    public static final String EXTRA_CONTACTS_NUMBER = "contactNumber";

    @BindView(R.id.contact_number_of_contact)
    public TextView mContactAndNumber;
    @BindView(com.elrelio.android.R.id.content)
    public FrameLayout mListContact;
    @BindView(R.id.no_contact_fallback)
    public Group mFallbackGroup;

    public CurrentScreen mCurrentScreen;
    @Inject
    public ContactContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        AndroidInjection.inject(this);

        int contactNumber = getIntent().getIntExtra(EXTRA_CONTACTS_NUMBER, 0);

        // Binding must happen before the visibility and text calls below, which use the bound
        // fields.
        ButterKnife.bind(this);
        // Subscribing first matters because addContactFragment passes the presenter's stored view
        // to the router, and that view would otherwise be null.
        mPresenter.subscribe(this);

        mPresenter.addContactFragment();

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_my_contacts), null);
        // A count of 0, including a missing extra, shows the fallback and hides the list. Any
        // other value, negative ones included, shows the list.
        if (contactNumber == 0) {
            mFallbackGroup.setVisibility(View.VISIBLE);
            mListContact.setVisibility(View.GONE);
        } else {
            mFallbackGroup.setVisibility(View.GONE);
            mListContact.setVisibility(View.VISIBLE);
        }
        // The count both selects the plural form and fills the format argument; for example, 1
        // picks the singular form and displays 1.
        mContactAndNumber.setText(getResources().getQuantityString(R.plurals.profile_contact_number, contactNumber, contactNumber));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @OnClick(R.id.contact_back)
    public void goToProfile() {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, after onCreate has built mCurrentScreen, so the
        // screen is reported to analytics again each time.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @OnClick(R.id.contact_fallback_update_profile)
    public void goToEditProfile() {
        mPresenter.goToEditProfile();
    }
}
