/*
 * Handles taps inside a follow-list row. The follow button toggles following for that user, and a
 * tap on the row body opens that user's video home page. Both use the row's follow user number.
 */
package app.chat.listener2;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.enums.ConcernStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.FansOrConcernItemEntity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.fragment.ConcernListFragment;

public class ConcernItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ConcernListFragment fragment;

    public ConcernItemChildClickListener(ConcernListFragment concernListFragment) {
        fragment = concernListFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // Records the tapped position through setPageNo before the item is looked up.
        ConcernListFragment.setPageNo(fragment, i);
        FansOrConcernItemEntity me= ConcernListFragment.getAdapter(fragment).getItem(i);
        // If the adapter has no item at this position, the tap is ignored.
        if (me == null) return;
        switch (view.getId()) {
            case R.id.tv_concern_enter: {
                // The second argument is whether the item is followed (one-way or mutual), so the
                // tap unfollows it; the follow user number names the target.
                ConcernListFragment.callFollowUser(fragment,
                        me.getFollowUserNo(),
                        me.getStatus() != ConcernStatusEnum.no_concern.getStatus()
                );
                break;
            }
            case R.id.cl_concern_content: {
                // The follow user number is passed under "key_data" so the opened page knows which
                // user to show.
                final Intent intent = new Intent(ConcernListFragment.getFragmentContext(fragment),
                        FriendVideoHomeActivity.class);
                intent.putExtra("key_data",
                        me.getFollowUserNo());
                fragment.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

}
