package sdk.config;

import cn.tillusory.sdk.bean.TiWatermarkConfig;

import com.google.gson.reflect.TypeToken;

/**
 * Captures TiWatermarkConfig as a Gson Type for ResourceManager.loadWatermarkConfig.
 */
public final class WatermarkConfigType extends TypeToken<TiWatermarkConfig> {
}
