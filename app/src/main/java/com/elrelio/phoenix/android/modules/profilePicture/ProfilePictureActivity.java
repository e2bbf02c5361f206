/*
 * Displays a member's large picture from the launching intent and, through a presenter it
 * subscribes to, lets the owner replace or remove it. The presenter reports ownership via
 * notifyIsMe, which shows the add and delete buttons. Adding runs camera or gallery, then a UCrop
 * crop, then savePicture, each step reached through onActivityResult; the presenter calls back
 * updatePicture, profilePictureHasBeenDeleted or one of the error snackbars. Presenter state is
 * saved and restored with the instance state.
 */
package com.elrelio.phoenix.android.modules.profilePicture;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;
import com.yalantis.ucrop.UCrop;

import dagger.android.AndroidInjection;

/**
 * Shows a member's picture in large; on one's own profile it also takes, picks, crops and uploads
 * a new picture, or deletes it.
 */
public class ProfilePictureActivity extends BaseActivity implements ProfilePictureContract.View {

    /**
     * Request codes passed to the presenter and matched in onActivityResult; they must differ from
     * each other and from UCrop.REQUEST_CROP, since the first matching branch wins.
     */
    public static final int REQUEST_TAKE_PICTURE = 1;
    public static final int REQUEST_SELECT_PICTURE = 2;

    public ProfilePictureContract.Presenter mPresenter;

    public RelativeLayout mRootView;
    public SimpleDraweeView mPicture;
    public TextView mAddButton;
    public TextView mDeleteButton;

    public CurrentScreen mCurrentScreen;
    /**
     * Whether a picture exists; read from the intent, false when the extra is absent, and set true
     * after an upload.
     */
    public boolean mHasPhoto;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_picture);
        // The presenter is dereferenced right after injection and binding, and the views must be
        // bound before any callback from it.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.subscribe(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_profile_picture), null);

        mHasPhoto = getIntent().getBooleanExtra(ProfilePictureContract.EXTRA_HAS_PHOTO, false);
        final String pictureUrl = getIntent().getStringExtra(ProfilePictureContract.EXTRA_LARGE_PICTURE_URL);
        if (pictureUrl != null) {
            mPicture.setImageURI(pictureUrl);
        }

        // Both buttons stay hidden until the presenter tells whether the picture is one's own.
        mAddButton.setVisibility(View.GONE);
        mDeleteButton.setVisibility(View.GONE);
        // If the presenter answers with notifyIsMe during this call, the hiding above has already
        // happened and is not undone afterwards.
        mPresenter.setUserId(getIntent().getStringExtra(ProfilePictureContract.EXTRA_USER_ID));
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
        // Any cancelled or failed result, whatever its code, goes to the base class and stops
        // here.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == REQUEST_TAKE_PICTURE) {
            // The camera wrote the photo to the temp file; it is cropped next.
            mPresenter.editImage(mPresenter.getTempFileUri());
        } else if (requestCode == REQUEST_SELECT_PICTURE) {
            // A gallery result without a URI is ignored, leaving the picture unchanged.
            if (data != null && data.getData() != null) {
                mPresenter.editImage(data.getData());
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // The crop result is not read from data here; the presenter saves the picture itself.
            mPresenter.savePicture();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Offers the camera or the gallery.
     */
    public void onAddButtonClicked() {
        final CharSequence[] choices = new CharSequence[]{
                getString(R.string.profile_picture_take_picture),
                getString(R.string.profile_picture_select_picture)};
        new AlertDialog.Builder(this)
                .setItems(choices, (dialog, which) -> {
                    // Index 0 is the first choice, taking a picture; index 1, the gallery, and any
                    // other index fall to selectPicture.
                    if (which == 0) {
                        mPresenter.takePicture(REQUEST_TAKE_PICTURE);
                    } else {
                        mPresenter.selectPicture(REQUEST_SELECT_PICTURE);
                    }
                })
                .show();
    }

    public void onDeleteButtonClicked() {
        // Deletion happens only on the positive button; the cancel button has no listener and just
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.profile_picture_delete_popup_message)
                .setNegativeButton(R.string.profile_picture_delete_popup_cancel, null)
                .setPositiveButton(R.string.profile_picture_delete_popup_delete,
                        (dialog, which) -> mPresenter.deletePicture())
                .show();
    }

    @Override
    public void notifyIsMe(final boolean isMe) {
        mAddButton.setVisibility(isMe ? View.VISIBLE : View.GONE);
        // Example: isMe true with mHasPhoto false shows add but hides delete; isMe false hides
        // both.
        mDeleteButton.setVisibility(isMe && mHasPhoto ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updatePicture(final String url) {
        mPicture.setImageURI(url);
        // A new picture can be deleted; after a deletion the screen closes.
        mHasPhoto = true;
        mDeleteButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void profilePictureHasBeenDeleted() {
        finish();
    }

    @Override
    public void showNoConnectionError() {
        // All four error methods show a short snackbar anchored to mRootView, differing only in
        // the message.
        ElrelioSnackbar.make(mRootView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mRootView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNotExistingError() {
        ElrelioSnackbar.make(mRootView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showGenericError() {
        ElrelioSnackbar.make(mRootView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }
}
