package app.shop.listener;

import com.solsanix.shop.activity.RefundDetailsForSellerActivity;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

/**
 * RxJava mapping step that compresses the picked image paths into files through Luban, with 500
 * passed. Anything thrown reaches the stream's error path.
 */
public class RefundImageCompressFunction implements Function<List<String>, List<File>> {
    public final RefundDetailsForSellerActivity activity;

    public RefundImageCompressFunction(RefundDetailsForSellerActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<File> apply(@androidx.annotation.NonNull List<String> imagePathList) throws Exception {
        return top.zibin.luban.Luban.with(RefundDetailsForSellerActivity.getHostActivity(activity))
                .load(imagePathList)
                .ignoreBy(500)
                .get();
    }
}
