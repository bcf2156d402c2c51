/*
 * Updates the chat details screen after the server accepts a switch change. The activity records
 * which switch was clicked, and onHandleSuccess reads that id. It flips the matching widget,
 * copies the new state into the session and a ChatOptions event, posts the event on the default
 * EventBus, then clears the recorded id. It handles the no-disturb, chat-password and top-message
 * switches.
 */
package app.chat.listener;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;

import app.im.message.ChatOptions;
import app.network.ResponseObserver;
import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

public class ChatBasicSwitchHandler extends ResponseObserver {
    public final ChatDetailsActivity chatActivity;

    public ChatBasicSwitchHandler(ChatDetailsActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        Timber.d("修改成功");

        ChatOptions options = new ChatOptions(ChatDetailsActivity.getChatObject(chatActivity), ChatDetailsActivity.getChatNo(chatActivity),
                ChatDetailsActivity.class.getSimpleName());
        // An id that matches none of the cases, such as the 0 left by a previous success, changes
        // no widget. The options event is still posted, with only its constructor values set.
        switch (ChatDetailsActivity.getLastClickedId(chatActivity)) {
            case R.id.stv_no_disturb:
                // The widget is flipped before its state is read back, so the session and the
                // event both get the toggled value, not the old one.
                chatActivity.mStvNoDisturb.setSwitchIsChecked(!chatActivity.mStvNoDisturb.getSwitchIsChecked());

                ChatDetailsActivity.getSession(chatActivity).setMuteNotify(chatActivity.mStvNoDisturb.getSwitchIsChecked());
                options.setVisible(chatActivity.mStvNoDisturb.getSwitchIsChecked());
                break;
            case R.id.stv_talk_pwd:
                chatActivity.mStvTalkPwd.setSwitchIsChecked(!chatActivity.mStvTalkPwd.getSwitchIsChecked());

                ChatDetailsActivity.getSession(chatActivity).setChatPwdSwitch(chatActivity.mStvTalkPwd.getSwitchIsChecked());
                options.setPinned(chatActivity.mStvTalkPwd.getSwitchIsChecked());
                break;
            case R.id.stv_top_message:
                chatActivity.mStvTopMessage.setSwitchIsChecked(!chatActivity.mStvTopMessage.getSwitchIsChecked());

                ChatDetailsActivity.getSession(chatActivity).setTopChat(chatActivity.mStvTopMessage.getSwitchIsChecked());
                options.setEnabled(chatActivity.mStvTopMessage.getSwitchIsChecked());
                break;
        }
        EventBus.getDefault()
                .post(options);
        // The id is reset to 0 so that a repeated success without a new click falls through the
        // switch and toggles nothing.
        ChatDetailsActivity.setLastClickedId(chatActivity, 0);
    }
}
