/*
 * Gson TypeToken subclass whose type argument records Map<Integer, List<ShopTypeEntity>>, letting
 * Gson parse JSON into that map with its generic types kept.
 */
package app.shop.listener;

import com.solsanix.shop.activity.SelectShopTypeActivity;
import com.solsanix.shop.entity.ShopTypeEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class ShopTypeListCallback extends TypeToken<Map<Integer, List<ShopTypeEntity>>> {
    public final SelectShopTypeActivity activity;
    public ShopTypeListCallback(SelectShopTypeActivity activity) { this.activity = activity; }
}
