/*
 * Routes a tap on a saved-group row by the activity's share type. Type 0 removes that group, 1
 * opens the share dialog and 2 opens the forward dialog. Any other value does nothing.
 */
package app.friend.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.entity.SaveGroupEntity;
import com.solsanix.chat.mvp.ui.activity.friend.GroupSaveActivity;

public class GroupSaveItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final GroupSaveActivity activity;

    public GroupSaveItemClickListener(GroupSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (GroupSaveActivity.getShareType(activity)) {
            case 0:
                // The row item is taken from the activity's own adapter at the tapped position,
                // not from the adapter argument.
                GroupSaveActivity.removeSavedGroup(activity, (SaveGroupEntity) GroupSaveActivity.getAdapter(activity).getData().get(position));
                break;
            case 1:
                GroupSaveActivity.showShareDialog(activity, position);
                break;
            case 2:
                GroupSaveActivity.showForwardDialog(activity, position);
                break;
            default:
                break;
        }
    }
}
