/*
 * Applies one page of topic search results to SearchTopicFragment. It saves the scroll id, passes
 * the current keyword to the adapter, then replaces the list on the first page or appends on later
 * pages. At the end, a missing or short page ends load-more paging.
 */
package app.chat.listener2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.SearchAllEntity;
import com.nordelor.common.entity.TopicItemEntity;
import com.solsanix.chat.mvp.ui.fragment.SearchTopicFragment;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicCallback extends ResponseObserver {
    public final SearchTopicFragment fragment;

    public SearchTopicCallback(SearchTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity baseEntity = (BaseEntity) t;
        // The scroll id changes only when data is present; otherwise the previous id stays.
        if (null != baseEntity.getData())
            SearchTopicFragment.setScrollId(fragment,((SearchAllEntity) baseEntity.getData()).getScrollId());
        // The keyword is set before the data changes, so rows bound by the update below see it.
        SearchTopicFragment.getAdapter(fragment).setKeyword(SearchTopicFragment.getKeyword(fragment));
        if(SearchTopicFragment.isFirstPage(fragment)){
            if (baseEntity.getData() != null&&((SearchAllEntity) baseEntity.getData()).getTopicInfos()!=null) {
                BaseQuickAdapter adapter = SearchTopicFragment.getAdapter(fragment);
                List<TopicItemEntity> topicInfos = ((SearchAllEntity) baseEntity.getData()).getTopicInfos();
                SearchTopicFragment.setTopics(fragment, topicInfos);
                adapter.setNewData(topicInfos);
            } else {
                // A first page with no topics installs a new empty list, which clears the earlier
                // results.
                BaseQuickAdapter adapter = SearchTopicFragment.getAdapter(fragment);
                List<TopicItemEntity> topicInfos = new ArrayList<>();
                SearchTopicFragment.setTopics(fragment, topicInfos);
                adapter.setNewData(topicInfos);
            }
        }else{
            if (baseEntity.getData() != null&&((SearchAllEntity) baseEntity.getData()).getTopicInfos()!=null) {
                SearchTopicFragment.getAdapter(fragment).addData(((SearchAllEntity) baseEntity.getData()).getTopicInfos());
            }
        }

        // A page shorter than getPageSize counts as the last one, on the first page too. For
        // example, with a page size of 20, a reply of 12 topics ends paging, while exactly 20
        // keeps load-more open.
        if(baseEntity.getData() == null||((SearchAllEntity) baseEntity.getData()).getTopicInfos()==null||((SearchAllEntity) baseEntity.getData()).getTopicInfos().size()<SearchTopicFragment.getPageSize(fragment)){
            //已加载全部
            fragment.mSrlSearchTopicList.finishLoadMoreWithNoMoreData();
        }
    }
}
