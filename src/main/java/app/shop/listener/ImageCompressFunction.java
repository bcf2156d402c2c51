/*
 * Compresses the ID-card image paths with Luban inside an RxJava chain, turning path strings into
 * compressed files.
 */
package app.shop.listener;

import com.solsanix.shop.activity.UploadIdCardActivity;

import top.zibin.luban.Luban;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

public class ImageCompressFunction implements Function<List<String>, List<File>> {

    public final UploadIdCardActivity activity;

    public ImageCompressFunction(UploadIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<File> apply(@NonNull List<String> strings) throws Exception {
        // get() compresses synchronously, so apply blocks until every file is done. Luban leaves
        // files under 500 KB uncompressed.
        return Luban.with(UploadIdCardActivity.activityOf(activity)).load(strings).ignoreBy(500).get();
    }
}
