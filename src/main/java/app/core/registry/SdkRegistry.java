package app.core.registry;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDKs the bridges in app.cyvevia can talk to: an SDK counts as present when its entry class
 * is on the class path.
 */
public class SdkRegistry {

    public static final SdkEntry[] KNOWN = {
            new SdkEntry("SHARESDK", "share.core.ShareSdk"),
            new SdkEntry("ANALYSDK", "com.mob.analysdk.AnalySDK"),
            new SdkEntry("MOBLINK", "com.mob.moblink.MobLink"),
            new SdkEntry("MOBPUSH", "com.mob.pushsdk.MobPush"),
            new SdkEntry("SMSSDK", "cn.smssdk.SMSSDK"),
            new SdkEntry("PAYSDK", "com.mob.paysdk.PaySDK"),
            new SdkEntry("UMSSDK", "com.mob.ums.UMSSDK"),
            new SdkEntry("MOBIM", "com.mob.imsdk.MobIM"),
    };

    public static List<SdkEntry> getEntries() {
        List<SdkEntry> present = new ArrayList<>();
        for (SdkEntry entry : KNOWN) {
            try {
                Class.forName(entry.className, false, SdkRegistry.class.getClassLoader());
                present.add(entry);
            } catch (ClassNotFoundException absent) {
                // not in this build
            }
        }
        return present;
    }
}
