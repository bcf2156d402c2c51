/*
 * Lets the goods screen be dragged only while the first page of the top pager is selected, by
 * reacting to page selection alone.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.fragment.GoodsDetailsTopFragment;

public class GoodsDetailsTopPageListener implements ViewPager.OnPageChangeListener {

	public final GoodsDetailsTopFragment fragment;

	public GoodsDetailsTopPageListener(GoodsDetailsTopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int i, float v, int j) {

	}

	@Override
	public void onPageSelected(int position) {
		// Only a GoodsActivity host is updated; e.g. selecting page 0 enables dragging and
		// selecting page 2 disables it.
		if (GoodsDetailsTopFragment.getHostActivity(fragment) instanceof GoodsActivity) {
			((GoodsActivity) GoodsDetailsTopFragment.getParentActivity(fragment)).setDragEnabled(position == 0);
		}
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}

}
