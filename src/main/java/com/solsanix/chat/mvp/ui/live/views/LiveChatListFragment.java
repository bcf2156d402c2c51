/*
 * Shows the current user's stored sessions, read from the user database off the main thread, in
 * the chat list adapter inherited from ConversationFragment. newInstance packs the view-holder
 * type, anchor number and relation into the arguments, and initView reads them back into fields.
 * loadSessions then uses mUserRelation to decide whether to ask mOnChatActionListener for an
 * anchor session to put first. The back button and the anchor session both go through that
 * listener, and nothing happens when it is null.
 */
package com.solsanix.chat.mvp.ui.live.views;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;

import app.chat.main.mvp.ui.conversation.ConversationFragment;
import app.util2.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The chat list inside a live room: the user's stored sessions; for a viewer (relation 1) the
 * anchor's session comes first, so the anchor can be written to at once. A tap hands the session
 * to the room, which opens it as a chat window.
 */
public class LiveChatListFragment extends ConversationFragment {
    public static final String KEY_ANCHOR = "anchor_user_no";
    public static final String KEY_RELATION = "user_relation";
    public String mAnchorUserNo;

    /**
     * Example: newInstance(t, "a1", 1) yields the arguments {view-holder type t, anchor_user_no
     * "a1", user_relation 1}; initView needs these arguments to be present.
     */
    public static LiveChatListFragment newInstance(int viewHolderType, String anchorUserNo, int userRelation) {
        LiveChatListFragment fragment = new LiveChatListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_VIEW_HOLDER_TYPE, viewHolderType);
        bundle.putString(KEY_ANCHOR, anchorUserNo);
        bundle.putInt(KEY_RELATION, userRelation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_live_chat_list, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        mAnchorUserNo = getArguments().getString(KEY_ANCHOR);
        mUserRelation = getArguments().getInt(KEY_RELATION);
        mView.findViewById(R.id.btn_back).setOnClickListener(v -> {
            if (mOnChatActionListener != null) {
                mOnChatActionListener.onBack();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadSessions() {
        // Errors are only printed, so the list keeps whatever it showed before.
        UserDatabase.getInstance().getConditionActionDao().loadSessions(CommonEntity.getInstance().getUser().getId())
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(sessions -> {
                    SessionEntity anchor = mUserRelation == 1 && mOnChatActionListener != null ? mOnChatActionListener.onCreateAnchorSession() : null;
                    if (anchor != null) {
                        // Any stored copy of the anchor's session is dropped before the session is
                        // put at index 0, so it appears once: stored [A, X, B] with X the anchor's
                        // session number gives [X, A, B].
                        removeSession(sessions, anchor.getSessionNo());
                        sessions.add(0, anchor);
                    }
                    mChatListAdapter.setNewData(sessions);
                }, Throwable::printStackTrace);
    }

    public static void removeSession(List<SessionEntity> sessions, String sessionNo) {
        // Walks backwards so a removal does not shift the next element to check; every match goes,
        // so two entries with the same number are both removed.
        for (int i = sessions.size() - 1; i >= 0; i--) {
            if (StringUtils.isEqual(sessions.get(i).getSessionNo(), sessionNo)) {
                sessions.remove(i);
            }
        }
    }
}
