/*
 * Lists live records for a user passed as a Parcelable extra under "userBean". forward is the
 * entry point that puts that extra. main sets the title, builds a LiveRecordViewHolder in the
 * container, ties it to the activity's lifecycle listeners, and loads data for that user.
 */
package com.solsanix.chat.mvp.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.bean.UserBean;
import com.solsanix.chat.mvp.ui.live.utils.WordUtil;
import com.solsanix.chat.mvp.ui.live.views.LiveRecordViewHolder;

/**
 * 直播记录
 */

public class LiveRecordActivity extends AbsActivity {

  public static void forward(Context context, UserBean ub) {
    // A null user starts nothing, so main never gets a missing extra through this path.
    if (ub == null) {
      return;
    }
    Intent intent = new Intent(context, LiveRecordActivity.class);
    intent.putExtra("userBean", ub);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_live_record;
  }

  @Override
  public void main() {
    // The title is set before the null check, so it still shows when no user arrives.
    setTitle(WordUtil.getString(R.string.live_record));
    UserBean ub = (UserBean) getIntent().getParcelableExtra("userBean");
    if (ub == null) {
      return;
    }
    LiveRecordViewHolder viewHolder = new LiveRecordViewHolder(mContext, (ViewGroup) findViewById(R.id.container));
    addLifeCycleListener(viewHolder.getLifeCycleListener());
    viewHolder.addToParent();
    viewHolder.loadData(ub);
  }
}
