package app.shop.dialog.listeners;

import com.solsanix.shop.custom.SelectCityDialogFragment;
import com.google.android.material.tabs.TabLayout;

public class SelectCityDialogFragmentTabSelectedListener implements TabLayout.e_2 {

    public final SelectCityDialogFragment fragment;

    public SelectCityDialogFragmentTabSelectedListener(SelectCityDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.Tab tab) {
        SelectCityDialogFragment.setSelectedLevel(fragment, tab.f());
        SelectCityDialogFragment.loadCities(fragment);
    }

    /**
     * b and c leave the fragment unchanged; only a updates the level and requests cities.
     */
    @Override
    public void b(TabLayout.Tab tab) {

    }

    @Override
    public void c(TabLayout.Tab tab) {

    }
}
