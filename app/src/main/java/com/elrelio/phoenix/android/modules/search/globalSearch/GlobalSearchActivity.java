/*
 * Runs the global search screen: a SearchView whose text changes are debounced and sent to the
 * presenter, and one RecyclerView that switches between a recent-queries adapter and a
 * combined-results adapter. onCreate binds the views, injects the presenter and suggestions store,
 * prepares the search box and the list, and only then subscribes to the presenter. The presenter
 * answers through showLists, notifyRefreshNeeded and the snackbar error methods. A submitted query
 * is saved to the recent-suggestions store and handed on for multi-search. The optional
 * EXTRA_CONTEXT value picks the query hint and, through the presenter, which result section comes
 * first.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.SearchRecentSuggestions;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.GlobalSearchBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.SuggestionProvider;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GlobalSearchActivity
        extends BaseActivity
        implements GlobalSearchContract.View {

    @Inject
    public GlobalSearchContract.Presenter mPresenter;
    @Inject
    public SearchRecentSuggestions mSuggestions;

    @BindView(R.id.global_search)
    public SearchView mSearchView;
    @BindView(R.id.search_suggestion_placeholder)
    public TextView mPlaceHolder;
    @BindView(R.id.search_suggestion_rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.search_recent)
    public TextView mRecentSearch;
    /**
     * Analytics screen descriptor, built once in onCreate and handed to the presenter on every
     * onResume.
     */
    public CurrentScreen mCurrentScreen;

    public Handler mHandler;
    public GlobalSearchAdapter mRecentSearchAdapter;
    public CombinedSearchAdapter mCombinedSearchAdapter;
    public DividerItemDecoration mDividerItemDecoration;
    /**
     * Latest text from the search box; the debounced runnable reads it when it fires rather than
     * when it was posted, so it always sees the last typed text.
     */
    public String mQueryString;
    /**
     * Intent extra key whose value is compared with the GlobalSearchContract CONTEXT_ constants.
     */
    public static final String EXTRA_CONTEXT = "context";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search);
        ButterKnife.bind(this);
        // Injection has to come before initRv, which builds both adapters around mPresenter.
        AndroidInjection.inject(this);

        //Analytics
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_global_search), null);

        // Reads the letter spacing from a dimen resource as a float, resolving references, so it
        // can be applied to the SearchView's inner text field.
        TypedValue outValue = new TypedValue();
        getResources().getValue(R.dimen.general_letter_spacing, outValue, true);
        Float letterSpacing = outValue.getFloat();

        // initAutoComplete sets the general hint before the context switch below may replace it
        // with a section hint, so this order decides which hint is shown.
        initAutoComplete();
        initRv();

        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/SourceSansPro-Regular.ttf");

        // Fills the box from the intent's SearchManager.QUERY extra without submitting it.
        mSearchView.setQuery(getIntent().getStringExtra(SearchManager.QUERY), false);
        // The SearchView's inner text field and clear button are looked up by id so their font,
        // size and icon can be restyled.
        TextView searchText = findViewById(R.id.search_src_text);
        searchText.setTextSize(14);
        searchText.setLetterSpacing(letterSpacing);
        searchText.setTypeface(tf);
        ImageView deleteIcon = findViewById(R.id.search_close_btn);
        deleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_delete_red));

        // Only a non-null context reaches the presenter; an unrecognised value is still passed on
        // but leaves the general hint in place.
        String placeholderContext = getIntent().getStringExtra(EXTRA_CONTEXT);
        if(placeholderContext != null) {
            switch (placeholderContext) {
                case GlobalSearchContract.CONTEXT_COMPANY:
                    mSearchView.setQueryHint(getString(R.string.search_company_hint));
                    break;
                case GlobalSearchContract.CONTEXT_JOBS:
                    mSearchView.setQueryHint(getString(R.string.search_job_hint));
                    break;
                case GlobalSearchContract.CONTEXT_NETWORK:
                    mSearchView.setQueryHint(getString(R.string.search_member_hint));
                    break;
                default:
                    break;
            }
            mPresenter.setContext(placeholderContext);
        }

        // Subscribing last means the presenter only talks to a fully prepared view.
        mPresenter.subscribe(this);
    }

    private void initAutoComplete(){
        // Created on the UI thread, so the debounced runnables run there and may touch views.
        mHandler = new Handler();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Keeps the field expanded instead of collapsed to an icon.
        mSearchView.setIconifiedByDefault(false);
        ImageView searchViewIcon = mSearchView.findViewById(R.id.search_mag_icon);
        if (searchViewIcon != null) {
            searchViewIcon.setImageDrawable(null);
        }
        if(searchManager != null)
            mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setQueryHint(getString(R.string.global_search_hint));
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is stored as a recent suggestion before navigation, with isFromHistory
                // false; returning true marks the submit as handled.
                mSuggestions.saveRecentQuery(query, null);
                mPresenter.goToMultiSearch(query, false);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mQueryString = newText;
                // Cancelling every pending message before posting means only the last change
                // within 300 ms fires: typing "a", "ab", "abc" 100 ms apart runs one search for
                // "abc", 300 ms after the last key.
                mHandler.removeCallbacksAndMessages(null);
                // Debounce typing before querying the search
                mHandler.postDelayed(() -> {
                    // Non-empty text asks the presenter for results, which arrive later through
                    // showLists; empty text goes back to the recent-search list.
                    if (mQueryString.length() > 0) {
                        mRecentSearch.setVisibility(View.GONE);
                        mPresenter.getGlobalSearch(mQueryString);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mPlaceHolder.setVisibility(View.GONE);
                    } else {
                        // Removing before adding keeps exactly one divider, because showLists
                        // removes it and adding the same decoration twice would draw it twice.
                        mRecyclerView.removeItemDecoration(mDividerItemDecoration);
                        mRecyclerView.addItemDecoration(mDividerItemDecoration);
                        mRecyclerView.setAdapter(mRecentSearchAdapter);
                        mRecentSearch.setVisibility(View.VISIBLE);
                    }
                }, 300);
                return true;
            }
        });
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    private void initRv() {
        // Both adapters are built once here and swapped with setAdapter; the list starts on recent
        // searches.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecentSearchAdapter = new GlobalSearchAdapter(mPresenter);
        mCombinedSearchAdapter = new CombinedSearchAdapter(mPresenter,mSuggestions);
        mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.rv_divider);
        // If the drawable cannot be loaded the decoration keeps its default divider.
        if (divider != null) {
            mDividerItemDecoration.setDrawable(divider);
        }
        mRecyclerView.setAdapter(mRecentSearchAdapter);
        getRecentSearch();
    }

    /**
     * Copies each row's SUGGEST_COLUMN_TEXT_1 from the suggestion provider into the recent adapter
     * in cursor order. An empty cursor yields an empty list; a null cursor leaves the adapter as
     * it was. The placeholder is hidden and the list shown only when at least one entry exists.
     */
    private void getRecentSearch(){
        Cursor cursor = getApplicationContext().getContentResolver().query(Uri.parse("content://"
                        + SuggestionProvider.getAuthority() + "/search_suggest_query"), null, null,
                new String[] { "" }, null);
        if (cursor != null) {
            cursor.moveToFirst();
            List<String> list = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
                cursor.moveToNext();
            }
            mRecentSearchAdapter.updateList(list);
            cursor.close();
        }
        if(mRecentSearchAdapter.getItemCount() != 0){
            mPlaceHolder.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to the presenter each time the activity comes to the foreground.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending debounced search so it cannot run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The presenter restores its own state from the same bundle it wrote in
        // onSaveInstanceState.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @OnClick(R.id.global_search_back)
    public void onBackClicked() {
        // Goes straight to the base back handling, skipping this class's onBackPressed override
        // and its finish call.
        super.onBackPressed();
    }

    @Override
    public void showLists(GlobalSearchBean bean) {
        mRecyclerView.removeItemDecoration(mDividerItemDecoration);
        mRecyclerView.setAdapter(mCombinedSearchAdapter);
        List<Object> list = new ArrayList<>();

        switch (mPresenter.getContext()){
            case GlobalSearchContract.CONTEXT_COMPANY:
                fillCompanies(list, bean);
                fillJobs(list, bean);
                fillMembers(list, bean);
                break;
            case GlobalSearchContract.CONTEXT_JOBS:
                fillJobs(list, bean);
                fillCompanies(list, bean);
                fillMembers(list, bean);
                break;
            case GlobalSearchContract.CONTEXT_NETWORK:
                fillMembers(list, bean);
                fillCompanies(list, bean);
                fillJobs(list, bean);
                break;
            default:
                fillMembers(list, bean);
                fillCompanies(list, bean);
                fillJobs(list, bean);
                break;
        }

        mCombinedSearchAdapter.updateList(list);
    }

    private void fillMembers(List<Object> list, GlobalSearchBean bean){
        // A section is added only when its total is positive and its list non-null; a positive
        // total with an empty list still adds the title and the trailing 4.
        if(bean.getTotalUser() > 0 && bean.getUsers().getList() != null){
            list.add(getString(R.string.global_search_member_title_label));
            list.addAll(bean.getUsers().getList());
            list.add(4);
        }
    }

    private void fillJobs(List<Object> list, GlobalSearchBean bean){
        if(bean.getTotalJobOffer() > 0 && bean.getJobOffers().getList() != null){
            list.add(getString(R.string.global_search_job_offer_title_label));
            list.addAll(bean.getJobOffers().getList());
            list.add(4);
        }
    }

    private void fillCompanies(List<Object> list, GlobalSearchBean bean){
        if(bean.getTotalCompany() > 0 && bean.getCompanies().getList() != null){
            list.add(getString(R.string.global_search_company_title_label));
            list.addAll(bean.getCompanies().getList());
            list.add(4);
        }
    }

    @Override
    public void notifyAddContactSuccess() {
        // All feedback messages are short snackbars anchored to the result list.
        ElrelioSnackbar.make(mRecyclerView, getString(R.string.global_search_dcr_sent_message), ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnectionError() {
        ElrelioSnackbar.make(mRecyclerView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mRecyclerView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNotExistingError() {
        ElrelioSnackbar.make(mRecyclerView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showGenericError() {
        ElrelioSnackbar.make(mRecyclerView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void notifyRefreshNeeded() {
        // Redraws the combined list from its current items without searching again.
        mCombinedSearchAdapter.notifyDataSetChanged();
    }
}
