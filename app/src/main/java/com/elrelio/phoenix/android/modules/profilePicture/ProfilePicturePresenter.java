/*
 * Runs the profile picture screen. It loads the stored account to tell the view whether the shown
 * user owns it, prepares cache files before handing off to the camera, picker or UCrop crop
 * screen, and uploads or deletes the picture. After an upload or delete it rewrites the account
 * with the new avatar URL. Each asynchronous step reports to a nested observer that writes the
 * presenter's fields, so mView can be null by then. The camera path runs takePicture, then
 * GetCameraCachedFileSubscriber, then GetCameraFileUriSubscriber, then the router. Cropping runs
 * editImage and then GetDestCachedFileSubscriber, and savePicture needs it first because it reads
 * mDestFileUri.
 */
package com.elrelio.phoenix.android.modules.profilePicture;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.ProfilePictureBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.event.ProfilePictureEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetFileUriUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteProfilePictureUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveProfilePictureUseCase;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.ImageUtils;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.yalantis.ucrop.UCrop;

import icepick.State;

import io.reactivex.observers.ResourceObserver;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ProfilePicturePresenter extends BasePresenter implements ProfilePictureContract.Presenter {

  public static final String TAG = "ProfilePicturePresenter";

  @NonNull
  public final ProfilePictureContract.Router mRouter;
  /**
   * Set by subscribe and cleared by unsubscribe; observer callbacks can arrive while it is null,
   * hence the null checks before view calls.
   */
  public ProfilePictureContract.View mView;
  @NonNull
  public final Logger mLogger;
  @NonNull
  public final AnalyticsManager mAnalyticsManager;
  @NonNull
  public final SaveProfilePictureUseCase mSaveProfilePictureUseCase;
  @NonNull
  public final DeleteProfilePictureUseCase mDeleteProfilePictureUseCase;
  @NonNull
  public final GetFileUriUseCase mGetFileUriUseCase;
  @NonNull
  public final GetAccountUseCase mGetAccountUseCase;
  @NonNull
  public final CreateAccountUseCase mCreateAccountUseCase;
  @NonNull
  public final GetCachedFileUseCase mGetCachedFileUseCase;

  @State
  public AccountBean mAccount;
  @State
  public String mUserId;
  @State
  public Uri mTempFileUri; // picture file uri coming from camera
  @State
  public Uri mDestFileUri; // picture file uri after crop

  public ProfilePicturePresenter(@NonNull final ProfilePictureContract.Router router,
                                 @NonNull final GetAccountUseCase getAccountUseCase,
                                 @NonNull final GetCachedFileUseCase getCachedFileUseCase,
                                 @NonNull final SaveProfilePictureUseCase saveProfilePictureUseCase,
                                 @NonNull final CreateAccountUseCase createAccountUseCase,
                                 @NonNull final DeleteProfilePictureUseCase deleteProfilePictureUseCase,
                                 @NonNull final GetFileUriUseCase getFileUriUseCase,
                                 @NonNull final Logger logger,
                                 @NonNull final AnalyticsManager analyticsManager) {

    mRouter = router;
    mLogger = logger;
    mAnalyticsManager = analyticsManager;

    mGetAccountUseCase = getAccountUseCase;
    mGetCachedFileUseCase = getCachedFileUseCase;
    mSaveProfilePictureUseCase = saveProfilePictureUseCase;
    mCreateAccountUseCase = createAccountUseCase;
    mDeleteProfilePictureUseCase = deleteProfilePictureUseCase;
    mGetFileUriUseCase = getFileUriUseCase;
  }

  @Override
  public void subscribe(final BaseContract.View view) {
    mView = (ProfilePictureContract.View) view;
  }

  @Override
  public void unsubscribe(final BaseContract.View view) {
    // Only the currently attached view is cleared, so a stale view unsubscribing late does not
    // detach a newer one.
    if (mView.equals(view)) {
      mView = null;
    }
  }

  @Override
  public void onViewAppeared(@NonNull final CurrentScreen currentScreen) {
    mAnalyticsManager.setCurrentScreen(currentScreen);
  }

  @Override
  public void setUserId(final String userId) {
    // Stored before the account request so GetAccountSubscriber can compare it with the account's
    // uuid.
    mUserId = userId;

    mGetAccountUseCase.execute(new GetAccountSubscriber());
  }

  @Override
  public void takePicture(final int requestCode) {
    // Asks for a cache file named profile_camera_picture; the next observer turns it into a URI
    // and launches the camera with it.
    mGetCachedFileUseCase.execute(new GetCameraCachedFileSubscriber(requestCode),
            "profile_camera_picture");
  }

  @Override
  public void selectPicture(final int requestCode) {
    // Opens the picker at once, since unlike the camera it needs no prepared output file.
    mRouter.selectPicture(mView, requestCode);
  }

  @Override
  public Uri getTempFileUri() {
    return mTempFileUri;
  }

  @Override
  public void editImage(final Uri sourceUri) {
    // sourceUri is the picture from the camera or picker; the crop writes its result to a cache
    // file named new_profile_picture.
    mGetCachedFileUseCase.execute(new GetDestCachedFileSubscriber(sourceUri),
        "new_profile_picture");
  }

  @Override
  public void savePicture() {
    // Uploads the cropped file at mDestFileUri, so editImage's crop must have set that URI first.
    mSaveProfilePictureUseCase.executeInternet(new SavePictureSubscriber(), new File(mDestFileUri.getPath()));
  }

  @Override
  public void deletePicture() {
    mDeleteProfilePictureUseCase.executeInternet(new DeleteProfilePictureSubscriber());
  }

  /**
   * Sets JPEG output at quality 50 and hides the bottom controls. It disables free-style cropping,
   * so the crop frame keeps the caller's aspect ratio, and sets zero grid rows and columns. It
   * also colors the toolbar and status bar. The colors and title are read through mView cast to
   * BaseActivity, so the attached view must be a non-null activity.
   */
  private UCrop advancedConfig(final UCrop uCrop) {
    final UCrop.Options options = new UCrop.Options();
    options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
    options.setCompressionQuality(50);
    options.setHideBottomControls(true);
    options.setFreeStyleCropEnabled(false);
    options.setCropGridColumnCount(0);
    options.setCropGridRowCount(0);
    options.setToolbarColor(ContextCompat.
            getColor((BaseActivity) mView, R.color.saiyen_god));
    options.setToolbarTitle(((BaseActivity) mView).getString(R.string.edit_picture_title));
    options.setStatusBarColor(ContextCompat.getColor((BaseActivity) mView, R.color.saiyen_god));
    options.setToolbarWidgetColor(ContextCompat.getColor((BaseActivity) mView, R.color.white));
    // uCrop 2.2.0, the served version, has no root view background option; its crop screen keeps
    // its own background.

    return uCrop.withOptions(options);
  }

  private void clearCache(final String pictureUrl) {
    // Clears cached images for the server avatar URL under both avatar flags combined by bitwise
    // OR. It also clears the local crop URI, but only when one has been set.
    ImageUtils.clearCache(pictureUrl, ImageUtils.FLAG_AVATAR_URL | ImageUtils.FLAG_BIG_AVATAR_URL);
    if (mDestFileUri != null && !mDestFileUri.toString().isEmpty()) {
      ImageUtils.clearCache(mDestFileUri.toString());
    }
  }

  public class GetAccountSubscriber extends ResourceObserver<AccountBean> {

    @Override
    public void onNext(final AccountBean accountBean) {
      mAccount = accountBean;
      if (mView != null) {
        // isMe is true only when the account's uuid equals the id passed to setUserId; with no id
        // set yet the comparison gives false.
        mView.notifyIsMe(mAccount.getUuid().equals(mUserId));
      }
    }

    @Override
    public void onError(Throwable e) {
      mLogger.error(TAG, "Error getting user account", new Exception("Error getting user account", e));
    }

    @Override
    public void onComplete() {
      // Noop
    }

  }

  public class GetCameraCachedFileSubscriber extends ResourceObserver<File> {

    public final int mRequestCode;

    private GetCameraCachedFileSubscriber(int requestCode) {
      mRequestCode = requestCode;
    }

    @Override
    public void onNext(File tempFile) {
      // Turns the file into a URI next, carrying the request code along so the camera launch uses
      // the caller's code.
      mGetFileUriUseCase.execute(new GetCameraFileUriSubscriber(mRequestCode), tempFile);
    }

    @Override
    public void onError(Throwable e) {
      mLogger.error(TAG, "Error retrieving temp file", new Exception("Error retrieving temp file", e));
    }

    @Override
    public void onComplete() {
      // Noop
    }

  }

  public class GetCameraFileUriSubscriber extends ResourceObserver<Uri> {

    public final int mRequestCode;

    private GetCameraFileUriSubscriber(int requestCode) {
      mRequestCode = requestCode;
    }

    @Override
    public void onNext(Uri tempFileUri) {
      // Kept so getTempFileUri can return the camera's output location afterwards, and saved in
      // state across recreation.
      mTempFileUri = tempFileUri;
      mRouter.takePicture(mView, mRequestCode, mTempFileUri);
    }

    @Override
    public void onError(Throwable e) {
      mLogger.error(TAG, "Error retrieving temp file uri", new Exception("Error retrieving temp file uri", e));
    }

    @Override
    public void onComplete() {
      // Noop
    }

  }


  public class GetDestCachedFileSubscriber extends ResourceObserver<File> {

    public final Uri mSourceUri;

    private GetDestCachedFileSubscriber(Uri sourceUri) {
      mSourceUri = sourceUri;
    }

    @Override
    public void onNext(final File destFile) {
      // The same destination is read later by savePicture and shown by the view after a successful
      // upload.
      mDestFileUri = Uri.fromFile(destFile);
      // Forces a square crop no larger than 2048 by 2048; for example, a 4000 by 3000 photo is
      // cropped to a square of at most 3000 by 3000 and scaled down to 2048 by 2048.
      final UCrop uCrop = UCrop.of(mSourceUri, mDestFileUri).withAspectRatio(1, 1)
          .withMaxResultSize(2048, 2048);

      // Starts the crop screen from the attached view's activity, which must be non-null here.
      advancedConfig(uCrop).start((BaseActivity) mView);
    }

    @Override
    public void onError(Throwable e) {
      mLogger.error(TAG, "Error retriving temp file", new Exception("Error retriving temp file", e));
    }

    @Override
    public void onComplete() {
      // Noop
    }

  }

  public class SavePictureSubscriber extends InternetResourceObserver<ProfilePictureBean> {

    @Override
    public void onNext(final ProfilePictureBean profilePictureBean) {
      // The view shows the local cropped file rather than the server URL, so the new picture
      // appears without a download.
      clearCache(profilePictureBean.getAvatarUrl());
      if (mView != null) {
        mView.updatePicture(mDestFileUri.toString());
      }
      // Rewrites the stored account with every field unchanged except the avatar URL; hasPhoto
      // true goes into the event posted when that write completes.
      mCreateAccountUseCase.execute(new CreateAccountSubscriber(profilePictureBean.getAvatarUrl(), true),
              new CreateAccountUseCase.Params(mAccount.getEmail(),
                      mAccount.getPassword(),
                      mAccount.getFirstName(),
                      mAccount.getLastName(),
                      profilePictureBean.getAvatarUrl(),
                      mAccount.getLoginToken(),
                      mAccount.getAuthToken(),
                      mAccount.getUuid(),
                      mAccount.isPremium()));
    }

    @Override
    public void onError(Throwable e) {
      if (mView != null) {
        mView.showGenericError();
      }
      mLogger.error(TAG, "Error uploading image", new Exception("Error uploading image", e));
    }

    @Override
    public void onComplete() {
      // NoOp
    }

    @Override
    public void onNoConnectionError() {
      if (mView != null) {
        mView.showNoConnectionError();
      }
    }

    @Override
    public void onServerError(final Throwable error) {
      mLogger.error(TAG, "Error uploading image", new Exception("Error uploading image", error));
      if (mView != null) {
        mView.showServerError();
      }
    }

    @Override
    public void onTimeoutError() {
      if (mView != null) {
        mView.showGenericError();
      }
    }

    @Override
    public void onNotExistingError() {
      if (mView != null) {
        mView.showNotExistingError();
      }
    }

    @Override
    public void onRequestError(final Throwable error) {
      mLogger.error(TAG, "Error uploading image", new Exception("Error uploading image", error));
      if (mView != null) {
        mView.showGenericError();
      }
    }

  }

  /**
   * On success the server returns the user, whose avatar URLs replace the deleted picture; the
   * account is rewritten with that avatar URL and hasPhoto false.
   */
  public class DeleteProfilePictureSubscriber extends InternetResourceObserver<UserBean> {

    private DeleteProfilePictureSubscriber() {
    }

    @Override
    public void onNext(final UserBean userBean) {
      clearCache(userBean.getAvatarUrl());
      if (mView != null) {
        // The big avatar URL is used for display, while the account stores the regular avatar URL.
        mView.updatePicture(userBean.getBigAvatarUrl());
      }
      mCreateAccountUseCase.execute(new CreateAccountSubscriber(userBean.getAvatarUrl(), false),
              new CreateAccountUseCase.Params(mAccount.getEmail(),
                      mAccount.getPassword(),
                      mAccount.getFirstName(),
                      mAccount.getLastName(),
                      userBean.getAvatarUrl(),
                      mAccount.getLoginToken(),
                      mAccount.getAuthToken(),
                      mAccount.getUuid(),
                      mAccount.isPremium()));
    }

    @Override
    public void onError(Throwable e) {
      if (mView != null) {
        mView.showGenericError();
      }
      mLogger.error(TAG, "Error delete profile picture", new Exception("Error delete profile picture", e));
    }

    /**
     * Unlike saving, deletion also tells the view on completion, which comes after onNext has
     * already updated the picture.
     */
    @Override
    public void onComplete() {
      if (mView != null) {
        mView.profilePictureHasBeenDeleted();
      }
    }

    @Override
    public void onNoConnectionError() {
      if (mView != null) {
        mView.showNoConnectionError();
      }
    }

    @Override
    public void onServerError(final Throwable error) {
      mLogger.error(TAG, "Error delete profile picture", new Exception("Error delete profile picture", error));
      if (mView != null) {
        mView.showServerError();
      }
    }

    @Override
    public void onTimeoutError() {
      if (mView != null) {
        mView.showGenericError();
      }
    }

    @Override
    public void onNotExistingError() {
      if (mView != null) {
        mView.showNotExistingError();
      }
    }

    @Override
    public void onRequestError(final Throwable error) {
      mLogger.error(TAG, "Error delete profile picture", new Exception("Error delete profile picture", error));
      if (mView != null) {
        mView.showGenericError();
      }
    }

  }

  /**
   * Ends both save and delete. The event is posted in onComplete rather than onNext, so it goes
   * out whatever Boolean arrived and is not sent if the account write errors.
   */
  public class CreateAccountSubscriber extends ResourceObserver<Boolean> {

    public final String mAvatarUrl;
    public final boolean mHasPhoto;

    public CreateAccountSubscriber(final String avatarUrl, final boolean hasPhoto) {
      mAvatarUrl = avatarUrl;
      mHasPhoto = hasPhoto;
    }

    @Override
    public void onNext(final Boolean isSuccessful) {
      // NoOp
    }

    @Override
    public void onError(Throwable e) {
      mLogger.error(TAG, "Error saving account", new Exception("Error saving account", e));
    }

    @Override
    public void onComplete() {
      EventBus.getDefault().post(new ProfilePictureEvent(mAvatarUrl, mHasPhoto));
    }

  }

}
