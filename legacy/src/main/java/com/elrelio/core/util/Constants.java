package com.elrelio.core.util;

import android.content.Context;

import com.elrelio.core.data.SettingsManager;

/**
 * The backend environments and the build switches. The environment in use is the id stored by
 * {@link SettingsManager#getEnvironment()}: 0 Orange, 1 Demo, 2 PreProd, 3 Prod, 4 Beta, 5 Custom.
 * The Custom environment talks to the host stored by {@link SettingsManager#getConfCustomServer()}.
 */
public class Constants {

    /** 0 for a release build; any other value turns on debug logging and tools. */
    public static final int VERSION = 0;

    /** Logs every request and response of APIManager. */
    public static final boolean PRINT_LOG = VERSION != 0;

    public static final int DEFAULT_ENVIRONMENT = 3;

    public static final int ENVIRONMENT_ORANGE = 0;
    public static final int ENVIRONMENT_DEMO = 1;
    public static final int ENVIRONMENT_PREPROD = 2;
    public static final int ENVIRONMENT_PROD = 3;
    public static final int ENVIRONMENT_BETA = 4;
    public static final int ENVIRONMENT_CUSTOM = 5;

    /** Size of a contact picture in lists, set from the resources when the home screen starts. */
    public static int CONTACT_IMAGE_WIDTH = 0;
    public static int CONTACT_IMAGE_HEIGHT = 0;

    public static EnvironmentConstants getEnvironment(Context context) {
        switch (SettingsManager.getInstance(context).getEnvironment()) {
            case ENVIRONMENT_ORANGE:
                return new OrangeConstants(context);
            case ENVIRONMENT_DEMO:
                return new DemoConstants(context);
            case ENVIRONMENT_PREPROD:
                return new PreProdConstants(context);
            case ENVIRONMENT_BETA:
                return new BetaConstants(context);
            case ENVIRONMENT_CUSTOM:
                return new CustomConstants(context);
            case ENVIRONMENT_PROD:
            default:
                return new ProdConstants(context);
        }
    }

    /**
     * What differs from one backend to the other: its host (host[:port], no scheme), the host of
     * the mock server, the scheme and the web pages that the app opens.
     */
    public static abstract class EnvironmentConstants {
        public String NAME;
        public String HOST;
        public String MOCK_HOST;
        public boolean ENABLE_HTTPS;
        public String WEB_HOST;
        public String CGU_URL;
        public String SCU_URL;
        public String PRIVACY_URL;
        public String PRESENTATION_URL;
        public String PREMIUM_URL;
        /** Length that the server gives a link once it has shortened it in a status. */
        public int SHORTENED_URL_LENGTH = 22;

        protected EnvironmentConstants(String name, String host, boolean enableHttps, String webHost) {
            NAME = name;
            HOST = host;
            MOCK_HOST = host;
            ENABLE_HTTPS = enableHttps;
            WEB_HOST = webHost;
            final String web = (enableHttps ? "https://" : "http://") + webHost;
            CGU_URL = web + "/cgu";
            SCU_URL = web + "/scu";
            PRIVACY_URL = web + "/privacy";
            PRESENTATION_URL = web + "/presentation";
            PREMIUM_URL = web + "/premium";
        }
    }

    public static class OrangeConstants extends EnvironmentConstants {
        public OrangeConstants(Context context) {
            super("Orange", "orange.api.elrelio.example", true, "orange.elrelio.example");
        }
    }

    public static class DemoConstants extends EnvironmentConstants {
        public DemoConstants(Context context) {
            super("Demo", "demo.api.elrelio.example", true, "demo.elrelio.example");
        }
    }

    public static class PreProdConstants extends EnvironmentConstants {
        public PreProdConstants(Context context) {
            super("PreProd", "preprod.api.elrelio.example", true, "preprod.elrelio.example");
        }
    }

    public static class BetaConstants extends EnvironmentConstants {
        public BetaConstants(Context context) {
            super("Beta", "beta.api.elrelio.example", true, "beta.elrelio.example");
        }
    }

    public static class ProdConstants extends EnvironmentConstants {
        public ProdConstants(Context context) {
            super("Prod", "api.elrelio.example", true, "www.elrelio.example");
        }
    }

    /** A backend chosen at run time: plain HTTP to the host of the custom-server setting. */
    public static class CustomConstants extends EnvironmentConstants {
        public CustomConstants(Context context) {
            super("Custom", SettingsManager.getInstance(context).getConfCustomServer(), false,
                    SettingsManager.getInstance(context).getConfCustomServer());
        }
    }
}
