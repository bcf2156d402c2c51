/*
 * Handles a completed entry in the settings password pad. The pad fragment is dismissed either
 * way. A match with the fixed code toggles the URL text view; anything else shows the
 * wrong-password toast.
 */
package app.ui.callback;

import android.view.View;

import com.nordelor.common.custom.PayPwdView;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.SettingActivity;

import app.util2.ToastUtils;

public class SettingPayPasswordListener implements PayPwdView.PasswordListener {

	public final SettingActivity activity;

	public SettingPayPasswordListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPasswordComplete(String password) {
		SettingActivity.getPayFragment(activity).dismiss();
		if ("987654".equals(password)) {
			// The flag is computed from the visibility before it flips, so both stay in step: a
			// shown view gives setShowUrl(false), then INVISIBLE.
			CommonEntity.getInstance().setShowUrl(!activity.mTvUrl.isShown());
			activity.mTvUrl.setVisibility(activity.mTvUrl.isShown() ? View.INVISIBLE : View.VISIBLE);
		} else {
			ToastUtils.show(activity.getString(R.string.pwd_error));
		}
	}
}
