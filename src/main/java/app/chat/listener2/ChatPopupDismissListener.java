/*
 * Undoes the half-opacity dimming applied before the video-chat popup is shown, restoring the host
 * activity's window alpha to fully opaque whenever that popup closes.
 */
package app.chat.listener2;

import android.widget.PopupWindow;

import com.solsanix.chat.mvp.ui.fragment.ChatFunctionFragment;

import app.util2.CommonUtils;

public class ChatPopupDismissListener implements PopupWindow.OnDismissListener {
    public final ChatFunctionItemClickListener parent;

    public ChatPopupDismissListener(ChatFunctionItemClickListener chatFunctionItemClickListener) {
        parent = chatFunctionItemClickListener;
    }

    @Override
    public void onDismiss() {
        CommonUtils.setWindowAlpha(ChatFunctionFragment.getParentActivity(parent.fragment), 1.0F);
    }
}
