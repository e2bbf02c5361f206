/*
 * Activity, closable by a touch outside its window, that shows a company's rating categories as
 * four swipeable pages. onCreate reads the company name, the starting category id and a category
 * list from the launching intent, inflates one details page per category, and fills each through
 * bindCategorieDetailsView, which matches beans to pages by id and gives each page its own
 * question adapter. The pages are handed to CategoryPagerAdapter and the pager opens on the
 * requested category. The semibold font is kept in a field because the inner page holders read it
 * when they bind.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CategoryBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.CustomTypefaceSpan;

import java.util.List;
import java.util.Locale;

public class CategoryPagerActivity extends BaseActivity {

    /**
     * Category ids as carried in CategoryBean.getId(); each id selects one page, and id minus 1 is
     * its pager position.
     */
    public final static int WORKING_CONDITIONS_CATEGORY = 1;
    public final static int CAREER_CATEGORY = 2;
    public final static int BUSINESS_MANAGEMENT_CATEGORY = 3;
    public final static int CORPORATE_MANAGEMENT_CATEGORY = 4;

    /**
     * Category beans from the intent; may be null if the extra is absent, which
     * bindCategorieDetailsView allows.
     */
    public List<CategoryBean> mCategoryBeanList;

    public Typeface mBoldFont;

    @BindView(R.id.company_category_view_pager)
    public ViewPager mCompanyCategoryViewPager;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with onTouchEvent, this lets a touch outside the activity's window close it.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.activity_company_category_pager);
        // The portrait lock is only requested on versions below Android O; newer versions keep the
        // declared orientation.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ButterKnife.bind(this);

        final Intent intent = getIntent();
        final String companyName = intent.getStringExtra("companyName");
        // With no categoryId extra the default 1 opens the first page.
        final int currentCategoriePosition = intent.getIntExtra("categoryId", 1);
        mCategoryBeanList = intent.getParcelableArrayListExtra("categories");

        // Must be set before bindCategorieDetailsView runs, because the page holders apply this
        // font in bindCategoryDetails.
        mBoldFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/SourceSansPro-SemiBold.ttf");

        // Pages are inflated against the pager for layout parameters but not attached; the pager
        // adapter adds them when it instantiates each position.
        final View itemViewWorkingConditions = getLayoutInflater().inflate(R.layout.dialog_category_details,
                mCompanyCategoryViewPager, false);

        final View itemViewCareer = getLayoutInflater().inflate(R.layout.dialog_category_details,
                mCompanyCategoryViewPager, false);

        final View itemViewBusinessManagement = getLayoutInflater().inflate(R.layout.dialog_category_details,
                mCompanyCategoryViewPager, false);

        final View itemViewCorporateCulture = getLayoutInflater().inflate(R.layout.dialog_category_details,
                mCompanyCategoryViewPager, false);

        // Pages are filled before the adapter is created, so they already hold their data when
        // first shown.
        bindCategorieDetailsView(companyName, itemViewWorkingConditions, itemViewCareer, itemViewBusinessManagement, itemViewCorporateCulture);

        final CategoryPagerAdapter categoryPagerAdapter =
                new CategoryPagerAdapter(itemViewWorkingConditions, itemViewCareer, itemViewBusinessManagement, itemViewCorporateCulture);

        if(null != mCompanyCategoryViewPager) {
            mCompanyCategoryViewPager.setAdapter(categoryPagerAdapter);

            mCompanyCategoryViewPager.setClipToPadding(false);
            // Padding and page margin are raw pixel values, not density-scaled.
            mCompanyCategoryViewPager.setPadding(80, 60, 80, 60);

            mCompanyCategoryViewPager.setPageMargin(30);

            // Category ids start at 1, pages at 0
            mCompanyCategoryViewPager.setCurrentItem(currentCategoriePosition - 1);
            // A limit of 4 with only four pages keeps every page attached, so swiping never
            // removes and re-adds the prebuilt views.
            mCompanyCategoryViewPager.setOffscreenPageLimit(4);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull final MotionEvent event) {
        // ACTION_OUTSIDE arrives for touches beyond the window, which finishes the activity; other
        // events fall through to the default handling.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Fills each page from the bean with the matching id. Beans with other ids are skipped; a page
     * with no matching bean keeps its empty layout; if two beans share an id, the later one
     * rebinds that page and replaces its adapter.
     */
    private void bindCategorieDetailsView(@NonNull final String companyName, @NonNull final View itemViewWorkingConditions, @NonNull final View itemViewCareer,
                                          @NonNull final View itemViewBusinessManagement, @NonNull final View itemViewCorporateCulture) {
        final CategorieDetailsView categorieDetailsViewWorkingConditions = new CategorieDetailsView();
        final CategorieDetailsView categorieDetailsViewCareer = new CategorieDetailsView();
        final CategorieDetailsView categorieDetailsViewBusinessManagement = new CategorieDetailsView();
        final CategorieDetailsView categorieDetailsViewCorporateCulture = new CategorieDetailsView();

        // Each holder must be bound to its page before bindCategoryDetails, which writes straight
        // into the bound views.
        ButterKnife.bind(categorieDetailsViewWorkingConditions, itemViewWorkingConditions);
        ButterKnife.bind(categorieDetailsViewCareer, itemViewCareer);
        ButterKnife.bind(categorieDetailsViewBusinessManagement, itemViewBusinessManagement);
        ButterKnife.bind(categorieDetailsViewCorporateCulture, itemViewCorporateCulture);

        if (null != mCategoryBeanList) {
            for (final CategoryBean categoryBean : mCategoryBeanList) {
                final int key = categoryBean.getId();
                switch(key) {
                    case WORKING_CONDITIONS_CATEGORY: {
                        final CategoryDetailsAdapter categoryDetailsAdapter = new CategoryDetailsAdapter(getApplicationContext());
                        // The adapter is attached to the page's list first and filled afterwards;
                        // update then triggers the refresh that shows the questions.
                        categorieDetailsViewWorkingConditions.bindCategoryDetails(categoryBean.getLabel(), categoryBean.getScore(), companyName, categoryDetailsAdapter);
                        categoryDetailsAdapter.update(categoryBean.getQuestions());
                        break;
                    }
                    case CAREER_CATEGORY: {
                        final CategoryDetailsAdapter categoryDetailsAdapter = new CategoryDetailsAdapter(getApplicationContext());
                        categorieDetailsViewCareer.bindCategoryDetails(categoryBean.getLabel(), categoryBean.getScore(), companyName, categoryDetailsAdapter);
                        categoryDetailsAdapter.update(categoryBean.getQuestions());
                        break;
                    }
                    case BUSINESS_MANAGEMENT_CATEGORY: {
                        final CategoryDetailsAdapter categoryDetailsAdapter = new CategoryDetailsAdapter(getApplicationContext());
                        categorieDetailsViewBusinessManagement.bindCategoryDetails(categoryBean.getLabel(), categoryBean.getScore(), companyName, categoryDetailsAdapter);
                        categoryDetailsAdapter.update(categoryBean.getQuestions());
                        break;
                    }
                    case CORPORATE_MANAGEMENT_CATEGORY: {
                        final CategoryDetailsAdapter categoryDetailsAdapter = new CategoryDetailsAdapter(getApplicationContext());
                        categorieDetailsViewCorporateCulture.bindCategoryDetails(categoryBean.getLabel(), categoryBean.getScore(), companyName, categoryDetailsAdapter);
                        categoryDetailsAdapter.update(categoryBean.getQuestions());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Row holder binding a category label, score and score total from one row view through
     * ButterKnife.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.company_category_label)
        public TextView mLabel;
        @BindView(R.id.company_category_score)
        public TextView mScore;
        @BindView(R.id.company_category_score_total)
        public TextView mScoreTotal;

        public CategoryViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Plain holder for one details page; its fields are filled by ButterKnife.bind in
     * bindCategorieDetailsView, and as an inner class it reads the activity's mBoldFont and
     * application context.
     */
    public class CategorieDetailsView {

        @BindView(R.id.dialog_category_label)
        public TextView mLabel;
        @BindView(R.id.dialog_category_score)
        public TextView mScore;
        @BindView(R.id.dialog_category_score_total)
        public TextView mScoreTotal;
        @BindView(R.id.dialog_company_name_caption)
        public TextView mCompanyNameCaption;
        @BindView(R.id.questions_rv)
        public RecyclerView mQuestionRecyclerView;

        public CategorieDetailsView() {
            super();
        }

        /**
         * Sets the header texts, builds the bold company caption and configures the question list
         * with its layout manager and adapter.
         */
        public void bindCategoryDetails(@NonNull final String label, @NonNull final Float score, @NonNull final String companyName, @NonNull final CategoryDetailsAdapter categoryDetailsAdapter) {
            mLabel.setText(label);
            mLabel.setTypeface(mBoldFont);

            // The score is shown with Float.toString, for example 3.8 as "3.8", followed by a
            // fixed "/5".
            mScore.setText(score.toString());
            mScore.setTypeface(mBoldFont);
            mScoreTotal.setText("/5");
            mScoreTotal.setTypeface(mBoldFont);

            // The caption string resource is formatted with the company name using French locale
            // rules.
            final String companyNameFormatted = String.format(Locale.FRANCE, getApplicationContext().getString(R.string.company_page_notice_categories_company_review_label), companyName);
            final SpannableStringBuilder str = new SpannableStringBuilder(companyNameFormatted);
            // Only the first occurrence of the company name in the formatted caption is made bold.
            str.setSpan(new CustomTypefaceSpan("", mBoldFont), companyNameFormatted.indexOf(companyName), companyNameFormatted.indexOf(companyName) + companyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mCompanyNameCaption.setText(str);

            // The list's size is declared fixed, so adapter changes don't make it re-measure
            // itself.
            mQuestionRecyclerView.setHasFixedSize(true);
            // A column-direction flexbox stacks the question rows vertically, stretched to the
            // list's width, with space distributed around them.
            final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getApplicationContext());
            layoutManager.setFlexDirection(FlexDirection.COLUMN);
            layoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
            layoutManager.setAlignItems(AlignItems.STRETCH);
            mQuestionRecyclerView.setLayoutManager(layoutManager);
            mQuestionRecyclerView.setAdapter(categoryDetailsAdapter);
        }
    }
}
