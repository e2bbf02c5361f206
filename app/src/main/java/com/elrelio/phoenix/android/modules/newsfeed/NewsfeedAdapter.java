/*
 * Feeds a RecyclerView with the home newsfeed: a publish field at position 0, an optional
 * complete-profile card at position 1, then one row per item of the presenter's news list, and a
 * reload button after the last news item when the presenter reports cached data. The presenter
 * owns the list, and this adapter maps adapter positions to list indexes through mOffset.
 * getItemCount recomputes mOffset on every call, and getItemViewType, onBindViewHolder and the
 * notify helpers subtract or add it. Publication rows are drawn by NewsfeedPublicationDisplayer,
 * which calls back through the NewsfeedPublicationView methods to track expanded rows, running
 * like animations and item refreshes. Company question rows are handled here: gauge, 1-to-5 and
 * yes/no questions send answers to the presenter, then after a delay on a shared Handler collapse
 * into a success panel that offers to modify the answer or go on to the company rating.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.news.ArticleBean;
import com.elrelio.phoenix.android.domain.bean.news.CompanySuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.news.JobSuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.news.MemberSuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.domain.bean.news.QuestionBean;
import com.elrelio.phoenix.android.domain.bean.news.StandardNewsBean;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.NewsfeedPublicationDisplayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Implements NewsfeedPublicationView so the displayer's fill methods, which receive this adapter,
 * can report expansion, like animations and item changes back to it.
 */
public class NewsfeedAdapter extends RecyclerView.Adapter implements NewsfeedPublicationDisplayer.NewsfeedPublicationView {
    /**
     * View types returned by getItemViewType and used by onCreateViewHolder to pick a layout and
     * holder. Several publication types share NewsHolder and differ only by layout, and
     * TYPE_MEMBER_JOB_OFFER and TYPE_COMPANY_JOB_OFFER share both layout and fill method.
     */
    public static final int TYPE_NEWS = 0;
    public static final int TYPE_MEMBER_STATUS = 1;
    public static final int TYPE_COMPANY_STATUS = 2;
    public static final int TYPE_MEMBER_UPDATE_PICTURE = 3;
    public static final int TYPE_MEMBER_ADD_SKILL = 4;
    public static final int TYPE_MEMBER_JOB_OFFER = 5;
    public static final int TYPE_COMPANY_JOB_OFFER = 6;
    public static final int TYPE_MEMBER_ADD_POSITION = 7;
    public static final int TYPE_MEMBER_CELEBRATE_POSITION = 8;
    public static final int TYPE_MEMBER_CONNECTS = 9;
    public static final int TYPE_BLOCK_MEMBER_SUGGESTIONS = 10;
    public static final int TYPE_BLOCK_COMPANY_SUGGESTIONS = 11;
    public static final int TYPE_BLOCK_JOB_SUGGESTIONS = 12;
    public static final int TYPE_BLOCK_QUESTION = 13;
    public static final int TYPE_BLOCK_COMPLETE_PROFILE = 14;
    public static final int TYPE_PUBLISH_FIELD = 15;
    public static final int TYPE_COMPANY_REVIEW = 16;
    public static final int TYPE_RELOAD_BUTTON = 17;
    /**
     * Returned for news items or publications that match no rule. onCreateViewHolder logs it and
     * inflates a placeholder layout, and onBindViewHolder has no case for it, so nothing is
     * filled.
     */
    public static final int TYPE_UNKNOWN = -1;

    /**
     * Wait between an answer and the collapse of a question into its success panel; every delayed
     * collapse is posted on mHandler with this delay.
     */
    public static final long VALIDATE_QUESTION_DELAY_MS = 2000;

    public final Context mContext;
    public final NewsfeedContract.Presenter mPresenter;
    public final FragmentManager mFragmentManager;
    /**
     * Holds adapter positions (news index plus mOffset at the time of the call), not uuids, of
     * publications shown expanded. Member and company status binds look positions up here, and
     * refresh empties the set.
     */
    public final Set<Integer> mExpended;
    public final NewsfeedFragment mFragment;
    public final Logger mLogger;
    /**
     * One adapter shared by every member-suggestions holder and created in the constructor, so
     * binding any member block replaces the member list that all those blocks display.
     */
    public MembersAdapter mMembersAdapter;
    /**
     * Set each time a company-suggestions holder is created, so it refers to the adapter of the
     * most recently created one. It stays null until the first such holder exists, which
     * notifyCompanyFollowed checks.
     */
    public CompaniesAdapter mCompaniesAdapter;

    /**
     * Lottie view registered by the displayer through setRunningAnimation; notifyLikeError cancels
     * it.
     */
    public LottieAnimationView mRunningAnimation;
    /**
     * Count of rows before the first news item: 1 for the publish field, or 2 while the
     * complete-profile card is displayed. getItemCount resets it on each call, and the card's
     * close button decrements it. Positions convert as news index = adapter position - mOffset.
     */
    public int mOffset;
    /**
     * Runs the delayed question collapses. Each new answer clears all its pending messages first,
     * so only the latest answer's collapse runs.
     */
    public final Handler mHandler;

    /**
     * Values compared with getCompleteProfilePossibility to choose the text and action of the
     * complete-profile card.
     */
    public static final String PROFILE_COMPLETION_AVATAR = "PROFIL_AVATAR";
    public static final String PROFILE_COMPLETION_EXPERIENCE = "PROFIL_EXPERIENCE";
    public static final String PROFILE_COMPLETION_GLOBAL ="PROFILE_GLOBAL";

    public static final String TAG = "NewsfeedAdapter";

    /**
     * Only the members adapter is built here; the companies adapter waits for the first company
     * block holder. The no-argument Handler binds to the looper of the constructing thread, so the
     * delayed collapses run on that thread.
     */
    public NewsfeedAdapter(NewsfeedFragment fragment, FragmentManager fragmentManager, Context context, NewsfeedContract.Presenter presenter, Logger logger) {
        this.mContext = context;
        this.mPresenter = presenter;
        this.mFragmentManager = fragmentManager;
        this.mExpended = new HashSet<>();
        this.mFragment = fragment;
        this.mLogger = logger;

        this.mMembersAdapter = new MembersAdapter(mContext, mPresenter);
        this.mHandler = new Handler();
    }

