/*
 * Opens a friend's detail screen from a lookup response. A null entity shows the
 * user-does-not-exist toast; otherwise FriendDetailActivity starts with the entity attached. Both
 * paths go through the fragment's mActivity.
 */
package app.chat.listener2;

import android.content.Intent;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class FriendDetailCallback extends ResponseObserver {

    public final FriendBookFragment presenter;

    public FriendDetailCallback(FriendBookFragment friendBookFragment) {
        presenter = friendBookFragment;
    }

    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity<FriendDetailsEntity> responseData = (BaseEntity<FriendDetailsEntity>) t;
        FriendDetailsEntity friendEntity = responseData.getData();
        if (friendEntity == null) {
            ToastUtils.show(presenter.mActivity.getString(R.string.user_no_exist));
        } else {
            Intent intent = new Intent(presenter.mActivity, FriendDetailActivity.class);
            // The receiving activity must read the entity back under exactly this key. putExtra
            // also requires the entity to be Serializable or Parcelable.
            intent.putExtra("detaillllll", friendEntity);
            presenter.mActivity.startActivity(intent);
        }
    }
}
