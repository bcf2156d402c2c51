/*
 * Opens the image viewer when a picture in a nine-grid is tapped. It starts from the tapped view
 * and passes every image view of the grid, plus URIs built from the header's circle bean image
 * list. This lets the viewer page across the whole set.
 */
package app.chat.condition.callback;

import android.view.View;
import android.widget.ImageView;

import com.nordelor.common.custom.NineGridView;
import com.solsanix.chat.mvp.ui.activity.condition.NearByConditionHeaderView;

public class ConditionImageWatcherListener implements NineGridView.OnImageClickListener {


    public final NearByConditionHeaderView headerView;
    public final NineGridView nineGridView;

    public ConditionImageWatcherListener(NearByConditionHeaderView headerView, NineGridView nineGridView) {

        this.headerView = headerView;
        this.nineGridView = nineGridView;
    }

    @Override
    public void onImageClick(int index, View imageView) {
        NearByConditionHeaderView.getImageWatcher(headerView).show((ImageView) imageView, nineGridView.getImageViews(), NearByConditionHeaderView.getUriList(headerView, NearByConditionHeaderView.getCircleBean(headerView).getImgList()));
    }
}
