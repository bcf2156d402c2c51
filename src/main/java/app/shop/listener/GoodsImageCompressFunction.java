/*
 * RxJava mapping step that turns image path strings into compressed files with Luban, using the
 * activity's host as the context. Luban's get() runs synchronously, so this step belongs on a
 * background scheduler.
 */
package app.shop.listener;

import top.zibin.luban.Luban;
import com.solsanix.shop.activity.GoodsTypeAndValueActivity;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

/**
 * Compresses the picked image paths into files. ignoreBy(500) leaves images below that threshold
 * uncompressed.
 */
public class GoodsImageCompressFunction implements Function<List<String>, List<File>> {
    public final GoodsTypeAndValueActivity activity;

    public GoodsImageCompressFunction(GoodsTypeAndValueActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<File> apply(@NonNull List<String> it) throws Exception {
        // Any exception from get() leaves apply and reaches the Rx chain as an error.
        return Luban.with(GoodsTypeAndValueActivity.getHostActivity(activity)).load(it).ignoreBy(500).get();
    }
}
