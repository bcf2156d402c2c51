package app.shop.dialog.listeners;

import android.view.View;

import com.solsanix.shop.custom.SelectCityDialogFragment;

import app.loading.core.callback.LoadCallback;
import timber.log.Timber;

public class SelectCityDialogFragmentReloadListener implements LoadCallback.OnReloadListener {
    public final SelectCityDialogFragment fragment;

    public SelectCityDialogFragmentReloadListener(SelectCityDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View view) {
        Timber.d("loadService onReload");
        // Retrying makes the same requestCities call that the tab listener makes.
        SelectCityDialogFragment.loadCities(fragment);
    }
}
