/*
 * Handles the settings fetch for NewInfoActivity: null data returns without touching the screen;
 * otherwise the loaded UserSetterEntity is handed to the activity's onSettingsLoaded.
 */
package app.ui.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.UserSetterEntity;
import com.solsanix.chat.mvp.ui.activity.NewInfoActivity;

import app.network.ResponseObserver;

public class NewInfoUserHandler extends ResponseObserver {
	public final NewInfoActivity activity;

	public NewInfoUserHandler(NewInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHandleSuccess(Object obj) {
		BaseEntity<UserSetterEntity> entity = (BaseEntity<UserSetterEntity>) obj;
		if (entity.getData() == null) {
			return;
		}
		NewInfoActivity.onSettingsLoaded(activity, entity.getData());
	}
}
