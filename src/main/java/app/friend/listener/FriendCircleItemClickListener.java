/*
 * Opens ConditionDetailsActivity for a tapped moment in the friend-circle list. It first records
 * the tapped position on FriendCircleActivity, then passes the adapter item at that position under
 * ConditionDetailsActivity.dataKey.
 */
package app.friend.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendCircleActivity;

public class FriendCircleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FriendCircleActivity activity;

    public FriendCircleItemClickListener(FriendCircleActivity friendCircleActivity) {
        this.activity =friendCircleActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FriendCircleActivity.setPosition(this.activity, position);
        Intent intent = new Intent(FriendCircleActivity.getActivity12(this.activity), ConditionDetailsActivity.class);
        // The item itself goes into the intent, so its type must be one that Intent.putExtra
        // accepts, such as Serializable or Parcelable.
        intent.putExtra(ConditionDetailsActivity.dataKey, FriendCircleActivity.getAdapter(this.activity).getItem(position));
        activity.startActivity(intent);
    }
}
