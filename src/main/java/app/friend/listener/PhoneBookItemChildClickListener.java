/*
 * Handles taps on child views of a phone-book row. The entity is fetched from the activity's
 * adapter, and a null user number splits the flows. Avatar or row taps open UnregisterUserActivity
 * for such entries and FriendDetailActivity, with a shared-element transition on the avatar, for
 * the rest. The action button shows a call sheet for entries without a user number and opens
 * SetDataActivity to send a friend request when the status is no_friend.
 */
package app.friend.listener;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.FriendStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.PhoneBookEntity;
import com.solsanix.chat.entity.SetDataEntity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.PhoneBookFriendActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SetDataActivity;
import com.solsanix.chat.mvp.ui.activity.friend.UnregisterUserActivity;

import app.comment.dialog.ActionSheetDialog;

/**
 * Item的孩子节点点击监听事件
 */
public class PhoneBookItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final PhoneBookFriendActivity activity;

    public PhoneBookItemChildClickListener(PhoneBookFriendActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PhoneBookEntity selectItem = PhoneBookFriendActivity.getAdapter(activity).getItem(position);
        // BaseQuickAdapter returns null for a position outside its data, so a stale position ends
        // the handler before any view id is checked.
        if (selectItem == null) return;

        switch (view.getId()) {
            // Avatar and row body fall through to the same branch.
            case R.id.civ_user_icon: // 头像
            case R.id.cl_content:// 详情
                if (selectItem.getUserNo() == null) {
                    Intent intent = new Intent(PhoneBookFriendActivity.getUnregisterContext(activity), UnregisterUserActivity.class);
                    // The whole entity is passed as the extra, so UnregisterUserActivity must read
                    // it back under "constant_key_data" with the same type.
                    intent.putExtra("constant_key_data", selectItem);
                    activity.startActivity(intent);
                }
                else{
                    Intent intent = new Intent(PhoneBookFriendActivity.getDetailContext(activity), FriendDetailActivity.class);
                    // The user number goes under the key "userNoaaaaa", which FriendDetailActivity
                    // must read by that exact name.
                    intent.putExtra("userNoaaaaa", selectItem.getUserNo());
                    // 构建转场动画
                    Bundle optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(PhoneBookFriendActivity.getTransitionContext(activity),
                            PhoneBookFriendActivity.getAdapter(activity).getViewByPosition(position, R.id.civ_user_icon),
                            activity.getString(R.string.tn_user_img_icon)).toBundle();
                    // The avatar view at this position is the shared element, paired with the
                    // tn_user_img_icon transition name, so the detail screen must give its image
                    // the same name.
                    activity.startActivity(intent, optionsCompat);
                }
                break;

            case R.id.tv_enter: // 进入
                if(selectItem.getUserNo() == null) {
                    // The sheet lists the entry's one phone number; the tapped entry comes back as
                    // dialPhone.
                    ActionSheetDialog.show(PhoneBookFriendActivity.getDialogContext(activity), true, null, new String[]{selectItem.getPhone()}, (dialog, view1, position2, dialPhone) -> {

                        // The dialog closes first, then the number is handed to dialPhone, and
                        // only after that is CALL_PHONE requested.
                        dialog.dismiss();
                        PhoneBookFriendActivity.dialPhone(activity, dialPhone);
                        PhoneBookFriendActivity.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE});
                    });
                }
                else if(selectItem.getStatus() == FriendStatusEnum.no_friend.getStatus()) {
                    // The form combines the add_friend title, the name of the user held by
                    // CommonEntity, the send_verification_code_please_wait text and the add_friend
                    // type; any status other than no_friend makes this tap do nothing.
                    SetDataEntity entity = new SetDataEntity(activity.getString(R.string.add_friend),
                            CommonEntity.getInstance().getUser().getName(), activity.getString(R.string.send_verification_code_please_wait), SetDataActivity.SetDataType.add_friend);
                    // The target user number is set after construction, since the constructor does
                    // not take it.
                    entity.setUserNo(selectItem.getUserNo());
                    Intent intent = new Intent(PhoneBookFriendActivity.getSetDataContext(activity), SetDataActivity.class);
                    // SetDataActivity must read the form back under the key "keyData".
                    intent.putExtra("keyData", entity);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
