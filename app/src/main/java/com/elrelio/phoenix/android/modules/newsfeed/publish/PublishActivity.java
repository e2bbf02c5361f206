/*
 * Composes and sends a news with text, an optional attached picture and a preview of the first web
 * link typed. The picture buttons stay disabled until the presenter reports through
 * onGetCachedFileComplete that its temp file is ready. A picture shared into the activity waits
 * until then. Camera and gallery results come back in onActivityResult and go to the presenter,
 * which calls refreshImage to show the attachment or a link preview. publish disables its button
 * until the presenter reports a failure.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publish;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.utils.links.LinkPresenter;
import com.elrelio.phoenix.android.utils.links.LinksEditText;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Publishes a news in the feed. Reached from the feed, or from a share intent (ACTION_SEND with
 * Intent.EXTRA_TEXT or Intent.EXTRA_STREAM) through the splash screen.
 */
public class PublishActivity extends BaseActivity implements PublishContract.View {

    /**
     * Request codes handed to the presenter's picture launchers and matched again in
     * onActivityResult; any other code goes to the superclass.
     */
    public static final int REQUEST_TAKE_PICTURE = 1;
    public static final int REQUEST_SELECT_PICTURE = 2;

    @Inject
    public PublishContract.Presenter mPresenter;

    @BindView(R.id.publish_avatar)
    public SimpleDraweeView mAvatar;
    @BindView(R.id.publish_message)
    public LinksEditText mMessage;
    @BindView(R.id.publish_image)
    public SimpleDraweeView mImage;
    @BindView(R.id.publish_remove_image)
    public View mRemoveImage;
    @BindView(R.id.publish_take_picture)
    public View mTakePicture;
    @BindView(R.id.publish_select_picture)
    public View mSelectPicture;
    @BindView(R.id.publish_button)
    public TextView mPublishButton;

    public CurrentScreen mCurrentScreen;

    /**
     * Picture shared to the app, attached once the temp file is ready.
     */
    public Uri mSharedImageUri;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.subscribe(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_publish), null);

        // The cast requires the injected presenter to also implement LinkPresenter, or onCreate
        // throws ClassCastException.
        mMessage.setPresenter((LinkPresenter) mPresenter);
        mMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                // Nothing to do
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Nothing to do
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // The first link of the message gets a preview; no link clears it.
                Linkify.addLinks(s, Linkify.WEB_URLS);
                // Runs after every edit, so setLink is called on each keystroke, with null once no
                // URLSpan remains.
                final URLSpan[] links = s.getSpans(0, s.length(), URLSpan.class);
                mPresenter.setLink(links.length > 0 ? links[0].getURL() : null);
            }
        });

        // Pictures can be attached once the temp file is ready.
        mTakePicture.setEnabled(false);
        mSelectPicture.setEnabled(false);

        final Intent intent = getIntent();
        // Only on a fresh launch; after recreation, savedInstanceState is non-null and the shared
        // text and picture are not applied again.
        if (savedInstanceState == null && Intent.ACTION_SEND.equals(intent.getAction())) {
            final String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (text != null) {
                mMessage.setText(text);
                // Puts the cursor after the shared text.
                mMessage.setSelection(mMessage.getText().length());
            }
            // Null when the share carries only text; onGetCachedFileComplete later hands any
            // picture to the presenter.
            mSharedImageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        }

        // Starts the temp-file preparation whose completion enables the picture buttons.
        mPresenter.getCachedFile();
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
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == REQUEST_TAKE_PICTURE) {
            // Any result other than RESULT_OK, such as a cancelled capture, leaves the current
            // image untouched.
            if (resultCode == Activity.RESULT_OK) {
                // The camera wrote the photo to the temp file.
                mPresenter.setImageUri(mPresenter.getTempFileUri());
            }
        } else if (requestCode == REQUEST_SELECT_PICTURE) {
            // A gallery pick must return a data URI; a cancel or an empty result is ignored.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                mPresenter.setImageUri(data.getData());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.publish_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.publish_button)
    public void publish() {
        // trim makes whitespace-only text count as empty, so "   " with no picture publishes
        // nothing.
        final String message = mMessage.getText().toString().trim();
        // Nothing to publish without a message or a picture.
        if (message.isEmpty() && !mPresenter.hasImage()) {
            return;
        }
        // Disabled against double posts; in this class only notifyErrorPostingNews enables it
        // again.
        mPublishButton.setEnabled(false);
        mPresenter.publish(message);
    }

    @OnClick(R.id.publish_take_picture)
    public void takePicture() {
        mPresenter.takePicture(REQUEST_TAKE_PICTURE);
    }

    @OnClick(R.id.publish_select_picture)
    public void selectPicture() {
        mPresenter.selectPicture(REQUEST_SELECT_PICTURE);
    }

    @OnClick(R.id.publish_remove_image)
    public void removeImage() {
        // The presenter drops the picture, and both views are hidden here directly rather than
        // through refreshImage.
        mPresenter.removeImage();
        mImage.setVisibility(View.GONE);
        mRemoveImage.setVisibility(View.GONE);
    }

    @Override
    public void setImage(final String pictureUrl) {
        // Loads pictureUrl into mAvatar; the attachment itself is shown by refreshImage.
        mAvatar.setImageURI(pictureUrl);
    }

    @Override
    public void refreshImage(final Uri imageUri, final boolean isLink) {
        // An attached picture takes the place of a link preview.
        if (isLink && mPresenter.hasImage()) {
            return;
        }
        // A null URI hides both views, for a removed picture or a message with no link.
        if (imageUri == null) {
            mImage.setVisibility(View.GONE);
            mRemoveImage.setVisibility(View.GONE);
        } else {
            mImage.setImageURI(imageUri);
            mImage.setVisibility(View.VISIBLE);
            // A link preview gets no remove button; it goes away only when the link leaves the
            // text.
            mRemoveImage.setVisibility(isLink ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onGetCachedFileComplete() {
        mTakePicture.setEnabled(true);
        mSelectPicture.setEnabled(true);
        // The shared picture is applied once and then cleared, so a second completion does not
        // attach it again.
        if (mSharedImageUri != null) {
            mPresenter.setImageUri(mSharedImageUri);
            mSharedImageUri = null;
        }
    }

    @Override
    public void notifyErrorPostingNews() {
        // Only re-enables publishing; any error message comes from the show…Error callbacks.
        mPublishButton.setEnabled(true);
    }

    @Override
    public void showGenericError() {
        // Each error is a short snackbar anchored on mMessage, so the compose screen and its text
        // stay in place.
        ElrelioSnackbar.make(mMessage, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnectionError() {
        ElrelioSnackbar.make(mMessage, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mMessage, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNotExistingError() {
        ElrelioSnackbar.make(mMessage, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }
}
