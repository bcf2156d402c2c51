package sdk.config;

import cn.tillusory.sdk.bean.TiMaskConfig;

import com.google.gson.reflect.TypeToken;

/**
 * Captures TiMaskConfig as a Gson Type for ResourceManager.loadMaskConfig.
 */
public final class MaskConfigType extends TypeToken<TiMaskConfig> {
}
