package sdk.config;

import cn.tillusory.sdk.bean.TiInteractionConfig;

import com.google.gson.reflect.TypeToken;

/**
 * Captures TiInteractionConfig as a Gson Type for ResourceManager.loadInteractionConfig.
 */
public final class InteractionConfigType extends TypeToken<TiInteractionConfig> {
}
