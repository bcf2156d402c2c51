/*
 * Runs after the video button's permission request returns. It builds a bare MessageInfo tagged
 * with the received-video content type and passes it to the fragment's send-message listener.
 */
package app.chat.listener2;

import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.bean.MessageInfo;
import com.solsanix.chat.mvp.ui.fragment.ChatFunctionFragment;

import app.util2.PermissionHelper;
import com.tbruyelle.rxpermissions2.Permission;

public class ChatVideoSendCallback implements PermissionHelper.PermissionCallback {
    public final ChatFunctionClickListener parent;

    public ChatVideoSendCallback(ChatFunctionClickListener chatFunctionClickListener) {
        parent = chatFunctionClickListener;
    }

    @Override
    public void onCallBack(Permission result) {
        MessageInfo message = new MessageInfo();
        message.setContentType(MessageContentType.RCV_VIDEO.getMsgContentType());
        // The listener may be absent, and without this check the call would throw. A video tap
        // with no listener set therefore does nothing.
        if (ChatFunctionFragment.getSendMessageListener(parent.fragment) != null) {
            ChatFunctionFragment.getSendMessageListener(parent.fragment).onMessageReceived(message);
        }
    }
}
