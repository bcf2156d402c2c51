package com.solsanix.shop;

import static com.solsanix.shop.SellerTestSupport.click;
import static com.solsanix.shop.SellerTestSupport.launch;
import static com.solsanix.shop.SellerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.solsanix.chat.TestServers;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.activity.ShopCartActivity;
import com.solsanix.shop.activity.ShopHomeActivity;
import com.solsanix.shop.custom.AddSubUtils;
import com.solsanix.shop.custom.SelectGoodsTypeDialog;
import com.solsanix.shop.entity.CartDetailsEntity;
import com.solsanix.shop.entity.GoodsListVoListResultEntity;
import com.solsanix.shop.fragment.GoodsGridFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.api.ApiServer;
import stub.api.ShopState;

/**
 * The buyer's shop jobs, each from its screen through the app's classes to the stand-in server.
 * The shop and its goods stand in the server's state as the seller's screens (part P8) leave them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopBuyerTest {
    ApiServer api;
    ShopState state;
    Map<String, Object> shop;

    @Before
    public void signIn() throws Exception {
        api = SellerTestSupport.signIn();
        state = ShopState.of(api);
        shop = new LinkedHashMap<>();
        shop.put("id", state.newId());
        shop.put("shopName", "Tea House");
        shop.put("sellerUserNo", TestServers.newUser().userNo);
        state.shops.put((Integer) shop.get("id"), shop);
    }

    /** On-sale goods of the shop: one SKU per colour (or one plain SKU), each at the price with the stock. */
    Map<String, Object> goods(String name, String price, int stock, String... colours) {
        int id = state.newId();
        List<Map<String, Object>> skus = new ArrayList<>();
        List<Map<String, Object>> values = new ArrayList<>();
        for (String colour : colours.length == 0 ? new String[]{null} : colours) {
            Map<String, Object> sku = map("id", state.newId(), "goodsId", id, "price", price, "showStock", stock,
                    "specDesc", colour == null ? "" : colour, "specValuesObj", new ArrayList<>());
            if (colour != null) {
                ((List<Object>) sku.get("specValuesObj")).add(map("pid", 1, "vid", skus.size() + 1));
                values.add(map("vid", skus.size() + 1, "vn", colour));
            }
            skus.add(sku);
        }
        Map<String, Object> g = map("id", id, "shopId", shop.get("id"), "goodsName", name, "price", price, "stock", stock,
                "goodsStatus", 1, "listImage", "files/" + id + ".png", "skus", skus,
                "specConfig", values.isEmpty() ? null : api.gson.toJson(List.of(map("pid", 1, "pn", "Colour", "v", values))));
        state.goods.put(id, g);
        return g;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Intent intent(Class<?> screen, String key, int value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    /** The list's row at the position, once the list has been laid out as a screen would. */
    static View rowOf(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    // ---------------------------------------------------------------- job 1: a shop's goods grid and sorting

    @Test
    public void shopHomeListsGoodsAndSortsByPrice() throws Exception {
        goods("Green tea", "30.00", 5);
        goods("Black tea", "10.00", 5);
        goods("White tea", "20.00", 5);
        ShopHomeActivity home = launch(ShopHomeActivity.class, intent(ShopHomeActivity.class, "constant_key_data", (Integer) shop.get("id")));
        GoodsGridFragment all = (GoodsGridFragment) home.fragments.get(0);
        waitFor("the goods", () -> GoodsGridFragment.getAdapter(all) != null && GoodsGridFragment.getAdapter(all).getData().size() == 3);
        assertEquals("Tea House", home.mTvBack.getText().toString());
        home.mVpContent.setCurrentItem(3);
        waitFor("the goods by price", () -> GoodsGridFragment.getAdapter(home.priceFragment) != null
                && GoodsGridFragment.getAdapter(home.priceFragment).getData().size() == 3);
        List<String> names = new ArrayList<>();
        for (GoodsListVoListResultEntity g : GoodsGridFragment.getAdapter(home.priceFragment).getData()) names.add(g.getGoodsName());
        assertEquals("[Black tea, White tea, Green tea]", names.toString());
    }

    // ---------------------------------------------------------------- jobs 2 and 3: goods detail, SKU picker, cart

    @Test
    public void goodsDetailPicksASkuIntoTheCartWhereItIsChangedAndDeleted() throws Exception {
        Map<String, Object> tea = goods("Oolong", "12.50", 4, "Red", "Blue");
        GoodsActivity page = launch(GoodsActivity.class, intent(GoodsActivity.class, "constant_key_data", (Integer) tea.get("id")));
        waitFor("the goods detail", () -> page.goodsDetails != null);
        assertEquals("Oolong", page.goodsDetails.getGoodsVo().getGoodsName());
        click(page, R.id.tv_add_cart);
        SelectGoodsTypeDialog dialog = (SelectGoodsTypeDialog) ShadowDialog.getLatestDialog();
        assertEquals(null, dialog.selectedSku);
        ArrayList<View> blue = new ArrayList<>();
        dialog.mScrollSkuList.findViewsWithText(blue, "Blue", View.FIND_VIEWS_WITH_TEXT);
        blue.get(0).performClick();
        assertEquals("Blue", dialog.selectedSku.getSpecDesc());
        dialog.findViewById(R.id.tv_add_cart).performClick();
        waitFor("the cart line", () -> state.carts.size() == 1);

        ShopCartActivity cart = launch(ShopCartActivity.class, null);
        waitFor("the cart", () -> cart.cartAdapter.getData().size() == 2);
        CartDetailsEntity line = (CartDetailsEntity) cart.cartAdapter.getItem(1);
        assertEquals("Blue", line.getSpecDesc());
        View row = rowOf(cart.mRvContent, 1);
        ((AddSubUtils) row.findViewById(R.id.asu_view)).plusView.performClick();
        waitFor("the new quantity", () -> line.getQuantity() == 2);
        assertEquals(2, ((Number) state.carts.values().iterator().next().get("quantity")).intValue());

        row.findViewById(R.id.iv_check).performClick();
        click(cart, R.id.tv_delete);
        waitFor("the emptied cart", () -> state.carts.isEmpty() && cart.cartAdapter.getData().isEmpty());
    }
}
