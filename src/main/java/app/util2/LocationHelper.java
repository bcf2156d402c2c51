/*
 * Runs location fixes for an Activity or a Fragment. The startLocation entry points check location
 * permission through CommonUtils. If it is granted, startLocating lazily builds one
 * AMapLocationClient, configures it and attaches a LocationChangeListener, which reports back
 * through finishLocating. The client, its option and the singleton instance are shared state.
 * release tears the client down, and the next start rebuilds it. requestLocationPermission asks
 * for fine and coarse location through RxPermissions and hands the result to a consumer object
 * together with the myLocation flag.
 */
package app.util2;

import android.Manifest;
import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.solsanix.chat.MyApplication;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class LocationHelper {

    /**
     * Stays null until the first startLocating. It is reset to null by release or when client
     * construction throws.
     */
    public AMapLocationClient locationClient = null;

    /**
     * The listener keeps a back reference to this helper so each fix can end the attempt here.
     */
    public AMapLocationListener locationListener = new LocationChangeListener(this);

    public AMapLocationClientOption clientOption = null;

    public static LocationHelper instance = null;

    /**
     * Creates the shared helper on first call, using a plain null check with no synchronization.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * Empty. Success, SDK failure, a null fix and refused permission all funnel here, so
     * completion currently has no effect.
     */
    private void onLocationDone() {

    }

    public static void startLocation(LocationHelper helper, FragmentActivity activity) {
        helper.checkPermissionAndLocate(activity);
    }

    private void checkPermissionAndLocate(FragmentActivity activity) {
        // When the check returns true, locating starts at once. Otherwise the attempt ends here,
        // and the permission callback object has been handed to CommonUtils.
        if (CommonUtils.checkLocationAuthWithCallback(activity, null, new ActivityPermissionCallback(this, activity))) {
            startLocating();
        } else {
            onLocationDone();
        }
    }

    @SuppressLint("CheckResult")
    public void requestLocationPermission(final FragmentActivity activity, final boolean myLocation) {

        new RxPermissions(activity)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(
                        new ActivityPermissionConsumer(this, activity, myLocation)
                );
    }


    public static void startLocation(LocationHelper helper, Fragment fragment) {
        helper.checkPermissionAndLocate(fragment);
    }

    private void checkPermissionAndLocate(Fragment fragment) {
        FragmentPermissionCallback callback = new FragmentPermissionCallback(this, fragment);
        // Unlike the Activity variant, the permission check runs against the top activity from
        // ActivityStack, not the fragment's own host.
        if (CommonUtils.checkLocationAuthWithCallback(ActivityStack.getInstance().getTopActivity(), null, callback)) {
            startLocating();
        } else {
            onLocationDone();
        }
    }

    public void requestLocationPermission(final Fragment fragment, final boolean myLocation) {

        new RxPermissions(fragment)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(
                        new FragmentPermissionConsumer(this, fragment, myLocation)
                );
    }

    public static void finishLocating(LocationHelper helper) {
        helper.onLocationDone();
    }

    /**
     * 开始定位
     */
    private void startLocating() {
        // The client is built once and reused by later calls until release clears it.
        if (null == locationClient) {
            //初始化client
            try {
                // If construction throws, locationClient stays null, so the next call tries to
                // build it again.
                locationClient = new AMapLocationClient(MyApplication.getInstance());
            } catch (Exception e) {
                // The location SDK refuses to start (e.g. before its privacy consent): no fix.
                onLocationDone();
                return;
            }
            //设置定位参数
            clientOption = new AMapLocationClientOption();
            //设置定位场景为签到
            clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔，单位毫秒，1小时
            clientOption.setInterval(3600000);
            // The freshly built client gets its options and is stopped before the listener is
            // attached and startLocation runs below.
            if (locationClient != null) {
                //设置定位参数
                locationClient.setLocationOption(clientOption);
                // 停止定位
                locationClient.stopLocation();
            }
            //设置定位回调监听
            locationClient.setLocationListener(locationListener);
        } else if (locationClient.isStarted()) {
            // A client that is already running is stopped first, so the startLocation below
            // restarts it with a new request.
            locationClient.stopLocation();
        }

        //启动定位
        locationClient.startLocation();
    }

    /**
     * 销毁定位
     */
    public void release() {
        // After the client is nulled, the next startLocating builds a new client and a new option.
        if (locationClient != null) {
            //停止定位
            locationClient.stopLocation();
            //销毁定位客户端
            locationClient.onDestroy();
            locationClient = null;
        }
    }

}
