package sdk.config;

import cn.tillusory.sdk.bean.TiGreenScreenConfig;

import com.google.gson.reflect.TypeToken;

/**
 * Captures TiGreenScreenConfig as a Gson Type for ResourceManager.loadGreenScreenConfig.
 */
public final class GreenScreenConfigType extends TypeToken<TiGreenScreenConfig> {
}
