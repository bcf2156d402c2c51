/*
 * Close listener for the camera screen that only finishes the activity, without setting any
 * result.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.CameraViewActivity;

import com.hbzhou.open.flowcamera.listener.ClickListener;

public class CameraCloseListener implements ClickListener {

	public final CameraViewActivity activity;

	public CameraCloseListener(CameraViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		activity.finish();
	}
}
