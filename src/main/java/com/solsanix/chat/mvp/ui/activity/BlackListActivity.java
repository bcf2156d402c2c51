/*
 * Shows the block list fetched with the logged-in user's token in a RecyclerView, with group
 * headers and a side index bar, and lets entries be unblocked. initData builds the adapter, the
 * GroupItemDecoration and the IndexBar over one shared friends list, then calls loadBlackList. The
 * callback classes in app.ui.callback reach back in through the static accessors such as
 * friendsOf, refreshDataOf and unblockUserOf. refreshData pushes that list to all three consumers,
 * so code that changes friends should call it afterwards. Returning with the block-list result
 * code reloads the list and posts a FriendAgreeEvent.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendDataEntity;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;
import com.solsanix.chat.mvp.ui.adapter.BlackListAdapter;
import com.solsanix.chat.utils.view.IndexBar;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.decoration.GroupItemDecoration;
import app.ui.callback.BlackListItemClickListener;
import app.ui.callback.BlackListLoadHandler;
import app.ui.callback.BlackListRemoveHandler;
import app.im.message.FriendAgreeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BlackListActivity extends BaseActivity {
    /**
     * Intent extra key; initData stores its value in keyDataValue, which is null when the
     * launching intent has no such extra.
     */
    public static final String KEY_DATA = "keyData";

    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R.id.indexBar)
    public IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    public TextView mTvSideBarHint;

    /**
     * Backing list shared by reference with the adapter, the group decoration and the index bar;
     * it is created in initData, so it is null before that.
     */
    public List<FriendEntity> friends;
    public BlackListAdapter blackListAdapter;
    public GroupItemDecoration itemDecoration;
    public LinearLayoutManager layoutManager;
    public String keyDataValue;

    /**
     * Created at field initialisation, before any view is bound; initData sets it on the adapter.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = new BlackListItemClickListener(this);

    /**
     * These static accessors let callback classes in other packages reach this activity's fields
     * and private methods; they read the fields at call time, so they return null before initData
     * has run.
     */
    public static BlackListAdapter adapterOf(BlackListActivity activity) {
        return activity.blackListAdapter;
    }

    public static Activity activityOf(BlackListActivity activity) {
        return activity.mActivity;
    }

    public static List friendsOf(BlackListActivity activity) {
        return activity.friends;
    }

    public static void refreshDataOf(BlackListActivity activity) {
        activity.refreshData();
    }

    public static void unblockUserOf(BlackListActivity activity, String groupId, int pos) {
        activity.unblockUser(groupId, pos);
    }

    /**
     * Hands the same friends list to the adapter, the group decoration and the index bar so rows,
     * headers and index letters stay in step; invalidate redraws the index bar with the new
     * letters.
     */
    private void refreshData() {
        blackListAdapter.setNewData(friends);
        itemDecoration.setData(friends);
        mIndexBar.setSourceData(friends).invalidate();
        itemDecoration.setData(friends);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_black_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        this.keyDataValue = intent.getStringExtra(KEY_DATA);
        // Starts empty; because the adapter and decoration hold this same instance, filling it in
        // place and calling refreshData updates everything.
        friends = new ArrayList<>();
        blackListAdapter = new BlackListAdapter(friends);
        layoutManager = new LinearLayoutManager(this);
        mRvContent.setLayoutManager(layoutManager);
        blackListAdapter.setOnItemClickListener(itemClickListener);
        // The layout manager is set before the adapter is attached, so the list can lay out as
        // soon as data arrives.
        blackListAdapter.bindToRecyclerView(mRvContent);
        itemDecoration = new GroupItemDecoration(mActivity, friends);
        mRvContent.addItemDecoration(itemDecoration);

        // Item decorations draw in the order they are added, so the dividers are painted after the
        // group headers.
        mRvContent.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

        // The index bar scrolls the list through layoutManager and shows the current letter in
        // mTvSideBarHint.
        mIndexBar.setHintTextView(mTvSideBarHint)
                .setNeedRealIndex(false)
                .setLayoutManager(layoutManager);

        // Requested only after the adapter, decoration and index bar exist, so a response arriving
        // at any point finds them in place.
        loadBlackList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, is compared with the ordinal of
        // SelectType.addGroupBlackList; any other result leaves the list unchanged.
        if (resultCode == SelectUserActivity.SelectType.addGroupBlackList.ordinal()) {
            loadBlackList();
            // Posted right after the reload request starts, without waiting for its response.
            EventBus.getDefault().post(new FriendAgreeEvent());
        }
    }

    /**
     * Sends request "010210" with no extra parameters and the user's token, showing a
     * LoadingDialog; bindToLifecycle ties the subscription to this activity, and the handler is
     * set to parse the reply as FriendDataEntity.DataBean.
     */
    private void loadBlackList() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        ApiClient.getInstance()
                .request(params, "010210", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .compose(this.bindToLifecycle())
                .subscribe(
                        new BlackListLoadHandler(this).setContext(this).setClass(FriendDataEntity.DataBean.class, true)
                );
    }

    /**
     * Sends request "010207" with blockUserNo set to groupId and delete set to "true"; pos goes to
     * BlackListRemoveHandler, so it should be the adapter position of the row being unblocked.
     */
    private void unblockUser( String groupId, int pos){
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("blockUserNo", groupId);
        params.put("delete", "true");
        ApiClient.getInstance()
                .request(params, "010207", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .compose(this.bindToLifecycle())
                .subscribe(new BlackListRemoveHandler(this, pos));
    }
}
