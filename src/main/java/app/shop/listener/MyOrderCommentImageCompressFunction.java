package app.shop.listener;

import com.solsanix.shop.activity.MyOrderCommentActivity;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

/**
 * RxJava mapping step that compresses the comment images' paths into files through Luban, with 500
 * passed. Errors thrown here fail the stream.
 */
public class MyOrderCommentImageCompressFunction implements Function<List<String>, List<File>> {
    public final MyOrderCommentActivity activity;

    public MyOrderCommentImageCompressFunction(MyOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<File> apply(@androidx.annotation.NonNull List<String> imagePathList) throws Exception {
        return top.zibin.luban.Luban.with(MyOrderCommentActivity.getHostActivity(activity))
                .load(imagePathList)
                .ignoreBy(500)
                .get();
    }
}
