/*
 * Wraps either an Android Bundle or a string together with a type code 1, 2 or 3 from the TYPE
 * constants. It adds no parcel code of its own, so parcelling it writes only the BaseBean fields.
 */
package com.elrelio.shared.bean;

import android.os.Bundle;

public class BundleBean extends BaseBean {

  public static final String EXTRA_BUNDLE_BEAN = "extra_bundle_bean";
  public static final int TYPE_MEMBER = 1;
  public static final int TYPE_JOB = 2;
  public static final int TYPE_COMPANY = 3;
  private Bundle bundle;
  private int type;
  private String bundleString;

  public Bundle getBundle() {
    return this.bundle;
  }

  public void setBundle(final Bundle bundle) {
    this.bundle = bundle;
  }

  /**
   * Sets the string form only; the bundle stays null until setBundle is called.
   */
  public BundleBean(final String bundle, final int type) {
    this.bundleString = bundle;
    this.type = type;
  }

  public String getBundleString() {
    return this.bundleString;
  }

  public void setBundleString(final String bundleString) {
    this.bundleString = bundleString;
  }

  public BundleBean(final Bundle bundle, final int type) {
    this.bundle = bundle;
    this.type = type;
  }

  public int getType() {
    return this.type;
  }

  public void setType(final int type) {
    this.type = type;
  }

}
