/*
 * Handles comment-list responses for GoodsAllCommentFragment. Its pageNo decides whether a result
 * replaces the list and is cached for the current tab, or is appended. A failure on page one shows
 * the empty view. A failure on a later page undoes the paging listener's increment.
 */
package app.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.fragment.GoodsAllCommentFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.network.ResponseObserver;

/**
 * Comment list request callback for {@link GoodsAllCommentFragment}
 */
public class GoodsAllCommentDataCallback extends ResponseObserver {

    public final GoodsAllCommentFragment fragment;

    public GoodsAllCommentDataCallback(final GoodsAllCommentFragment frag) {
        fragment = frag;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity entity = (BaseEntity) object;
        // A missing payload becomes an empty list, so setNewData, addData and the cache below
        // never receive null.
        if (entity.getData() == null) {
            entity.setData(new ArrayList<>());
        }
        if (fragment.pageNo == 1) {
            // The selected tab's tag must be a String of digits; for example, "2" stores the data
            // under key 2, and any other tag makes the cast or parseInt throw.
            fragment.adapter.setNewData((List) entity.getData());
            // first page is cached under the selected tab's tag
            ((Map) fragment.commentCache).put(Integer.parseInt((String) GoodsAllCommentFragment.getSelectedTab(fragment).getTag()), entity.getData());
        } else {
            fragment.adapter.addData((Collection) entity.getData());
        }
    }

    @Override
    public void onHandlerExcessive(BaseEntity entity) {
        super.onHandlerExcessive(entity);
        // Unlike the seller callbacks, the empty view is set on every page-one failure, without
        // checking for an existing one.
        if (fragment.pageNo == 1) {
            fragment.adapter.setEmptyView(GoodsAllCommentFragment.getEmptyViewOf(fragment));
        } else {
            // GoodsAllCommentPagingListener raised pageNo before the request, e.g. from 2 to 3;
            // failing brings it back to 2 so the next load-more retries page 3.
            fragment.pageNo--;
        }
    }


}
