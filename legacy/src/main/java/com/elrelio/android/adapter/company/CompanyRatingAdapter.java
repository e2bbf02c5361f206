/*
 * Builds a company rating form from one category: a header row with the company logo and the
 * category description, then one row per question, answered either with a rating bar or a yes/no
 * pair of toggle buttons. The data set mixes types: an Integer entry whose value is itself the
 * header view type, and CompanyRatingQuestionBean entries. getItemViewType maps each entry to a
 * view type, createItemViewHolder picks the layout and holder for that type, and
 * bindItemViewHolder dispatches on the holder class to the matching set method. Listeners attached
 * at bind time write answers straight into the question beans, so the beans hold the form's state.
 */
package com.elrelio.android.adapter.company;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseRecyclerViewAdapter;
import com.elrelio.android.bean.CompanyRatingCategoryBean;
import com.elrelio.android.bean.CompanyRatingQuestionBean;
import com.elrelio.android.ui.fragment.BaseRecyclerViewFragment;
import com.elrelio.core.image.FrescoManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CompanyRatingAdapter extends BaseRecyclerViewAdapter<Object> {
    /**
     * TYPE_COMPANY_RATING_HEADER is also the Integer stored in the data set for the header row, so
     * getItemViewType can return that entry unchanged as its type.
     */
    private static final int TYPE_COMPANY_RATING_HEADER = 1;
    private static final int TYPE_COMPANY_RATING_ITEM_SCALE1TO5 = 2;
    private static final int TYPE_COMPANY_RATING_ITEM_BOOLEAN = 3;
    private static final int TYPE_COMPANY_RATING_ITEM_SCALE1TO5_STARS = 4;
    /**
     * These are the values of a question's type field. getItemViewType compares them exactly, and
     * any other string is shown as a star scale.
     */
    public static final String QUESTION_TYPE_SCALE_1TO5_STARS = "SCALE_1TO5_STARS";
    public static final String QUESTION_TYPE_SCALE_1TO5 = "SCALE_1TO5";
    public static final String QUESTION_TYPE_BOOLEAN = "BOOLEAN";

    private String mCompanyLogo;
    private String mCompanyName;
    /**
     * Supplies the header text and the question beans. The questions are copied into mDataSet once
     * in the constructor, so later changes to the category's list do not reach the rows.
     */
    private CompanyRatingCategoryBean mCompanyRatingCategoryBean;

    /**
     * The category must be non-null, because its question list is iterated straight away.
     */
    public CompanyRatingAdapter(ArrayList<Object> dataSet, final BaseRecyclerViewFragment.RecycleViewCallBack callback, Context context, CompanyRatingCategoryBean companyRatingCategoryBean) {
        super(dataSet, callback, context);
        // Entries are appended after whatever mDataSet already holds, so the header is the first
        // row only when that list starts empty.
        mCompanyRatingCategoryBean = companyRatingCategoryBean;
        // header row first, then one row per question
        mDataSet.add(TYPE_COMPANY_RATING_HEADER);
        for (CompanyRatingQuestionBean questionBean : mCompanyRatingCategoryBean.getQuestions()) {
            mDataSet.add(questionBean);
        }
    }

    public String getCompanyLogo() {
        return mCompanyLogo;
    }

    /**
     * The logo is read only when the header binds, so a logo set after the header is on screen
     * appears once that row is bound again.
     */
    public void setCompanyLogo(String companyLogo) {
        this.mCompanyLogo = companyLogo;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        this.mCompanyName = companyName;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public ViewHolderBase createItemViewHolder(ViewGroup parent, int viewType) {
        ViewHolderBase viewHolder = null;
        View item;
        // SCALE1TO5 and SCALE1TO5_STARS use the same layout and holder class, so both render the
        // same way and differ only in which recycling pool their holders go to.
        switch (viewType) {
            case TYPE_COMPANY_RATING_HEADER:
                item = LayoutInflater.from(mContext).inflate(R.layout.company_rate_menu_header, parent, false);
                viewHolder = new ViewHolderHeader(item);
                break;
            case TYPE_COMPANY_RATING_ITEM_SCALE1TO5:
                item = LayoutInflater.from(mContext).inflate(R.layout.company_rate_item_scale1to5, parent, false);
                viewHolder = new ViewHolderScale1To5(item);
                break;
            case TYPE_COMPANY_RATING_ITEM_SCALE1TO5_STARS:
                item = LayoutInflater.from(mContext).inflate(R.layout.company_rate_item_scale1to5, parent, false);
                viewHolder = new ViewHolderScale1To5(item);
                break;
            case TYPE_COMPANY_RATING_ITEM_BOOLEAN:
                item = LayoutInflater.from(mContext).inflate(R.layout.company_rate_item_boolean, parent, false);
                viewHolder = new ViewHolderBoolean(item);
                break;
        }
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(ViewHolderBase viewHolder, int position) {
        // Dispatch goes by holder class, not by view type. The two question holders both extend
        // ViewHolderBase directly, so the order of the tests does not change the result.
        if (viewHolder instanceof ViewHolderHeader) {
            setHeader((ViewHolderHeader) viewHolder);
        } else if (viewHolder instanceof ViewHolderBoolean) {
            setItemBoolean((ViewHolderBoolean) viewHolder, position);
        } else if (viewHolder instanceof ViewHolderScale1To5) {
            setItemScale1To5((ViewHolderScale1To5) viewHolder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // -3 is the base adapter's type for a plain data row
        if (viewType == TYPE_ITEM) {
            // For example, the header entry is the Integer 1 and yields 1. A question of type
            // "BOOLEAN" yields 3, "SCALE_1TO5" yields 2, and any other type, "SCALE_1TO5_STARS"
            // included, yields 4.
            Object object = mDataSet.get(position);
            if (object instanceof Integer) {
                viewType = (Integer) object;
            } else if (object instanceof CompanyRatingQuestionBean) {
                CompanyRatingQuestionBean questionBean = (CompanyRatingQuestionBean) object;
                if(questionBean.getType().equals(QUESTION_TYPE_BOOLEAN)){
                    viewType = TYPE_COMPANY_RATING_ITEM_BOOLEAN;
                }else if(questionBean.getType().equals(QUESTION_TYPE_SCALE_1TO5)){
                    viewType = TYPE_COMPANY_RATING_ITEM_SCALE1TO5;
                }else{
                    viewType = TYPE_COMPANY_RATING_ITEM_SCALE1TO5_STARS;
                }


            } else {
                // An entry that is neither an Integer nor a question keeps the base adapter's
                // type.
                viewType = super.getItemViewType(position);
            }
        }
        return viewType;
    }


    private void setHeader(ViewHolderHeader view) {
        //setHeader image
        if (!TextUtils.isEmpty(mCompanyLogo)) {
            FrescoManager.getInstance().loadImageFromUrl(view.mPicture, mCompanyLogo);
        }

        if (mCompanyRatingCategoryBean != null) {
            view.mTitle.setText(mCompanyRatingCategoryBean.getDescription());
        }
    }


    /**
     * Fills a rating row from the question at this position: the label goes into the title, and
     * the stored value sets the stars.
     */
    private void setItemScale1To5(ViewHolderScale1To5 view, int position) {
        Object object = mDataSet.get(position);
        if (object instanceof CompanyRatingQuestionBean) {
            CompanyRatingQuestionBean question = (CompanyRatingQuestionBean) object;
            view.mTitle.setText(question.getLabel());
        }
        // A fresh listener is attached on every bind, bound to this holder's state label. The
        // rating is then set from the question, so a recycled row shows this question's stars.
        view.mRatingBar.setOnRatingBarChangeListener(new TypeScale1To5ChangeListener(this, view.mState, (CompanyRatingQuestionBean) object));
        if (object instanceof CompanyRatingQuestionBean) {
            // RatingBar notifies its listener for changes made in code too. Because the listener
            // is attached before this call, a change in stars rewrites this row's state label and
            // stores the truncated rating back on this same question.
            view.mRatingBar.setRating(((CompanyRatingQuestionBean) object).getValue());
        }
    }

    /**
     * Ensures that the clicked {@link ToggleButton} is checked
     * and its sibling unchecked.
     */
    private void setItemBoolean(ViewHolderBoolean view, int position) {
        Object object = mDataSet.get(position);
        // A non-question entry binds nothing, so the holder keeps its previous title and
        // listeners.
        if (object instanceof CompanyRatingQuestionBean) {
            CompanyRatingQuestionBean question = (CompanyRatingQuestionBean) object;
            view.mTitle.setText(question.getLabel());
            // Every bind shows the question's answer, "yes" while it is unanswered, so a recycled
            // or rebound row keeps the user's choice.
            view.mYes.setChecked(question.getValue() != 2);
            view.mNo.setChecked(question.getValue() == 2);
            // Each button gets the other as its sibling, so a click on either one unchecks the
            // opposite, and stores its answer (1 for yes, 2 for no) on the question.
            view.mYes.setOnClickListener(new TypeBooleanClickListener(this, view.mNo, question, 1));
            view.mNo.setOnClickListener(new TypeBooleanClickListener(this, view.mYes, question, 2));
        }

    }

    private static class ViewHolderHeader extends BaseRecyclerViewAdapter.ViewHolderBase {
        SimpleDraweeView mPicture;
        TextView mTitle;
        TextView mSubtitle;
        TextView mStatement;
        View mBottomDivider;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            mPicture = (SimpleDraweeView) itemView.findViewById(R.id.picture);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mSubtitle = (TextView) itemView.findViewById(R.id.subtitle);
            mStatement = (TextView) itemView.findViewById(R.id.statement);
            mBottomDivider = itemView.findViewById(R.id.bottom_divider);
            // The header layout's subtitle, statement and divider are hidden once, when the holder
            // is created, and nothing in this adapter shows them again.
            mSubtitle.setVisibility(View.GONE);
            mStatement.setVisibility(View.GONE);
            mBottomDivider.setVisibility(View.GONE);
        }
    }

    private static class ViewHolderScale1To5 extends BaseRecyclerViewAdapter.ViewHolderBase {
        TextView mTitle;
        TextView mState;
        RatingBar mRatingBar;

        public ViewHolderScale1To5(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mState = (TextView) itemView.findViewById(R.id.state);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
        }
    }

    private static class ViewHolderBoolean extends BaseRecyclerViewAdapter.ViewHolderBase {
        TextView mTitle;
        ToggleButton mYes;
        ToggleButton mNo;

        public ViewHolderBoolean(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mYes = (ToggleButton) itemView.findViewById(R.id.yes_button);
            mNo = (ToggleButton) itemView.findViewById(R.id.no_button);
        }
    }

    /**
     * Stores a fixed answer on one question when its button is clicked, and keeps the row's two
     * buttons mutually exclusive.
     */
    private static class TypeBooleanClickListener implements View.OnClickListener {

        /**
         * The adapter is held weakly and only checked for null: once it has been collected, clicks
         * change neither the question nor the buttons.
         */
        private WeakReference<CompanyRatingAdapter> mAdapterWeakReference;
        private ToggleButton mSibling;
        private CompanyRatingQuestionBean mQuestion;
        private int mValue;

        /**
         * value is the answer this button stores, and sibling is the other button of the same row.
         */
        public TypeBooleanClickListener(CompanyRatingAdapter adapter, ToggleButton sibling, CompanyRatingQuestionBean question, int value) {
            mAdapterWeakReference = new WeakReference<>(adapter);
            mSibling = sibling;
            mQuestion = question;
            mValue = value;
        }

        @Override
        public void onClick(View view) {
            CompanyRatingAdapter companyRatingAdapter = mAdapterWeakReference.get();
            if (companyRatingAdapter != null) {
                mQuestion.setValue(mValue);
                ((ToggleButton) view).setChecked(true);
                mSibling.setChecked(false);
            }
        }
    }

    /**
     * Keeps the whole stars on the row's question (sent with the category) and maps them to a label;
     * the float is truncated, so 3.5 shows the label for 3.
     * Zero writes a single space, and values outside 0 to 5 leave the label unchanged.
     */
    private static class TypeScale1To5ChangeListener implements RatingBar.OnRatingBarChangeListener {

        private WeakReference<CompanyRatingAdapter> mAdapterWeakReference;
        private TextView mLabel;
        private CompanyRatingQuestionBean mQuestion;

        /**
         * label is the row's state TextView, which receives the text for every rating change.
         */
        public TypeScale1To5ChangeListener(CompanyRatingAdapter adapter, TextView label, CompanyRatingQuestionBean question) {
            mAdapterWeakReference = new WeakReference<>(adapter);
            mLabel = label;
            mQuestion = question;
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rate, boolean fromUser) {
            // fromUser is ignored, so ratings set in code while binding are stored and labelled
            // just like taps.
            CompanyRatingAdapter adapter = mAdapterWeakReference.get();
            if (adapter != null) {
                // The question keeps only the integer part: 4.5 stars stores 4.
                mQuestion.setValue((int) rate);
                switch ((int) rate) {
                    case 0:
                        mLabel.setText(" ");
                        break;
                    case 1:
                        mLabel.setText("_Très mécontent");
                        break;
                    case 2:
                        mLabel.setText("_Mécontent");
                        break;
                    case 3:
                        mLabel.setText("_Correct");
                        break;
                    case 4:
                        mLabel.setText("_Satisfait");
                        break;
                    case 5:
                        mLabel.setText("_Très satisfait");
                        break;
                }
            }
        }
    }
}
