/*
 * Base for chat screens that connects a ChatSessionPresenter to a MessageAdapter on the subclass's
 * RecyclerView and then serves as that presenter's view. initData has to run first. It reads the
 * session from the subclass, marks that conversation as the one being read, creates the presenter
 * and the adapter, and attaches scroll, click, up-fetch and optional load-more listeners before it
 * starts the session. The ChatMessageView callbacks turn presenter requests into adapter changes,
 * scrolls and screen starts. The helper listener objects get this fragment so they can reach its
 * public fields. onDestroyView clears the read-session mark again.
 */
package app.chat.listener2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import byc.imagewatcher.ImageWatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.entity.TCSignEntity;
import com.solsanix.chat.mvp.ui.activity.chat.GroupInviteActivity;
import com.solsanix.chat.mvp.ui.activity.friend.ForwardUserActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;
import com.solsanix.im.R;

import app.base.BaseFragment;
import app.api.handler.ApiRequests;
import app.dialog.LoadingDialog;
import app.dialog.SmsCodeDialog;
import app.core.common.callback.LifeCycleListener;
import app.chat.session.ChatSessionPresenter;
import app.chat.input.EmojiInputHelper;
import app.util2.ToastUtils;
import i.o.a.b.live.EmotionDetector;
import i.o.a.b.live.ChatMessageView;
import chat.mention.MentionCallback;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import app.chat.main.util.view.MessageLoadMoreView;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import app.util2.ScreenUtils;

/**
 * Base for chat screens. It owns the session, the presenter and the message adapter, and answers
 * the ChatMessageView callbacks.
 */
public abstract class BaseChatFragment extends BaseFragment implements ChatMessageView, View.OnClickListener {

    public ArrayList<BaseFragment> fragments;
    public EmotionDetector mDetector;
    public MessageAdapter mMessageAdapter;
    public List<DownloadTask> mDownloadTasks;
    public SessionEntity mSessionEntity;
    public ChatSessionPresenter mMessageMainPresenter;
    public LoadingDialog mLoadingDialog;

    public abstract EditText getEditText();

    public abstract RecyclerView getRvContent();

    public abstract ImageWatcher getImageWatcher();

    /**
     * The listener fields are built during construction and each holds this fragment. Only the
     * item-child click and long-click listeners are attached to the adapter, in initData; the menu
     * listener is handed out through getOnMenuItemClickListener.
     */
    public BaseQuickAdapter.OnItemChildLongClickListener mOnItemChildLongClickListener = new MessageItemLongClickListener(this);

    public MentionCallback mOnAitListener = new GroupAitCallback(this);
    public BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = new MessageChildClickListener(this);
    public androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener mOnMenuItemClickListener = new MessageMenuItemClickListener(this);

    @Override
    public MessageAdapter getAdapter() {
        return mMessageAdapter;
    }

