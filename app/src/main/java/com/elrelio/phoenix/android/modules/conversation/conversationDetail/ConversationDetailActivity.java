/*
 * Shows one conversation as a chat screen and passes sending, paging, the options screen and
 * deletion to the injected presenter, which calls back through the ConversationDetailContract.View
 * methods to update the list, header and error states. onCreate must bind the views, inject,
 * subscribe this view and only then build the adapter and give the presenter either an existing
 * conversation id or the participants of a new one. Messages sit in a reversed list, so position 0
 * is the newest, at the bottom. Scrolling to the top asks for an older page, gated by mIsLoading
 * and mIsTheEnd, which notifyMessageReceived and the error methods reset.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionRouter;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.CustomTypefaceSpan;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class ConversationDetailActivity extends BaseActivity implements ConversationDetailContract.View {

    /**
     * True while an older page is being fetched, so scrolling does not start a second request;
     * cleared in notifyMessageReceived or when an error is shown.
     */
    public boolean mIsLoading = false;
    /**
     * Set once no older page can exist: from the start for a new conversation, or when a page
     * comes back with a count other than MESSAGES_PER_PAGE. While true, the scroll listener never
     * fetches.
     */
    public boolean mIsTheEnd = false;

    /**
     * Intent extras are either a conversation id for an existing conversation, or participants,
     * title and contact flag to start a new one; onCreate checks the id first.
     */
    public static final String EXTRA_CONVERSATION_ID = "conversationId";
    public static final String EXTRA_PARTICIPANTS = "participants";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_IS_IN_CONTACTS = "is in contacts";

    /**
     * Analytics screen handed to the presenter on every onResume.
     */
    public CurrentScreen mCurrentScreen;

    @BindView(R.id.conversation_detail_title)
    public TextView mTitle;

    @BindView(R.id.conversation_detail_headline)
    public TextView mHeadline;

    @BindView(R.id.user_not_a_contact)
    public TextView mNotInContact;

    @BindView(R.id.send_button)
    public ImageButton mSend;

    @BindView(com.elrelio.android.R.id.message)
    public EditText mMessage;

    @BindView(R.id.message_list)
    public RecyclerView mMessageRv;

    @BindView(R.id.message_separator)
    public View mMessageSeparator;

    @BindView(R.id.conversation_detail_option)
    public View mOptionBtn;

    @BindView(R.id.main_layout)
    public View mMainLayout;

    @BindView(R.id.connection_error)
    public ElrelioErrorView mErrorFallback;

    @BindView(R.id.message_group)
    public Group mMessageGroup;

    @BindView(R.id.reported_label)
    public TextView mReported;

    /**
     * Set by ConversationDetailActivity_MembersInjector during AndroidInjection.inject, so it is
     * null until that call in onCreate.
     */
    @Inject
    public ConversationDetailContract.Presenter mPresenter;

    /**
     * Created in onCreate with the presenter; the activity only sends it change notifications.
     */
    public MessageAdapter mMessageAdapter;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife can find the views, and injection must come
        // before mPresenter is used on the following lines.
        setContentView(R.layout.activity_conversation_detail);
        ButterKnife.bind(this);
        AndroidInjection.inject(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_conversation_detail), null);

        // The view is subscribed before any of the presenter calls below, so callbacks made from
        // those calls have a view to reach.
        mPresenter.subscribe(this);

        mMessageAdapter = new MessageAdapter(this, mPresenter);
        // reverseLayout is true, so position 0 draws at the bottom: the newest message sits above
        // the input and older pages extend upward.
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        mMessageRv.setLayoutManager(layoutManager);
        mMessageRv.setAdapter(mMessageAdapter);

        final String conversationId = getIntent().getStringExtra(EXTRA_CONVERSATION_ID);
        // With no id this is a new conversation with nothing older to page, so mIsTheEnd starts
        // true, and the option button is hidden.
        if(conversationId != null) {
            mPresenter.setConversationId(conversationId);
        } else {
            mIsTheEnd = true;
            mPresenter.setParticipants(
                    getIntent().getStringArrayListExtra(EXTRA_PARTICIPANTS),
                    getIntent().getStringExtra(EXTRA_TITLE),
                    getIntent().getBooleanExtra(EXTRA_IS_IN_CONTACTS, false));
            mOptionBtn.setVisibility(View.GONE);
        }
        // Runs in both cases; launchRefresh repeats this call to retry after a full-screen error.
        mPresenter.fetchUserInfo();


        mMessageRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);

                final int nbVisibleItem = layoutManager.getChildCount();
                final int nbItemTotal = layoutManager.getItemCount();
                final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // In the reversed list, the visible count plus the first visible position reaching
                // the total means the oldest loaded message is on screen. For example, 5 visible
                // from position 15 of 20 gives 20 >= 20 and fetches. An empty list, or a position
                // of -1 before any layout, never fetches.
                if (!mIsLoading
                        && !mIsTheEnd
                        && !mPresenter.getMessages().isEmpty()
                        && (nbVisibleItem + firstVisibleItemPosition) >= nbItemTotal
                        && firstVisibleItemPosition >= 0) {
                    // Set before the call so later scroll events wait until notifyMessageReceived
                    // or an error clears it.
                    mIsLoading = true;
                    mPresenter.fetchMessages();
                }
            }
        });

        // Runs on every layout pass. For example, a root height of 2000 px and a visible frame
        // bottom of 1200 give 800 px, above the 300 px threshold, so the list scrolls to the
        // newest message while the keyboard is open. The null check covers the binding having been
        // cleared by unbind.
        mMessageRv.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if(mMessageRv != null) {
                final Rect r = new Rect();
                mMessageRv.getWindowVisibleDisplayFrame(r);
                final int screenHeight = mMessageRv.getRootView().getHeight();
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                final int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    mMessageRv.smoothScrollToPosition(0);
                }
            }
        });

        // Any touch on the list hides the keyboard; returning false lets the RecyclerView still
        // handle the touch for scrolling.
        mMessageRv.setOnTouchListener((v, event) -> {
            final InputMethodManager imm =
                    (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            if(getCurrentFocus() != null && imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            return false;
        });

        setupFooter();

        // Tapping the full-screen error view restores the list and asks for the user info again.
        mErrorFallback.setOnClickListener(v -> launchRefresh());
    }

    /**
     * Wires the input row: the send button follows whether the field holds text, and the
     * keyboard's send action reuses sendMessage.
     */
    private void setupFooter() {

        // Starts disabled because the field starts empty and afterTextChanged only runs on edits.
        mSend.setEnabled(false);

        mMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                // nothing to do
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // nothing to do
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Any character, including whitespace alone, enables the button; sendMessage then
                // trims such text and ignores it.
                if (s.length() > 0) {
                    mSend.setEnabled(true);
                } else {
                    mSend.setEnabled(false);
                }
            }
        });

        // The keyboard's send action uses the same trim, empty check and clearing as the send
        // button; returning false leaves the default action handling in place.
        mMessage.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
            }
            return false;
        });
    }

    /**
     * An index of 0 means new messages at the newest end, and the list scrolls to show them. A
     * positive index while mIsLoading means an older page was appended: a page of exactly 10 may
     * have more behind it, while a page of 7 marks the end. Negative indexes are ignored.
     */
    @Override
    public void notifyMessageReceived(final int messagesSize, final int index) {
        if(index >= 0){
            // A list holding a single message gets a full refresh instead of a range insert.
            if(mPresenter.getMessages().size() == 1) {
                mMessageAdapter.notifyDataSetChanged();
            } else {
                mMessageAdapter.notifyItemRangeInserted(index, messagesSize);
            }

            if(index == 0) {
                mMessageRv.smoothScrollToPosition(0);
            } else if(mIsLoading) {
                mIsLoading = false;
                mIsTheEnd = messagesSize != ConversationDetailContract.Presenter.MESSAGES_PER_PAGE;
            }
        }
    }

    /**
     * Does a full refresh for a freshly loaded conversation, jumps without animation to the newest
     * message and asks for the keyboard to stay visible.
     */
    @Override
    public void notifyConversationDetailReceived() {
        mMessageAdapter.notifyDataSetChanged();
        mMessageRv.scrollToPosition(0);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void showTitle(final String title) {
        mTitle.setText(title);
    }

    @Override
    public void showIsNotAContact() {
        mNotInContact.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideIsNotAContact() {
        mNotInContact.setVisibility(View.GONE);
    }


    @Override
    public void notifyMessageUpdated(final int position) {
        mMessageAdapter.notifyItemChanged(position);
    }

    @Override
    public void showHeadline(final String headline) {
        // A null or empty headline hides the view instead of showing blank text.
        if (headline != null && !headline.isEmpty()) {
            mHeadline.setText(headline);
            mHeadline.setVisibility(View.VISIBLE);
        } else {
            mHeadline.setVisibility(View.GONE);
        }
    }

    /**
     * Sets only the participant's name inside the localized label in the asset font. The span runs
     * from the first occurrence of the first participant's full name to its end, and the font is
     * loaded from assets on each call.
     */
    @Override
    public void showContactIsReported() {
        final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-SemiBold.ttf");
        final String fullName = mPresenter.getParticipants().get(0).getFullName();
        final String label = getString(R.string.messaging_option_reported_label_android, fullName);

        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(label);
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", font), label.indexOf(fullName), label.indexOf(fullName) + fullName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mReported.setText(spannableStringBuilder);
        mReported.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeleteOption() {
        // The popup is anchored under the option button, shifted 300 dp left and 5 dp down with
        // end gravity. Focusable and outside-touchable with a background drawable set, it closes
        // when the user taps outside it.
        final PopupWindow pw = new PopupWindow(this);

        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflater != null) {
            // The view is inflated against the content view without attaching, so its layout
            // params resolve. Nothing is shown if the inflater service is unavailable.
            final View view = inflater.inflate(R.layout.delete_conversation_popup_layout, (ViewGroup) findViewById(android.R.id.content), false);

            view.setElevation(5.0f);

            final TextView delete = view.findViewById(R.id.button);
            delete.setOnClickListener(v -> mPresenter.deleteConversation());

            pw.setFocusable(true);
            pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pw.setOutsideTouchable(true);
            pw.setTouchable(true);
            pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pw.setContentView(view);
            pw.setElevation(5.0f);
            final int offsetX = ViewUtils.getPixelFromDp(-300);
            final int offsetY = ViewUtils.getPixelFromDp(5);
            pw.showAsDropDown(mOptionBtn, offsetX, offsetY, Gravity.TOP | Gravity.END);
        }
    }

    @Override
    public void showGenericError(final boolean fullScreenError) {
        // Every error method clears mIsLoading so scrolling can request the page again.
        // fullScreenError chooses between replacing the list with the error view and showing a
        // short snackbar.
        mIsLoading = false;
        if (fullScreenError) {
            // Numbers 0 to 3 pick the full-screen variant in ElrelioErrorView, one per error kind:
            // generic, no connection, server, not existing.
            showErrorFallback(ElrelioErrorView.GENERIC);
        } else {
            ElrelioSnackbar.make(mMainLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(final boolean fullScreenError) {
        mIsLoading = false;
        if (fullScreenError) {
            showErrorFallback(ElrelioErrorView.NO_CONNECTION);
        } else {
            ElrelioSnackbar.make(mMainLayout, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(final boolean fullScreenError) {
        mIsLoading = false;
        if (fullScreenError) {
            showErrorFallback(ElrelioErrorView.SERVER);
        } else {
            ElrelioSnackbar.make(mMainLayout, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(final boolean fullScreenError) {
        mIsLoading = false;
        if (fullScreenError) {
            showErrorFallback(ElrelioErrorView.NOT_EXISTING);
        } else {
            ElrelioSnackbar.make(mMainLayout, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the whole message group, not just the list, and sets the variant before making the
     * error view visible.
     */
    private void showErrorFallback(final int code) {
        mErrorFallback.setError(code);

        mMessageGroup.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.conversation_detail_back)
    public void onBackClicked() {
        // Hides the keyboard first so it does not stay open after the screen closes.
        ViewUtils.hideSoftKeyboard(this);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the slide animation applies to this closing transition.
        overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }

    @OnClick(R.id.conversation_detail_option)
    public void onOptionClicked(){
        mPresenter.goToConversationOption();
    }

    @OnClick(R.id.send_button)
    public void sendMessage() {
        // The trim keeps whitespace-only input from being sent. The field is cleared only when
        // something was sent, and clearing it also disables the button through the text watcher.
        final String message = mMessage.getText().toString().trim();
        if (!message.isEmpty()) {
            mPresenter.sendMessage(message);
            mMessage.setText("");
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only results for CONVERSATION_REQUEST_CODE are handled; other request codes and result
        // codes are ignored.
        if (requestCode == ConversationDetailContract.CONVERSATION_REQUEST_CODE) {
            switch (resultCode) {
                // The user left the conversation: the presenter is told first, then the screen
                // closes.
                case ConversationOptionRouter.RESULT_CONVERSATION_LEAVED:
                    mPresenter.notifyConversationDeleted();
                    finish();
                    break;
                case ConversationOptionRouter.RESULT_USER_REPORTED:
                    // Reporting updates the presenter's flag and removes the input row so no more
                    // messages can be typed.
                    mPresenter.setReported(true);
                    setReported();
                    break;
                default:
            }
        }
    }

    /**
     * Only hides the input controls; showContactIsReported shows the reported label separately.
     */
    private void setReported(){
        mMessageSeparator.setVisibility(View.GONE);
        mMessage.setVisibility(View.GONE);
        mSend.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen each time it comes to the front, not only on first creation.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    /**
     * Reverses showErrorFallback and starts over from fetchUserInfo, the same first fetch onCreate
     * makes.
     */
    private void launchRefresh() {
        mMessageGroup.setVisibility(View.VISIBLE);
        mErrorFallback.setVisibility(View.GONE);
        mPresenter.fetchUserInfo();
    }
}
