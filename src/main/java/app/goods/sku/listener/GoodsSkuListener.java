/*
 * Callback contract for SKU picking: one call when a spec value is chosen, one when it is cleared,
 * and one when a whole SKU is selected.
 */
package app.goods.sku.listener;

import com.solsanix.shop.entity.GoodsSku2Entity;

public interface GoodsSkuListener {
    void onSpecValueSelected(GoodsSku2Entity.SpecValuesObjBean spec);

    void onSkuSelected(GoodsSku2Entity sku);

    void onSpecValueDeselected(GoodsSku2Entity.SpecValuesObjBean spec);
}
