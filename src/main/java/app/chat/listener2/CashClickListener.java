/*
 * Passes each debounced tap on a wallet-screen view to MyWalletFragment.onClick with the tapped
 * view, so the fragment's own handler decides what the tap does; the ButterKnife base class
 * filters repeated taps before doClick runs.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.MyWalletFragment_ViewBinding;
import com.solsanix.chat.mvp.ui.fragment.MyWalletFragment;

public class CashClickListener extends DebouncingOnClickListener {
    public final MyWalletFragment_ViewBinding binding;
    public final MyWalletFragment target;

    public CashClickListener(MyWalletFragment_ViewBinding binding, MyWalletFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
