/*
 * Shows one kind of interaction list, chosen by an intent extra, as a paged RecyclerView inside a
 * SmartRefreshLayout. initData builds the adapter over the shared interactEntities list, attaches
 * the item and refresh listener classes, titles the toolbar and starts an automatic refresh. Those
 * listener and callback classes receive this activity and use the static accessors to read or
 * change loadingMore, page, the entity list and the adapter, and to start requests. Every request
 * goes through ApiClient with the user's token and is bound to the activity lifecycle. EventBus
 * delete messages trigger a new refresh except on the fans list.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.bean.VideoActionMessage;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.entity.InteractEntity;
import com.solsanix.chat.entity.VideoAndCommentEntity;
import com.solsanix.chat.mvp.ui.adapter.InteractAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.view.LoadingView;
import app.ui.callback.InteractConcernCallback;
import app.ui.callback.InteractConditionCallback;
import app.ui.callback.InteractDataCallback;
import app.ui.callback.InteractItemClickListener;
import app.ui.callback.InteractRefreshListener;
import app.ui.callback.InteractShortVideoCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class InteractActivity extends BaseActivity implements LoadingView {

    /**
     * Intent extra holding the interaction type; initData falls back to 1 when it is absent.
     */
    public static final String keyType = "key_type";
    @BindView(R.id.rv_interact_content)
    public RecyclerView mRvInteractContent;
    @BindView(R.id.srl_interact)
    public SmartRefreshLayout mSrlInteract;
    /**
     * Backs the adapter and supplies lastId for the next list request.
     */
    public List<InteractEntity> interactEntities;
    public InteractAdapter adapter;
    /**
     * Read by requestInteractList to decide whether lastId is sent, and set from outside through
     * setLoadingMore.
     */
    public boolean loadingMore = false;
    public int pageSize = 20;
    public int page = 0;
    public int type;//互动类型（1评论；2点赞；3@我；4粉丝）
    /**
     * Created lazily by whichever action method runs first and then shared by all three.
     */
    public LoadingDialog mLoadingDialog;

    // Accessors used by the listener and callback classes
    public static boolean isLoadingMore(InteractActivity activity) {
        return activity.loadingMore;
    }

    public static void requestInteractList(InteractActivity activity) {
        activity.requestInteractList();
    }

    public static Activity getActivity(InteractActivity activity) {
        return activity.mActivity;
    }

    public static int getPageSize(InteractActivity activity) {
        return activity.pageSize;
    }

    public static int getPage(InteractActivity activity) {
        return activity.page;
    }

    public static InteractAdapter getAdapter(InteractActivity activity) {
        return activity.adapter;
    }

    public static int getType(InteractActivity activity) {
        return activity.type;
    }

    /**
     * Returns the same mActivity as getActivity, as do getOwnerActivity and getCurrentActivity.
     */
    public static Activity getHostActivity(InteractActivity activity) {
        return activity.mActivity;
    }

    public static Activity getOwnerActivity(InteractActivity activity) {
        return activity.mActivity;
    }

    public static Activity getCurrentActivity(InteractActivity activity) {
        return activity.mActivity;
    }

    /**
     * Same effect as requestInteractList above.
     */
    public static void refreshInteractList(InteractActivity activity) {
        activity.requestInteractList();
    }

    /**
     * Returns its argument so a caller can assign and test in one expression.
     */
    public static boolean setLoadingMore(InteractActivity activity, boolean loadingMore) {
        activity.loadingMore = loadingMore;
        return loadingMore;
    }

    public static void postRelationAction(InteractActivity activity, int actionType, int targetType, String theNoOfVideo) {
        activity.postRelationAction(actionType, targetType, theNoOfVideo);
    }

    /**
     * requestInteractList reads the last entry of whatever list this field holds, so a replacement
     * list decides the next lastId.
     */
    public static List setInteractEntities(InteractActivity activity, List interactEntities) {
        activity.interactEntities = interactEntities;
        return interactEntities;
    }

    /**
     * Stores the page count kept for the callback classes; requestInteractList itself never sends
     * it.
     */
    public static int setPage(InteractActivity activity, int page) {
        activity.page = page;
        return page;
    }

    public static void postLocatedAction(InteractActivity activity, int actionType, int targetType, String theNoOfHot) {
        activity.postLocatedAction(actionType, targetType, theNoOfHot);
    }

    public static void followUser(InteractActivity activity, String followUserNo, boolean type) {
        activity.followUser(followUserNo, type);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_interact;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        registerEventBus();
        // Type must be read before the adapter is built, because the adapter takes it as an
        // argument.
        type = getIntent().getIntExtra(keyType, 1);
        interactEntities = new ArrayList<>();
        adapter = new InteractAdapter(interactEntities, type);
        mRvInteractContent.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(mRvInteractContent);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        // The listeners are attached before autoRefresh below, so that refresh reaches
        // InteractRefreshListener.
        mSrlInteract.setOnRefreshLoadMoreListener(new InteractRefreshListener(this));

        // A type outside 1 to 4 leaves the toolbar title unchanged.
        switch (type) {
            case 1:
                mCustomToolBar.setCenterText(getString(R.string.comment));
                break;
            case 2:
                mCustomToolBar.setCenterText(getString(R.string.click_like));
                break;
            case 3:
                mCustomToolBar.setCenterText(getString(R.string.ait_me));
                break;
            case 4:
                mCustomToolBar.setCenterText(getString(R.string.fans));
                break;
        }
        mSrlInteract.autoRefresh();
    }

    /**
     * A field initializer, so it runs during construction and already exists when initData
     * attaches it.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new InteractItemClickListener(this);

    @Override
    public void startLoad() {

    }

    /**
     * The activity is handed to list requests as their LoadingView; this ends whichever
     * pull-refresh or load-more animation is showing.
     */
    @Override
    public void closeLoad() {
        mSrlInteract.closeHeaderOrFooter();
    }

    /**
     * Sends pageSize (20) and the type as actionType under code "030501". InteractDataCallback
     * then receives the results typed as InteractEntity.
     */
    private void requestInteractList() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("size", pageSize);
        params.put("actionType", type);
        // lastId is sent only when loadingMore is false and entries exist; with 20 entries held,
        // it is the id at index 19.
        if (!loadingMore && interactEntities.size() > 0) {
            params.put("lastId", interactEntities.get(interactEntities.size() - 1).getId());
        }
        ApiClient.getInstance().request(params, "030501",
                CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new InteractDataCallback(this)
                        .setContext(mActivity)
                        .setClass(InteractEntity.class, true));
    }

    /**
     * 关注/取消关注
     *
     * @param followUserNo 被关注者编号
     * @param type         是否关注：true、false
     */
    private void followUser(String followUserNo, boolean type) {
        // The dialog is passed to the request in place of this activity's LoadingView.
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(this);
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("followUserNo", followUserNo);//被关注者等其他人员编号
        // true asks to follow and false to unfollow, per the method's own comment; the same flag
        // goes to InteractConcernCallback.
        params.put("type", type);
        ApiClient.getInstance().request(params, "010213",
                CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new InteractConcernCallback(this, type)
                        .setContext(mActivity));
    }

    /**
     * 实况圈子操作（附带定位）
     */
    private void postLocatedAction(int actionType, int targetType, String theNoOfHot) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Same request shape as postRelationAction, plus the current longitude and latitude, sent
        // under code "030503".
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("relationNo", theNoOfHot);
        params.put("actionType", actionType);
        params.put("targetType", targetType);
        // Reads the location from CommonEntity, so a location entity must already be set before
        // this runs.
        params.put("lon", CommonEntity.getInstance().getLocationEntity().getLng());
        params.put("lat", CommonEntity.getInstance().getLocationEntity().getLat());
        ApiClient.getInstance().request(params, "030503",
                CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new InteractConditionCallback(this, targetType)
                        .setContext(mActivity)
                        .setClass(FriendCircleBean.class, false));
    }

    /**
     * 短、小视频操作
     */
    private void postRelationAction(int actionType, int targetType, String theNoOfVideo) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("relationNo", theNoOfVideo);
        params.put("actionType", actionType);
        params.put("targetType", targetType);
        // Sent under code "030502"; the response is parsed as VideoAndCommentEntity.
        ApiClient.getInstance().request(params, "030502",
                CommonEntity.getInstance().getUser().getToken(),
                mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new InteractShortVideoCallback(this, targetType)
                        .setContext(mActivity)
                        .setClass(VideoAndCommentEntity.class, false));
    }

    /**
     * Runs on the main thread because it drives the refresh view. The null check covers events
     * arriving before the views are bound or after unbind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventConditionActionMessage(ConditionActionMessage message) {
        // Only delete actions refresh the list, and never on the fans list (type 4).
        if (mSrlInteract != null && type != 4 && message.getAction() == ConditionActionMessage.ConditionActionEnum.delete) {
            mSrlInteract.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoActionMessage(VideoActionMessage message) {
        // Same rule as the condition handler, applied to video delete messages.
        if (mSrlInteract != null && type != 4 && message.getAction() == VideoActionMessage.VideoActionEnum.delete) {
            mSrlInteract.autoRefresh();
        }
    }
}
