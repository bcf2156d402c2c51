package app.chat.listener2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import b.j.b.e_2;

import com.solsanix.chat.mvp.ui.activity.friend.SearchActivity;

public class SearchClickListener implements View.OnClickListener {
  public final FriendBookFragment parent;

  public SearchClickListener (FriendBookFragment parent){
    
    this.parent = parent;
  }
  @Override
  public void onClick(View v) {
    Intent intent = new Intent(parent.getLaunchContext(), SearchActivity.class);
    // Options are built from the host activity, the clicked view and the name "tn_search".
    Bundle options = e_2.a(parent.getHostActivity(), v, "tn_search").d();
    parent.startActivity(intent, options);
  }
}
