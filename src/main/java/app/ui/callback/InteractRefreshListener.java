package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.InteractActivity;

import b.b.H;
import i.O.a.b.a.j_2;
import i.O.a.b.g.e_2;

/**
 * Both gestures reload through refreshInteractList; only the flag given to setLoadingMore differs.
 */
public class InteractRefreshListener implements e_2 {
    public final InteractActivity activity;

    public InteractRefreshListener(InteractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@H j_2 refreshLayout) {
        InteractActivity.setLoadingMore(activity,false);
        InteractActivity.refreshInteractList(activity);
    }

    @Override
    public void onRefresh(@H j_2 refreshLayout) {
        InteractActivity.setLoadingMore(activity,true);
        InteractActivity.refreshInteractList(activity);
    }
}
