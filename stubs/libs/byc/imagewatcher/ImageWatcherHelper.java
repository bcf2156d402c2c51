// Stand-in for ImageWatcherHelper (byc.imagewatcher): puts an ImageWatcher over an activity's content
// on first use and hands the settings and show/back calls to it.
package byc.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public final class ImageWatcherHelper {
    private final Activity holder;
    private final ImageWatcher.Loader loader;
    private ImageWatcher watcher;
    private int statusBarHeight;
    private int errorImageRes;
    private ImageWatcher.OnPictureLongPressListener longPressListener;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.holder = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        if (activity == null) throw new NullPointerException("activity is null");
        if (loader == null) throw new NullPointerException("loader is null");
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
        return this;
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        this.longPressListener = listener;
        return this;
    }

    public ImageWatcher show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        watcher().show(i, imageGroupList, urlList);
        return watcher;
    }

    public ImageWatcher show(List<Uri> urlList, int initPos) {
        watcher().show(urlList, initPos);
        return watcher;
    }

    /** true when an open watcher was closed by this back press. */
    public boolean handleBackPressed() {
        return watcher != null && watcher.handleBackPressed();
    }

    private ImageWatcher watcher() {
        if (watcher == null) {
            watcher = new ImageWatcher(holder);
            watcher.setLoader(loader);
            ViewGroup content = holder.getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        watcher.setTranslucentStatus(statusBarHeight);
        watcher.setErrorImageRes(errorImageRes);
        watcher.setOnPictureLongPressListener(longPressListener);
        return watcher;
    }
}
