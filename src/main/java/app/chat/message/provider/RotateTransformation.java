/*
 * A Glide bitmap transformation that returns the incoming bitmap as given. Its disk-cache key is
 * the app's package name followed by a fixed suffix, read through the owning video provider's
 * context.
 */
package app.chat.message.provider;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RotateTransformation extends BitmapTransformation {
    public final MeVideoProvider provider;

    public RotateTransformation(MeVideoProvider provider) {
        this.provider = provider;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return toTransform;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            // Every instance writes the same bytes, so Glide treats all instances as one
            // transformation for caching. The checked encoding exception from getBytes is why this
            // call sits inside a try block.
            messageDigest.update((provider.mContext.getPackageName() + "RotateTransform").getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
