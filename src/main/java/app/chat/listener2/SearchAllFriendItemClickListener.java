/*
 * Opens a searched user's video home on a tap. The user number of the item at that position in the
 * fragment's user adapter goes to FriendVideoHomeActivity under key_data, and the activity starts
 * without a transition.
 */
package app.chat.listener2;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.fragment.SearchAllFragment;

public class SearchAllFriendItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchAllFragment searchAllFragment;

    public SearchAllFriendItemClickListener(SearchAllFragment searchAllFragment) {
        this.searchAllFragment = searchAllFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked adapter argument is ignored; the row is read from getUserAdapter.
        FriendEntity friendEntity = SearchAllFragment.getUserAdapter(searchAllFragment).getItem(position);
        Intent intent = new Intent(searchAllFragment.getHostActivity(), FriendVideoHomeActivity.class);
        intent.putExtra("key_data", friendEntity.getUserNo());
        searchAllFragment.startActivity(intent);
    }
}