    public abstract SessionEntity getSessionEntity();

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void addLifecycleListener(LifeCycleListener lifecycleListener) {
        addLifeCycleListener(lifecycleListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the read-session number that initData set, then cancels all tasks in OkDownload's
        // dispatcher, not only the ones held in mDownloadTasks.
        CommonEntity.getInstance().setReadSessionNO(null);
        OkDownload.with().downloadDispatcher().cancelAll();
    }

    @Override
    @SuppressLint("CheckResult")
    public void initData(Bundle savedInstanceState) {
        // The order matters here: the session is needed for the read-session mark and the
        // presenter, and the presenter must exist before the adapter, which is built from the
        // presenter's message list and the current user number.
        mSessionEntity = getSessionEntity();
        CommonEntity.getInstance().setReadSessionNO(mSessionEntity.getSessionNo());
        mMessageMainPresenter = new ChatSessionPresenter(mContext, this, mSessionEntity);
        addLifeCycleListener(mMessageMainPresenter);
        mMessageAdapter = new MessageAdapter(mMessageMainPresenter.getMessages(), CommonEntity.getInstance().getUserNo(), mContext);
        getRvContent().setLayoutManager(new LinearLayoutManager(mContext));
        mMessageAdapter.bindToRecyclerView(getRvContent());
        getEmotionInputDetector();
        EmojiInputHelper.getInstance(mContext).setEditText(getEditText());
        mMessageAdapter.setUpFetchListener(new MessageUpFetchListener(this));
        // 从搜索结果进入时开启加载更多
        if (getSearchMessageBundle() != null) {
            // This listener asks the presenter for more history when the list is scrolled down. It
            // turns up-fetch off first, so older and newer messages are not loaded at the same
            // time.
            mMessageAdapter.setOnLoadMoreListener(() -> {
                Timber.d("消息列表 loadMore 触发");
                mMessageAdapter.setUpFetchEnable(false);
                mMessageMainPresenter.loadHistory();
            }, getRvContent());
            // Load-more fires when 10 items remain. It starts hidden and disabled here and is
            // switched on later through onSetEnableLoadMore and ended through onLoadMoreEnd.
            mMessageAdapter.setPreLoadNumber(10);
            mMessageAdapter.disableLoadMoreIfNotFullPage();
            mMessageAdapter.loadMoreEnd(true);
            mMessageAdapter.setLoadMoreView(new MessageLoadMoreView());
            mMessageAdapter.setEnableLoadMore(false);
        }
        getRvContent().addOnScrollListener(new MessageScrollListener(this));
        mMessageAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        mMessageAdapter.setOnItemChildLongClickListener(mOnItemChildLongClickListener);
        // Sets how near the top, in item positions, a bound row must be for the up-fetch listener
        // to load older messages.
        mMessageAdapter.setStartUpFetchPosition(10);

        initWatcherHelper();
        TCSignEntity tcSignEntity = CommonEntity.getInstance().getTCSignEntity();
        // 签名不存在或一分钟内过期时重新获取
        if (tcSignEntity == null || System.currentTimeMillis() - tcSignEntity.getStartTime() + 60 * 1000 > tcSignEntity.getExpireTime()) {
            ApiRequests.requestTcSign(this);
        }

        // Called last, so anything the presenter pushes back through the view callbacks finds the
        // adapter and its listeners already in place.
        mMessageMainPresenter.initSession();
    }

    /**
     * Configures the image viewer only when the subclass supplies one. A null ImageWatcher leaves
     * preview off, and onShowImageList then does nothing.
     */
    public void initWatcherHelper() {
        if (getImageWatcher() != null) {
            getImageWatcher().setLoader(new ImageWatcherLoader(this));
            getImageWatcher().setTranslucentStatus(ScreenUtils.getStatusBarHeight(mContext));
            getImageWatcher().setErrorImageRes(R.mipmap.error_picture);
            getImageWatcher().setOnPictureLongPressListener(new MessageImageWatcherListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 goes to the emotion view whatever the result. Code 11 refreshes multi-select
        // only on RESULT_OK. Any other case whose resultCode equals the sendCard ordinal is
        // treated as a picked contact card, regardless of requestCode.
        if (requestCode == 10) {
            if (mDetector.getEmotionView() != null) {
                mDetector.getEmotionView().onFriendPicked(requestCode, resultCode, data);
            }
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            refreshMoreSelect(false);
        } else if (resultCode == SelectUserActivity.SelectType.sendCard.ordinal()) {
            // The picked friend is offered in a forward dialog, and FriendCardSendCallback sends
            // the card once the user confirms.
            FriendEntity friend = data.getParcelableExtra("keyData");
            if (friend != null) {
                SmsCodeDialog.showForwardEditDialogOptional(mActivity,
                        friend.getHeadpicImg(),
                        friend.getNickName(),
                        getString(com.solsanix.chat.R.string.people_card_x, friend.getNickName()),
                        null,
                        new FriendCardSendCallback(this, friend), false);
            }
        }
    }

    public abstract void refreshMoreSelect(boolean isSelectAll);

    @Override
    public void onClick(View v) {
        // Keys in the selection array are adapter positions. With nothing selected, both buttons
        // only show a toast.
        @SuppressWarnings("unchecked") SparseBooleanArray array = mMessageAdapter.getSelectionState().getSelectedItems();
        if (array.size() <= 0) {
            ToastUtils.show(getString(com.solsanix.chat.R.string.please_select_one_or_more));
        } else {
            switch (v.getId()) {
                case com.solsanix.chat.R.id.iv_more_forward:
                    ArrayList<ContentMessage> messageEntities = new ArrayList<>();
                    // Only keys whose value is true are collected, and SparseBooleanArray keeps
                    // keys in ascending order, so the forwarded messages keep their list order.
                    for (int i = 0; i < array.size(); i++) {
                        int key = array.keyAt(i);
                        if (array.get(key, false)) {
                            messageEntities.add(mMessageAdapter.getData().get(key));
                        }
                    }
                    ForwardUserActivity.startForward(mActivity, messageEntities);
                    break;
                case com.solsanix.chat.R.id.iv_more_delete:
                    // Nothing is deleted here. DeleteSelectedMessagesCallback removes the messages
                    // after the user confirms, and it uses this same selection array.
                    SmsCodeDialog.showCancelConfirmDialog(mActivity,
                            null,
                            new DeleteSelectedMessagesCallback(this, array),
                            getString(com.solsanix.chat.R.string.ensure_delete_infos),
                            true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setInputText(String text) {
        getEditText().setText(text);
    }

    @Override
    public void onSetEnableLoadMore(boolean isEnabled) {
        mMessageAdapter.setEnableLoadMore(isEnabled);
    }

    @Override
    public void setUpFetching(boolean isUpFetching) {
        mMessageAdapter.setUpFetching(isUpFetching);
    }

    @Override
    public void onLoadMoreEnd(boolean isEnd) {
        if (isEnd) {
            mMessageAdapter.loadMoreEnd();
        } else {
            mMessageAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefreshNotifySeyChanged() {
        mMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddMessageItem(int startPosition, ContentMessage message) {
        // A negative position appends the message at the end, and 0 or more inserts it at that
        // index. onAddMessageItems follows the same rule for lists.
        if (startPosition >= 0) {
            mMessageAdapter.addData(startPosition, message);
        } else {
            mMessageAdapter.addData(message);
        }
    }

    @Override
    public void onCloseRVRefresh(Boolean close) {

    }

    @Override
    public void onAddMessageItems(int position, List<ContentMessage> contentMessages) {
        if (position >= 0) {
            mMessageAdapter.addData(position, contentMessages);
        } else {
            mMessageAdapter.addData(contentMessages);
        }
    }

    @Override
    public void onRefreshNotifyItemChanged(int position) {
        mMessageAdapter.refreshNotifyItemChanged(position);
    }

    @Override
    public void onRemoveMessageItem(int position) {
        mMessageAdapter.remove(position);
    }

    @Override
    public void onSetMuteALL(boolean isMuteALl) {
        // A mute-all hides the emotion input, and lifting it shows the input again.
        mDetector.setEmotionVisible(!isMuteALl);
    }

    @Override
    public boolean onCheckScrollVerticallyAble() {
        // Direction 1 means downward, so this returns true while there is more content below and
        // false once the list sits at its bottom.
        return getRvContent().canScrollVertically(1);
    }

    @Override
    public androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener getOnMenuItemClickListener() {
        return mOnMenuItemClickListener;
    }

    @Override
    public void onStartGroupInvite(String sessionNo) {
        Intent intent = new Intent(mContext, GroupInviteActivity.class);
        intent.putExtra("keydata", sessionNo);
        startActivityForResult(intent, 177);
    }

    @Override
    public void onShowImageList(List<Uri> uris, int position) {
        if (getImageWatcher() != null) {
            getImageWatcher().show(uris, position);
        }
    }

    @Override
    public void onStartForwardUser(int position) {
        // Forwards the single message at the given position. Unlike the multi-select forward in
        // onClick, which passes mActivity, this passes the fragment to startForward.
        ArrayList<ContentMessage> contentMessages = new ArrayList<>();
        contentMessages.add(mMessageAdapter.getData().get(position));
        ForwardUserActivity.startForward(this, contentMessages);
    }

    @Override
    public void onSetUpFetchEnable(boolean isEnable) {
        Timber.d("下拉加载开关%s", isEnable);
        mMessageAdapter.setUpFetchEnable(isEnable);
    }

    @Override
    public void onSetShowGroupNickName(boolean isShow) {
        // Changes the adapter's editable flag and redraws the whole list only when the value
        // actually changes, so repeated calls with the same value cost nothing.
        if (mMessageAdapter.getSelectionState().isEditable() != isShow) {
            mMessageAdapter.getSelectionState().setEditable(isShow);
            mMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScrollToPosition(int position) {
        getRvContent().scrollToPosition(position);
    }
}
