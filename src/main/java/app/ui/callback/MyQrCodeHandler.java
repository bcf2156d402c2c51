/*
 * Handles the QR code fetch. A null payload is ignored; otherwise the entity is first stored on
 * the activity, and only then is the activity told to show the QR code.
 */
package app.ui.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.MyQrCodeEntity;
import com.solsanix.chat.mvp.ui.activity.MyQrCodeActivity;

import app.network.ResponseObserver;

public class MyQrCodeHandler extends ResponseObserver {
	public final MyQrCodeActivity activity;

	public MyQrCodeHandler(MyQrCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHandleSuccess(Object obj) {
		BaseEntity<MyQrCodeEntity> entity = (BaseEntity<MyQrCodeEntity>) obj;
		if (entity.getData() == null) {
			return;
		}

		MyQrCodeActivity.setQrCodeEntity(activity, entity.getData());
		MyQrCodeActivity.showQrCode(activity);
	}
}
