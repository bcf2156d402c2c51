/*
 * RxJava Consumer that applies an emitted friend count to the friend book badge.
 */
package app.chat.listener2;

import com.solsanix.chat.bean.LanuchBadgeMessage;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FriendBadgeConsumer implements Consumer<Integer> {
  public final FriendBookFragment parent;

  public FriendBadgeConsumer (FriendBookFragment parent){
    
    this.parent = parent;
  }
  @Override
  public void accept(Integer integer) throws Exception {
    Timber.d("更新朋友操作");
    // The EventBus post goes out before the local badge is set, so subscribers are notified even
    // if setting the badge throws.
    EventBus.getDefault().post(new LanuchBadgeMessage(3, 1));
    parent.badgeView.setBadgeNumber(integer);
  }
}
