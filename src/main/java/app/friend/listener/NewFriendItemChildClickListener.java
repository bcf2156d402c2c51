/*
 * Handles taps on child views of the new-friend list. The enter button stores the tapped entry.
 * For entries with status "apply" it also records the position and calls handleApply with the
 * entry's apply number. A tap on row content opens the phone-book screen for the first row. For
 * any other row it opens the friend detail screen with a shared-element transition on the avatar.
 */
package app.friend.listener;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.NewFriendEntity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.NewFriendListActivity;
import com.solsanix.chat.mvp.ui.activity.friend.PhoneBookFriendActivity;

public class NewFriendItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final NewFriendListActivity activity;

    public NewFriendItemChildClickListener(NewFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_enter:
                // The selection is stored before the status check, so it is replaced even when no
                // action follows.
                NewFriendListActivity.setSelectedEntity(activity, (NewFriendEntity) adapter.getData().get(position));
                //申请状态才能按钮操作
                if ("apply".equals(NewFriendListActivity.getSelectedEntity(activity).getStatus())) {
                    // The position is saved together with the selected entry before handleApply is
                    // called.
                    NewFriendListActivity.setPosition(activity, position);
                    NewFriendListActivity.handleApply(activity, NewFriendListActivity.getSelectedEntity(activity).getApplyNo());
                }
                break;
            case R.id.cl_content:
                // Row 0 is treated as the phone-book entry, not as a friend request.
                if (position == 0) {
                    // 通讯录
                    Intent intent = new Intent(NewFriendListActivity.getHostActivity(activity), PhoneBookFriendActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(NewFriendListActivity.getCurrentActivity(activity), FriendDetailActivity.class);
                    // The user number is read from the activity's adapter at the same position and
                    // sent under the key "userNoaaaaa".
                    intent.putExtra("userNoaaaaa", NewFriendListActivity.getAdapter(activity).getItem(position).getUserNo());
                    // The avatar view is the shared element, and its transition name comes from
                    // R.string.tn_user_img_icon.
                    View viewIcon = adapter.getViewByPosition(position, R.id.civ_user_icon);
                    activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(NewFriendListActivity.getThisActivity(activity), viewIcon, activity.getString(R.string.tn_user_img_icon)).toBundle());
                }
                break;
            default:
                break;
        }
    }
}
