// Stand-in for the Capptain SDK's com.ubikod.capptain.CapptainConfiguration (a vendor jar that no
// registry serves).
package com.ubikod.capptain;

/**
 * The settings CapptainAgent.configure takes: the application's Capptain id.
 */
public class CapptainConfiguration {

    private String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
