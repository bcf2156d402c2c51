/*
 * Moves bundled assets into the app's files directory and reads and writes the per-category JSON
 * configs kept there. copyAllAssets copies the model and beauty folders and seven config JSON
 * files on the calling thread, then hands the remaining category folders to ResourceCopyTask on a
 * new thread. Each save turns a config into JSON with Gson and passes it with the category file to
 * TiUtils.a; each load passes the file to TiUtils.a and parses the returned text using a TypeToken
 * subclass. All save and load methods are static synchronized, sharing one lock on the class; the
 * copy methods take no lock.
 */
package sdk.config;

import android.content.Context;

import cn.tillusory.sdk.bean.TiGiftConfig;
import cn.tillusory.sdk.bean.TiGreenScreenConfig;
import cn.tillusory.sdk.bean.TiInteractionConfig;
import cn.tillusory.sdk.bean.TiMakeupConfig;
import cn.tillusory.sdk.bean.TiMaskConfig;
import cn.tillusory.sdk.bean.TiStickerConfig;
import cn.tillusory.sdk.bean.TiWatermarkConfig;
import cn.tillusory.sdk.common.TiUtils;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import sdk.core.ResourcePaths;

public class ResourceManager {

    /**
     * When this returns, the JSON configs are in place, but the rest of each category folder may
     * still be arriving from the background thread. The filter category has no config file copied
     * here.
     */
    public static void copyAllAssets(Context context) {
        copyAssetPath(context, "model", ResourcePaths.modelDir(context));
        copyAssetPath(context, "beauty", ResourcePaths.beautyDir(context));
        copyAssetPath(context, "sticker/stickers.json", ResourcePaths.stickerConfigFile(context));
        copyAssetPath(context, "interaction/interactions.json", ResourcePaths.interactionConfigFile(context));
        copyAssetPath(context, "gift/gifts.json", ResourcePaths.giftConfigFile(context));
        copyAssetPath(context, "mask/masks.json", ResourcePaths.maskConfigFile(context));
        copyAssetPath(context, "watermark/watermarks.json", ResourcePaths.watermarkConfigFile(context));
        copyAssetPath(context, "greenscreen/greenscreens.json", ResourcePaths.greenScreenConfigFile(context));
        copyAssetPath(context, "makeup/makeups.json", ResourcePaths.makeupConfigFile(context));
        new Thread(new ResourceCopyTask(context)).start();
    }

    /**
     * Each save builds a fresh Gson, serialises the whole config, and passes the text and the
     * destination file to TiUtils.a with false as the third argument; the class lock keeps it from
     * interleaving with another save or load.
     */
    public synchronized static void saveStickerConfig(Context context, TiStickerConfig config) {
        String json = new Gson().toJson(config);
        TiUtils.a(new File(ResourcePaths.stickerConfigFile(context)), json, false);
    }

    public synchronized static void saveInteractionConfig(Context context, TiInteractionConfig config) {
        String json = new Gson().toJson(config);
        TiUtils.a(new File(ResourcePaths.interactionConfigFile(context)), json, false);
    }

    public synchronized static void saveGiftConfig(Context context, TiGiftConfig config) {
        String json = new Gson().toJson(config);
        TiUtils.a(new File(ResourcePaths.giftConfigFile(context)), json, false);
    }

    public synchronized static void saveMaskConfig(Context context, TiMaskConfig config) {
        String json = new Gson().toJson(config);
        TiUtils.a(new File(ResourcePaths.maskConfigFile(context)), json, false);
    }

    public synchronized static void saveWatermarkConfig(Context context, TiWatermarkConfig config) {
        String json = new Gson().toJson(config);
        TiUtils.a(new File(ResourcePaths.watermarkConfigFile(context)), json, false);
    }

    public synchronized static void saveGreenScreenConfig(Context context, TiGreenScreenConfig config) {
        String json = new Gson().toJson(config);
        TiUtils.a(new File(ResourcePaths.greenScreenConfigFile(context)), json, false);
    }

    public synchronized static void saveMakeupConfig(Context context, TiMakeupConfig config) {
        String json = new Gson().toJson(config);
        TiUtils.a(new File(ResourcePaths.makeupConfigFile(context)), json, false);
    }

    /**
     * assetFinish is the source path inside assets and assetTo the destination path; no lock is
     * taken.
     */
    public static void copyAsset(Context context, String assetFinish, String assetTo) {
        copyAssetPath(context, assetFinish, assetTo);
    }

    /**
     * Reads the sticker config file's text through TiUtils.a with utf-8 and parses it as
     * TiStickerConfig; Gson returns null for null or empty text, so callers can receive null. The
     * other loads follow the same steps.
     */
    public synchronized static TiStickerConfig loadStickerConfig(Context context) {
        String json = TiUtils.a(new File(ResourcePaths.stickerConfigFile(context)), "utf-8");
        return new Gson().fromJson(json, new StickerConfigType().getType());
    }

