/*
 * When the permission request returns, builds an empty message with the received-voice content
 * type and passes it to the fragment's send-message listener.
 */
package app.chat.listener2;

import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.bean.MessageInfo;
import com.solsanix.chat.mvp.ui.fragment.ChatFunctionFragment;

import com.tbruyelle.rxpermissions2.Permission;
import app.util2.PermissionHelper.PermissionCallback;

// 权限回调后发送语音类型消息
public class ChatFunctionCallback implements PermissionCallback {
    private final ChatFunctionClickListener listener;

    public ChatFunctionCallback(ChatFunctionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallBack(Permission permissionResult) {
        MessageInfo info = new MessageInfo();
        info.setContentType(MessageContentType.RCV_VOICE.getMsgContentType());
        // The listener is looked up twice. A null result skips the send without any notice, so
        // nothing is sent unless a listener is registered.
        if (ChatFunctionFragment.getSendMessageListener(listener.fragment) != null) {
            ChatFunctionFragment.getSendMessageListener(listener.fragment).onMessageReceived(info);
        }
    }
}