    /**
     * Inflates one layout per view type without attaching it to the parent, since RecyclerView
     * attaches rows itself. Block, question, profile, publish and reload types get holders that
     * bind views with ButterKnife. Every publication type uses the plain NewsHolder, and the
     * displayer receives holder.itemView when the row is bound.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NEWS:
                holder = new NewsHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_news_publication, parent, false));
                break;
            case TYPE_MEMBER_STATUS:
                holder = new NewsHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_member_publication, parent, false));
                break;
            case TYPE_COMPANY_STATUS:
                holder = new NewsHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_company_publication, parent, false));
                break;
            case TYPE_MEMBER_UPDATE_PICTURE:
                holder = new NewsHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_member_update_picture, parent, false));
                break;
            case TYPE_MEMBER_ADD_SKILL:
                holder = new NewsHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_member_add_skill, parent, false));
                break;
            case TYPE_MEMBER_JOB_OFFER:
            // Member and company job offers share one layout.
            case TYPE_COMPANY_JOB_OFFER:
                holder = new NewsHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_job_offer, parent, false));
                break;
            case TYPE_MEMBER_ADD_POSITION:
                holder = new NewsHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_member_add_position, parent, false));
                break;
            case TYPE_MEMBER_CELEBRATE_POSITION:
                holder = new NewsHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_celebration, parent, false));
                break;
            case TYPE_MEMBER_CONNECTS:
                holder = new NewsHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_member_connects, parent, false));
                break;
            case TYPE_BLOCK_MEMBER_SUGGESTIONS:
                holder = new BlockContactSuggestionsHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_block_member_suggestions, parent, false));
                break;
            case TYPE_BLOCK_COMPANY_SUGGESTIONS:
                holder = new BlockCompaniesHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_block_company_suggestions, parent, false));
                break;
            case TYPE_BLOCK_JOB_SUGGESTIONS:
                holder = new BlockJobsHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_block_job_suggestions, parent, false));
                break;
            case TYPE_BLOCK_QUESTION:
                holder = new QuestionHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_company_question, parent, false));
                break;
            case TYPE_BLOCK_COMPLETE_PROFILE:
                holder = new CompleteProfileHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_complete_profile, parent, false));
                break;
            case TYPE_PUBLISH_FIELD:
                holder = new PublishFieldHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_publish_field, parent, false));
                break;
            case TYPE_COMPANY_REVIEW:
                holder = new NewsHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_company_review, parent, false));
                break;
            case TYPE_RELOAD_BUTTON:
                holder = new ReloadButtonHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_reload_button, parent, false));
                break;
            // Reached by TYPE_UNKNOWN and any other unlisted type. The error is logged with a new
            // Throwable so a stack trace is recorded, and a placeholder row is shown instead of
            // failing.
            default:
                mLogger.error(TAG, "Unknown element found in home newsfeed", new Throwable("Unknown element found in home newsfeed"));
                holder = new NewsHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_newsfeed_unknown_element, parent, false));
        }
        return holder;
    }

    /**
     * Dispatches on getItemViewType(position) and reads the bean at position - mOffset from the
     * presenter's news list. Publication rows are passed, together with this adapter, to the
     * displayer. Blocks, questions and the profile card are filled directly here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_NEWS:
                NewsfeedPublicationDisplayer.fillArticle((StandardNewsBean) mPresenter.getNews().get(position - mOffset), holder.itemView, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter);
                break;
            case TYPE_MEMBER_STATUS:
                // The expanded flag is looked up by adapter position, the same key setExpended
                // stores.
                NewsfeedPublicationDisplayer.fillMemberStatus((PublicationBean) mPresenter.getNews().get(position - mOffset), holder.itemView, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter, mFragmentManager, mExpended.contains(position));
                break;
            case TYPE_COMPANY_STATUS:
                NewsfeedPublicationDisplayer.fillCompanyStatus((PublicationBean) mPresenter.getNews().get(position - mOffset), holder.itemView, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter, mExpended.contains(position));
                break;
            case TYPE_MEMBER_UPDATE_PICTURE:
                NewsfeedPublicationDisplayer.fillMemberUpdatePicture((PublicationBean) mPresenter.getNews().get(position - mOffset), holder.itemView, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter, mFragmentManager);
                break;
            case TYPE_MEMBER_ADD_SKILL:
                NewsfeedPublicationDisplayer.fillMemberAddSkill((PublicationBean) mPresenter.getNews().get(position - mOffset), holder.itemView, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter, mFragmentManager);
                break;
            case TYPE_MEMBER_JOB_OFFER:
            case TYPE_COMPANY_JOB_OFFER:
                NewsfeedPublicationDisplayer.fillCompanyJobOffer((PublicationBean) mPresenter.getNews().get(position - mOffset), holder.itemView, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter);
                break;
            case TYPE_MEMBER_ADD_POSITION:
                NewsfeedPublicationDisplayer.fillMemberAddPosition((PublicationBean) mPresenter.getNews().get(position - mOffset), holder.itemView, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter);
                break;
            case TYPE_MEMBER_CELEBRATE_POSITION:
                NewsfeedPublicationDisplayer.fillMemberCelebratePosition((PublicationBean) mPresenter.getNews().get(position - mOffset), holder.itemView, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter);
                break;
            case TYPE_MEMBER_CONNECTS:
                NewsfeedPublicationDisplayer.fillMemberConnectsToMember((PublicationBean) mPresenter.getNews().get(position - mOffset), holder.itemView, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter);
                break;
            case TYPE_BLOCK_MEMBER_SUGGESTIONS:
                ((BlockContactSuggestionsHolder) holder).mTitle.setText(mContext.getString(R.string.newsfeed_suggestions_member_title_label));
                // Sets the list on the shared members adapter, so every member block shows the
                // members of the block bound last.
                mMembersAdapter.setMembers(((MemberSuggestionsBean) mPresenter.getNews().get(position - mOffset)).getMembers());
                break;
            case TYPE_BLOCK_COMPANY_SUGGESTIONS:
                ((BlockCompaniesHolder) holder).mTitle.setText(mContext.getString(R.string.newsfeed_follow_company_title_label));
                // Each BlockCompaniesHolder keeps its own CompaniesAdapter on its recycler view, so
                // the companies are set on the adapter of the holder being bound.
                ((CompaniesAdapter) ((BlockCompaniesHolder) holder).mRecyclerView.getAdapter()).setCompanies(((CompanySuggestionsBean) mPresenter.getNews().get(position - mOffset)).getCompanies());
                break;
            case TYPE_BLOCK_JOB_SUGGESTIONS:
                // Fills up to three fixed job slots. A list of two, for example, fills slots 0 and
                // 1 and hides slot 2. Offers past the third are not shown.
                final BlockJobsHolder jobHolder = ((BlockJobsHolder) holder);
                jobHolder.mTitle.setText(mContext.getString(R.string.newsfeed_header_job_offer_label));
                final ArrayList<JobOfferBean> jobOffers = ((JobSuggestionsBean) mPresenter.getNews().get(position - mOffset)).getJobs();
                if (jobOffers.size() > 0) {
                    NewsfeedPublicationDisplayer.fillJob(jobHolder.mJobOffer0, jobOffers.get(0), (NewsfeedPublicationDisplayer.Presenter) mPresenter);
                } else {
                    jobHolder.mJobOffer0.setVisibility(View.GONE);
                }
                if (jobOffers.size() > 1) {
                    NewsfeedPublicationDisplayer.fillJob(jobHolder.mJobOffer1, jobOffers.get(1), (NewsfeedPublicationDisplayer.Presenter) mPresenter);
                } else {
                    jobHolder.mJobOffer1.setVisibility(View.GONE);
                }
                if (jobOffers.size() > 2) {
                    NewsfeedPublicationDisplayer.fillJob(jobHolder.mJobOffer2, jobOffers.get(2), (NewsfeedPublicationDisplayer.Presenter) mPresenter);
                } else {
                    jobHolder.mJobOffer2.setVisibility(View.GONE);
                }
                break;
            case TYPE_BLOCK_QUESTION:
                // Each bind starts from clearAllQuestionElements and then shows only the views for
                // this question's type and state, because a holder is reused across questions of
                // different types. A type other than GAUGE, SCALE_1TO5 or BOOLEAN leaves every
                // question view hidden.
                QuestionBean questionBean = (QuestionBean) mPresenter.getNews().get(position - mOffset);
                QuestionHolder questionHolder = (QuestionHolder) holder;

                questionHolder.mQuestion.setText(questionBean.getLabel());
                questionHolder.mCompanyName.setText(mContext.getResources().getString(R.string.newsfeed_company_question_company_name, questionBean.getCompany().getName()));

                clearAllQuestionElements(questionHolder);

                // An unanswered gauge question shows the rating bar. An answered one is collapsed
                // to the success panel by fillAlreadyAnsweredGaugeQuestion.
                if ("GAUGE".equals(questionBean.getQuestionType())) {
                    if (questionBean.getAnswer() == null) {
                        questionHolder.mPrincipalQuestionGroup.setVisibility(View.VISIBLE);
                        questionHolder.mQuestionGaugeRating.setVisibility(View.VISIBLE);
                        questionHolder.mHappy.setVisibility(View.VISIBLE);
                        questionHolder.mUnhappy.setVisibility(View.VISIBLE);
                        questionHolder.mQuestion.setVisibility(View.VISIBLE);
                        questionHolder.mCompanyName.setVisibility(View.VISIBLE);

                        // The old listener is removed before setRating, so setting the rating
                        // below cannot reach a listener left from an earlier bind of this reused
                        // holder.
                        questionHolder.mQuestionGaugeRating.setOnRatingChangeListener(null);

                        // If there's no rating yet, the rating bar's rating will be set to 0, otherwise it will be set to the saved rating.
                        if (questionBean.getAnswer() != null && questionBean.getAnswer().getValue() > 0) {
                            questionHolder.mQuestionGaugeRating.setRating(questionBean.getAnswer().getValue());
                        } else {
                            questionHolder.mQuestionGaugeRating.setRating(0);
                        }

                        // Every rating change sends an answer at once, with the rating truncated
                        // to int, then restarts the collapse timer. Dragging across several values
                        // therefore sends several answers but collapses only once, 2000 ms after
                        // the last change.
                        questionHolder.mQuestionGaugeRating.setOnRatingChangeListener((ratingBar, rating) -> {
                            mPresenter.answerQuestion(questionBean, (int) rating);

                            mHandler.removeCallbacksAndMessages(null);
                            mHandler.postDelayed(() -> {
                                // The holder captured by the lambda may have been rebound to
                                // another item by the time this runs; it is then left as it is.
                                if (holder.getAdapterPosition() != mPresenter.getNews().indexOf(questionBean) + mOffset) {
                                    return;
                                }
                                QuestionHolder questionHoldert = (QuestionHolder) holder;

                                questionHoldert.mPrincipalQuestionGroup.setVisibility(View.GONE);
                                questionHoldert.mQuestion.setVisibility(View.GONE);
                                questionHoldert.mCompanyName.setVisibility(View.GONE);
                                questionHoldert.mQuestionGroupSuccess.setVisibility(View.VISIBLE);
                            }, VALIDATE_QUESTION_DELAY_MS);
                        });

                        // Reopens the gauge from the success panel; the rating bar keeps the last
                        // value it was given.
                        questionHolder.mModifyRating.setOnClickListener(view -> {
                            QuestionHolder questionHoldert = (QuestionHolder) holder;

                            questionHoldert.mQuestion.setVisibility(View.VISIBLE);
                            questionHoldert.mCompanyName.setVisibility(View.VISIBLE);
                            questionHoldert.mPrincipalQuestionGroup.setVisibility(View.VISIBLE);
                            questionHoldert.mQuestionGroupSuccess.setVisibility(View.GONE);
                        });

                        // Opens the company rating screen for this question's company, identified
                        // by its uuid.
                        questionHolder.mContinueRating.setOnClickListener(view -> mPresenter.goToCompanyRating(questionBean.getCompany().getUuid()));
                    } else {
                        fillAlreadyAnsweredGaugeQuestion(questionHolder, questionBean);
                    }
                } else if ("SCALE_1TO5".equals(questionBean.getQuestionType())) {
                    // On a 1-to-5 scale, the five buttons are re-enabled because onRateClicked
                    // disables the chosen one and the holder may be reused.
                    if (questionBean.getAnswer() == null) {
                        questionHolder.mSecondaryQuestionGroup.setVisibility(View.VISIBLE);
                        questionHolder.mSecondaryTextHappy.setVisibility(View.VISIBLE);
                        questionHolder.mSecondaryTextUnhappy.setVisibility(View.VISIBLE);
                        questionHolder.mQuestion.setVisibility(View.VISIBLE);
                        questionHolder.mCompanyName.setVisibility(View.VISIBLE);

                        questionHolder.mRateOne.setEnabled(true);
                        questionHolder.mRateTwo.setEnabled(true);
                        questionHolder.mRateThree.setEnabled(true);
                        questionHolder.mRateFour.setEnabled(true);
                        questionHolder.mRateFive.setEnabled(true);

                        // Each button passes its own value, 1 to 5, which onRateClicked maps back
                        // to that button and its description.
                        questionHolder.mRateOne.setOnClickListener(view -> onRateClicked((QuestionHolder) holder, questionBean, 1));
                        questionHolder.mRateTwo.setOnClickListener(view -> onRateClicked((QuestionHolder) holder, questionBean, 2));
                        questionHolder.mRateThree.setOnClickListener(view -> onRateClicked((QuestionHolder) holder, questionBean, 3));
                        questionHolder.mRateFour.setOnClickListener(view -> onRateClicked((QuestionHolder) holder, questionBean, 4));
                        questionHolder.mRateFive.setOnClickListener(view -> onRateClicked((QuestionHolder) holder, questionBean, 5));
                    } else {
                        fillAlreadyAnswered1To5Question(questionHolder, questionBean);
                    }
                } else if ("BOOLEAN".equals(questionBean.getQuestionType())) {
                    // On a yes/no question, yes sends 1 and no sends 0, the same values
                    // fillAlreadyAnsweredBooleanQuestion reads back.
                    if (questionBean.getAnswer() == null) {
                        questionHolder.mQuestionBooleanLayout.setVisibility(View.VISIBLE);
                        questionHolder.mQuestion.setVisibility(View.VISIBLE);
                        questionHolder.mCompanyName.setVisibility(View.VISIBLE);

                        // Highlights yes with the filled left drawable and white text, greys out
                        // no, then schedules the collapse to the success panel.
                        questionHolder.mButtonYes.setOnClickListener(view -> {
                            mPresenter.answerQuestion(questionBean, 1);

                            QuestionHolder questionHolder1 = (QuestionHolder) holder;
                            questionHolder1.mButtonYes.setBackgroundResource(R.drawable.rounded_filled_background_bluelagoon_left);
                            questionHolder1.mButtonYes.setTextColor(mContext.getResources().getColor(R.color.white));
                            questionHolder1.mButtonNo.setBackgroundResource(R.drawable.rounded_white_background_bluelagoon_right);
                            questionHolder1.mButtonNo.setTextColor(mContext.getResources().getColor(R.color.wolverine));

                            mHandler.removeCallbacksAndMessages(null);
                            mHandler.postDelayed(() -> {
                                QuestionHolder questionHolder2 = (QuestionHolder) holder;
                                questionHolder2.mQuestionBooleanLayout.setVisibility(View.GONE);
                                questionHolder2.mQuestion.setVisibility(View.GONE);
                                questionHolder2.mCompanyName.setVisibility(View.GONE);
                                questionHolder2.mQuestionGroupSuccess.setVisibility(View.VISIBLE);
                            }, VALIDATE_QUESTION_DELAY_MS);
                        });

                        questionHolder.mButtonNo.setOnClickListener(view -> {
                            mPresenter.answerQuestion(questionBean, 0);

                            QuestionHolder questionHolder1 = (QuestionHolder) holder;
                            questionHolder1.mButtonYes.setBackgroundResource(R.drawable.rounded_white_background_bluelagoon_left);
                            questionHolder1.mButtonYes.setTextColor(mContext.getResources().getColor(R.color.wolverine));
                            questionHolder1.mButtonNo.setBackgroundResource(R.drawable.rounded_filled_background_bluelagoon_right);
                            questionHolder1.mButtonNo.setTextColor(mContext.getResources().getColor(R.color.white));

                            mHandler.removeCallbacksAndMessages(null);
                            mHandler.postDelayed(() -> {
                                QuestionHolder questionHolder2 = (QuestionHolder) holder;
                                questionHolder2.mQuestionBooleanLayout.setVisibility(View.GONE);
                                questionHolder2.mQuestion.setVisibility(View.GONE);
                                questionHolder2.mCompanyName.setVisibility(View.GONE);
                                questionHolder2.mQuestionGroupSuccess.setVisibility(View.VISIBLE);
                            }, VALIDATE_QUESTION_DELAY_MS);
                        });

                        // Both buttons start unselected, which clears a highlight left by an
                        // earlier answer on a reused holder.
                        questionHolder.mButtonYes.setBackgroundResource(R.drawable.rounded_white_background_bluelagoon_left);
                        questionHolder.mButtonYes.setTextColor(mContext.getResources().getColor(R.color.wolverine));
                        questionHolder.mButtonNo.setBackgroundResource(R.drawable.rounded_white_background_bluelagoon_right);
                        questionHolder.mButtonNo.setTextColor(mContext.getResources().getColor(R.color.wolverine));

                        // Reopens the yes/no buttons; their highlight still shows the last answer.
                        questionHolder.mModifyRating.setOnClickListener(view -> {
                            QuestionHolder questionHolder1 = (QuestionHolder) holder;

                            questionHolder1.mQuestionBooleanLayout.setVisibility(View.VISIBLE);
                            questionHolder1.mQuestion.setVisibility(View.VISIBLE);
                            questionHolder1.mCompanyName.setVisibility(View.VISIBLE);
                            questionHolder1.mQuestionGroupSuccess.setVisibility(View.GONE);
                        });

                        questionHolder.mContinueRating.setOnClickListener(view -> mPresenter.goToCompanyRating(questionBean.getCompany().getUuid()));
                    } else {
                        fillAlreadyAnsweredBooleanQuestion(questionHolder, questionBean);
                    }
                }
                break;
            case TYPE_BLOCK_COMPLETE_PROFILE:
                // getCompleteProfilePossibility picks the card variant, and each variant sets the
                // title, the message and the go action. A value matching none of the three
                // constants leaves the card's texts and go action as they were.
                String alert = mPresenter.getCompleteProfilePossibility();
                switch (alert) {
                    case PROFILE_COMPLETION_AVATAR:
                        ((CompleteProfileHolder) holder).mTitle.setText(mContext.getString(R.string.newsfeed_complete_profile_avatar_title_label));
                        ((CompleteProfileHolder) holder).mMessage.setText(mContext.getString(R.string.newsfeed_complete_profile_avatar_message_label));
                        ((CompleteProfileHolder) holder).mGoButton.setOnClickListener(view -> mPresenter.updateAvatar());
                        break;
                    case PROFILE_COMPLETION_EXPERIENCE:
                        ((CompleteProfileHolder) holder).mTitle.setText(mContext.getString(R.string.newsfeed_complete_profile_experience_title_label));
                        ((CompleteProfileHolder) holder).mMessage.setText(mContext.getString(R.string.newsfeed_complete_profile_experience_message_label));
                        ((CompleteProfileHolder) holder).mGoButton.setOnClickListener(view -> mPresenter.addExperience());
                        break;
                    case PROFILE_COMPLETION_GLOBAL:
                        ((CompleteProfileHolder) holder).mTitle.setText(mContext.getString(R.string.newsfeed_complete_profile_global_title_label));
                        ((CompleteProfileHolder) holder).mMessage.setText(mContext.getString(R.string.newsfeed_complete_profile_global_message_label));
                        ((CompleteProfileHolder) holder).mGoButton.setOnClickListener(view -> mPresenter.completeProfile());
                        break;
                    default:
                        // Do Nothing
                }
                ((CompleteProfileHolder) holder).mCloseButton.setOnClickListener(view -> {
                    // Closing removes the card at position 1. mOffset drops from 2 to 1 at once,
                    // so news positions line up with the removal before getItemCount next
                    // recomputes the offset from isCompleteProfileDisplayed.
                    mPresenter.closeCompleteProfile();
                    --mOffset;
                    notifyItemRemoved(1);
                });
                break;
            case TYPE_PUBLISH_FIELD:
                // Static holder and fields, nothing to fill
                break;
            case TYPE_COMPANY_REVIEW:
                NewsfeedPublicationDisplayer.fillCompanyReview((PublicationBean) mPresenter.getNews().get(position - mOffset), holder.itemView, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter);
                break;
            case TYPE_RELOAD_BUTTON:
                // Static holder and fields, nothing to fill
                break;
        }
    }

    /**
     * Hides every element of every question variant, so a reused holder starts blank. The
     * descriptions become INVISIBLE rather than GONE, which keeps their space in the layout.
     */
    private void clearAllQuestionElements(QuestionHolder questionHolder) {
        questionHolder.mPrincipalQuestionGroup.setVisibility(View.GONE);
        questionHolder.mQuestionGroupSuccess.setVisibility(View.GONE);
        questionHolder.mQuestionGaugeRating.setVisibility(View.GONE);
        questionHolder.mHappy.setVisibility(View.GONE);
        questionHolder.mUnhappy.setVisibility(View.GONE);
        questionHolder.mQuestion.setVisibility(View.GONE);
        questionHolder.mCompanyName.setVisibility(View.GONE);
        questionHolder.mQuestionBooleanLayout.setVisibility(View.GONE);
        questionHolder.mSecondaryQuestionGroup.setVisibility(View.GONE);
        questionHolder.mSecondaryTextHappy.setVisibility(View.GONE);
        questionHolder.mSecondaryTextUnhappy.setVisibility(View.GONE);
        questionHolder.mRateOneDesc.setVisibility(View.INVISIBLE);
        questionHolder.mRateTwoDesc.setVisibility(View.INVISIBLE);
        questionHolder.mRateThreeDesc.setVisibility(View.INVISIBLE);
        questionHolder.mRateFourDesc.setVisibility(View.INVISIBLE);
        questionHolder.mRateFiveDesc.setVisibility(View.INVISIBLE);
        questionHolder.mRateBackground.setVisibility(View.GONE);

        // Resets the rate background's translationX to 0 through a 1 ms animator. This undoes any
        // slide that onRateClicked made for the holder's previous question.
        ObjectAnimator animBackground = ObjectAnimator.ofFloat(questionHolder.mRateBackground, "translationX", 0);
        animBackground.setDuration(1);
        animBackground.start();
    }

