/*
 * Shows a pull-to-refresh, load-more list of the fans of the user given to newInstance, paged by
 * the last shown userNo. initLazyData creates a fresh list and a FansListAdapter, telling it
 * whether the list belongs to the user in CommonEntity, then wires the refresh and row-click
 * listeners and starts a refresh. ApiClient carries three requests: the list fetch, removing a
 * fan, and following or unfollowing, each answered by its own callback in app.chat.listener2.
 * Those classes reach private state through the static pass-throughs and keep the clicked row in
 * pendingPosition.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.FansOrConcernItemEntity;
import com.solsanix.chat.mvp.ui.adapter.FansListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.dialog.LoadingDialog;
import app.view.LoadingView;
import app.util2.StringUtils;
import app.network.ApiClient;
import app.chat.listener2.FansUnfollowCallback;
import app.chat.listener2.FansConcernStatusCallback;
import app.chat.listener2.FansListRefreshListener;
import app.chat.listener2.FansItemChildClickListener;
import app.chat.listener2.FansListCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FansListFragment extends BaseFragment implements LoadingView {
    @BindView(R.id.rv_fans_list)
    RecyclerView mRvFansList;
    @BindView(R.id.srl_fans_list)
    public SmartRefreshLayout mSrlFansList;

    private List<FansOrConcernItemEntity> itemList;
    /**
     * Sent as size in every list request.
     */
    public int pageSize = 20;

    /**
     * Created on the first changeFollow and reused after.
     */
    private LoadingDialog mLoadingDialog;
    private FansListAdapter adapter;
    /**
     * 是否刷新
     */
    private boolean isRefreshing = false;

    /**
     * 目标用户用户id
     */
    private String targetUserNo;

    /**
     * 当前要操作的索引
     */
    private int pendingPosition;

    public static FansListFragment newInstance(String targetUserNo) {
        Bundle args = new Bundle();
        args.putString("constant_key_data", targetUserNo);
        FansListFragment fragment = new FansListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fans_list, container, false);
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        itemList = new ArrayList<>();
        targetUserNo = getArguments().getString("constant_key_data");
        // The flag is true when targetUserNo equals the user number in CommonEntity, that is, when
        // the list shows that user's own fans.
        adapter = new FansListAdapter(itemList,
                StringUtils.isEqual(targetUserNo, CommonEntity.getInstance().getUserNo()));
        mRvFansList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(mRvFansList);
        mSrlFansList.setOnRefreshLoadMoreListener(new FansListRefreshListener(FansListFragment.this));
        adapter.setOnItemChildClickListener(new FansItemChildClickListener(FansListFragment.this));
        // autoRefresh shows the header and fires the refresh listener, which gives the first load.
        mSrlFansList.autoRefresh();
    }

    /**
     * 请求粉丝列表
     */
    private void requestFans() {
        // type 2, the page size and targetUserNo go into every list request.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("type", 2);
        params.put("size", pageSize);
        // 非下拉刷新且列表不为空时，带上最后一个用户编号
        if (!isRefreshing && itemList.size() > 0) {
            // Example: after one full page of 20, a load-more sends the 20th row's userNo and a
            // refresh sends none; the cursor comes from whatever list setDataList last stored, or
            // the initial one.
            params.put("lastUserNo", itemList.get(itemList.size() - 1).getUserNo());
        }
        params.put("targetUserNo", targetUserNo);
        ApiClient.getInstance().request(params, "010214", CommonEntity.getInstance().getUser().getToken(), this)
                .subscribe(new FansListCallback(FansListFragment.this)
                        .setContext(mActivity)
                        .setClass(FansOrConcernItemEntity.class, true));
    }

    /**
     * 移除某个粉丝
     */
    private void removeFan(String userNo) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("removeUserNo", userNo);
        // Sends service 010215 with this fragment as the loading view; FansUnfollowCallback
        // handles the reply.
        ApiClient.getInstance().request(params, "010215", CommonEntity.getInstance().getUser().getToken(), this)
                .subscribe(new FansUnfollowCallback(FansListFragment.this).setContext(mActivity));

    }

    /**
     * 关注、取消关注
     */
    private void changeFollow(String followUserNo, boolean isFollow) {
        // Built once and reused, so repeated follow taps share one dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("followUserNo", followUserNo);
        // type carries isFollow as a boolean: true to follow, false to unfollow.
        params.put("type", isFollow);
        ApiClient.getInstance().request(params, "010213", CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new FansConcernStatusCallback(FansListFragment.this)
                        .setContext(mActivity)
                        .setClass(Integer.class, false));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        // Closes whichever of the header or footer is showing.
        mSrlFansList.closeHeaderOrFooter();
    }

    /**
     * Static pass-throughs to this fragment's fields and private methods, for its listeners and
     * callbacks. The clicked row is kept in pendingPosition.
     */
    public static FansListAdapter getAdapter(FansListFragment fragment) {
        return fragment.adapter;
    }

    public static FansListAdapter getFansAdapter(FansListFragment fragment) {
        return fragment.adapter;
    }

    public static android.content.Context getDialogContext(FansListFragment fragment) {
        return fragment.mActivity;
    }

    public static android.content.Context getHostContext(FansListFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * getPosition and getSelectedPosition both return pendingPosition, the row that setPosition
     * last stored.
     */
    public static int getPosition(FansListFragment fragment) {
        return fragment.pendingPosition;
    }

    public static int getSelectedPosition(FansListFragment fragment) {
        return fragment.pendingPosition;
    }

    public static void setPosition(FansListFragment fragment, int position) {
        fragment.pendingPosition = position;
    }

    public static boolean isRefresh(FansListFragment fragment) {
        return fragment.isRefreshing;
    }

    /**
     * isRefreshing decides whether requestFans sends the lastUserNo cursor, so set it before
     * calling requestFansList.
     */
    public static void setRefresh(FansListFragment fragment, boolean refreshing) {
        fragment.isRefreshing = refreshing;
    }

    /**
     * Replaces only this field; the cursor in requestFans is read from whatever list is stored
     * here.
     */
    public static void setDataList(FansListFragment fragment, List<FansOrConcernItemEntity> itemList) {
        fragment.itemList = itemList;
    }

    public static void requestFansList(FansListFragment fragment) {
        fragment.requestFans();
    }

    public static void removeFans(FansListFragment fragment, String userNo) {
        fragment.removeFan(userNo);
    }

    public static void requestConcern(FansListFragment fragment, String followUserNo, boolean isFollow) {
        fragment.changeFollow(followUserNo, isFollow);
    }
}
