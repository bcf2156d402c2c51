/*
 * Handles the app-status check result. Status 1 calls showUpdateDialog and status 2 calls
 * showForceUpdateDialog, each given the status data. A null payload or any other status value does
 * nothing.
 */
package app.ui.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.CheckAppStatus;
import com.solsanix.chat.mvp.ui.activity.MainActivity;

import timber.log.Timber;
import app.network.ResponseObserver;

public class MainAppStatusHandler extends ResponseObserver {
	public final MainActivity activity;

	public MainAppStatusHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHandleSuccess(Object obj) {
		Timber.d("自己内部更新");
		BaseEntity<CheckAppStatus> entity = (BaseEntity<CheckAppStatus>) obj;
		if (entity.getData() == null) {
			return;
		}

		if (entity.getData().getStatus() == 1) {
			MainActivity.showUpdateDialog(activity, entity.getData());
		} else if (entity.getData().getStatus() == 2) {
			MainActivity.showForceUpdateDialog(activity, entity.getData());
		}
	}
}
