package com.elrelio.phoenix.android.modules.newsfeed.publish;

import android.net.Uri;

import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * Contract of the screen that publishes a news in the feed: a message, with an optional picture
 * or the preview of a link found in the message.
 */
public interface PublishContract {

    interface View extends BaseContract.View {

        /**
         * Shows the avatar of the member who publishes.
         */
        void setImage(String pictureUrl);

        /**
         * Shows the picture to publish, or the preview of a link when isLink is true; a null uri
         * hides it.
         */
        void refreshImage(Uri imageUri, boolean isLink);

        /**
         * The temp file that pictures go to is ready.
         */
        void onGetCachedFileComplete();

        void notifyErrorPostingNews();

        void showGenericError();

        void showNoConnectionError();

        void showServerError();

        void showNotExistingError();
    }

    interface Presenter extends BaseContract.Presenter {

        void publish(String message);

        void takePicture(int requestCode);

        void selectPicture(int requestCode);

        /**
         * The picture taken or picked; it is copied into the temp file unless it is that file.
         */
        void setImageUri(Uri imageUri);

        Uri getTempFileUri();

        void removeImage();

        boolean hasImage();

        /**
         * The first link of the message, or null when it has none.
         */
        void setLink(String url);

        void openLink(String url);

        void getCachedFile();
    }

    interface Router extends BaseContract.Router {

        /**
         * Closes the screen with RESULT_OK once the news is posted.
         */
        void exit(View view);

        void takePicture(View view, int requestCode, Uri fileUri);

        void selectPicture(View view, int requestCode);

        void openLink(View view, String link);
    }
}
