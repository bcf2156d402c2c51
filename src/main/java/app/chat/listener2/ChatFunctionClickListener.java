/*
 * Handles taps on the video-chat popup's buttons. Video and voice each request camera, storage and
 * audio permissions and pass a follow-up callback, while any other id, such as cancel, does
 * nothing. Every click then dismisses the popup.
 */
package app.chat.listener2;

import android.view.View;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.fragment.ChatFunctionFragment;

import app.util2.PermissionHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ChatFunctionClickListener implements View.OnClickListener {
    public final ChatFunctionFragment fragment;

    public ChatFunctionClickListener(ChatFunctionFragment chatFunctionFragment) {
        fragment = chatFunctionFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_video:
                // RxPermissions is built from the fragment on each click. The true flag and the
                // callback go to the permission helper, and ChatVideoSendCallback later hands a
                // video message to the fragment's send listener.
                PermissionHelper.requestCameraStorageAudioPermissions(
                        new RxPermissions(fragment),
                        true,
                        new ChatVideoSendCallback(ChatFunctionClickListener.this));
                break;
            case R.id.tv_voice:
                PermissionHelper.requestCameraStorageAudioPermissions(new RxPermissions(fragment), true, new ChatFunctionCallback(ChatFunctionClickListener.this));
                break;
            default:
                break;
        }
        // This runs after the switch, so the popup closes for every button, cancel included.
        ChatFunctionFragment.getPresenter(fragment).dismiss();
    }
}
