/*
 * Shows incoming friend applications below a fixed first entry for matching phone-book contacts.
 * initFriendList puts that entry at index 0 before the adapter is built. Then loadNewFriends
 * requests the applications, and NewFriendLoadCallback handles the reply. Row child clicks go to
 * NewFriendItemChildClickListener. position, selectedEntity and handleApply are exposed to such
 * outside classes through static accessors, and tapping the search field opens
 * SearchPeopleActivity.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.NewFriendEntity;
import com.solsanix.chat.mvp.ui.adapter.NewFriendAdapter;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.friend.listener.NewFriendItemChildClickListener;
import app.friend.listener.NewFriendAcceptCallback;
import app.friend.listener.NewFriendLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewFriendListActivity extends BaseActivity {

    @BindView(R.id.et_search_friend)
    public TextView mEtSearchFriend;
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;

    /**
     * 好友列表
     */
    public List<NewFriendEntity> friends;

    public NewFriendAdapter adapter;

    /**
     * Set and read only through the static accessors below; nothing in this class assigns it
     * directly.
     */
    public int position;

    /**
     * Like position, assigned only through setSelectedEntity.
     */
    public NewFriendEntity selectedEntity;

    /**
     * 点击事件
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new NewFriendItemChildClickListener(this);

    public String keyword;

    @Override
    public void initData(Bundle savedInstanceState) {
        // friends is still null here because the field has no initializer, so initFriendList
        // creates the list and stores it before the adapter receives it.
        initFriendList(friends);
        adapter = new NewFriendAdapter(friends);
        mRvContent.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(mRvContent);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        loadNewFriends();
    }

    @OnClick(R.id.et_search_friend)
    public void onViewClicked() {
        // The search field is the shared element of a scene transition, matched by the transition
        // name in R.string.tn_user_img_icon.
        startActivity(new Intent(mActivity, SearchPeopleActivity.class),
                ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, mEtSearchFriend, getString(R.string.tn_user_img_icon)).toBundle());
    }

    /**
     * Code 010204 with no extra parameters; the reply is parsed as NewFriendEntity and handed to
     * NewFriendLoadCallback.
     */
    private void loadNewFriends() {
        Map<String, Object> data = ApiClient.getInstance().createRequestMap();
        ApiClient.getInstance().request(data, "010204", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new NewFriendLoadCallback(this).setContext(mActivity).setClass(NewFriendEntity.class, true));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_new_friend_list;
    }

    /**
     * Sends the application number with code 010205 and lets NewFriendAcceptCallback handle the
     * reply.
     */
    private void handleApply(String applyNo) {
        Map<String, Object> data = ApiClient.getInstance().createRequestMap();
        data.put("applyNo", applyNo);
        ApiClient.getInstance().request(data, "010205", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new NewFriendAcceptCallback(this).setContext(mActivity));
    }

    /**
     * Inserts a type-1 entry with the phone-book strings at index 0, so that entry comes first in
     * whatever list is passed. A null argument is replaced by a new list. Each call adds another
     * such entry, and the resulting list replaces the field.
     */
    private void initFriendList(List<NewFriendEntity> friends) {
        if (friends == null) {
            friends = new ArrayList<>();
        }
        NewFriendEntity entity = new NewFriendEntity();
        entity.setType(1);
        entity.setName(getString(R.string.match_phone_book));
        entity.setMsg(getString(R.string.add_phone_book_friend));
        friends.add(0, entity);
        this.friends = friends;
    }

    /**
     * Three of these accessors return the same mActivity under different names; the rest expose
     * fields and private methods to classes in other packages.
     */
    public static Activity getHostActivity(NewFriendListActivity result) {
        return result.mActivity;
    }

    public static Activity getCurrentActivity(NewFriendListActivity result) {
        return result.mActivity;
    }

    public static NewFriendAdapter getAdapter(NewFriendListActivity result) {
        return result.adapter;
    }

    public static Activity getThisActivity(NewFriendListActivity result) {
        return result.mActivity;
    }

    public static NewFriendEntity getSelectedEntity(NewFriendListActivity result) {
        return result.selectedEntity;
    }

    public static NewFriendEntity setSelectedEntity(NewFriendListActivity result, NewFriendEntity entity) {
        return result.selectedEntity = entity;
    }

    public static int getPosition(NewFriendListActivity result) {
        return result.position;
    }

    public static int setPosition(NewFriendListActivity result, int position) {
        return result.position = position;
    }

    public static List getFriends(NewFriendListActivity result) {
        return result.friends;
    }

    public static void handleApply(NewFriendListActivity result, String applyNo) {
        result.handleApply(applyNo);
    }

    public static void initFriendList(NewFriendListActivity result, List friends) {
        result.initFriendList(friends);
    }

}
