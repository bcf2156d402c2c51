/*
 * After a comment is posted on a moment, finds that moment in ConditionFragment's adapter by
 * momentNo, raises its comment count by one and refreshes just that row. Then it closes the
 * loading dialog.
 */
package app.chat.listener2;

import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.fragment.ConditionFragment;

import app.network.ResponseObserver;
import app.util2.StringUtils;

public class ConditionCommentCallback extends ResponseObserver {
    public final ConditionFragment fragment;
    public final String momentNo;

    public ConditionCommentCallback(ConditionFragment fragment, String momentNo) {
        this.fragment = fragment;
        this.momentNo = momentNo;
    }

    @Override
    public void onHandleSuccess(Object t) {
        //遍历数据找到该条朋友圈
        for (int i = 0; i < ConditionFragment.getAdapter(fragment).getData().size(); i++) {
            FriendCircleBean friendCircleBean = ConditionFragment.getAdapter(fragment).getItem(i);
            // Only the first match is changed. If nothing matches, no row changes, but the dialog
            // is still dismissed.
            if (StringUtils.isEqual(friendCircleBean.getMomentNo(), momentNo)) {
                //找到该朋友圈刷新评论
                friendCircleBean.setCommentCount(friendCircleBean.getCommentCount() + 1);
                ConditionFragment.getAdapter(fragment).refreshNotifyItemChanged(i);
                break;
            }
        }
        ConditionFragment.getLoadingDialog(fragment).dismiss();
    }
}
