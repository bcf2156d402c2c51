/*
 * Holds a single GoodsSkuListener in a public field, which stays null until setListener or a
 * direct assignment provides one.
 */
package app.goods.sku.listener;

public class SkuListenerHolder {
    public GoodsSkuListener listener;

    public GoodsSkuListener getListener() {
        return listener;
    }

    public void setListener(GoodsSkuListener listener) {
        this.listener = listener;
    }
}
