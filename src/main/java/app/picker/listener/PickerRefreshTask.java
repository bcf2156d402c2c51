/*
 * Reloads every video from the picker manager, using the context the picker exposes, and hands the
 * full list to the picker's list layout in one updateItems call, replacing what it shows.
 */
package app.picker.listener;

import com.solsanix.chat.mvp.ui.tcvideo.videochoose.TripleRecordVideoPicker;
import com.tencent.qcloud.ugckit.module.picker.data.PickerManagerKit;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;

import java.util.ArrayList;

public class PickerRefreshTask implements Runnable {

    public final TripleRecordVideoPicker picker;

    public PickerRefreshTask(TripleRecordVideoPicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        ArrayList<TCVideoFileInfo> videoList = PickerManagerKit.getInstance(TripleRecordVideoPicker.getPickerContext(this.picker)).getAllVideo();
        this.picker.getPickerListLayout().updateItems(videoList);
    }
}
