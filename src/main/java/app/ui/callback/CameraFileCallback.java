/*
 * Returns camera output to the activity that opened the camera screen: a recorded video or
 * captured photo comes back as RESULT_OK with the file's absolute path and a type code, and the
 * camera activity then finishes.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsanix.chat.mvp.ui.activity.CameraViewActivity;

import com.hbzhou.open.flowcamera.listener.FlowCameraListener;
import timber.log.Timber;

import java.io.File;

public class CameraFileCallback implements FlowCameraListener {
	public final CameraViewActivity activity;

	public CameraFileCallback(CameraViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void recordSuccess(@NonNull File file) {
		Timber.d("视频路径" + file.getAbsolutePath());
		Intent intent = new Intent();
		intent.putExtra("constant_key_data", file.getAbsolutePath()); //图片路径，或者视频路径
		intent.putExtra("constant_key_data_2", 2); //1 图片，2视频
		// setResult has to run before finish, because the result is delivered when the activity
		// closes.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public void captureSuccess(@NonNull File file) {
		Timber.d("获取图片");
		Intent intent = new Intent();
		intent.putExtra("constant_key_data_2", 1); //1 图片，2视频
		intent.putExtra("constant_key_data", file.getAbsolutePath()); //图片路径，或者视频路径
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public void onError(int code, @NonNull String message, @Nullable Throwable error) {
	}
}
