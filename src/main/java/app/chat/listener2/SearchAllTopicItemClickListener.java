/*
 * Opens a topic's video home on a tap. The topic number of the item at that position in the
 * fragment's topic adapter goes to TopicVideoHomeActivity under key_data, with no transition.
 */
package app.chat.listener2;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.TopicItemEntity;
import com.solsanix.chat.mvp.ui.activity.video.TopicVideoHomeActivity;
import com.solsanix.chat.mvp.ui.fragment.SearchAllFragment;

public class SearchAllTopicItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchAllFragment searchAllFragment;

    public SearchAllTopicItemClickListener(SearchAllFragment searchAllFragment) {
        this.searchAllFragment = searchAllFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row comes from getTopicAdapter, not the clicked adapter argument, so positions must
        // match that adapter.
        TopicItemEntity entity = SearchAllFragment.getTopicAdapter(searchAllFragment).getItem(position);
        Intent intent = new Intent(searchAllFragment.getHostActivity(), TopicVideoHomeActivity.class);
        intent.putExtra("key_data", entity.getTopicNo());
        searchAllFragment.startActivity(intent);
    }
}
