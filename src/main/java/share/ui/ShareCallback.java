/*
 * Forwards the result of a share action to the handlers registered on the owning ShareDialog.
 * Every outcome is reported with code 9, not the action value it receives.
 */
package share.ui;

import java.util.HashMap;

import share.core.ActionListener2;
import share.core.ShareApi;

/**
 * 分享结果回调
 */
public class ShareCallback implements ActionListener2 {
public final ShareDialog parent;
public final ShareApi.ShareParams shareParams;
public ShareCallback(ShareDialog parent, ShareApi.ShareParams params) {
	this.parent = parent;
	this.shareParams = params;
}

@Override
public void onComplete(ShareApi shareApi, int i, HashMap<String, Object> res) {
	if (ShareDialog.getShareCompleteListener(parent) != null) {
		// Adds the original share parameters to the result map, changing it in place, so handlers
		// can see what was shared.
		res.put("ShareParams", shareParams);
		ShareDialog.getShareCompleteHandler(parent).onComplete(parent, 9, res);
	}
}

@Override
public void onError(ShareApi shareApi, int i, Throwable t) {
	if (ShareDialog.getShareErrorListener(parent) != null) {
		ShareDialog.getShareErrorHandler(parent).onError(parent, 9, t);
	}
}

@Override
public void onCancel(ShareApi shareApi, int i) {
	if (ShareDialog.getShareCancelListener(parent) != null) {
		ShareDialog.getShareCancelHandler(parent).onCancel(parent, 9);
	}
}
}
