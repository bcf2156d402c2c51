/*
 * Click listener that closes the given picture picker activity by calling finish on it, whichever
 * view was clicked.
 */
package app.picker.listener;

import android.view.View;

import com.solsanix.chat.mvp.ui.tcvideo.videochoose.TCPicturePickerActivity;

public class PicturePickerCloseListener implements View.OnClickListener {

    public final TCPicturePickerActivity activity;

    public PicturePickerCloseListener(TCPicturePickerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
