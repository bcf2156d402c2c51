package sdk.config;

import cn.tillusory.sdk.bean.TiStickerConfig;

import com.google.gson.reflect.TypeToken;

/**
 * Captures TiStickerConfig as a Gson Type for ResourceManager.loadStickerConfig.
 */
public final class StickerConfigType extends TypeToken<TiStickerConfig> {
}
