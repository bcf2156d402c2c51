/*
 * Screen for picking friends and creating a group from them. initData builds two lists:
 * selectedFriends is shown in a horizontal header strip, and friends is shown in a grouped,
 * indexed vertical list. It then requests the friend list from the server. The adapters and the
 * group decoration are handed these same list objects. The static accessors at the bottom expose
 * the lists, adapters and decoration to the listener and callback classes in another package. The
 * static joinUserNos and createGroup wrappers let outside listeners turn a member list into one
 * comma-separated string and send it to the server.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.ChatDetailsEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendDataEntity;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.GroupCreateHeadAdapter;
import com.solsanix.chat.mvp.ui.adapter.GroupSelectFriendAdapter;
import com.solsanix.chat.utils.view.IndexBar;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.decoration.GroupItemDecoration;
import app.friend.listener.GroupCreateClickListener;
import app.friend.listener.GroupCreateItemCheckListener;
import app.friend.listener.GroupCreateItemRemoveListener;
import app.friend.listener.GroupCreateSuccessHandler;
import app.friend.listener.GroupFriendsLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupCreateActivity extends BaseActivity {

    @BindView(R.id.rv_head_content)
    public RecyclerView mRvHeadContent;
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R.id.indexBar)
    public IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    public TextView mTvSideBarHint;

    /**
     * 勾选的好友列表
     */
    public List<FriendEntity> selectedFriends;

    /**
     * 好友列表
     */
    public List<FriendEntity> friends;

    /**
     * 好友适配器
     */
    public GroupSelectFriendAdapter friendAdapter;

    /**
     * 头部适配器
     */
    public GroupCreateHeadAdapter headAdapter;

    /**
     * Kept in a field because the index bar is given it to move the friend list.
     */
    public LinearLayoutManager layoutManager;

    /**
     * 列表点击事件
     */
    public BaseQuickAdapter.OnItemClickListener contentClickListener = new GroupCreateItemCheckListener(this);

    /**
     * 头部点击事件
     */
    public BaseQuickAdapter.OnItemClickListener headClickListener = new GroupCreateItemRemoveListener(this);

    /**
     * 分组装饰
     */
    public GroupItemDecoration decoration;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both lists must exist before the adapters and decoration below are built, since those
        // are handed these exact list objects; reassigning the fields later would not reach them.
        selectedFriends = new ArrayList<>();
        friends = new ArrayList<>();
        mCustomToolBar.setRightText(getString(R.string.complete), new GroupCreateClickListener(this));
        headAdapter = new GroupCreateHeadAdapter(selectedFriends);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvHeadContent.setAdapter(headAdapter);
        // Horizontal orientation makes the selected members one scrolling row above the friend
        // list.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvHeadContent.setLayoutManager(linearLayoutManager);
        // Tapping a header item goes to GroupCreateItemRemoveListener, while tapping a friend row
        // goes to GroupCreateItemCheckListener; both were created with this activity when the
        // fields were initialised.
        headAdapter.setOnItemClickListener(headClickListener);
        friendAdapter = new GroupSelectFriendAdapter(friends);
        friendAdapter.setOnItemClickListener(contentClickListener);
        layoutManager = new LinearLayoutManager(this);
        mRvContent.setLayoutManager(layoutManager);
        // bindToRecyclerView attaches the adapter to mRvContent, so no separate setAdapter call is
        // made.
        friendAdapter.bindToRecyclerView(mRvContent);
        // The decoration is given the same friends list, so it sees entries added to it later.
        decoration = new GroupItemDecoration(mActivity, friends);
        mRvContent.addItemDecoration(decoration);
        mRvContent.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // The index bar shows its hint in mTvSideBarHint and uses layoutManager to move the friend
        // list.
        mIndexBar.setHintTextView(mTvSideBarHint).setNeedRealIndex(false).setLayoutManager(layoutManager);
        // Loading runs last, after every adapter and decoration exists, so whatever the callback
        // does with the result finds them ready.
        loadFriends();
    }

    /**
     * Requests the friend list with transaction code 010202. The code and the user's token go both
     * inside the map and as request arguments, and GroupFriendsLoadCallback receives the parsed
     * FriendDataEntity.DataBean result. bindToLifecycle ties the subscription to this activity's
     * lifecycle.
     */
    private void loadFriends() {
        Map<String, Object> data = ApiClient.getInstance().createRequestMap();
        data.put("txnCode", "010202");
        data.put("key", CommonEntity.getInstance().getUser().getToken());
        ApiClient.getInstance().request(data, "010202", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new GroupFriendsLoadCallback(this).setClass(FriendDataEntity.DataBean.class, true).setContext(mActivity));
    }

    /**
     * Appends a comma after each user number, then deletes the last comma. For numbers 1001 and
     * 1002 the builder holds "1001,1002," and the result is "1001,1002". An empty list gives an
     * empty string, because lastIndexOf returns -1 and nothing is deleted.
     */
    private String joinUserNos(List<FriendEntity> members) {
        StringBuilder result = new StringBuilder();
        for (FriendEntity member : members) {
            result.append(member.getUserNo()).append(",");
        }
        if (result.lastIndexOf(",") > 0) {
            result.deleteCharAt(result.lastIndexOf(","));
        }
        return result.toString();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_create;
    }

    /**
     * Sends the comma-separated member string as groupMemberNos with code 010501. The response is
     * parsed as ChatDetailsEntity and handed to GroupCreateSuccessHandler, which also gets this
     * activity as its context.
     */
    private void createGroup(String members) {
        Map<String, Object> data = ApiClient.getInstance().createRequestMap();
        data.put("groupMemberNos", members);
        ApiClient.getInstance().request(data, "010501", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new GroupCreateSuccessHandler(this).setContext(this).setClass(ChatDetailsEntity.class, false));
    }

    /**
     * These static accessors and wrappers let listener and callback classes in another package
     * reach this activity's fields and private methods; the lists come back as raw List types.
     */
    public static List getSelectedFriends(GroupCreateActivity result) {
        return result.selectedFriends;
    }

    public static GroupSelectFriendAdapter getFriendAdapter(GroupCreateActivity result) {
        return result.friendAdapter;
    }

    public static GroupCreateHeadAdapter getHeadAdapter(GroupCreateActivity result) {
        return result.headAdapter;
    }

    public static List getFriends(GroupCreateActivity result) {
        return result.friends;
    }

    public static Activity getHostActivity(GroupCreateActivity result) {
        return result.mActivity;
    }

    public static GroupItemDecoration getDecoration(GroupCreateActivity result) {
        return result.decoration;
    }

    public static String joinUserNos(GroupCreateActivity result, List members) {
        return result.joinUserNos(members);
    }

    public static void createGroup(GroupCreateActivity result, String members) {
        result.createGroup(members);
    }
}
