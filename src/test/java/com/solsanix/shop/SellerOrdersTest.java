/*
 * Robolectric tests drive the seller's order, after-sale and review screens against the in-process
 * ShopState. setUp signs in, opens a shop and adds a buyer user. The helpers seed goods, orders,
 * return requests, addresses and reviews directly into the state maps, all tied to this shop's id.
 * Each test opens a screen by extras or through its list, acts through clicks or listener calls,
 * and then polls the same seeded maps until the server's status change appears.
 */
package com.solsanix.shop;

import static com.solsanix.shop.SellerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solsanix.shop.activity.AddressManageForSellerActivity;
import com.solsanix.shop.activity.AfterSaleDetailsForSellerActivity;
import com.solsanix.shop.activity.CommentManageActivity;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.activity.OrderDetailsForSaleActivity;
import com.solsanix.shop.activity.OrderManageForSaleActivity;
import com.solsanix.shop.activity.RefundDetailsForSellerActivity;
import com.solsanix.shop.activity.ReplyCommentActivity;
import com.solsanix.shop.activity.SearchSomeActivity;
import com.solsanix.shop.fragment.AfterSaleDetailsForSellerFragment;
import com.solsanix.shop.fragment.CommentManageForSellerFragment;
import com.solsanix.shop.fragment.OrderListForSaleFragment;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.shop.listener.RefundReturnTypeSelectListener;
import app.shop.listener.SendWaySelectListener;
import stub.api.ShopState;
import stub.api.Store;

/** Orders and shipping, after-sale requests, reviews. */
@RunWith(RobolectricTestRunner.class)
public class SellerOrdersTest {
    /**
     * Shop map from openShop; its "id" ties seeded goods, orders, return requests and addresses to
     * this shop.
     */
    private Map<String, Object> shop;
    /**
     * Buyer added per test; its userNo fills the buyer fields of orders and return requests.
     */
    private Store.User buyer;

    @Before
    public void setUp() throws Exception {
        signIn();
        shop = openShop();
        // The phone-like name is "139" plus nanoTime mod 100000000, up to eight digits:
        // 123456789012 gives "13956789012", while a remainder of 345 gives the shorter "139345",
        // since nothing pads it.
        buyer = api.store.addUser("139" + System.nanoTime() % 100000000, "pwd");
    }

    /** The paid order is listed under "to ship"; its detail, with the buyer's address, ships it with a carrier and a number. */
    @Test
    public void shipsAPaidOrder() throws Exception {
        // Status 1 is the seeded paid state that this test expects under page 1 and not under page
        // 0.
        Map<String, Object> order = order(1);
        OrderManageForSaleActivity manage = launch(OrderManageForSaleActivity.class, null);
        manage.mVpContent.setCurrentItem(1);
        OrderListForSaleFragment toShip = (OrderListForSaleFragment) manage.fragments.get(1);
        waitFor("the order to ship", () -> toShip.adapter != null && toShip.adapter.getData().size() == 1);
        assertTrue(((OrderListForSaleFragment) manage.fragments.get(0)).adapter.getData().isEmpty());

        toShip.adapter.getOnItemClickListener().onItemClick(toShip.adapter, null, 0);
        OrderDetailsForSaleActivity detail = next(manage, OrderDetailsForSaleActivity.class);
        waitFor("the detail", () -> detail.orderParent != null);
        // The address rows come out as consignee and mobile joined by two spaces, then the address
        // label, then region path and street joined with no space between.
        assertTrue(ShopBuyerTest.texts(detail.mLlReceiverAddress).contains("Han Meimei  13700000000\n" + detail.getString(R.string.shop_address_) + "\nGuangdong Shenzhen2 Sea Road\n"));
        click(detail, R.id.tv_select_send_way);
        // The carrier list loads asynchronously after the tap, so the listener below waits for it.
        waitFor("the carriers", () -> detail.logisticsList != null);
        // the order's rows stack, and the long screen scrolls down to its last control, "Contact buyer"
        assertTrue(detail.mLlOrderInfo.getChildAt(1).getTop() >= detail.mLlOrderInfo.getChildAt(0).getBottom()
                && detail.mLlReceiverAddress.getChildAt(2).getTop() >= detail.mLlReceiverAddress.getChildAt(1).getBottom());
        assertTrue(ShopBuyerTest.reached(detail.mTvSubmit));
        // Carrier index 1 is chosen, which the assertions below expect to be the one named "EMS".
        new SendWaySelectListener(detail).onClick((QMUIBottomSheet) ShadowDialog.getLatestDialog(), null, 1, detail.logisticsList.get(1).getName());
        detail.mEtSendOrderNo.setText("EMS0001");
        click(detail, R.id.tv_send_goods);
        // Shipping must move the stored order to status 2 along with the typed number and carrier
        // name.
        waitFor("shipped", () -> ((Number) order.get("orderStatus")).intValue() == 2);
        assertEquals("EMS0001", order.get("trackingNumber"));
        assertEquals("EMS", order.get("expressName"));
    }

