/*
 * Chat conversation screen: it inflates the message layout, binds the input bar, emoji panel,
 * multi-select bar, toolbar and image viewer, and connects them to the presenter, adapter and
 * detector fields it inherits from BaseChatFragment. initData must run first, because the session
 * UI callbacks, onBackPressed and refreshMoreSelect use the views and the functionFragment it
 * creates. The input detector is built lazily once in getEmotionInputDetector and shared through
 * mDetector. Toolbar taps go to ChatHeaderClickListener and BackClickListener, which reach this
 * fragment's context through the static accessors at the end.
 */
package app.chat.listener2;

import android.app.Activity;
import android.content.Context;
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
import androidx.viewpager.widget.ViewPager;

import i.o.a.b.live.EmotionDetector;
import app.chat.input.EmotionDetectorBuilder;
import app.dialog.FragmentTabAdapter;

import androidx.core.app.ActivityOptionsCompat;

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
import com.solsanix.th_im_lib.bean.MessageType;

import java.util.ArrayList;

public class ChatMessageFragment extends BaseChatFragment{
    /**
     * The regular input bar; refreshMoreSelect swaps it with moreSelectLayout so only one of the
     * two is visible.
     */
    public LinearLayout inputContent;
    public EditText editText;
    public ImageView voiceButton;
    public TextView voiceText;
    public TextView noTalkText;
    public ImageView emotionButton;
    public ImageView addButton;
    public StateButton sendButton;
    public RecyclerView contentList;
    public RelativeLayout emotionLayout;
    public ViewPager viewPager;
    public MyInputView inputView;
    /**
     * Bar holding forwardButton and deleteButton, shown only while multi-select is on.
     */
    public LinearLayout moreSelectLayout;
    public ImageView forwardButton;
    public ImageView deleteButton;

    /**
     * Page 0 of viewPager, added first in initData.
     */
    public ChatEmotionFragment emotionFragment;
    /**
     * Page 1 of viewPager; every session UI callback resets its chat type.
     */
    public ChatFunctionFragment functionFragment;

    public FragmentTabAdapter pagerAdapter;

    /* toolBar */
    public CustomToolBar toolBar;
    /*多图查看*/
    public ImageWatcher imageWatcher;

    /**
     * A null bundle leaves the arguments unset, yet getSessionEntity and getSearchMessageBundle
     * read getArguments() directly, so a usable fragment needs a bundle, with the session under
     * constant_data.
     */
    public static ChatMessageFragment newInstance(Bundle bundle){
        ChatMessageFragment messageFragment = new ChatMessageFragment();
        if (bundle != null) {
            messageFragment.setArguments(bundle);
        }

        return messageFragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_message, container, false);
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public EmotionDetector getEmotionInputDetector() {
        // Built on the first call and cached in mDetector, so later calls share one detector. It
        // casts mContext to Activity and binds the views found in initData, so it must not run
        // before them; sending goes through the presenter's info handler, the same one
        // functionFragment uses.
        if (mDetector == null) {
            mDetector = EmotionDetectorBuilder.with((Activity) mContext)
                    .bindToEmotionLayout(emotionLayout).bindToViewPager(viewPager).bindToContent(contentList)
                    .bindToEditText(editText, mOnAitListener).bindToEmotionButton(emotionButton)
                    .setOnSendMessageListener(mMessageMainPresenter.getInfoHandler()).bindToAddButton((View) addButton).bindToSendButton(sendButton)
                    .bindToVoiceButton(voiceButton).bindToVoiceText(voiceText).bindToInputView(inputView).bindToNoTalkText(noTalkText)
                    .setMessageAdapter(mMessageAdapter).prepare().create();
        }
        return mDetector;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All views are looked up before anything else, because the listeners, the pager and the
        // detector below use them. The toolbar id comes from the com.solsanix.im R class.
        contentList = mView.findViewById(R.id.rv_content);
        inputView = mView.findViewById(R.id.miv_my_input_view);
        inputContent = mView.findViewById(R.id.ll_input_content);
        voiceButton = mView.findViewById(R.id.emotion_voice);
        editText = mView.findViewById(R.id.edit_text);
        voiceText = mView.findViewById(R.id.voice_text);
        noTalkText = mView.findViewById(R.id.tv_no_talk);
        emotionButton = mView.findViewById(R.id.emotion_button);
        addButton = mView.findViewById(R.id.emotion_add);
        sendButton = mView.findViewById(R.id.emotion_send);
        emotionLayout = mView.findViewById(R.id.emotion_layout);
        // The cast needs the view with the viewpager id to be a NoScrollViewPager in the layout.
        viewPager = (NoScrollViewPager) mView.findViewById(R.id.viewpager);
        moreSelectLayout = mView.findViewById(R.id.ll_more_select);
        forwardButton = mView.findViewById(R.id.iv_more_forward);
        deleteButton = mView.findViewById(R.id.iv_more_delete);
        toolBar = mView.findViewById(com.solsanix.im.R.id.toolbar);
        imageWatcher = mView.findViewById(R.id.v_image_watcher);

        // This fragment itself handles forward and delete taps, through the View.OnClickListener
        // its base class implements.
        forwardButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // Called after every view lookup and before the pager setup, which reads mSessionEntity
        // and mMessageMainPresenter.
        super.initData(savedInstanceState);
        // The order of adding sets the page indices: emoji panel at 0, function panel at 1.
        fragments = new ArrayList<>();
        emotionFragment = new ChatEmotionFragment();
        fragments.add(emotionFragment);
        // Created with the session's object type; the session UI callbacks later overwrite it
        // through setChatType.
        functionFragment = ChatFunctionFragment.newInstance(mSessionEntity.getObjectType());
        functionFragment.setOnSendMessageListener(mMessageMainPresenter.getInfoHandler());
        fragments.add(functionFragment);
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        // The right icon opens the stranger's profile or the chat details, unless the session is
        // kicked out.
        toolBar.setRightIcon(com.solsanix.im.R.drawable.nav_more, new ChatHeaderClickListener(this));

        /* 返回键重写 */
        toolBar.getIvLeft().setOnClickListener(new BackClickListener(this));
    }

