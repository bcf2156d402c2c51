/*
 * Static helpers that start Glide requests for the app's views. Most load methods first check
 * their model and the context, logging through Timber and returning early on failure. They then
 * build a request from a file, a Uri, or a url mapped through CommonUtils.getFileUrl. Each request
 * adds a placeholder, sometimes an error drawable, and a transformation such as circle crop,
 * rounded corners, blur or a chosen video frame. The result goes into an ImageView or, for blur,
 * into a BackgroundTarget. pauseLoading and resumeLoading are a pair that stop and restart an
 * activity's requests.
 */
package app.image;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.nordelor.common.R;

import app.GlideApp;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestManager;
import app.util2.CommonUtils;
import app.util2.FileUtils;
import app.util2.StringUtils;

import timber.log.Timber;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.io.File;

public class ImageLoader {

    /**
     * 加载圆形文件
     */
    /** Glide's request manager for a context, as the viewers load with it. */
    public static RequestManager with(Context context) {
        return GlideApp.with(context);
    }

    /**
     * Fragment variant: Glide ties the returned manager's requests to the fragment's lifecycle
     * instead of the whole context's.
     */
    public static RequestManager with(Fragment fragment) {
        return GlideApp.with(fragment);
    }

    /**
     * Circle-cropped local file with default_avatar as both placeholder and error image; the file
     * is checked before the context, and either failing leaves the view as it was.
     */
    public static void loadFile(Context context, File file,
                                       ImageView imageView) {

        if (!FileUtils.isFileExists(file)) {
            Timber.d("加载图片文件为空");
            return;
        }
        if (context == null) {
            Timber.e("context为空");
            return;
        }
        GlideApp.with(context).load(file)
                .apply(bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar).into(imageView);
    }

    /**
     * The path is turned into a File first, so a path that names no existing file stops here,
     * before any request is made.
     */
    public static void loadLocalPath(Context context, String path,
                                            ImageView imageView) {
        File file =FileUtils.getFileByPath (path);
        if (!FileUtils.isFileExists(file)) {
            Timber.d("加载图片本地地址为空");
            return;
        }
        if (context == null) {
            Timber.e("context为空");
            return;
        }
        GlideApp.with(context).load(file)
                .placeholder(R.drawable.video_list_bg_default)
                .into(imageView);
    }


    public static void loadAvatar(Context context, String url,
                                         ImageView imageView) {
        // The cast selects the StringUtils.isEmpty(Object) overload for the url string.
        if (StringUtils.isEmpty((Object) url)) {
            Timber.d("加载图片为地址为空");
            return;
        }
        if (context == null) {
            Timber.e("context为空");
            return;
        }
        // Same circle crop and default_avatar as loadFile, but the model is the url mapped by
        // CommonUtils.getFileUrl.
        GlideApp.with(context).load(CommonUtils.getFileUrl(url))
                .apply(bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar).into(imageView);
    }

    public static void loadChatImage(Context context, String url,
                                            ImageView imageView) {
        if (StringUtils.isEmpty((Object) url)) {
            Timber.e("加载图片为地址为空");
        }
        if (context == null) {
            Timber.e("context为空");
            return;
        }
        // Glide.with throws on a destroyed Activity, so that case returns before the request is
        // built.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            Timber.e("context为空");
            return;
        }

