/*
 * Handles the response to a user lookup from the search screen. With no user data it shows a "user
 * does not exist" toast. Otherwise it opens FriendDetailActivity with the returned details under
 * the "detaillllll" extra.
 */
package app.friend.listener;

import android.content.Intent;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchActivity;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

/**
 * 关键字搜索获取用户信息得回调
 */

public class SearchUserDetailCallback extends ResponseObserver {

    public final SearchActivity activity;

    //创建构造方法
    public SearchUserDetailCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {

        // Unchecked cast: the response has to be a BaseEntity wrapping a FriendDetailsEntity.
        BaseEntity<FriendDetailsEntity> userNoEntityBaseEntity = (BaseEntity<FriendDetailsEntity>) o;
        FriendDetailsEntity entity = userNoEntityBaseEntity.getData();
        if (entity == null) {
            ToastUtils.show(activity.getString(R.string.user_no_exist));
        } else {
            Intent intent = new Intent(SearchActivity.getContext(activity), FriendDetailActivity.class);
            intent.putExtra("detaillllll", entity);
            // The intent is built with the activity's getContext accessor but started through its
            // getActivity accessor.
            SearchActivity.getActivity(activity).startActivity(intent);
        }
    }
}
