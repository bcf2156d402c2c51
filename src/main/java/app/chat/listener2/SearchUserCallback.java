/*
 * Applies one page of user search results to SearchUserFragment. It keeps the scroll id and passes
 * the keyword to the adapter. It replaces the list when the fragment is refreshing and appends
 * otherwise, then ends paging on a missing or short page. SearchUserRefreshListener sets the
 * refreshing flag before each search.
 */
package app.chat.listener2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.entity.SearchAllEntity;
import com.solsanix.chat.mvp.ui.fragment.SearchUserFragment;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

public class SearchUserCallback extends ResponseObserver {
    public final SearchUserFragment fragment;

    public SearchUserCallback(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity baseEntity = (BaseEntity) t;
        if (null != baseEntity.getData())
            fragment.setScrollId(((SearchAllEntity) baseEntity.getData()).getScrollId());
        fragment.getAdapter().setKeyword(fragment.getKeyword());


        // The flag is read when the reply arrives, not when the request was sent. If another
        // gesture happens in between, it changes how this page is applied.
        if (fragment.isRefreshing()) {
            if (baseEntity.getData() != null && ((SearchAllEntity) baseEntity.getData()).getUserInfos() != null) {
                BaseQuickAdapter adapter = fragment.getAdapter();
                List<FriendEntity> userInfos = ((SearchAllEntity) baseEntity.getData()).getUserInfos();
                fragment.setFriends(userInfos);
                adapter.setNewData(userInfos);
            } else {
                // On refresh, null data or a null list becomes an empty list, so the users from
                // the previous search are cleared.
                BaseQuickAdapter adapter = fragment.getAdapter();
                List<FriendEntity> userInfos = new ArrayList<>();
                fragment.setFriends(userInfos);
                adapter.setNewData(userInfos);
            }
        } else {
            if (baseEntity.getData() != null && ((SearchAllEntity) baseEntity.getData()).getUserInfos() != null) {
                fragment.getAdapter().addData(((SearchAllEntity) baseEntity.getData()).getUserInfos());
            }
        }
        // Any reply with fewer users than getPageSize, or with null data, marks the list fully
        // loaded. For example, with a page size of 20, a reply of 20 users keeps load-more
        // enabled.
        if (baseEntity.getData() == null || ((SearchAllEntity) baseEntity.getData()).getUserInfos() == null || ((SearchAllEntity) baseEntity.getData()).getUserInfos().size() < fragment.getPageSize()) {
            //已加载全部
            fragment.mSrlSearchUserList.finishLoadMoreWithNoMoreData();
        }
    }
}
