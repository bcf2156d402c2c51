/*
 * Lets the user choose where to forward a list of chat messages passed under EXTRA_KEY_DATA.
 * initData loads the user's sessions from the local database on an io thread and hands them, on
 * the main thread, to ForwardUserSessionCallback. That callback and the others reach the adapter,
 * the session list, the header view and the private forwarding steps through the static
 * pass-throughs at the end. forwardToSession opens an edit dialog prefilled with a preview, and
 * sendForwardMessage builds and sends the relay message. The header opens friend and group
 * pickers, and any sub-screen that returns RESULT_OK finishes this screen with RESULT_OK.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.ForwardUserAdapter;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;

import app.chat.sync.ChatUtils;
import app.friend.listener.ForwardUserCallback;
import app.friend.listener.ForwardUserSessionCallback;
import app.im.client.MessageDispatcher;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.dialog.SmsCodeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ForwardUserActivity extends BaseActivity implements View.OnClickListener {


    public static final String EXTRA_REQUEST_RETURN = "requestReturn";

    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;

    public View headerView;
    public ForwardUserAdapter adapter;
    /**
     * Filled by the session callback through setSessions; forwardToSession indexes into it, so
     * adapter positions must match this list.
     */
    public List<SessionEntity> sessions;

    public static final String EXTRA_KEY_DATA = "keyData";
    public static final int MODE_DEFAULT = 1;
    /**
     * Read from the launching Intent and null if the extra is missing; forwardToSession and
     * sendForwardMessage both dereference it.
     */
    public ArrayList<ContentMessage> messages;

    /**
     * Both starters use request code 11, and the caller gets RESULT_OK only when a sub-screen
     * reported it.
     */
    public static void startForward(Fragment fragment, ArrayList<ContentMessage> data) {
        Intent intent = new Intent(fragment.getContext(), ForwardUserActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_KEY_DATA, data);
        fragment.startActivityForResult(intent, 11);
    }

    public static void startForward(Activity from, ArrayList<ContentMessage> data) {
        Intent intent = new Intent(from, ForwardUserActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_KEY_DATA, data);
        from.startActivityForResult(intent, 11);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ait_users;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        messages = getIntent().getParcelableArrayListExtra(EXTRA_KEY_DATA);
        // Starts empty, so callers see an empty list rather than null until the query delivers.
        sessions = new ArrayList<>();

        // The query runs on Schedulers.io and its result is delivered on the main thread, so the
        // callback can update views.
        UserDatabase.getInstance()
                .getConditionActionDao()
                .loadSessions(CommonEntity.getInstance().getUser().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForwardUserSessionCallback(this));

    }

    /**
     * Inflates with the RecyclerView's parent for layout params but does not attach, leaving that
     * to whoever takes the view. It stores the view in headerView, which getHeaderView relies on,
     * and both rows send their clicks to onClick.
     */
    private View createHeaderView() {
        ViewGroup parent = (ViewGroup) mRvContent.getParent();
        headerView = getLayoutInflater().inflate(R.layout.v_share_user_header, parent, false);
        headerView.findViewById(R.id.stv_user_friend).setOnClickListener(this);
        headerView.findViewById(R.id.stv_user_save_group).setOnClickListener(this);
        return headerView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code counts: a friend or group screen that returns RESULT_OK closes this
        // screen and passes RESULT_OK up.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.stv_user_friend) {
            //好友
            UserListActivity.start(mActivity, UserListActivity.UserListType.friend_forward, messages);
        } else if (v.getId() == R.id.stv_user_save_group) {
            //保存到群聊
            GroupSaveActivity.start(mActivity, 2, messages);
        }
    }

    /**
     * Shows the forward dialog for the session at a position in sessions; throws if the position
     * is out of range.
     */
    private void forwardToSession(int position) {
        SessionEntity item = sessions.get(position);
        String defaultMsg;
        // A single message is previewed by its own text. Two or more, and also an empty list, get
        // the generic more-messages string.
        if (messages.size() == 1) {
            defaultMsg = ChatUtils.getMessagePreview(messages.get(0));
            CommonUtils.identityText(defaultMsg);
        } else {
            defaultMsg = getString(R.string.more_message_forward);
        }
        // The dialog shows the session's image and name, and ForwardUserCallback receives the
        // chosen session.
        SmsCodeDialog.showForwardEditDialog(mActivity, item.getSessionImg(), item.getSessionName(), defaultMsg, null, new ForwardUserCallback(this, item));
    }


    /**
     * Builds one relay message that refers to every selected message and hands it to
     * MessageDispatcher.
     */
    private void sendForwardMessage(String recipient, int targetType, String forwardMsg) {
        AppMessage baseMessage = new AppMessage();
        // Each send gets a new random seq.
        baseMessage.setSeq(CommonUtils.randomUuid());
        // The command follows the target type: single chat uses the single relay command, group
        // chat the group relay command, stranger chat the stranger error command, and any other
        // type leaves the command unset.
        if (targetType == MessageType.CMD_SINGLE_CHAT_101.getObjectType()) {
            baseMessage.setCmd(MessageType.CMD_SINGLE_RELAY_MESSAGE_106.getType());
        } else if (targetType == MessageType.CMD_GROUP_CHAT_201.getObjectType()) {
            baseMessage.setCmd(MessageType.GROUP_RELAY_MESSAGE_209.getType());
        } else if (targetType == MessageType.CMD_STRANGER_CHAT_401.getObjectType()) {
            // TODO 无法转发
            baseMessage.setCmd(MessageType.CMD_STRANGER_ASYNC_ERROR_404.getType());
        }
        List<AppMessage> message = new ArrayList<>();
        // Each entry copies only the message id and a self-sent flag, which is true when the
        // message's sender number equals the current user's.
        for (ContentMessage data : messages) {
            AppMessage msg = new AppMessage();
            msg.setMsgId(data.getMsgId());
            msg.setSelfSend(StringUtils.isEqual(data.getFromNo(), CommonEntity.getInstance().getUserNo()));
            message.add(msg);
        }
        baseMessage.setMsgList(message);
        baseMessage.setSendDate(System.currentTimeMillis());
        // forwardMsg is sent as the accompanying text, next to the relayed ids.
        baseMessage.setContent(forwardMsg);
        baseMessage.setUserNo(CommonEntity.getInstance().getUserNo());
        baseMessage.setObjectNo(recipient);
        baseMessage.setObjectType(targetType);
        MessageDispatcher.getInstance().sendMsg(baseMessage);
    }

    /**
     * Static pass-throughs for this activity's listeners and callbacks. getHeaderView builds the
     * header on first use.
     */
    public static ForwardUserAdapter getAdapter(ForwardUserActivity activity) {
        return activity.adapter;
    }

    public static void setAdapter(ForwardUserActivity activity, ForwardUserAdapter adapter) {
        activity.adapter = adapter;
    }

    public static List<SessionEntity> getSessions(ForwardUserActivity activity) {
        return activity.sessions;
    }

    public static void setSessions(ForwardUserActivity activity, List<SessionEntity> sessions) {
        activity.sessions = sessions;
    }

    public static View getHeaderView(ForwardUserActivity activity) {
        // Later calls return the same view, so its click listeners are set only once.
        return activity.headerView == null ? activity.createHeaderView() : activity.headerView;
    }

    public static Activity getHostContext(ForwardUserActivity activity) {
        return activity.mActivity;
    }

    public static void forwardSessionAt(ForwardUserActivity activity, int position) {
        activity.forwardToSession(position);
    }

    public static void sendMessageVia(ForwardUserActivity activity, String recipient, int targetType, String forwardMsg) {
        activity.sendForwardMessage(recipient, targetType, forwardMsg);
    }
}
