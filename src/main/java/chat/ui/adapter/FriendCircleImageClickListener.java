/*
 * Built with a row's adapter, grid and FriendCircleBean, it answers a tap on the grid. It hands
 * the image watcher the tapped view, the grid's views and the bean's images as Uris from
 * getUriList.
 */
package chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.nordelor.common.custom.NineGridView;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.adapter.FriendCircleAdapter;

/**
 * Opens the adapter's image watcher on the tapped picture of a moment's image grid.
 */
public class FriendCircleImageClickListener implements NineGridView.OnImageClickListener {
    public final FriendCircleAdapter adapter;
    public final NineGridView nineGridView;
    public final FriendCircleBean item;

    public FriendCircleImageClickListener(FriendCircleAdapter adapter, NineGridView nineGridView, FriendCircleBean item) {
        this.adapter = adapter;
        this.nineGridView = nineGridView;
        this.item = item;
    }

    @Override
    public void onImageClick(int index, View imageView) {
        // The tapped ImageView marks the picture to open among the grid's views.
        FriendCircleAdapter.getImageWatcher(adapter).show((ImageView) imageView, nineGridView.getImageViews(), FriendCircleAdapter.getUriList(adapter, item.getImgList()));
    }
}
