/*
 * Opens the fragment's image viewer when an image in the after-sale nine-grid is tapped.
 */
package app.listener;

import android.view.View;
import android.widget.ImageView;

import com.nordelor.common.custom.NineGridView;
import com.solsanix.shop.fragment.AfterSaleDetailsForSellerFragment;

import java.util.List;

import app.util2.CommonUtils;

public class AfterSaleImageClickListener implements NineGridView.OnImageClickListener {
	public final AfterSaleDetailsForSellerFragment fragment;
	public final NineGridView gridView;
	public final List imageUrls;

	public AfterSaleImageClickListener(AfterSaleDetailsForSellerFragment fragment, NineGridView gridView, List imageUrls) {
		this.fragment = fragment;
		this.gridView = gridView;
		this.imageUrls = imageUrls;
	}
	@Override
	public void onImageClick(int position, View view) {
		// The position is not used. The viewer gets the tapped view, all the grid's image views
		// and the URL list converted to URIs, and locates the image from those.
		AfterSaleDetailsForSellerFragment.getDisposable(this.fragment).show((ImageView) view, this.gridView.getImageViews(), CommonUtils.toUris(this.imageUrls));
	}
}
