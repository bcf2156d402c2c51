/*
 * Click handler that restarts loading of the video list by calling autoRefresh on its refresh
 * layout.
 */
package app.chat.listener2;

import android.view.View;

import com.solsanix.chat.mvp.ui.fragment.VideoListFragment;

public class VideoListRefreshListener implements View.OnClickListener {
  public final VideoListFragment fragment;

  public VideoListRefreshListener (VideoListFragment fragment){
    
    this.fragment = fragment;
  }
  @Override
  public void onClick(View v) {
    fragment.mSrlVideoList.autoRefresh();
  }
}
