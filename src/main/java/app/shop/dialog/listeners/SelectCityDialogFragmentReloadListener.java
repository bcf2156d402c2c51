/*
 * LoadSir reload callback for the city picker. When a reload is triggered from a shown callback
 * view, it writes a debug log line and asks the fragment to load the cities again through
 * loadCities.
 */
package app.shop.dialog.listeners;

import android.view.View;

import com.solsanix.shop.custom.SelectCityDialogFragment;

import com.kingja.loadsir.callback.Callback;
import timber.log.Timber;

public class SelectCityDialogFragmentReloadListener implements Callback.OnReloadListener {
    public final SelectCityDialogFragment fragment;

    public SelectCityDialogFragmentReloadListener(SelectCityDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View view) {
        Timber.d("loadService onReload");
        SelectCityDialogFragment.loadCities(fragment);
    }
}
