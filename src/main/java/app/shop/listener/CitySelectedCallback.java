/*
 * Copies a city choice from SelectCityDialogFragment into OpenShopServiceActivity: the result
 * Bundle carries a CityEntity, province and district names and an address string, which fill the
 * activity's fields and address input.
 */
package app.shop.listener;

import android.os.Bundle;

import com.solsanix.shop.activity.OpenShopServiceActivity;
import com.solsanix.shop.custom.SelectCityDialogFragment;
import com.solsanix.shop.entity.CityEntity;

public class CitySelectedCallback implements SelectCityDialogFragment.OnCityCallbackListener {
    public final OpenShopServiceActivity activity;

    public CitySelectedCallback(OpenShopServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCityResult(Bundle bundle) {
        OpenShopServiceActivity.updateCity(activity, (CityEntity) bundle.getParcelable("constant_key_data"));
        activity.provinceName = bundle.getString("constant_key_data_2");
        activity.districtName = bundle.getString("constant_key_data_3");
        OpenShopServiceActivity.updateSelectedAddress(activity, bundle.getString("constant_key_data_4"));
        // The address is read back through selectedAddressOf after updateSelectedAddress stores
        // it, so the input shows the stored value.
        activity.mCietAddress.getEtContent().setText(OpenShopServiceActivity.selectedAddressOf(activity));
    }
}