    /**
     * Shows an answered gauge question collapsed to its success panel, with the bar preset to the
     * saved value. The listener is detached during setRating, then replaced by one that only sends
     * the answer, with no delayed collapse. Modify reopens the whole gauge group, including the
     * bar and the happy and unhappy labels hidden by clearAllQuestionElements.
     */
    private void fillAlreadyAnsweredGaugeQuestion(QuestionHolder questionHolder, QuestionBean questionBean) {
        questionHolder.mQuestionGaugeRating.setOnRatingChangeListener(null);
        questionHolder.mQuestionGaugeRating.setRating(questionBean.getAnswer().getValue());
        questionHolder.mQuestionGaugeRating.setOnRatingChangeListener((ratingBar, rating) -> mPresenter.answerQuestion(questionBean, (int) rating));
        questionHolder.mPrincipalQuestionGroup.setVisibility(View.GONE);
        questionHolder.mQuestion.setVisibility(View.GONE);
        questionHolder.mCompanyName.setVisibility(View.GONE);
        questionHolder.mQuestionGroupSuccess.setVisibility(View.VISIBLE);

        questionHolder.mModifyRating.setOnClickListener(view -> {
            questionHolder.mQuestion.setVisibility(View.VISIBLE);
            questionHolder.mCompanyName.setVisibility(View.VISIBLE);
            questionHolder.mPrincipalQuestionGroup.setVisibility(View.VISIBLE);
            questionHolder.mQuestionGaugeRating.setVisibility(View.VISIBLE);
            questionHolder.mHappy.setVisibility(View.VISIBLE);
            questionHolder.mUnhappy.setVisibility(View.VISIBLE);
            questionHolder.mQuestionGroupSuccess.setVisibility(View.GONE);
        });

        questionHolder.mContinueRating.setOnClickListener(view -> mPresenter.goToCompanyRating(questionBean.getCompany().getUuid()));
    }