    @Override
    public boolean onBackPressed() {
        // Back checks run in order. First, a true result from imageWatcher.handleBackPressed() consumes the press.
        // Next, an active multi-select is exited. Returning false leaves the press to the host.
        if (imageWatcher.handleBackPressed()){
            return true;
        }
        if (mMessageAdapter.getSelectionState().isSelectMode()) {
            refreshMoreSelect(false);
            return true;
        }
        return false;
    }

    /**
     * Group and single chats show the right icon; stranger and system chats hide it. Each of these
     * callbacks uses toolBar and functionFragment, so initData must have run.
     */
    @Override
    public void onGroupSessionUI() {
        toolBar.getIvRightIcon().setVisibility(View.VISIBLE);
        functionFragment.setChatType(MessageType.CMD_GROUP_CHAT_201.getObjectType());
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the toolbar layout.
     */
    @Override
    public void onSetMessageKickOut(boolean kickOut) {
        toolBar.getIvRightIcon().setVisibility(kickOut ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onSetSessionName(String name) {
        toolBar.setCenterText(name);
    }

    @Override
    public void onSingleSessionUI() {
        toolBar.getIvRightIcon().setVisibility(View.VISIBLE);
        functionFragment.setChatType(MessageType.CMD_SINGLE_CHAT_101.getObjectType());
    }

    /**
     * Opens a friend's profile with request code 177 and a shared-element transition from the
     * tapped view, passing sessionNo under the same userNoaaaaa key that ChatHeaderClickListener
     * uses.
     */
    @Override
    public void onStartFriendHome(View view, String sessionNo) {
        Intent intent2Detail = new Intent(mContext,FriendDetailActivity.class);
        intent2Detail.putExtra("userNoaaaaa",sessionNo);
        startActivityForResult(intent2Detail, 177,
                ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, view, mContext.getString(R.string.tn_user_img_icon)).toBundle());
    }

    @Override
    public void onStartMineHome(View avatar) {
        // A shared-element transition needs a source view, so a null avatar falls back to a plain
        // start.
        if (avatar != null) {
            Intent intent = new Intent(mContext, UserDetailActivity.class);
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, avatar, mContext.getString(R.string.tn_user_img_icon)).toBundle());
        }else{
            Intent intent = new Intent(mContext, UserDetailActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onStrangerSessionUI() {
        toolBar.getIvRightIcon().setVisibility(View.INVISIBLE);
        functionFragment.setChatType(MessageType.CMD_STRANGER_CHAT_401.getObjectType());
    }

    @Override
    public void onSystemSessionUI() {
        toolBar.getIvRightIcon().setVisibility(View.INVISIBLE);
        // System sessions additionally call onSetMuteALL(true), unlike the other three session
        // callbacks.
        onSetMuteALL(true);
        functionFragment.setChatType(MessageType.CMD_SYSTEM_INFORM_11.getObjectType());
    }

    @Override
    public void refreshMoreSelect(boolean isMoreSelect) {
        // The adapter's select mode is set first, and notifyDataSetChanged then redraws every row
        // in the new mode.
        mMessageAdapter.getSelectionState().setSelectMode(isMoreSelect);
        mMessageAdapter.notifyDataSetChanged();
        if (isMoreSelect) {
            inputContent.setVisibility(View.GONE);
            moreSelectLayout.setVisibility(View.VISIBLE);
            // Uses mDetector directly rather than getEmotionInputDetector, so the detector must
            // already be built before multi-select is entered.
            mDetector.resetEmotion();
        } else {
            // Visibility is only written when it differs, so leaving multi-select twice changes
            // nothing.
            if (inputContent.getVisibility() != View.VISIBLE){
                inputContent.setVisibility(View.VISIBLE);
            }
            if (moreSelectLayout.getVisibility() != View.GONE){
                moreSelectLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView getRvContent() {
        return contentList;
    }

    @Override
    public ImageWatcher getImageWatcher() {
        return imageWatcher;
    }

    @Override
    public SessionEntity getSessionEntity() {
        return (SessionEntity) getArguments().getSerializable("constant_data");
    }

    /**
     * Read from data_search; null when that key is absent.
     */
    @Override
    public SearchMessageBundle getSearchMessageBundle() {
        return getArguments().getParcelable("data_search");
    }

    /**
     * The four static accessors let this package's listeners reach mActivity and mContext; the two
     * Activity getters return the same field, as do the two Context getters.
     */
    public static Activity getOwnerActivity(ChatMessageFragment owner) {
        return owner.mActivity;
    }

    public static Activity getHostActivity(ChatMessageFragment owner) {
        return owner.mActivity;
    }

    public static Context getContext(ChatMessageFragment owner) {
        return owner.mContext;
    }

    public static Context getAppContext(ChatMessageFragment owner) {
        return owner.mContext;
    }
}
