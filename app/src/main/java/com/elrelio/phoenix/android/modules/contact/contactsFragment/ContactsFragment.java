/*
 * Shows the user's contacts and sends every user action to an injected presenter, which answers
 * through the View callbacks. onCreateView injects, binds the layout, subscribes this view, wires
 * the list, the sort button and the fallbacks, and starts the first load. The presenter then calls
 * refresh, notifyContactDeleted or one of the error callbacks. mSort and mLetterIndexEnabled are
 * shared between those callbacks and the layout code. Because updateContent reads the flag,
 * showLetterIndex or hideLetterIndex must be called before the refresh it applies to. Saving and
 * restoring state is left to the presenter, and the view is unsubscribed when it is destroyed.
 */
package com.elrelio.phoenix.android.modules.contact.contactsFragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.ContactBean;
import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * The whole contact list of the user, in the network tab and in the contact screen. It can be
 * sorted by last name, first name or date added; the name sorts show a letter index that jumps to
 * the first contact of a letter.
 */
public class ContactsFragment extends BaseFragment implements ContactsFragmentContract.View {

    /**
     * Sort values of the presenter: 0 by last name, 1 by first name, 2 newest added first.
     */
    public static final int SORT_LAST_NAME = 0;
    /**
     * These values are also the positions of the choices in askForSort's dialog, so the chosen
     * index is passed on as the sort unchanged; reordering one breaks the other.
     */
    public static final int SORT_FIRST_NAME = 1;
    public static final int SORT_DATE = 2;

    /**
     * Null until onCreateView injects it, so no lifecycle method that uses it may run before that.
     */
    @Inject
    public ContactsFragmentContract.Presenter mPresenter;

    /**
     * Set by ButterKnife.bind in onCreateView; they are valid only while the view exists.
     */
    @BindView(R.id.contacts_main_layout)
    public View mMainLayout;
    @BindView(R.id.contacts_swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.contacts_rv)
    public RecyclerView mRv;
    @BindView(R.id.contacts_letter_index)
    public LinearLayout mLetterIndex;
    @BindView(R.id.contacts_sort)
    public TextView mSortButton;
    @BindView(R.id.contacts_error_fallback)
    public ElrelioErrorView mErrorFallback;
    @BindView(R.id.contacts_empty_fallback)
    public View mEmptyFallback;
    @BindView(R.id.contacts_empty_profile)
    public View mEmptyProfileButton;

    /**
     * Rebuilt with each view; it keeps its own copy of the last list, which updateContent reads.
     */
    public ContactsFragmentAdapter mAdapter;
    /**
     * Kept so that a tap in the letter index can scroll a given row to the top with
     * scrollToPositionWithOffset.
     */
    public LinearLayoutManager mLayoutManager;

