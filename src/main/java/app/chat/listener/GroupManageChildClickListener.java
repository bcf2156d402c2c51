/*
 * Handles taps on child views of the group admin list. Tapping a row's content can open the user
 * picker in add-admin mode for this group; tapping a row's delete icon shows a confirmation dialog
 * whose confirm step is handled by GroupManageDeleteAdminCallback with the tapped member and
 * position.
 */
package app.chat.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.chat.GroupManageActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;

import app.dialog.SmsCodeDialog;
import timber.log.Timber;

public class GroupManageChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final GroupManageActivity activity;

    public GroupManageChildClickListener(GroupManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final FriendEntity friend = (FriendEntity) GroupManageActivity.getAdapter(activity).getData().get(position);
        switch (view.getId()) {
            case R.id.ll_content:
                // Only a row without a user number opens the picker; tapping a row that holds a
                // member does nothing.
                if (friend.getUserNo() == null) {
                    Timber.d("点击跳转添加群管理");

                    Intent intent = new Intent(GroupManageActivity.getActivity(activity), SelectUserActivity.class);
                    // The add-admin ordinal is both the type extra and the request code, so the
                    // activity can match the returned result.
                    intent.putExtra("keyType", SelectUserActivity.SelectType.addGroupAdmin.ordinal());
                    intent.putExtra("keySession", GroupManageActivity.getChatDetails(activity).getGroupNo());
                    activity.startActivityForResult(intent, SelectUserActivity.SelectType.addGroupAdmin.ordinal());
                }

                break;
            case R.id.iv_manage_delete:
                // The position is captured now and used only when the user confirms.
                SmsCodeDialog.showCancelConfirmDialog(GroupManageActivity.getActivityRef(activity), null, new GroupManageDeleteAdminCallback(this, friend, position), String.format(activity.getString(R.string.ensure_delete_group_manager),friend.getNickName()),true);
                break;
        }
    }
}
