/*
 * Shows the job search filter screen and forwards every user action to an injected presenter,
 * which holds the filter state and calls back through JobFiltersContract.View to redraw. onCreate
 * binds views, injects and subscribes, then builds two list adapters that read contract types and
 * experience levels straight from the presenter. It then hands over the intent's query and filters
 * before asking for both lists. The place picker answers through onActivityResult. A failure
 * either swaps the content for a retryable error view or shows a snackbar, depending on the
 * presenter's fallback flag.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.jobFilters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.ContractTypeBean;
import com.elrelio.phoenix.android.domain.bean.ExperienceLevelBean;
import com.elrelio.phoenix.android.domain.bean.JobFiltersBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;

import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Filters of the job search: a place, contract types and experience levels. It is opened by the
 * search screen with the "search" query and the current "filters", shows how many job offers the
 * filters find, and hands the filters back as its result ("filters").
 */
public class JobFiltersActivity extends BaseActivity implements JobFiltersContract.View {

    /**
     * Intent extra keys: the search query text and a Parcelable JobFiltersBean. The screen's
     * result is returned under EXTRA_FILTERS.
     */
    public static final String EXTRA_SEARCH = "search";
    public static final String EXTRA_FILTERS = "filters";

    /**
     * Request code of the place picker, as JobFiltersRouter starts it.
     */
    public static final int REQUEST_LOCATION = 30111;

    @Inject
    public JobFiltersContract.Presenter mPresenter;

    @BindView(R.id.job_filters_location)
    public TextView mLocation;

    @BindView(R.id.job_filters_location_clear)
    public View mLocationClear;

    @BindView(R.id.job_filters_all_contracts)
    public CheckBox mAllContracts;

    @BindView(R.id.job_filters_contracts)
    public RecyclerView mContracts;

    @BindView(R.id.job_filters_all_experiences)
    public CheckBox mAllExperiences;

    @BindView(R.id.job_filters_experiences)
    public RecyclerView mExperiences;

    @BindView(R.id.job_filters_validate)
    public Button mValidate;

    @BindView(R.id.job_filters_error)
    public ElrelioErrorView mErrorFallback;

    @BindView(R.id.job_filters_content)
    public View mContent;

