package app.video.play.listeners;

import com.solsanix.chat.mvp.ui.activity.video.play.VerticalViewPager;

import java.util.Comparator;

/**
 * A {@link Comparator} to sort page items based on page position.
 * 根据页面位置对页面项进行排序。
 */
public final class PageIndexComparator implements Comparator<VerticalViewPager.ItemInfo>
{
	@Override
	public int compare(VerticalViewPager.ItemInfo lhs, VerticalViewPager.ItemInfo rhs)
	{
		// Ascending by position: positions 2 and 5 give -3, so 2 sorts first.
		return lhs.position - rhs.position;
	}
}
