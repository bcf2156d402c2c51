/*
 * Shows each batch of search results on the search screen. The first batch builds the result list,
 * and later batches only swap its data.
 */
package app.friend.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchActivity;
import com.solsanix.chat.mvp.ui.adapter.SearchResultAdapte;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchResultConsumer2 implements Consumer<List<MultiItemEntity>> {
    /**
     * Gives access to the search screen through its activity field.
     */
    private final SearchActivityTextWatcher context;

    public SearchResultConsumer2(SearchActivityTextWatcher context) {
        this.context = context;
    }

    @Override
    public void accept(List<MultiItemEntity> list) throws Exception {
        // The adapter is null only before the first batch, so this setup branch runs once per
        // screen.
        if (SearchActivity.getAdapter(context.activity) == null) {
            // 首次展示，初始化RecyclerView
            SearchActivity.setAdapter(context.activity, new SearchResultAdapte(list));
            context.activity.mRvContent.setLayoutManager(new LinearLayoutManager(SearchActivity.getContext(context.activity)));
            // The click listener is set on the adapter before it is bound to the view, so rows
            // respond to clicks from their first display.
            SearchActivity.getAdapter(context.activity).setOnItemChildClickListener(SearchActivity.getItemClickListener(context.activity));
            SearchActivity.getAdapter(context.activity).bindToRecyclerView(context.activity.mRvContent);
        } else {
            // 已存在，直接刷新数据
            SearchActivity.getAdapter(context.activity).setNewData(list);
        }
    }
}
