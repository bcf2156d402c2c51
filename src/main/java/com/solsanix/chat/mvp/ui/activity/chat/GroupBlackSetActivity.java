/*
 * Shows and edits a group's black list. initData reads the group number from the intent, binds an
 * adapter that starts with one empty placeholder entry, and starts loadBlackList, whose reply goes
 * to GroupBlackSetSuccessCallback. Item-child clicks go to GroupBlackSetChildClickListener. The
 * static helpers at the end let that listener and the callbacks read the adapter, activity and
 * group number, and call setBlackUser or fillAdminList. When a selection screen returns the
 * add-to-black-list code, the list is fetched again and result 3 is passed back to the caller.
 */
package com.solsanix.chat.mvp.ui.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;
import com.solsanix.chat.mvp.ui.adapter.GroupBlackSetAdapter;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.chat.listener.GroupBlackRemoveCallback;
import app.chat.listener.GroupBlackSetChildClickListener;
import app.chat.listener.GroupBlackSetSuccessCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupBlackSetActivity extends BaseActivity {
    public static final String KEY_DATA = "keyData";

    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;


    public String groupNo;
    public GroupBlackSetAdapter adapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_black;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // groupNo stays null if the caller sent no extra, and it is put into both requests
        // unchanged.
        groupNo = getIntent().getStringExtra(KEY_DATA);

        // Before any data arrives the adapter holds a single empty FriendEntity, so the list
        // starts with one row.
        List<FriendEntity> blackList = new ArrayList<>();
        blackList = fillAdminList(blackList);
        adapter = new GroupBlackSetAdapter(blackList);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemChildClickListener(itemChildClickListener);
        adapter.bindToRecyclerView(mRvContent);


        loadBlackList();

    }

    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new GroupBlackSetChildClickListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This compares the result code, not the request code, with the ordinal of
        // addGroupBlackList. On a match the black list is fetched again and 3 becomes this
        // screen's result.
        if (resultCode == SelectUserActivity.SelectType.addGroupBlackList.ordinal()) {
            loadBlackList();
            setResult(3);
        }
    }

    private void loadBlackList() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("groupNo", groupNo);
        ApiClient.getInstance()
                .request(params, "010518", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(GroupBlackSetActivity.this))
                .compose(this.bindToLifecycle())
                .subscribe(new GroupBlackSetSuccessCallback(this)
                        .setContext(this)
                        .setClass(FriendEntity.class, true));
    }

    // Appends an empty placeholder entry to the end of the list
    private List<FriendEntity> fillAdminList(List<FriendEntity> friendEntities) {
        // A null list is replaced by a new one. Otherwise the caller's own list is changed and
        // returned, e.g. a list of 2 members comes back holding 3, with the last one empty.
        if (friendEntities == null) {
            friendEntities = new ArrayList<>();
        }
        FriendEntity addFriend = new FriendEntity();
        friendEntities.add(addFriend);
        return friendEntities;
    }

    /**
     * Posts blackUserNo, groupNo and type, the int turned into a decimal string (e.g. 1 becomes
     * "1"). GroupBlackRemoveCallback receives userNo along with the activity.
     */
    private void setBlackUser(int type, String userNo) {
        Map params = ApiClient.getInstance().createRequestMap();
        params.put("blackUserNo", userNo);
        params.put("groupNo", groupNo);
        params.put("type", type + "");
        ApiClient.getInstance().request(params, "010517", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .compose(this.bindToLifecycle())
                .subscribe(new GroupBlackRemoveCallback(this, userNo)
                        .setContext(this)
                        .setClass(FriendEntity.class, true));
    }

    /**
     * Static accessors for the listener and callback classes built with this activity; getActivity
     * and getActivityRef both return the same mActivity.
     */
    public static GroupBlackSetAdapter getAdapter(GroupBlackSetActivity instance) {
        return instance.adapter;
    }

    public static Activity getActivity(GroupBlackSetActivity instance) {
        return instance.mActivity;
    }

    public static String getGroupNo(GroupBlackSetActivity instance) {
        return instance.groupNo;
    }

    public static Activity getActivityRef(GroupBlackSetActivity instance) {
        return instance.mActivity;
    }

    public static void setBlackUserOf(GroupBlackSetActivity instance, int type, String userNo) {
        instance.setBlackUser(type, userNo);
    }

    public static List fillAdminListOf(GroupBlackSetActivity instance, List friendEntities) {
        return instance.fillAdminList(friendEntities);
    }
}
