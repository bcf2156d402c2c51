/*
 * Opens a nearby person's profile when a list row is tapped. The user number of the adapter item
 * at that position goes to FriendDetailActivity under the userNoaaaaa key, and the row's
 * iv_user_icon view is the shared element, matched by tn_user_img_icon.
 */
package app.chat.listener2;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.NearbyPeopleEntity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.fragment.NearbyPeopleFragment;

public class NearbyPeopleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final NearbyPeopleFragment nearbyPeopleFragment;

    public NearbyPeopleItemClickListener(NearbyPeopleFragment nearbyPeopleFragment) {
        this.nearbyPeopleFragment = nearbyPeopleFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows come from the fragment's adapter; the adapter argument is used only to find the
        // icon view for the transition.
        NearbyPeopleEntity entity = NearbyPeopleFragment.getAdapter(nearbyPeopleFragment).getItem(position);
        Intent intent = new Intent(NearbyPeopleFragment.hostActivityOf(nearbyPeopleFragment), FriendDetailActivity.class);
        intent.putExtra("userNoaaaaa", NearbyPeopleFragment.getAdapter(nearbyPeopleFragment).getItem(position).getUserNo());
        NearbyPeopleFragment.hostActivityOf(nearbyPeopleFragment).startActivity(intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(NearbyPeopleFragment.hostActivityOf(nearbyPeopleFragment), adapter.getViewByPosition(position, R.id.iv_user_icon), nearbyPeopleFragment.getString(R.string.tn_user_img_icon)).toBundle());
    }
}
