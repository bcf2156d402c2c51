package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.ConcernListFragment;

import i.O.a.b.a.j_2;
import i.O.a.b.g.e_2;

import androidx.annotation.NonNull;

public class ConcernRefreshListener implements e_2 {

    public final ConcernListFragment fragment;

    public ConcernRefreshListener(ConcernListFragment concernListFragment) {
        fragment = concernListFragment;
    }

    @Override
    public void onRefresh(@NonNull j_2 refreshLayout) {
        // Both actions share one loader; the flag set first, true here and false on load more,
        // tells it which one ran.
        ConcernListFragment.setRefreshing(fragment, true);
        ConcernListFragment.callLoadConcernList(fragment);
    }

    @Override
    public void onLoadMore(@NonNull j_2 refreshLayout) {
        ConcernListFragment.setRefreshing(fragment, false);
        ConcernListFragment.callLoadConcernList(fragment);
    }

}
