/*
 * Runnable that, each time it runs, calls showSuccess on the loader returned by
 * SelectCityDialogFragment.getLoader, switching the fragment's load state to success.
 */
package app.shop.dialog.listeners;

import com.solsanix.shop.custom.SelectCityDialogFragment;

public class SelectCityDialogFragmentRefreshTask implements Runnable {
    public final SelectCityDialogFragment fragment;

    public SelectCityDialogFragmentRefreshTask(SelectCityDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SelectCityDialogFragment.getLoader(fragment).showSuccess();
    }
}