    /**
     * Sort of the list on screen, -1 until the first list arrives.
     */
    public int mSort = -1;
    /**
     * Set by the presenter before each list: whether the letter index fits the order.
     */
    public boolean mLetterIndexEnabled = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the subscribe in onCreateView, so the presenter no longer holds this
        // destroyed view.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on a first creation; the presenter is handed it either way.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state, such as the chosen sort, into the bundle.
        mPresenter.onSave(outState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Injection must run before the presenter is used below, or mPresenter is still null.
        AndroidSupportInjection.inject(this);

        final View view = inflater.inflate(R.layout.fragment_contacts_network, container, false);
        // The returned Unbinder is kept in mUnbinder so the bindings can be cleared later.
        mUnbinder = ButterKnife.bind(this, view);

        // Subscribing before the first load means the presenter's answer to load(null) reaches
        // this view.
        mPresenter.subscribe(this);

        mAdapter = new ContactsFragmentAdapter(this, mPresenter);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(mLayoutManager);
        mRv.setAdapter(mAdapter);
        final DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Divider between rows, drawn with the app's own drawable instead of the default one.
        dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.rv_divider));
        mRv.addItemDecoration(dividerItemDecoration);

        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));
        // A pull reloads the list in the stored order.
        mSwipeRefresh.setOnRefreshListener(() -> mPresenter.setSort(null));

        // Retry from the error screen also reloads in the stored order.
        mErrorFallback.setOnClickListener(v -> load(null));
        mSortButton.setOnClickListener(v -> askForSort());
        mEmptyProfileButton.setOnClickListener(v -> mPresenter.goToProfile());

        // The first load shows the spinner at once, before any list is available.
        load(null);

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports the screen only when it is both resumed and visible. The hint can arrive before
        // the fragment is attached, when getActivity() is null.
        if (isResumed() && isVisibleToUser && getActivity() != null) {
            // The screen name passed for analytics is the contacts string resource.
            CurrentScreen currentScreen = new CurrentScreen(getActivity(),
                    getString(R.string.analytics_my_contacts), null);

            mPresenter.onViewAppeared(currentScreen);
        }
    }

    /**
     * Shows the loading indicator and asks for the list: null keeps the stored order.
     */
    private void load(Integer sort) {
        mErrorFallback.setVisibility(View.GONE);
        // Swipe is turned back on here because showErrorFallback disables it.
        mSwipeRefresh.setEnabled(true);
        mSwipeRefresh.setRefreshing(true);
        mPresenter.setSort(sort);
    }

    private void askForSort() {
        // The order must stay last name, first name, date so that the index which the dialog
        // returns equals the SORT_* value.
        final CharSequence[] sorts = new CharSequence[]{
                getString(R.string.contacts_sort_last_name),
                getString(R.string.contacts_sort_first_name),
                getString(R.string.contacts_sort_date)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.contacts_sort_title);
        // With mSort still -1, before any list has arrived, no choice is checked.
        builder.setSingleChoiceItems(sorts, mSort, (dialogInterface, which) -> {
            dialogInterface.dismiss();
            // Choosing the sort that is already shown only closes the dialog, with no reload. For
            // example, with mSort 1, tapping the first-name choice does nothing more.
            if (which != mSort) {
                load(which);
            }
        });
        builder.show();
    }

    /**
     * Deletion happens only after a positive answer. The row is removed later, when the presenter
     * calls notifyContactDeleted.
     */
    public void askForDeleteContact(String contactUuid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.contacts_dialog_confirm_delete_label);

        // The uuid is captured now; the presenter is asked only when yes is tapped.
        builder.setPositiveButton(R.string.button_yes,
                (dialogInterface, i) -> mPresenter.delete(contactUuid));

        // A null listener makes no just close the dialog.
        builder.setNegativeButton(R.string.button_no, null);

        builder.show();
    }

    @Override
    public void refresh(List<ContactBean> contacts, int sort) {
        // Stored so that the sort dialog checks the choice on screen.
        mSort = sort;
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setEnabled(true);
        mErrorFallback.setVisibility(View.GONE);

        // Any value other than 0 or 1 is labelled as the date sort.
        if (sort == SORT_FIRST_NAME) {
            mSortButton.setText(R.string.contacts_sort_first_name);
        } else if (sort == SORT_LAST_NAME) {
            mSortButton.setText(R.string.contacts_sort_last_name);
        } else {
            mSortButton.setText(R.string.contacts_sort_date);
        }

        // The adapter must hold the new list and sort before updateContent reads its count and
        // letters.
        mAdapter.refresh(contacts, sort);
        updateContent();
    }

    @Override
    public void showLetterIndex() {
        // Only sets the flag; the index changes at the next updateContent, which runs on refresh
        // or on a delete.
        mLetterIndexEnabled = true;
    }

    @Override
    public void hideLetterIndex() {
        mLetterIndexEnabled = false;
    }

    @Override
    public void notifyContactDeleted(String contactUuid) {
        // Removing the last contact leaves a count of 0, so updateContent switches to the empty
        // fallback.
        mAdapter.notifyContactDeleted(contactUuid);
        updateContent();

        ElrelioSnackbar.make(mMainLayout, R.string.contacts_snackbar_message_delete, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    /**
     * Shows the list, or the empty fallback when there is no contact, and rebuilds the letter
     * index from the letters that the list holds.
     */
    private void updateContent() {
        // With no rows, both the list and the index are hidden whatever the flag says.
        if (mAdapter.getItemCount() == 0) {
            mRv.setVisibility(View.GONE);
            mLetterIndex.setVisibility(View.GONE);
            mEmptyFallback.setVisibility(View.VISIBLE);
            return;
        }

        mEmptyFallback.setVisibility(View.GONE);
        mRv.setVisibility(View.VISIBLE);

        // Old letters are cleared before the flag check, so a disabled index never shows letters
        // from an earlier order.
        mLetterIndex.removeAllViews();
        if (!mLetterIndexEnabled) {
            mLetterIndex.setVisibility(View.GONE);
            return;
        }

        // previousLetter starts as null, so the first row always adds a letter; getLetter never
        // returns null, so equals is safe.
        String previousLetter = null;
        for (int position = 0; position < mAdapter.getItemCount(); position++) {
            final String letter = mAdapter.getLetter(position);
            // Since the list is sorted, equal letters sit together and one view is added per run.
            // For example, letters A, A, B, C at rows 0 to 3 give views A→0, B→2, C→3.
            if (!letter.equals(previousLetter)) {
                final int letterPosition = position;
                final TextView letterView = new TextView(getContext());
                letterView.setText(letter);
                letterView.setGravity(Gravity.CENTER);
                letterView.setTextColor(getResources().getColor(R.color.saiyen_god));
                // Offset 0 puts the first contact with that letter at the top of the list.
                letterView.setOnClickListener(v -> mLayoutManager.scrollToPositionWithOffset(letterPosition, 0));
                mLetterIndex.addView(letterView);
                previousLetter = letter;
            }
        }
        mLetterIndex.setVisibility(View.VISIBLE);
    }

    // ****************************
    //        ERROR HANDLING
    // ****************************
    @Override
    public void showGenericError() {
        // Snackbar errors leave the list, the spinner and swipe as they are.
        ElrelioSnackbar.make(mMainLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnectionError() {
        ElrelioSnackbar.make(mMainLayout, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mMainLayout, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNotExistingError() {
        ElrelioSnackbar.make(mMainLayout, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void notifyGenericError() {
        showErrorFallback(ElrelioErrorView.GENERIC);
    }

    @Override
    public void notifyNoConnectionError() {
        showErrorFallback(ElrelioErrorView.NO_CONNECTION);
    }

    @Override
    public void notifyServerError() {
        showErrorFallback(ElrelioErrorView.SERVER);
    }

    @Override
    public void notifyNotExistingError() {
        showErrorFallback(ElrelioErrorView.NOT_EXISTING);
    }

    /**
     * Swipe refresh is off while the fallback shows; its click retries.
     */
    private void showErrorFallback(@ElrelioErrorView.ErrorType int errorType) {
        // Stops the spinner started by load, since no refresh will arrive after the error.
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setEnabled(false);
        mRv.setVisibility(View.GONE);
        mLetterIndex.setVisibility(View.GONE);
        mEmptyFallback.setVisibility(View.GONE);
        // The error type selects what the fallback view shows; its click listener from
        // onCreateView retries.
        mErrorFallback.setError(errorType);
        mErrorFallback.setVisibility(View.VISIBLE);
    }
}
