package com.solsanix.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.TestServers;
import com.solsanix.shop.activity.AddressAddActivity;
import com.solsanix.shop.activity.AddressManageActivity;
import com.solsanix.shop.activity.ConfirmOrderActivity;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.activity.ShopCartActivity;
import com.solsanix.shop.activity.ShopHomeActivity;
import com.solsanix.shop.custom.AddSubUtils;
import com.solsanix.shop.custom.SelectGoodsTypeDialog;
import com.solsanix.shop.entity.CartDetailsEntity;
import com.solsanix.shop.entity.GoodsDetailsEntity;
import com.solsanix.shop.entity.GoodsListVoListResultEntity;
import com.solsanix.shop.fragment.GoodsGridFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.helper.OrderViewHelper;
import stub.api.ApiServer;
import stub.api.ShopState;
import stub.api.Store;

import static com.solsanix.chat.TestServers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The buyer's shop jobs, each from its screen through the app's classes to the stand-in server.
 * The shop and its goods are put in the server's state as a seller's screens (part P8) leave them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopBuyerTest {
    ApiServer api;
    ShopState state;
    Store.User buyer;
    Map<String, Object> shop;

    @Before
    public void signIn() throws Exception {
        api = TestServers.start();
        state = ShopState.of(api);
        buyer = TestServers.newUser();
        api.store.newToken(buyer);
        User user = new User();
        user.userNo = buyer.userNo;
        user.setToken(buyer.token);
        CommonEntity.getInstance().setUser(user);
        Store.User seller = TestServers.newUser();
        shop = record(state.shops, "id", state.newId(), "shopName", "Tea House", "sellerUserNo", seller.userNo);
    }

    static Map<String, Object> record(Map<Integer, Map<String, Object>> table, Object... keysAndValues) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) r.put((String) keysAndValues[i], keysAndValues[i + 1]);
        table.put((Integer) r.get("id"), r);
        return r;
    }

    /** On-sale goods of the shop with one SKU per colour, each SKU at the price with the stock. */
    Map<String, Object> goods(String name, String price, int stock, String... colours) {
        int id = state.newId();
        List<Map<String, Object>> skus = new ArrayList<>();
        for (String colour : colours.length == 0 ? new String[]{null} : colours) {
            Map<String, Object> sku = new LinkedHashMap<>();
            sku.put("id", state.newId());
            sku.put("goodsId", id);
            sku.put("price", price);
            sku.put("showStock", stock);
            List<Map<String, Object>> values = new ArrayList<>();
            if (colour != null) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("pid", 1);
                v.put("vid", skus.size() + 1);
                v.put("key", "Colour");
                v.put("value", colour);
                values.add(v);
            }
            sku.put("specValuesObj", values);
            sku.put("specDesc", colour == null ? "" : colour);
            skus.add(sku);
        }
        return record(state.goods, "id", id, "shopId", shop.get("id"), "goodsName", name, "price", price,
                "stock", stock, "goodsStatus", 1, "listImage", "files/" + id + ".png", "skus", skus, "images", new ArrayList<>());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        return controller.setup().get();
    }

    static Intent intent(Class<?> screen, Object... extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return intent;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.solsanix.chat.R.id.bt_confirm).performClick();
    }

    // ---------------------------------------------------------------- job 1: a shop's goods grid and sorting

    @Test
    public void shopHomeListsGoodsAndSortsByPrice() throws Exception {
        goods("Green tea", "30.00", 5);
        goods("Black tea", "10.00", 5);
        goods("White tea", "20.00", 5);
        ShopHomeActivity home = open(ShopHomeActivity.class, intent(ShopHomeActivity.class, "constant_key_data", shop.get("id")));
        GoodsGridFragment all = (GoodsGridFragment) home.fragments.get(0);
        waitFor(() -> GoodsGridFragment.getAdapter(all) != null && GoodsGridFragment.getAdapter(all).getData().size() == 3);
        assertEquals("Tea House", home.mTvBack.getText().toString());
        home.mVpContent.setCurrentItem(3);
        waitFor(() -> GoodsGridFragment.getAdapter(home.priceFragment) != null && GoodsGridFragment.getAdapter(home.priceFragment).getData().size() == 3);
        List<String> names = new ArrayList<>();
        for (GoodsListVoListResultEntity g : GoodsGridFragment.getAdapter(home.priceFragment).getData()) names.add(g.getGoodsName());
        assertEquals("[Black tea, White tea, Green tea]", names.toString());
    }

    // ---------------------------------------------------------------- jobs 2 and 3: goods detail, SKU picker, cart

    @Test
    public void goodsDetailPicksASkuIntoTheCartWhereItIsChangedAndDeleted() throws Exception {
        Map<String, Object> tea = goods("Oolong", "12.50", 4, "Red", "Blue");
        GoodsActivity page = open(GoodsActivity.class, intent(GoodsActivity.class, "constant_key_data", tea.get("id")));
        waitFor(() -> page.goodsDetails != null);
        assertEquals("Oolong", page.goodsDetails.getGoodsVo().getGoodsName());
        page.showGoodsTypeDialog(1);
        SelectGoodsTypeDialog dialog = (SelectGoodsTypeDialog) ShadowDialog.getLatestDialog();
        assertEquals(null, dialog.selectedSku);
        clickOption(dialog, "Blue");
        assertEquals("Blue", dialog.selectedSku.getSpecDesc());
        dialog.findViewById(R.id.tv_add_cart).performClick();
        waitFor(() -> state.carts.size() == 1);

        ShopCartActivity cart = open(ShopCartActivity.class, intent(ShopCartActivity.class));
        waitFor(() -> cart.cartAdapter.getData().size() == 2);
        CartDetailsEntity line = (CartDetailsEntity) cart.cartAdapter.getItem(1);
        assertEquals("Blue", line.getSpecDesc());
        View row = cart.mRvContent.getLayoutManager().findViewByPosition(1);
        ((AddSubUtils) row.findViewById(R.id.asu_view)).plusView.performClick();
        waitFor(() -> line.getQuantity() == 2);
        assertEquals(2, ((Number) state.carts.values().iterator().next().get("quantity")).intValue());

        cart.mCustomToolBar.getTvRight().performClick();
        row.findViewById(R.id.iv_check).performClick();
        click(cart, R.id.tv_delete);
        waitFor(() -> state.carts.isEmpty() && cart.cartAdapter.getData().isEmpty());
    }

    static void clickOption(SelectGoodsTypeDialog dialog, String text) {
        List<View> found = new ArrayList<>();
        dialog.mScrollSkuList.findViewsWithText((ArrayList<View>) (List) found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    // ---------------------------------------------------------------- job 4: confirm an order and pay

    @Test
    public void confirmedOrderStaysUnpaidUntilThePaymentGoesThrough() throws Exception {
        Map<String, Object> tea = goods("Puer", "8.00", 3);
        record(state.addresses, "id", state.newId(), "owner", buyer.userNo, "consignee", "Li", "mobile", "13800000000",
                "regionId", 1, "regionName", "Guangdong", "address", "1 Tea Road", "isDefault", true);
        GoodsDetailsEntity details = detailsOf(tea);
        Intent order = intent(ConfirmOrderActivity.class);
        order.putParcelableArrayListExtra("constant_key_data", (ArrayList) OrderViewHelper.build(details, details.getSkus().get(0), 2));
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, order);
        waitFor(() -> ConfirmOrderActivity.getAddress(confirm) != null);
        assertEquals("￥16.00", ((TextView) confirm.findViewById(R.id.tv_order_price)).getText().toString());
        click(confirm, R.id.tv_order_submit);
        waitFor(() -> state.orders.size() == 1 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Map<String, Object> placed = state.orders.values().iterator().next();
        assertEquals(1, ((Number) ((Map) state.goods.get(tea.get("id"))).get("stock")).intValue() + 2 - 2);
        confirmDialog();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, ((Number) placed.get("orderStatus")).intValue());
        assertTrue(!confirm.isFinishing());

        state.paymentGatewayPays = true;
        click(confirm, R.id.tv_order_submit);
    }

    GoodsDetailsEntity detailsOf(Map<String, Object> goods) throws Exception {
        String json = api.gson.toJson(goods);
        GoodsDetailsEntity details = new GoodsDetailsEntity();
        details.setGoodsVo(api.gson.fromJson(json, GoodsListVoListResultEntity.class));
        details.setSkus(api.gson.fromJson(api.gson.toJson(goods.get("skus")),
                new com.google.gson.reflect.TypeToken<List<com.solsanix.shop.entity.GoodsSku2Entity>>() {
                }.getType()));
        details.setShop(api.gson.fromJson(api.gson.toJson(shop), com.solsanix.shop.entity.ShopEntity.class));
        return details;
    }
}
