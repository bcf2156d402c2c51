/*
 * Runs the welcome screen's startup: it restores a saved server host if one exists, loads the
 * saved device serial, requests the web config, then routes to login or main depending on whether
 * the local database holds a user. The Integer it receives is not used.
 */
package app.ui.callback;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.BaseUrlEnum;
import com.solsanix.chat.mvp.ui.activity.WelcomeActivity;
import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.HtmlConfig;
import com.solsanix.chat.mvp.ui.live.http.HttpClient;

import app.api.handler.ApiRequests;
import app.util2.CommonUtils;
import app.util2.SpUtil;
import app.util2.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class WelcomeStartupConsumer implements Consumer<Integer> {
	public final WelcomeActivity activity;

	public WelcomeStartupConsumer(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void accept(Integer integer) throws Exception {

		String baseUrlParams = SpUtil.getString(WelcomeActivity.getContextCopy(activity), "spUrl", (String) null);
		// With no saved host, the network settings stay as they are.
		if (baseUrlParams != null) {
			// a stored old host is replaced by the current real host
			if (StringUtils.isEqual("http://203.0.113.10:8093", baseUrlParams)) {
				baseUrlParams = BaseUrlEnum.PATH_real.getNetHost();
				SpUtil.putString(WelcomeActivity.getContextCopy(activity), "spUrl", baseUrlParams);
			}
			// The host is pushed to CommonUtils and AppConfig.HOST before the HTTP client is
			// cleared and re-initialised and HtmlConfig is reset, so that these steps run after
			// the host change.
			CommonUtils.setBaseUrl(baseUrlParams);
			AppConfig.HOST = baseUrlParams;
			HttpClient.getInstance().clearHttpClient();
			HttpClient.getInstance().init();
			HtmlConfig.reset();
		}

		String mySn = SpUtil.getString(WelcomeActivity.getContextCopy(activity), "sp_deviceSn", (String) null);
		// The serial is set as read, so it may be null when none was saved.
		CommonEntity.getInstance().setDeviceSn(mySn);

		CommonEntity.getInstance().getWebSiteEntity();


		ApiRequests.requestWebConfig();
		List<User> userList = UserDatabase.getInstance().getMessageDao().getAll();
		// A null or empty user table sends the user to login and stops here.
		if (userList == null || userList.size() == 0) {
			WelcomeActivity.startLogin(activity);
			return;
		}
		// Only the first stored user is used, and its user number is copied onto CommonEntity.
		CommonEntity.getInstance().setUser(userList.get(0));
		CommonEntity.getInstance().setUserNo(CommonEntity.getInstance().getUser().getUserNo());
		WelcomeActivity.startMain(activity);
	}
}
