/*
 * Runs after a block or unblock request succeeds on the friend detail screen. It flips the block
 * flag on the details cached by the activity, sets the blacklist row label from the new flag, and
 * redraws the screen from the same updated entity.
 */
package app.friend.listener;

import android.annotation.SuppressLint;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;

import app.network.ResponseObserver;

import timber.log.Timber;

public class BlockStatusCallback extends ResponseObserver {
    public final FriendDetailActivity activity;

    public BlockStatusCallback(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onHandleSuccess(Object data) {
        // The log text is chosen from the flag before the flip below runs, so moving this line
        // after the flip would log the opposite message.
        Timber.d(activity.getString(FriendDetailActivity.getFriendDetails(activity).isBlockStatus() ? R.string.block_success
                : R.string.remove_block_success));
        FriendDetailActivity.getFriendDetails(activity).setBlockStatus(!FriendDetailActivity.getFriendDetails(activity).isBlockStatus());
        // The label is chosen from the flag after it was flipped: true gives pull_into_black_list
        // and false gives relieve_black_list.
        if (FriendDetailActivity.getFriendDetails(activity).isBlockStatus()) {
            activity.mStvAddBlackList.setLeftString(activity.getString(R.string.pull_into_black_list));
        } else {
            activity.mStvAddBlackList.setLeftString(activity.getString(R.string.relieve_black_list));
        }
        FriendDetailActivity.showDetails(activity, FriendDetailActivity.getFriendDetails(activity));
    }
}
