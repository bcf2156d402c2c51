/*
 * Links a LiveRoomPresenter subclass to WalletActivity. After the base onEnoughDataFunc runs, it
 * builds the wallet tabs, and it supplies the activity as its lifecycle provider.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.WalletActivity;
import com.trello.rxlifecycle2.LifecycleProvider;

import i.o.a.b.live.LiveRoomPresenter;

public class WalletLifecycleAdapter extends LiveRoomPresenter {
    public final WalletActivity activity;

    public WalletLifecycleAdapter(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnoughDataFunc() {
        // The base step runs first, so the tabs are built only after it finishes.
        super.onEnoughDataFunc();
        WalletActivity.initTabs(activity);
    }

    @Override
    public <T> LifecycleProvider<T> getLifecycleProvider() {
        // An unchecked cast: WalletActivity must implement LifecycleProvider, or this call throws
        // ClassCastException.
        return (LifecycleProvider<T>) activity;
    }

}
