/*
 * Records the soft keyboard height on the login screen: each reported height may replace the value
 * saved under soft_input_height in shared preferences, mirrored into CommonEntity.
 */
package app.ui.callback;

import app.chat.sync.KeyboardUtil;
import app.util2.SpUtil;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.mvp.ui.activity.LoginActivity;

import timber.log.Timber;

public class LoginKeyboardListener implements KeyboardUtil.KeyboardHeightCallback {
    public final LoginActivity activity;

    public LoginKeyboardListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardHeightHidden(int height) { }

    @Override
    public void onKeyboardHeightChanged(int height) {
        // 当键盘出现时获取正确的键盘高度
        Timber.d("键盘显示 高度%s", height);
        int headInput = SpUtil.getInt(LoginActivity.getActivity(activity), "soft_input_height", 0);
        // Keeps the smallest height seen. With 0 stored (nothing yet) any height is saved; with
        // 900 stored, 780 replaces it but 1000 does not.
        if (headInput == 0 || headInput > height) {
            // 记录键盘的高度
            SpUtil.putInt(LoginActivity.getActivity(activity), "soft_input_height", height);
            CommonEntity.getInstance().setKeyBoardHeight(height);
        }
    }
}
