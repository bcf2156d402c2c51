/*
 * Handles taps on the friend-circle screen's header avatar. If the screen's user number is set and
 * differs from the logged-in user's number, it opens FriendDetailActivity for that user, with a
 * shared-element transition from the header icon. Otherwise it opens UserDetailActivity for the
 * current user, with no transition.
 */
package app.friend.listener;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendCircleActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;

import app.util2.StringUtils;

/**
 * 点击头像的监听
 */

public class FriendCircleAvatarClickListener implements View.OnClickListener {

    public final FriendCircleActivity activity;

    public FriendCircleAvatarClickListener(FriendCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //别人的头像
        if (FriendCircleActivity.getUserNo2(activity) != null && !StringUtils.isEqual(FriendCircleActivity.getUserNo2(activity), CommonEntity
                .getInstance().getUserNo())) {
            Intent intent = new Intent(FriendCircleActivity.getActivity15(activity), FriendDetailActivity.class);
            // The list's avatar tap in FriendCircleItemChildClickListener passes the user number
            // under this same extra key.
            intent.putExtra("userNoaaaaa",FriendCircleActivity.getUserNo2(activity));
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(FriendCircleActivity.getActivity16(activity), FriendCircleActivity.getHeadUserIcon(activity),
                    activity.getString(R.string.tn_user_img_icon)).toBundle());
        } else {
            activity.startActivity(new Intent(FriendCircleActivity.getActivity14(activity), UserDetailActivity.class));
        }
    }
}
