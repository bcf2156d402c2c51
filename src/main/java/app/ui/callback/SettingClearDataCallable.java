package app.ui.callback;

import com.nordelor.common.dao.UserDatabase;
import com.solsanix.chat.mvp.ui.activity.SettingActivity;

import java.util.concurrent.Callable;

/**
 * Deletes the stored condition actions and group users (those of the account signed in on this
 * device). It always returns true.
 */
public class SettingClearDataCallable implements Callable<Boolean> {
	public final SettingActivity activity;

	public SettingClearDataCallable(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public Boolean call() throws Exception {
		UserDatabase.getInstance().getConditionActionDao().clear();
		UserDatabase.getInstance().getGroupUserDao().clear();
		return true;
	}
}
