/*
 * Handles a successful unfollow from the fans list. The row at the fragment's stored position has
 * its status adjusted, is removed from the adapter, and is then posted on the default EventBus for
 * other subscribers.
 */
package app.chat.listener2;

import com.nordelor.common.enums.ConcernStatusEnum;
import com.solsanix.chat.entity.FansOrConcernItemEntity;
import com.solsanix.chat.mvp.ui.fragment.FansListFragment;

import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

public class FansUnfollowCallback extends ResponseObserver {
    public final FansListFragment fragment;

    public FansUnfollowCallback(FansListFragment fansListFragment) {
        fragment = fansListFragment;
    }

    @Override
    public void onHandleSuccess(Object t) {
        // The item is read before remove is called, because removing shifts later rows into that
        // position.
        FansOrConcernItemEntity itemEntity = FansListFragment.getAdapter(fragment).getItem(FansListFragment.getPosition(fragment));
        switch (ConcernStatusEnum.getConcernStatus(itemEntity.getStatus())) {
            case concern:
                // A mutual follow becomes one-sided; any other status is posted unchanged.
                itemEntity.setStatus(ConcernStatusEnum.single_concern.getStatus());
                break;
        }
        FansListFragment.getAdapter(fragment).remove(FansListFragment.getPosition(fragment));
        EventBus.getDefault().post(itemEntity);
    }
}
