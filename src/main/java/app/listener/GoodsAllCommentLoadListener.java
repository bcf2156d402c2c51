package app.listener;

import com.solsanix.shop.fragment.GoodsAllCommentFragment;

import app.callback.LoadStateListener;

public class GoodsAllCommentLoadListener implements LoadStateListener {

    public final GoodsAllCommentFragment fragment;

    public GoodsAllCommentLoadListener(final GoodsAllCommentFragment fg) {
        fragment = fg;
    }

    /**
     * Nothing to do when loading starts.
     */
    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        fragment.mSrlContent.closeHeaderOrFooter();
    }
}
