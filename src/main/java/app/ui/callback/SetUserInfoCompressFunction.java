/*
 * An RxJava function that compresses the image at the stored path with Luban and returns the
 * resulting File. The string it receives is ignored, so the path fixed at construction decides
 * which image is compressed.
 */
package app.ui.callback;

import top.zibin.luban.Luban;

import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity;

import io.reactivex.functions.Function;

import java.io.File;

public class SetUserInfoCompressFunction implements Function<String, File> {
    public final SetUserInfoActivity activity;
    public final String path;

    public SetUserInfoCompressFunction(SetUserInfoActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public File apply(String s) throws Exception {
        // ignoreBy(500) is Luban's size threshold below which a file is left uncompressed; get
        // runs the work on the calling thread.
        return Luban.with(SetUserInfoActivity.getActivityOf(activity)).load(path).ignoreBy(500).get(path);
    }

}
