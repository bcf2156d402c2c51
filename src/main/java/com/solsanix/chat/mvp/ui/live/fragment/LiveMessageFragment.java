/*
 * Shows a chat session inside a live screen as a fragment. ButterKnife binds the toolbar, emotion
 * pager and input widgets, and overridden getters hand them to the inherited chat logic. A host
 * creates it with newInstance, which puts the session in the arguments, and attaches an
 * OnLiveMessageListener that handles back clicks and supplies the image viewer. Input handling is
 * built on the first getEmotionInputDetector call and kept in the inherited mDetector. Back
 * presses go to the image viewer first, then to message selection mode; several session-type hooks
 * are left empty.
 */
package com.solsanix.chat.mvp.ui.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;

import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.custom.NoScrollViewPager;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.SearchMessageBundle;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.fragment.ChatEmotionFragment;
import com.solsanix.chat.mvp.ui.fragment.ChatFunctionFragment;
import com.solsanix.chat.utils.view.MyInputView;
import com.solsanix.chat.utils.view.StateButton;
import com.solsanix.chat.utils.view.dialog.TextEditTextView;

import app.chat.listener2.BaseChatFragment;
import i.o.a.b.live.EmotionDetector;
import app.chat.input.DialogInputDetector;
import app.dialog.FragmentTabAdapter;
import app.util2.ToastUtils;

import java.util.ArrayList;

public class LiveMessageFragment extends BaseChatFragment {

    /**
     * Saves the session as a Serializable under the key that getSessionEntity reads back, so both
     * strings must stay identical.
     */
    public static LiveMessageFragment newInstance(SessionEntity sessionEntity) {
        LiveMessageFragment liveMessageFragment = new LiveMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("constant_key_data", sessionEntity);
        liveMessageFragment.setArguments(bundle);
        return liveMessageFragment;
    }

