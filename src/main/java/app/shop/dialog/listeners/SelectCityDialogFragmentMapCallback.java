/*
 * Gson TypeToken subclass whose type argument records Map<Integer, CityEntity>, so Gson can read
 * JSON into a map with that exact key and value type.
 */
package app.shop.dialog.listeners;

import com.solsanix.shop.custom.SelectCityDialogFragment;
import com.solsanix.shop.entity.CityEntity;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public class SelectCityDialogFragmentMapCallback extends TypeToken<Map<Integer, CityEntity>> {
    public final SelectCityDialogFragment fragment;
    public SelectCityDialogFragmentMapCallback(SelectCityDialogFragment fragment) {
        this.fragment = fragment;
    }
}
