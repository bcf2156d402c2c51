package app.video.listener;

import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity;

import app.view.LoadingView;

/**
 * LoadingView for the send video screen whose only effect is closing the refresh layout's header
 * or footer when loading ends; startLoad does nothing.
 */
public class SendVideoRefreshListener implements LoadingView {

    public final SendVideoActivity activity;

    public SendVideoRefreshListener(SendVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        activity.mSrlSearchContent.closeHeaderOrFooter();
    }
}
