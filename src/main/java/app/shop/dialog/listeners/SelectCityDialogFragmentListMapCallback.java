/*
 * Gson TypeToken subclass that captures Map<Integer, List<CityEntity>> as its type argument. The
 * generic type survives erasure for deserialising, and the stored fragment plays no part in it.
 */
package app.shop.dialog.listeners;

import com.solsanix.shop.custom.SelectCityDialogFragment;
import com.solsanix.shop.entity.CityEntity;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public class SelectCityDialogFragmentListMapCallback extends TypeToken<Map<Integer, List<CityEntity>>> {
    public final SelectCityDialogFragment fragment;

    public SelectCityDialogFragmentListMapCallback(SelectCityDialogFragment fragment) {
        this.fragment = fragment;
    }
}
