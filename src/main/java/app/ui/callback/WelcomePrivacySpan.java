/*
 * Clickable span in the welcome text that opens a privacy page in MyWebActivity.
 */
package app.ui.callback;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.mvp.ui.activity.MyWebActivity;
import com.solsanix.chat.mvp.ui.activity.WelcomeActivity;

import app.util2.StringUtils;

public class WelcomePrivacySpan extends ClickableSpan {
	public final WelcomeActivity activity;

	public WelcomePrivacySpan(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(@NonNull View view) {
		// A built-in page address is the default. The server-provided user-know website replaces
		// it only when the web site entity exists and that field is not empty, so a missing config
		// still opens a page.
		String url = "http://appback.example/app/ios_privacy_clause.html";
		if (CommonEntity.getInstance().getWebSiteEntity() != null && !StringUtils.isEmpty((Object) CommonEntity.getInstance().getWebSiteEntity().getUserKnowWebsite())) {
			url = CommonEntity.getInstance().getWebSiteEntity().getUserKnowWebsite();
		}
		MyWebActivity.start(WelcomeActivity.getActivityCopy(activity), url);
	}
}
