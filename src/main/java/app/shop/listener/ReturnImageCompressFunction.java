/*
 * Compresses the return-request image paths with Luban inside an RxJava chain, producing
 * compressed files.
 */
package app.shop.listener;

import com.solsanix.shop.activity.ReturnDetailsActivity;

import top.zibin.luban.Luban;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

public class ReturnImageCompressFunction implements Function<List<String>, List<File>> {

    public final ReturnDetailsActivity activity;

    public ReturnImageCompressFunction(ReturnDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<File> apply(@NonNull List<String> strings) throws Exception {
        // get() runs synchronously and blocks until every file is done. Luban leaves files under
        // 500 KB uncompressed.
        return Luban.with(ReturnDetailsActivity.accessActivity(activity)).load(strings).ignoreBy(500).get();
    }
}
