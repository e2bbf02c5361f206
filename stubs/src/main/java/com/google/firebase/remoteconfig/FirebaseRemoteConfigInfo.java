// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo
// (firebase-config, which no registry serves).
package com.google.firebase.remoteconfig;

/**
 * The state of the remote configuration: the settings in force.
 */
public interface FirebaseRemoteConfigInfo {

    FirebaseRemoteConfigSettings getConfigSettings();
}
