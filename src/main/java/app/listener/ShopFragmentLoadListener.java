/*
 * LoadingView for _Fragment that shows no start indicator and, on close, ends the open refresh
 * header or load-more footer.
 */
package app.listener;

import com.solsanix.shop.fragment._Fragment;

import app.view.LoadingView;

public class ShopFragmentLoadListener implements LoadingView {

    public final _Fragment fragment;

    public ShopFragmentLoadListener(final _Fragment fg) {
        fragment = fg;
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        fragment.mSrlContent.closeHeaderOrFooter();
    }
}