    /**
     * Restores the yes/no highlight from the saved value, 1 for yes and 0 for no; any other value
     * leaves both buttons styled as they were. The row is then collapsed. This method sets no
     * click listener on the yes or no button.
     */
    private void fillAlreadyAnsweredBooleanQuestion(QuestionHolder questionHolder, QuestionBean questionBean) {
        switch (questionBean.getAnswer().getValue()) {
            case 1:
                questionHolder.mButtonYes.setBackgroundResource(R.drawable.rounded_filled_background_bluelagoon_left);
                questionHolder.mButtonYes.setTextColor(mContext.getResources().getColor(R.color.white));
                questionHolder.mButtonNo.setBackgroundResource(R.drawable.rounded_white_background_bluelagoon_right);
                questionHolder.mButtonNo.setTextColor(mContext.getResources().getColor(R.color.wolverine));
                break;
            case 0:
                questionHolder.mButtonYes.setBackgroundResource(R.drawable.rounded_white_background_bluelagoon_left);
                questionHolder.mButtonYes.setTextColor(mContext.getResources().getColor(R.color.wolverine));
                questionHolder.mButtonNo.setBackgroundResource(R.drawable.rounded_filled_background_bluelagoon_right);
                questionHolder.mButtonNo.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
        }
        questionHolder.mQuestionBooleanLayout.setVisibility(View.GONE);
        questionHolder.mQuestion.setVisibility(View.GONE);
        questionHolder.mCompanyName.setVisibility(View.GONE);
        questionHolder.mQuestionGroupSuccess.setVisibility(View.VISIBLE);

        questionHolder.mModifyRating.setOnClickListener(view -> {
            questionHolder.mQuestionBooleanLayout.setVisibility(View.VISIBLE);
            questionHolder.mQuestion.setVisibility(View.VISIBLE);
            questionHolder.mCompanyName.setVisibility(View.VISIBLE);
            questionHolder.mQuestionGroupSuccess.setVisibility(View.GONE);
        });

        questionHolder.mContinueRating.setOnClickListener(view -> mPresenter.goToCompanyRating(questionBean.getCompany().getUuid()));
    }

