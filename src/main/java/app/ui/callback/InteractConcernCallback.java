/*
 * Updates the follow status of the interact list item at the activity's stored page once a follow
 * or unfollow request succeeds, then redraws that one row.
 */
package app.ui.callback;

import com.nordelor.common.enums.ConcernStatusEnum;
import com.solsanix.chat.entity.InteractEntity;
import com.solsanix.chat.mvp.ui.activity.InteractActivity;

import app.network.ResponseObserver;

public class InteractConcernCallback extends ResponseObserver {
    public final InteractActivity activity;
    /**
     * True moves the item's status up one follow level; false resets it to no_concern.
     */
    public final boolean concern;

    public InteractConcernCallback(InteractActivity activity, boolean concern) {
        this.activity = activity;
        this.concern = concern;
    }


    @Override
    public void onHandleSuccess(Object data) {
        // The stored page is the row index that InteractItemClickListener saved before sending the
        // request. A null item skips both the update and the redraw.
        InteractEntity infoBean = InteractActivity.getAdapter(activity).getItem(InteractActivity.getPage(activity));
        if (infoBean != null) {
            if (concern) {
                // When following, no_concern becomes single_concern, and single_concern or concern
                // becomes concern. Any other status is left as it is.
                switch (ConcernStatusEnum.getConcernStatus(infoBean.getStatus())) {
                    case no_concern:
                        infoBean.setStatus(ConcernStatusEnum.single_concern.getStatus());
                        break;
                    case concern:
                    case single_concern:
                        infoBean.setStatus(ConcernStatusEnum.concern.getStatus());
                        break;
                    default:
                        break;
                }
            } else {
                infoBean.setStatus(ConcernStatusEnum.no_concern.getStatus());
            }
            // Only the row at the same stored index is redrawn.
            InteractActivity.getAdapter(activity).refreshNotifyItemChanged(InteractActivity.getPage(activity));
        }

    }
}
