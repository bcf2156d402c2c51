/*
 * Chat screen for a session with a stranger, built on BaseChatFragment, which calls back into it
 * for its views, its session and its input handling. newInstance stores the SessionEntity in the
 * arguments, and getSessionEntity reads it back from there. initData fills the header with the
 * other user's avatar, age and name and sets up a one-page emotion pager. getEmotionInputDetector
 * lazily wires that pager, the input views, the send button and the message adapter into one
 * detector. Most session-type callbacks do nothing here; a system session calls
 * onSetMuteALL(true), and multi-select is refused with a toast.
 */
package com.solsanix.chat.mvp.ui.fragment;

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

import com.nordelor.common.custom.NoScrollViewPager;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.SearchMessageBundle;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.utils.view.MyInputView;
import com.solsanix.chat.utils.view.StateButton;
import com.solsanix.chat.utils.view.dialog.TextEditTextView;

import i.o.a.b.live.EmotionDetector;
import app.chat.input.ChatInputView;
import app.chat.listener2.BaseChatFragment;
import app.dialog.FragmentTabAdapter;
import app.image.ImageLoader;
import app.util2.CommonUtils;
import app.util2.ToastUtils;

import java.util.ArrayList;

/**
 * Describe：陌生人聊天界面
 */

public class StrangerMessageFragment extends BaseChatFragment {

    @BindView(R.id.v_stranger_user_icon)
    ImageView mVStrangerUserIcon;
    @BindView(R.id.tv_stranger_user_age)
    TextView mTvStrangerUserAge;
    @BindView(R.id.tv_stranger_user_name)
    TextView mTvStrangerUserName;
    @BindView(R.id.rv_stranger_message_content)
    RecyclerView mRvStrangerMessageContent;
    @BindView(R.id.edit_text)
    TextEditTextView mEditText;
    @BindView(R.id.tv_no_talk)
    TextView mTvNoTalk;
    @BindView(R.id.emotion_button)
    ImageView mEmotionButton;
    @BindView(R.id.emotion_send)
    StateButton mEmotionSend;

    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.emotion_layout)
    RelativeLayout mEmotionLayout;

    @BindView(R.id.ll_input_content)
    LinearLayout mLlInputContent;
    @BindView(R.id.miv_my_input_view)
    MyInputView mMivMyInputView;
    @BindView(R.id.ll_dialog_stanger_chat)
    LinearLayout mLlDialogStangerChat;

    @Override
    public void onSetMessageKickOut(boolean isDelete) {
        //不需要
    }

    @BindView(R.id.v_image_watcher)
    ImageWatcher mImageWatcher;


    public static StrangerMessageFragment newInstance(SessionEntity sessionEntity) {
        StrangerMessageFragment messageFragment = new StrangerMessageFragment();
        Bundle bundle = new Bundle();
        // getSessionEntity reads this same key, so the two must stay in step. No "data_search"
        // entry is stored, so getSearchMessageBundle returns null for fragments made here.
        bundle.putSerializable("constant_key_data", sessionEntity);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }


    private FragmentTabAdapter pagerAdapter;
    //实际上的表情和功能界面
    private ChatEmotionFragment emotionFragment;
    private ChatFunctionFragment functionFragment;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.v_dialog_stanger_chat, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs the base class's setup before this fragment adds its pager and header.
        super.initData(savedInstanceState);
        // Only the emotion page is added, so the pager has one page and setCurrentItem(0) selects
        // it.
        fragments = new ArrayList<>();
        emotionFragment = new ChatEmotionFragment();
        fragments.add(emotionFragment);
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setCurrentItem(0);
        ImageLoader.loadAvatar(mContext, mSessionEntity.getSessionImg(), mVStrangerUserIcon);
        // The age is formatted by CommonUtils.padNumber. The badge background depends on sex: 0
        // picks person_info_age_femail and any other value picks person_info_age_mail, so sex 1
        // gets the latter.
        mTvStrangerUserAge.setText(CommonUtils.padNumber(mSessionEntity.getAge()));
        mTvStrangerUserAge.setBackground(getResources().getDrawable(mSessionEntity.getSex() == 0 ? R.drawable.person_info_age_femail : R.drawable.person_info_age_mail));
        mTvStrangerUserName.setText(mSessionEntity.getSessionNickName());

    }

    @Override
    public ImageWatcher getImageWatcher() {
        return mImageWatcher;
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvStrangerMessageContent;
    }


    @Override
    public EmotionDetector getEmotionInputDetector() {
        // Built once and cached in mDetector, so later calls return the same detector. The first
        // call needs the views bound and mMessageMainPresenter and mMessageAdapter set, because it
        // reads them at that moment.
        if (mDetector == null) {
            mDetector = ChatInputView.with(getActivity())
                    .setEmotionLayout(mEmotionLayout)
                    .setViewPager(mViewpager)
                    .setMessageSource(mMessageMainPresenter.getInfoHandler())
                    .setRecyclerView(mRvStrangerMessageContent)
                    .setEditText(mEditText, null)
                    .setEmotionButton(mEmotionButton)
                    .setSendButton(mEmotionSend)
                    .setInputView(mMivMyInputView)
                    .setNoTalkView(mTvNoTalk)
                    .setAdapter(mMessageAdapter)
                    .bindEmotion()
                    .create();
        }
        return mDetector;
    }

    @Override
    public void onSetSessionName(String names) {

    }

    @Override
    public void onSingleSessionUI() {

    }


    @Override
    public SessionEntity getSessionEntity() {
        // Casts the Serializable that newInstance stored under this key; getArguments must be
        // non-null here.
        return (SessionEntity) getArguments().getSerializable("constant_key_data");
    }

    @Override
    public SearchMessageBundle getSearchMessageBundle() {
        return getArguments().getParcelable("data_search");
    }

    @Override
    public void onGroupSessionUI() {

    }

    @Override
    public void onStrangerSessionUI() {

    }

    @Override
    public void onSystemSessionUI() {
        // The only session-type callback here that has an effect.
        onSetMuteALL(true);
    }

    @Override
    public void onStartFriendHome(View view, String userNo) {
        Intent intent = new Intent(mContext, FriendDetailActivity.class);
        // The extra key "userNoaaaaa" must match the one FriendDetailActivity reads; request code
        // 177 identifies the result when it comes back.
        intent.putExtra("userNoaaaaa", userNo);
        startActivityForResult(intent, 177);
    }

    @Override
    public void onStartMineHome(View view) {
        startActivity(new Intent(mContext, UserDetailActivity.class));
    }

    @Override
    public void refreshMoreSelect(boolean isShow) {
        // Ignores isShow and always shows the toast, whether it is called to enter or to leave
        // selection mode.
        ToastUtils.show("当前窗口不支持多选");
    }

    @Override
    public boolean onBackPressed() {
        // The image viewer gets the back press first; if it handles the press, neither the
        // selection check nor the host sees it.
        if (mImageWatcher.handleBackPressed()) {
            return true;
        }
        if (mMessageAdapter.getSelectionState().isSelectMode()) {
            //退回到 正常模式
            refreshMoreSelect(false);
            return true;
        }
        // Returning false lets the host process the back press.
        return false;
    }


}
