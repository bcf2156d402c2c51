/*
 * Stores the FriendEntity from a user-info response on MyFragment and then asks the fragment to
 * refresh its user info. The entity is set first, so it is already in place when the refresh call
 * is made.
 */
package app.chat.listener2;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.mvp.ui.fragment.MyFragment;

import app.network.ResponseObserver;

public class MyFriendInfoCallback extends ResponseObserver {

    public final MyFragment fragment;

    public MyFriendInfoCallback(MyFragment myFragment) {
        fragment = myFragment;
    }

    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity<FriendEntity> baseEntity = (BaseEntity<FriendEntity>) t;
        MyFragment.setFriendEntity(fragment, baseEntity.getData());
        MyFragment.callRefreshUserInfo(fragment);
    }
}
