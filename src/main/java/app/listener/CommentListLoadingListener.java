/*
 * Loading view for the seller comment list that shows no progress of its own. On close it ends
 * whatever header or footer animation the fragment's refresh layout is showing.
 */
package app.listener;

import com.solsanix.shop.fragment.CommentManageForSellerFragment;

import app.view.LoadingView;

public class CommentListLoadingListener implements LoadingView {

    public final CommentManageForSellerFragment fragment;

    public CommentListLoadingListener(CommentManageForSellerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Start does nothing. Closing only calls closeHeaderOrFooter on the refresh layout.
     */
    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        fragment.mSrlContent.closeHeaderOrFooter();
    }
}
