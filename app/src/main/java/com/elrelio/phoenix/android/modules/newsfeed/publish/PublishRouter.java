/*
 * Turns the presenter's navigation requests into Android intents launched from the view's
 * activity. exit returns RESULT_OK and closes the screen, takePicture asks a camera app to write a
 * photo to the given URI, selectPicture shows a chooser for any image type, and openLink hands the
 * URL to whatever app can view it.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publish;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseRouter;

public class PublishRouter extends BaseRouter implements PublishContract.Router {

    @Override
    public void exit(PublishContract.View view) {
        // The result is set before finish so the calling screen receives it.
        getActivity(view).setResult(Activity.RESULT_OK);
        getActivity(view).finish();
    }

    @Override
    public void takePicture(PublishContract.View view, int requestCode, Uri fileUri) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        // If no app can handle image capture, the request is dropped silently and the presenter
        // gets no result.
        if (takePictureIntent.resolveActivity(getActivity(view).getPackageManager()) != null) {
            startActivityForResult(view, takePictureIntent, requestCode);
        }
    }

    @Override
    public void selectPicture(PublishContract.View view, int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(view,
            Intent.createChooser(intent,
                getActivity(view).getString(R.string.profile_picture_select_picture)),
            requestCode);
    }

    @Override
    public void openLink(PublishContract.View view, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The link string is parsed as given, with no check of its scheme.
        intent.setData(Uri.parse(link));
        getActivity(view).startActivity(intent);
    }
}
