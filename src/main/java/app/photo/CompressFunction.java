/*
 * RxJava mapping step that compresses the given image paths with Luban, using the picker's context
 * and ignoreBy(500), and returns the output files. get() works synchronously, so this must run off
 * the main thread, as processSelected arranges with Schedulers.io().
 */
package app.photo;

import top.zibin.luban.Luban;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

public class CompressFunction implements Function<List<String>, List<File>> {
    public final PhotoPicker photoPicker;

    public CompressFunction(PhotoPicker photoPicker) {
        this.photoPicker = photoPicker;
    }

    @Override
    public List<File> apply(@NonNull List<String> list) throws Exception {
        return Luban.with(PhotoPicker.getContext(this.photoPicker)).load(list).ignoreBy(500).get();
    }
}