    /**
     * Built in onCreate. Each row is read from the presenter at bind time, so the lists show
     * whatever the presenter holds when they are refreshed.
     */
    public FilterAdapter<ContractTypeBean> mContractsAdapter;
    public FilterAdapter<ExperienceLevelBean> mExperiencesAdapter;
    /**
     * Handed to the presenter on each onResume as the screen being shown.
     */
    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_filters);
        // Views are bound before injection and subscribe, so the view fields are already set when
        // the presenter gets this view.
        ButterKnife.bind(this);
        AndroidInjection.inject(this);
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_job_filters), null);
        mPresenter.subscribe(this);

        mContractsAdapter = new FilterAdapter<ContractTypeBean>() {
            @Override
            public List<ContractTypeBean> getItems() {
                return mPresenter.getContracts();
            }

            @Override
            public String getLabel(final ContractTypeBean item) {
                return item.getLabel();
            }

            @Override
            public boolean isSelected(final ContractTypeBean item) {
                // Selection is a membership test on the presenter's selected list, so it depends
                // on how the beans compare with equals.
                return mPresenter.getSelectedContracts().contains(item);
            }

            @Override
            public void toggle(final ContractTypeBean item) {
                mPresenter.toggleContract(item);
            }
        };
        mExperiencesAdapter = new FilterAdapter<ExperienceLevelBean>() {
            @Override
            public List<ExperienceLevelBean> getItems() {
                return mPresenter.getExperiences();
            }

            @Override
            public String getLabel(final ExperienceLevelBean item) {
                return item.getLabel();
            }

            @Override
            public boolean isSelected(final ExperienceLevelBean item) {
                return mPresenter.getSelectedExperiences().contains(item);
            }

            @Override
            public void toggle(final ExperienceLevelBean item) {
                mPresenter.toggleExperience(item);
            }
        };
        mContracts.setLayoutManager(new LinearLayoutManager(this));
        mContracts.setAdapter(mContractsAdapter);
        mExperiences.setLayoutManager(new LinearLayoutManager(this));
        mExperiences.setAdapter(mExperiencesAdapter);

        // A tap on the error view brings the content back and requests both lists again. A new
        // failure comes back through the show*Error methods.
        mErrorFallback.setOnClickListener(v -> {
            mErrorFallback.setVisibility(View.GONE);
            mContent.setVisibility(View.VISIBLE);
            mPresenter.retrieveContracts();
            mPresenter.retrieveExperience();
        });

        // Passed as is; the value is null when the intent carries no query.
        mPresenter.setQuery(getIntent().getStringExtra(EXTRA_SEARCH));
        final JobFiltersBean filters = getIntent().getParcelableExtra(EXTRA_FILTERS);
        // Set before the lists load, which select the filters' saved ids.
        if (filters != null) {
            mPresenter.setFilters(filters);
        }
        mPresenter.retrieveContracts();
        mPresenter.retrieveExperience();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful place picker result that carries data is read. A cancel or any other
        // request code leaves the current place unchanged.
        if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            final Place place = PlaceAutocomplete.getPlace(this, data);
            if (place != null) {
                // The shown place text changes only when the presenter calls setLocation(String)
                // back.
                mPresenter.setLocation(place);
            }
        }
    }

    @OnClick(R.id.job_filters_back)
    public void onBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.job_filters_location)
    public void onLocationClicked() {
        // Returns nothing: the presenter starts the place picker, and the picked place comes back
        // through onActivityResult under REQUEST_LOCATION.
        mPresenter.getLocation();
    }

    @OnClick(R.id.job_filters_location_clear)
    public void onClearLocationClicked() {
        mPresenter.clearLocation();
    }

    @OnClick(R.id.job_filters_all_contracts)
    public void onAllContractsClicked() {
        mPresenter.selectAllContracts();
    }

    @OnClick(R.id.job_filters_all_experiences)
    public void onAllExperiencesClicked() {
        mPresenter.selectAllExperience();
    }

    @OnClick(R.id.job_filters_clear_all)
    public void onClearAllClicked() {
        mPresenter.clearAll();
    }

    @OnClick(R.id.job_filters_validate)
    public void onValidateClicked() {
        mPresenter.validateFilters();
    }

    @Override
    public void refreshContracts() {
        mContractsAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshExperiences() {
        mExperiencesAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshJobsQuantity(final int total, final boolean hasFilters) {
        // total chooses the plural form and also fills the number in it: for example, 1 uses the
        // singular form and 12 the plural, each showing its count.
        mValidate.setText(getResources().getQuantityString(R.plurals.job_filters_see_job_offers, total, total));
    }

    @Override
    public void setAllContractsSelected(final boolean allSelected) {
        // setChecked does not fire the box's OnClickListener, so selectAllContracts is not called
        // again. The rows are redrawn because each one reads its checked state from the presenter.
        mAllContracts.setChecked(allSelected);
        mContractsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAllExperiencesSelected(final boolean allSelected) {
        mAllExperiences.setChecked(allSelected);
        mExperiencesAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLocation(final String location) {
        // Null and empty both mean no place: the hint is shown and the clear button hidden. Any
        // non-empty name is shown with the clear button visible.
        final boolean none = location == null || location.isEmpty();
        mLocation.setText(none ? getString(R.string.job_filters_location_hint) : location);
        mLocationClear.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showGenericError(final boolean fallback) {
        showError(fallback, ElrelioErrorView.GENERIC, R.string.generic_error_message);
    }

    @Override
    public void showNoConnectionError(final boolean fallback) {
        showError(fallback, ElrelioErrorView.NO_CONNECTION, R.string.no_connection_error_message);
    }

    @Override
    public void showServerError(final boolean fallback) {
        showError(fallback, ElrelioErrorView.SERVER, R.string.server_error_message);
    }

    @Override
    public void showNotExistingError(final boolean fallback) {
        showError(fallback, ElrelioErrorView.NOT_EXISTING, R.string.not_existing_error_message);
    }

    /**
     * With fallback true, the content is hidden and the error view of the given type is shown;
     * tapping it retries, as set up in onCreate. With fallback false, the screen stays as is and
     * the message is shown in a short snackbar anchored on the validate button.
     */
    private void showError(final boolean fallback, final int errorType, final int messageId) {
        if (fallback) {
            mContent.setVisibility(View.GONE);
            mErrorFallback.setError(errorType);
            mErrorFallback.setVisibility(View.VISIBLE);
        } else {
            ElrelioSnackbar.make(mValidate, messageId, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * A list of checkable choices read from the presenter; a tap toggles the choice there.
     */
    public abstract static class FilterAdapter<T> extends RecyclerView.Adapter<FilterHolder> {

        /**
         * @return the choices, null until they are loaded
         */
        public abstract List<T> getItems();

        public abstract String getLabel(T item);

        public abstract boolean isSelected(T item);

        public abstract void toggle(T item);

        @NonNull
        @Override
        public FilterHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            return new FilterHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_job_filter, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final FilterHolder holder, final int position) {
            // getItems is non-null here, because RecyclerView binds only positions below
            // getItemCount, which stays 0 while the items are null.
            final T item = getItems().get(position);
            holder.mCheckBox.setText(getLabel(item));
            holder.mCheckBox.setChecked(isSelected(item));
            // The listener is replaced on every bind, so a recycled row toggles the item it shows
            // now, not the one it showed before.
            holder.mCheckBox.setOnClickListener(v -> toggle(item));
        }

        @Override
        public int getItemCount() {
            // Null means the choices are not loaded yet and counts as an empty list.
            return getItems() == null ? 0 : getItems().size();
        }
    }

    public static class FilterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.job_filter_check)
        public CheckBox mCheckBox;

        public FilterHolder(final View itemView) {
            super(itemView);
            // Binds the row's check box through FilterHolder's view binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
