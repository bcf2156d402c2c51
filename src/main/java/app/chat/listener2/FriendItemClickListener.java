/*
 * Handles taps on the friend book list. It chooses among the user's own profile, a system
 * notification lookup and a friend's detail page by the tapped entry's user number.
 */
package app.chat.listener2;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;

/**
 * 文件描述：点击条目
 */

public class FriendItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener  {
    public final FriendBookFragment parent;

    public FriendItemClickListener(FriendBookFragment parent) {

        this.parent = parent;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped entry's user number is the receiver of equals, so it must not be null. An
        // entry matching the logged-in user opens UserDetailActivity with a shared-element
        // transition on the avatar.
        if (parent.adapter.getData().get(position).getUserNo().equals(CommonEntity.getInstance().getUserNo())) {
            // getViewByPosition works in adapter positions, which count header rows, so the header
            // count is added to the data position. With one header, data item 0 sits at adapter
            // position 1.
            parent.startActivity(new Intent(parent.mContext, UserDetailActivity.class), ActivityOptionsCompat.makeSceneTransitionAnimation(parent.mActivity, parent.adapter.getViewByPosition(position + parent.adapter.getHeaderLayoutCount(), R.id.ivAvatar), parent.getString(R.string.tn_user_img_icon)).toBundle());
        } else {
            if ("systemNotify".equals(parent.adapter.getData().get(position).getUserNo())) {
              // The "systemNotify" entry opens no screen here and is passed to the fragment's
              // queryFriend instead.
              parent.queryFriend("systemNotify");
            } else {
                Intent intent = new Intent(parent.mActivity, FriendDetailActivity.class);
                intent.putExtra("userNoaaaaa", parent.adapter.getData().get(position).getUserNo());
                // The user number travels under the extra key "userNoaaaaa", with the same avatar
                // transition as the own-profile branch.
                parent.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(parent.mActivity, parent.adapter.getViewByPosition(position + parent.adapter.getHeaderLayoutCount(), R.id.ivAvatar), parent.getString(R.string.tn_user_img_icon)).toBundle());
            }
        }
    }
}
