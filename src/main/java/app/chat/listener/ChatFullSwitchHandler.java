/*
 * Updates the chat details screen after the server accepts a switch change, for the full set of
 * switches. The activity records which switch was clicked. onHandleSuccess flips the matching
 * widget and copies its new state into the session and a ChatOptions event. It then posts the
 * event on the default EventBus and clears the recorded id. Covered switches are no-disturb,
 * stv_save_book, nickname display, chat password and top message.
 */
package app.chat.listener;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;

import app.im.message.ChatOptions;
import app.network.ResponseObserver;
import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

public class ChatFullSwitchHandler extends ResponseObserver {
    public final ChatDetailsActivity chatActivity;

    public ChatFullSwitchHandler(ChatDetailsActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        Timber.d("修改成功");

        ChatOptions options = new ChatOptions(ChatDetailsActivity.getChatObject(chatActivity), ChatDetailsActivity.getChatNo(chatActivity),
                ChatDetailsActivity.class.getSimpleName());
        // Each case flips its widget first and then reads the state back. An unmatched id,
        // including the 0 left by the previous success, changes nothing but still posts the
        // options with only their constructor values.
        switch (ChatDetailsActivity.getLastClickedId(chatActivity)) {
            case R.id.stv_no_disturb:
                chatActivity.mStvNoDisturb.setSwitchIsChecked(!chatActivity.mStvNoDisturb.getSwitchIsChecked());

                ChatDetailsActivity.getSession(chatActivity).setMuteNotify(chatActivity.mStvNoDisturb.getSwitchIsChecked());
                options.setVisible(chatActivity.mStvNoDisturb.getSwitchIsChecked());
                break;
            // This is the only case that writes nothing to the session; the new state goes only
            // into the options' muted flag.
            case R.id.stv_save_book:
                chatActivity.mStvSaveBook.setSwitchIsChecked(!chatActivity.mStvSaveBook.getSwitchIsChecked());

                options.setMuted(chatActivity.mStvSaveBook.getSwitchIsChecked());
                break;
            // The nickname-display state goes to the session's showAlias and to the options'
            // locked flag.
            case R.id.stv_show_people_nick_name:
                chatActivity.mStvShowPeopleNickName.setSwitchIsChecked(!chatActivity.mStvShowPeopleNickName.getSwitchIsChecked());

                ChatDetailsActivity.getSession(chatActivity).setShowAlias(chatActivity.mStvShowPeopleNickName.getSwitchIsChecked());
                options.setLocked(chatActivity.mStvShowPeopleNickName.getSwitchIsChecked());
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
        // The recorded id is reset to 0, so a later success with no new click matches no case and
        // toggles no widget.
        ChatDetailsActivity.setLastClickedId(chatActivity, 0);
    }
}
