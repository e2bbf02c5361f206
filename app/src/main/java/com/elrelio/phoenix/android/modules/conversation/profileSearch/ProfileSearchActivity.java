/*
 * Shows a searchable list of user profiles for starting a conversation. The activity binds its
 * views, gets its presenter by injection, and connects a RecyclerView to a ProfileSearchAdapter
 * that shares the same presenter. Typing is debounced and passed to the presenter, which reports
 * back through the View methods: showContacts for lists, and the show*Error methods for snackbars.
 * The presenter is subscribed in onCreate and unsubscribed in onDestroy. It also receives the save
 * and restore bundles and a notice on each resume.
 */
package com.elrelio.phoenix.android.modules.conversation.profileSearch;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class ProfileSearchActivity extends BaseActivity implements ProfileSearchContract.View {

    @BindView(R.id.search_field)
    public EditText mSearchField;

    @BindView(R.id.rv)
    public RecyclerView mRv;

    @BindView(R.id.shadow_top)
    public View mShadowTop;

    @BindView(R.id.shadow_bottom)
    public View mShadowBottom;

    @BindView(R.id.main_layout)
    public View mMainView;

    @Inject
    public ProfileSearchContract.Presenter mPresenter;

    public ProfileSearchAdapter mAdapter;
    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_search);
        // Binding must come after setContentView because ButterKnife looks the views up in the
        // inflated layout; until this line every @BindView field is null.
        ButterKnife.bind(this);
        // Injection fills mPresenter, so it has to run before the presenter is first used below.
        AndroidInjection.inject(this);

        // Analytics descriptor for this screen, built once and handed to the presenter on every
        // resume.
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_new_conversation), null);

        mPresenter.subscribe(this);

        // The adapter gets the presenter directly, so a tap on a row calls startConversation
        // without going through the activity.
        mAdapter = new ProfileSearchAdapter(mPresenter);
        // Tells RecyclerView that content changes do not change its own size, so it can skip a
        // full relayout on updates.
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRv.setAdapter(mAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
        );
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.rv_divider));
        mRv.addItemDecoration(dividerItemDecoration);

        // Created on the main thread, so the delayed searches it posts also run there; one handler
        // is shared by every edit, which is what makes the debounce possible.
        Handler handler = new Handler();

        // Makes the keyboard show a search action, which fires the editor action listener set
        // below.
        mSearchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // Recent contacts are requested before any typing, so the list is not empty when the
        // screen opens.
        mPresenter.loadLastContacts();
        mSearchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: only the last change within the delay triggers a search
                handler.removeCallbacksAndMessages(null);
                // Trimming makes whitespace-only input count as empty; for example, "  ann "
                // becomes "ann".
                String request = s.toString().trim();
                // An empty query clears the list and shows the presenter's last users at once,
                // with no delay; any pending delayed search was already removed above.
                if (request.isEmpty()) {
                    mAdapter.clear();
                    showContacts(mPresenter.getLastUsers());
                } else {
                    // Each edit restarts the 300 ms wait, so typing "a", "an", "ann" less than 300
                    // ms apart sends a single request, for "ann".
                    handler.postDelayed(() -> mPresenter.getProfileSuggestions(request), 300);
                }
            }
        });

        // The search key skips the debounce and sends the field's text as is, without trimming;
        // returning true marks the action as handled.
        mSearchField.setOnEditorActionListener((v, actionId, event) -> {
            mPresenter.getProfileSuggestions(v.getText().toString());
            return true;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter so it no longer receives results after the
        // activity is gone.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The presenter restores its own state from the same bundle the activity uses.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its state into the activity's bundle so it survives recreation.
        mPresenter.onSave(outState);
    }

    @OnClick(com.elrelio.android.R.id.back_button)
    public void onBackButtonClicked() {
        onBackPressed();
    }

    @Override
    public void showContacts(@NonNull final List<UserBean> contacts) {
        // The shadows are only ever shown here, never hidden, so once a non-empty list has
        // appeared they stay visible even after the list empties.
        mAdapter.showContacts(contacts);
        if (!contacts.isEmpty()) {
            mShadowTop.setVisibility(View.VISIBLE);
            mShadowBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showGenericError() {
        // Each error is a short snackbar anchored to the main layout; the four error methods
        // differ only in their message.
        ElrelioSnackbar.make(mMainView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnectionError() {
        ElrelioSnackbar.make(mMainView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mMainView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNotExistingError() {
        ElrelioSnackbar.make(mMainView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the presenter is told about the screen each
        // time it comes back to the front.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

}
