/*
 * Handles the same-style video response. A list that is not empty is stored on the activity and
 * shown in a three-column grid, which gets a click listener and spacing. A null or empty list
 * hides both the hint and the grid instead.
 */
package app.shop.callback;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityDetailsActivity;
import com.solsanix.chat.mvp.ui.adapter.FriendVideoListAdapter;

import java.util.List;

import app.network.ResponseObserver;

/**
 * @desc：同款商品视频加载回调
 */
public class SameStyleVideoLoadCallback extends ResponseObserver {

    public final CommodityDetailsActivity activity;

    public SameStyleVideoLoadCallback(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        BaseEntity<List> baseEntity = (BaseEntity<List>) result;
        if (baseEntity.getData() != null && baseEntity.getData().size() != 0) {
            activity.setVideoList(baseEntity.getData());
            // The span count of 3 must match the modulo 3 in VideoGridItemDecoration, which picks
            // spacing by column.
            activity.mRvSameStyleVideo.setLayoutManager(new GridLayoutManager(activity.getLaunchActivity(), 3));
            activity.setSameStyleAdapter(new FriendVideoListAdapter(activity.getVideoList()));
            // Attaches the adapter to the grid; the click listener and the decoration receive this
            // callback so they can reach the activity.
            activity.getSameStyleAdapter().bindToRecyclerView(activity.mRvSameStyleVideo);
            activity.getSameStyleAdapter().setOnItemClickListener(new SameStyleVideoClickListener(SameStyleVideoLoadCallback.this));

            // Adds 2 dp below every cell and 2 dp to the right of cells in the first two columns.
            activity.mRvSameStyleVideo.addItemDecoration(new VideoGridItemDecoration(SameStyleVideoLoadCallback.this));
        } else {
            activity.mTvSameStyleHint.setVisibility(View.GONE);
            activity.mRvSameStyleVideo.setVisibility(View.GONE);
        }
    }
}
