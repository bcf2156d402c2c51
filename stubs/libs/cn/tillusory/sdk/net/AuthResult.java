// Stand-in for Tillusory's TiSDK (cn.tillusory, not served): the licence server's answer body,
// as Gson reads it: the key and the addresses of the engine's resources.
package cn.tillusory.sdk.net;

/**
 * Each getter returns its public field as is, so any field that was never set reads as null.
 */
public class AuthResult {
    public String encryptKey;
    public String toast;
    public String stickerUrl;
    public String stickerIconUrl;
    public String interactionUrl;
    public String interactionIconUrl;
    public String giftUrl;
    public String giftIconUrl;
    public String watermarkUrl;
    public String watermarkIconUrl;
    public String maskUrl;
    public String maskIconUrl;
    public String greenScreenUrl;
    public String greenScreenIconUrl;

    public String getEncryptKey() {
        return encryptKey;
    }

    public String getToast() {
        return toast;
    }

    public String getStickerUrl() {
        return stickerUrl;
    }

    public String getStickerIconUrl() {
        return stickerIconUrl;
    }

    public String getInteractionUrl() {
        return interactionUrl;
    }

    public String getInteractionIconUrl() {
        return interactionIconUrl;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getGiftIconUrl() {
        return giftIconUrl;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public String getWatermarkIconUrl() {
        return watermarkIconUrl;
    }

    public String getMaskUrl() {
        return maskUrl;
    }

    public String getMaskIconUrl() {
        return maskIconUrl;
    }

    public String getGreenScreenUrl() {
        return greenScreenUrl;
    }

    public String getGreenScreenIconUrl() {
        return greenScreenIconUrl;
    }
}
