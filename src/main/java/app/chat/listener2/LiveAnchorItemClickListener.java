/*
 * Starts playback of a tapped anchor in the followed-live header row.
 */
package app.chat.listener2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class LiveAnchorItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
  public final LiveFollowHandler handler;

  public LiveAnchorItemClickListener (LiveFollowHandler handler){
    
    this.handler = handler;
  }
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The adapter is reached through the handler's fragment. "liveFollow" matches the key that
    // LiveFollowHandler stores the followed list under in LiveStorge.
    handler.fragment.watchLive(handler.fragment.getLiveAnchorAdapter().getItem(position),
            "liveFollow", position);
  }
}
