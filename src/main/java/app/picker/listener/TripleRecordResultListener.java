/*
 * Turns a pick into the activity's result: the first picked file's path goes into an Intent under
 * the key "file", is returned with RESULT_OK, and the activity finishes.
 */
package app.picker.listener;

import android.app.Activity;
import android.content.Intent;

import com.solsanix.chat.mvp.ui.tcvideo.videochoose.TCTripleRecordVideoPickerActivity;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;
import com.tencent.qcloud.ugckit.module.picker.view.IPickerLayout;

import java.util.ArrayList;

public class TripleRecordResultListener implements IPickerLayout.OnPickerListener {
    public final TCTripleRecordVideoPickerActivity activity;

    public TripleRecordResultListener(TCTripleRecordVideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickedList(ArrayList videoList) {
        // The list must hold at least one item; only the first is returned and any others are
        // ignored.
        TCVideoFileInfo info = (TCVideoFileInfo) videoList.get(0);
        Intent data = new Intent();
        data.putExtra("file", info.getFilePath());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
