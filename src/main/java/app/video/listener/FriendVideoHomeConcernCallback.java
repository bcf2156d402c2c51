/*
 * On a successful follow request, flips the concern button on the friend video home screen; the
 * new state comes from the button's current selection, not from the response.
 */
package app.video.listener;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;

import app.network.ResponseObserver;

public class FriendVideoHomeConcernCallback extends ResponseObserver{

    public final FriendVideoHomeActivity activity;

    public FriendVideoHomeConcernCallback(FriendVideoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        // Selected becomes unselected with R.string.concern; unselected becomes selected with
        // R.string.concerned.
        if (activity.mTvConcern.isSelected()) {
            activity.mTvConcern.setSelected(false);
            activity.mTvConcern.setText(R.string.concern);
        } else {
            activity.mTvConcern.setSelected(true);
            activity.mTvConcern.setText(R.string.concerned);
        }
    }
}