    /**
     * Restores an answered 1-to-5 question. It picks the button and description for the saved
     * value, shows the success panel and hides that description. Modify reopens the scale with the
     * saved button disabled and the rate background anchored to it, the same marking onRateClicked
     * gives a new choice.
     */
    private void fillAlreadyAnswered1To5Question(QuestionHolder questionHolder, QuestionBean questionBean) {
        Button buttonToUse = null;
        TextView descriptionToUse = null;
        switch (questionBean.getAnswer().getValue()) {
            case 1:
                buttonToUse = questionHolder.mRateOne;
                descriptionToUse = questionHolder.mRateOneDesc;
                break;
            case 2:
                buttonToUse = questionHolder.mRateTwo;
                descriptionToUse = questionHolder.mRateTwoDesc;
                break;
            case 3:
                buttonToUse = questionHolder.mRateThree;
                descriptionToUse = questionHolder.mRateThreeDesc;
                break;
            case 4:
                buttonToUse = questionHolder.mRateFour;
                descriptionToUse = questionHolder.mRateFourDesc;
                break;
            case 5:
                buttonToUse = questionHolder.mRateFive;
                descriptionToUse = questionHolder.mRateFiveDesc;
                break;
        }

        // Only the success panel is shown; the scale group was already hidden by
        // clearAllQuestionElements.
        questionHolder.mQuestionGroupSuccess.setVisibility(View.VISIBLE);
        descriptionToUse.setVisibility(View.GONE);

        TextView finalDescription = descriptionToUse;
        Button finalButtonToUse = buttonToUse;
        questionHolder.mModifyRating.setOnClickListener(view -> {
            questionHolder.mQuestion.setVisibility(View.VISIBLE);
            questionHolder.mCompanyName.setVisibility(View.VISIBLE);
            questionHolder.mSecondaryQuestionGroup.setVisibility(View.VISIBLE);
            questionHolder.mQuestionGroupSuccess.setVisibility(View.GONE);
            finalDescription.setVisibility(View.VISIBLE);
            finalButtonToUse.setEnabled(false);

            // Copies the parent ConstraintLayout's constraints, anchors both sides of the rate
            // background to the chosen button, and applies the copy, so the background sits behind
            // that button.
            ConstraintSet set = new ConstraintSet();
            set.clone((ConstraintLayout) questionHolder.mRateBackground.getParent());
            set.connect(R.id.rate_background, ConstraintSet.END, finalButtonToUse.getId(), ConstraintSet.END, 0);
            set.connect(R.id.rate_background, ConstraintSet.START, finalButtonToUse.getId(), ConstraintSet.START, 0);
            set.applyTo((ConstraintLayout) questionHolder.mRateBackground.getParent());
            questionHolder.mRateBackground.setVisibility(View.VISIBLE);
        });

        questionHolder.mContinueRating.setOnClickListener(view -> mPresenter.goToCompanyRating(questionBean.getCompany().getUuid()));
    }

