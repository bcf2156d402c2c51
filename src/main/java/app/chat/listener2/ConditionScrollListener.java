/*
 * Ties image loading to the condition list's scroll state through ImageLoader, using the
 * fragment's context.
 */
package app.chat.listener2;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.mvp.ui.fragment.ConditionFragment;

import app.image.ImageLoader;

public class ConditionScrollListener extends RecyclerView.OnScrollListener {
    public final ConditionFragment fragment;

    public ConditionScrollListener(ConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //RecyclerView滑动时暂停加载图片，滑动停止时恢复加载
        if (newState == 0) {
            ImageLoader.resumeLoading(ConditionFragment.getFragmentContext(fragment));
        } else {
            ImageLoader.pauseLoading(ConditionFragment.getHostContext(fragment));
        }
    }

    /**
     * Adds nothing beyond the default; only scroll state changes matter here.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
