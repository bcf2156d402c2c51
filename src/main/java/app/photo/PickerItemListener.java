package app.photo;

import android.view.View;

import app.util2.StringUtils;

import i.M.a.k.a.f_2;

public class PickerItemListener implements f_2.b_2.a_2 {
    public final PhotoPicker photoPicker;

    public PickerItemListener(PhotoPicker photoPicker) {
        this.photoPicker = photoPicker;
    }

    @Override
    public void a(f_2 dialog, View view, int position, String text) {
        if (StringUtils.isEqual(text, (String) PhotoPicker.getOptions(this.photoPicker).get(0))) {
            PhotoPicker.startPermissionRequest(this.photoPicker);
        } else {
            PhotoPicker.startGallery(this.photoPicker, PhotoPicker.getMaxCount(this.photoPicker));
        }
        dialog.dismiss();
    }
}
