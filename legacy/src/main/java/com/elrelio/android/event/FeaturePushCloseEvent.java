/*
 * Wraps one FeaturePushBean with no behaviour beyond storing and returning it.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.FeaturePushBean;

public class FeaturePushCloseEvent {

    private FeaturePushBean featurePushBean;

    public FeaturePushCloseEvent(FeaturePushBean featurePushBean) {
        // Assigns through the setter, so the constructor and the setter share one assignment path.
        setFeaturePushBean(featurePushBean);
    }

    public FeaturePushBean getFeaturePushBean() {
        return featurePushBean;
    }

    public void setFeaturePushBean(FeaturePushBean featurePushBean) {
        this.featurePushBean = featurePushBean;
    }
}
