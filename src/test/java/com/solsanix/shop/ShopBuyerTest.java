/*
 * Robolectric tests that drive the buyer's shop screens from end to end against the API server
 * that SellerTestSupport signs in to. Each test first seeds records straight into the shared
 * ShopState tables through helpers such as goods, address, order and commodity. It then launches a
 * screen, acts on its views and dialogs, and checks both what the screen shows and what the server
 * tables now hold. The layout helpers measure views at 1080 by 1920 so that lists bind their rows
 * and views have sizes before they are found or tapped. Because the server keeps records of other
 * tests' users too, table reads go through mine, which keeps only the signed-in buyer's records.
 */
package com.solsanix.shop;

import static com.solsanix.shop.SellerTestSupport.click;
import static com.solsanix.shop.SellerTestSupport.dialogShows;
import static com.solsanix.shop.SellerTestSupport.lastToast;
import static com.solsanix.shop.SellerTestSupport.next;
import static com.solsanix.shop.SellerTestSupport.type;
import static com.solsanix.shop.SellerTestSupport.launch;
import static com.solsanix.shop.SellerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.LocationEntity;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.friend.ShareUserActivity;
import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityWithGroupActivity;
import com.solsanix.chat.mvp.ui.activity.shop.SearchCommodityActivity;
import com.solsanix.chat.mvp.ui.fragment.CommodityListFragment;
import com.solsanix.shop.activity.AddressAddActivity;
import com.solsanix.shop.activity.AfterSaleDetailsForBuyerActivity;
import com.solsanix.shop.activity.AfterSaleManageForBuyerActivity;
import com.solsanix.shop.activity.AddressManageActivity;
import com.solsanix.shop.activity.ConfirmOrderActivity;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.activity.LogisticsActivity;
import com.solsanix.shop.activity.MyOrderActivity;
import com.solsanix.shop.activity.MyOrderCommentActivity;
import com.solsanix.shop.activity.OrderDetailsActivity;
import com.solsanix.shop.activity.ReturnDetailsActivity;
import com.solsanix.shop.activity.SelectReturnTypeActivity;
import com.solsanix.shop.activity.ShopCartActivity;
import com.solsanix.shop.activity.ShopCartActivity2;
import com.solsanix.shop.activity.ShopHomeActivity;
import com.solsanix.shop.custom.AddSubUtils;
import com.solsanix.shop.custom.SelectCityDialogFragment;
import com.solsanix.shop.custom.SelectGoodsTypeDialog;
import com.solsanix.shop.entity.CartDetailsEntity;
import com.solsanix.shop.entity.ConfirmShopEntity;
import com.solsanix.shop.entity.GoodsListVoListResultEntity;
import com.solsanix.shop.fragment.AfterSaleListForBuyerFragment;
import com.solsanix.shop.fragment.GoodsGridFragment;
import com.solsanix.shop.fragment.OrderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.Servers;
import stub.api.ApiServer;
import stub.api.ShopState;
import stub.api.Store;
import stub.im.Mailbox;

