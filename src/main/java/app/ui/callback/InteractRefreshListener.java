package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.InteractActivity;

import androidx.annotation.NonNull;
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
    public void onLoadMore(@NonNull j_2 refreshLayout) {
        InteractActivity.setLoadingMore(activity,false);
        InteractActivity.refreshInteractList(activity);
    }

    @Override
    public void onRefresh(@NonNull j_2 refreshLayout) {
        InteractActivity.setLoadingMore(activity,true);
        InteractActivity.refreshInteractList(activity);
    }
}
