/*
 * RxJava map step that turns the selected image paths into compressed files with Luban before the
 * post is published.
 */
package app.friend.listener;

import top.zibin.luban.Luban;

import androidx.annotation.NonNull;

import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

/**
 * 压缩图片类
 */
public class ImageCompressFunction implements Function<List<String>, List<File>> {


    public final SendFriendCircleActivity activity;

    public ImageCompressFunction(SendFriendCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<File> apply(@NonNull List<String> strings) throws Exception {
        // ignoreBy(500) leaves files under 500 KB uncompressed; get() compresses synchronously, so
        // the stream must run this step off the main thread.
        return Luban.with(SendFriendCircleActivity.getActivityForPublish(activity)).load(strings).ignoreBy(500).get();
    }
}
