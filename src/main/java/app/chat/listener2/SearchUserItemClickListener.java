/*
 * Opens FriendVideoHomeActivity for a tapped search result and passes the user's number under the
 * "key_data" extra.
 */
package app.chat.listener2;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.fragment.SearchUserFragment;

public class SearchUserItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchUserFragment fragment;

    public SearchUserItemClickListener(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the fragment's own adapter, not from the adapter argument.
        FriendEntity entity = fragment.getAdapter().getItem(position);
        Intent intent = new Intent(fragment.getHostActivity(), FriendVideoHomeActivity.class);
        intent.putExtra("key_data", entity.getUserNo());
        fragment.startActivity(intent);
    }
}
