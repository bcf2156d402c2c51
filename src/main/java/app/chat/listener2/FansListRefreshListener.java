package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.FansListFragment;

import i.O.a.b.a.j_2;
import i.O.a.b.g.e_2;

public class FansListRefreshListener implements e_2 {
    public final FansListFragment fragment;

    public FansListRefreshListener(FansListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both paths share one request. true marks a reload from the start and false a next-page load,
     * and the flag is set before each request.
     */
    @Override
    public void onRefresh(@b.b.H j_2 refreshLayout) {
        FansListFragment.setRefresh(fragment, true);
        FansListFragment.requestFansList(fragment);
    }

    @Override
    public void onLoadMore(@b.b.H j_2 refreshLayout) {
        FansListFragment.setRefresh(fragment, false);
        FansListFragment.requestFansList(fragment);
    }
}
