/*
 * Passes the picker layout's picked-list callback straight to the static handlePickedList of the
 * given picture picker activity, with the activity and the list unchanged; what a valid pick is
 * gets decided there.
 */
package app.picker.listener;

import com.solsanix.chat.mvp.ui.tcvideo.videochoose.TCPicturePickerActivity;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;
import com.tencent.qcloud.ugckit.module.picker.view.IPickerLayout;

import java.util.ArrayList;

public class PicturePickerResultListener implements IPickerLayout.OnPickerListener {

    public final TCPicturePickerActivity activity;

    public PicturePickerResultListener(TCPicturePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickedList(ArrayList<TCVideoFileInfo> videoList) {
        TCPicturePickerActivity.handlePickedList(this.activity, videoList);
    }
}
