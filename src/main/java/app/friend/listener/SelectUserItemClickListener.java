/*
 * Handles a tap on a friend row in SelectUserActivity, with behaviour set by the select type. In
 * changGroupOwn mode it asks for confirmation before transferring ownership. In sendCard mode it
 * returns the tapped friend at once. In every other mode it toggles the friend's check flag,
 * refreshes the row, and adds the friend to or removes them from the header adapter.
 */
package app.friend.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;

import app.dialog.SmsCodeDialog;
import app.util2.StringUtils;

public class SelectUserItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SelectUserActivity activity;

    public SelectUserItemClickListener(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FriendEntity friend = (FriendEntity) adapter.getData().get(position);
        // 更换群主
        if (SelectUserActivity.getSelectType(activity) == SelectUserActivity.SelectType.changGroupOwn) {
            // The nickname fills the confirmation text. The transfer itself runs only from
            // OwnerChangeConfirm.
            SmsCodeDialog.showCancelConfirmDialog(SelectUserActivity.getActivity(activity), null, new OwnerChangeConfirm(this, friend), String.format(activity.getString(R.string.sure_new_group_owner_and_you_auto_lost_your_group_owner), friend.getNickName()), true);
            return;
        }
        if (SelectUserActivity.getSelectType(activity) == SelectUserActivity.SelectType.sendCard) {
            Intent intent = new Intent();
            intent.putExtra("keyData", friend);
            // The friend object is returned under "keyData", with the sendCard ordinal as the
            // result code.
            activity.setResult(SelectUserActivity.SelectType.sendCard.ordinal(), intent);
            activity.finish();
        } else {

            friend.setCheck(!friend.isCheck());
            // 选中
            SelectUserActivity.getFriendAdapter(activity).refreshNotifyItemChanged(position);
            // The flag was just flipped, so true here means the friend has become selected.
            if (friend.isCheck()) {
                SelectUserActivity.getHeadAdapter(activity).addData(friend);
            } else {
                // 取消选中
                for (int i = 0; i < SelectUserActivity.getSelectedFriends(activity).size(); i++) {
                    // Entries are matched by user number rather than by object identity, so a
                    // different instance with the same number is also matched.
                    if (StringUtils.isEqual(((FriendEntity) SelectUserActivity.getSelectedFriends(activity).get(i)).getUserNo(), friend.getUserNo())) {
                        SelectUserActivity.getHeadAdapter(activity).remove(i);
                    }
                }
            }
        }
    }


}
