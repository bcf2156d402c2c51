/*
 * Parcelable creator for SlideDetailsLayout.SavedState. createFromParcel rebuilds the state
 * through the Parcel constructor, and newArray makes a typed array of the requested size.
 */
package app.shop.dialog.listeners;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsanix.shop.custom.SlideDetailsLayout;

public final class SlideDetailsLayoutSavedStateCreator implements Parcelable.Creator<SlideDetailsLayout.SavedState> {
    @Override
    public SlideDetailsLayout.SavedState createFromParcel(Parcel source) {
        return new SlideDetailsLayout.SavedState(source);

    }

    @Override
    public SlideDetailsLayout.SavedState[] newArray(int size) {
        return new SlideDetailsLayout.SavedState[size];
    }
}
