/*
 * Shows a company's testimonials, taken from the launching intent, with no loading step. onCreate
 * builds the list once, the nested adapter binds each testimonial to a row holder, and a row click
 * goes through the injected presenter to the author's profile. The presenter is attached in
 * onCreate, told the screen is visible on every resume and detached in onDestroy. onResume hands
 * it the analytics screen object that onCreate builds.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.TestimonyBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Screen listing every testimonial of a company's employees, handed over in the
 * "extra_testimonials" extra by the company page. A testimonial opens its author's profile.
 */
public class DisplayTestimonialsActivity extends BaseActivity implements DisplayTestimonialsContract.View {

    /**
     * The caller puts a ListBean of TestimonyBean under this key as a Parcelable; onCreate reads
     * it back the same way.
     */
    public static final String EXTRA_TESTIMONIALS = "extra_testimonials";

    @Inject
    public DisplayTestimonialsContract.Presenter mPresenter;

    @BindView(R.id.company_testimonials_list)
    public RecyclerView mRecyclerView;

    @BindView(R.id.company_testimonials_loader)
    public ProgressBar mLoader;

    @BindView(R.id.company_testimonials_empty)
    public View mEmptyView;

    /**
     * Built once in onCreate and reused on each resume, so the same screen is reported every time.
     */
    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since binding looks up views in it. Injection
        // must run before the subscribe call, because mPresenter stays null until then.
        setContentView(R.layout.activity_company_testimonials);
        ButterKnife.bind(this);
        AndroidInjection.inject(this);
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_company_testimonials), null);
        mPresenter.subscribe(this);

        // A missing extra, or a ListBean without a list, becomes an empty list, so the screen
        // shows the empty view instead of failing. For example, three testimonials hide the empty
        // view and give three rows.
        final ListBean<TestimonyBean> testimonials = getIntent().getParcelableExtra(EXTRA_TESTIMONIALS);
        final List<TestimonyBean> list = testimonials != null && testimonials.getList() != null
                ? testimonials.getList() : new ArrayList<>();

        // Everything is already here: nothing to load.
        mLoader.setVisibility(View.GONE);
        mEmptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter keeps a reference to this list, not a copy.
        mRecyclerView.setAdapter(new TestimonialsAdapter(list));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the screen is reported again each time. It
        // also sets the screen name that the presenter puts into a profile visit event.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter detaches only if this activity is still its attached view.
        mPresenter.unsubscribe(this);
    }

    @OnClick(R.id.company_testimonials_back)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * One row per testimonial: its author and message.
     */
    public class TestimonialsAdapter extends RecyclerView.Adapter<TestimonialHolder> {

        /**
         * The list from onCreate, held as is; its size is the row count.
         */
        public final List<TestimonyBean> mTestimonials;

        public TestimonialsAdapter(final List<TestimonyBean> testimonials) {
            mTestimonials = testimonials;
        }

        @NonNull
        @Override
        public TestimonialHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            return new TestimonialHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_company_testimonial, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final TestimonialHolder holder, final int position) {
            // The testimony is captured for the click listener. The listener is replaced on each
            // bind, so a recycled row opens the author of the testimony it now shows.
            final TestimonyBean testimony = mTestimonials.get(position);
            holder.mUserPicture.setImageURI(testimony.getAvatarUrl());
            holder.mUserName.setText(testimony.getFullName());
            holder.mUserHeadline.setText(testimony.getHeadline());
            holder.mUserTestimonial.setText(testimony.getMessage());
            holder.itemView.setOnClickListener(v -> mPresenter.goToProfile(testimony.getUuid()));
        }

        @Override
        public int getItemCount() {
            return mTestimonials.size();
        }
    }

    /**
     * Static, so a holder keeps no reference to the activity. ButterKnife.bind in the constructor
     * fills its fields through the matching holder binding class in this package.
     */
    public static class TestimonialHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.community_testimonials_testimonial_profile_picture)
        public SimpleDraweeView mUserPicture;

        @BindView(R.id.community_testimonials_testimonial_profile_name)
        public TextView mUserName;

        @BindView(R.id.community_testimonials_testimonial_profile_tagline)
        public TextView mUserHeadline;

        @BindView(R.id.community_testimonials_testimonial_text)
        public TextView mUserTestimonial;

        public TestimonialHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
