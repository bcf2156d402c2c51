/*
 * Copies the region picked in the city dialog into the address form's state and shows the region
 * name in the address field.
 */
package app.shop.listener;

import android.os.Bundle;

import com.solsanix.shop.activity.AddressAddActivity;
import com.solsanix.shop.custom.SelectCityDialogFragment;
import com.solsanix.shop.entity.CityEntity;

public class AddressCitySelectedListener implements SelectCityDialogFragment.OnCityCallbackListener {
    public final AddressAddActivity activity;
    public AddressCitySelectedListener(AddressAddActivity activity) { this.activity = activity; }
    @Override
    public void onCityResult(Bundle data) {
        AddressAddActivity.setSelectedCity(activity, (CityEntity) data.getParcelable("constant_key_data"));
        activity.cityName = data.getString("constant_key_data_2");
        activity.districtName = data.getString("constant_key_data_3");
        AddressAddActivity.setRegionName(activity, data.getString("constant_key_data_4"));
        // Order matters here: the id comes from the city stored from the Bundle a few steps above,
        // not from the Bundle directly.
        activity.regionId = AddressAddActivity.getSelectedCity(activity).getId();
        activity.mTvAddress.setText(AddressAddActivity.getRegionName(activity));
    }
}
