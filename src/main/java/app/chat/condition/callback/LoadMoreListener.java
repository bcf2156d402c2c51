/*
 * Adapter load-more callback that asks the activity for the next page of comments;
 * CommentsLoadHandler sets the load-more status from each page's size.
 */
package app.chat.condition.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;

/**
 * 加载更多评论
 */
public class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final ConditionDetailsActivity activity;

    public LoadMoreListener(ConditionDetailsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onLoadMoreRequested() {
        ConditionDetailsActivity.loadMoreComments(activity);
    }
}
