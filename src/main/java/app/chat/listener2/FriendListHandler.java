/*
 * Receives the friend list response and flattens its grouped entries into one list. It then
 * refreshes the friend book's index bar, section decoration, adapter and saved copy.
 */
package app.chat.listener2;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FriendDataEntity;
import com.nordelor.common.entity.FriendEntity;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

public class FriendListHandler extends ResponseObserver {
  public final FriendBookFragment parent;

  public FriendListHandler (FriendBookFragment parent){
    
    this.parent = parent;
  }

  @Override
  public void onHandleSuccess(Object t) {
    BaseEntity<List<FriendDataEntity.DataBean>> entity= (BaseEntity<List<FriendDataEntity.DataBean>>) t;
    // A null payload returns early and leaves the current list on screen.
    if (entity.getData()==null)
      return;
    List<FriendEntity> temp=new ArrayList<>();
    // Groups are concatenated in order, so groups of 3 and 2 friends give 5 entries.
    for (FriendDataEntity.DataBean item : entity.getData()) {
      temp.addAll(item.getList());
    }
    // The fragment's friends list is cleared and refilled in place, so the index bar, decoration
    // and adapter all receive the same list object.
    parent.friends.clear();
    parent.friends.addAll(temp);
    parent.indexBar.setSourceData(parent.friends).invalidate();
    parent.itemDecoration.setData(parent.friends);
    parent.adapter.setNewData(parent.friends);
    parent.saveFriends(temp);
  }
}
