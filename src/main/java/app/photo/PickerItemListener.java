/*
 * Bottom-sheet click handler for the picker's options. A click whose text equals the first option
 * starts the camera permission request; any other text opens the gallery with the picker's stored
 * maxCount. The sheet is dismissed in both cases.
 */
package app.photo;

import android.view.View;

import app.util2.StringUtils;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class PickerItemListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final PhotoPicker photoPicker;

    public PickerItemListener(PhotoPicker photoPicker) {
        this.photoPicker = photoPicker;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View view, int position, String text) {
        // The match is on label text, not position, so it relies on options keeping the camera
        // label at index 0 as the init methods set it.
        if (StringUtils.isEqual(text, (String) PhotoPicker.getOptions(this.photoPicker).get(0))) {
            PhotoPicker.startPermissionRequest(this.photoPicker);
        } else {
            PhotoPicker.startGallery(this.photoPicker, PhotoPicker.getMaxCount(this.photoPicker));
        }
        dialog.dismiss();
    }
}
