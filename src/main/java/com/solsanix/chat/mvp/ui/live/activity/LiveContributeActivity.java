/*
 * Shows the contribution ranking for the user id passed in the "toUid" extra. It places a
 * LiveContributeViewHolder into the empty layout's container and loads its data. With no id, the
 * screen stays empty and no holder is created.
 */
package com.solsanix.chat.mvp.ui.live.activity;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.views.LiveContributeViewHolder;

/**
 * 直播间贡献榜
 */

public class LiveContributeActivity extends AbsActivity {

  public LiveContributeViewHolder mLiveContributeViewHolder;

  @Override
  public int getLayoutId() {
    return R.layout.activity_empty;
  }


  @Override
  public void main() {
    String toUid = getIntent().getStringExtra("toUid");
    if (TextUtils.isEmpty(toUid)) {
      return;
    }
    mLiveContributeViewHolder = new LiveContributeViewHolder(mContext, (ViewGroup) findViewById(R.id.container), toUid);
    mLiveContributeViewHolder.addToParent();
    mLiveContributeViewHolder.loadData();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The holder is null when main returned early on a missing id.
    if (mLiveContributeViewHolder != null) {
      mLiveContributeViewHolder.release();
    }
  }
}
