/*
 * Fills the three sections of the combined search screen from one server response: users, topics
 * and videos. Each section is handled the same way: with data, its "more" view is shown and its
 * adapter gets the list; with null data, a null list or an empty list, the "more" view is hidden
 * and the adapter is cleared. The loading/empty view is hidden before any section is filled.
 */
package app.chat.listener2;

import android.view.View;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.SearchAllEntity;
import com.solsanix.chat.mvp.ui.fragment.SearchAllFragment;

import app.network.ResponseObserver;

import java.util.ArrayList;

public class SearchResultHandler extends ResponseObserver{
    public final SearchAllFragment fragment;

    public SearchResultHandler(SearchAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object stringBaseEntity) {
        fragment.mEmptyView.setVisibility(View.GONE);
        fragment.mEmptyView.setLoadingShowing(false);
        // Unchecked cast: the response is expected to carry a SearchAllEntity.
        BaseEntity<SearchAllEntity> baseEntity = (BaseEntity<SearchAllEntity>)stringBaseEntity;
        if (baseEntity.getData() != null && baseEntity.getData().getUserInfos() != null && baseEntity.getData().getUserInfos().size() > 0) {
            fragment.mStvUserMore.setVisibility(View.VISIBLE);
            SearchAllFragment.getUserAdapter(fragment).setKeyword(SearchAllFragment.getKeyword(fragment));
            SearchAllFragment.getUserAdapter(fragment).setNewData(baseEntity.getData().getUserInfos());
        } else {
            fragment.mStvUserMore.setVisibility(View.GONE);
            SearchAllFragment.getUserAdapter(fragment).setNewData(new ArrayList<>());
        }

        if (baseEntity.getData() != null && baseEntity.getData().getTopicInfos() != null && baseEntity.getData().getTopicInfos().size() > 0) {
            fragment.mStvTopicMore.setVisibility(View.VISIBLE);
            SearchAllFragment.getTopicAdapter(fragment).setKeyword(SearchAllFragment.getKeyword(fragment));
            SearchAllFragment.getTopicAdapter(fragment).setNewData(baseEntity.getData().getTopicInfos());
        } else {
            fragment.mStvTopicMore.setVisibility(View.GONE);
            SearchAllFragment.getTopicAdapter(fragment).setNewData(new ArrayList<>());
        }

        if (baseEntity.getData() != null && baseEntity.getData().getVideoList() != null && baseEntity.getData().getVideoList().size() > 0) {
            fragment.mStvVideoMore.setVisibility(View.VISIBLE);
            // Trims the response's own list to its first three videos by removing index 3 until at
            // most three remain; five videos lose two entries and keep indices 0 to 2. The "more"
            // view still shows after trimming.
            while (baseEntity.getData().getVideoList().size() > 3) {
                baseEntity.getData().getVideoList().remove(3);
            }
            SearchAllFragment.getVideoAdapter(fragment).setNewData(baseEntity.getData().getVideoList());
        } else {
            fragment.mStvVideoMore.setVisibility(View.GONE);
            SearchAllFragment.getVideoAdapter(fragment).setNewData(new ArrayList<>());
        }
    }
}
