/*
 * Displays each batch of search-more results. The first batch creates the adapter, layout manager
 * and child-click listener and binds them to the RecyclerView. Later batches only swap the
 * adapter's data.
 */
package app.friend.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchMoreActivity;
import com.solsanix.chat.mvp.ui.adapter.SearchResultAdapte;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchResultConsumer implements Consumer<List<MultiItemEntity>> {
    public final SearchTextWatcher2 owner;

    public SearchResultConsumer(SearchTextWatcher2 owner) {
        this.owner = owner;
    }

    @Override
    public void accept(List<MultiItemEntity> searchResults) throws Exception {
        // A null adapter on the activity marks the first batch, so the setup runs once and the
        // adapter is reused for later batches.
        if (SearchMoreActivity.getAdapter(owner.activity) == null) {
            SearchMoreActivity.setAdapter(owner.activity, new SearchResultAdapte(searchResults));
            owner.activity.mRvContent.setLayoutManager(new LinearLayoutManager(SearchMoreActivity.getBaseActivity(owner.activity)));
            // The child-click listener is taken from the activity and attached before the adapter
            // is bound to the list.
            SearchMoreActivity.getAdapter(owner.activity).setOnItemChildClickListener(SearchMoreActivity.getItemChildListener(owner.activity));
            SearchMoreActivity.getAdapter(owner.activity).bindToRecyclerView(owner.activity.mRvContent);
        } else {
            SearchMoreActivity.getAdapter(owner.activity).setNewData(searchResults);
        }
    }
}
