package app.listener;

import com.solsanix.shop.fragment._Fragment;

import androidx.annotation.NonNull;

public class ShopFragmentPagingListener implements i.O.a.b.g.e_2 {

    public final _Fragment fragment;

    public ShopFragmentPagingListener(final _Fragment fg) {
        fragment = fg;
    }

    /**
     * Page is advanced before reloading.
     */
    @Override
    public void onLoadMore(@NonNull i.O.a.b.a.j_2 refreshLayout) {
        fragment.pageNo++;
        _Fragment.reloadData(fragment);
    }

    @Override
    public void onRefresh(@NonNull i.O.a.b.a.j_2 refreshLayout) {
        // Refresh always restarts at page 1.
        fragment.pageNo = 1;
        _Fragment.reloadData(fragment);
    }
}
