/*
 * Turns a tap on a blacklist row into a confirmed unblock: the tapped FriendEntity is read from
 * the activity's adapter, and its nickname is formatted into the dialog message.
 */
package app.ui.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.BlackListActivity;

import app.dialog.SmsCodeDialog;

public class BlackListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
	public final BlackListActivity activity;

	public BlackListItemClickListener(BlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		FriendEntity entity = (FriendEntity) BlackListActivity.adapterOf(activity).getData().get(position);
		// The lambda is the confirm action; it runs later and reuses the user number and position
		// captured at tap time.
		SmsCodeDialog.showCancelConfirmDialog(BlackListActivity.activityOf(activity), null, () -> {
			BlackListActivity.unblockUserOf(activity, entity.getUserNo(), position);
		}, String.format(activity.getString(R.string.pull_out_black_list), entity.getNickName()), true);
	}
}