    /**
     * Handles a tap on scale value rating, 1 to 5. It marks that button as chosen by disabling it,
     * shows only its description, places the background behind it, sends the answer and schedules
     * the collapse. For example, rating 3 enables buttons 1, 2, 4 and 5, disables 3 and shows
     * mRateThreeDesc.
     */
    private void onRateClicked(QuestionHolder questionHolder, QuestionBean questionBean, int rating) {
        Button mRateToUse = null;
        TextView mRateDescriptionToUse = null;
        switch (rating) {
            case 1:
                mRateToUse = questionHolder.mRateOne;
                mRateDescriptionToUse = questionHolder.mRateOneDesc;
                break;
            case 2:
                mRateToUse = questionHolder.mRateTwo;
                mRateDescriptionToUse = questionHolder.mRateTwoDesc;
                break;
            case 3:
                mRateToUse = questionHolder.mRateThree;
                mRateDescriptionToUse = questionHolder.mRateThreeDesc;
                break;
            case 4:
                mRateToUse = questionHolder.mRateFour;
                mRateDescriptionToUse = questionHolder.mRateFourDesc;
                break;
            case 5:
                mRateToUse = questionHolder.mRateFive;
                mRateDescriptionToUse = questionHolder.mRateFiveDesc;
                break;
        }

        // All five buttons are enabled first, so the previously chosen button can be tapped again
        // before the new one is disabled.
        questionHolder.mRateOne.setEnabled(true);
        questionHolder.mRateTwo.setEnabled(true);
        questionHolder.mRateThree.setEnabled(true);
        questionHolder.mRateFour.setEnabled(true);
        questionHolder.mRateFive.setEnabled(true);

        mRateToUse.setEnabled(false);

        // These are set to GONE here, unlike the INVISIBLE reset in clearAllQuestionElements.
        questionHolder.mRateOneDesc.setVisibility(View.GONE);
        questionHolder.mRateTwoDesc.setVisibility(View.GONE);
        questionHolder.mRateThreeDesc.setVisibility(View.GONE);
        questionHolder.mRateFourDesc.setVisibility(View.GONE);
        questionHolder.mRateFiveDesc.setVisibility(View.GONE);
        mRateDescriptionToUse.setVisibility(View.VISIBLE);

        // The first choice on this holder anchors the hidden background with constraints; later
        // choices slide it instead. getLeft ignores translation, so the offset is measured from
        // the anchored spot. For example, a background anchored at left 100 and a button at left
        // 340 give translationX 240, animated over 200 ms.
        if (questionHolder.mRateBackground.getVisibility() != View.VISIBLE) {
            ConstraintSet set = new ConstraintSet();

            set.clone((ConstraintLayout) questionHolder.mRateBackground.getParent());
            set.connect(R.id.rate_background, ConstraintSet.END, mRateToUse.getId(), ConstraintSet.END, 0);
            set.connect(R.id.rate_background, ConstraintSet.START, mRateToUse.getId(), ConstraintSet.START, 0);
            set.applyTo((ConstraintLayout) questionHolder.mRateBackground.getParent());

            questionHolder.mRateBackground.setVisibility(View.VISIBLE);
        } else {
            float transValue = (mRateToUse.getLeft() - questionHolder.mRateBackground.getLeft());
            ObjectAnimator animBackground = ObjectAnimator.ofFloat(questionHolder.mRateBackground, "translationX", transValue);
            animBackground.setDuration(200);
            animBackground.start();
        }

        // The happy and unhappy labels under the scale are hidden once a value is chosen.
        questionHolder.mSecondaryTextHappy.setVisibility(View.GONE);
        questionHolder.mSecondaryTextUnhappy.setVisibility(View.GONE);

        // The answer is sent right away; only the visual collapse waits.
        mPresenter.answerQuestion(questionBean, rating);

        // Cancels every pending collapse on the shared handler, including those of other
        // questions, before posting this one.
        mHandler.removeCallbacksAndMessages(null);
        TextView finalDescription = mRateDescriptionToUse;
        mHandler.postDelayed(() -> {
            questionHolder.mSecondaryQuestionGroup.setVisibility(View.GONE);
            questionHolder.mQuestion.setVisibility(View.GONE);
            questionHolder.mCompanyName.setVisibility(View.GONE);
            questionHolder.mQuestionGroupSuccess.setVisibility(View.VISIBLE);
            finalDescription.setVisibility(View.GONE);
        }, VALIDATE_QUESTION_DELAY_MS);

        // Modify restores the scale and this answer's description. The chosen button stays
        // disabled and the background stays in place.
        questionHolder.mModifyRating.setOnClickListener(view -> {
            questionHolder.mQuestion.setVisibility(View.VISIBLE);
            questionHolder.mCompanyName.setVisibility(View.VISIBLE);
            questionHolder.mSecondaryQuestionGroup.setVisibility(View.VISIBLE);
            questionHolder.mQuestionGroupSuccess.setVisibility(View.GONE);
            finalDescription.setVisibility(View.VISIBLE);
        });

        questionHolder.mContinueRating.setOnClickListener(view -> mPresenter.goToCompanyRating(questionBean.getCompany().getUuid()));
    }

