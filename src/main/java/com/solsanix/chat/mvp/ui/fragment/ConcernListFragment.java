/*
 * Shows the list of users that a target user follows, loads it page by page using the last loaded
 * user number as a cursor, and lets rows be followed or unfollowed. initLazyData wires up the
 * adapter, the pull-to-refresh listener and the row-button listener, then starts a refresh. Those
 * listeners drive the private loadConcernList and followUser through the static call and accessor
 * methods. The entities list is shared with the adapter, so adapter edits and the cursor read the
 * same rows. Follow-state events from EventBus remove, update or prepend rows so the list tracks
 * changes made elsewhere.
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
import com.nordelor.common.enums.ConcernStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.FansOrConcernItemEntity;
import com.solsanix.chat.mvp.ui.adapter.ConcernListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.chat.listener2.ConcernItemChildClickListener;
import app.chat.listener2.ConcernListCallback;
import app.chat.feature.main.ui.listener.ConcernListLoadCallback;
import app.chat.listener2.ConcernRefreshListener;
import app.base.BaseFragment;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.StringUtils;
import app.view.LoadingView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 关注列表
 */
public class ConcernListFragment extends BaseFragment implements LoadingView {

    @BindView(R.id.rv_concern_list)
    public RecyclerView mRvConcernList;
    @BindView(R.id.srl_concern_list)
    public SmartRefreshLayout mSrlConcernList;

    /**
     * Built in initLazyData around entities, so it is null until the lazy load has run; the static
     * getAdapter returns it as it is.
     */
    public ConcernListAdapter adapter;

    public List<FansOrConcernItemEntity> entities;

    /**
     * Set by the listeners through setRefreshing; while it is true, loadConcernList leaves out the
     * lastUserNo cursor so the first page is fetched again.
     */
    public boolean refreshing = false;
    /**
     * pageNo is never sent with a request here; setPageNo and getSelectedPosition use it to hold a
     * row position. pageSize is the size sent with each list request.
     */
    public int pageNo, pageSize = 20;

    /**
     * Read from the arguments in initLazyData and sent with each list request.
     */
    public String targetUserNo;
    /**
     * Created on the first followUser call and reused by later ones.
     */
    public LoadingDialog mLoadingDialog;

    /**
     * The target user number is stored in the arguments under constant_key_data, the key
     * initLazyData reads, so it survives the fragment being recreated.
     */
    public static ConcernListFragment newInstance(String targetUserNo) {
        Bundle args = new Bundle();
        args.putString("constant_key_data", targetUserNo);
        ConcernListFragment fragment = new ConcernListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_concern_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        registerEventBus();
        // The list must exist before the adapter is built, because the adapter is handed this same
        // list.
        entities = new ArrayList<>();
        // getArguments() is non-null when the fragment came from newInstance, which always sets a
        // bundle.
        targetUserNo = getArguments().getString("constant_key_data");
        adapter = new ConcernListAdapter(entities);
        mRvConcernList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(mRvConcernList);
        // Both listeners are attached before the autoRefresh call that follows, so the refresh it
        // starts reaches ConcernRefreshListener.
        mSrlConcernList.setOnRefreshLoadMoreListener(new ConcernRefreshListener(this));
        adapter.setOnItemChildClickListener(new ConcernItemChildClickListener(this));
        // 自动刷新
        mSrlConcernList.autoRefresh();
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        // Closes whichever of the refresh header or the load-more footer is showing. It is reached
        // through the LoadingView that loadConcernList passes to ApiClient.
        mSrlConcernList.closeHeaderOrFooter();
    }

    /**
     * Builds a cursor-paged request. On a refresh, or when no rows are loaded, no lastUserNo is
     * sent; otherwise the last row's userNo is sent. For example, with 20 rows shown and
     * refreshing false, the request carries the 20th row's userNo and size 20.
     * ConcernListLoadCallback handles the reply and is set up to parse FansOrConcernItemEntity
     * items.
     */
    private void loadConcernList() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("type", 1);
        params.put("size", pageSize);
        if (!refreshing && entities.size() > 0) {
            params.put("lastUserNo", entities.get(entities.size() - 1).getUserNo());
        }
        params.put("targetUserNo", targetUserNo);
        ApiClient.getInstance().request(params, "010214", CommonEntity.getInstance().getUser().getToken(), this)
                .subscribe(new ConcernListLoadCallback(this)
                        .setContext(mActivity)
                        .setClass(FansOrConcernItemEntity.class, true));

    }


    //关注或取消关注
    private void followUser(String followUserNo, boolean del) {
        // The single kept LoadingDialog is passed to the request as its loading view. The call is
        // wrapped in bindToLifecycle, and ConcernListCallback handles the Integer result.
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(mActivity);
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("followUserNo", followUserNo);
        // "type" is the follow flag: true follows, so a del goes out as false.
        params.put("type", !del);
        ApiClient.getInstance().request(params, "010213", CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new ConcernListCallback(this).setContext(mActivity).setClass(Integer.class, false));

    }

    /**
     * Matches rows by userNo. A no_concern status removes the first matching row. Any other status
     * updates the first match's status and redraws the whole list, or inserts the entity as row 0
     * if no row matches. For example, an event for a user not yet shown, with any status other
     * than no_concern, adds that user at the top.
     */
    @Subscribe
    public void onEventFansMessage(FansOrConcernItemEntity entity) {
        if (entity.getStatus() == ConcernStatusEnum.no_concern.getStatus()) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (StringUtils.isEqual(adapter.getData().get(i).getUserNo(), entity.getUserNo())) {
                    adapter.remove(i);
                    break;
                }
            }
        } else {
            boolean flag = false;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (StringUtils.isEqual(adapter.getData().get(i).getUserNo(), entity.getUserNo())) {
                    adapter.getData().get(i).setStatus(entity.getStatus());
                    adapter.notifyDataSetChanged();
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                adapter.addData(0, entity);
            }
        }
    }

    /**
     * Static pass-throughs for this fragment's listeners. The row whose follow button was tapped is
     * kept in pageNo.
     */
    public static ConcernListAdapter getAdapter(ConcernListFragment fragment) {
        return fragment.adapter;
    }

    public static android.content.Context getFragmentContext(ConcernListFragment fragment) {
        return fragment.mActivity;
    }

    public static void setPageNo(ConcernListFragment fragment, int position) {
        fragment.pageNo = position;
    }

    /**
     * Returns the position setPageNo stored last; it is 0 until a listener sets one.
     */
    public static int getSelectedPosition(ConcernListFragment fragment) {
        return fragment.pageNo;
    }

    public static void setRefreshing(ConcernListFragment fragment, boolean refreshing) {
        fragment.refreshing = refreshing;
    }

    /**
     * Set refreshing through setRefreshing first, because loadConcernList reads it to decide
     * whether to send the cursor.
     */
    public static void callLoadConcernList(ConcernListFragment fragment) {
        fragment.loadConcernList();
    }

    public static void callFollowUser(ConcernListFragment fragment, String followUserNo, boolean del) {
        fragment.followUser(followUserNo, del);
    }
}
