/*
 * Callable that deletes the current user's rows from the condition-action and group-user tables
 * and returns true once both deletes finish. Any exception goes to its caller. CommonEntity's user
 * must be set first.
 */
package app.ui.callback;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.mvp.ui.activity.SettingActivity;

import java.util.concurrent.Callable;

public class SettingClearDataCallable implements Callable<Boolean> {
	public final SettingActivity activity;

	public SettingClearDataCallable(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public Boolean call() throws Exception {
		UserDatabase.getInstance().getConditionActionDao().deleteByUserId(CommonEntity.getInstance().getUser().getId());
		UserDatabase.getInstance().getGroupUserDao().deleteByUserId(CommonEntity.getInstance().getUser().getId());
		return true;
	}
}