    /** A tap on an order's goods, in the order list and in the order's detail, opens those goods. */
    @Test
    public void opensTheGoodsOfAnOrder() throws Exception {
        Map<String, Object> order = order(1);
        @SuppressWarnings("unchecked")
        Object goodsId = ((List<Map<String, Object>>) order.get("orderDetails")).get(0).get("goodsId");
        OrderManageForSaleActivity manage = launch(OrderManageForSaleActivity.class, null);
        manage.mVpContent.setCurrentItem(1);
        OrderListForSaleFragment toShip = (OrderListForSaleFragment) manage.fragments.get(1);
        // Waits for an actual goods row in the list, not just the adapter, since the click goes to
        // that view.
        waitFor("the order's goods row", () -> toShip.adapter != null && toShip.mRvContent.findViewById(R.id.cl_content) != null);
        toShip.mRvContent.findViewById(R.id.cl_content).performClick();
        // The goods screen must receive the goods id as an int extra; 0 is returned if it is
        // missing.
        assertEquals(goodsId, started(manage, GoodsActivity.class).getIntExtra("constant_key_data", 0));

        toShip.adapter.getOnItemClickListener().onItemClick(toShip.adapter, null, 0);
        OrderDetailsForSaleActivity detail = next(manage, OrderDetailsForSaleActivity.class);
        waitFor("the detail's goods row", () -> detail.mRvGoodsContent.findViewById(R.id.cl_content) != null);
        detail.mRvGoodsContent.findViewById(R.id.cl_content).performClick();
        assertEquals(goodsId, started(detail, GoodsActivity.class).getIntExtra("constant_key_data", 0));
    }

    /** The shipped order's detail gives its shipping time as the delivery time. */
    @Test
    public void showsWhenTheOrderShipped() throws Exception {
        // Status 2 is the shipped state; both times are epoch milliseconds.
        Map<String, Object> order = order(2);
        order.put("orderTime", 1700000000000L);
        order.put("shippingTime", 1700086400000L);
        OrderDetailsForSaleActivity detail = launch(OrderDetailsForSaleActivity.class, new Intent().putExtra("constant_key_data", (Integer) order.get("orderId")));
        waitFor("the detail", () -> detail.orderParent != null);
        // The expected text uses the same pattern in the test JVM's default time zone, and the
        // delivery time row must show the shipping time, not the order time.
        assertTrue(ShopBuyerTest.texts(detail.mLlOrderInfo).contains(detail.getString(R.string.shop_delivery_time) + "\n"
                + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(1700086400000L) + "\n"));
    }

