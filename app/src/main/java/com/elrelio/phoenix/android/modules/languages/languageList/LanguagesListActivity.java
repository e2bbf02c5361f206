/*
 * Shows a member's languages in a list and lets the user open the editing screen, acting as the
 * view for a presenter and router. onCreate wires the views, injects the presenter, subscribes to
 * it and starts loading. The presenter then calls onLanguagesRetrieved or one of the show*Error
 * methods, which switch between the loader group, the scroll view and the error view. The result
 * code from the editing screen is kept in mResult and handed back to the caller when the user
 * leaves.
 */
package com.elrelio.phoenix.android.modules.languages.languageList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

import dagger.android.AndroidInjection;

public class LanguagesListActivity extends BaseActivity implements LanguagesListContract.View {

    public RecyclerView mRecyclerView;

    public ElrelioErrorView mErrorFallback;

    public Group mLoader;

    public NestedScrollView mScrollView;

    public LanguagesListContract.Presenter mPresenter;

    public LanguagesAdapter mAdapter;

    public CurrentScreen mCurrentScreen;

    public String mMemberId;

    /**
     * Result returned to the caller on back. It starts as RESULT_CANCELED and is replaced by the
     * code the editing screen finished with.
     */
    public int mResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_list);
        // Binding needs the layout set above. Injection on the next line must happen before
        // mPresenter is used by subscribe, the adapter and the first load.
        ButterKnife.bind(this);
        AndroidInjection.inject(this);
        mPresenter.subscribe(this);
        mCurrentScreen = new CurrentScreen(this, this.getString(R.string.analytics_languages_list), null);
        // Null if the launching intent carries no such extra. It is passed to the presenter
        // unchanged.
        mMemberId = getIntent().getStringExtra(LanguagesListContract.EXTRA_USER_ID);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecorator);
        // The adapter reads the list through the presenter, so it is created only after injection.
        mAdapter = new LanguagesAdapter(mPresenter);
        mRecyclerView.setAdapter(mAdapter);
        mResult = Activity.RESULT_CANCELED;
        mPresenter.retrieveAllLanguages(mMemberId);
        // Tapping the error view retries. It shows the loader, hides the error view and the
        // content, and reloads with the same member id.
        mErrorFallback.setOnClickListener(v -> {
            mLoader.setVisibility(View.VISIBLE);
            mErrorFallback.setVisibility(View.GONE);
            mScrollView.setVisibility(View.GONE);
            mPresenter.retrieveAllLanguages(mMemberId);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the screen closes only through the presenter and router, which
        // pass mResult back to the caller.
        mPresenter.goBack(mResult);
    }

    public void save() {
        // Bound to the modify button. The presenter has the router open the editing screen for a
        // result.
        mPresenter.modify();
    }

    @Override
    public void onLanguagesRetrieved() {
        mScrollView.setVisibility(View.VISIBLE);
        mLoader.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.GONE);
        // The adapter holds no data of its own, so a full refresh makes it re-read the presenter's
        // new list.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the editing screen are kept, and any other request goes to the
        // superclass.
        if (requestCode == LanguagesListContract.EDIT_LANGUAGES_REQUEST) {
            mResult = resultCode;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showGenericError() {
        showError(ElrelioErrorView.GENERIC);
    }

    @Override
    public void showNoConnectionError() {
        showError(ElrelioErrorView.NO_CONNECTION);
    }

    @Override
    public void showServerError() {
        showError(ElrelioErrorView.SERVER);
    }

    @Override
    public void showNotExistingError() {
        showError(ElrelioErrorView.NOT_EXISTING);
    }

    /**
     * All error types share this layout state: loader and content hidden, and the error view shown
     * with the given type.
     */
    public void showError(int errorType){
        mLoader.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(errorType);
    }
}
