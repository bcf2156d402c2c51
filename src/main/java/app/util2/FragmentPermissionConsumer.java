/*
 * Receives the granted flag from an RxJava permission request made for a fragment. It starts
 * locating through LocationHelper.startLocation, or reports the missing location.
 */
package app.util2;

import androidx.fragment.app.Fragment;

import com.nordelor.common.R;

import io.reactivex.functions.Consumer;

/** The location permission's answer: locate when granted, otherwise say it is missing (own location only). */
public class FragmentPermissionConsumer implements Consumer<Boolean> {
    public final LocationHelper helper;
    public final Fragment fragment;
    public final boolean myLocation;

    public FragmentPermissionConsumer(LocationHelper helper, Fragment fragment, boolean myLocation) {
        this.helper = helper;
        this.fragment = fragment;
        this.myLocation = myLocation;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            LocationHelper.startLocation(helper, fragment);
        } else if (myLocation) {
            // A refusal while locating for any other purpose stays silent; only a request for the
            // user's own location shows this toast.
            ToastUtils.show(R.string.error_no_get_location);
        }
    }
}
