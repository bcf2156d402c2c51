/*
 * Opens the topic video home screen for a tapped row of the topic search results, sending the
 * topic number under "key_data". The item comes from the fragment's own adapter, not the adapter
 * argument, and must be non-null at that position. The intent is built on the fragment's current
 * activity.
 */
package app.chat.listener2;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.TopicItemEntity;
import com.solsanix.chat.mvp.ui.activity.video.TopicVideoHomeActivity;
import com.solsanix.chat.mvp.ui.fragment.SearchTopicFragment;

public class SearchTopicItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SearchTopicFragment fragment;

    public SearchTopicItemClickListener(SearchTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TopicItemEntity itemEntity = SearchTopicFragment.getAdapter(fragment).getItem(position);
        Intent intent = new Intent(SearchTopicFragment.currentActivityOf(fragment), TopicVideoHomeActivity.class);
        intent.putExtra("key_data", itemEntity.getTopicNo());
        fragment.startActivity(intent);
    }
}
