/*
 * Handles taps on child views of a fan-list row. The follow button changes whether that user is
 * followed, the delete icon opens a one-item action sheet for confirming removal, and the avatar
 * opens that user's video home. The tapped position is stored on the fragment before anything else
 * happens.
 */
package app.chat.listener2;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.enums.ConcernStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.FansOrConcernItemEntity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.fragment.FansListFragment;

import app.comment.dialog.ActionSheetDialog;

/**
 * 粉丝列表
 */
public class FansItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final FansListFragment fragment;

    public FansItemChildClickListener(FansListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is stored even when the row's item is null and the method returns without
        // doing anything else.
        FansListFragment.setPosition(fragment, position);
        FansOrConcernItemEntity bean = FansListFragment.getAdapter(fragment).getItem(position);
        if (bean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_fans_enter: {
                // 是否未关注
                boolean b = bean.getStatus() == ConcernStatusEnum.no_concern.getStatus();
                // The flag is true only when the status equals no_concern. Any other status passes
                // false.
                FansListFragment.requestConcern(fragment, bean.getUserNo(), b);
                break;
            }
            case R.id.iv_fans_delete: {
                // 弹出确认框
                String[] menu = new String[]{fragment.getString(com.solsanix.im.R.string.delete)};
                // The confirm listener receives this object, so it can reach the fragment through
                // the public field.
                ActionSheetDialog.show(FansListFragment.getDialogContext(fragment), true, null, menu, new FansRemoveConfirmListener(this));
                break;
            }
            case R.id.iv_fans_user_icon: {
                // 跳转到朋友视频列表
                Intent intent = new Intent(FansListFragment.getHostContext(fragment), FriendVideoHomeActivity.class);
                // The user number is sent under "key_data", and FriendVideoHomeActivity has to
                // read it with that same key.
                intent.putExtra("key_data", bean.getUserNo());
                fragment.startActivity(intent);
                break;
            }
        }
    }
}