    public synchronized static TiInteractionConfig loadInteractionConfig(Context context) {
        String json = TiUtils.a(new File(ResourcePaths.interactionConfigFile(context)), "utf-8");
        return new Gson().fromJson(json, new InteractionConfigType().getType());
    }

    public synchronized static TiGiftConfig loadGiftConfig(Context context) {
        String json = TiUtils.a(new File(ResourcePaths.giftConfigFile(context)), "utf-8");
        return new Gson().fromJson(json, new GiftConfigType().getType());
    }

    public synchronized static TiMaskConfig loadMaskConfig(Context context) {
        String json = TiUtils.a(new File(ResourcePaths.maskConfigFile(context)), "utf-8");
        return new Gson().fromJson(json, new MaskConfigType().getType());
    }

    public synchronized static TiWatermarkConfig loadWatermarkConfig(Context context) {
        String json = TiUtils.a(new File(ResourcePaths.watermarkConfigFile(context)), "utf-8");
        return new Gson().fromJson(json, new WatermarkConfigType().getType());
    }

    public synchronized static TiGreenScreenConfig loadGreenScreenConfig(Context context) {
        String json = TiUtils.a(new File(ResourcePaths.greenScreenConfigFile(context)), "utf-8");
        return new Gson().fromJson(json, new GreenScreenConfigType().getType());
    }

    public synchronized static TiMakeupConfig loadMakeupConfig(Context context) {
        String json = TiUtils.a(new File(ResourcePaths.makeupConfigFile(context)), "utf-8");
        return new Gson().fromJson(json, new MakeupConfigType().getType());
    }

    /**
     * Copies one asset path to destPath, recursing through folders; an existing destination file
     * is never overwritten, so files already present, including configs written by the save
     * methods, survive later calls.
     */
    public static void copyAssetPath(Context context, String srcPath, String destPath) {
        // 路径不含 "." 时视为目录，递归复制其中内容
        if (!srcPath.contains(".")) {
            new File(destPath).mkdirs();
            // Starts empty so that a failed list leaves nothing to copy and the created folder
            // stays empty.
            String[] childPaths = new String[0];
            try {
                childPaths = context.getAssets().list(srcPath);
            } catch (IOException e) {
                Logger.logError("TiResource", "getAssets().list failed" + e);
            }
            for (String childPath : childPaths) {
                // Example: srcPath sticker and child stickers.json give src sticker/stickers.json,
                // which contains a dot and is therefore copied as a file.
                String src = srcPath + '/' + childPath;
                String dest = destPath + '/' + childPath;
                copyAssetPath(context, src, dest);
            }
            return;
        }
        File oFile = new File(destPath);
        // Existence alone decides the skip; contents and size are not compared.
        if (oFile.exists()) {
            Logger.logInfo("TiResource", "copy file is exist,path:" + destPath);
            return;
        }
        Logger.logInfo("TiResource", "copy file to path,from:" + srcPath + ",to:" + destPath);
        BufferedInputStream bis = null;
        BufferedOutputStream fos = null;
        try {
            bis = new BufferedInputStream(context.getAssets().open(srcPath));
            fos = new BufferedOutputStream(new FileOutputStream(oFile));
            // Copies in 1024-byte chunks; read returns -1 at end of stream, and each write uses
            // len, so a short last chunk is written exactly.
            byte[] buf = new byte[1024];
            for (int len = bis.read(buf); len != -1; len = bis.read(buf)) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            // Each close has its own catch, so a failed input close still lets the output close.
            try {
                bis.close();
            } catch (IOException e1) {
                Logger.logError("TiResource", "is close,e:" + e1);
            }
            try {
                fos.close();
            } catch (IOException e12) {
                Logger.logError("TiResource", "fos close,e:" + e12);
            }
        } catch (IOException e2) {
            Logger.logError("TiResource", "close,e:" + e2);
            // On a read or write failure, whichever streams were opened are closed, and the
            // destination file is deleted only when its output stream had been created, so an
            // incomplete copy is not later skipped as existing.
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e13) {
                    Logger.logError("TiResource", "is close,e:" + e13);
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e132) {
                    Logger.logError("TiResource", "fos close,e:" + e132);
                }
                oFile.delete();
            }
        } catch (Throwable th) {
            // Any other throwable closes whichever streams were opened and is rethrown; the
            // destination file is left in place in this case.
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e3) {
                    Logger.logError("TiResource", "is close,e:" + e3);
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1322) {
                    Logger.logError("TiResource", "fos close,e:" + e1322);
                }
            }
            throw th;
        }
    }
}
