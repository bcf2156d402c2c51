/*
 * Bottom-sheet dialog that hosts the live room's chat session list as a child fragment.
 * onViewCreated reads the live room bean from the arguments and checks whether the viewer is the
 * anchor. If the viewer is not the anchor, it first loads the anchor's chat session asynchronously
 * and only then builds the child list through createViewHolder. The child pulls that session on
 * demand through the listener's onCreateAnchorSession. onDestroyView disposes the pending load.
 */
package com.solsanix.chat.mvp.ui.live.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.activity.LiveActivity;
import com.solsanix.chat.mvp.ui.live.bean.LiveBean;
import com.solsanix.chat.mvp.ui.live.dialog.AbsDialogFragment;
import com.solsanix.chat.mvp.ui.live.views.BaseChatListFragment;
import com.solsanix.chat.mvp.ui.live.views.LiveChatListFragment;

import app.util2.StringUtils;
import app.util2.CommonUtils;
import app.chat.sync.ChatUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LiveChatListDialogFragment extends AbsDialogFragment {


    public LiveBean mLiveBean;
    public int mRelation = 0;// 是否互相关注

    /**
     * Set to 0 when the anchor's user number equals the logged-in user's, otherwise 1; it is
     * passed to the child list fragment as its third argument.
     */
    public int mUserRelation = 0;// 主播是否自己关系?
    /**
     * Anchor session from the async load; it stays null when the viewer is the anchor or the load
     * fails, and the child receives it through onCreateAnchorSession.
     */
    public SessionEntity mAnchorSession;
    private Disposable mSessionDisposable;

    public static LiveChatListDialogFragment newInstance(LiveBean data) {
        Bundle bundle = new Bundle();
        if (data != null) {
            bundle.putParcelable("constant_key_data", data);
        }
        LiveChatListDialogFragment listDialogFragment = new LiveChatListDialogFragment();
        listDialogFragment.setArguments(bundle);
        return listDialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_empty;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLiveBean = getArguments().getParcelable("constant_key_data");
        // Example: if the anchor's user number equals the current user's, this gives 0, so the
        // list is built at once without loading a session.
        mUserRelation = StringUtils.isEqual(mLiveBean.getUserNo(), CommonEntity.getInstance().getUserNo()) ? 0 : 1;
        if (mRelation == 0) {// 非互相关注聊天室入口
            if (mUserRelation == 0) {//自己给自己发消息
                createViewHolder();
            } else {
                // The success and error consumers both call createViewHolder, so the list appears
                // even when the session cannot be loaded; only the success path sets
                // mAnchorSession.
                mSessionDisposable = ChatUtils.loadSessionAsync(mLiveBean.getUserNo(),mLiveBean.getAvatarThumb(),mLiveBean.getUserNiceName()).subscribe(new Consumer<SessionEntity>() {
                    @Override
                    public void accept(SessionEntity sessionEntity) throws Exception {
                        mAnchorSession=sessionEntity;
                        createViewHolder();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        createViewHolder();
                    }
                });
            }
        }
    }

    private void createViewHolder() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Arguments 1, the anchor's user number and mUserRelation configure the child list; the
        // listener below routes its back, item and anchor-session callbacks to this dialog.
        BaseChatListFragment fragment=LiveChatListFragment.newInstance(1,mLiveBean.getUserNo(),mUserRelation);
        fragment.setOnChatActionListener(new BaseChatListFragment.OnChatActionListener() {
            @Override
            public void onBack() {
                dismiss();
            }

            // Opening a chat window casts mContext to LiveActivity, so this dialog relies on being
            // shown from that activity.
            @Override
            public void onItemClick(SessionEntity sessionEntity, int position) {
                ((LiveActivity)mContext).openChatRoomWindow(sessionEntity,false);
            }

            @Override
            public SessionEntity onCreateAnchorSession() {
                return mAnchorSession;
            }
        });
        // replace keeps at most one list in the container, tagged with the child class's simple
        // name.
        transaction.replace(R.id.fl_live_chat_content, fragment, LiveChatListFragment.class.getSimpleName());
        transaction.commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Disposing stops a late session result from calling createViewHolder after the view is
        // gone.
        if (mSessionDisposable != null) {
            mSessionDisposable.dispose();
            mSessionDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean canCancel() {
        return true;
    }

    @Override
    public int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    public void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, a fixed 300 dp height, anchored to the bottom, with a bottom-to-top window
        // animation.
        params.height = (int) (CommonUtils.dpToPx(mContext, 300.0F));
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
