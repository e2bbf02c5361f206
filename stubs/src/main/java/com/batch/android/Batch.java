// Stand-in for the Batch push SDK's com.batch.android.Batch (batch-sdk, which no registry serves).
package com.batch.android;

/**
 * Push notifications through Batch's servers. None are reachable here: Batch never starts, so
 * the installation has no Batch id and no push token, as before a real Batch start.
 */
public final class Batch {

    private Batch() {
    }

    public static final class User {

        private User() {
        }

        /**
         * Null until Batch has started, which it never does here.
         */
        public static String getInstallationID() {
            return null;
        }

        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }
    }

    public static final class Push {

        private Push() {
        }

        /**
         * Null: no push registration takes place here.
         */
        public static String getLastKnownPushToken() {
            return null;
        }
    }
}
