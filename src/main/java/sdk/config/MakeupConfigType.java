package sdk.config;

import cn.tillusory.sdk.bean.TiMakeupConfig;

import com.google.gson.reflect.TypeToken;

/**
 * Captures TiMakeupConfig as a Gson Type for ResourceManager.loadMakeupConfig.
 */
public final class MakeupConfigType extends TypeToken<TiMakeupConfig> {
}
