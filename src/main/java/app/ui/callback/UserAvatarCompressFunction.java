/*
 * RxJava mapping step in the avatar upload chain. It compresses the chosen image with Luban and
 * emits the compressed File.
 */
package app.ui.callback;

import top.zibin.luban.Luban;

import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import io.reactivex.functions.Function;

import java.io.File;

public class UserAvatarCompressFunction implements Function<String, File> {
    public final UserDetailActivity activity;
    public final String path;

    public UserAvatarCompressFunction(UserDetailActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public File apply(String path) throws Exception {
        // Loads the constructor's path rather than the stream value; ignoreBy(500) leaves images
        // under about 500 KB uncompressed.
        return Luban.with(UserDetailActivity.getActivity(activity)).load(this.path).ignoreBy(500).get(this.path);
    }
}
