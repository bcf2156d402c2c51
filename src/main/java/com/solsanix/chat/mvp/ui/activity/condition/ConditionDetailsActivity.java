/*
 * Shows one moment with its comment thread. The moment arrives as an intent extra; its comments go
 * through processComment and into a ConditionCommentAdapter, with a NearByConditionHeaderView as
 * the adapter's header. Comments are fetched in pages, using lastCommentNo as the cursor, and
 * closeLoad applies the load-more state kept in pageIndex. Text typed into the emotion input
 * detector reaches sendMessage, which posts to either the moment or the comment at replyPosition.
 * The separate listener and callback classes read and change this activity's state only through
 * the static accessors at the end, so moment, replyPosition, selectedPosition, lastCommentNo and
 * pageIndex are shared between them and the activity.
 */
package com.solsanix.chat.mvp.ui.activity.condition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import byc.imagewatcher.ImageWatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.custom.NoScrollViewPager;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.MessageInfo;
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.entity.VideoContentItem;
import com.solsanix.chat.mvp.ui.adapter.ConditionCommentAdapter;
import com.solsanix.chat.mvp.ui.fragment.ChatEmotionFragment;
import com.solsanix.chat.utils.view.MyInputView;
import com.solsanix.chat.utils.view.StateButton;
import com.solsanix.chat.utils.view.dialog.TextEditTextView;
import com.umeng.socialize.ShareAction;

import i.o.a.b.live.MessageListener;
import app.chat.condition.callback.AitSelectListener;
import app.chat.condition.callback.CommentChildClickListener;
import app.chat.condition.callback.CommentDeleteHandler;
import app.chat.condition.callback.CommentLongClickListener;
import app.chat.condition.callback.CommentsLoadHandler;
import app.chat.condition.callback.ConditionClickListener;
import app.chat.condition.callback.ConditionCommentCallback;
import app.chat.condition.callback.ConditionLikeHandler;
import app.chat.condition.callback.DeleteConditionCallback;
import app.chat.condition.callback.LoadMoreListener;
import app.chat.input.EmojiInputHelper;
import app.chat.input.EmotionInputDetector;
import chat.mention.MentionCallback;
import chat.mention.MentionRecord;
import app.image.ImageLoader;
import app.base.BaseFragment;
import app.view.LoadingView;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.CommonUtils;
import app.util2.ImageLoadTarget;
import app.util2.StringUtils;
import app.dialog.FragmentTabAdapter;
import app.dialog.LoadingDialog;
import app.keyboard.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.util2.ScreenUtils;

