/*
 * Opens an image viewer for a seller-side comment. Tapping an image in the comment's nine-grid
 * passes the tapped ImageView, all grid image views and the comment's image list, converted to
 * Uris, to the adapter's listener. Nothing happens while the adapter has no listener.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.nordelor.common.custom.NineGridView;
import com.solsanix.shop.adapter.GoodsCommentForSellerAdapter;

import app.util2.CommonUtils;

import java.util.List;

public class GoodsCommentForSellerImageClickListener implements NineGridView.OnImageClickListener {
    public final GoodsCommentForSellerAdapter adapter;
    public final NineGridView view;
    public final List list;

    public GoodsCommentForSellerImageClickListener(GoodsCommentForSellerAdapter adapter, NineGridView view, List list) {
        this.adapter = adapter;
        this.view = view;
        this.list = list;
    }

    @Override
    public void onImageClick(int position, View view) {
        if(GoodsCommentForSellerAdapter.getListener(adapter)!=null){
            // The tapped view comes from the parameter, while the grid is reached through the
            // outer field, because the parameter hides it.
            GoodsCommentForSellerAdapter.getListener(adapter).show(
                    (ImageView) view,
                    GoodsCommentForSellerImageClickListener.this.view.getImageViews(),
                    CommonUtils.toUris(list));
        }
    }
}