    @BindView(R.id.miv_my_input_view)
    public MyInputView mMivMyInputView;
    @BindView(R.id.titleView)
    public TextView mTitleView;
    @BindView(R.id.viewpager)
    public NoScrollViewPager mViewpager;
    @BindView(R.id.emotion_button)
    public ImageView mEmotionButton;
    @BindView(R.id.emotion_send)
    public StateButton mEmotionSend;
    @BindView(R.id.edit_text)
    public TextEditTextView mEditText;
    @BindView(R.id.emotion_layout)
    public RelativeLayout mEmotionLayout;
    @BindView(R.id.btn_back)
    public ImageView mBtnBack;
    @BindView(R.id.toolbar)
    public CustomToolBar mToolbar;
    /**
     * Assigned by the host through setOnLiveMessageListener and may stay null; then back clicks do
     * nothing and getImageWatcher returns null.
     */
    public OnLiveMessageListener mOnLiveMessageListener;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_input_content)
    public LinearLayout mLlInputContent;
    @BindView(R.id.tv_no_talk)
    public TextView mTvNoTalk;
    public ChatEmotionFragment mChatEmotionFragment;
    public ChatFunctionFragment mChatFunctionFragment;
    /**
     * Pager adapter over the inherited fragments list, created in initData with the emotion
     * fragment as its only page.
     */
    public FragmentTabAdapter mEmotionAdapter;

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public EmotionDetector getEmotionInputDetector() {
        // Built once and cached, then reused on later calls. It reads the ButterKnife-bound
        // fields, so it depends on the view having been bound first. The cast requires mContext to
        // be an Activity. The second argument to bindInputView is passed as null.
        if (mDetector == null) {
            mDetector = DialogInputDetector.create((Activity) mContext)
                    .bindEmotionLayout(mEmotionLayout)
                    .bindViewPager(this.mViewpager)
                    .bindPlaceholderView(mTvNoTalk)
                    .setMessageSendListener(mMessageMainPresenter.getInfoHandler())
                    .bindContentView(mRecyclerView)
                    .bindInputView(mEditText, null)
                    .bindEmotionToggle(mEmotionButton)
                    .bindSendButton(mEmotionSend)
                    .bindInterceptView(mMivMyInputView)
                    .setAdapter(mMessageAdapter)
                    .listenKeyboardChanges()
                    .resetSoftInputMode();
        }
        return mDetector;
    }

    @Override
    public ImageWatcher getImageWatcher() {
        // The image viewer belongs to the host, so this fragment only asks for it and returns null
        // when no listener is attached.
        return mOnLiveMessageListener != null ? mOnLiveMessageListener.getImageWatcher() : null;
    }

    public OnLiveMessageListener getOnLiveMessageListener() {
        return mOnLiveMessageListener;
    }

    @Override
    public RecyclerView getRvContent() {
        return this.mRecyclerView;
    }

    @Override
    public SearchMessageBundle getSearchMessageBundle() {
        return null;
    }

    @Override
    public SessionEntity getSessionEntity() {
        // Expects the arguments written by newInstance; a fragment built another way has no
        // arguments to read.
        return (SessionEntity) getArguments().getSerializable("constant_key_data");
    }

    @Override
    public void initData(Bundle bundle) {
        // The base class's setup runs before the toolbar and emotion pager are configured here.
        super.initData(bundle);
        this.mToolbar.getIvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's left icon only forwards the click, so a missing listener makes it
                // a no-op.
                if (LiveMessageFragment.this.mOnLiveMessageListener != null) {
                    LiveMessageFragment.this.mOnLiveMessageListener.onClickBack();
                }
            }
        });
        this.mToolbar.setCenterText(this.mSessionEntity.getSessionName());
        // A fresh list replaces the inherited fragments each time initData runs, so the pager
        // always holds exactly one page.
        this.fragments = new ArrayList<>();
        this.mChatEmotionFragment = new ChatEmotionFragment();
        this.fragments.add(this.mChatEmotionFragment);
        this.mEmotionAdapter = new FragmentTabAdapter(getChildFragmentManager(), this.fragments);
        this.mViewpager.setAdapter(this.mEmotionAdapter);
        // Page 0 is the ChatEmotionFragment added just above.
        this.mViewpager.setCurrentItem(0);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.view_chat_room_3, viewGroup, false);
    }

    @Override
    public boolean onBackPressed() {
        // The image viewer gets the first chance, so an open preview closes before selection mode
        // is touched.
        if (getImageWatcher() != null && getImageWatcher().handleBackPressed()) {
            return true;
        }
        // Returning false leaves the back press to the caller. For example, with no open preview
        // and selection mode off, this method consumes nothing.
        if (!this.mMessageAdapter.getSelectionState().isSelectMode()) {
            return false;
        }
        // In selection mode the event is consumed, and refreshMoreSelect(false) here shows the
        // same toast as any other call.
        refreshMoreSelect(false);
        return true;
    }

    @Override
    public void onSetMessageKickOut(boolean z) {
    }

    @Override
    public void onSetSessionName(String str) {
    }

    @Override
    public void onStartFriendHome(View view, String str) {
        Intent intent = new Intent(this.mContext, FriendDetailActivity.class);
        // The user string travels under the key "userNoaaaaa" and the activity is started with
        // request code 177.
        intent.putExtra("userNoaaaaa", str);
        startActivityForResult(intent, 177);
    }

    @Override
    public void onStartMineHome(View view) {
        startActivity(new Intent(this.mContext, UserDetailActivity.class));
    }

    @Override
    public void onSystemSessionUI() {
        // System sessions are muted entirely by passing true to the inherited mute handler.
        onSetMuteALL(true);
    }

    @Override
    public void onGroupSessionUI() {
    }

    @Override
    public void onSingleSessionUI() {
    }

    @Override
    public void onStrangerSessionUI() {
    }

    @Override
    public void refreshMoreSelect(boolean z) {
        // Ignores the flag and never enters selection mode; it only shows a toast saying this
        // window does not support multi-select.
        ToastUtils.show("当前窗口不支持多选");
    }

    public void setOnLiveMessageListener(OnLiveMessageListener onLiveMessageListener) {
        this.mOnLiveMessageListener = onLiveMessageListener;
    }

    /**
     * Implemented by the host screen, which handles leaving the chat and owns the ImageWatcher
     * used for image previews.
     */
    public interface OnLiveMessageListener {
        void onClickBack();

        ImageWatcher getImageWatcher();
    }
}
