/*
 * Wraps either a Bundle or a string form of one, tagged with a TYPE_ code for member, job or
 * company. Each constructor sets one of the two and leaves the other null.
 */
package com.elrelio.core.bean;

import android.os.Bundle;

/**
 * Holds a bundle or a bundle string together with its type
 */
public class BundleBean extends BaseBean {

    public static final String EXTRA_BUNDLE_BEAN = "extra_bundle_bean";

    public static final int TYPE_MEMBER = 1;
    public static final int TYPE_JOB = 2;
    public static final int TYPE_COMPANY = 3;

    /**
     * Parceling is inherited from BaseBean, which writes none of these three fields.
     */
    private Bundle bundle;
    private String bundleString;
    private int type;

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public BundleBean(String bundleString, int type) {
        this.bundleString = bundleString;
        this.type = type;
    }

    public String getBundleString() {
        return bundleString;
    }

    public void setBundleString(String bundleString) {
        this.bundleString = bundleString;
    }

    public BundleBean(Bundle bundle, int type) {
        this.bundle = bundle;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
