/*
 * Builds every on-device resource path from one root, the tillusory folder inside the app's files
 * directory. It also holds process-wide mutable settings: the logging switch read by Logger and
 * the resource URLs that AuthResponseHandler fills. Each path is recomputed from the Context on
 * every call, and nothing is cached. Example: a files directory F gives
 * F/tillusory/mask/masks.json from maskConfigFile.
 */
package sdk.core;

import android.content.Context;

import java.io.File;

public class ResourcePaths {

    /**
     * Read by every Logger method; setting it to false silences all their output.
     */
    public static boolean enabled = true;
    /**
     * URLs start empty; an authorisation reply with code 10001 fills only those still empty, so a
     * value set here earlier wins.
     */
    public static String stickerUrl = "";
    public static String stickerIconUrl = "";
    public static String interactionIconUrl = "";
    public static String interactionUrl = "";
    public static String giftIconUrl = "";
    public static String giftUrl = "";
    public static String watermarkIconUrl = "";
    public static String watermarkUrl = "";
    public static String maskIconUrl = "";
    public static String maskUrl = "";
    public static String greenScreenIconUrl = "";
    public static String greenScreenUrl = "";
    /**
     * Filled from the same reply values as maskIconUrl and maskUrl.
     */
    public static String backupMaskIconUrl = "";
    public static String backupMaskUrl = "";

    public static String beautyDir(Context context) {
        return rootDir(context) + File.separator + "beauty";
    }

    public static String filterDir(Context context) {
        return rootDir(context) + File.separator + "filter";
    }

    /**
     * Each config file sits directly inside its category folder, matching the asset layout that
     * copyAllAssets copies from, for example gift/gifts.json.
     */
    public static String giftConfigFile(Context context) {
        return giftDir(context) + File.separator + "gifts.json";
    }

    public static String giftDir(Context context) {
        return rootDir(context) + File.separator + "gift";
    }

    public static String greenScreenConfigFile(Context context) {
        return greenScreenDir(context) + File.separator + "greenscreens.json";
    }

    public static String greenScreenDir(Context context) {
        return rootDir(context) + File.separator + "greenscreen";
    }

    public static String interactionConfigFile(Context context) {
        return interactionDir(context) + File.separator + "interactions.json";
    }

    public static String interactionDir(Context context) {
        return rootDir(context) + File.separator + "interaction";
    }

    public static String makeupConfigFile(Context context) {
        return makeupDir(context) + File.separator + "makeups.json";
    }

    public static String makeupDir(Context context) {
        return rootDir(context) + File.separator + "makeup";
    }

    public static String maskConfigFile(Context context) {
        return maskDir(context) + File.separator + "masks.json";
    }

    public static String maskDir(Context context) {
        return rootDir(context) + File.separator + "mask";
    }

    public static String modelDir(Context context) {
        return rootDir(context) + File.separator + "model";
    }

    /**
     * Uses the application context's files directory; when getFilesDir returns null this returns
     * null, and the derived paths then start with the text null, because string concatenation
     * converts it.
     */
    public static String rootDir(Context context) {
        File dataDir = context.getApplicationContext().getFilesDir();
        return dataDir != null ? (dataDir.getAbsolutePath() + File.separator + "tillusory") : null;
    }

    public static String stickerConfigFile(Context context) {
        return stickerDir(context) + File.separator + "stickers.json";
    }

    public static String stickerDir(Context context) {
        return rootDir(context) + File.separator + "sticker";
    }

    public static String watermarkConfigFile(Context context) {
        return watermarkDir(context) + File.separator + "watermarks.json";
    }

    public static String watermarkDir(Context context) {
        return rootDir(context) + File.separator + "watermark";
    }
}
