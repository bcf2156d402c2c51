package sdk.config;

import cn.tillusory.sdk.bean.TiGiftConfig;

import com.google.gson.reflect.TypeToken;

/**
 * Captures TiGiftConfig as a Gson Type for ResourceManager.loadGiftConfig.
 */
public final class GiftConfigType extends TypeToken<TiGiftConfig> {
}