        GlideApp.with(context).load(CommonUtils.getFileUrl(url))
                .placeholder(R.drawable.chat_loading_img)
                .error(R.drawable.chat_loading_img).into(imageView);
    }

    public static void loadChatFile(Context context, File file,
                                    ImageView imageView) {
        if (StringUtils.isEmpty(file)) {
            Timber.e("加载图片为地址为空");
            return;
        }
        if (context == null) {
            Timber.e("context为空");
            return;
        }
        // Same destroyed-Activity guard as loadChatImage, since the request is built from the same
        // context.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            Timber.e("context为空");
            return;
        }

        GlideApp.with(context).load(file)
                .placeholder(R.drawable.chat_loading_img)
                .error(R.drawable.chat_loading_img).into(imageView);
    }

    public static void loadImageUrl(Context context, String url,
                                       ImageView imageView) {
        if (StringUtils.isEmpty((Object) url)) {
            Timber.d("加载图片为地址为空");
            // An empty url still resets the view to the default image, so it does not keep showing
            // whatever it held before.
            imageView.setImageResource(R.drawable.video_list_bg_default);
            return;
        }
        if (context == null) {
            Timber.e("context为空");
            return;
        }
        GlideApp.with(context).load(CommonUtils.getFileUrl(url))
                .placeholder(R.drawable.video_list_bg_default)
                .into(imageView);
    }

    public static void loadRoundedImage(Context context, String url,
                                        ImageView imageView, int radius) {

        if (StringUtils.isEmpty((Object) url)) {
            Timber.d("加载图片为地址为空");
            // An empty url clears the view's drawable rather than leaving a previous image in
            // place.
            imageView.setImageDrawable(null);
            return;
        }
        if (context == null) {
            Timber.e("context为空");
            return;
        }
        // RoundedCorners takes the radius in pixels; a radius of 0 gives square corners.
        RoundedCorners roundingParams = new RoundedCorners(radius);
        Glide.with(context).load(CommonUtils.getFileUrl(url))
                .centerCrop()
                .placeholder(R.drawable.chat_loading_img)
                .apply(bitmapTransform(roundingParams))
                .into(imageView);
    }

    /** A local image (a file Uri) with rounded corners. */
    public static void loadRoundedImage(Context context, android.net.Uri uri,
                                        ImageView imageView, int radius) {
        // No checks run here, so the caller must pass a live context and a non-null Uri.
        Glide.with(context).load(uri)
                .centerCrop()
                .placeholder(R.drawable.chat_loading_img)
                .apply(bitmapTransform(new RoundedCorners(radius)))
                .into(imageView);
    }

    @SuppressLint("CheckResult")
    public static void loadVideoFrame(Context context, File file,
                                      ImageView imageView, int radius) {
        if (!FileUtils.isFileExists(file)) {
            Timber.d("加载图片文件为空");
            return;
        }
        // frameOf takes a time in microseconds, so 1000 * 1000 picks the frame at one second into
        // the video.
        RequestOptions options = RequestOptions.frameOf(1000 * 1000);
        // OPTION_CLOSEST asks for the frame nearest that time, not merely the nearest sync frame.
        options.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // 设置自定义的缓存策略
        options.transform(new RotateTransform(context));
        if (context == null) {
            Timber.e("context为空");
            return;
        }
        RoundedCorners roundingParams = new RoundedCorners(radius);
        // The frame options and the rounded-corner transform are applied to the request one after
        // the other, following centerCrop.
        Glide.with(context).load(file).centerCrop()
                .placeholder(R.drawable.chat_loading_img)
                .apply(options)
                .apply(bitmapTransform(roundingParams))
                .into(imageView);
    }

    public static void loadRoundedFile(Context context, File file,
                                       ImageView imageView, int radius) {
        // A missing file returns early; unlike the url variant, the context is not checked before
        // use.
        if (!FileUtils.isFileExists(file)) {
            Timber.d("加载图片文件为空");
            return;
        }
        RoundedCorners roundingParams = new RoundedCorners(radius);
        Glide.with(context).load(file).centerCrop()
                .placeholder(R.drawable.chat_loading_img)
                .apply(bitmapTransform(roundingParams))
                .into(imageView);
    }

    /**
     * Restarts the requests that pauseLoading held; a destroyed activity is skipped because
     * Glide.with would throw for it.
     */
    public static void resumeLoading(Activity activity) {
        if (activity != null && !activity.isDestroyed()) {
            GlideApp.with(activity).resumeRequests();
        }
    }

    public static void loadBlurred(Context context, String url, View target) {

        if (StringUtils.isEmpty((Object) url)) {
            Timber.d("加载图片为地址为空");
            return;
        }
        if (context == null) {
            Timber.e("context为空");
            return;
        }
        // dontAnimate drops the cross-fade; BlurTransformation(25, 3) blurs with radius 25 after
        // scaling the image down by a factor of 3, and the result becomes the target view's
        // background.
        GlideApp.with(context).load(CommonUtils.getFileUrl(url)).dontAnimate()
                .error(R.drawable.default_avatar)
                .apply(bitmapTransform(new BlurTransformation(25, 3)))
                .into(new BackgroundTarget(target));
    }

    /**
     * Holds back this activity's pending and running Glide requests until resumeLoading is called.
     */
    public static void pauseLoading(Activity activity) {
        if (activity != null && !activity.isDestroyed()) {
            GlideApp.with(activity).pauseRequests();
        }
    }



}
