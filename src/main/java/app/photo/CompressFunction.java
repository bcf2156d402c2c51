package app.photo;

import A.a.a.k_2;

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
        return k_2.a(PhotoPicker.getContext(this.photoPicker)).a(list).a(500).a();
    }
}