public class ConditionDetailsActivity extends BaseActivity implements LoadingView,
        ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {

    /**
     * Intent extra keys read in initData: the moment itself under dataKey, and optional comment
     * numbers under referKey and referInnerKey, which loadComments forwards.
     */
    public static String dataKey = "key_data";
    public static String referKey = "key_data_refer";
    public static String referInnerKey = "key_data_refer_inner";
    public static final int requestCodeComment = 111;
    public static final int requestCodeInner = 112;
    /**
     * Set once from the intent in initData. Header clicks, comment callbacks and onActivityResult
     * all read and update it, for example its comment count.
     */
    public FriendCircleBean moment;
    /**
     * Created lazily by createHeaderView, so the adapter header and onActivityResult's count
     * refresh use the same instance.
     */
    public NearByConditionHeaderView headerView;
    @BindView(R.id.iw_image_watcher)
    public ImageWatcher mIwImageWatcher;
    @BindView(R.id.toolbar)
    public CustomToolBar mToolbar;
    @BindView(R.id.ll_condition_details_content)
    public LinearLayout mLlConditionDetailsContent;

    @BindView(R.id.rv_nearby_condition_details_content)
    public RecyclerView mRvNearbyConditionDetailsContent;
    public ConditionCommentAdapter commentAdapter;
    /**
     * When the moment carries a comment list, this field holds the list returned by
     * moment.getCommentList(), and that list is what the adapter is constructed with.
     */
    public List<CommentEntity> comments;

    public List<BaseFragment> fragments = new ArrayList<>();
    public FragmentTabAdapter emotionPagerAdapter;
    public ChatEmotionFragment emotionFragment;

    @BindView(R.id.edit_text)
    public TextEditTextView mEditText;
    @BindView(R.id.emotion_button)
    public ImageView mEmotionButton;
    @BindView(R.id.emotion_send)
    public StateButton mEmotionSend;

    @BindView(R.id.viewpager)
    public NoScrollViewPager mViewpager;
    @BindView(R.id.ll_input_content)
    public LinearLayout mLlInputContent;
    @BindView(R.id.emotion_layout)
    public RelativeLayout mEmotionLayout;
    @BindView(R.id.miv_my_input_view)
    public MyInputView mMivMyInputView;

    public EmotionInputDetector emotionKeyboard;


    public String ownerNo;
    public String referCommentNo = null;
    public String referInnerCommentNo = null;


    /**
     * Paging cursor sent as lastCommentNo when non-empty. It starts as the number of the last
     * comment passed in with the moment. Callbacks update it through setLastCommentNo.
     */
    public String lastCommentNo;

    public MessageListener sendMessageListener = info -> sendMessage(info);
    /**
     * Builds the comment request from the detector's message. A null replyPosition means a comment
     * on the moment addressed to its owner. Otherwise the adapter item at that position supplies
     * replyUserNo, and its commentNo is used for both commentNo and replyCommentNo. The current
     * location is always attached.
     */
    private void sendMessage(MessageInfo info) {

        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        String text = info.getContent();
        CommonUtils.identityString(text);
        info.setContent(text);
        map.put("content", info.getContent());
        map.put("momentNo", moment.getMomentNo());
        // replyPosition is set by showCommentInput or setReplyPosition before the keyboard opens,
        // so the value seen here is the target chosen last.
        if (replyPosition != null) {
            CommentEntity comment = commentAdapter.getItem(replyPosition);
            map.put("replyUserNo", comment.getUserNo());
            map.put("commentNo", comment.getCommentNo());
            map.put("replyCommentNo", comment.getCommentNo());
        } else {
            map.put("replyUserNo", moment.getUserNo());
        }
        map.put("lon", CommonEntity.getInstance().getLocationEntity().getLng());
        map.put("lat", CommonEntity.getInstance().getLocationEntity().getLat());

        // every @-mentioned user goes along as special content
        List<VideoContentItem> specialContents = new ArrayList<>();
        Map<String, MentionRecord> atUser = emotionKeyboard.getTextWatcher().getMentions();

        // Each mention tracked by the text watcher becomes one item: the mention's prefix is the
        // content, the mention key is the relationNo, and the type is at. Two mentions give two
        // items.
        for (String id: atUser.keySet()) {
            MentionRecord record = atUser.get(id);
            VideoContentItem item = new VideoContentItem();
            item.setContent(record.prefix);
            item.setType(VideoContentItem.VideoContentType.at.getValue());
            item.setRelationNo(id);
            specialContents.add(item);
        }

        // specialContent is left out of the request entirely when there are no mentions, rather
        // than sent as an empty list.
        if (specialContents.size()>0)
        {
            map.put("specialContent",specialContents);
        }

        // Bound to the lifecycle, so the subscription to ConditionCommentCallback goes away with
        // the activity. The shared mLoadingDialog is passed to the request.
        ApiClient.getInstance().request(map,"010403", CommonEntity.getInstance().getUser().getToken(),mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new ConditionCommentCallback(this).setContext(mActivity).setClass(CommentEntity.class,false));

    }

    public View.OnClickListener headerClickListener = new ConditionClickListener(this);

    public MentionCallback inputListener = new AitSelectListener(this);

    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new CommentChildClickListener(this);

    public BaseQuickAdapter.OnItemLongClickListener itemLongClickListener = new CommentLongClickListener(this);

    /**
     * Despite its name, this holds the load-more status set by setLoadMoreStatus, not a page
     * number. pageSize is sent as size in every comment request.
     */
    public int pageIndex = 0;
    public int pageSize = 10;

    /**
     * Adapter position of the comment opened in the details screen. It is set through
     * setSelectedPosition and read back in onActivityResult.
     */
    public int selectedPosition;

    public Integer replyPosition = null;
    public ShareAction shareAction;
    /**
     * Back is consumed in order: the image viewer first, then an open emotion panel. Only when
     * neither takes it does the activity close.
     */
    @Override
    public void onBackPressed() {
        if (mIwImageWatcher.handleBackPressed()) {
            return;
        }
        if (mEmotionLayout.isShown()) {
            emotionKeyboard.hideEmotionLayout(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_nearby_condition_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            CommentEntity item = data.getParcelableExtra(CommentDetailsActivity.keyData);
            CommentEntity comment = commentAdapter.getItem(selectedPosition);
            if (comment != null) {
                // The moment's count moves by the change in the returned comment's inner-comment
                // count. If inner replies go from 3 to 5 and the moment shows 10, it becomes 12
                // and the header is refreshed.
                int commentDiff = item.getInnercommentAmount() - comment.getInnercommentAmount();

                moment.setCommentCount(moment.getCommentCount()+commentDiff);

                headerView.updateCounts(moment);
            }

            // The replacement runs through processComment before it is set, so its content and
            // inner comments are prepared like the initially loaded ones.
            commentAdapter.setData(selectedPosition,processComment(item));
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            if (shareAction!=null){
                shareAction.close();
            }
        }
        else if (requestCode == 10) {

            emotionKeyboard.getTextWatcher().onFriendPicked(requestCode,resultCode,data);
        }
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        if (pageIndex == 1) {
            commentAdapter.loadMoreEnd();
        } else {
            commentAdapter.loadMoreComplete();

        }


    }

    public LoadingDialog mLoadingDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        comments = new ArrayList<>();

        mLoadingDialog = new LoadingDialog(this);
        moment = getIntent().getParcelableExtra(dataKey);
        referCommentNo = getIntent().getStringExtra(referKey);
        referInnerCommentNo = getIntent().getStringExtra(referInnerKey);
        if (moment.getCommentList() != null) {
            comments = moment.getCommentList();
        }
        // An empty list leaves lastCommentNo null, so the first request to loadComments carries no
        // cursor.
        if (moment.getCommentList() != null && moment.getCommentList().size() > 0) {
            lastCommentNo = moment.getCommentList().get(moment.getCommentList().size()-1).getCommentNo();
        }
        processComments(comments);
        commentAdapter = new ConditionCommentAdapter(comments);

        mRvNearbyConditionDetailsContent.setLayoutManager(new LinearLayoutManager(this));

        commentAdapter.bindToRecyclerView(mRvNearbyConditionDetailsContent);

        mIwImageWatcher.setTranslucentStatus(ScreenUtils.getStatusBarHeight(this));
        mIwImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mIwImageWatcher.setOnPictureLongPressListener(this);
        mIwImageWatcher.setLoader(this);
        commentAdapter.setOnLoadMoreListener(new LoadMoreListener(this),mRvNearbyConditionDetailsContent);
        commentAdapter.setOnItemChildClickListener(itemChildClickListener);
        commentAdapter.setOnItemLongClickListener(itemLongClickListener);

        View headerView = createHeaderView();
        commentAdapter.addHeaderView(headerView);
        emotionFragment = new ChatEmotionFragment();
        fragments.add(emotionFragment);
        emotionPagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(emotionPagerAdapter);
        mViewpager.setCurrentItem(0);
        // The detector ties together the edit text, emotion panel, send button and keyboard. Its
        // message sender is sendMessageListener, which routes every send to sendMessage.
        emotionKeyboard = EmotionInputDetector.create(this)
                .setEmotionLayout(mEmotionLayout)
                .setEmotionPager(mViewpager)
                .setContentView(mRvNearbyConditionDetailsContent)
                .bindInputEditText(mEditText,inputListener)
                .setEmotionButton(mEmotionButton)
                .setSendButton(mEmotionSend)
                .setInputView(mMivMyInputView)
                .bindKeyboardListener()

                .setMessageSender(sendMessageListener)
                .setAdjustResizeMode();
        EmojiInputHelper.getInstance(this)
                .setEditText(mEditText);
        // comments were not passed in with the moment, so fetch them
        if (moment.getCommentList() == null) {
            loadComments();
        }
    }



    private View createHeaderView() {
        // Builds the header only on the first call and reuses it after that. It shares the image
        // watcher and the header click listener with the rest of the screen.
        if (headerView == null) {
            headerView = new NearByConditionHeaderView(mActivity,moment,mIwImageWatcher,headerClickListener,2);
        }

        return headerView;
    }


    /**
     * Requests the next page of comments for the moment with the current location and pageSize.
     * lastCommentNo is sent only if non-empty, and each refer number only if non-null. The result
     * goes to CommentsLoadHandler.
     */
    private void loadComments() {


        Map<String, Object> m = ApiClient.getInstance().createRequestMap();

        m.put("momentNo", moment.getMomentNo());
        m.put("lon", CommonEntity.getInstance().getLocationEntity().getLng());
        m.put("lat", CommonEntity.getInstance().getLocationEntity().getLat());
        if (StringUtils.isNotEmpty((Object) lastCommentNo)) {
            m.put("lastCommentNo", lastCommentNo);
        }

        m.put("size", pageSize);
        if (referCommentNo != null) {
            m.put("referCommentNo", referCommentNo);
        }
        if (referInnerCommentNo != null) {
            m.put("referInnercommentNo", referInnerCommentNo);
        }


        ApiClient.getInstance().request(m,"010407", CommonEntity.getInstance().getUser().getToken(),this)
                .subscribe(new CommentsLoadHandler(this).setContext(this).setClass(FriendCircleBean.class,false));
    }





    /**
     * Reached through requestLike. ownerNo is set to userNo, and del is sent as given. commentNo
     * is included only when non-empty, and commentType only when non-null. ConditionLikeHandler
     * receives the same commentNo, position and del flag to apply the result.
     */
    private void requestDeleteComment(String userNo, String momentNo, Integer commentType, String commentNo, boolean del, int position) {

        Map<String, Object> m = ApiClient.getInstance().createRequestMap();

        m.put("momentNo", momentNo);
        if (StringUtils.isNotEmpty((Object) commentNo)) {
            m.put("commentNo", commentNo);
        }
        m.put("ownerNo", userNo);
        m.put("del",del);
        if (commentType != null) {
            m.put("commentType", commentType);
        }

        ApiClient.getInstance().request(m,"010402", CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle()).subscribe(new ConditionLikeHandler(this,commentNo,position,del)
                .setContext(mActivity));

    }



    /**
     * Reached through deleteComment. It sends only the comment number, and CommentDeleteHandler
     * handles the response.
     */
    private void deleteCommentByNo(String commentNo)
    {
        Map<String, Object> m = ApiClient.getInstance().createRequestMap();

        m.put("commentNo", commentNo);

        ApiClient.getInstance().request(m,"010406", CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle()).subscribe(new CommentDeleteHandler(this).setContext(mActivity));
    }

    /**
     * Prepares the given list in place and returns the same list, so callers can hand it straight
     * to the adapter.
     */
    private List<CommentEntity> processComments(List<CommentEntity> comments)
    {
        for (CommentEntity comment : comments) {
            processComment(comment);
        }
        return comments;

    }

    /**
     * Each comment's content, and that of every inner comment, is written back after
     * CommonUtils.identityText. buildInnerComment runs only when at least one inner comment
     * exists.
     */
    private CommentEntity processComment(CommentEntity comment)
    {

        String text = comment.getContent();
        CommonUtils.identityText(text);
        comment.setContent(text);

        if (comment.getInnercommentList()!=null)
        {
            for (CommentEntity innerComment : comment.getInnercommentList()) {
                text = innerComment.getContent();
                CommonUtils.identityText(text);
                innerComment.setContent(text);
            }
        }
        if (comment.getInnercommentList()!=null&&comment.getInnercommentList().size()>0)
        {
            comment.buildInnerComment(this);
        }
        return comment;

    }

    /**
     * Reached through deleteCircle. It sends the momentNo alone, and DeleteConditionCallback
     * handles the response with the dialog created here.
     */
    private void loadMomentDetail(String momentNo) {
        Map<String, Object> m = ApiClient.getInstance().createRequestMap();


        m.put("momentNo", momentNo);
        LoadingDialog dialog = new LoadingDialog(this);
        ApiClient.getInstance().request(m,"010405", CommonEntity.getInstance().getUser().getToken(),new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new DeleteConditionCallback(this,dialog)
                        .setContext(mActivity));
    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback loadCallback) {
        ImageLoader.with(context).asDrawable().load(uri).into(new ImageLoadTarget(loadCallback));
    }

    @Override
    public void onPictureLongPress(ImageView view, Uri uri, int position) {
    }

    // Static access for the listener and callback classes
    public static FriendCircleBean getCircleBean(ConditionDetailsActivity activity) {
        return activity.moment;
    }

    public static FriendCircleBean getMoment(ConditionDetailsActivity activity) {
        return activity.moment;
    }

    public static NearByConditionHeaderView getHeaderView(ConditionDetailsActivity activity) {
        return activity.headerView;
    }

    public static ConditionCommentAdapter getCommentAdapter(ConditionDetailsActivity activity) {
        return activity.commentAdapter;
    }

    public static List<CommentEntity> getComments(ConditionDetailsActivity activity) {
        return activity.comments;
    }

    public static EmotionInputDetector getEmotionKeyboard(ConditionDetailsActivity activity) {
        return activity.emotionKeyboard;
    }

    public static int getPageSize(ConditionDetailsActivity activity) {
        return activity.pageSize;
    }

    public static Integer getReplyPosition(ConditionDetailsActivity activity) {
        return activity.replyPosition;
    }

    public static void setReplyPosition(ConditionDetailsActivity activity, Integer replyPosition) {
        activity.replyPosition = replyPosition;
    }

    public static int getSelectedPosition(ConditionDetailsActivity activity) {
        return activity.selectedPosition;
    }

    public static void setSelectedPosition(ConditionDetailsActivity activity, int selectedPosition) {
        activity.selectedPosition = selectedPosition;
    }

    public static void setLastCommentNo(ConditionDetailsActivity activity, String lastCommentNo) {
        activity.lastCommentNo = lastCommentNo;
    }

    /** 1 when the last page came back short (closeLoad then ends load-more), else 0. */
    public static void setLoadMoreStatus(ConditionDetailsActivity activity, int status) {
        activity.pageIndex = status;
    }

    public static ShareAction getShareAction(ConditionDetailsActivity activity) {
        return activity.shareAction;
    }

    public static void setShareAction(ConditionDetailsActivity activity, ShareAction shareAction) {
        activity.shareAction = shareAction;
    }

    /**
     * Callers use this to page further. The page fetched next depends on lastCommentNo, as left by
     * setLastCommentNo.
     */
    public static void loadMoreComments(ConditionDetailsActivity activity) {
        activity.loadComments();
    }

    /**
     * Public entry points for the callback classes. Both return the object they were given, after
     * it has been prepared in place.
     */
    public static List<CommentEntity> prepareCommentList(ConditionDetailsActivity activity, List<CommentEntity> comments) {
        return activity.processComments(comments);
    }

    public static CommentEntity processComment(ConditionDetailsActivity activity, CommentEntity comment) {
        return activity.processComment(comment);
    }

    /** Likes or unlikes ("010402") the moment (commentType 1) or a comment (commentType 2). */
    public static void requestLike(ConditionDetailsActivity activity, String userNo, String momentNo, int commentType, String commentNo, boolean del, int position) {
        activity.requestDeleteComment(userNo, momentNo, commentType, commentNo, del, position);
    }

    public static void deleteComment(ConditionDetailsActivity activity, String commentNo) {
        activity.deleteCommentByNo(commentNo);
    }

    /**
     * Passes the momentNo on to loadMomentDetail.
     */
    public static void deleteCircle(ConditionDetailsActivity activity, String momentNo) {
        activity.loadMomentDetail(momentNo);
    }

    /** Opens the keyboard for a comment on the moment (null) or a reply to the comment at position. */
    public static void showCommentInput(ConditionDetailsActivity activity, Integer position) {
        // The reply target is stored before the field takes focus, so the next send goes to this
        // target.
        activity.replyPosition = position;
        activity.mEditText.requestFocus();
        KeyboardUtils.showSoftInput(activity.mEditText);
    }

    /**
     * Each accessor from here to the end returns the same mActivity instance. They differ only in
     * the caller each name was made for.
     */
    public static Activity getActivity19(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActionSheetContext(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getCommentDetailsContext(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getCommentFriendDetailActivity(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getCommentFriendDetailContext(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getCommentFriendDetailStarter(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getCommentSelfDetailActivity(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getCommentSelfDetailContext(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getCommentSelfDetailStarter(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getDeleteDialogContext(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getFriendDetailActivity(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getFriendDetailContext(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getFullVideoActivity(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getFullVideoContext(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getSelfDetailActivity(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getSelfDetailContext(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getShareActionActivity(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getShareUserContext(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }

    public static Activity getUserListContext(ConditionDetailsActivity activity) {
        return activity.mActivity;
    }
}
