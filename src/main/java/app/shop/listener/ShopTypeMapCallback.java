/*
 * Gson TypeToken subclass capturing Map<Integer, ShopTypeEntity>, so Gson can parse JSON into that
 * typed map rather than a raw one.
 */
package app.shop.listener;

import com.solsanix.shop.activity.SelectShopTypeActivity;
import com.solsanix.shop.entity.ShopTypeEntity;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ShopTypeMapCallback extends TypeToken<Map<Integer, ShopTypeEntity>> {
    public final SelectShopTypeActivity activity;
    public ShopTypeMapCallback(SelectShopTypeActivity activity) { this.activity = activity; }
}
