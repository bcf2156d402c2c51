/*
 * Handles taps on child views of the group blacklist rows. Tapping a row's content opens the user
 * picker in add-to-blacklist mode for this group, with the result coming back to the activity;
 * tapping a row's delete icon asks for confirmation before taking that member off the blacklist.
 */
package app.chat.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.chat.GroupBlackSetActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;

import app.dialog.SmsCodeDialog;
import timber.log.Timber;

/**
 * 群黑名单设置
 */

public class GroupBlackSetChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final GroupBlackSetActivity activity;

    public GroupBlackSetChildClickListener(GroupBlackSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter,View view,int position) {
        // Read before the switch and held final so the dialog's confirm callback can still reach
        // this member after the tap has returned.
        final FriendEntity entity = (FriendEntity) GroupBlackSetActivity.getAdapter(activity).getData().get(position);
        switch (view.getId()) {
            case R.id.ll_content:
                Timber.d("点击跳转添加群黑名单成员");
                Intent intent = new Intent(GroupBlackSetActivity.getActivity(activity),SelectUserActivity.class);
                // The same ordinal goes into the type extra and serves as the request code, so the
                // activity can match the returned result to this picker mode.
                intent.putExtra("keyType",SelectUserActivity.SelectType.addGroupBlackList.ordinal());
                intent.putExtra("keySession",GroupBlackSetActivity.getGroupNo(activity));
                activity.startActivityForResult(intent,SelectUserActivity.SelectType.addGroupBlackList.ordinal());
                break;
            case R.id.iv_manage_delete:
                SmsCodeDialog.showCancelConfirmDialog(GroupBlackSetActivity.getActivityRef(activity),null,new SmsCodeDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Runs only after the user confirms the dialog whose message names this
                        // member.
                        GroupBlackSetActivity.setBlackUserOf(activity,0,entity.getUserNo());
                    }
                },String.format(activity.getString(R.string.ensure_pull_out_group_black_list),entity.getNickName()),true);
                break;
        }
    }
}
