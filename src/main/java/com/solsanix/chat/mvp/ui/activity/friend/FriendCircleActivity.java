/*
 * Shows a feed of moments in a RecyclerView inside a SmartRefreshLayout, with a clickable header
 * and an ImageWatcher for full-screen pictures. initData wires the views, adapter and listeners,
 * then calls autoRefresh, which hands control to refreshListener. Network requests for loading,
 * liking, commenting and deleting are private methods. Their results go to separate callback
 * classes, which read and change this activity through the static accessors at the end. The
 * refreshing flag and the adapter's data decide whether a load asks for the first page or the page
 * after the last shown item. EventBus messages update single items by momentNo, but only when no
 * userNo was passed in.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import byc.imagewatcher.ImageWatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.circle.ContainFriendCircleEntity;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.adapter.FriendCircleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.image.ImageLoader;
import app.dialog.LoadingDialog;
import app.view.LoadingView;
import app.util2.AppContext;
import app.util2.StringUtils;
import app.util2.ImageLoadTarget;
import app.friend.listener.FriendCircleSendClickListener;
import app.friend.listener.FriendCircleScrollListener;
import app.friend.listener.FriendCircleRefreshListener;
import app.friend.listener.FriendCircleAvatarClickListener;
import app.friend.listener.FriendCircleItemChildClickListener;
import app.friend.listener.FriendCircleItemClickListener;
import app.friend.listener.FriendCircleLikeCallback;
import app.friend.listener.FriendCircleLoadCallback;
import app.friend.listener.FriendCircleCommentCallback;
import app.friend.listener.FriendCircleDeleteCallback;
import app.chat.sync.DividerDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.network.ApiClient;
import app.util2.ScreenUtils;

/**
 * 朋友圈界面
 */
public class FriendCircleActivity extends BaseActivity implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader, LoadingView {

    /**
     * Intent extra key read in initData; when it is absent, userNo stays null and the screen shows
     * the camera icon and reacts to EventBus messages.
     */
    public static final String EXTRA_USER_NO = "userNo";

    /**
     * Null when the extra is missing; then feed requests carry no momentUserNo and
     * onEventConditionRefreshMessage applies incoming changes.
     */
    public String userNo;

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public FriendCircleAdapter adapter;

    public ImageWatcher imageWatcher;
    public TextView headUserName;
    public ImageView headUserIcon;
    public View contentView;

    /**
     * Backing list handed to the adapter's constructor; prepareItems fills in item type and owner
     * flag on beans before display.
     */
    public List<FriendCircleBean> friendCircles = new ArrayList<>();

    /**
     * Built during field initialisation with this activity, before any view exists; it is only
     * attached to refreshLayout in initData.
     */
    public OnRefreshLoadMoreListener refreshListener = new FriendCircleRefreshListener(this);

    /**
     * Read by requestFriendCircles: while true no lastMomentNo cursor is sent, so the server is
     * asked for the first page; outside classes change it through setRefreshing.
     */
    public boolean refreshing = false;
    /**
     * Written from outside through setPosition.
     */
    public int position;

    /**
     * Handed to outside classes through getLoadingDialog.
     */
    public BottomSheetDialog loadingDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns a layout resource id rather than a view.
        return R.layout.activity_friend_circle;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration happens before the views are looked up, so a message can arrive while
        // refreshLayout is still null; the handler checks for that.
        registerEventBus();
        userNo = getIntent().getStringExtra(EXTRA_USER_NO);

        recyclerView = findViewById(R.id.recycler_view);

        // The camera icon is added only when no userNo was passed in.
        if (userNo == null) {
            mCustomToolBar.setRightIcon(R.drawable.friend_circle_camera, new FriendCircleSendClickListener(FriendCircleActivity.this));
        }

        refreshLayout = findViewById(R.id.srl_content);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // With auto load-more off, reaching the list bottom does not start a load by itself;
        // loading the next page relies on the load-more gesture reaching refreshListener.
        refreshLayout.setEnableAutoLoadMore(false);

