/*
 * Adapter that shows a category's questions as rows, each with its label and score in text and two
 * animated progress bars for the question's score and its sector value. Callers fill it through
 * update, which replaces the whole list and refreshes; RecyclerView then calls onCreateViewHolder
 * to inflate rows and onBindViewHolder to fill them by position from mItems.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.QuestionBean;
import com.elrelio.phoenix.android.utils.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailsAdapter extends RecyclerView.Adapter<CategoryDetailsAdapter.CategoryDetailsViewHolder> {

    public final List<QuestionBean> mItems = new ArrayList<>();
    public final Typeface mBoldFont;

    public CategoryDetailsAdapter(@NonNull final Context context) {
        super();
        // The semibold font is loaded from assets once per adapter and reused for every row's
        // score span.
        this.mBoldFont = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-SemiBold.ttf");
    }

    @NonNull
    @Override
    public CategoryDetailsViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.item_company_question, parent, false);
        return new CategoryDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryDetailsViewHolder viewHolder, final int position) {
        final QuestionBean question = mItems.get(position);
        // The score text reads, for example, "4.5/5" for a score of 4.5, and is appended after two
        // spaces to the question label.
        final String scoreLabel = question.getScore().toString() + "/5";
        final String labelComplete = question.getLabel() + "  " + scoreLabel;
        final SpannableStringBuilder str = new SpannableStringBuilder(labelComplete);
        // The bold span covers the first occurrence of the score text: for label "X" the text is
        // "X  4.5/5", so the span runs from index 3 to 3 + 5 = 8.
        str.setSpan(new CustomTypefaceSpan("", this.mBoldFont), labelComplete.indexOf(scoreLabel), labelComplete.indexOf(scoreLabel) + scoreLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewHolder.mLabel.setText(str);
        // Scores are scaled by 10 before becoming integer progress values, so 4.5 gives 45 and
        // 3.27 truncates to 32.
        final float scoreMultiplier = 10;
        final float score = question.getScore() * scoreMultiplier;
        final float sector = question.getSector() * scoreMultiplier;

        // Both bars animate from 0 to their value over 1000 ms each time a row is bound, including
        // when a recycled row is reused.
        ObjectAnimator.ofInt(viewHolder.mScoreBar, "progress", 0, (int) score).setDuration(1000).start();
        ObjectAnimator.ofInt(viewHolder.mSectorBar, "progress", 0, (int) sector).setDuration(1000).start();

        // The final progress is also set directly, not only through the animators.
        viewHolder.mScoreBar.setProgress((int) score);
        viewHolder.mSectorBar.setProgress((int) sector);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * A null list just empties the adapter; the previous items are always cleared first.
     */
    public void update(@Nullable final List<QuestionBean> items) {
        mItems.clear();
        if (null != items) {
            mItems.addAll(items);
        }
        // A full data-set refresh, so every visible row is rebound and its bars animate again.
        notifyDataSetChanged();
    }

    public class CategoryDetailsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.company_question_label)
        public TextView mLabel;
        @BindView(R.id.question_score_bar)
        public ProgressBar mScoreBar;
        @BindView(R.id.question_sector_bar)
        public ProgressBar mSectorBar;

        /**
         * Views are bound through ButterKnife here, so the row layout must contain all three ids.
         */
        private CategoryDetailsViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
