/*
 * Parcel creator callbacks for VerticalViewPager.SavedState. createFromParcel builds a state from
 * the parcel using the given class loader, and newArray returns an array of the requested size
 * with every entry null.
 */
package app.video.play.listeners;

import android.os.Parcel;

import com.solsanix.chat.mvp.ui.activity.video.play.VerticalViewPager;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

/**
 * Creates {@link VerticalViewPager.SavedState} instances from a parcel.
 * 从Parcel中创建{@link VerticalViewPager.SavedState}实例。
 */
public final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<VerticalViewPager.SavedState>
{
	@Override
	public VerticalViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader)
	{
		return new VerticalViewPager.SavedState(in, loader);
	}

	@Override
	public VerticalViewPager.SavedState[] newArray(int size)
	{
		return new VerticalViewPager.SavedState[size];
	}
}
