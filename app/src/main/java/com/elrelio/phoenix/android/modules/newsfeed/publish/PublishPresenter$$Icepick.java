/*
 * Saves and restores the presenter's mTempFileUri through an Android Bundle with Icepick's helper,
 * stored under the key "mTempFileUri" and looked up with the class-name prefix given to the
 * helper.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publish;

import android.net.Uri;
import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PublishPresenter$$Icepick<T extends PublishPresenter> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.newsfeed.publish.PublishPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so restore leaves the target untouched and skips the
    // superclass restore as well.
    if (state == null) return;
    target.mTempFileUri = H.getParcelable(state,"mTempFileUri");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state,"mTempFileUri", target.mTempFileUri);
  }
}
