/*
 * Sends a pick from the picker layout to the video picker activity, choosing the activity method
 * by how many items were picked.
 */
package app.picker.listener;

import com.solsanix.chat.mvp.ui.tcvideo.videochoose.TCVideoPickerActivity;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;
import com.tencent.qcloud.ugckit.module.picker.view.IPickerLayout;

import java.util.ArrayList;

public class VideoPickerResultListener implements IPickerLayout.OnPickerListener {

    public final TCVideoPickerActivity activity;

    public VideoPickerResultListener(TCVideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickedList(ArrayList videoList) {
        int size = videoList.size();
        // An empty list calls nothing; a list of size 1 goes to onVideoPicked as one
        // TCVideoFileInfo, and a list of two or more goes whole to onVideosPicked.
        if (size == 0) return;
        if (size == 1) {
            TCVideoFileInfo info = (TCVideoFileInfo) videoList.get(0);
            this.activity.onVideoPicked(info);
        } else {
            this.activity.onVideosPicked(videoList);
        }
    }
}
