/*
 * Applies a follow-status response to the fans list. The Integer in the response is written to the
 * row at the fragment's stored position, and only that row is redrawn. When getItem returns null,
 * nothing is updated or refreshed.
 */
package app.chat.listener2;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.enums.ConcernStatusEnum;
import com.solsanix.chat.entity.FansOrConcernItemEntity;
import com.solsanix.chat.mvp.ui.fragment.FansListFragment;

import app.network.ResponseObserver;

public class FansConcernStatusCallback extends ResponseObserver {
    public final FansListFragment fragment;

    public FansConcernStatusCallback(FansListFragment fragment2) {
        fragment = fragment2;
    }

    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity<Integer> baseEntity = (BaseEntity<Integer>) t;
        FansOrConcernItemEntity itemEntity = FansListFragment.getAdapter(fragment).getItem(FansListFragment.getPosition(fragment));
        if (itemEntity != null) {
            // A null status is looked up as 0. A status outside the three listed cases leaves the
            // item unchanged, though the row is still refreshed.
            switch (ConcernStatusEnum.getConcernStatus(baseEntity.getData() == null ? 0 : baseEntity.getData())) {
                case single_concern:
                    itemEntity.setStatus(baseEntity.getData());
                    break;
                case concern:
                    itemEntity.setStatus(baseEntity.getData());
                    break;
                case no_concern:
                    itemEntity.setStatus(baseEntity.getData());
                    break;
            }
            FansListFragment.getAdapter(fragment).refreshNotifyItemChanged(FansListFragment.getPosition(fragment));
        }
    }
}