    /** A return request: the seller agrees and picks the return address, then refunds once the goods are back. */
    @Test
    public void agreesToAReturnThenRefunds() throws Exception {
        // Status 3 is the order status this return test seeds.
        Map<String, Object> order = order(3);
        // Return type 0 is the request that needs the goods sent back; status starts at 1.
        Map<String, Object> request = returnRequest(order, 0);
        address("Back door", true);
        for (int i = 1; i <= 5; i++) address("Gate " + i, false); // a list longer than the screen
        // Mode 0 is passed as the screen's first extra for this kind of request.
        AfterSaleDetailsForSellerFragment fragment = details(request, 0);
        AfterSaleDetailsForSellerActivity details = (AfterSaleDetailsForSellerActivity) fragment.requireActivity();
        // Agreeing to a return opens the seller's address list to pick where the goods go back.
        fragment.onClick(fragment.mTvAgree);
        AddressManageForSellerActivity addresses = next(details, AddressManageForSellerActivity.class);
        // Six addresses: the default one plus five more.
        waitFor("the return addresses", () -> addresses.addressAdapter.getData().size() == 6);
        click(addresses, R.id.tv_submit_1);
        assertTrue("Add address stays on the screen under the list", ShopBuyerTest.reached(addresses.mTvSubmit));
        // Status 2 means the seller agreed and the address was sent.
        waitFor("agreed", () -> ((Number) request.get("returnStatus")).intValue() == 2);

        request.put("returnStatus", 3); // the buyer's parcel is back
        // The screen is reopened so it loads the request with status 3 and offers the refund.
        AfterSaleDetailsForSellerFragment refund = details(request, 0);
        refund.onClick(refund.mTvAgree);
        // Agreeing at status 3 refunds, moving the request to status 4.
        waitFor("refunded", () -> ((Number) request.get("returnStatus")).intValue() == 4);
    }

    /** A refund-only request is refunded on the seller's agree, with no return address asked. */
    @Test
    public void refundsARefundOnlyRequestOnAgree() throws Exception {
        // Return type 1 is refund-only, so agree goes straight to status 4 without the address
        // screen.
        Map<String, Object> request = returnRequest(order(1), 1);
        AfterSaleDetailsForSellerFragment fragment = details(request, 1);
        AfterSaleDetailsForSellerActivity details = (AfterSaleDetailsForSellerActivity) fragment.requireActivity();
        click(details, R.id.tv_agree);
        waitFor("refunded", () -> ((Number) request.get("returnStatus")).intValue() == 4);
    }

    /** A refund request refused: a reason is required, then the refusal with its words is on the request. */
    @Test
    public void refusesARefundWithAReason() throws Exception {
        Map<String, Object> request = returnRequest(order(1), 1);
        AfterSaleDetailsForSellerFragment fragment = details(request, 1);
        AfterSaleDetailsForSellerActivity details = (AfterSaleDetailsForSellerActivity) fragment.requireActivity();
        assertTrue("the refusal, low on the long screen, is reached by scrolling", ShopBuyerTest.reached(fragment.mTvRefund));
        click(details, R.id.tv_refund);
        RefundDetailsForSellerActivity refuse = next(details, RefundDetailsForSellerActivity.class);
        // Submitting with no reason must only toast the "select a refuse reason" message.
        click(refuse, R.id.tv_submit);
        assertEquals(refuse.getString(R.string.shop_please_select_refuse_reason), lastToast());
        click(refuse, R.id.stv_select_return_type);
        // Reasons load asynchronously after the tap; the listener below needs them present.
        waitFor("the reasons", () -> RefundDetailsForSellerActivity.getRefundReasons(refuse) != null);
        // Reason index 1 is picked, and its text must be stored as the request's refusal reason
        // name.
        new RefundReturnTypeSelectListener(refuse).onClick((QMUIBottomSheet) ShadowDialog.getLatestDialog(), null, 1, "No proof of a fault");
        refuse.mEtContent.setText("The seal is intact");
        click(refuse, R.id.tv_submit);
        waitFor("refused", () -> refuse.isFinishing());
        // Status 5 is the refused state the server stores along with reason and description.
        assertEquals(5, ((Number) request.get("returnStatus")).intValue());
        assertEquals("No proof of a fault", request.get("refuseReturnReasonName"));
        assertEquals("The seal is intact", request.get("refuseReturnDesc"));
    }

