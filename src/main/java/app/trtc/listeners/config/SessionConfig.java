/*
 * Static holder; until set, sdkAppId is 0 and userSig is null.
 */
package app.trtc.listeners.config;

/** The TRTC (video call) credentials of the signed-in user: SDK app id and user signature (010601). */
public class SessionConfig {
    public static int sdkAppId;
    public static String userSig;
}
