/*
 * Starts the app's configuration and session requests through the shared ApiClient and sends each
 * response to a callback that stores the result. Each method builds a request map, sends it with a
 * code string, and binds the Observable to a lifecycle where a provider is given, so the
 * subscription ends with that screen. It then subscribes a ResponseObserver set up with the
 * expected entity class. The callbacks write into CommonEntity, AppConfig, SessionConfig or
 * SharedPreferences, so later code reads those places rather than any return value.
 * requestInitialData starts the module config and user info requests together, and the module
 * callback can fetch user info a second time.
 */
package app.api.handler;

import app.callback.DataCallback;
import app.view.LoadingView;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.ActivityStack;
import app.util2.StringUtils;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ModuleConfigEntity;
import com.nordelor.common.entity.ShopStatusDetailsEntity;
import com.nordelor.common.entity.SmallShopEntity;
import com.nordelor.common.entity.TCSignEntity;
import com.nordelor.common.entity.TcVideoConfigEntity;
import com.nordelor.common.entity.WebSiteEntity;
import com.solsanix.chat.entity.TRTCUserSignEntity;
import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Has only static methods and keeps no state of its own; results reach the rest of the app only
 * through what the callbacks store.
 */
public class ApiRequests {

    /**
     * 获取视频提供方配置
     */
    public static void requestVideoConfig(LifecycleProvider lifecycleProvider, LoadingDialog dialog){
        // Kept as a raw Observable so the optional lifecycle binding can be reassigned below; the
        // dialog goes straight to ApiClient.request.
        Observable observable = ApiClient.getInstance().request(ApiClient.getInstance().createRequestMap(), "010603", dialog);
        // A null provider leaves the subscription unbound, so it runs to its end even if the
        // caller is gone.
        if (lifecycleProvider != null) observable = observable.compose(lifecycleProvider.bindToLifecycle());
        //noinspection unchecked
        observable.subscribe(new VideoConfigCallback().setClass(TcVideoConfigEntity.class, false));
    }
    /**
     * 请求模块配置
     */
    public static <T> void requestInitialData(LifecycleProvider<T> bindLifecycle) {
        //请求模块配置信息
        ApiRequests.requestModuleConfig(bindLifecycle, new ModuleInfoCallback());
        //请求用户信息
        HttpUtil.getBaseInfo(new BaseInfoCallback());
    }

    /**
     * 小店信息查询
     */
    public static <T> void requestSmallShop(LifecycleProvider<T> lifecycleProvider) {
        // Unlike the video config and sign requests, the provider is used here without a null
        // check, so callers must pass one; a null loading view is passed.
        ApiClient.getInstance().request(ApiClient.getInstance().createRequestMap(), "040409", (LoadingView) null).compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new SmallShopCallback().setClass(SmallShopEntity.class, false));
    }

    /**
     * 腾讯视频SIGN
     *
     * @param lifecycleProvider 用于设置网络请求生命周期
     */
    public static <T> void requestTcSign(LifecycleProvider<T> lifecycleProvider){
        // Reads the token from the current user in CommonEntity, so a user must be set before this
        // is called.
        Observable observable = ApiClient.getInstance().request(ApiClient.getInstance().createRequestMap(), "010602", CommonEntity.getInstance().getUser().getToken(), null);
        if (lifecycleProvider != null) observable = observable.compose(lifecycleProvider.bindToLifecycle());
        // The top activity is read when the subscription is built and becomes the callback's
        // context.
        observable.subscribe(new SignCallback().setContext(ActivityStack.getInstance().getTopActivity()).setClass(TCSignEntity.class, false));
    }

    /**
     * 获取TRTC提供方签名
     *
     * @param lifecycleProvider 用于设置网络请求生命周期
     */
    public static <T> void requestTrtcUserSign(LifecycleProvider<T> lifecycleProvider){
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        // The signature is asked for the current userNo, and the provider is again required
        // because it is used unchecked.
        params.put("userNo", CommonEntity.getInstance().getUserNo());
        // Errors are ignored for this request through setIgnoreError(true), while
        // requestModuleConfig sets it to false.
        ApiClient.getInstance().request(params, "010601", CommonEntity.getInstance().getUser().getToken(), null)
                .compose(lifecycleProvider.bindToLifecycle()).subscribe(new TrtcUserSignCallback().setClass(TRTCUserSignEntity.class, false).setIgnoreError(true));
    }

    /**
     * 获取店铺状态
     */
    public static <T> void requestShopStatus(LifecycleProvider<T> lifecycleProvider) {
        // Uses the same user-token form as requestTcSign; ShopStatusCallback puts the result into
        // CommonEntity.
        ApiClient.getInstance().request(ApiClient.getInstance().createRequestMap(), "040301", CommonEntity.getInstance().getUser().getToken(), null)
                .compose(lifecycleProvider.bindToLifecycle()).subscribe(new ShopStatusCallback().setClass(ShopStatusDetailsEntity.class, false));
    }

    /**
     * 请求模块配置
     */
    public static <T> void requestModuleConfig(LifecycleProvider<T> bindLifecycle, DataCallback<BaseEntity<ModuleConfigEntity>> callback) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("deviceType", 2);//2-安卓
        // A uid of "-1" is left out: "-1" sends only deviceType, while "1234" also sends uid=1234.
        if(!StringUtils.isEqual("-1", AppConfig.getInstance().getUid())){
            params.put("uid", AppConfig.getInstance().getUid());
        }
        // LiveLoginCallback updates AppConfig before it forwards the entity, so the given callback
        // already sees the stored login.
        ApiClient.getInstance().request(params, "010019", (LoadingView) null).compose(bindLifecycle.bindToLifecycle())
                .subscribe(new LiveLoginCallback(callback).setClass(ModuleConfigEntity.class, false).setIgnoreError(false));
    }

    /**
     * 请求 Web 配置
     */
    public static void requestWebConfig() {
        // Not bound to any lifecycle, and it sends a fixed string where the other four-argument
        // requests send the user token.
        ApiClient.getInstance().request(ApiClient.getInstance().createRequestMap(), "010020", "E5AD97E7ACA6E4B8B2E8BDACE68DA2E4B8BA3136E8BF9BE588B6", null)
                .subscribe(new WebConfigCallback().setClass(WebSiteEntity.class, false));
    }
}
