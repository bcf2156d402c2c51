/*
 * Copies eight asset folders, one after another, into their matching directories under the
 * tillusory root, on whatever thread runs it; ResourceManager.copyAllAssets starts it on a new
 * thread.
 */
package sdk.config;

import android.content.Context;

import sdk.core.ResourcePaths;

public final class ResourceCopyTask implements Runnable {

    public final Context context;

    public ResourceCopyTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // The config JSON files copied earlier by copyAllAssets already exist at these
        // destinations, and copyAssetPath skips existing files, so they are not overwritten here.
        ResourceManager.copyAsset(this.context, "sticker", ResourcePaths.stickerDir(this.context));
        ResourceManager.copyAsset(this.context, "gift", ResourcePaths.giftDir(this.context));
        ResourceManager.copyAsset(this.context, "interaction", ResourcePaths.interactionDir(this.context));
        ResourceManager.copyAsset(this.context, "mask", ResourcePaths.maskDir(this.context));
        ResourceManager.copyAsset(this.context, "filter", ResourcePaths.filterDir(this.context));
        ResourceManager.copyAsset(this.context, "greenscreen", ResourcePaths.greenScreenDir(this.context));
        ResourceManager.copyAsset(this.context, "watermark", ResourcePaths.watermarkDir(this.context));
        ResourceManager.copyAsset(this.context, "makeup", ResourcePaths.makeupDir(this.context));
    }
}
