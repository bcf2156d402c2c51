/*
 * When the view is clicked, opens the website held in the string resource named ssdk_website in a
 * viewer activity.
 */
package app.auth.authorize;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.authorize.RegisterView;

import lib.tools.base.utils.StorageUtil;

import share.core.log.SdkLog;

public class WebsiteClickListener implements View.OnClickListener {
	public final RegisterView registerView;
	public WebsiteClickListener(RegisterView registerView) {
		this.registerView = registerView;
	}

	public void onClick(View v) {
		try {
			int resId = StorageUtil.getStringRes(v.getContext(),
					"ssdk_website");
			String website = null;
			// An id of 0 or less means the name was not found, which leaves website null and opens
			// nothing; an empty string also opens nothing.
			if (resId > 0) {
				website = v.getResources().getString(resId);
			}
			if (!TextUtils.isEmpty(website)) {
				Intent intent = null;
				Uri uri = Uri.parse(website);
				intent = new Intent("android.intent.action.VIEW", uri);
				v.getContext().startActivity(intent);
			}
		} catch (Throwable t) {
			SdkLog.getInstance().warn(t);
		}
	}
}
