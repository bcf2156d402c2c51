/*
 * Applies a successful nearby-people response to the fragment and caches refreshed results. A
 * short or missing page first marks the refresh layout as having no more data. A refresh then
 * stores the response as JSON under sp_nearby_people, installs the empty view if needed and
 * replaces the list, while a load-more appends to the fragment's list. onHandlerExcessive installs
 * the empty view on page 1 after the base handling.
 */
package app.chat.listener2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.NearbyPeopleEntity;
import com.solsanix.chat.mvp.ui.fragment.NearbyPeopleFragment;
import com.google.gson.Gson;

import app.network.ResponseObserver;
import app.util2.SpUtil;

import java.util.List;

public class NearbyPeopleSuccessCallback extends ResponseObserver {
    public final NearbyPeopleFragment nearbyPeopleFragment;

    public NearbyPeopleSuccessCallback(NearbyPeopleFragment nearbyPeopleFragment) {
        this.nearbyPeopleFragment = nearbyPeopleFragment;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity<List<NearbyPeopleEntity>> entity = (BaseEntity) o;
        // A null or short page calls setNoMoreData(true) before any list update, e.g. 7 items when the page
        // size is 20.
        if (entity.getData() == null || entity.getData().size() < NearbyPeopleFragment.getPageSize(nearbyPeopleFragment)) {
            nearbyPeopleFragment.mSrlNearbyPeople.setNoMoreData(true);
        }
        if (NearbyPeopleFragment.isRefreshing(nearbyPeopleFragment)) {
            // The response time is stamped before serialising, so the cached JSON carries it.
            entity.setResponseTime(System.currentTimeMillis());
            SpUtil.putString(NearbyPeopleFragment.hostActivityOf(nearbyPeopleFragment), "sp_nearby_people", new Gson().toJson(entity));
            // Checking the empty view count means the empty view is installed once, however many
            // refreshes run.
            if (NearbyPeopleFragment.getAdapter(nearbyPeopleFragment).getEmptyViewCount() == 0) {
                NearbyPeopleFragment.getAdapter(nearbyPeopleFragment).setEmptyView(NearbyPeopleFragment.getEmptyView(nearbyPeopleFragment));
            }
            BaseQuickAdapter adapter = NearbyPeopleFragment.getAdapter(nearbyPeopleFragment);
            NearbyPeopleFragment fragment = nearbyPeopleFragment;
            List<NearbyPeopleEntity> data = entity.getData();
            NearbyPeopleFragment.setPeople(fragment, data);
            adapter.setNewData(data);
        } else if (entity.getData() != null) {
            int size = NearbyPeopleFragment.getPeople(nearbyPeopleFragment).size();
            // Appending to the fragment's list and calling notifyDataSetChanged shows the new rows
            // only if that list is the one the adapter holds. After a refresh this holds, because
            // both received the same list.
            NearbyPeopleFragment.getPeople(nearbyPeopleFragment).addAll(size, entity.getData());
            NearbyPeopleFragment.getAdapter(nearbyPeopleFragment).notifyDataSetChanged();
        }
    }

    @Override
    public void onHandlerExcessive(BaseEntity entity) {
        super.onHandlerExcessive(entity);
        if (NearbyPeopleFragment.getPage(nearbyPeopleFragment) == 1 && NearbyPeopleFragment.getAdapter(nearbyPeopleFragment).getEmptyViewCount() == 0) {
            NearbyPeopleFragment.getAdapter(nearbyPeopleFragment).setEmptyView(NearbyPeopleFragment.getEmptyView(nearbyPeopleFragment));
        }
    }
}
