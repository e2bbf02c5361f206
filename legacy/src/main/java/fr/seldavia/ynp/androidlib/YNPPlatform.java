package fr.seldavia.ynp.androidlib;

/**
 * The push services that the client can register with. Each is reached through the package
 * that runs it on the device; its name is sent to the YNP server as the "platform" argument.
 */
public enum YNPPlatform {

  /** Google's cloud messaging (C2DM, then GCM), run by the Google services framework. */
  GCM("android", "com.google.android.gsf",
      "com.google.android.c2dm.intent.REGISTER",
      "com.google.android.c2dm.intent.UNREGISTER"),

  /** Nokia's notification service of the Nokia X devices. */
  NNA("nokiax", "com.nokia.pushnotifications.service",
      "com.nokia.pushnotifications.intent.REGISTER",
      "com.nokia.pushnotifications.intent.UNREGISTER");

  private final String ynpPlatform;
  private final String servicePackage;
  private final String registerAction;
  private final String unregisterAction;

  YNPPlatform(String inYnpPlatform, String inServicePackage, String inRegisterAction,
      String inUnregisterAction) {
    ynpPlatform = inYnpPlatform;
    servicePackage = inServicePackage;
    registerAction = inRegisterAction;
    unregisterAction = inUnregisterAction;
  }

  /** @return the platform name sent to the YNP server */
  public String getYNPPlatform() {
    return ynpPlatform;
  }

  /** @return the package of the push service on the device */
  public String getServicePackage() {
    return servicePackage;
  }

  public String getRegisterAction() {
    return registerAction;
  }

  public String getUnregisterAction() {
    return unregisterAction;
  }
}
