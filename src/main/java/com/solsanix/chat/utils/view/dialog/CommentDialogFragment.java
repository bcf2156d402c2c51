/*
 * Shows a video's comments in a bottom sheet, with an input bar that can switch to an emotion
 * pager, and sends the comment network requests. newInstance packs the video, an optional
 * preloaded list and optional reference numbers into arguments that onViewCreated reads back.
 * Separate callback and listener classes are built with this fragment and reach its private fields
 * and request methods through the static accessors at the end. Paging state (loading, page,
 * pageSize) and the replies map live here and are shared with those classes. onDestroyView hands
 * the adapter's comments, the replies map and the video back to the registered callback, then
 * disposes pending loads and unbinds views.
 */
package com.solsanix.chat.utils.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.custom.NoScrollViewPager;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.VideoCommentEntity;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.entity.VideoContentItem;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;
import com.solsanix.chat.mvp.ui.adapter.VideoCommentAdatper;
import com.solsanix.chat.mvp.ui.fragment.ChatEmotionFragment;
import com.solsanix.chat.utils.view.MyInputView;
import com.solsanix.chat.utils.view.StateButton;

import app.base.BaseFragment;
import app.dialog.BottomSheetFragment;
import app.dialog.FragmentTabAdapter;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.network.ResponseObserver;
import app.view.LoadingView;
import app.util2.ActivityStack;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import i.o.a.b.live.MessageListener;
import app.chat.input.EmojiInputHelper;
import app.chat.input.EmotionInputDetector2;
import chat.mention.MentionCallback;
import chat.mention.MentionRecord;
import app.comment.dialog.CommentChildClickListener;
import app.comment.dialog.CommentDeleteCallback;
import app.comment.dialog.CommentLoadCallback;
import app.chat.core.ui.comment.callback.CommentLoadMoreListener;
import app.comment.dialog.CommentLongClickListener;
import app.chat.core.ui.comment.callback.CommentMessageSender;
import app.comment.dialog.CommentSendListener;
import app.chat.core.ui.comment.callback.InnerCommentLoadCallback;
import app.comment.dialog.LikeCommentCallback;
import app.comment.dialog.ReplyAddCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentDialogFragment extends BottomSheetFragment implements LoadingView {
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.tv_comment_count)
    public TextView mTvCommentCount;
    @BindView(R.id.rv_comment_content)
    public RecyclerView mRvCommentContent;
    @BindView(R.id.ll_comment_content)
    public LinearLayout mLlCommentContent;
    @BindView(R.id.viewpager)
    public NoScrollViewPager mViewpager;
    @BindView(R.id.edit_text)
    public TextEditTextView mEditText;
    @BindView(R.id.emotion_button)
    public ImageView mEmotionButton;
    @BindView(R.id.emotion_send)
    public StateButton mEmotionSend;
    @BindView(R.id.emotion_layout)
    public RelativeLayout mEmotionLayout;
    @BindView(R.id.ll_input_content)
    public LinearLayout mLlInputContent;
    @BindView(R.id.miv_my_input_view)
    public MyInputView mMivMyInputView;

    /**
     * Pager pages for the input area; onViewCreated adds only the emotion fragment.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    public Unbinder unbinder;

    public Context context;

    /**
     * Argument keys written by newInstance and read in onViewCreated; KEY_DATA, KEY_DATA_REFER_COM
     * and KEY_INNER_COMMENT are absent when their values were null.
     */
    public static final String KEY_DATA = "key_data";
    public static final String KEY_DATA_VIDEO = "key_data_video";
    public static final String KEY_DATA_REFER_COM = "key_data_refer_com";
    public static final String KEY_INNER_COMMENT = "inner_comment";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The sheet's collapsed height is 150 dp, converted to pixels for the current screen
        // density before the layout is inflated.
        setPeekHeight(CommonUtils.dpToPx(getContext(),150.0F));
        View view = inflater.inflate(R.layout.v_dialog_comment, container, false);
        // Kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void setOnCallBackCommentListener(ShortVideoActivity.CommentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both checks are needed because onViewCreated returns before building the adapter when
        // the video argument is missing.
        if (callback != null && commentAdapter != null) {
            callback.onComments(commentAdapter.getData(), innerComments, video);
        }
        // Both load disposables are disposed here, so a response arriving after the view is gone
        // is dropped.
        inputDetector = null;
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (innerLoadDisposable != null)
            innerLoadDisposable.dispose();
        if (unbinder != null)
            unbinder.unbind();
    }

    public EmotionInputDetector2 inputDetector;
    public ChatEmotionFragment emotionFragment;
    public FragmentTabAdapter pagerAdapter;
    public VideoCommentAdatper commentAdapter;
    public Disposable loadDisposable;
    public Disposable innerLoadDisposable;
    public VideoItemEntity video;
    public ArrayList<VideoCommentItemEntity> comments;
    /**
     * Each list or reply load asks for pageSize items, 10 here.
     */
    public int pageSize = 10;
    public int page = 0;
    public ShortVideoActivity.CommentCallback callback;
    /**
     * Written by other classes through setLoading; the code here never reads it.
     */
    public boolean loading;
    /**
     * Reply lists keyed by string; passed back through the callback in onDestroyView.
     */
    public Map<String,List<VideoCommentItemEntity>> innerComments = new HashMap<>();
    /**
     * referCommentNo is sent with every top-level page load. innerCommentNo, when set, overrides
     * the reply reference in requestInnerComments.
     */
    public String referCommentNo = null;
    public String innerCommentNo = null;

    @Override
    @SuppressLint("CheckResult")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance or given a Bundle some other way.
        video = getArguments().getParcelable(KEY_DATA_VIDEO);
        referCommentNo = getArguments().getString(KEY_DATA_REFER_COM);
        innerCommentNo = getArguments().getString(KEY_INNER_COMMENT);
        // Without a video, no request can be formed, so the adapter, pager and input detector are
        // never built.
        if(video == null){
            ToastUtils.show("有异常，相关参数为空");
            return;
        }
        comments = getArguments().getParcelableArrayList(KEY_DATA);
        // A missing preloaded list starts an empty one and fetches the first page. A supplied list
        // is shown as is, with the count taken from the video.
        if(comments == null){
            comments = new ArrayList<>();
            // The load starts before commentAdapter exists. It runs while the list is still empty,
            // so the first request carries no lastCommentNo.
            loadComments();
        } else{
            updateCommentCount(video.getCommentCount());
        }
        commentAdapter = new VideoCommentAdatper(comments);
        mRvCommentContent.setLayoutManager(new LinearLayoutManager(context));
        commentAdapter.bindToRecyclerView(mRvCommentContent);
        // Scrolling to the end triggers further pages through CommentLoadMoreListener, which is
        // given this fragment.
        commentAdapter.setOnLoadMoreListener(new CommentLoadMoreListener(this), mRvCommentContent);
        commentAdapter.setOnItemChildClickListener(itemChildClickListener);
        commentAdapter.setOnItemLongClickListener(itemLongClickListener);

        emotionFragment = new ChatEmotionFragment();
        fragments.add(emotionFragment);
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setCurrentItem(0);

        // The detector ties the text field, emotion button, pager and send button together and
        // sends through messageSender. It ends with dismissKeyboard, so the sheet opens with the
        // keyboard hidden.
        inputDetector = EmotionInputDetector2.create(getActivity())
                .setEmotionLayout(mEmotionLayout)
                .setViewPager(mViewpager)
                .setMessageSender(messageSender)
                .setContentView(mRvCommentContent)
                .bindEditText(mEditText,editTextListener)
                .bindEmotionButton(mEmotionButton)
                .setSendView(mEmotionSend)
                .setInputView(mMivMyInputView)
                .start().dismissKeyboard();
        EmojiInputHelper.getInstance(context).setEditText(mEditText);
        mRvCommentContent.setNestedScrollingEnabled(true);
    }

    private void loadComments(){
        Map<String,Object> param = ApiClient.getInstance().createRequestMap();
        param.put("videoNo", video.getVideoNo());
        param.put("authorUserNo", video.getUserNo());
        // Paging uses the last loaded comment as a cursor. With 10 comments loaded, the 10th one's
        // commentNo is sent, and the page field is not used.
        if(comments.size() > 0){
            param.put("lastCommentNo", comments.get(comments.size() - 1).getCommentNo());
        }
        if(referCommentNo != null){
            param.put("referCommentNo",referCommentNo);
        }
        param.put("size", pageSize);
        // The request code is passed to ApiClient as given, and this fragment acts as the loading
        // view for startLoad and closeLoad.
        ApiClient.getInstance().request(param, "030402", CommonEntity.getInstance().getUser().getToken(), this)
                .subscribe(commentObserver);
        // The same commentObserver is subscribed on every load, and its current disposable is
        // stored for onDestroyView.
        loadDisposable = commentObserver.getDisposable();
    }


    public MentionCallback editTextListener = new CommentMessageSender(this);

    public MessageListener messageSender = new CommentSendListener(this);

    public BaseQuickAdapter.OnItemLongClickListener itemLongClickListener = new CommentLongClickListener(this);
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new CommentChildClickListener(this);

    private void refreshItems(final int i) {
        // Refreshes only when the adapter holds exactly i items. For example, with 12 items,
        // refreshItems(12) redraws the list and refreshItems(11) does nothing.
        if (commentAdapter.getData().size() == i) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    private void updateCommentCount(int commentCount) {
        mTvCommentCount.setText(String.format(getString(R.string.count_x_comment),commentCount));
        // Writing the count back into the video lets it reach the callback in onDestroyView.
        video.setCommentCount(commentCount);
    }

    /**
     * Built when the fragment is constructed, so its context is whichever activity is on top of
     * ActivityStack at that moment.
     */
    public ResponseObserver commentObserver = new CommentLoadCallback(this)
            .setContext(ActivityStack.getInstance().getTopActivity())
            .setClass(VideoCommentEntity.class,false);

    public LoadingDialog innerCommentLoader = null;

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        // Ends the adapter's load-more state only if one is in progress, so a plain load leaves
        // the footer alone.
        if(commentAdapter.isLoading()){
            commentAdapter.loadMoreComplete();
        }
    }

    public ResponseObserver innerCommentObserver = new InnerCommentLoadCallback(this)
            .setContext(getActivity())
            .setClass(VideoCommentItemEntity.class,true);

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is forwarded, to the text watcher's friend-pick handling.
        if (requestCode == 10) {
            inputDetector.getTextWatcher().onFriendPicked(requestCode, resultCode, data);
        }
    }

    //评论的发送函数
    private void requestSendComment(String content,String videoNo, String replyUserNo,String commentNo, String replyCommentNo) {
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        // The request map is created before this check, and empty content shows a toast and sends
        // nothing.
        if (StringUtils.isEmpty((Object) content)) {
            ToastUtils.show("评论不能为空");
            return;
        }
        param.put("content", content);
        param.put("videoNo", videoNo);
        // Reply targets are added only when non-empty. A top-level comment sends only content and
        // videoNo.
        if (StringUtils.isNotEmpty((Object) replyUserNo)) {
            param.put("replyUserNo", replyUserNo);
        }
        if (StringUtils.isNotEmpty((Object) commentNo)) {
            param.put("commentNo", commentNo);
        }
        if (StringUtils.isNotEmpty((Object) replyCommentNo)) {
            param.put("replyCommentNo", replyCommentNo);
        }

        // Each mention in the text watcher becomes one entry, with its prefix as content, type at
        // and the map key as relationNo. specialContent is sent only when at least one mention
        // exists.
        List<VideoContentItem> videoContentItems = new ArrayList<>();
        Map<String, MentionRecord> mentions = inputDetector.getTextWatcher().getMentions();
        for(String userNo : mentions.keySet()){
            VideoContentItem item = new VideoContentItem();
            item.setContent(mentions.get(userNo).prefix);
            item.setType(VideoContentItem.VideoContentType.at.getValue());
            item.setRelationNo(userNo);
            videoContentItems.add(item);
        }
        if(videoContentItems.size() > 0){
            param.put("specialContent",videoContentItems);
        }
        // innerCommentLoader is passed as the loading view, and that field is only assigned in
        // requestInnerComments.
        ApiClient.getInstance().request(param, "030404", CommonEntity.getInstance().getUser().getToken(), innerCommentLoader)
                .subscribe(new ReplyAddCallback(this).setContext(getActivity()).setClass(VideoCommentItemEntity.class,false));
    }

    private void requestDeleteComment(String ownerNo,String videoNo,String commentNo,Integer commentType,boolean del){
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        // Null arguments are left out of the request, while del is always sent.
        if (ownerNo != null) {
            param.put("ownerNo", ownerNo);
        }
        if (videoNo != null) {
            param.put("videoNo", videoNo);
        }
        if (commentNo != null) {
            param.put("commentNo", commentNo);
        }
        if (commentType != null) {
            param.put("commentType", commentType);
        }
        param.put("del", del);
        ApiClient.getInstance().request(param, "030405", CommonEntity.getInstance().getUser().getToken(), this)
                .subscribe(new LikeCommentCallback(this));
    }


    /**
     * The reply number goes under the key innercommentNo, and either key is omitted when its
     * argument is null.
     */
    private void requestReportComment(String commentNo,String innerCommentNo) {
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        if (commentNo != null) {
            param.put("commentNo", commentNo);
        }
        if (innerCommentNo != null) {
            param.put("innercommentNo", innerCommentNo);
        }
        ApiClient.getInstance().request(param, "030408", CommonEntity.getInstance().getUser().getToken(), innerCommentLoader)
                .subscribe(new CommentDeleteCallback(this).setContext(ActivityStack.getInstance().getTopActivity()));
    }

    //评论详情
    private void requestInnerComments(String commentNo, String lastInnerNo, String referInnerNo) {
        // The loading dialog is created lazily on the first reply load and reused afterwards.
        if (innerCommentLoader == null) {
            innerCommentLoader = new LoadingDialog(getActivity());
        }
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        if (commentNo != null) {
            param.put("commentNo", commentNo);
        }
        if (lastInnerNo != null) {
            param.put("lastInnercommentNo", lastInnerNo);
        }
        if (referInnerNo != null) {
            param.put("referInnercommentNo", referInnerNo);
        }
        // Because put replaces a value, a non-null innerCommentNo field wins over the referInnerNo
        // argument. With referInnerNo "a" and the field "b", "b" is sent.
        if(innerCommentNo != null){
            param.put("referInnercommentNo",innerCommentNo);
        }
        param.put("size", pageSize);

        ApiClient.getInstance().request(param, "030403", CommonEntity.getInstance().getUser().getToken(), innerCommentLoader)
                .subscribe(innerCommentObserver);
        // Only the latest reply load's disposable is kept.
        innerLoadDisposable = innerCommentObserver.getDisposable();
    }

    public static CommentDialogFragment newInstance(ArrayList<VideoCommentItemEntity> comments,VideoItemEntity video,String referCommentNo, String commentNo) {
        Bundle bundle = new Bundle();
        CommentDialogFragment fragment = new CommentDialogFragment();
        // Leaving KEY_DATA out when comments is null is what makes onViewCreated fetch the first
        // page itself. The video is stored even when it is null.
        if (comments != null) {
            bundle.putParcelableArrayList(KEY_DATA, comments);
        }
        bundle.putParcelable(KEY_DATA_VIDEO,video);
        if (referCommentNo!=null) {
            bundle.putString(KEY_DATA_REFER_COM,referCommentNo);
        }
        if (commentNo != null) {
            bundle.putString(KEY_INNER_COMMENT,commentNo);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    // Accessors used by the callback and listener classes
    public static boolean setLoading(CommentDialogFragment fragment, boolean loading) {
        fragment.loading = loading;
        return loading;
    }

    public static int getPageSize(CommentDialogFragment fragment) {
        return fragment.pageSize;
    }

    public static EmotionInputDetector2 getInputDetector(CommentDialogFragment fragment) {
        return fragment.inputDetector;
    }

    public static VideoItemEntity getVideo(CommentDialogFragment fragment) {
        return fragment.video;
    }

    public static int getPage(CommentDialogFragment fragment) {
        return fragment.page;
    }

    public static VideoCommentAdatper getCommentAdapter(CommentDialogFragment fragment) {
        return fragment.commentAdapter;
    }

    /**
     * Returns the live map, not a copy, as a raw Map type.
     */
    public static Map getInnerComments(CommentDialogFragment fragment) {
        return fragment.innerComments;
    }

    public static void callLoadComments(CommentDialogFragment fragment) {
        fragment.loadComments();
    }

    public static void callRefreshItems(CommentDialogFragment fragment, int i) {
        fragment.refreshItems(i);
    }

    /**
     * Like setLoading, it returns the new value.
     */
    public static int setPage(CommentDialogFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static void callRequestDeleteComment(CommentDialogFragment fragment, String ownerNo, String videoNo,
            String commentNo, Integer commentType, boolean del) {
        fragment.requestDeleteComment(ownerNo, videoNo, commentNo, commentType, del);
    }

    public static void callUpdateCommentCount(CommentDialogFragment fragment, int commentCount) {
        fragment.updateCommentCount(commentCount);
    }

    /**
     * Only the field is reassigned; nothing here passes the new list to commentAdapter.
     */
    public static ArrayList setComments(CommentDialogFragment fragment, ArrayList comments) {
        fragment.comments = comments;
        return comments;
    }

    public static void callRequestSendComment(CommentDialogFragment fragment, String content, String videoNo,
            String replyUserNo, String commentNo, String replyCommentNo) {
        fragment.requestSendComment(content, videoNo, replyUserNo, commentNo, replyCommentNo);
    }

    public static void callRequestReportComment(CommentDialogFragment fragment, String commentNo, String innerCommentNo) {
        fragment.requestReportComment(commentNo, innerCommentNo);
    }

    /**
     * The fragment's innerCommentNo field still overrides referInnerNo inside
     * requestInnerComments.
     */
    public static void callRequestInnerComments(CommentDialogFragment fragment, String commentNo, String lastInnerNo,
            String referInnerNo) {
        fragment.requestInnerComments(commentNo, lastInnerNo, referInnerNo);
    }
}
