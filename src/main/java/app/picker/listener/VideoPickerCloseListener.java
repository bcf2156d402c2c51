package app.picker.listener;

import android.view.View;

import com.solsanix.chat.mvp.ui.tcvideo.videochoose.TCVideoPickerActivity;

/**
 * Closes the video picker activity on click, without setting a result here.
 */
public class VideoPickerCloseListener implements View.OnClickListener {

    public final TCVideoPickerActivity activity;

    public VideoPickerCloseListener(TCVideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
