/*
 * Handles child-view clicks in the interact list. It first stores the clicked row as the
 * activity's page, then either shows a deleted-content toast or routes the click. A click on the
 * row body sends a located or relation request, or opens the user's home, depending on the action
 * type. A click on the fans button sends a follow request, and when that request succeeds
 * InteractConcernCallback reads the stored page.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.enums.ConcernStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.InteractEntity;
import com.solsanix.chat.mvp.ui.activity.InteractActivity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;

import app.util2.ToastUtils;

public class InteractItemClickListener implements BaseQuickAdapter.OnItemChildClickListener{
    public final InteractActivity activity;

    public InteractItemClickListener(InteractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the deleted check, so the page changes even when the tap only shows a
        // toast.
        InteractActivity.setPage(activity,position);
        InteractEntity entity = InteractActivity.getAdapter(activity).getItem(position);
        if(entity.isDel()) {
            ToastUtils.show(R.string.content_is_delete);
        }
        else
        {
            if (view.getId() == R.id.cl_interact) {
                // Types 1 to 3 send a request keyed by the target type and the relation number,
                // using postLocatedAction when the project type is 2 and postRelationAction
                // otherwise. Type 4 opens the user's home, and other values do nothing.
                switch (entity.getActionType()) {
                    case 1:
                    case 2:
                    case 3:
                        if (entity.getProjectType() == 2) {
                            InteractActivity.postLocatedAction(activity, InteractActivity.getType(activity), entity.getTargetType(), entity.getRelationNo());
                        } else {
                            InteractActivity.postRelationAction(activity, InteractActivity.getType(activity), entity.getTargetType(), entity.getRelationNo());
                        }
                        break;
                    case 4:
                        // 跳转个人主页
                        Intent intent = new Intent(InteractActivity.getHostActivity(activity), FriendVideoHomeActivity.class);
                        // The user number travels under the literal key key_data, and the
                        // receiving screen has to read it with the same string.
                        intent.putExtra("key_data", entity.getUserNo());
                        activity.startActivity(intent);
                        break;
                }
            } else if (view.getId() == R.id.tv_fans) {
                // The flag is true only when the status is no_concern, so single_concern and
                // concern items send false.
                InteractActivity.followUser(activity, entity.getUserNo(), entity.getStatus() == ConcernStatusEnum.no_concern.getStatus());
            }
        }
    }
}
