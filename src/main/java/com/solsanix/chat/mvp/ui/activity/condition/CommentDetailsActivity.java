/*
 * Shows one comment with its replies in a paged list, and lets the user post replies with emoji
 * and @-mention input from a bar below the list. initData reads the comment from the launching
 * Intent, wires up the adapter and the emotion input, then fetches the first page; further pages
 * come from the load-more listener through callLoadComments. Replies, deletions and like requests
 * go to ApiClient with the user's token, and separate callback classes handle the results. Those
 * classes share the activity's state (the comment list, the lastInnercommentNo cursor, page, total
 * and replyPosition) through the static accessors at the bottom.
 */
package com.solsanix.chat.mvp.ui.activity.condition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.NoScrollViewPager;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.entity.VideoContentItem;
import com.solsanix.chat.mvp.ui.adapter.CommentDetailsAdapter;
import com.solsanix.chat.mvp.ui.fragment.ChatEmotionFragment;
import com.solsanix.chat.utils.view.MyInputView;
import com.solsanix.chat.utils.view.StateButton;
import com.solsanix.chat.utils.view.dialog.TextEditTextView;

import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.view.LoadingView;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.chat.condition.callback.AddInnerCommentCallback;
import app.chat.condition.callback.CommentItemChildClickListener;
import app.chat.condition.callback.CommentItemLongClickListener;
import app.chat.condition.callback.CommentLikeHandler;
import app.chat.condition.callback.CommentLoadMoreListener;
import app.chat.condition.callback.CommentLoadSuccessCallback;
import app.chat.condition.callback.CommentFriendAitListener;
import app.chat.condition.callback.DeleteInnerCommentCallback;
import app.chat.input.EmotionInputDetector;
import app.chat.input.EmojiInputHelper;
import chat.mention.MentionCallback;
import chat.mention.MentionRecord;
import i.o.a.b.live.MessageListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentDetailsActivity extends BaseActivity implements LoadingView {

    /**
     * Created in initData and passed to the adapter's constructor; setComments only reassigns this
     * field.
     */
    public List<CommentEntity> comments;
    public CommentDetailsAdapter adapter;
    public FragmentTabAdapter pagerAdapter;
    public static String keyData = "key_data";
    public static String keyComment = "key_comment";
    /** The extra the caller puts the comment under; initData reads it as keyData. */
    public static final String KEY_COMMENT = "key_data";
    public CommentEntity comment;
    public LoadingDialog mLoadingDialog;
    /**
     * Read only by closeLoad; its value comes from setPage.
     */
    public int page;
    /**
     * Paging cursor sent as lastInnercommentNo on the next load; null or empty means the load
     * starts from the beginning.
     */
    public String lastInnercommentNo;
    /**
     * Sent as the request's size parameter, so each load asks with size=10.
     */
    public int pageSize = 10;
    public int total;
    public EmotionInputDetector emotionKeyboard;
    /**
     * Adapter position of the reply being answered; null means the reply goes to the top comment
     * itself.
     */
    public Integer replyPosition;
    public List<BaseFragment> fragments = new ArrayList<>();
    public ChatEmotionFragment emotionFragment;

    @BindView(R.id.emotion_button)
    public ImageView mEmotionButton;

    @BindView(R.id.edit_text)
    public TextEditTextView mEditText;

    @BindView(R.id.emotion_send)
    public StateButton mEmotionSend;

    @BindView(R.id.viewpager)
    public NoScrollViewPager mViewpager;

    @BindView(R.id.emotion_layout)
    public RelativeLayout mEmotionLayout;

    @BindView(R.id.ll_input_content)
    public LinearLayout mLlInputContent;

    @BindView(R.id.miv_my_input_view)
    public MyInputView mMivMyInputView;

    @BindView(R.id.rv_comment_details)
    public RecyclerView mRvCommentDeatils;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        comments = new ArrayList<>();
        mLoadingDialog = new LoadingDialog(this);
        // Must be non-null, because loadComments below and every send dereference it without a
        // check.
        comment = getIntent().getParcelableExtra(keyData);
        adapter = new CommentDetailsAdapter(comments);
        mRvCommentDeatils.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(mRvCommentDeatils);
        adapter.setOnLoadMoreListener(new CommentLoadMoreListener(this), mRvCommentDeatils);
        // Stops load-more from firing when the first page does not fill the list.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemChildClickListener(itemChildClickListener);
        adapter.setOnItemLongClickListener(itemLongClickListener);
        // The pager holds a single page, the emoji panel, so it stays on item 0.
        emotionFragment = new ChatEmotionFragment();
        fragments.add(emotionFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setCurrentItem(0);

        // Ties together the edit text, emoji button and panel, send button and input view. Typed
        // mentions go to editTextListener, and the send button goes to sendCommentListener.
        emotionKeyboard = EmotionInputDetector.create(this)
                .setEmotionLayout(mEmotionLayout)
                .setEmotionPager(mViewpager)
                .setContentView(mRvCommentDeatils)
                .bindInputEditText(mEditText, editTextListener)
                .setEmotionButton(mEmotionButton)
                .setSendButton(mEmotionSend)
                .setInputView(mMivMyInputView)
                .bindKeyboardListener()
                .setMessageSender(sendCommentListener)
                .setAdjustResizeMode();
        EmojiInputHelper.getInstance(this).setEditText(mEditText);

        // First page: lastInnercommentNo is still null here, so no cursor is sent.
        loadComments();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is forwarded, to the text watcher that records a picked friend as a
        // mention.
        if (requestCode == 10) {
            emotionKeyboard.getTextWatcher().onFriendPicked(requestCode, resultCode, data);
        }
    }

    /**
     * Field initializers like this one run during construction, before initData, so the listener
     * is built before any view is bound.
     */
    public MentionCallback editTextListener = new CommentFriendAitListener(this);

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        // A page value of 1 ends load-more for good; any other value only finishes the current
        // load, so another page can be requested. For example, after setPage(activity, 0) the next
        // scroll to the end loads again.
        if (page == 1) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void loadComments() {
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        param.put("commentNo", comment.getCommentNo());
        // The cursor is added only when it is non-empty, so an empty string behaves like the first
        // load.
        if (StringUtils.isNotEmpty((Object) lastInnercommentNo)) {
            param.put("lastInnercommentNo", lastInnercommentNo);
        }
        // Location comes from the shared CommonEntity, which must already hold a location entity
        // or this line throws.
        param.put("lon", CommonEntity.getInstance().getLocationEntity().getLng());
        param.put("lat", CommonEntity.getInstance().getLocationEntity().getLat());
        param.put("size", pageSize);
        // CommentLoadSuccessCallback receives the results as CommentEntity items and works on this
        // activity's state. bindToLifecycle ties the subscription to the activity's lifecycle.
        ApiClient.getInstance().request(param, "010408", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new CommentLoadSuccessCallback(this).setContext(mActivity).setClass(CommentEntity.class, false));
    }

    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new CommentItemChildClickListener(this);

    public BaseQuickAdapter.OnItemLongClickListener itemLongClickListener = new CommentItemLongClickListener(this);

    /**
     * Builds the request for a new reply from the typed message, its target and any mentions, then
     * posts it with the loading dialog as the load view.
     */
    public MessageListener sendCommentListener = messageInfo -> {
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        String content_ = messageInfo.getContent();
        CommonUtils.identityString(content_);
        messageInfo.setContent(content_);
        param.put("content", messageInfo.getContent());
        param.put("momentNo", comment.getMomentNo());
        param.put("commentNo", comment.getCommentNo());
        // With a tapped row, the reply targets that row's author and inner comment; for example,
        // replyPosition 2 uses adapter.getItem(2). Otherwise it targets the top comment's author
        // and commentNo.
        if (replyPosition != null) {
            CommentEntity item = adapter.getItem(replyPosition);
            param.put("replyUserNo", item.getUserNo());
            param.put("replyCommentNo", item.getInnercommentNo());
        } else {
            param.put("replyUserNo", comment.getUserNo());
            param.put("replyCommentNo", comment.getCommentNo());
        }
        List<VideoContentItem> contentItems = new ArrayList<>();
        // Each mention kept by the text watcher becomes one at-type item, with the mention's
        // prefix as its content and the map key as its relationNo.
        Map<String, MentionRecord> records = emotionKeyboard.getTextWatcher().getMentions();
        for (String relationNo : records.keySet()) {
            VideoContentItem videoContentItem = new VideoContentItem();
            videoContentItem.setContent(records.get(relationNo).prefix);
            videoContentItem.setType(VideoContentItem.VideoContentType.at.getValue());
            videoContentItem.setRelationNo(relationNo);
            contentItems.add(videoContentItem);
        }
        // specialContent is sent only when at least one mention exists.
        if (contentItems.size() > 0) {
            param.put("specialContent", contentItems);
        }
        param.put("lon", CommonEntity.getInstance().getLocationEntity().getLng());
        param.put("lat", CommonEntity.getInstance().getLocationEntity().getLat());
        // AddInnerCommentCallback parses the new reply as a CommentEntity.
        ApiClient.getInstance().request(param, "010403", CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new AddInnerCommentCallback(this).setContext(mActivity).setClass(CommentEntity.class, false));
    };

    private void deleteInnerComment(String innerCommentNo, String innercommentNo) {
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        // The request carries the innercommentNo argument, and DeleteInnerCommentCallback handles
        // the result.
        param.put("innercommentNo", innercommentNo);
        ApiClient.getInstance().request(param, "010406", CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new DeleteInnerCommentCallback(this).setContext(mActivity));
    }

    private void deleteComment(String ownerNo, String momentNo, int commentType, String commentNo, boolean likeSign, int position) {
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        param.put("momentNo", momentNo);
        param.put("commentNo", commentNo);
        // likeSign is sent as del; CommentLikeHandler gets it back together with the position and
        // commentNo to act on the result.
        param.put("del", likeSign);
        param.put("ownerNo", ownerNo);
        param.put("commentType", commentType);
        ApiClient.getInstance().request(param, "010402", CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new CommentLikeHandler(this, position, likeSign, commentNo).setContext(mActivity));
    }

    // Static access for the listener and callback classes
    public static CommentDetailsAdapter getAdapter(CommentDetailsActivity activity) {
        return activity.adapter;
    }

    /**
     * Returns the same adapter as getAdapter.
     */
    public static CommentDetailsAdapter getCommentAdapter(CommentDetailsActivity activity) {
        return activity.adapter;
    }

    public static CommentEntity getComment(CommentDetailsActivity activity) {
        return activity.comment;
    }

    /**
     * Returns the same field as getComment.
     */
    public static CommentEntity getCommentEntity(CommentDetailsActivity activity) {
        return activity.comment;
    }

    public static List<CommentEntity> getComments(CommentDetailsActivity activity) {
        return activity.comments;
    }

    public static void setComments(CommentDetailsActivity activity, List<CommentEntity> comments) {
        activity.comments = comments;
    }

    public static EmotionInputDetector getEmotionKeyboard(CommentDetailsActivity activity) {
        return activity.emotionKeyboard;
    }

    public static String getLastInnercommentNo(CommentDetailsActivity activity) {
        return activity.lastInnercommentNo;
    }

    public static void setLastInnercommentNo(CommentDetailsActivity activity, String lastInnercommentNo) {
        activity.lastInnercommentNo = lastInnercommentNo;
    }

    public static int getPageSize(CommentDetailsActivity activity) {
        return activity.pageSize;
    }

    /** 1 when the last page came back short (closeLoad then ends load-more), else 0. */
    public static void setPage(CommentDetailsActivity activity, int page) {
        activity.page = page;
    }

    /** Adapter position of the row last tapped or long-pressed. */
    public static int getTotal(CommentDetailsActivity activity) {
        return activity.total;
    }

    public static void setTotal(CommentDetailsActivity activity, int total) {
        activity.total = total;
    }

    /**
     * Pass null to make the next send reply to the top comment.
     */
    public static void setReplyPosition(CommentDetailsActivity activity, Integer replyPosition) {
        activity.replyPosition = replyPosition;
    }

    /**
     * Entry point for the load-more listener; uses whatever cursor setLastInnercommentNo left.
     */
    public static void callLoadComments(CommentDetailsActivity activity) {
        activity.loadComments();
    }

    /** Likes or unlikes ("010402") the top comment (commentType 2) or a reply (commentType 3). */
    public static void sendCommentRequest(CommentDetailsActivity activity, String ownerNo, String momentNo, int commentType, String commentNo, boolean likeSign, int position) {
        activity.deleteComment(ownerNo, momentNo, commentType, commentNo, likeSign, position);
    }

    public static void deleteInnerCommentFor(CommentDetailsActivity activity, String commentNo, String innercommentNo) {
        activity.deleteInnerComment(commentNo, innercommentNo);
    }

    /**
     * This and every other getActivityFor method return the same mActivity inherited from
     * BaseActivity.
     */
    public static Activity getActivityForAdapter(CommentDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityForDialog(CommentDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityForEmotion(CommentDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityForInput(CommentDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityForKeyboard(CommentDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityForList(CommentDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityForListener(CommentDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityForView(CommentDetailsActivity activity) {
        return activity.mActivity;
    }
}
