/*
 * Turns the followed-live response, a JSON string, into the horizontal anchor row shown as a list
 * header in the video list. The header is set up once, on the first non-empty data, and later
 * non-empty responses only swap the adapter data. An empty string or an empty list removes the
 * header and clears the adapter, so a non-null live anchor adapter means the header is attached.
 */
package app.chat.listener2;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.mvp.ui.fragment.VideoListFragment;
import com.solsanix.chat.mvp.ui.live.adapter.FocusLiveAnchorAdapter;
import com.solsanix.chat.mvp.ui.live.bean.LiveBean;
import com.solsanix.chat.mvp.ui.live.utils.LiveStorge;
import com.google.gson.Gson;

import app.network.ResponseObserver;
import app.util2.StringUtils;

import java.util.List;

/**
 * 处理直播关注列表数据
 */

public class LiveFollowHandler extends ResponseObserver{
    public final VideoListFragment fragment;

    public LiveFollowHandler(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object data) {
        BaseEntity<String> entity = (BaseEntity<String>) data;
        if (StringUtils.isEmpty(entity.getData())) {
            if (fragment.getLiveAnchorAdapter() != null) {
                fragment.getAdapter().removeHeaderView(fragment.getHeaderView());
                fragment.setLiveAnchorAdapter(null);
            }
        }  else {
            // The type comes from LiveBeanListToken, because a plain List class would lose the
            // LiveBean element type.
            List<LiveBean> liveBeans = new Gson().fromJson(entity.getData(), new LiveBeanListToken(this).getType());
            if (liveBeans != null && liveBeans.size() > 0) {
                // The list is cached under "liveFollow", the same key that the anchor click passes
                // to watchLive.
                LiveStorge.getInstance().put("liveFollow", liveBeans);
                if (fragment.getLiveAnchorAdapter() == null) {
                    // This setup runs only while no adapter exists. Running it again would stack a
                    // second item decoration on the header view.
                    fragment.invokeAddHeaderView();
                    fragment.setLiveAnchorAdapter(new FocusLiveAnchorAdapter(liveBeans));
                    fragment.getHeaderView().setLayoutManager(new LinearLayoutManager(fragment.getLayoutContext(), LinearLayoutManager.HORIZONTAL, false));
                    fragment.getLiveAnchorAdapter().bindToRecyclerView(fragment.getHeaderView());
                    fragment.getHeaderView().addItemDecoration(fragment.scrollListener);
                    fragment.getLiveAnchorAdapter().setOnItemClickListener(new LiveAnchorItemClickListener(this));
                } else {
                    fragment.getLiveAnchorAdapter().setNewData(liveBeans);
                }

            } else {
                if (fragment.getLiveAnchorAdapter() != null) {
                    fragment.getAdapter().removeHeaderView(fragment.getHeaderView());
                    fragment.setLiveAnchorAdapter(null);
                }
            }

        }
    }
}
