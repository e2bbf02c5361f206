/*
 * Holds one on/off feature flag, false by default until its setter stores true, because primitive
 * booleans start false.
 */
package com.elrelio.core.bean.request.feature;

public class FeaturesBean {

    private boolean enableTaplyticsAndroid;

    public boolean isEnableTaplyticsAndroid() {
        return enableTaplyticsAndroid;
    }

    public void setEnableTaplyticsAndroid(boolean enableTaplyticsAndroid) {
        this.enableTaplyticsAndroid = enableTaplyticsAndroid;
    }
}
