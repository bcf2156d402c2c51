package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.CameraViewActivity;

import app.camera.CameraCloseCallback;

/**
 * The close button finishes the camera activity without setting a result.
 */
public class CameraCloseListener implements CameraCloseCallback {

	public final CameraViewActivity activity;

	public CameraCloseListener(CameraViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		activity.finish();
	}
}
