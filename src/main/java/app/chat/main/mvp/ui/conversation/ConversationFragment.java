/*
 * newInstance puts a view holder type into the arguments, and initView reads it. That type decides
 * whether the list writes to the database, gets the chat list header and posts a badge change. On
 * every onResume, sessions are queried on a single background thread and the adapter's data is
 * replaced on the main thread. A tap goes to an installed chat action listener if there is one;
 * otherwise MessageActivity starts with the session.
 */
package app.chat.main.mvp.ui.conversation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.LanuchBadgeMessage;
import com.solsanix.chat.mvp.ui.activity.MessageActivity;
import com.solsanix.chat.mvp.ui.live.views.BaseChatListFragment;
import com.solsanix.chat.utils.view.ChatListHeaderView;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The Conversation tab: the user's sessions as stored in UserDatabase, pinned ones first, with
 * their unread counts, reloaded each time the tab is shown; a tap opens the chat. The main list's
 * header leads to the interaction inbox. The list then follows the IM messages (see
 * BaseChatListFragment). View holder type 0 is the main list, which stores what it receives.
 */
public class ConversationFragment extends BaseChatListFragment {
    public static final String KEY_VIEW_HOLDER_TYPE = "view_holder_type";

    /**
     * The type travels in the arguments bundle, so it survives when the system re-creates the
     * fragment.
     */
    public static ConversationFragment newInstance(int viewHolderType) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_VIEW_HOLDER_TYPE, viewHolderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conversation, container, false);
    }

    @Override
    public void initView() {
        // Missing arguments fall back to type 0, the main list.
        mViewHolderType = getArguments() == null ? 0 : getArguments().getInt(KEY_VIEW_HOLDER_TYPE);
        mChangeDB = mViewHolderType == 0;
        mRvContent = mView.findViewById(R.id.rv_content);
        // Child clicks in a row look up that row's SessionEntity in the adapter's data and open it
        // through openSession.
        mOnItemChildClickListener = (adapter, view, position) -> openSession((SessionEntity) adapter.getData().get(position));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (mViewHolderType == 0) {
            ChatListHeaderView header = new ChatListHeaderView(mActivity);
            header.setActivity((BaseActivity) mActivity);
            mChatListAdapter.addHeaderView(header);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up sessions that changed while another screen, such as an
        // open chat, was in front.
        loadSessions();
    }

    /** The stored sessions replace the list; the tab's badge takes the change in their unread total. */
    @SuppressLint("CheckResult")
    public void loadSessions() {
        // With no signed-in user there is no id to query, so the list keeps whatever it shows.
        if (CommonEntity.getInstance().getUser() == null) {
            return;
        }
        UserDatabase.getInstance().getConditionActionDao().loadSessions(CommonEntity.getInstance().getUser().getId())
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(sessions -> {
                    // The badge gets a change, not a total: the unread counts of the rows still
                    // shown are subtracted, then those of the loaded rows are added. For example,
                    // shown rows with 3 and 2 and loaded rows with 4 and 0 give -5 + 4 = -1, so
                    // the badge drops by one.
                    int unread = 0;
                    for (SessionEntity shown : mChatListAdapter.getData()) {
                        unread -= shown.getUnread();
                    }
                    for (SessionEntity session : sessions) {
                        unread += session.getUnread();
                        checkSessionEntity(session, true);
                    }
                    // The old data is replaced only after its unread counts were read above;
                    // reversing the order would subtract the new rows from themselves and post 0.
                    mChatListAdapter.setNewData(sessions);
                    // Only the main list posts the badge change, so other list types leave the tab
                    // badge alone.
                    if (mViewHolderType == 0) {
                        EventBus.getDefault().post(new LanuchBadgeMessage(2, unread));
                    }
                }, Throwable::printStackTrace);
    }

    public void openSession(SessionEntity session) {
        // If a host set mOnChatActionListener, it takes the tap and gets the session with its
        // index in the data list, or -1 if it is gone; no chat opens then.
        if (mOnChatActionListener != null) {
            mOnChatActionListener.onItemClick(session, mChatListAdapter.getData().indexOf(session));
            return;
        }
        Intent intent = new Intent(mContext, MessageActivity.class);
        // The session travels as an intent extra, so SessionEntity must be Parcelable or
        // Serializable.
        intent.putExtra(MessageActivity.CONSTANT_DATA, session);
        startActivity(intent);
    }
}