    /** The request's reason row shows the reason the buyer gave, and its delivery rows the buyer's name and phone. */
    @Test
    public void showsTheBuyersReason() throws Exception {
        AfterSaleDetailsForSellerFragment fragment = details(returnRequest(order(1), 1), 1);
        // "Wrong size" is the reason returnRequest seeds.
        assertTrue(ShopBuyerTest.texts(fragment.mLlAfterOrderInfo).contains(fragment.getString(R.string.shop_after_sale_reason) + "\nWrong size\n"));
        assertTrue(ShopBuyerTest.texts(fragment.mLlDeliveryInfo).contains("Han Meimei  13700000000"));
    }

    /** Reviews by rating, the search over them, and a reply that then shows as replied. */
    @Test
    public void searchesAndRepliesToReviews() throws Exception {
        Map<String, Object> goods = goods("Linen dress");
        // Ratings 3 and 1, so exactly one review falls under the first tab.
        review(goods, 3, "Lovely fabric");
        review(goods, 1, "Too small");
        CommentManageActivity manage = launch(CommentManageActivity.class, null);
        CommentManageForSellerFragment good = (CommentManageForSellerFragment) manage.fragments.get(0);
        waitFor("good reviews", () -> good.adapter != null && good.adapter.getData().size() == 1);
        assertEquals("Lovely fabric", good.adapter.getItem(0).getReviewContent());

        click(manage, R.id.tv_click_search);
        SearchSomeActivity search = next(manage, SearchSomeActivity.class);
        assertTrue("Cancel shows below the search list", search.mTvRight.getGlobalVisibleRect(new android.graphics.Rect()));
        search.mEtSearch.setText("small");
        // Firing the search editor action runs the search as the keyboard's search key would.
        search.mEtSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The search screen hosts a review list fragment, reached through its accessor.
        CommentManageForSellerFragment found = (CommentManageForSellerFragment) SearchSomeActivity.accessContentFragment(search);
        waitFor("the search hit", () -> found.adapter.getData().size() == 1);
        assertEquals("Too small", found.adapter.getItem(0).getReviewContent());

        // A child click on the reply button at position 0 opens the reply screen for that review.
        found.adapter.getOnItemChildClickListener().onItemChildClick(found.adapter, search.findViewById(R.id.tv_reply_click), 0);
        ReplyCommentActivity reply = next(search, ReplyCommentActivity.class);
        click(reply, R.id.tv_submit);
        // An empty reply must only toast the "please input a reply" message.
        assertEquals(reply.getString(R.string.shop_please_input_reply), lastToast());
        reply.mEtReplyContent.setText("We will send a larger one");
        click(reply, R.id.tv_submit);
        waitFor("replied", () -> reply.isFinishing());
        // The review is found by its text in the server state; its stored reply must be the typed
        // words.
        assertEquals("We will send a larger one", ShopState.of(api).reviews.values().stream()
                .filter(r -> "Too small".equals(r.get("reviewContent"))).findFirst().get().get("replyContent"));
    }

    /**
     * Seeds on-sale goods (status 1) for this shop and returns the stored map.
     */
    private Map<String, Object> goods(String name) {
        ShopState st = ShopState.of(api);
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", st.newId());
        g.put("shopId", shop.get("id"));
        g.put("goodsName", name);
        g.put("price", "59.0");
        g.put("goodsStatus", 1);
        st.goods.put((Integer) g.get("id"), g);
        return g;
    }