    /**
     * Counts the publish field, the optional profile card, every news item and, when the presenter
     * reports cached data, the reload button. It also resets mOffset, which getItemViewType and
     * onBindViewHolder read. For example, 10 news items with the card shown and cached data give
     * mOffset 2 and a count of 10 + 2 + 1 = 13.
     */
    @Override
    public int getItemCount() {
        mOffset = 1;
        if (mPresenter.isCompleteProfileDisplayed()) {
            ++mOffset;
        }
        return mPresenter.getNews().size() + mOffset + (mPresenter.isCached() ? 1 : 0);
    }

    /**
     * Position 0, and position 1 while the card is displayed, are fixed rows. Other positions
     * subtract mOffset to index the news list. With the getItemCount example, position 5 gives
     * news index 3, which is typed by its bean class. Publications are split further by
     * getPublicationType.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_PUBLISH_FIELD;
        } else if (mPresenter.isCompleteProfileDisplayed() && position == 1) {
            return TYPE_BLOCK_COMPLETE_PROFILE;
        }
        int intermediatePosition = position - mOffset;
        // The index equals the list size only on the extra row that getItemCount adds for cached
        // data; in the example, position 12 gives index 10.
        if (intermediatePosition == mPresenter.getNews().size()) {
            return TYPE_RELOAD_BUTTON;
        } else if (mPresenter.getNews().get(intermediatePosition) instanceof QuestionBean) {
            return TYPE_BLOCK_QUESTION;
        } else if (mPresenter.getNews().get(intermediatePosition) instanceof MemberSuggestionsBean) {
            return TYPE_BLOCK_MEMBER_SUGGESTIONS;
        } else if (mPresenter.getNews().get(intermediatePosition) instanceof CompanySuggestionsBean) {
            return TYPE_BLOCK_COMPANY_SUGGESTIONS;
        } else if (mPresenter.getNews().get(intermediatePosition) instanceof JobSuggestionsBean) {
            return TYPE_BLOCK_JOB_SUGGESTIONS;
        } else if (mPresenter.getNews().get(intermediatePosition) instanceof ArticleBean) {
            return TYPE_NEWS;
        } else if (mPresenter.getNews().get(intermediatePosition) instanceof PublicationBean) {
            return getPublicationType(mPresenter.getNews().get(intermediatePosition));
        }
        return TYPE_UNKNOWN;
    }

    /**
     * Derives a view type from a publication's actor type, verb and object type. For example,
     * actor member, verb publish and object job_offer give TYPE_MEMBER_JOB_OFFER, while any other
     * or a null object type gives TYPE_MEMBER_STATUS. Actor and verb combinations with no matching
     * case fall through to TYPE_UNKNOWN.
     */
    private int getPublicationType(NewsBean publication) {
        if (publication instanceof PublicationBean) {
            PublicationBean publicationBean = (PublicationBean) publication;
            String verb = publicationBean.getVerb();
            String objectType = publicationBean.getObjectType();
            switch (publicationBean.getActorType()) {
                case "company":
                    switch (verb) {
                        case "publish":
                            // The null check comes before equals, so a publication without an
                            // object type counts as a plain status.
                            if (objectType != null && objectType.equals("job_offer")) {
                                return TYPE_COMPANY_JOB_OFFER;
                            }
                            return TYPE_COMPANY_STATUS;
                        case "notify":
                            return TYPE_COMPANY_REVIEW;
                    }
                    break;
                case "member":
                    switch (verb) {
                        case "publish":
                            if (objectType != null && objectType.equals("job_offer")) {
                                return TYPE_MEMBER_JOB_OFFER;
                            }
                            return TYPE_MEMBER_STATUS;
                        case "add":
                            if (objectType != null && objectType.equals("position")) {
                                return TYPE_MEMBER_ADD_POSITION;
                            } else if (objectType != null && objectType.equals("skill")) {
                                return TYPE_MEMBER_ADD_SKILL;
                            }
                            // A member add whose object type is neither position nor skill has no
                            // layout.
                            return TYPE_UNKNOWN;
                        case "share":
                            // A member share is typed by the publication it shares, whose own
                            // actor and verb decide the type, so a shared article renders as
                            // TYPE_NEWS.
                            return getPublicationType(publicationBean.getObjectPublication());
                        case "update":
                            return TYPE_MEMBER_UPDATE_PICTURE;
                        case "connect_to":
                            return TYPE_MEMBER_CONNECTS;
                        case "celebrate":
                            return TYPE_MEMBER_CELEBRATE_POSITION;
                        // A member notify uses the same review layout as a company notify.
                        case "notify":
                            return TYPE_COMPANY_REVIEW;
                    }
                    break;
            }
        } else if (publication instanceof ArticleBean) {
            return TYPE_NEWS;
        }

        return TYPE_UNKNOWN;
    }

    /**
     * Handles a failed like. It stops the registered Lottie animation and rebinds the
     * publication's row, found at its news index plus mOffset, so the row is drawn again from the
     * presenter's data.
     */
    public void notifyLikeError(StandardNewsBean publication) {
        if (mRunningAnimation != null) {
            mRunningAnimation.cancelAnimation();
        }
        notifyItemChanged(mPresenter.getNews().indexOf(publication) + mOffset);
    }

    /**
     * Forgets all expanded rows, which are keyed by position and so no longer match after a full
     * reload, then rebinds everything.
     */
    public void refresh() {
        mExpended.clear();
        notifyDataSetChanged();
    }

    /**
     * Signals that newsLoaded rows were appended at the end. The range starts at the new item
     * count minus newsLoaded; for example, 13 rows after loading 5 give the range 8 to 12. The
     * call goes to the two-argument RecyclerView method of the same name.
     */
    public void notifyItemRangeInserted(int newsLoaded) {
        notifyItemRangeInserted(getItemCount() - newsLoaded, newsLoaded);
    }

