/*
 * Shows the options screen for a conversation with one other user: name, avatar, profile link,
 * report, and leave. onCreate reads the conversation id, the user and a reported flag from the
 * launching Intent, and fills the header. It then subscribes itself to the injected presenter and
 * hands it the id and the user. Navigation, reporting and leaving go through the presenter, which
 * answers through the View methods with the reported state or error snackbars. Both dialogs
 * receive this same presenter, so it must also implement
 * ReportMemberDialogFragment.ReportDialogPresenter.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationOption;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.CustomTypefaceSpan;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ReportMemberDialogFragment;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

public class ConversationOptionActivity extends BaseActivity implements ConversationOptionContract.View {

    public static final String EXTRA_USER = "user";
    public static final String EXTRA_CONVERSATION_ID = "conversationId";
    /**
     * This flag is read as a boolean that defaults to false when absent.
     */
    public static final String EXTRA_REPORTED = "userReported";
    public static final String EXTRA_LEAVED = "conversationLeaved";

    @BindView(R.id.conversation_option_user) public TextView mOptionUser;
    @BindView(R.id.user_picture) public SimpleDraweeView mUserPicture;
    @BindView(R.id.report_separator) public View mReportSeparator;
    @BindView(R.id.report_user) public Button mReportButton;
    @BindView(R.id.reported_label) public TextView mReportedLabel;
    @BindView(R.id.main_layout) public View mMainView;

    @Inject
    public ConversationOptionContract.Presenter mPresenter;

    /**
     * The full name is cached for the report button text and to find where to bold it in the
     * reported label.
     */
    public String mFullName;

    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_option);
        ButterKnife.bind(this);
        // Injection fills mPresenter, so it must come before any presenter call below.
        AndroidInjection.inject(this);
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_conversation_option), null);

        final String conversationId = getIntent().getStringExtra(EXTRA_CONVERSATION_ID);
        // The user extra must be a parcelable UserBean; the next line dereferences it without a
        // null check.
        final UserBean user = getIntent().getParcelableExtra(EXTRA_USER);
        mFullName = user.getFullName();
        mOptionUser.setText(mFullName);
        mUserPicture.setImageURI(user.getAvatarUrl());

        // A user who was already reported gets the reported label straight away instead of a
        // report button.
        if (getIntent().getBooleanExtra(EXTRA_REPORTED, false)) {
            notifyProfileReported();
        } else {
            // The device locale drives the formatting, and the user's full name fills the button
            // text's placeholder.
            mReportButton.setText(String.format(getResources().getConfiguration().locale, getString(R.string.messaging_option_report_conversation_button_android), mFullName));
        }

        // The view is subscribed before the id and user are set, so the presenter has a view by
        // the time it receives data.
        mPresenter.subscribe(this);
        mPresenter.setConversationId(conversationId);
        mPresenter.setUser(user);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is handed to the presenter rather than finishing the activity here.
        mPresenter.goToPrevious();
    }

    @OnClick(R.id.conversation_detail_back)
    public void onBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.see_user_profile)
    public void onSeeUserProfileClicked() {
        mPresenter.goToUserProfile();
    }

    @OnClick(R.id.report_user)
    public void onReportUserClicked() {
        ReportMemberDialogFragment dialog = new ReportMemberDialogFragment();
        // The cast throws ClassCastException if the injected presenter does not implement
        // ReportDialogPresenter.
        dialog.setPresenter((ReportMemberDialogFragment.ReportDialogPresenter) mPresenter);
        // A fresh fragment has no tag yet, so this passes null, and the dialog is added without a
        // tag.
        dialog.show(this.getSupportFragmentManager(), dialog.getTag());
    }

    @OnClick(R.id.leave_conversation)
    public void onLeaveConversationClicked() {
        ConversationLeaveDialogFragment dialog = new ConversationLeaveDialogFragment();
        dialog.setPresenter(mPresenter);
        dialog.show(this.getSupportFragmentManager(), dialog.getTag());
    }

    @OnClick(R.id.user_picture)
    public void onPictureClicked() {
        mPresenter.goToUserPicture();
    }

    @Override
    public void notifyProfileReported() {
        mReportButton.setVisibility(View.GONE);
        mReportSeparator.setVisibility(View.GONE);
        mReportedLabel.setVisibility(View.VISIBLE);

        // The font is loaded from assets on each call; the file must exist, or createFromAsset
        // fails.
        final Typeface semiBold = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-SemiBold.ttf");
        final String message = getString(R.string.messaging_option_reported_label_android, mFullName);
        final SpannableStringBuilder str = new SpannableStringBuilder(message);
        // Only the first occurrence of the name is bolded, and the code assumes the formatted
        // message contains it. For example, in "You reported Ana Ruiz" the span covers 13 to 21.
        str.setSpan(new CustomTypefaceSpan("", semiBold), message.indexOf(mFullName), message.indexOf(mFullName) + mFullName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mReportedLabel.setText(str);
    }

    @Override
    public void showGenericError() {
        // Every error snackbar is anchored on mMainView and shown briefly.
        ElrelioSnackbar.make(mMainView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnectionError() {
        ElrelioSnackbar.make(mMainView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mMainView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNotExistingError() {
        ElrelioSnackbar.make(mMainView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reports the screen object built in onCreate to the
        // presenter.
        mPresenter.onViewAppeared(mCurrentScreen);
    }
}
