/*
 * Checks the code typed into the pay-password dialog on the login screen. A wrong code shows an
 * error toast. The expected code opens a single-choice dialog of every BaseUrlEnum title. The
 * three listeners for that dialog reach the activity through this instance.
 */
package app.ui.callback;

import com.nordelor.common.custom.PayPwdView;
import com.nordelor.common.enums.BaseUrlEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.LoginActivity;

import app.constants.AppConstants;
import app.util2.ToastUtils;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public class LoginPasswordVerifier implements PayPwdView.PasswordListener {
    public final LoginActivity activity;

    public LoginPasswordVerifier(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordComplete(String pwd) {
        // Closed before the check, so the dialog goes away whether the code is right or wrong.
        LoginActivity.getPayDialog(activity).dismiss();
        // 口令正确时弹出服务器切换对话框
        if (!"987654".equals(pwd)) {
            ToastUtils.show(activity.getString(R.string.pwd_error));
            return;
        }
        // A fresh list, so entering the code again does not repeat titles.
        LoginActivity.setUserList(activity, new ArrayList<String>());
        LoginActivity.setLoginType(activity, BaseUrlEnum.PATH_OTHER.ordinal());
        // ordinal      返回枚举常量的序数
        for (BaseUrlEnum baseUrlEnum : BaseUrlEnum.values()) {
            LoginActivity.getUserList(activity).add(baseUrlEnum.getTitle());
            // Keeps the index unless this host equals AppConstants.baseUrl. If the third constant
            // matches, 2 is kept; if none match, PATH_OTHER stays.
            LoginActivity.setLoginType(activity, baseUrlEnum.getNetHost().equals(AppConstants.baseUrl) ? baseUrlEnum.ordinal() : LoginActivity.getLoginType(activity));
        }
        String[] items = LoginActivity.getUserList(activity).toArray(new String[LoginActivity.getUserList(activity).size()]);
        AlertDialog.Builder build = new AlertDialog.Builder(LoginActivity.getActivity(activity));
        build.setTitle(activity.getString(R.string.path_exchang));
        build.setSingleChoiceItems(items, LoginActivity.getLoginType(activity), new LoginNetworkSelectListener(this));
        build.setPositiveButton(activity.getString(com.solsanix.im.R.string.enter), new LoginNetworkConfirmListener(this, items));
        build.setNegativeButton(activity.getString(com.solsanix.im.R.string.cancel), new LoginNetworkCancelListener(this));
        // Stored before show so the confirm and cancel listeners can dismiss this exact dialog.
        LoginActivity.setSessionHolder(activity, build.create());
        LoginActivity.getSessionHolder(activity).show();
    }

}
