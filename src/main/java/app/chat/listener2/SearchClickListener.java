/*
 * Opens the friend search screen from the search bar with a shared-element transition.
 */
package app.chat.listener2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.solsanix.chat.mvp.ui.activity.friend.SearchActivity;

public class SearchClickListener implements View.OnClickListener {
  public final FriendBookFragment parent;

  public SearchClickListener (FriendBookFragment parent){
    
    this.parent = parent;
  }
  @Override
  public void onClick(View v) {
    Intent intent = new Intent(parent.mContext, SearchActivity.class);
    // The clicked view becomes the shared element under the name "tn_search". The search screen
    // must use the same transition name for the animation to link up.
    Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(parent.mActivity, v, "tn_search").toBundle();
    parent.startActivity(intent, options);
  }
}
