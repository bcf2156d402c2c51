/*
 * Forwards the end of an action to the owner's listener as a completion carrying actionId and
 * extraInfo, whether the action completed, was cancelled or failed; failures are also logged. On a
 * real completion it also reports a UserDataEvent holding the platform version, an account name,
 * the result map as JSON and the user id from resolveName.
 */
package share.core;

import sdk.tools.utils.JsonUtil;
import share.core.log.SdkLog;
import share.core.statistics.StatisticsManager;
import share.core.statistics.event.UserDataEvent;

import java.util.HashMap;

public class ReportingListener implements ActionListener2 {

	public final ShareCore owner;

	public final ActionListener2 delegate;

	public final int actionId;

	public final HashMap extraInfo;

	public ReportingListener(ShareCore owner, ActionListener2 delegate, int actionId, HashMap extraInfo) {
		this.owner = owner;
		this.delegate = delegate;
		this.actionId = actionId;
		this.extraInfo = extraInfo;
	}

	@Override
	public void onCancel(ShareApi platform, int action) {
		ShareCore.clearListener(owner, delegate);
		if (ShareCore.getListener(owner) != null) {
			ShareCore.getListener(owner).onComplete(platform, actionId, extraInfo);
		}
	}
	
	@Override
	public void onError(ShareApi platform, int action, Throwable t) {
		SdkLog.getInstance().logError(t);
		ShareCore.clearListener(owner, delegate);
		if (ShareCore.getListener(owner) != null) {
			ShareCore.getListener(owner).onComplete(platform, actionId, extraInfo);
		}
	}

	@Override
	public void onComplete(ShareApi platform, int action, HashMap<String, Object> res) {
		ShareCore.clearListener(owner, delegate);
		if (ShareCore.getListener(owner) != null) {
			ShareCore.getListener(owner).onComplete(platform, actionId, extraInfo);
		}

		UserDataEvent event = new UserDataEvent();
		event.version = platform.getVersion();
		// For the one platform name tested here, the event name comes from the platform info's
		// name string; every other platform uses the info's id.
		if ("TencentWeibo".equals(platform.getName())) {
			event.name = platform.getPlatformInfo().getString("name");
		} else {
			event.name = platform.getPlatformInfo().getId();
		}
		event.data = new JsonUtil().toJson(res);
		event.userId = ShareCore.resolveName(owner, platform);

		StatisticsManager statistics = StatisticsManager.getInstance();
		// The report is skipped when no StatisticsManager instance exists.
		if (statistics != null) {
			statistics.report(event);
		}
	}
}
