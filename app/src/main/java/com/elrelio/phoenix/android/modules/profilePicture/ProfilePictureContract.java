/*
 * Declares the view, presenter and router contracts for the profile picture screen, plus three
 * string keys for intent extras. The presenter drives the view through the View callbacks and
 * hands launching the camera or the image picker to Router.
 */
package com.elrelio.phoenix.android.modules.profilePicture;

import android.net.Uri;

import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface ProfilePictureContract {

  String EXTRA_HAS_PHOTO = "has_photo";
  String EXTRA_LARGE_PICTURE_URL = "avatarurl";
  String EXTRA_USER_ID = "userid";

  interface View extends BaseContract.View {
    void notifyIsMe(boolean isMe);
    void updatePicture(String url);
    void showNoConnectionError();
    void showServerError();
    void showNotExistingError();
    void showGenericError();
    void profilePictureHasBeenDeleted();
  }

  interface Presenter extends BaseContract.Presenter {
    void setUserId(String userId);
    void takePicture(int requestCode);
    void selectPicture(int requestCode);
    /**
     * Camera output location, set once takePicture's file and URI lookups finish; null before
     * then.
     */
    Uri getTempFileUri();
    void editImage(Uri bitMapUri);
    void savePicture();
    void deletePicture();
  }

  interface Router extends BaseContract.Router {
    void takePicture(View view, int requestCode, Uri tempFileUri);
    void selectPicture(View view, int requestCode);
  }

}
