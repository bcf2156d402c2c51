/*
 * Opens an image viewer for a goods comment. The tapped ImageView, every image view of the
 * nine-grid and the image list, converted to Uris, go to the adapter's listener. No listener means
 * no action.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.nordelor.common.custom.NineGridView;
import com.solsanix.shop.adapter.GoodsCommentAdapter;

import app.util2.CommonUtils;

import java.util.List;

public class GoodsCommentImageClickListener implements NineGridView.OnImageClickListener {
    public final GoodsCommentAdapter adapter;
    public final NineGridView view;
    public final List list;

    public GoodsCommentImageClickListener(GoodsCommentAdapter adapter, NineGridView view, List list) {
        this.adapter = adapter;
        this.view = view;
        this.list = list;
    }


    @Override
    public void onImageClick(int position, View view) {
        if(GoodsCommentAdapter.getListener(adapter)!=null){
            // The qualified this.view is the stored grid, not the tapped view parameter of the
            // same name.
            GoodsCommentAdapter.getListener(adapter).show(
                    (ImageView) view,
                    GoodsCommentImageClickListener.this.view.getImageViews(),
                    CommonUtils.toUris(list));
        }
    }
}
