/*
 * Opens an image preview when a picture in an after-sale nine-grid is tapped, handing the tapped
 * view, all of the grid's image views and the image list converted to URIs to the activity's
 * backPressedHandler.
 */
package app.shop.listener;

import android.view.View;
import android.widget.ImageView;

import com.nordelor.common.custom.NineGridView;
import com.solsanix.shop.activity.AfterSaleDetailsForBuyerActivity;

import java.util.List;

import app.util2.CommonUtils;

/**
 * 九宫格图片点击，预览图片
 */
public class NineGridImageClickListener implements NineGridView.OnImageClickListener {
    private final AfterSaleDetailsForBuyerActivity activity;
    private final NineGridView imageGrid;
    private final List imageList;

    public NineGridImageClickListener(AfterSaleDetailsForBuyerActivity activity, NineGridView imageGrid, List imageList) {
        this.activity = activity;
        this.imageGrid = imageGrid;
        this.imageList = imageList;
    }

    @Override
    public void onImageClick(int position, View view) {
        // The tapped view is cast to ImageView, so the grid has to deliver its image views to this
        // callback.
        activity.backPressedHandler.show((ImageView) view, imageGrid.getImageViews(), CommonUtils.toUris(imageList));
    }
}
