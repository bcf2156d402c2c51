package app.chat.listener2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.NearbyPeopleEntity;
import com.solsanix.chat.mvp.ui.fragment.NearbyPeopleFragment;
import com.google.gson.Gson;

import app.network.ResponseObserver;
import app.util2.SpUtil;

import java.util.List;

/**
 * Applies a nearby-people page response, and adds the empty view when the excessive-request
 * handler runs on page 1.
 */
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
        if (entity.getData() == null || entity.getData().size() < nearbyPeopleFragment.getPageSize()) {
            nearbyPeopleFragment.mSrlNearbyPeople.setNoMoreData(true);
        }
        if (nearbyPeopleFragment.isLoadingMore()) {
            // The response time is stamped before serializing, so the copy stored under
            // "sp_nearby_people" carries it.
            entity.setResponseTime(System.currentTimeMillis());
            SpUtil.putString(nearbyPeopleFragment.getHostActivity(), "sp_nearby_people", new Gson().toJson(entity));
            // The empty view is attached only once; the count check stops a later call from
            // setting it again.
            if (nearbyPeopleFragment.getAdapter().getEmptyViewCount() == 0) {
                nearbyPeopleFragment.getAdapter().setEmptyView(nearbyPeopleFragment.getEmptyView());
            }
            BaseQuickAdapter adapter = nearbyPeopleFragment.getAdapter();
            NearbyPeopleFragment fragment = nearbyPeopleFragment;
            List<NearbyPeopleEntity> data = entity.getData();
            fragment.setPeople(data);
            adapter.setNewData(data);
        } else if (entity.getData() != null) {
            int size = nearbyPeopleFragment.getPeople().size();
            // Appends at the end of the fragment's own list; addAll at its size is the same as a
            // plain append.
            nearbyPeopleFragment.getPeople().addAll(size, entity.getData());
        }
    }

    @Override
    public void onHandlerExcessive(BaseEntity entity) {
        super.onHandlerExcessive(entity);
        // Runs after the base handling. On page 1 with no empty view yet, it attaches one so the
        // list does not stay blank.
        if (nearbyPeopleFragment.getPage() == 1 && nearbyPeopleFragment.getAdapter().getEmptyViewCount() == 0) {
            nearbyPeopleFragment.getAdapter().setEmptyView(nearbyPeopleFragment.getEmptyView());
        }
    }
}
