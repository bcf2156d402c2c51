/*
 * Turns an authorisation reply into an SDK init status and reports it through the stored
 * TiInitCallback. handleResponse reads an integer code and a body from the reply JSON and parses
 * the body into AuthResult with Gson. It then picks one of three outcomes: success fills resource
 * URLs and initialises JniMethod with the reply's encrypt key; three known codes set fixed
 * negative status codes; anything else initialises with a null key. initSdk takes the null-key
 * path without a reply. Each path that runs to its end calls callback.finish once.
 */
package sdk.core;

import cn.tillusory.sdk.TiSDK;
import cn.tillusory.sdk.library.JniMethod;
import cn.tillusory.sdk.net.AuthResult;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.auth.AuthClient;

public final class AuthResponseHandler implements AuthClient.AuthCallback {

    public final TiSDK.TiInitCallback callback;

    public AuthResponseHandler(TiSDK.TiInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initSdk() {
        // Matches the null-key initialisation in handleResponse's default branch and catch block.
        TiSDK.a(TiSDK.a()).setCode(JniMethod.init(null, TiSDK.d(TiSDK.a()), ResourcePaths.rootDir(TiSDK.d(TiSDK.a()))));
        callback.finish(TiSDK.a(TiSDK.a()));
    }

    @Override
    public void handleResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            // getString throws JSONException when body is missing, so even a known code then falls
            // to the null-key path in the catch block.
            AuthResult result = new Gson().fromJson(jsonObject.getString("body"), AuthResult.class);

            // Example: code 22003 sets the reply's toast and status code -108 without calling
            // JniMethod.init; code 10001 is the only branch that passes an encrypt key.
            switch (code) {
                case 10001:
                    // code 为 10001 时，授权成功，补全尚未设置的资源地址
                    if (ResourcePaths.stickerIconUrl.isEmpty()) {
                        ResourcePaths.stickerIconUrl = result.getStickerIconUrl();
                    }
                    if (ResourcePaths.stickerUrl.isEmpty()) {
                        ResourcePaths.stickerUrl = result.getStickerUrl();
                    }
                    if (ResourcePaths.interactionIconUrl.isEmpty()) {
                        ResourcePaths.interactionIconUrl = result.getInteractionIconUrl();
                    }
                    if (ResourcePaths.interactionUrl.isEmpty()) {
                        ResourcePaths.interactionUrl = result.getInteractionUrl();
                    }
                    if (ResourcePaths.giftIconUrl.isEmpty()) {
                        ResourcePaths.giftIconUrl = result.getGiftIconUrl();
                    }
                    if (ResourcePaths.giftUrl.isEmpty()) {
                        ResourcePaths.giftUrl = result.getGiftUrl();
                    }
                    if (ResourcePaths.watermarkIconUrl.isEmpty()) {
                        ResourcePaths.watermarkIconUrl = result.getWatermarkIconUrl();
                    }
                    if (ResourcePaths.watermarkUrl.isEmpty()) {
                        ResourcePaths.watermarkUrl = result.getWatermarkUrl();
                    }
                    if (ResourcePaths.maskIconUrl.isEmpty()) {
                        ResourcePaths.maskIconUrl = result.getMaskIconUrl();
                    }
                    if (ResourcePaths.maskUrl.isEmpty()) {
                        ResourcePaths.maskUrl = result.getMaskUrl();
                    }
                    if (ResourcePaths.greenScreenIconUrl.isEmpty()) {
                        ResourcePaths.greenScreenIconUrl = result.getGreenScreenIconUrl();
                    }
                    if (ResourcePaths.greenScreenUrl.isEmpty()) {
                        ResourcePaths.greenScreenUrl = result.getGreenScreenUrl();
                    }
                    // Both backup mask fields take the same mask values from the reply as
                    // maskIconUrl and maskUrl.
                    if (ResourcePaths.backupMaskIconUrl.isEmpty()) {
                        ResourcePaths.backupMaskIconUrl = result.getMaskIconUrl();
                    }
                    if (ResourcePaths.backupMaskUrl.isEmpty()) {
                        ResourcePaths.backupMaskUrl = result.getMaskUrl();
                    }

                    // The ObserverNotifier is posted only after all the URL fields are updated.
                    TiSDK.c(TiSDK.a()).post(new ObserverNotifier(this));

                    TiSDK.a(TiSDK.a()).setToast(result.getToast());
                    // The toast is set before the status code, so both are on the status object
                    // passed to finish.
                    TiSDK.a(TiSDK.a()).setCode(JniMethod.init(result.getEncryptKey(), TiSDK.d(TiSDK.a()), ResourcePaths.rootDir(TiSDK.d(TiSDK.a()))));
                    callback.finish(TiSDK.a(TiSDK.a()));
                    break;
                case 22002:
                    TiSDK.a(TiSDK.a()).setToast(result.getToast());
                    TiSDK.a(TiSDK.a()).setCode(-102);
                    callback.finish(TiSDK.a(TiSDK.a()));
                    break;
                case 22003:
                    TiSDK.a(TiSDK.a()).setToast(result.getToast());
                    TiSDK.a(TiSDK.a()).setCode(-108);
                    callback.finish(TiSDK.a(TiSDK.a()));
                    break;
                case 22004:
                    TiSDK.a(TiSDK.a()).setToast(result.getToast());
                    TiSDK.a(TiSDK.a()).setCode(-109);
                    callback.finish(TiSDK.a(TiSDK.a()));
                    break;
                default:
                    // 其他 code 时，不使用密钥初始化
                    TiSDK.a(TiSDK.a()).setCode(JniMethod.init(null, TiSDK.d(TiSDK.a()), ResourcePaths.rootDir(TiSDK.d(TiSDK.a()))));
                    callback.finish(TiSDK.a(TiSDK.a()));
                    break;
            }
        } catch (JSONException e) {
            TiSDK.a(TiSDK.a()).setCode(JniMethod.init(null, TiSDK.d(TiSDK.a()), ResourcePaths.rootDir(TiSDK.d(TiSDK.a()))));
            callback.finish(TiSDK.a(TiSDK.a()));
        }
    }

    @Override
    public void onFailure() {
        // Do nothing.
    }
}
