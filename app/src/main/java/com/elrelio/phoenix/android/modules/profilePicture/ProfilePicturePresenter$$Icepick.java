/*
 * Copies the presenter's four @State fields to and from a Bundle: the user id, the camera and crop
 * file URIs, and the account. Each key is the field name, passed through the helper H, which holds
 * this class's qualified name. save writes the parent's state first, while restore reads these
 * fields and then calls super. A null state leaves every field untouched.
 */
package com.elrelio.phoenix.android.modules.profilePicture;

import android.net.Uri;
import android.os.Bundle;

import com.elrelio.phoenix.android.domain.bean.AccountBean;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ProfilePicturePresenter$$Icepick<T extends ProfilePicturePresenter> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.profilePicture.ProfilePicturePresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mUserId = H.getString(state, "mUserId");
    target.mTempFileUri = H.<Uri>getParcelable(state, "mTempFileUri");
    target.mDestFileUri = H.<Uri>getParcelable(state, "mDestFileUri");
    target.mAccount = H.<AccountBean>getParcelable(state, "mAccount");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mUserId", target.mUserId);
    H.putParcelable(state, "mTempFileUri", target.mTempFileUri);
    H.putParcelable(state, "mDestFileUri", target.mDestFileUri);
    H.putParcelable(state, "mAccount", target.mAccount);
  }
}