    /**
     * Seeds one order for this shop with a single line of one piece of new goods, with the given
     * status.
     */
    private Map<String, Object> order(int status) {
        ShopState st = ShopState.of(api);
        Map<String, Object> g = goods("Linen dress");
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("id", st.newId());
        line.put("goodsId", g.get("id"));
        line.put("goodsName", g.get("goodsName"));
        line.put("quantity", 1);
        line.put("finalPrice", "59.0");
        line.put("subtotalAmount", "59.0");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderId", st.newId());
        o.put("orderSn", "SN" + o.get("orderId"));
        o.put("orderStatus", status);
        o.put("shopId", shop.get("id"));
        o.put("buyerUserNo", buyer.userNo);
        o.put("buyerAccount", buyer.userNo);
        o.put("payableAmount", "59.0");
        o.put("deliveryConsignee", "Han Meimei");
        o.put("deliveryMobile", "13700000000");
        o.put("deliveryNamePath", "Guangdong Shenzhen");
        o.put("deliveryAddress", "2 Sea Road");
        List<Map<String, Object>> lines = new ArrayList<>();
        // The line's orderId can only be set here, once the order's own id exists.
        line.put("orderId", o.get("orderId"));
        lines.add(line);
        o.put("orderDetails", lines);
        st.orders.put((Integer) o.get("orderId"), o);
        return o;
    }



    /**
     * Seeds a new request (status 1) for the order's first line; returnType 0 and 1 are the two
     * kinds the tests use.
     */
    private Map<String, Object> returnRequest(Map<String, Object> order, int returnType) {
        ShopState st = ShopState.of(api);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("returnId", st.newId());
        r.put("returnSn", "RS" + r.get("returnId"));
        r.put("returnType", returnType);
        r.put("returnStatus", 1);
        r.put("orderId", order.get("orderId"));
        @SuppressWarnings("unchecked")
        Map<String, Object> line = ((List<Map<String, Object>>) order.get("orderDetails")).get(0);
        r.put("orderDetailId", line.get("id"));
        r.put("shopId", shop.get("id"));
        r.put("returnAmount", "59.0");
        r.put("returnReasonName", "Wrong size");
        r.put("returnBeginTime", System.currentTimeMillis());
        // End time is one day after begin: 86400000 ms = 24 h.
        r.put("returnEndTime", System.currentTimeMillis() + 86400000L);
        r.put("buyerUserNo", buyer.userNo);
        st.returns.put((Integer) r.get("returnId"), r);
        return r;
    }

    /** The seller's after-sale screen on a request, opened with the extras its list gives, its details loaded. */
    private AfterSaleDetailsForSellerFragment details(Map<String, Object> request, int mode) throws Exception {
        // Extras as its list gives them: the mode under "constant_key_data", return id under
        // "constant_key_data_2", shop id under "constant_key_data_3".
        AfterSaleDetailsForSellerActivity screen = launch(AfterSaleDetailsForSellerActivity.class, new Intent()
                .putExtra("constant_key_data", mode).putExtra("constant_key_data_2", (Integer) request.get("returnId"))
                .putExtra("constant_key_data_3", (Integer) shop.get("id")));
        // The details fragment is the first one the activity's fragment manager holds.
        AfterSaleDetailsForSellerFragment fragment = (AfterSaleDetailsForSellerFragment)
                screen.getSupportFragmentManager().getFragments().get(0);
        // Returns only once the request is loaded, so callers can click agree or refuse at once.
        waitFor("the request", () -> fragment.orderEntity != null);
        return fragment;
    }

    /**
     * Seeds a return address owned by the shop through "shop:" plus its id; isDefault marks the
     * default one.
     */
    private void address(String street, boolean isDefault) {
        ShopState st = ShopState.of(api);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", st.newId());
        a.put("owner", "shop:" + shop.get("id"));
        a.put("consignee", "Li Lei");
        a.put("mobile", "13912345678");
        a.put("regionName", "Guangdong Shenzhen Nanshan");
        a.put("address", street);
        a.put("isDefault", isDefault);
        st.addresses.put((Integer) a.get("id"), a);
    }

    /**
     * Seeds a review of the given goods with its rating and text, timed now.
     */
    private void review(Map<String, Object> goods, int rating, String text) {
        ShopState st = ShopState.of(api);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", st.newId());
        r.put("goodsId", goods.get("id"));
        r.put("rating", rating);
        r.put("reviewContent", text);
        r.put("nickName", "buyer");
        r.put("reviewTime", System.currentTimeMillis());
        st.reviews.put((Integer) r.get("id"), r);
    }
}
