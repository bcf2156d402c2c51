/*
 * LoadingView for GoodsAllCommentFragment. Starting a load shows nothing, and closing a load ends
 * whichever refresh header or load-more footer is open.
 */
package app.listener;

import com.solsanix.shop.fragment.GoodsAllCommentFragment;

import app.view.LoadingView;

public class GoodsAllCommentLoadListener implements LoadingView {

    public final GoodsAllCommentFragment fragment;

    public GoodsAllCommentLoadListener(final GoodsAllCommentFragment fg) {
        fragment = fg;
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        // Closes either the header or the footer, so one call serves both refresh and load-more
        // requests.
        fragment.mSrlContent.closeHeaderOrFooter();
    }
}