    /**
     * Refreshes one entry of the adapter held in mCompaniesAdapter; position indexes that inner
     * adapter, not this one.
     */
    public void notifyCompanyFollowed(int position) {
        if (mCompaniesAdapter != null) {
            mCompaniesAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Finds the publication through a probe StandardNewsBean that carries only the uuid. indexOf
     * compares with equals, so the lookup depends on the beans' equals matching on that uuid. The
     * value stored is the adapter position, the index plus mOffset.
     */
    @Override
    public void setExpended(String uuid) {
        StandardNewsBean publicationBean = new StandardNewsBean(null, null, uuid, null);
        mExpended.add(mPresenter.getNews().indexOf(publicationBean) + mOffset);
    }

    /**
     * Removes the same position that setExpended stored, then asks the fragment to scroll back to
     * the collapsed row.
     */
    @Override
    public void setUnexpended(String uuid) {
        StandardNewsBean publicationBean = new StandardNewsBean(null, null, uuid, null);
        mExpended.remove(mPresenter.getNews().indexOf(publicationBean) + mOffset);
        mFragment.scrollTo(mPresenter.getNews().indexOf(publicationBean) + mOffset);
    }

    /**
     * Converts a news bean into its adapter position before the standard notification.
     */
    @Override
    public void notifyItemChanged(NewsBean bean) {
        notifyItemChanged(mPresenter.getNews().indexOf(bean) + mOffset);
    }

    @Override
    public void setRunningAnimation(LottieAnimationView lottieAnimationView) {
        this.mRunningAnimation = lottieAnimationView;
    }

    /**
     * position is a news-list index; adding mOffset turns it into an adapter position.
     */
    public void notifyItemUpdated(int position) {
        notifyItemChanged(position + mOffset);
    }

    /**
     * Holder with no bound views; the displayer fills publication rows from holder.itemView.
     */
    public class NewsHolder extends RecyclerView.ViewHolder {
        private NewsHolder(View view) {
            super(view);
        }
    }

    /**
     * A tap anywhere on the row asks the presenter to start a publication; the row is never
     * refilled on bind.
     */
    public class PublishFieldHolder extends RecyclerView.ViewHolder {

        private PublishFieldHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            view.setOnClickListener(v -> mPresenter.publish());
        }
    }

    /**
     * Horizontal list of member suggestions; every instance uses the shared mMembersAdapter.
     */
    public class BlockContactSuggestionsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_group_title)
        public TextView mTitle;

        @BindView(R.id.members_recycler_view)
        public RecyclerView mRecyclerView;

        private BlockContactSuggestionsHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // setHasFixedSize tells RecyclerView that adapter content changes do not change the
            // list's own size.
            mRecyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            // The adapter is attached before any bind, so a new block shows whatever members the
            // shared adapter received last.
            mRecyclerView.setAdapter(mMembersAdapter);
        }

    }

    /**
     * Horizontal list of company suggestions with an adapter of its own; onBindViewHolder reaches
     * it through mRecyclerView.getAdapter().
     */
    public class BlockCompaniesHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_group_title)
        public TextView mTitle;

        @BindView(R.id.members_recycler_view)
        public RecyclerView mRecyclerView;

        private BlockCompaniesHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            mRecyclerView.setHasFixedSize(true);

            // Overwrites mCompaniesAdapter, so the field follows the most recently created holder.
            mCompaniesAdapter = new CompaniesAdapter(mContext, mPresenter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mCompaniesAdapter);
        }

    }

    /**
     * Views of the complete-profile card; onBindViewHolder sets their texts and both click
     * actions.
     */
    public class CompleteProfileHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.close_button)
        public ImageView mCloseButton;

        @BindView(R.id.title)
        public TextView mTitle;

        @BindView(R.id.message)
        public TextView mMessage;

        @BindView(R.id.go_button)
        public Button mGoButton;

        private CompleteProfileHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

    }

    /**
     * Three fixed job slots, filled by NewsfeedPublicationDisplayer.fillJob and hidden when the
     * list is shorter.
     */
    public class BlockJobsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_group_title)
        public TextView mTitle;

        @BindView(R.id.job_offer_0)
        public View mJobOffer0;

        @BindView(R.id.job_offer_1)
        public View mJobOffer1;

        @BindView(R.id.job_offer_2)
        public View mJobOffer2;

        private BlockJobsHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

    }

    /**
     * Views for every question variant in one layout: the principal group for the gauge, the
     * secondary group for the 1-to-5 scale, the yes/no layout, and the success group with modify
     * and continue links. Binding shows one variant at a time.
     */
    public class QuestionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.principal_question_group)
        public Group mPrincipalQuestionGroup;

        @BindView(R.id.secondary_question_group)
        public Group mSecondaryQuestionGroup;

        @BindView(R.id.question_group_success)
        public Group mQuestionGroupSuccess;

        @BindView(R.id.question_gauge_rating)
        public MaterialRatingBar mQuestionGaugeRating;

        @BindView(R.id.happy)
        public TextView mHappy;

        @BindView(R.id.secondary_text_happy)
        public TextView mSecondaryTextHappy;

        @BindView(R.id.unhappy)
        public TextView mUnhappy;

        @BindView(R.id.secondary_text_unhappy)
        public TextView mSecondaryTextUnhappy;

        @BindView(R.id.question)
        public TextView mQuestion;

        @BindView(R.id.company_name)
        public TextView mCompanyName;

        @BindView(R.id.question_boolean_layout)
        public LinearLayout mQuestionBooleanLayout;

        @BindView(R.id.button_no)
        public TextView mButtonNo;

        @BindView(R.id.button_yes)
        public TextView mButtonYes;

        @BindView(R.id.modify_rating)
        public TextView mModifyRating;

        @BindView(R.id.continue_rating)
        public TextView mContinueRating;

        /**
         * Highlight behind the chosen scale button, moved either by constraints or by
         * translationX.
         */
        @BindView(R.id.rate_background)
        public ImageView mRateBackground;

        @BindView(R.id.rate_one)
        public Button mRateOne;

        @BindView(R.id.rate_one_desc)
        public TextView mRateOneDesc;

        @BindView(R.id.rate_two)
        public Button mRateTwo;

        @BindView(R.id.rate_two_desc)
        public TextView mRateTwoDesc;

        @BindView(R.id.rate_three)
        public Button mRateThree;

        @BindView(R.id.rate_three_desc)
        public TextView mRateThreeDesc;

        @BindView(R.id.rate_four)
        public Button mRateFour;

        @BindView(R.id.rate_four_desc)
        public TextView mRateFourDesc;

        @BindView(R.id.rate_five)
        public Button mRateFive;

        @BindView(R.id.rate_five_desc)
        public TextView mRateFiveDesc;

        private QuestionHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

    }

    /**
     * Row shown after the last news item when the data is cached; its button refreshes the whole
     * fragment.
     */
    public class ReloadButtonHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife wires this method to the refresh button's click when the constructor calls
         * bind.
         */
        @OnClick(R.id.refresh_button)
        public void onRefreshButtonClicked() {
            mFragment.refresh();
        }

        private ReloadButtonHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

    }

}