        recyclerView.addOnScrollListener(new FriendCircleScrollListener(FriendCircleActivity.this));

        imageWatcher = findViewById(R.id.image_watcher);

        recyclerView.setLayoutManager(new LinearLayoutManager(FriendCircleActivity.this));
        recyclerView.addItemDecoration(new DividerDecoration());
        // The adapter receives imageWatcher so item views can open pictures in it.
        adapter = new FriendCircleAdapter(imageWatcher, friendCircles, 1);
        // Attaches the adapter to recyclerView and lets the adapter reach that view.
        adapter.bindToRecyclerView(recyclerView);

        // The status bar height is passed so the full-screen watcher lays itself out under a
        // translucent status bar.
        imageWatcher.setTranslucentStatus(ScreenUtils.getStatusBarHeight(this));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(this);
        // This activity is the image loader for the watcher; see load.
        imageWatcher.setLoader(this);

        adapter.setOnItemChildClickListener(itemChildClickListener);
        adapter.setOnItemClickListener(itemClickListener);

        // The header sits above all data items and is filled through getHeadUserIcon and
        // getHeadUserName.
        adapter.addHeaderView(createHeaderView());

        // Shows the refresh header and fires refreshListener's refresh callback, which starts the
        // first load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onBackPressed() {
        // super runs only when imageWatcher.handleBackPressed() returns false. Otherwise the back press goes no
        // further.
        if (!imageWatcher.handleBackPressed())
            super.onBackPressed();
    }

    /**
     * 事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventConditionRefreshMessage(ConditionActionMessage message) {
        // Drops messages that arrive before initData set refreshLayout, and every message while
        // another user's feed is shown.
        if (refreshLayout != null && userNo == null) {

            // A sender can name this class as ignoreClass to keep its own change from being
            // applied here twice.
            if (FriendCircleActivity.class.getSimpleName().equals(message.getIgnoreClass()))
                return;

            // Each list case scans the adapter data for the first bean with the message's momentNo
            // and acts only on that one; for example, a delete whose momentNo sits at index 2
            // removes only index 2, and an unknown momentNo changes nothing.
            switch (message.getAction()) {
                case live:
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        final FriendCircleBean bean = adapter.getItem(i);

                        if (bean.getMomentNo().equals(message.getFriendCircleBean().getMomentNo())) {
                            bean.setAlreadyLike(true);
                            adapter.refreshNotifyItemChanged(i);
                            break;
                        }
                    }
                    break;
                case unLive:
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        final FriendCircleBean bean = adapter.getItem(i);

                        if (bean.getMomentNo().equals(message.getFriendCircleBean().getMomentNo())) {
                            bean.setAlreadyLike(false);
                            adapter.refreshNotifyItemChanged(i);
                            break;
                        }
                    }
                    break;
                // A new moment is not inserted locally; the whole feed reloads from the first
                // page.
                case add:
                    refreshLayout.autoRefresh();
                    break;
                case delete:
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        final FriendCircleBean bean = adapter.getItem(i);
                        if (bean.getMomentNo().equals(message.getFriendCircleBean().getMomentNo())) {
                            adapter.remove(i);
                            break;
                        }
                    }

                    break;
                case comment:
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        final FriendCircleBean bean = adapter.getItem(i);

                        if (bean.getMomentNo().equals(message.getFriendCircleBean().getMomentNo())) {
                            // The whole bean is replaced by the message's bean, so its comments
                            // and any other fields come from the sender.
                            adapter.setData(i, message.getFriendCircleBean());

                            break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 创建头布局
     */
    private View createHeaderView() {
        // Inflated against the list's parent only for layout params and not attached; the adapter
        // adds it as its header.
        final View view = getLayoutInflater().inflate(R.layout.v_headr_view, (ViewGroup) recyclerView.getParent(), false);

        headUserIcon = view.findViewById(R.id.iv_head_user_icon);
        headUserName = view.findViewById(R.id.tv_head_user_name);

        // The whole header area, not only the avatar, handles the click.
        view.setOnClickListener(new FriendCircleAvatarClickListener(this));

        return view;
    }

    /**
     * 获取朋友圈数据
     */
    private void requestFriendCircles() {
        // Builds the feed request; type is always "1" and momentUserNo is added only when a userNo
        // was passed in.
        Map<String, Object> commentParameter = ApiClient.getInstance().createRequestMap();

        if (userNo != null)
            commentParameter.put("momentUserNo", userNo);
        commentParameter.put("type", "1");

        // This is the paging cursor: the momentNo of the last item shown. It is sent only when
        // refreshing is false and the adapter holds at least one item. An empty list sends no
        // cursor.
        if (!refreshing && adapter.getData().size() > 0)
            commentParameter.put("lastMomentNo", adapter.getData().get(adapter.getData().size() - 1).getMomentNo());
        // The reply is parsed as ContainFriendCircleEntity by FriendCircleLoadCallback; this
        // activity is passed as the LoadingView, so closeLoad ends the header or footer animation,
        // and bindToLifecycle ties the subscription to this activity's lifecycle.
        ApiClient.getInstance().request(commentParameter,
                "010401",
                CommonEntity.getInstance().getUser().getToken(),
                this)
                .compose(bindToLifecycle())
                .subscribe(new FriendCircleLoadCallback(this).setContext(this).setClass(ContainFriendCircleEntity.class, false));
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        // Closes whichever of the refresh header or the load-more footer is showing.
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback loadCallback) {
        // ImageLoadTarget wraps loadCallback so the loaded drawable is passed back to
        // ImageWatcher.
        ImageLoader.with(context).asDrawable().load(uri).into(new ImageLoadTarget(loadCallback));
    }

    @Override
    public void onPictureLongPress(ImageView imageView, Uri uri, int i) {

    }

    /**
     * 列表项子项点击
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new FriendCircleItemChildClickListener(this);

    /**
     * 列表项点击
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = new FriendCircleItemClickListener(this);

    /**
     * 对朋友圈执行赞操作
     */
    private void requestLikeToggle(FriendCircleBean bean, int position) {

        // Builds the like request; del is the bean's current like state, so a liked moment sends
        // del true and its like is removed.
        Map<String, Object> likeParameter = ApiClient.getInstance().createRequestMap();

        likeParameter.put("momentNo", bean.getMomentNo());
        //已点赞时取消点赞
        likeParameter.put("del", bean.isAlreadyLike());
        //朋友圈主人
        likeParameter.put("ownerNo", bean.getUserNo());
        likeParameter.put("commentType", 1);

        // A LoadingDialog is shown for this request; the callback gets the bean and position so it
        // can update that item.
        ApiClient.getInstance().request(likeParameter,
                "010402",
                CommonEntity.getInstance().getUser().getToken(),
                new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new FriendCircleLikeCallback(this, bean, position).setContext(this));
    }

    /**
     * 遍历要显示的条件数据
     */
    private List<FriendCircleBean> prepareItems(List<FriendCircleBean> friendCircles) {
        // Changes each bean in place and returns the same list. Pictures win over video: a bean
        // with a non-empty image list gets type 1 even if it has a video path, a bean with neither
        // gets type 0.
        for (FriendCircleBean circle : friendCircles) {
            // 条目类型：图片 1，视频 3，其余 0
            if (circle.getImgList() != null && circle.getImgList().size() > 0)
                circle.setItemType(1);
            else if (circle.getVideoPath() != null)
                circle.setItemType(3);
            else
                circle.setItemType(0);

            // The flag is set when the moment's userNo matches the signed-in user's number, as
            // judged by StringUtils.isEqual.
            circle.setCircleOwn(StringUtils.isEqual(circle.getUserNo(),
                    CommonEntity.getInstance().getUserNo()));
        }
        return friendCircles;
    }

    /**
     * 发送评论
     */
    private void sendComment(String content, String momentNo, String replyUserNo, String name) {

        // replyUserNo is sent only when the comment replies to someone; name is not used in the
        // request.
        Map<String, Object> commentParameter = ApiClient.getInstance().createRequestMap();

        commentParameter.put("content", content);
        commentParameter.put("momentNo", momentNo);

        if (replyUserNo != null)
            commentParameter.put("replyUserNo", replyUserNo);

        // The callback gets momentNo so it can find the commented moment; the reply is parsed as a
        // String.
        ApiClient.getInstance().request(commentParameter,
                "010403",
                CommonEntity.getInstance().getUser().getToken(),
                new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new FriendCircleCommentCallback(FriendCircleActivity.this, momentNo)
                        .setContext(mActivity).setClass(String.class, false));
    }

    /**
     * 删除朋友圈
     */
    private void requestDeleteMoment(String momentNo, int position) {
        Map<String, Object> commentParameter = ApiClient.getInstance().createRequestMap();

        commentParameter.put("momentNo", momentNo);

        // The callback gets the adapter position of the moment to delete.
        ApiClient.getInstance().request(commentParameter,
                "010405",
                CommonEntity.getInstance().getUser().getToken(),
                new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new FriendCircleDeleteCallback(this, position).setContext(mActivity));

    }

    // Static access for the listener and callback classes
    public static FriendCircleAdapter getAdapter(FriendCircleActivity activity) {
        // These static methods give the listener and callback classes access to fields and private
        // request methods.
        return activity.adapter;
    }

    public static SmartRefreshLayout getRefreshLayout(FriendCircleActivity activity) {
        return activity.refreshLayout;
    }

    public static BottomSheetDialog getLoadingDialog(FriendCircleActivity activity) {
        return activity.loadingDialog;
    }

    public static ImageView getHeadUserIcon(FriendCircleActivity activity) {
        return activity.headUserIcon;
    }

    public static TextView getHeadUserName(FriendCircleActivity activity) {
        return activity.headUserName;
    }

    public static String getUserNo2(FriendCircleActivity activity) {
        return activity.userNo;
    }

    public static boolean isRefreshing(FriendCircleActivity activity) {
        return activity.refreshing;
    }

    public static void setRefreshing(FriendCircleActivity activity, boolean refreshing) {
        activity.refreshing = refreshing;
    }

    public static void setPosition(FriendCircleActivity activity, int position) {
        activity.position = position;
    }

    public static void loadData(FriendCircleActivity activity) {
        // Runs requestFriendCircles, which sends a cursor only when the refreshing flag is false.
        activity.requestFriendCircles();
    }

    public static List<FriendCircleBean> prepareItemsFor(FriendCircleActivity activity, List<FriendCircleBean> friendCircles) {
        // Sets item type and owner flag on the given list and returns that same list.
        return activity.prepareItems(friendCircles);
    }

    public static void toggleLike(FriendCircleActivity activity, FriendCircleBean bean, int position) {
        activity.requestLikeToggle(bean, position);
    }

    public static void deleteMoment(FriendCircleActivity activity, String momentNo, int position) {
        activity.requestDeleteMoment(momentNo, position);
    }

    /**
     * getActivity through getActivity16 each return the same mActivity field.
     */
    public static Activity getActivity(FriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivity2(FriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivity3(FriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivity4(FriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivity5(FriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivity6(FriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivity7(FriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivity8(FriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivity9(FriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivity10(FriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivity11(FriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivity12(FriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivity13(FriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivity14(FriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivity15(FriendCircleActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivity16(FriendCircleActivity activity) {
        return activity.mActivity;
    }
}
