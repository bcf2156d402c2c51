/*
 * Click listener that closes the triple-record video picker activity by calling finish; it sets no
 * activity result itself.
 */
package app.picker.listener;

import android.view.View;

import com.solsanix.chat.mvp.ui.tcvideo.videochoose.TCTripleRecordVideoPickerActivity;

public class TripleRecordCloseListener implements View.OnClickListener {
    public final TCTripleRecordVideoPickerActivity activity;

    public TripleRecordCloseListener(TCTripleRecordVideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
