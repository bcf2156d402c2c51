/*
 * Receives the pick from the share board that ConditionItemChildClickListener builds for one
 * moment, where the friend-labelled custom button is added. The bean is captured when the board is
 * built, so a pick shares the moment that was tapped.
 */
package app.chat.listener2;

import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.entity.ShareEntity;
import com.solsanix.chat.mvp.ui.activity.friend.ShareUserActivity;
import com.solsanix.chat.mvp.ui.fragment.ConditionFragment;
import com.umeng.socialize.utils.ShareBoardlistener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public class ShareBoardCallback implements ShareBoardlistener {
    public final ConditionItemChildClickListener owner;
    public final FriendCircleBean bean;

    public ShareBoardCallback(ConditionItemChildClickListener owner, FriendCircleBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {
        // Only a pick whose platform.mShowWord equals the friend label opens ShareUserActivity with this
        // moment. Any other pick does nothing here.
        if (platform.mShowWord.equals(owner.fragment.getString(R.string.friend))) {
            // The entity carries only the SHARE_CONDITION content type and the moment number, and
            // the screen is started from the activity that ConditionFragment returns for the host.
            ShareEntity entity = new ShareEntity();
            entity.setContentType(MessageContentType.SHARE_CONDITION.getMsgContentType());
            entity.setMomentNo(bean.getMomentNo());
            ShareUserActivity.start(ConditionFragment.getFragmentActivity(owner.fragment), entity);
        }
    }
}
