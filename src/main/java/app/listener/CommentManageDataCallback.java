/*
 * Handles comment-list responses for CommentManageForSellerFragment, using its pageNo to choose
 * between replacing the adapter's list and appending to it. An empty or missing first page
 * installs the fragment's empty view. An empty later page tells the SmartRefreshLayout there is
 * nothing more to load. On failure, page one keeps an empty view, and later pages move pageNo back
 * by one.
 */
package app.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.fragment.CommentManageForSellerFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.network.ResponseObserver;

/**
 * Api Request Callback For {@link CommentManageForSellerFragment}
 */
public class CommentManageDataCallback extends ResponseObserver {

    public final CommentManageForSellerFragment fragment;

    public CommentManageDataCallback(final CommentManageForSellerFragment frag) {
        fragment = frag;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity entity = (BaseEntity) object;
        if (fragment.pageNo == 1) {
            // The empty view is set only if none exists yet. An empty first page that already has
            // one goes to the else branch, where setNewData with the empty list shows it; data
            // must be a List, or the cast throws.
            if (entity.getData() == null || (((List) entity.getData()).size() == 0 && fragment.adapter.getEmptyViewCount() == 0)) {
                fragment.adapter.setEmptyView(CommentManageForSellerFragment.getEmptyViewOf(fragment));
                fragment.adapter.setNewData(new ArrayList<>());
            } else {
                fragment.adapter.setNewData((List) entity.getData());
            }
        } else {
            if (entity.getData() == null || ((List) entity.getData()).size() == 0) {
                fragment.mSrlContent.finishLoadMoreWithNoMoreData();
            } else {
                fragment.adapter.addData((Collection) entity.getData());
            }
        }
    }

    @Override
    public void onHandlerExcessive(BaseEntity entity) {
        super.onHandlerExcessive(entity);
        if (fragment.pageNo == 1) {
            if (fragment.adapter.getEmptyViewCount() == 0) {
                fragment.adapter.setEmptyView(CommentManageForSellerFragment.getEmptyViewOf(fragment));
            }
        } else {
            // Stepping back keeps paging in step: if page 3 fails, pageNo returns to 2, so the
            // next increment asks for page 3 again.
            fragment.pageNo--;
        }
    }


}
