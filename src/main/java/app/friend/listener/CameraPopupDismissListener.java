/*
 * Sets the window alpha back to fully opaque when the image-source popup closes, undoing the 0.5
 * dimming applied each time SendFriendItemChildClickListener shows it.
 */
package app.friend.listener;

import android.widget.PopupWindow;

import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;

import app.util2.CommonUtils;

public class CameraPopupDismissListener implements PopupWindow.OnDismissListener {

    public final SendFriendItemChildClickListener listener;

    public CameraPopupDismissListener(SendFriendItemChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        CommonUtils.setWindowAlpha(SendFriendCircleActivity.getActivityForPicker(listener.activity), 1f);
    }
}
