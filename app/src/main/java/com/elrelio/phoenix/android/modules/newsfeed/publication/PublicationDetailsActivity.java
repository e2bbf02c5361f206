/*
 * Shows one newsfeed publication in full with its comment thread, acting as the passive view of an
 * injected presenter. onCreate binds the views, injects and subscribes the presenter, wires the
 * comments list and hands the news id from the intent to the presenter, which then calls back
 * displayNews and the notify methods. displayNews classifies the bean with getPublicationType,
 * swaps the placeholder view for the matching item layout through setNewsLayout, and lets
 * NewsfeedPublicationDisplayer fill it. The send and show-more buttons are disabled while a
 * request is pending and re-enabled by the matching success or error callback. mIsRefresh tells
 * notifyCommentsReceived whether a reply replaces the whole list or appends to it.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publication;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.news.ArticleBean;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.domain.bean.news.StandardNewsBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.LoadingDialogFragment;
import com.elrelio.phoenix.android.utils.NewsfeedPublicationDisplayer;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;
import com.elrelio.phoenix.android.widget.ElrelioToast;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class PublicationDetailsActivity extends BaseActivity
        implements PublicationDetailsContract.View, NewsfeedPublicationDisplayer.NewsfeedPublicationView {

    /**
     * Codes returned by getPublicationType; displayNews chooses a layout for each of them except
     * TYPE_UNKNOWN and TYPE_MEMBER_JOB_OFFER, which reach its default branch and leave mNews
     * holding whatever view it already had.
     */
    public static final int TYPE_UNKNOWN = -1;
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

    /**
     * Intent extra key under which the publication id is passed; onCreate reads it with
     * getStringExtra, so it arrives as null when absent, and hands it to the presenter as is.
     */
    public static final String EXTRA_NEWS_ID = "mNews";

    /**
     * Filled by AndroidInjection in onCreate; it must also implement
     * NewsfeedPublicationDisplayer.Presenter, since every displayer call here casts it to that
     * type and would throw ClassCastException otherwise.
     */
    @Inject
    public PublicationDetailsContract.Presenter mPresenter;

    /**
     * Placeholder for the publication; setNewsLayout replaces this reference with a freshly
     * inflated view, so code must read the field afresh rather than hold on to an earlier view.
     */
    @BindView(R.id.news)
    public View mNews;

    @BindView(R.id.nested_scroll_view)
    public NestedScrollView mScrollView;

    @BindView(R.id.comments_card)
    public CardView mCommentsCard;

    @BindView(R.id.show_more)
    public TextView mShowMoreButton;

    @BindView(R.id.comments)
    public RecyclerView mComments;

    @BindView(R.id.comment)
    public EditText mComment;

    @BindView(R.id.send_comment)
    public ImageButton mSendButton;

    @BindView(R.id.main_layout)
    public View mMainLayout;

    @BindView(R.id.picture)
    public SimpleDraweeView mPicture;

    /**
     * One dialog instance reused throughout: shown by postComment and dismissed by
     * notifyCommentsReceived, notifyErrorGettingComments and notifyErrorPostingComment.
     */
    public LoadingDialogFragment mLoadingDialogFragment;

    public CommentsAdapter mCommentsAdapter;

    public CurrentScreen mCurrentScreen;

    /**
     * Last like animation handed over through setRunningAnimation; it stays null until then, which
     * notifyLikeError checks for.
     */
    public LottieAnimationView mLikeAnimation;

    /**
     * True from refreshComments until the next comments reply or error, so that reply rebinds the
     * whole list instead of inserting a range.
     */
    public boolean mIsRefresh;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_publication_details);

        // Binding must come first, because the adapter, decorator and button calls below all use
        // the bound views.
        ButterKnife.bind(this);

        // Injection fills mPresenter, so it must precede subscribe and the adapter constructor,
        // which both use it.
        AndroidInjection.inject(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_newsfeed_publication_details), null);

        mPresenter.subscribe(this);

        mLoadingDialogFragment = new LoadingDialogFragment();

        final String newsId = getIntent().getStringExtra(EXTRA_NEWS_ID);

        mCommentsAdapter = new CommentsAdapter(mPresenter, this, mMainLayout);

        mComments.setHasFixedSize(false);
        mComments.setAdapter(mCommentsAdapter);

        final CommentsItemDecorator commentsItemDecorator = new CommentsItemDecorator(this);

        mComments.addItemDecoration(commentsItemDecorator);

        mPresenter.setNews(newsId);
        mIsRefresh = false;

        // Both buttons start disabled: displayNews enables sending once the publication is shown,
        // and notifyCommentsReceived enables show-more only while comments remain to load.
        mShowMoreButton.setEnabled(false);
        mSendButton.setEnabled(false);
    }

    @Override
    public void onRestoreInstanceState(final Bundle state) {
        super.onRestoreInstanceState(state);
        // The presenter keeps its own state in the bundle, so restore here mirrors the save in
        // onSaveInstanceState.
        mPresenter.onRestore(state);
    }

    @Override
    public void onSaveInstanceState(final Bundle state) {
        super.onSaveInstanceState(state);
        mPresenter.onSave(state);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on each resume with the same CurrentScreen built in onCreate.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the subscribe made in onCreate.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void displayNews(final StandardNewsBean p_news) {
        // Each case swaps in its layout before filling it, because the fill methods look up child
        // views inside mNews. Example: a member publication with verb "publish" and a null object
        // type yields TYPE_MEMBER_STATUS, so item_newsfeed_member_publication is inflated and then
        // filled by fillMemberStatus.
        switch (getPublicationType(p_news)) {
            case TYPE_NEWS:
                setNewsLayout(R.layout.item_newsfeed_news_publication);
                NewsfeedPublicationDisplayer.fillArticle(p_news, mNews, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter);
                break;
            case TYPE_MEMBER_STATUS:
                setNewsLayout(R.layout.item_newsfeed_member_publication);
                final PublicationBean memberStatus = (PublicationBean) p_news;
                NewsfeedPublicationDisplayer.fillMemberStatus(memberStatus, mNews, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter, getSupportFragmentManager(), false);
                // For the owner's own status the menu view is removed from the layout.
                if (memberStatus.isOwner()) {
                    mNews.findViewById(R.id.menu).setVisibility(View.GONE);
                }
                break;
            case TYPE_COMPANY_STATUS:
                setNewsLayout(R.layout.item_newsfeed_company_publication);
                final PublicationBean companyStatus = (PublicationBean) p_news;
                NewsfeedPublicationDisplayer.fillCompanyStatus(companyStatus, mNews, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter, false);
                break;
            case TYPE_MEMBER_UPDATE_PICTURE:
                setNewsLayout(R.layout.item_newsfeed_member_update_picture);
                final PublicationBean pictureUpdate = (PublicationBean) p_news;
                NewsfeedPublicationDisplayer.fillMemberUpdatePicture(pictureUpdate, mNews, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter, getSupportFragmentManager());
                break;
            case TYPE_MEMBER_ADD_SKILL:
                setNewsLayout(R.layout.item_newsfeed_member_add_skill);
                final PublicationBean addSkill = (PublicationBean) p_news;
                NewsfeedPublicationDisplayer.fillMemberAddSkill(addSkill, mNews, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter, getSupportFragmentManager());
                break;
            case TYPE_COMPANY_JOB_OFFER:
                setNewsLayout(R.layout.item_newsfeed_job_offer);
                final PublicationBean jobOffer = (PublicationBean) p_news;
                NewsfeedPublicationDisplayer.fillCompanyJobOffer(jobOffer, mNews, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter);
                break;
            case TYPE_MEMBER_ADD_POSITION:
                setNewsLayout(R.layout.item_newsfeed_member_add_position);
                final PublicationBean addPosition = (PublicationBean) p_news;
                NewsfeedPublicationDisplayer.fillMemberAddPosition(addPosition, mNews, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter);
                break;
            case TYPE_MEMBER_CELEBRATE_POSITION:
                setNewsLayout(R.layout.item_newsfeed_celebration);
                final PublicationBean celebratePosition = (PublicationBean) p_news;
                NewsfeedPublicationDisplayer.fillMemberCelebratePosition(celebratePosition, mNews, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter);
                break;
            case TYPE_MEMBER_CONNECTS:
                setNewsLayout(R.layout.item_newsfeed_member_connects);
                final PublicationBean memberConnectToMember = (PublicationBean) p_news;
                NewsfeedPublicationDisplayer.fillMemberConnectsToMember(memberConnectToMember, mNews, this, (NewsfeedPublicationDisplayer.Presenter) mPresenter);
                break;
            default:
                break;
        }
        // The lookup is scoped to mNews, so only the publication's own comment view is hidden
        // while the activity's input field with the same id stays visible.
        mNews.findViewById(R.id.comment).setVisibility(View.GONE);

        // Reverse layout puts adapter position 0 at the bottom with later positions above it, and
        // stackFromEnd anchors the items to the end; a new manager is set on every displayNews,
        // including each refreshNews.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        mComments.setLayoutManager(layoutManager);

        // Sending becomes possible only once a publication has been displayed.
        mSendButton.setEnabled(true);
    }

    /**
     * Classifies by actor type, then verb, then object type. Example: actor "member", verb "add",
     * object "skill" gives TYPE_MEMBER_ADD_SKILL, while "add" with any other object type leaves
     * the inner switch, fails the publish test and ends as TYPE_UNKNOWN. Beans that are neither
     * PublicationBean nor ArticleBean are also TYPE_UNKNOWN.
     */
    private int getPublicationType(final StandardNewsBean p_news) {
        if (p_news instanceof PublicationBean) {
            final String verb = p_news.getVerb();
            final String objectType = p_news.getObjectType();
            final PublicationBean publication = (PublicationBean) p_news;
            final String actorType = publication.getActorType();
            switch (actorType) {
                case "member":
                    switch (verb) {
                        case "update":
                            return TYPE_MEMBER_UPDATE_PICTURE;
                        case "celebrate":
                            return TYPE_MEMBER_CELEBRATE_POSITION;
                        case "connect_to":
                            return TYPE_MEMBER_CONNECTS;
                        case "add":
                            if (objectType != null && objectType.equals("position")) {
                                return TYPE_MEMBER_ADD_POSITION;
                            }
                            if (objectType != null && objectType.equals("skill")) {
                                return TYPE_MEMBER_ADD_SKILL;
                            }
                            break;
                        case "share":
                            // A share takes the type of the publication it wraps, recursing again
                            // if that one is itself a share.
                            return getPublicationType(publication.getObjectPublication());
                    }
                    // Reached by member verbs the switch above did not return for, including "add"
                    // with an unmatched object type.
                    if (verb.equals("publish")) {
                        if (objectType != null && objectType.equals("job_offer")) {
                            return TYPE_MEMBER_JOB_OFFER;
                        } else {
                            return TYPE_MEMBER_STATUS;
                        }
                    }
                    break;
                case "company":
                    // For company actors only "publish" is recognised; any other verb gives
                    // TYPE_UNKNOWN.
                    if (verb.equals("publish")) {
                        if (objectType != null && objectType.equals("job_offer")) {
                            return TYPE_COMPANY_JOB_OFFER;
                        } else {
                            return TYPE_COMPANY_STATUS;
                        }
                    }
                    break;
            }
        } else if( p_news instanceof ArticleBean) {
            return TYPE_NEWS;
        }
        return TYPE_UNKNOWN;
    }

    /**
     * Draws a one-dp separator line under each comment row and reserves room for it.
     */
    public class CommentsItemDecorator extends RecyclerView.ItemDecoration {

        public final Paint mPaint;

        private CommentsItemDecorator(final Context p_context) {
            mPaint = new Paint();
            mPaint.setColor(ContextCompat.getColor(p_context, R.color.hawkeye));
            // Converts 1 dp to pixels: 2.0 px at density 2.0, 1.5 px at density 1.5.
            final float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, p_context.getResources().getDisplayMetrics());
            mPaint.setStrokeWidth(strokeWidth);
        }

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            // Reserves the stroke width, truncated to whole pixels, below each row: 2 px at
            // density 2.0, 1 px at 1.5.
            outRect.set(0, 0, 0, (int) mPaint.getStrokeWidth());
        }

        @Override
        public void onDraw(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {
            // Centres the line in the reserved gap: with a 2 px stroke the offset is 1, so the
            // line spans from the row's bottom to two pixels below it.
            final int offset = (int) (mPaint.getStrokeWidth() / 2);
            // Only children currently attached to the RecyclerView get a line.
            for (int i = 0; i < parent.getChildCount(); i++) {
                final View view = parent.getChildAt(i);
                canvas.drawLine(view.getLeft(), view.getBottom() + offset, view.getRight(), view.getBottom() + offset, mPaint);
            }
        }
    }

    /**
     * Replaces the current publication view with a new inflation of the given layout at the same
     * index and with the same layout params, so its place in the parent does not move; mNews must
     * already have a ViewGroup parent.
     */
    public void setNewsLayout(final int layout) {
        final ViewGroup.LayoutParams layoutParams = mNews.getLayoutParams();
        final ViewGroup parent = (ViewGroup) mNews.getParent();
        final int index = parent.indexOfChild(mNews);
        parent.removeView(mNews);
        // Inflating without attaching lets addView insert the view at the saved index rather than
        // at the end.
        mNews = getLayoutInflater().inflate(layout, parent, false);
        mNews.setLayoutParams(layoutParams);
        parent.addView(mNews, index);
    }

    @Override
    public void setRunningAnimation(final LottieAnimationView p_likeAnimation) {
        mLikeAnimation = p_likeAnimation;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setPicture(final String p_pictureUrl) {
        mPicture.setImageURI(Uri.parse(p_pictureUrl));
    }

    @Override
    public void notifyCommentsReceived(final int p_positionStart, final int p_commentsCount) {
        // Show-more stays only while the presenter holds fewer comments than its total: total 12
        // with 10 loaded keeps it visible and enabled, while 12 of 12 hides it.
        if(mPresenter.getTotalComments() == mPresenter.getComments().size()) {
            mShowMoreButton.setVisibility(View.GONE);
        } else {
            mShowMoreButton.setVisibility(View.VISIBLE);
            mShowMoreButton.setEnabled(true);
        }
        mLoadingDialogFragment.dismiss();
        // The card is shown once a reply brings comments; a reply with zero leaves its visibility
        // unchanged.
        if (p_commentsCount > 0) {
            mCommentsCard.setVisibility(View.VISIBLE);
        }
        if (mIsRefresh) {
            mIsRefresh = false;
            mCommentsAdapter.notifyDataSetChanged();
            // Posted so the scroll runs after the rebound list has been laid out and its new
            // bottom is known.
            mScrollView.post(() -> mScrollView.fullScroll(View.FOCUS_DOWN));
        } else {
            // Otherwise only the appended range is announced; for example, start 10 and count 5
            // adds positions 10 to 14.
            mCommentsAdapter.notifyItemRangeInserted(p_positionStart, p_commentsCount);
        }
    }

    @Override
    public void notifyErrorGettingComments() {
        // Re-enables show-more for another try and clears the refresh flag, so the next reply is
        // treated as an append.
        mShowMoreButton.setEnabled(true);
        mIsRefresh = false;
        mLoadingDialogFragment.dismiss();
    }

    @Override
    public void showGenericError() {
        ElrelioSnackbar.make(mMainLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mMainLayout, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void notifyErrorPostingComment() {
        mLoadingDialogFragment.dismiss();
        // The typed text is kept, so the user can send it again.
        mSendButton.setEnabled(true);
    }

    @Override
    public void notifySuccessPostingComment() {
        mSendButton.setEnabled(true);
        mComment.setText("");
        // After one second the comments are reloaded in refresh mode and the footer is redrawn;
        // the loading dialog shown by postComment stays up until that comments reply or an error
        // dismisses it.
        mSendButton.postDelayed(() -> {
            refreshComments();
            refreshFooter();
        }, 1000);
    }

    @Override
    public void notifyErrorRemovingComment(final int p_positionStart) {
        refreshFooter();
        // Announces an insertion at p_positionStart so the adapter shows that comment again, after
        // redrawing the footer from the presenter's news.
        mCommentsAdapter.notifyItemInserted(p_positionStart);
    }

    @Override
    public void notifyLikeError() {
        // A like error can arrive before any animation was set; in every case the footer is
        // redrawn from the presenter's news.
        if(mLikeAnimation != null) {
            mLikeAnimation.cancelAnimation();
        }
        refreshFooter();
    }

    @Override
    public void notifyProfileReported() {
        ElrelioToast.show(this, R.string.newsfeed_profile_reported_label, Toast.LENGTH_LONG);
    }

    @Override
    public void notifyProfileAlreadyReported() {
        ElrelioSnackbar.make(mMainLayout, R.string.newsfeed_profile_already_reported_label, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void notifyErrorConfirmingSkill() {
        ElrelioSnackbar.make(mMainLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        // The whole publication is rebuilt from the presenter's news, which reinflates its layout.
        refreshNews();
    }

    @Override
    public void showNoConnectionError() {
        ElrelioSnackbar.make(mMainLayout, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNotExistingError() {
        ElrelioSnackbar.make(mMainLayout, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void displayShareSuccess() {
        ElrelioToast.show(this, R.string.share_success, Toast.LENGTH_LONG);
    }

    @Override
    public void refreshNews() {
        // Goes through displayNews, so the layout is swapped and the comments layout manager is
        // replaced again.
        displayNews(mPresenter.getNews());
    }

    private void refreshComments() {
        // Asks the presenter to reload, then marks the next comments reply as a full refresh.
        mPresenter.refreshComments();
        mIsRefresh = true;
    }

    @OnClick(R.id.send_comment)
    public void postComment() {
        final String commentContent = mComment.getText().toString();
        // Blank input is ignored; otherwise the trimmed text is sent, and the send button stays
        // disabled until notifySuccessPostingComment or notifyErrorPostingComment re-enables it.
        if (!StringUtils.isBlank(commentContent)) {
            mSendButton.setEnabled(false);
            mPresenter.postComment(commentContent.trim());
            mLoadingDialogFragment.show(getSupportFragmentManager(), mLoadingDialogFragment.getTag());
            ViewUtils.hideSoftKeyboard(this);
        }
    }

    @OnClick(R.id.show_more)
    public void onShowMoreCommentsClicked() {
        // Stays disabled until notifyCommentsReceived or notifyErrorGettingComments, so repeated
        // taps cannot start overlapping loads.
        mShowMoreButton.setEnabled(false);
        mPresenter.getMoreComments();
    }

    public void refreshFooter() {
        // Refills only the footer of the current mNews from the presenter's news, leaving the rest
        // of the publication as displayed.
        NewsfeedPublicationDisplayer.fillFooter(mNews, mPresenter.getNews(), this, (NewsfeedPublicationDisplayer.Presenter) mPresenter);
    }

    @Override
    public void setExpended(final String p_memberId) {
    }

    @Override
    public void setUnexpended(final String p_memberId) {
    }

    @Override
    public void notifyItemChanged(NewsBean p_NewsBean) {
    }
}
