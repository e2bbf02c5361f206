/*
 * Holds three separate string-to-string maps, kept under Firebase, Krux and AppsFlyer names, as
 * public fields with plain getters and setters. Each map is stored and returned by reference with
 * no null handling, so a getter returns null until its setter has run.
 */
package com.elrelio.phoenix.android.domain.bean;

import java.util.Map;

public class UserPropertiesBean {

    public Map<String, String> mFirebaseProperties;
    public Map<String, String> mKruxProperties;
    public Map<String, String> mAppsFlyerProperties;

    public Map<String, String> getFirebaseProperties() {
        return mFirebaseProperties;
    }

    public Map<String, String> getKruxProperties () {
        return mKruxProperties;
    }

    public Map<String, String> getAppsFlyerProperties () {
        return mAppsFlyerProperties;
    }

    public void setFirebaseProperties(Map<String, String> firebaseProperties) {
        mFirebaseProperties = firebaseProperties;
    }

    public void setKruxProperties (Map<String, String> kruxProperties) {
        mKruxProperties = kruxProperties;
    }

    public void setAppsFlyerProperties (Map<String, String> appsFlyerProperties) {
        mAppsFlyerProperties = appsFlyerProperties;
    }

}
