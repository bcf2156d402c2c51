/*
 * Batch form of the Luban step: an RxJava Function that compresses a list of picked image paths
 * into a list of files.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.ChatFunctionFragment;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import androidx.annotation.NonNull;

public class CompressFilesFunction implements Function<List<String>, List<File>> {
    public final ChatFunctionFragment fragment;

    public CompressFilesFunction(ChatFunctionFragment fragment){

        this.fragment = fragment;
    }
    @Override
    public List<File> apply(@NonNull List<String> photos) throws Exception {
        // Uses the picker activity as context, unlike the single-file version, and blocks until
        // the whole list is compressed. ignoreBy(500) sets Luban's skip threshold.
        return top.zibin.luban.Luban.with(fragment.getPickerActivity())
                .load(photos)
                .ignoreBy(500)
                .get();
    }
}
