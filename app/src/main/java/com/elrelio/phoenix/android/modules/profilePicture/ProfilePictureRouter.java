/*
 * Launches the system activities the presenter asks for: the camera, told to write its photo to
 * the given URI, and a chooser over apps that return any image type. Both go through BaseRouter's
 * startActivityForResult with the caller's request code.
 */
package com.elrelio.phoenix.android.modules.profilePicture;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseRouter;

public class ProfilePictureRouter extends BaseRouter implements ProfilePictureContract.Router {

  @Override
  public void takePicture(final ProfilePictureContract.View view, final int requestCode, final Uri tempFileUri) {
    final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri);
    // Launches nothing when no camera app can handle the intent, which avoids
    // ActivityNotFoundException.
    if (takePictureIntent.resolveActivity(getActivity(view).getPackageManager()) != null) {
      startActivityForResult(view, takePictureIntent, requestCode);
    }
  }

  @Override
  public void selectPicture(final ProfilePictureContract.View view, final int requestCode) {
    final Intent pickPhoto = new Intent()
        .setType("image/*")
        .setAction(Intent.ACTION_GET_CONTENT);

    // The chooser title comes from a string resource read through the view's activity.
    startActivityForResult(view, Intent
        .createChooser(pickPhoto, getActivity(view).getString(R.string.profile_picture_select_picture)), requestCode);
  }

}
