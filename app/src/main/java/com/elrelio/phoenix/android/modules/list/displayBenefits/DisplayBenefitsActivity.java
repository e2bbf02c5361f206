/*
 * Lists benefits that arrive whole as a parcelable ListBean in the launching intent. It builds the
 * list once in onCreate and hides the loader straight away. The presenter only subscribes, tracks
 * the screen in onResume and unsubscribes. BenefitsListAdapter maps list positions onto
 * BenefitHolder rows, and each row's views are bound through its generated binding class.
 */
package com.elrelio.phoenix.android.modules.list.displayBenefits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.BenefitBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.BenefitsUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Screen listing every benefit of a company or of a job offer, handed over in the
 * "extra_benefits" extra (their pages show six at most).
 */
public class DisplayBenefitsActivity extends BaseActivity implements DisplayBenefitsContract.View {

    /**
     * The key under which the caller puts the ListBean<BenefitBean>.
     */
    public static final String EXTRA_BENEFITS = "extra_benefits";

    @Inject
    public DisplayBenefitsContract.Presenter mPresenter;

    @BindView(R.id.display_benefits_list)
    public RecyclerView mRecyclerView;

    @BindView(R.id.display_benefits_loader)
    public ProgressBar mLoader;

    @BindView(R.id.display_benefits_empty)
    public View mEmptyView;

    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_benefits);
        ButterKnife.bind(this);
        // Injection comes before the presenter is first used on the next lines; using mPresenter
        // earlier would find it null.
        AndroidInjection.inject(this);
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_benefit_list), null);
        mPresenter.subscribe(this);

        // getParcelableExtra gives null when the extra is absent.
        final ListBean<BenefitBean> benefits = getIntent().getParcelableExtra(EXTRA_BENEFITS);
        // Both a missing ListBean and one with a null list become an empty list, so the adapter
        // never gets null.
        final List<BenefitBean> list = benefits != null && benefits.getList() != null
                ? benefits.getList() : new ArrayList<>();

        // Everything is already here: nothing to load.
        mLoader.setVisibility(View.GONE);
        // Example: with no extra the list has 0 items, so the empty view shows and the recycler
        // has 0 rows. With 8 benefits it stays hidden and 8 rows are drawn.
        mEmptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter keeps this same list object and does not copy it.
        mRecyclerView.setAdapter(new BenefitsListAdapter(list));
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops the presenter from holding on to the destroyed view.
        mPresenter.unsubscribe(this);
    }

    @OnClick(R.id.display_benefits_back)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * One row per benefit, with its label and icon; unlike the pages' adapters, nothing is capped.
     */
    public static class BenefitsListAdapter extends RecyclerView.Adapter<BenefitHolder> {

        public final List<BenefitBean> mBenefits;

        public BenefitsListAdapter(final List<BenefitBean> benefits) {
            mBenefits = benefits;
        }

        @NonNull
        @Override
        public BenefitHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            return new BenefitHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_benefit, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final BenefitHolder holder, final int position) {
            // The position indexes the list directly, so row order is the order of the extra.
            final BenefitBean benefit = mBenefits.get(position);
            holder.mName.setText(benefit.getLabel());
            // The icon comes from the benefit's image key through BenefitsUtils; the label is
            // shown as given.
            holder.mImage.setImageResource(BenefitsUtils.getBenefitDrawableId(benefit.getImageKey()));
        }

        @Override
        public int getItemCount() {
            // Row count always matches the list size, which is 0 when the extra was missing.
            return mBenefits.size();
        }
    }

    public static class BenefitHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        public TextView mName;

        @BindView(R.id.iv)
        public ImageView mImage;

        public BenefitHolder(final View itemView) {
            super(itemView);
            // Binds against itemView rather than a window, which fills mName and mImage before any
            // bind call.
            ButterKnife.bind(this, itemView);
        }
    }
}
