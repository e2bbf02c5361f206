/*
 * Drives a screen for writing and posting a newsfeed entry with an optional picture and a link
 * preview. Most actions start a use case whose inner observer writes results back into the
 * presenter's shared fields and into the attached view, and the observers check mView for null
 * before touching it. The picture flow depends on getCachedFile running first: it fills mTempFile
 * and then mTempFileUri, which takePicture and setImageUri rely on. setImageUri then sets
 * mContainsImage, publish reads that flag and the file size to post at once or after a resize, and
 * a successful post exits through the router.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publish;

import android.net.Uri;

import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.MediaContentBean;
import com.elrelio.phoenix.android.domain.exception.NetworkException;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetFileUriUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.ResizeImageUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.SaveUriToFileUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetMediaUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.PostNewsUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.UriParser;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.utils.links.LinkPresenter;

import icepick.State;

import io.reactivex.observers.ResourceObserver;

import java.io.File;
import java.net.HttpURLConnection;

public class PublishPresenter extends BasePresenter implements PublishContract.Presenter,
    LinkPresenter {

    /**
     * Limit in megabytes, compared against the size computed in publish.
     */
    public static final float MAX_IMAGE_LENGTH = 1.9f;

    public static final String TAG = "PublishPresenter";

    public final GetAccountUseCase mGetAccountUseCase;
    public final PostNewsUseCase mPostNewsUseCase;
    public final GetFileUriUseCase mGetFileUriUseCase;
    public final SaveUriToFileUseCase mSaveUriToFileUseCase;
    public final ResizeImageUseCase mResizeImageUseCase;
    public final GetMediaUseCase mGetMediaUseCase;
    public final GetCachedFileUseCase mGetCachedFileUseCase;
    public final PublishContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;
    public final UriParser mUriParser;

    /**
     * Kept across state save and restore so a camera result can still be matched after the screen
     * is recreated; set by GetFileUriSubscriber.
     */
    @State
    public Uri mTempFileUri;

    /**
     * Set by GetCachedFileSubscriber; copies of picked images are written into it, and it is the
     * file that gets posted or resized.
     */
    public File mTempFile;

    public String mUrl;

    public PublishContract.View mView;

    /**
     * True only once an image is in mTempFile; publish uses it to decide whether to attach the
     * file.
     */
    public boolean mContainsImage;

    /**
     * Remembered from onViewAppeared so the publish event can be tagged with the screen later.
     */
    public String mScreenName;

    public PublishPresenter(
        GetAccountUseCase getAccountUseCase,
        PostNewsUseCase postNewsUseCase,
        GetCachedFileUseCase getCachedFileUseCase,
        GetFileUriUseCase getFileUriUseCase,
        SaveUriToFileUseCase saveUriToFileUseCase,
        GetMediaUseCase getMediaUseCase,
        ResizeImageUseCase resizeImageUseCase,
        PublishContract.Router router,
        AnalyticsManager analyticsManager,
        Logger logger,
        UriParser uriParser) {

        mGetAccountUseCase = getAccountUseCase;
        mPostNewsUseCase = postNewsUseCase;
        mGetFileUriUseCase = getFileUriUseCase;
        mSaveUriToFileUseCase = saveUriToFileUseCase;
        mResizeImageUseCase = resizeImageUseCase;
        mGetMediaUseCase = getMediaUseCase;
        mGetCachedFileUseCase = getCachedFileUseCase;
        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
        mUriParser = uriParser;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // Casts the view because the presenter needs the publish-specific view methods.
        mView = (PublishContract.View) view;
        // Loads the account so its picture can be shown on the view.
        mGetAccountUseCase.execute(new GetAccountSubscriber());
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Clears mView only if it is the same view, so an older view unsubscribing does not detach
        // a newer one.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mScreenName = currentScreen.getScreenName();
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setNewsfeedScreen(currentScreen.getScreenName()));
    }

    @Override
    public void publish(String message) {
        if (mContainsImage) {
            // Bytes to megabytes: 2,097,152 bytes gives 2.0, which is not below 1.9 and goes to
            // the resize branch, while 1,048,576 bytes gives 1.0 and is posted directly.
            final float imageSize = (mTempFile.length() / 1024f) / 1024f;
            mLogger.debug(TAG, "Image size: " + imageSize + "Mb");

            if (imageSize < MAX_IMAGE_LENGTH) {
                mPostNewsUseCase.executeInternet(new PostNewsSubscriber(),
                    new PostNewsUseCase.Params(message, mTempFile));
            } else {
                // The message is kept in the observer because posting happens only after the
                // resize completes.
                mResizeImageUseCase.execute(new ResizeImageSubscriber(message), mTempFile);
            }
        } else {
            mPostNewsUseCase.executeInternet(new PostNewsSubscriber(),
                new PostNewsUseCase.Params(message, null));
        }

        // Tracked when publish is requested, whatever the outcome of the post.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.publishNewsEvent(mScreenName));
    }

    @Override
    public void takePicture(int requestCode) {
        // Passes mTempFileUri as the camera's output location, so the photo lands in the temp file
        // and setImageUri later sees the same URI.
        mRouter.takePicture(mView, requestCode, mTempFileUri);
    }

    @Override
    public void selectPicture(int requestCode) {
        mRouter.selectPicture(mView, requestCode);
    }

    @Override
    public void setImageUri(Uri imageUri) {
        // The same URI means the camera already wrote into the temp file, so the view is refreshed
        // directly; any other URI is copied into mTempFile first.
        if (imageUri.equals(mTempFileUri)) {
            if (mView != null) {
                mView.refreshImage(mTempFileUri, false);
            }
            mContainsImage = true;
        } else {
            // SaveUriToFileSubscriber refreshes the view and sets mContainsImage once the copy
            // succeeds.
            mSaveUriToFileUseCase.execute(new SaveUriToFileSubscriber(),
                new SaveUriToFileUseCase.Params(imageUri, mTempFile));
        }
    }

    @Override
    public Uri getTempFileUri() {
        return mTempFileUri;
    }

    @Override
    public void removeImage() {
        // Only the flag is cleared; the temp file stays, and publish then posts without an image.
        mContainsImage = false;
    }

    @Override
    public boolean hasImage() {
        return mContainsImage;
    }

    @Override
    public void setLink(String url) {
        // Nothing to do when the link has not changed
        if (((mUrl != null) || (url == null)) && ((mUrl == null) || (url != null))) {
            // Returns when both links are null or both are equal strings; for example, mUrl "a"
            // with url null skips this block, clears mUrl and starts no fetch.
            if ((mUrl == null) || url.equals(mUrl)) {
                return;
            }
        }
        mUrl = url;
        if (mUrl != null) {
            // Fetches media for the new link so a preview image can be shown.
            mGetMediaUseCase.executeInternet(new GetMediaSubscriber(), mUrl);
        }
    }

    @Override
    public void openLink(String url) {
        mRouter.openLink(mView, url);
    }

    @Override
    public void getCachedFile() {
        // Uses a fixed name so the same cached file is reused each time.
        mGetCachedFileUseCase.execute(new GetCachedFileSubscriber(), "newsfeed_temp_picture");
    }

    /**
     * Use Case's subscribers
     */

    public class GetAccountSubscriber extends ResourceObserver<AccountBean> {

        @Override
        public void onNext(AccountBean account) {
            if (mView != null) {
                mView.setImage(account.getPicture());
            }
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error getting account", new Exception("Error getting account", e));
        }

        @Override
        public void onComplete() {

        }
    }

    public class PostNewsSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onNext(Void value) {

        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error postings news", new Exception("Error postings news", e));
            // Every failure path notifies the view that posting failed, then shows the message for
            // that kind of error.
            if (mView != null) {
                mView.notifyErrorPostingNews();
                mView.showGenericError();
            }
        }

        @Override
        public void onComplete() {
            if (mView != null) {
                // Exits only on completion, which the router reports to the caller as RESULT_OK.
                mRouter.exit(mView);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.notifyErrorPostingNews();
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable error) {
            mLogger.error(TAG, "Error postings news", new Exception("Error postings news", error));
            if (mView != null) {
                mView.notifyErrorPostingNews();
                mView.showServerError();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.notifyErrorPostingNews();
                mView.showNotExistingError();
            }
        }

        @Override
        public void onRequestError(Throwable error) {
            mLogger.error(TAG, "Error postings news", new Exception("Error postings news", error));
            if (mView != null) {
                mView.notifyErrorPostingNews();
                mView.showGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.notifyErrorPostingNews();
                mView.showGenericError();
            }
        }
    }

    public class GetCachedFileSubscriber extends ResourceObserver<File> {

        @Override
        public void onNext(File file) {
            // Stored before the URI lookup so setImageUri and publish can use the file.
            mTempFile = file;
            // Chains into the URI lookup, which fills mTempFileUri.
            mGetFileUriUseCase.execute(new GetFileUriSubscriber(), file);
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error retrieving temp file",
                new Exception("Error retrieving temp file", e));
        }

        @Override
        public void onComplete() {
            if (mView != null) {
                mView.onGetCachedFileComplete();
            }
        }
    }

    public class GetFileUriSubscriber extends ResourceObserver<Uri> {

        @Override
        public void onNext(Uri uri) {
            mTempFileUri = uri;
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error retrieving temp file uri",
                new Exception("Error retrieving temp file uri", e));
        }

        @Override
        public void onComplete() {

        }
    }

    public class SaveUriToFileSubscriber extends ResourceObserver<File> {

        @Override
        public void onNext(File file) {
            if (mView != null) {
                // The copy target is mTempFile, so the view is shown mTempFileUri rather than the
                // picked URI.
                mView.refreshImage(mTempFileUri, false);
            }
            mContainsImage = true;
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error getting file", new Exception("Error getting file", e));
        }

        @Override
        public void onComplete() {

        }
    }

    public class ResizeImageSubscriber extends ResourceObserver<Void> {

        /**
         * The message to post, held until the asynchronous resize finishes.
         */
        public final String mText;

        private ResizeImageSubscriber(String text) {
            mText = text;
        }

        @Override
        public void onNext(Void value) {

        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error resizing image", new Exception("Error resizing image", e));
            if (mView != null) {
                // Notifies the view of the failed post but shows no error message, unlike
                // PostNewsSubscriber.
                mView.notifyErrorPostingNews();
            }
        }

        @Override
        public void onComplete() {
            // mTempFile was handed to the resize, and is measured again here only for the log; it
            // is posted whatever its new size.
            final float imageSize = (mTempFile.length() / 1024f) / 1024f;
            mLogger.debug(TAG, "Image size: " + imageSize + "Mb");
            mPostNewsUseCase.executeInternet(new PostNewsSubscriber(),
                new PostNewsUseCase.Params(mText, mTempFile));
        }
    }

    public class GetMediaSubscriber extends InternetResourceObserver<MediaContentBean> {

        @Override
        public void onNext(MediaContentBean mediaContentBean) {
            // Only a non-blank image gives a preview; the true flag marks the refresh as a link
            // preview rather than a picked picture.
            if (mView != null && !StringUtils.isBlank(mediaContentBean.getImage())) {
                mView.refreshImage(mUriParser.parseUri(mediaContentBean.getImage()), true);
            }
        }

        @Override
        public void onError(Throwable e) {
            // An HTTP 400 network error is treated as a link with no preview and clears it; any
            // other error is logged and shown as a generic error.
            if (!(e instanceof NetworkException && ((NetworkException) e).getCode() == HttpURLConnection.HTTP_BAD_REQUEST)) {
                mLogger.error(TAG, "Error link media",
                    new Exception("Error link media", e));
                if (mView != null) {
                    mView.showGenericError();
                }
            } else {
                if (mView != null) {
                    mView.refreshImage(null, true);
                }
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable error) {
            mLogger.error(TAG, "Error link media", new Exception("Error link media", error));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                // A link that does not exist clears the preview instead of showing an error.
                mView.refreshImage(null, true);
            }
        }

        @Override
        public void onRequestError(Throwable error) {
            mLogger.error(TAG, "Error link media", new Exception("Error link media", error));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
            }
        }
    }
}
