/*
 * Receives fixes from the AMap location client and copies a successful one into the shared
 * CommonEntity location entity. It then saves selected fields through LocationStore. On every path
 * (null fix, error code, success) it hands control back to the owning LocationHelper through
 * finishLocating.
 */
package app.util2;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.solsanix.chat.MyApplication;
import com.nordelor.common.R;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.LocationEntity;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class LocationChangeListener implements AMapLocationListener {

    public final LocationHelper locator;

    public LocationChangeListener(LocationHelper helper) {
        this.locator = helper;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        Timber.d("地图定位:%s", location);
        // A null fix shows a localized error toast and ends the attempt without touching the
        // stored location.
        if (null == location) {
            ToastUtils.show(MyApplication.getInstance().getString(R.string.location_error_clear_data));
            LocationHelper.finishLocating(locator);
            return;
        }

        // Only error code 0 is treated as a usable fix. Any other code shows the SDK's error text
        // and stops.
        if (location.getErrorCode() == 0) {
            LocationEntity locationEntity = CommonEntity.getInstance().getLocationEntity();
            locationEntity.setAddress(location.getAddress());//获取详细地址
            locationEntity.setLocation(location.getAoiName());
            locationEntity.setLat(location.getLatitude());
            locationEntity.setLng(location.getLongitude());
            // Only longitude and latitude come from this fix. Province, city and district are read
            // back from the entity, so they carry whatever an earlier step set, possibly null.
            Map<String, String> params = new HashMap<>();
            params.put("locationLng", String.valueOf(locationEntity.getLng()));
            params.put("locationLat", String.valueOf(locationEntity.getLat()));
            params.put("locationProvince", locationEntity.getProvince());
            params.put("locationCity", locationEntity.getCity());
            params.put("locationDistrict", locationEntity.getDistrict());
            LocationStore.getInstance().save(params);
            LocationHelper.finishLocating(locator);
        } else {
            ToastUtils.show((CharSequence) ("定位失败:" + location.getErrorInfo()));
            LocationHelper.finishLocating(locator);
        }
    }

}
