/*
 * Item click handler for the city picker. It stores the tapped city under the current tab index
 * and then either builds another tab or returns that city, depending on the computed level.
 */
package app.shop.dialog.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.custom.SelectCityDialogFragment;
import com.solsanix.shop.entity.CityEntity;

public class SelectCityDialogFragmentItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SelectCityDialogFragment fragment;

    public SelectCityDialogFragmentItemClickListener(SelectCityDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CityEntity cityEntity = fragment.adapter.getItem(position);

        // BaseQuickAdapter.getItem gives null for a position outside its data, and such a tap
        // stores and advances nothing.
        if (cityEntity != null) {

            // Keyed by tab position, so picking again on an earlier tab replaces that level's
            // entry, e.g. tab 1 twice keeps only the second city.
            SelectCityDialogFragment.getSelectedCities(fragment).put(fragment.mTlTab.getSelectedTabPosition(), cityEntity);

            // Below the last level the next level is loaded, otherwise the selection is returned
            if (SelectCityDialogFragment.computeLevel(fragment) < 6) {
                SelectCityDialogFragment.buildTabs(fragment);
            } else {
                SelectCityDialogFragment.returnResult(fragment, cityEntity);
            }

        }
    }
}