/**
 * The buyer's shop jobs, each from its screen through the app's classes to the stand-in server.
 * The shop and its goods stand in the server's state as the seller's screens leave them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopBuyerTest {
    /**
     * The signed-in connection to the server; its gson also writes the spec-config JSON of seeded
     * goods and reads the JSON of the chat card in the sharing test.
     */
    ApiServer api;
    /**
     * The server's tables for this api. The helpers seed them directly and the assertions read
     * them back; every seeded id is drawn from its newId.
     */
    ShopState state;
    /**
     * The shop made afresh in signIn for each test; goods, orders and return requests point to it
     * by its id.
     */
    Map<String, Object> shop;

    @Before
    public void signIn() throws Exception {
        // Sign-in has to come first: SellerTestSupport.me is the user whose number fills the buyer
        // fields of seeded records and which mine filters on.
        api = SellerTestSupport.signIn();
        state = ShopState.of(api);
        // the commodity screen asks for videos near the place the app last knew
        CommonEntity.getInstance().setLocationEntity(new LocationEntity());
        // The shop's seller is a newly made user rather than the signed-in buyer; the record goes
        // into state.shops under its own id so ShopHomeActivity can load it by that id.
        shop = new LinkedHashMap<>();
        shop.put("id", state.newId());
        shop.put("shopName", "Tea House");
        shop.put("sellerUserNo", TestServers.newUser().userNo);
        state.shops.put((Integer) shop.get("id"), shop);
    }

    /** On-sale goods of the shop: one SKU per colour (or one plain SKU), each at the price with the stock. */
    Map<String, Object> goods(String name, String price, int stock, String... colours) {
        // The goods id is drawn before the SKUs are built so that each SKU can name it as goodsId.
        int id = state.newId();
        List<Map<String, Object>> skus = new ArrayList<>();
        List<Map<String, Object>> values = new ArrayList<>();
        // With no colours the loop runs once over a null colour, which gives one SKU with an empty
        // specDesc and no spec values; with colours, each colour gets its own SKU at the same
        // price and stock.
        for (String colour : colours.length == 0 ? new String[]{null} : colours) {
            Map<String, Object> sku = map("id", state.newId(), "goodsId", id, "price", price, "showStock", stock,
                    "specDesc", colour == null ? "" : colour, "specValuesObj", new ArrayList<>());
            if (colour != null) {
                ((List<Object>) sku.get("specValuesObj")).add(map("pid", 1, "vid", skus.size() + 1));
                values.add(map("vid", skus.size() + 1, "vn", colour));
            }
            skus.add(sku);
        }
        // specConfig is the JSON of one property named Colour that lists the values, or null when
        // the goods have no colours; goodsStatus 1 is the on-sale state the javadoc names.
        Map<String, Object> g = map("id", id, "shopId", shop.get("id"), "goodsName", name, "price", price, "stock", stock,
                "goodsStatus", 1, "listImage", "files/" + id + ".png", "skus", skus,
                "specConfig", values.isEmpty() ? null : api.gson.toJson(List.of(map("pid", 1, "pn", "Colour", "v", values))));
        // Returns the live map held in state.goods, so a test can later read stock that the server
        // changed in its SKUs, as the order test does with showStock.
        state.goods.put(id, g);
        return g;
    }

    /** The records of the signed-in user (the server keeps other tests' users' records too), read under the table's lock. */
    static List<Map<String, Object>> mine(Map<Integer, Map<String, Object>> table) {
        // A record counts as the user's when its buyerUserNo (carts, orders, returns) or its owner
        // (addresses) equals the signed-in user number. Matches are copied into a fresh list, so
        // callers can index it after the lock is released.
        List<Map<String, Object>> out = new ArrayList<>();
        // The walk over the values holds the table's monitor so it does not run alongside writes
        // that lock the same map.
        synchronized (table) {
            for (Map<String, Object> r : table.values()) {
                if (SellerTestSupport.me.userNo.equals(r.get("buyerUserNo")) || SellerTestSupport.me.userNo.equals(r.get("owner"))) out.add(r);
            }
        }
        return out;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Keys sit at even indexes and their values at the next odd one, so map("id", 7, "vn",
        // "Red") gives {id=7, vn=Red} in that order. An odd argument count throws
        // ArrayIndexOutOfBoundsException at the last key, and a key that is not a String fails the
        // cast.
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Intent intent(Class<?> screen, String key, int value) {
        // Builds the explicit intent for launch that carries one int extra, which these tests pass
        // under "constant_key_data" as the screen's record id.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    /** The row's own view of the id (not one of a list nested in the row). */
    static View own(View row, int id) {
        // Only direct children are checked, so a view with the same id inside a list nested in the
        // row is passed over. A row without such a child gives null, and a row that is not a
        // ViewGroup fails the cast.
        android.view.ViewGroup group = (android.view.ViewGroup) row;
        for (int i = 0; i < group.getChildCount(); i++) if (group.getChildAt(i).getId() == id) return group.getChildAt(i);
        return null;
    }

    /** Taps the view past the click throttle's window, as a person's next tap is. */
    static void tap(View view) {
        // A view that was never measured has no height, and a click on it would go through
        // although a person could not reach it, so the test fails here first.
        assertTrue("a tap lands on a view with a size", view.getHeight() > 1);
        // Idling the main looper for one second lets the throttle's window lapse and runs any
        // posted work before the click.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
    }

    /** Whether the view, scrolled to as a person scrolls, lies with its size on the screen. */
    static boolean reached(View view) {
        // The idle runs posted layout work first; then the view asks its parents to scroll its
        // whole rectangle into sight at once.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The view counts as reached only if it has a height and both its top and bottom lie
        // within the root's height: on a root 1920 high, a view at 1800 with height 150 ends at
        // 1950 and fails.
        return view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** The list's row at the position, once the list has been laid out as a screen would. */
    static View rowOf(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Exact 1080 by 1920 specs give the list a screen's size, so its layout manager binds
        // rows; findViewByPosition returns null for a position that got no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    // ---------------------------------------------------------------- job 1: a shop's goods grid and sorting

    @Test
    public void shopHomeListsGoodsAndSortsByPrice() throws Exception {
        // The prices go in as 30, 10 and 20, so neither insertion order nor name order matches
        // price order.
        goods("Green tea", "30.00", 5);
        goods("Black tea", "10.00", 5);
        goods("White tea", "20.00", 5);
        ShopHomeActivity home = launch(ShopHomeActivity.class, intent(ShopHomeActivity.class, "constant_key_data", (Integer) shop.get("id")));
        // Page 0 of the pager holds the full grid; waiting on its adapter's size covers both the
        // fragment's creation and the server's answer.
        GoodsGridFragment all = (GoodsGridFragment) home.fragments.get(0);
        waitFor("the goods", () -> GoodsGridFragment.getAdapter(all) != null && GoodsGridFragment.getAdapter(all).getData().size() == 3);
        assertEquals("Tea House", home.mTvBack.getText().toString());
        assertTrue("the goods pager has a height", home.mVpContent.getHeight() > 0);
        // Page 3 holds priceFragment, the price-sorted grid; the wait comes after setCurrentItem
        // because that fragment has not filled its adapter yet.
        home.mVpContent.setCurrentItem(3);
        waitFor("the goods by price", () -> GoodsGridFragment.getAdapter(home.priceFragment) != null
                && GoodsGridFragment.getAdapter(home.priceFragment).getData().size() == 3);
        List<String> names = new ArrayList<>();
        for (GoodsListVoListResultEntity g : GoodsGridFragment.getAdapter(home.priceFragment).getData()) names.add(g.getGoodsName());
        // In ascending price, 10.00, 20.00 and 30.00 give Black tea, White tea and Green tea.
        assertEquals("[Black tea, White tea, Green tea]", names.toString());
    }

    // ---------------------------------------------------------------- jobs 2 and 3: goods detail, SKU picker, cart

    @Test
    public void goodsDetailPicksASkuIntoTheCartWhereItIsChangedAndDeleted() throws Exception {
        // Two colours make two SKUs, each at 12.50 with stock 4.
        Map<String, Object> tea = goods("Oolong", "12.50", 4, "Red", "Blue");
        GoodsActivity page = launch(GoodsActivity.class, intent(GoodsActivity.class, "constant_key_data", (Integer) tea.get("id")));
        waitFor("the goods detail", () -> page.goodsDetails != null);
        assertEquals("Oolong", page.goodsDetails.getGoodsVo().getGoodsName());
        click(page, R.id.tv_add_cart);
        // The add-to-cart button opens the SKU picker dialog, which has no SKU chosen until a
        // colour is tapped.
        SelectGoodsTypeDialog dialog = (SelectGoodsTypeDialog) ShadowDialog.getLatestDialog();
        assertEquals(null, dialog.selectedSku);
        ArrayList<View> blue = new ArrayList<>();
        // findViewsWithText finds the spec button by its shown text, and its first match is
        // tapped.
        dialog.mScrollSkuList.findViewsWithText(blue, "Blue", View.FIND_VIEWS_WITH_TEXT);
        blue.get(0).performClick();
        assertEquals("Blue", dialog.selectedSku.getSpecDesc());
        // One tap on plus raises the picker's quantity to 2, which the stored cart line must then
        // hold.
        dialog.mAsuView.plusView.performClick();
        dialog.findViewById(R.id.tv_add_cart).performClick();
        waitFor("the cart line", () -> mine(state.carts).size() == 1);
        assertEquals(2, ((Number) mine(state.carts).get(0).get("quantity")).intValue());

        // The adapter holds two entries for the one stored line, and the line sits at position 1;
        // the cast below depends on that order.
        ShopCartActivity cart = launch(ShopCartActivity.class, null);
        waitFor("the cart", () -> cart.cartAdapter.getData().size() == 2);
        CartDetailsEntity line = (CartDetailsEntity) cart.cartAdapter.getItem(1);
        assertEquals("Blue", line.getSpecDesc());
        // rowOf lays the list out, so the row's AddSubUtils has sizes and icons before the
        // assertion checks that both buttons show.
        View row = rowOf(cart.mRvContent, 1);
        AddSubUtils quantity = row.findViewById(R.id.asu_view);
        assertTrue("the − and + show", quantity.minusView.getWidth() > 0 && quantity.plusView.getWidth() > 0
                && quantity.minusView.getDrawable() != null && quantity.plusView.getDrawable() != null);
        // Plus takes the line from 2 to 3. The wait is on the entity, after which the text box and
        // the server record must agree.
        quantity.plusView.performClick();
        waitFor("the new quantity", () -> line.getQuantity() == 3);
        assertEquals("3", quantity.editText.getText().toString());
        assertEquals(3, ((Number) mine(state.carts).get(0).get("quantity")).intValue());

        // Ticking the row's box selects the line for the delete button; the wait needs both the
        // server table and the adapter to be empty.
        row.findViewById(R.id.iv_check).performClick();
        click(cart, R.id.tv_delete);
        waitFor("the emptied cart", () -> mine(state.carts).isEmpty() && cart.cartAdapter.getData().isEmpty());
    }

    /** "Manage" turns the cart's submit into delete and itself into "Complete", whose tap turns them back. */
    @Test
    public void cartManageSwitchesBetweenSubmitAndDelete() throws Exception {
        // No cart lines are seeded, so the toggle is checked on an empty cart.
        ShopCartActivity cart = launch(ShopCartActivity.class, null);
        // tap rather than performClick, so that the second tap on the same view falls past the
        // click throttle's window.
        tap(cart.mCustomToolBar.getTvRight());
        assertEquals(cart.getString(R.string.complete), cart.mCustomToolBar.getTvRight().getText().toString());
        assertEquals(View.VISIBLE, cart.mTvDelete.getVisibility());
        assertEquals(View.GONE, cart.mTvSubmit.getVisibility());
        tap(cart.mCustomToolBar.getTvRight());
        assertEquals(View.VISIBLE, cart.mTvSubmit.getVisibility());
    }

    /** The other cart screen hands its checked lines, within stock, on to the order screen. */
    @Test
    public void secondCartChecksOutTheCheckedLines() throws Exception {
        Map<String, Object> tea = goods("Sencha", "6.00", 5);
        // The cart line goes straight into the server table. It points to the goods' only SKU with
        // quantity 2 at 6.00.
        int cartId = state.newId();
        state.carts.put(cartId, map("cartId", cartId, "buyerUserNo", SellerTestSupport.me.userNo, "skuId", ((List<Map<String, Object>>) tea.get("skus")).get(0).get("id"),
                "goodsId", tea.get("id"), "shopId", shop.get("id"), "addPrice", "6.00", "quantity", 2));
        ShopCartActivity2 cart = launch(ShopCartActivity2.class, null);
        waitFor("the cart", () -> cart.adapter.getData().size() == 1);
        // The select-all box checks every line; submit then starts ConfirmOrderActivity with the
        // checked lines as a parcelable list under constant_key_data.
        tap(cart.mCbAll);
        click(cart, R.id.tv_submit);
        List<ConfirmShopEntity> order = SellerTestSupport.started(cart, ConfirmOrderActivity.class).getParcelableArrayListExtra("constant_key_data");
        // Quantity 2 lies within the stock of 5, so it reaches the order screen unchanged as the
        // goods number of the first shop's first goods.
        assertEquals(2, order.get(0).getList().get(0).getGoodsNumber());
    }

    /** A delivery address of the signed-in buyer. */
    Map<String, Object> address(String consignee, boolean isDefault) {
        // Addresses tie to the buyer through owner rather than buyerUserNo, which is why mine
        // checks both fields.
        Map<String, Object> a = map("id", state.newId(), "owner", SellerTestSupport.me.userNo, "consignee", consignee,
                "mobile", "13800000000", "regionId", 1, "regionName", "Guangdong", "address", "1 Tea Road", "isDefault", isDefault);
        state.addresses.put((Integer) a.get("id"), a);
        return a;
    }

    /** Waits for the app's question (a dialog with a confirm button) and confirms it. */
    static void confirmDialog() throws InterruptedException {
        // The wait keeps polling while the showing dialog has no bt_confirm, so it only ends on a
        // dialog that can be confirmed.
        waitFor("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
    }

    // ---------------------------------------------------------------- job 4: confirm an order and pay

    @Test
    public void confirmedOrderStaysUnpaidUntilThePaymentGoesThrough() throws Exception {
        // Stock 3 lets two be bought and leaves 1.
        Map<String, Object> tea = goods("Puer", "8.00", 3);
        address("Li", true);
        GoodsActivity page = launch(GoodsActivity.class, intent(GoodsActivity.class, "constant_key_data", (Integer) tea.get("id")));
        waitFor("the goods detail", () -> page.goodsDetails != null);
        click(page, R.id.tv_buy);
        SelectGoodsTypeDialog dialog = (SelectGoodsTypeDialog) ShadowDialog.getLatestDialog();
        // Plus makes the quantity 2, so the order costs 2 × 8.00 = ￥16.00, and the stock falls
        // from 3 to 1 once the order is placed.
        dialog.mAsuView.plusView.performClick();
        dialog.findViewById(R.id.tv_buy_now).performClick();
        ConfirmOrderActivity confirm = next(page, ConfirmOrderActivity.class);
        // getAddress turns non-null once the default address seeded above has loaded.
        waitFor("the default address", () -> ConfirmOrderActivity.getAddress(confirm) != null);
        // The address text has to be a direct child of the tappable address block.
        assertEquals("the address lies in its tap target", confirm.findViewById(R.id.cl_address), confirm.findViewById(R.id.tv_buyer_address).getParent());
        assertTrue("Submit order is on the screen", reached(confirm.findViewById(R.id.tv_order_submit)));
        assertEquals("￥16.00", ((TextView) confirm.findViewById(R.id.tv_order_price)).getText().toString());
        ((TextView) rowOf(confirm.findViewById(R.id.rv_content), 0).findViewById(R.id.et_order_message)).setText("Leave at the door");
        click(confirm, R.id.tv_order_submit);
        waitFor("the order", () -> mine(state.orders).size() == 1);
        Map<String, Object> order = mine(state.orders).get(0);
        assertEquals("Leave at the door", order.get("buyerMsg"));
        // Stock is taken when the order is placed, before any payment.
        assertEquals(1, ((Number) ((Map) ((List) tea.get("skus")).get(0)).get("showStock")).intValue());
        // The app asks about payment right after the order. With the gateway not paying,
        // confirming shows the not-completed message and the status stays 0.
        confirmDialog();
        waitFor("the payment's answer", () -> dialogShows("The payment was not completed"));
        assertEquals(0, ((Number) order.get("orderStatus")).intValue());

        // From here the server's gateway pays, so the retry from the order detail goes through.
        state.paymentGatewayPays = true;
        OrderDetailsActivity detail = launch(OrderDetailsActivity.class, intent(OrderDetailsActivity.class, "constant_key_data", (Integer) order.get("orderId")));
        // The detail sets the first button's tag once the order is bound, so the test waits on it
        // before using the buttons.
        waitFor("the order's detail", () -> detail.mTvSubmit1.getTag() != null);
        assertTrue("the address, Pay and Delete order are reached", reached(detail.mTvBuyerLocation) && reached(detail.mTvSubmit1) && reached(detail.mTvSubmit2));
        // For an unpaid order the first button pays. Confirming moves the status to 1, and the
        // detail screen then finishes.
        detail.mTvSubmit1.performClick();
        confirmDialog();
        waitFor("the payment", () -> ((Number) order.get("orderStatus")).intValue() == 1);
        waitFor("the paid screen closing", detail::isFinishing);
    }


    /**
     * With no seeded address the confirm screen shows its add-address prompt; tapping the address
     * block starts AddressManageActivity, and submitting anyway yields the select-address toast
     * with no order stored.
     */
    @Test
    public void orderWithoutADeliveryAddressIsNotSent() throws Exception {
        Map<String, Object> tea = goods("Bancha", "5.00", 3);
        GoodsActivity page = launch(GoodsActivity.class, intent(GoodsActivity.class, "constant_key_data", (Integer) tea.get("id")));
        waitFor("the goods detail", () -> page.goodsDetails != null);
        click(page, R.id.tv_buy);
        // The goods have one plain SKU, so buy-now goes on without any spec being tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy_now).performClick();
        ConfirmOrderActivity confirm = next(page, ConfirmOrderActivity.class);
        waitFor("no address", () -> confirm.findViewById(R.id.tv_add_address).getVisibility() == View.VISIBLE);
        tap(confirm.findViewById(R.id.cl_address));
        SellerTestSupport.started(confirm, AddressManageActivity.class);
        click(confirm, R.id.tv_order_submit);
        assertEquals(confirm.getString(R.string.shop_select_shoppong_address), lastToast());
        assertTrue(mine(state.orders).isEmpty());
    }

    /**
     * A ConfirmShopEntity built in memory, with an empty goods list and a fare of 6.00, is enough
     * to bind the shop's row: the fare shows on the right of its row and the message box starts
     * empty.
     */
    @Test
    public void shopWithAShippingFeeLeavesItsMessageBoxEmpty() throws Exception {
        ConfirmShopEntity teaHouse = new ConfirmShopEntity();
        teaHouse.setShopName("Tea House");
        teaHouse.setGoodsFarePrice("6.00");
        teaHouse.setList(new ArrayList<>());
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putParcelableArrayListExtra("constant_key_data", new ArrayList<>(List.of(teaHouse))));
        View row = rowOf(confirm.findViewById(R.id.rv_content), 0);
        assertEquals("6.00", ((com.allen.library.SuperTextView) row.findViewById(R.id.stv_order_fare)).getRightString());
        assertEquals("", ((TextView) row.findViewById(R.id.et_order_message)).getText().toString());
    }

    // ---------------------------------------------------------------- job 5: delivery addresses and the region picker

    @Test
    public void addressIsAddedWithTheRegionPickerThenMadeDefaultAndDeleted() throws Exception {
        // A five-digit phone is refused with the correct-phone toast; the eleven-digit one typed
        // next lets the later submit through.
        AddressAddActivity add = launch(AddressAddActivity.class, null);
        type(add, R.id.et_name, "Wang");
        type(add, R.id.et_phone, "12345");
        type(add, R.id.et_address_details, "8 Bay Road");
        click(add, R.id.tv_submit);
        assertEquals(add.getString(R.string.shop_plesase_enter_correct_phone_number), lastToast());
        type(add, R.id.et_phone, "13912345678");
        click(add, R.id.tv_address);
        // The picker is a dialog fragment found by its tag.
        SelectCityDialogFragment picker = (SelectCityDialogFragment) add.getSupportFragmentManager().findFragmentByTag("SelectCityDialogFragment");
        // Each level's list replaces the one before it. The loop waits until the first row names
        // the expected region and then taps it, three levels deep.
        for (String region : new String[]{"Guangdong", "Shenzhen", "Nanshan"}) {
            waitFor(region, () -> picker.adapter != null && !picker.adapter.getData().isEmpty() && region.equals(picker.adapter.getData().get(0).getName()));
            tap(rowOf(picker.mRvDialogContent, 0));
        }
        // The address text ends with the last level chosen; the stored regionName joins the three
        // names with spaces.
        waitFor("the chosen region", () -> add.mTvAddress.getText().toString().endsWith("Nanshan"));
        click(add, R.id.tv_submit);
        waitFor("the saved address", () -> mine(state.addresses).size() == 1 && add.isFinishing());
        Map<String, Object> first = mine(state.addresses).get(0);
        assertEquals("Guangdong Shenzhen Nanshan", first.get("regionName"));
        // The first address saved becomes the default without being asked to.
        assertEquals(true, first.get("isDefault"));
        AddressManageActivity list = launch(AddressManageActivity.class, null);
        waitFor("the address", () -> list.addressAdapter.getData().size() == 1);
        // Edit reopens AddressAddActivity on the record; only the name changes, and the region
        // must survive the save unchanged.
        tap(rowOf(list.findViewById(R.id.rv_content), 0).findViewById(R.id.tv_address_edit));
        AddressAddActivity edit = next(list, AddressAddActivity.class);
        type(edit, R.id.et_name, "Wang Li");
        click(edit, R.id.tv_submit);
        waitFor("the edited address", () -> "Wang Li".equals(first.get("consignee")) && edit.isFinishing());
        assertEquals("Guangdong Shenzhen Nanshan", first.get("regionName"));

        // A second, non-default address; row 0 of the list stays the default first one.
        Map<String, Object> second = address("Zhao", false);
        AddressManageActivity manage = launch(AddressManageActivity.class, null);
        waitFor("the addresses", () -> manage.addressAdapter.getData().size() == 2);
        // Deleting the default address is refused with a toast.
        tap(rowOf(manage.findViewById(R.id.rv_content), 0).findViewById(R.id.tv_address_delete));
        assertEquals(manage.getString(R.string.shop_can_not_delete_detault_address), lastToast());
        // Making row 1 the default flips the second record's isDefault; the wait checks both the
        // server and the adapter's item 1.
        tap(rowOf(manage.findViewById(R.id.rv_content), 1).findViewById(R.id.tv_check_default_address));
        waitFor("the new default", () -> Boolean.TRUE.equals(second.get("isDefault")) && manage.addressAdapter.getItem(1).isDefault());
        // Row 0 is no longer the default, so its delete now goes through and leaves one address.
        tap(rowOf(manage.findViewById(R.id.rv_content), 0).findViewById(R.id.tv_address_delete));
        waitFor("the deleted address", () -> mine(state.addresses).size() == 1 && manage.addressAdapter.getData().size() == 1);
        // Five more addresses make six rows, more than the screen holds, and the submit button
        // must still be reachable below them.
        for (String name : new String[]{"Qian", "Sun", "Zhou", "Wu", "Zheng"}) address(name, false);
        AddressManageActivity full = launch(AddressManageActivity.class, null);
        waitFor("more addresses than the screen holds", () -> full.addressAdapter.getData().size() == 6);
        assertTrue("Submit stays on the screen under them", reached(full.findViewById(R.id.tv_submit)));
    }

    /** A one-line order of the goods in the status; a shipped one has its parcel picked up by an express company. */
    Map<String, Object> order(Map<String, Object> goods, int status) {
        // The order id is drawn first so the line can name it.
        int id = state.newId();
        // Only the first SKU is ordered, with quantity 1; line price, subtotal and payable amount
        // all equal the goods' price.
        Map<String, Object> sku = ((List<Map<String, Object>>) goods.get("skus")).get(0);
        Map<String, Object> line = map("id", state.newId(), "orderId", id, "shopId", shop.get("id"), "goodsId", goods.get("id"),
                "skuId", sku.get("id"), "goodsName", goods.get("goodsName"), "specDesc", sku.get("specDesc"), "quantity", 1,
                "finalPrice", goods.get("price"), "subtotalAmount", goods.get("price"), "isAftersale", false);
        Map<String, Object> o = map("orderId", id, "orderSn", "S" + id, "buyerUserNo", SellerTestSupport.me.userNo,
                "buyerAccount", SellerTestSupport.me.userNo, "shopId", shop.get("id"), "shopName", shop.get("shopName"),
                "orderStatus", status, "payableAmount", goods.get("price"), "orderTime", System.currentTimeMillis(),
                "orderDetails", new ArrayList<>(List.of(line)));
        // Statuses 2 to 4, used below as shipped, received and reviewed, carry express data: the
        // first entry of state.expresses, which has to exist, and tracking number "SF" plus the
        // order id, under which two traces are stored with pick-up first and arrival second.
        if (status >= 2 && status <= 4) {
            o.put("expressId", state.expresses.get(0).get("id"));
            o.put("expressName", state.expresses.get(0).get("name"));
            o.put("trackingNumber", "SF" + id);
            state.traces.put("SF" + id, new ArrayList<>(List.of(map("acceptTime", "2024-05-01 09:00:00", "acceptStation", "Picked up in Shenzhen"),
                    map("acceptTime", "2024-05-02 18:30:00", "acceptStation", "Arrived in Hangzhou"))));
        }
        state.orders.put(id, o);
        return o;
    }

    static int status(Map<String, Object> order) {
        // Read through Number so any numeric type held in the map gives the int.
        return ((Number) order.get("orderStatus")).intValue();
    }

    static OrderDetailsActivity detailOf(Map<String, Object> order) throws InterruptedException {
        // The wait needs both the bound order entity and the first button's tag, which are set
        // together with the order's data.
        OrderDetailsActivity detail = launch(OrderDetailsActivity.class, intent(OrderDetailsActivity.class, "constant_key_data", (Integer) order.get("orderId")));
        waitFor("the order's detail", () -> OrderDetailsActivity.getOrderEntity(detail) != null && detail.mTvSubmit1.getTag() != null);
        return detail;
    }

    // ---------------------------------------------------------------- job 6: orders by status, detail, delete, confirm receipt

    @Test
    public void ordersAreListedByStatusDeletedAndReceived() throws Exception {
        // Three orders are created in this order: unpaid (0), shipped (2) and closed (5).
        Map<String, Object> tea = goods("Jasmine", "6.00", 9);
        order(tea, 0);
        Map<String, Object> shipped = order(tea, 2);
        Map<String, Object> closed = order(tea, 5);
        MyOrderActivity orders = launch(MyOrderActivity.class, null);
        OrderListFragment all = (OrderListFragment) orders.fragments.get(0);
        // The "all" page lists all three, and the test expects the last one created first.
        waitFor("all orders", () -> all.adapter != null && all.adapter.getData().size() == 3);
        assertEquals(closed.get("orderId"), all.adapter.getItem(0).getOrderId());
        // Page 1 keeps only the unpaid order, status 0.
        orders.mVpContent.setCurrentItem(1);
        OrderListFragment unpaid = (OrderListFragment) orders.fragments.get(1);
        waitFor("the unpaid orders", () -> unpaid.adapter != null && unpaid.adapter.getData().size() == 1);

        // own picks the row's own first button rather than one in its nested goods list; for the
        // closed order that button deletes, so the server sets buyerDeleteFlag to 1 and the list
        // drops to two.
        tap(own(rowOf(all.mRvContent, 0), R.id.tv_submit_1));
        confirmDialog();
        waitFor("the deleted order", () -> all.adapter.getData().size() == 2);
        assertEquals(1, closed.get("buyerDeleteFlag"));

        // The shipped order now heads the list; its detail's first button confirms receipt, which
        // sets status 3 and closes the screen.
        tap(rowOf(all.mRvContent, 0));
        OrderDetailsActivity detail = next(orders, OrderDetailsActivity.class);
        waitFor("the order's detail", () -> detail.mTvSubmit1.getTag() != null);
        assertEquals(shipped.get("orderId"), OrderDetailsActivity.getOrderEntity(detail).getOrderId());
        detail.mTvSubmit1.performClick();
        confirmDialog();
        waitFor("the received order", () -> status(shipped) == 3 && detail.isFinishing());
    }

    // ---------------------------------------------------------------- job 7: tracking the parcel

    @Test
    public void shippedOrderShowsItsParcelsTraces() throws Exception {
        OrderDetailsActivity detail = detailOf(order(goods("Longjing", "40.00", 2), 2));
        android.view.ViewGroup rows = detail.findViewById(R.id.ll_content);
        // The second row's top must lie at or below the first row's bottom, so the order's rows do
        // not overlap.
        assertTrue("Track delivery is reached and the order's rows stack", reached(detail.mTvSubmit2) && rows.getChildAt(1).getTop() >= rows.getChildAt(0).getBottom());
        detail.mTvSubmit2.performClick();
        LogisticsActivity logistics = next(detail, LogisticsActivity.class);
        // The step view is read through texts because its labels sit in nested TextViews.
        waitFor("the traces", () -> texts(logistics.mStepView).contains("Arrived in Hangzhou"));
        // The newest trace comes first: arrival shows above pick-up although it was stored second.
        assertTrue(texts(logistics.mStepView).indexOf("Arrived in Hangzhou") < texts(logistics.mStepView).indexOf("Picked up in Shenzhen"));
        // The description carries the tracking number, which order builds from "SF".
        assertTrue(((TextView) logistics.findViewById(R.id.tv_logistices_desc)).getText().toString().contains("SF"));
    }

    static String texts(View view) {
        // A TextView gives its text plus a newline, and other leaf views give nothing; groups join
        // their children's texts depth-first in child order, so a group of labels "A" and "B"
        // gives "A\nB\n".
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    // ---------------------------------------------------------------- job 8: reviewing an order

    @Test
    public void receivedOrderIsReviewed() throws Exception {
        Map<String, Object> tea = goods("Tieguanyin", "15.00", 2);
        // For a received order (status 3) the detail's first button opens the review screen.
        Map<String, Object> received = order(tea, 3);
        OrderDetailsActivity detail = detailOf(received);
        detail.mTvSubmit1.performClick();
        MyOrderCommentActivity review = next(detail, MyOrderCommentActivity.class);
        type(review, R.id.et_comment, "Fragrant and fresh");
        // Submitting with text but no rating gives the rate-the-overall toast.
        click(review, R.id.tv_submit);
        assertEquals(review.getString(R.string.shop_rate_comprehensive_evaluation), lastToast());
        // The first choice box and five stars for item-as-described; the stored review must then
        // hold rating 3 and itemAsDescribed 5, and the order status moves to 4.
        click(review, R.id.ll_cb_1);
        review.mNrbGood.setRating(5);
        click(review, R.id.tv_submit);
        waitFor("the review", () -> status(received) == 4);
        Map<String, Object> r = null;
        // Scans every review and keeps the last one of these goods; r stays null when there is
        // none, and the next line then throws.
        for (Map<String, Object> x : state.reviews.values()) if (tea.get("id").equals(x.get("goodsId"))) r = x;
        assertEquals("Fragrant and fresh", r.get("reviewContent"));
        assertEquals(3, r.get("rating"));
        assertEquals(5, r.get("itemAsDescribed"));
    }

    /** Deleting one of two photos of a review leaves one add tile after the other photo. */
    @Test
    public void reviewPhotoIsDeletedLeavingOneAddTile() throws Exception {
        OrderDetailsActivity detail = detailOf(order(goods("Tieguanyin", "15.00", 2), 3));
        detail.mTvSubmit1.performClick();
        MyOrderCommentActivity review = next(detail, MyOrderCommentActivity.class);
        // The photo picker's result goes straight in under request code 24, with two paths in
        // Matisse's selection extra.
        review.onActivityResult(24, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                com.zhihu.matisse.ui.MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of("/sdcard/a.jpg", "/sdcard/b.jpg"))));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // past the click throttle; no layout pass between finding the row and its tap
        // Deleting the first photo leaves the second photo followed by one add tile: two items,
        // with b.jpg first.
        own(rowOf(review.mRvSelectImage, 0), R.id.tv_delete).performClick();
        assertEquals(2, review.imagesAdapter.getData().size());
        assertEquals("/sdcard/b.jpg", review.imagesAdapter.getItem(0).getLocalPath());
    }

    /** Taps the row (or the view inside it) of the dialog's list showing the text. */
    static void pick(String text) throws InterruptedException {
        // layOut runs on each poll, so a bottom sheet's list has rows before withText searches it.
        waitFor(text, () -> ShadowDialog.getLatestDialog() != null && withText(layOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()), text) != null);
        View view = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        tap(view);
    }

    /** Lays the view out as a screen would, lists inside it too (a bottom sheet lays its list out only once shown on a device). */
    static View layOut(View root) {
        // The root is measured at screen size; a root that is itself a list also gets its rows
        // laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        if (root instanceof androidx.recyclerview.widget.RecyclerView) rowOf((androidx.recyclerview.widget.RecyclerView) root, 0);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View child = ((android.view.ViewGroup) root).getChildAt(i);
                // A list among the children is laid out in full through layOut; other groups go to
                // layOutLists, which only lays out the lists further down.
                if (child instanceof androidx.recyclerview.widget.RecyclerView) layOut(child);
                else if (child instanceof android.view.ViewGroup) layOutLists((android.view.ViewGroup) child);
            }
        }
        return root;
    }

    static void layOutLists(android.view.ViewGroup group) {
        // Depth-first, binding the first row of every list found and passing over plain views.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof androidx.recyclerview.widget.RecyclerView) rowOf((androidx.recyclerview.widget.RecyclerView) child, 0);
            else if (child instanceof android.view.ViewGroup) layOutLists((android.view.ViewGroup) child);
        }
    }

    static View withText(View view, String text) {
        // The whole text must match exactly; the first hit in depth-first child order wins, and
        // null means no hit.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- job 9: a return with reason and photo, its parcel, a cancelled refund

    @Test
    public void returnIsAskedWithReasonAndPhotoAndItsParcelSentThenARefundCancelled() throws Exception {
        Map<String, Object> shipped = order(goods("Dahongpao", "50.00", 3), 2);
        OrderDetailsActivity detail = detailOf(shipped);
        // The goods row's first button starts the after-sale type choice, where return of goods
        // and money is picked.
        tap(rowOf(detail.findViewById(R.id.rv_content), 0).findViewById(R.id.tv_submit_1));
        SelectReturnTypeActivity kind = next(detail, SelectReturnTypeActivity.class);
        click(kind, R.id.stv_return_goods_money);
        ReturnDetailsActivity ask = next(kind, ReturnDetailsActivity.class);
        // A real 8 by 8 PNG file is written so the upload has bytes to send; the stored image path
        // must then start with files/.
        java.io.File photo = java.io.File.createTempFile("parcel", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ask.onActivityResult(24, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                com.zhihu.matisse.ui.MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(photo.getPath()))));
        // Submitting with no reason gives a toast that starts with the app's choose prompt.
        click(ask, R.id.tv_submit);
        assertTrue(lastToast().startsWith("请选择"));
        // The reason picker is a dialog; pick taps the row that shows the reason.
        click(ask, R.id.stv_select_return_type);
        pick("Wrong goods");
        click(ask, R.id.tv_submit);
        waitFor("the return request", () -> mine(state.returns).size() == 1);
        Map<String, Object> request = mine(state.returns).get(0);
        // returnType 0 is what the return-goods-and-money choice stores.
        assertEquals(0, request.get("returnType"));
        assertEquals("Wrong goods", request.get("returnReasonName"));
        assertTrue(String.valueOf(request.get("returnImage1")).startsWith("files/"));

        // the seller agrees and names the address to send the goods back to (the seller's 040423)
        Map<String, Object> back = map("id", state.newId(), "owner", "shop:" + shop.get("id"), "consignee", "Tea House",
                "mobile", "13700000000", "regionName", "Zhejiang Hangzhou Xihu", "address", "2 Lake Road");
        // The seller's part is written straight into the tables: an address owned by "shop:" plus
        // the shop id, linked to the request, with returnStatus 2, after which the buyer's detail
        // shows the address and the sending form.
        state.addresses.put((Integer) back.get("id"), back);
        request.put("returnAddressId", back.get("id"));
        request.put("returnStatus", 2);
        AfterSaleDetailsForBuyerActivity after = launch(AfterSaleDetailsForBuyerActivity.class,
                intent(AfterSaleDetailsForBuyerActivity.class, "constant_key_data", (Integer) request.get("returnId")));
        // The wait needs both the tracking-number box and the return address in the logistics
        // area.
        waitFor("the return address", () -> after.findViewById(R.id.et_send_order_no) != null
                && texts(after.findViewById(R.id.fl_logistics_content)).contains("2 Lake Road"));
        android.view.ViewGroup info = after.findViewById(R.id.ll_after_order_info);
        assertTrue("the return address, Submit, the rows and Cancel request are reached", reached(after.findViewById(R.id.tv_address))
                && reached(after.findViewById(R.id.tv_submit)) && reached(info.getChildAt(info.getChildCount() - 1)) && reached(after.mTvCancelApply));
        // The info block's last row holds only its title line.
        assertEquals("the photos' row shows its title and no blank rows", "After-sale photos\n", texts(info.getChildAt(info.getChildCount() - 1)));
        // The express company is chosen in a dialog; together with the tracking number, submit
        // moves returnStatus to 3 and stores both values.
        click(after, R.id.tv_select_send_way);
        pick("EMS");
        type(after, R.id.et_send_order_no, "EE123");
        click(after, R.id.tv_submit);
        waitFor("the parcel sent", () -> ((Number) request.get("returnStatus")).intValue() == 3);
        assertEquals("EMS", request.get("expressName"));
        assertEquals("EE123", request.get("trackingNumber"));

        // A second, paid order (status 1) gets a refund-only request (returnType 1, status 1), and
        // its line is flagged as in after-sale to match a request already filed.
        Map<String, Object> other = order(goods("Baihao", "9.00", 3), 1);
        Map<String, Object> line = ((List<Map<String, Object>>) other.get("orderDetails")).get(0);
        Map<String, Object> refund = map("returnId", state.newId(), "returnType", 1, "returnStatus", 1, "buyerUserNo", SellerTestSupport.me.userNo,
                "orderId", other.get("orderId"), "orderDetailId", line.get("id"), "shopId", shop.get("id"), "returnAmount", "9.00");
        line.put("isAftersale", true);
        state.returns.put((Integer) refund.get("returnId"), refund);
        AfterSaleDetailsForBuyerActivity second = launch(AfterSaleDetailsForBuyerActivity.class,
                intent(AfterSaleDetailsForBuyerActivity.class, "constant_key_data", (Integer) refund.get("returnId")));
        // The cancel button shows once the detail is bound; cancelling sets status 6 and clears
        // the line's after-sale flag.
        waitFor("the refund's detail", () -> second.findViewById(R.id.tv_cancel_apply).getVisibility() == View.VISIBLE);
        click(second, R.id.tv_cancel_apply);
        waitFor("the cancelled refund", () -> ((Number) refund.get("returnStatus")).intValue() == 6 && Boolean.FALSE.equals(line.get("isAftersale")));
    }

    // ---------------------------------------------------------------- job 10: the after-sale list

    @Test
    public void afterSaleListShowsTheRequestsAndOpensOne() throws Exception {
        Map<String, Object> o = order(goods("Maofeng", "11.00", 3), 2);
        Map<String, Object> line = ((List<Map<String, Object>>) o.get("orderDetails")).get(0);
        // The request carries its own goods name, shop name and amounts, which the list row and
        // the detail show.
        Map<String, Object> request = map("returnId", state.newId(), "returnSn", "R1", "returnType", 1, "returnStatus", 1,
                "buyerUserNo", SellerTestSupport.me.userNo, "orderId", o.get("orderId"), "orderDetailId", line.get("id"),
                "shopId", shop.get("id"), "shopName", "Tea House", "goodsName", "Maofeng", "returnAmount", "11.00", "subtotalAmount", "11.00");
        state.returns.put((Integer) request.get("returnId"), request);
        AfterSaleManageForBuyerActivity manage = launch(AfterSaleManageForBuyerActivity.class, null);
        AfterSaleListForBuyerFragment list = (AfterSaleListForBuyerFragment) manage.fragments.get(0);
        waitFor("the after-sale requests", () -> list.adapter != null && list.adapter.getData().size() == 1);
        assertEquals("Maofeng", list.adapter.getItem(0).getGoodsName());
        // The row's watch button opens the detail for that request, whose amount must match the
        // seeded one.
        tap(rowOf(list.mRvContent, 0).findViewById(R.id.tv_watch));
        AfterSaleDetailsForBuyerActivity after = next(manage, AfterSaleDetailsForBuyerActivity.class);
        waitFor("the request's detail", () -> after.orderEntity != null);
        assertEquals("11.00", after.orderEntity.getReturnAmount());
    }

    // ---------------------------------------------------------------- the screens' routes (the My tab and commodity links open the shop by path)

    @Test
    public void shopScreensAreReachedByTheirRoutes() throws Exception {
        Map<String, Object> tea = goods("Pu'er cake", "88.00", 1);
        ShopHomeActivity from = launch(ShopHomeActivity.class, intent(ShopHomeActivity.class, "constant_key_data", (Integer) shop.get("id")));
        // ARouter's "/shop/goods" path with the goods id must open GoodsActivity; the shop home
        // serves as the navigation's context.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/goods").withInt("constant_key_data", (Integer) tea.get("id")).navigation(from);
        GoodsActivity page = next(from, GoodsActivity.class);
        waitFor("the goods detail", () -> page.goodsDetails != null && "Pu'er cake".equals(page.goodsDetails.getGoodsVo().getGoodsName()));
    }

    // ---------------------------------------------------------------- jobs 11 and 12: another user's affiliate small shop, a commodity shared

    /** Another user's affiliate small shop. */
    String smallShop() throws Exception {
        // The shop number is "SS" plus the owner's user number, used both as the map key and as
        // shopNo.
        String owner = TestServers.newUser().userNo;
        state.smallShops.put("SS" + owner, map("userNo", owner, "shopNo", "SS" + owner, "shopName", "Li's picks"));
        return "SS" + owner;
    }

    /** A commodity of the small shop, in the group when one is given. */
    Map<String, Object> commodity(String shopNo, String name, int price, String group) {
        // itemNo is "IT" plus a fresh id; reservePrice is price + 500, so 3000 gives 3500;
        // categoryNos is empty without a group and otherwise holds just that group.
        Map<String, Object> c = map("itemNo", "IT" + state.newId(), "shopNo", shopNo, "itemName", name, "productTitle", name + " of the season",
                "itemPrice", price, "reservePrice", price + 500, "shoppingPlatform", "taobao", "picImgList", List.of("files/c.png"),
                "categoryNo", group, "categoryNos", group == null ? List.of() : List.of(group));
        state.commodities.put((String) c.get("itemNo"), c);
        return c;
    }

    static List<CommodityDetailsEntity> shown(CommodityListFragment list) {
        // Gives an empty list until the fragment has built its adapter, so waits can poll from the
        // start.
        return CommodityListFragment.getAdapter(list) == null ? List.of() : CommodityListFragment.getAdapter(list).getData();
    }

    @Test
    public void affiliateShopIsBrowsedByGroupAndSearchIntoACommodity() throws Exception {
        String shopNo = smallShop();
        // One group that holds only the first commodity; the second stays ungrouped.
        state.groups.put("CG" + shopNo, map("shopNo", shopNo, "categoryNo", "CG" + shopNo, "categoryName", "Bags", "count", 0, "sort", 1));
        commodity(shopNo, "Tote bag", 3000, "CG" + shopNo);
        commodity(shopNo, "Silk scarf", 1500, null);
        // This is the chat module's ShopHomeActivity, not the shop module's one imported above; it
        // takes the shop number and a boolean second extra.
        com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity home = launch(com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity.class,
                new Intent().putExtra("constant_key_data", shopNo).putExtra("constant_key_data_2", false));
        waitFor("the shop's commodities", () -> shown((CommodityListFragment) home.fragments.get(0)).size() == 2);
        assertEquals("Li's picks", home.mTvShopName.getText().toString());
        waitFor("the shop's groups", () -> home.groupByAdapter.getData().size() == 1);
        // The group row is clicked through the adapter's listener directly, with a null view.
        home.groupByAdapter.getOnItemClickListener().onItemClick(home.groupByAdapter, null, 0);
        CommodityWithGroupActivity group = next(home, CommodityWithGroupActivity.class);
        waitFor("the group's commodities", () -> shown((CommodityListFragment) group.fragments.get(0)).size() == 1);
        assertEquals("Tote bag", shown((CommodityListFragment) group.fragments.get(0)).get(0).getItemName());

        assertNotNull(home.mIvShopSearch.getDrawable());
        click(home, R.id.iv_shop_search);
        SearchCommodityActivity search = next(home, SearchCommodityActivity.class);
        search.mEtSearch.setText("scarf");
        // The search runs through the editor action, as the keyboard's search key sends it.
        search.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CommodityListFragment found = (CommodityListFragment) search.fragmentList.get(0);
        waitFor("the search's finds", () -> shown(found).size() == 1);
        CommodityListFragment.getAdapter(found).getOnItemClickListener().onItemClick(CommodityListFragment.getAdapter(found), null, 0);
        CommodityDetailsActivity detail = next(search, CommodityDetailsActivity.class);
        assertEquals("Silk scarf of the season", detail.mTvCommodityTitle.getText().toString());
    }

    @Test
    public void aSecondSearchKeepsTheCheapestFirstUnderPrice() throws Exception {
        String shopNo = smallShop();
        // Only the silk scarf has a visit count, so the two finds differ in visits as well as in
        // price.
        commodity(shopNo, "Silk scarf", 1500, null).put("visitCount", "5");
        commodity(shopNo, "Wool scarf", 900, null);
        SearchCommodityActivity search = launch(SearchCommodityActivity.class, new Intent().putExtra("constant_key_data", shopNo));
        search.mEtSearch.setText("scarf");
        search.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the first search's finds", () -> shown((CommodityListFragment) search.fragmentList.get(0)).size() == 2);
        // A second search with the same text; page 2 sorts by price and must still put 900 before
        // 1500.
        search.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.mVpShopContent.setCurrentItem(2);
        CommodityListFragment byPrice = (CommodityListFragment) search.fragmentList.get(2);
        waitFor("the finds by price", () -> shown(byPrice).size() == 2);
        assertEquals("Wool scarf", shown(byPrice).get(0).getItemName());
    }

    @Test
    public void commodityIsSharedToAFriendsChat() throws Exception {
        // Starts the chat server so the shared card can be delivered to a mailbox.
        Servers.startIm();
        Store.User me = SellerTestSupport.me, friend = TestServers.newUser();
        // the friend book as the contacts tab stores it after syncing with the server
        CommonEntity.getInstance().getUser().setId(Integer.parseInt(me.userNo) % 100000);
        CommonEntity.getInstance().setUserNo(me.userNo);
        TestServers.storeFriend(friend.userNo, "Bob");
        Map<String, Object> scarf = commodity(smallShop(), "Silk scarf", 1500, null);
        // as the card of a shared commodity in a chat opens it: by its number alone
        CommodityDetailsActivity detail = launch(CommodityDetailsActivity.class, new Intent().putExtra("constant_key_data", (String) scarf.get("itemNo")));
        waitFor("the commodity", () -> "Silk scarf of the season".equals(detail.mTvCommodityTitle.getText().toString()));
        assertTrue("Buy now and Record a video are reached", reached(detail.mTvCommodityBuy) && reached(detail.mTvRecordVideoEnter));
        // The toolbar's right icon opens the share menu, and its item 0 opens ShareUserActivity.
        detail.mCustomToolBar.getIvRightIcon().performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShareUserActivity share = next(detail, ShareUserActivity.class);
        waitFor("the share targets", () -> share.headerView != null);
        // The friend entry in the header opens the user list, which must show the one stored
        // friend.
        tap(share.headerView.findViewById(R.id.stv_user_friend));
        UserListActivity users = next(share, UserListActivity.class);
        waitFor("the friends", () -> UserListActivity.getUserAdapter(users).getData().size() == 1);
        // Choosing the friend asks for confirmation before the card is sent.
        UserListActivity.getUserAdapter(users).getOnItemClickListener().onItemClick(UserListActivity.getUserAdapter(users), null, 0);
        confirmDialog();
        waitFor("the card in the friend's chat", () -> !Mailbox.of(friend.userNo).isEmpty());
        // The last message is read because earlier ones may already sit in the mailbox.
        Map<String, Object> card = Mailbox.of(friend.userNo).get(Mailbox.of(friend.userNo).size() - 1);
        assertEquals(11, ((Number) card.get("contentType")).intValue());
        // The card's content is JSON decoded with the api's gson; its relationNo must name the
        // commodity's itemNo.
        assertEquals(scarf.get("itemNo"), api.gson.fromJson((String) card.get("content"), Map.class).get("relationNo"));
    }
}
