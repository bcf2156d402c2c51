/*
 * Bitmap transformation that returns its input untouched and only writes a fixed string, the
 * package name plus the class name, into the disk cache key.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 不改变图片、只参与缓存 key 的变换
 */
public final class RotateTransform extends BitmapTransformation {

    public final Context context;

    public RotateTransform(Context context) {
        this.context = context;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            // Every instance writes the same bytes, so images loaded with it get cache keys apart
            // from untransformed loads of the same source; an encoding failure is only printed.
            messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // 原样返回
        return toTransform;
    }

}
