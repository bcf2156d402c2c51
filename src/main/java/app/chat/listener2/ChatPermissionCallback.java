/*
 * Completes the photo entry of the chat function grid. Once the permission helper reports back, it
 * opens the image picker on the fragment, without inspecting the Permission result it receives.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.ChatFunctionFragment;

import app.util2.PermissionHelper;
import com.tbruyelle.rxpermissions2.Permission;

public class ChatPermissionCallback implements PermissionHelper.PermissionCallback {
    public final ChatFunctionItemClickListener parent;

    public ChatPermissionCallback(ChatFunctionItemClickListener chatFunctionItemClickListener) {
        parent = chatFunctionItemClickListener;
    }

    @Override
    public void onCallBack(Permission result) {
        ChatFunctionFragment.invokeOpenImagePicker(parent.fragment);
    }
}
