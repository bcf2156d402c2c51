/*
 * Collects string constants for push setup. GOOGLE is the key for the Google push channel.
 * PermissionNames holds the custom permission names for receiving and processing push messages and
 * for the push providers, each under the app's package prefix.
 */
package app.main;

public final class PushConstants {

    /** The push channel key of Google's (Firebase) push. */
    public static final String GOOGLE = "google";

    public static final class PermissionNames {

        public static final String MIPUSH_RECEIVE_PERMISSION = "com.solsanix.chat.permission.MIPUSH_RECEIVE";
        public static final String MESSAGE_PERMISSION = "com.solsanix.chat.push.permission.MESSAGE";
        public static final String C2D_MESSAGE_PERMISSION = "com.solsanix.chat.permission.C2D_MESSAGE";
        public static final String PROCESS_PUSH_MSG_PERMISSION = "com.solsanix.chat.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER_PERMISSION = "com.solsanix.chat.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER_PERMISSION = "com.solsanix.chat.permission.PUSH_WRITE_PROVIDER";
    }
}
