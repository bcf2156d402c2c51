/*
 * Handles the reply to a user lookup from the search-more screen. A null payload shows the
 * user_no_exist toast. Otherwise the found entity goes into an intent, and FriendDetailActivity is
 * started from the activity's current activity.
 */
package app.friend.listener;

import android.content.Intent;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchMoreActivity;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class SearchMoreUserCallback extends ResponseObserver {
    public final SearchMoreActivity activity;

    public SearchMoreUserCallback(SearchMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        BaseEntity<FriendDetailsEntity> single = (BaseEntity<FriendDetailsEntity>) data;

        FriendDetailsEntity entity = single.getData();
        if (entity == null) {
            ToastUtils.show(activity.getString(R.string.user_no_exist));
        } else {
            // The intent's context comes from getHostActivity, while startActivity is called on
            // getCurrentActivity.
            Intent intent = new Intent(SearchMoreActivity.getHostActivity(activity), FriendDetailActivity.class);
            // The entity travels under the extra key "detaillllll", so whatever reads this intent
            // must use that exact key.
            intent.putExtra("detaillllll",entity);
            SearchMoreActivity.getCurrentActivity(activity).startActivity(intent);
        }
    }
}
