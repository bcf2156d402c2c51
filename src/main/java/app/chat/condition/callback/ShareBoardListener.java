/*
 * Handles taps on the share board built by ConditionClickListener. A platform whose display word
 * equals the friend string, the label of that custom button, starts ShareUserActivity. The share
 * entity it passes has the SHARE_CONDITION content type and carries the moment number. Taps on any
 * other platform do nothing here.
 */
package app.chat.condition.callback;

import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.ShareEntity;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.friend.ShareUserActivity;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 分享动态给好友,观察者
 */
public class ShareBoardListener implements ShareBoardlistener {
    public final ConditionClickListener owner;

    public ShareBoardListener(ConditionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onclick(com.umeng.socialize.shareboard.SnsPlatform snsPlatform, com.umeng.socialize.bean.SHARE_MEDIA shareMedia) {
        if (snsPlatform.mShowWord.equals(owner.activity.getString(R.string.friend))) {
            ShareEntity entity = new ShareEntity();
            entity.setContentType(MessageContentType.SHARE_CONDITION.getMsgContentType());
            entity.setMomentNo(ConditionDetailsActivity.getCircleBean(owner.activity).getMomentNo());
            ShareUserActivity.start(ConditionDetailsActivity.getShareUserContext(owner.activity), entity);
        }
    }
}
