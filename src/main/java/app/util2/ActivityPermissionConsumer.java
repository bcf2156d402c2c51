/*
 * Receives the granted flag from an RxJava permission request made for an activity. It then either
 * starts locating through LocationHelper.startLocation or tells the user the location is missing.
 */
package app.util2;

import androidx.fragment.app.FragmentActivity;

import com.nordelor.common.R;

import io.reactivex.functions.Consumer;

/** The location permission's answer: locate when granted, otherwise say it is missing (own location only). */
public class ActivityPermissionConsumer implements Consumer<Boolean> {
    public final LocationHelper helper;
    public final FragmentActivity activity;
    public final boolean myLocation;

    public ActivityPermissionConsumer(LocationHelper helper, FragmentActivity activity, boolean myLocation) {
        this.helper = helper;
        this.activity = activity;
        this.myLocation = myLocation;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            LocationHelper.startLocation(helper, activity);
        } else if (myLocation) {
            ToastUtils.show(R.string.error_no_get_location);
        }
    }
}
