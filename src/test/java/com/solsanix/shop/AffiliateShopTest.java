/*
 * Robolectric tests that drive the affiliate small-shop screens against the stub server. They
 * cover applying with a real-name form, adding a commodity by its link after binding a PID, and
 * pinning and deleting commodities in shop management. Actions go through the screens' click
 * targets and listeners. Results are checked both on screen and in the server's ShopState records,
 * which commoditiesOf reads. Replies that arrive later are awaited with waitFor on a condition,
 * never assumed after a single step.
 */
package com.solsanix.shop;

import static com.solsanix.shop.SellerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ShopStatusDetailsEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.shop.AddCommodityActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ApplyForShopActivity;
import com.solsanix.chat.mvp.ui.activity.shop.BindPidActivity;
import com.solsanix.chat.mvp.ui.activity.shop.EditCommodityActivity;
import com.solsanix.chat.mvp.ui.activity.shop.RealNameVerityActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;
import com.solsanix.chat.mvp.ui.fragment.BindPidFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stub.api.ShopState;

/** The affiliate small shop with its real-name check, and its commodities. */
@RunWith(RobolectricTestRunner.class)
public class AffiliateShopTest {

    /**
     * Runs before each test, so every test starts signed in.
     */
    @Before
    public void setUp() throws Exception {
        signIn();
    }

    /** Applies for a small shop: the real-name form goes to the server, which opens the shop. */
    @Test
    public void appliesForASmallShopWithRealName() throws Exception {
        // A fresh entity with default values stands for a user who has no shop yet.
        ShopStatusDetailsEntity status = new ShopStatusDetailsEntity();
        ApplyForShopActivity apply = launch(ApplyForShopActivity.class,
                new Intent().putExtra("constant_key_data", status));
        // A height above zero shows that the layout was measured and the target is really there to
        // tap.
        assertTrue("the real-name verification tap target has a size", apply.mLlRealNameVerity.getHeight() > 0);
        click(apply, R.id.tv_apply_for_shop_enter);
        RealNameVerityActivity verify = next(apply, RealNameVerityActivity.class);

        type(verify, R.id.et_input_phone, "13912345678");
        type(verify, R.id.et_input_id_card, "11010519491231002X");
        // The empty name is tried first: the screen must stay open. The later valid name then has
        // to finish it.
        type(verify, R.id.et_input_name, "");
        click(verify, R.id.tv_real_name_enter);
        assertTrue("an empty name is refused", !verify.isFinishing());
        type(verify, R.id.et_input_name, "Li Lei");
        click(verify, R.id.tv_real_name_enter);
        assertTrue(verify.isFinishing());

        // The two activities were built separately, so the test hands the verification result to
        // the applying screen by hand, with request code 16.
        apply.onActivityResult(16, Activity.RESULT_OK, shadowOf(verify).getResultIntent());
        started(apply, ShopHomeActivity.class);
        // The shop number is read from the app-wide entity after the shop opens, then matched
        // against the owner recorded by the server.
        String shopNo = CommonEntity.getInstance().getShopStatusDetailsEntity().getShopUserVO().getShopNo();
        assertEquals(me.userNo, ShopState.of(api).smallShops.get(shopNo).get("userNo"));
    }

    /** Binds a PID, adds a commodity found by its link, then pins and deletes it in shop management. */
    @Test
    public void addsACommodityByItsLinkAndManagesIt() throws Exception {
        String shopNo = smallShop();
        AddCommodityActivity add = launch(AddCommodityActivity.class, null);
        add.mEtSearchCommodity.setText("https://item.taobao.com/item.htm?id=600001");
        // Firing the search action with no PID bound must bring up the bind panel rather than any
        // results.
        add.mEtSearchCommodity.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor("the bind panel", () -> add.mLlBindPid.getVisibility() == android.view.View.VISIBLE);

        click(add, R.id.tv_bind_enter);
        BindPidActivity bind = next(add, BindPidActivity.class);
        // The PID is entered on the pager's first fragment.
        BindPidFragment taobao = (BindPidFragment) bind.fragments.get(0);
        taobao.mEtSearch.setText("mm_1_2_3");
        taobao.mTvBindEnter.performClick();
        // The adapter exists only once a search has produced results, so non-null means the search
        // ran again after the bind.
        waitFor("the PID bound and the search run again", () -> add.commodityAdapter != null);

        assertEquals("Linen summer dress", add.commodityAdapter.getItem(0).getItemName());
        assertEquals(89, add.commodityAdapter.getItem(0).getItemPrice());
        assertEquals("Sold: 1240", ((android.widget.TextView) add.findViewById(R.id.tv_commodity_other_info)).getText().toString());
        // The price 89 is shown with the currency sign and two decimals.
        assertEquals("￥89.00", ((android.widget.TextView) add.findViewById(R.id.tv_commodity_price)).getText().toString());
        add.itemChildClickListener.onItemChildClick(add.commodityAdapter, add.findViewById(R.id.tv_commodity_add), 0);
        EditCommodityActivity edit = next(add, EditCommodityActivity.class);
        edit.mTvCommodityShortTitle.setText("Dress");
        click(edit, R.id.tv_edit_commodity_enter);
        waitFor("the commodity saved", () -> commoditiesOf(shopNo).size() == 1);

        Map<String, Object> added = commoditiesOf(shopNo).get(0);
        assertEquals("Dress", added.get("itemVideoTitle"));

        // A second commodity is added directly on the server, so the management list should hold
        // two.
        String other = commodity(shopNo);
        ShopManageActivity manage = launch(ShopManageActivity.class, new Intent().putExtra("constant_key_data", shopNo));
        waitFor("the shop's commodities", () -> manage.commodityAdapter.getData().size() == 2);
        // The adapter's order is not assumed: the added commodity's row is found by matching
        // itemNo.
        int row = added.get("itemNo").equals(manage.commodityAdapter.getItem(0).getItemNo()) ? 0 : 1;
        assertEquals("0人看过", ((android.widget.TextView) manage.commodityAdapter.getViewByPosition(row, R.id.tv_commodity_other_info)).getText().toString());
        manage.onItemChildClickListener.onItemChildClick(manage.commodityAdapter, manage.findViewById(R.id.iv_commodity_to_top), 1);
        // Pinning asks for confirmation, so the newest dialog's confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        waitFor("pinned", () -> other.equals(commoditiesOf(shopNo).get(0).get("itemNo")));
        // The server's order and the on-screen list are checked separately, since the list
        // refreshes on its own.
        waitFor("moved up in the list", () -> other.equals(manage.commodityAdapter.getItem(0).getItemNo()));

        // Tapping the card selects row 0, and the delete button then acts on that selection.
        manage.onItemChildClickListener.onItemChildClick(manage.commodityAdapter, manage.findViewById(R.id.cl_commodity), 0);
        click(manage, R.id.tv_commodity_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        waitFor("deleted", () -> commoditiesOf(shopNo).size() == 1);
        // Only the added commodity remains, so the deleted one was the pinned other.
        assertEquals(added.get("itemNo"), commoditiesOf(shopNo).get(0).get("itemNo"));
    }

    /** A selected commodity pinned to the top stays the selected one, so a delete then removes it. */
    @Test
    public void aSelectedCommodityPinnedToTheTopIsTheOneDeleted() throws Exception {
        String shopNo = smallShop();
        commodity(shopNo);
        commodity(shopNo);
        ShopManageActivity manage = launch(ShopManageActivity.class, new Intent().putExtra("constant_key_data", shopNo));
        waitFor("the shop's commodities", () -> manage.commodityAdapter.getData().size() == 2);
        // Both item numbers are captured before pinning, because the rows swap afterwards.
        String kept = manage.commodityAdapter.getItem(0).getItemNo(), pinned = manage.commodityAdapter.getItem(1).getItemNo();
        manage.onItemChildClickListener.onItemChildClick(manage.commodityAdapter, manage.findViewById(R.id.cl_commodity), 1);
        manage.onItemChildClickListener.onItemChildClick(manage.commodityAdapter, manage.findViewById(R.id.iv_commodity_to_top), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        waitFor("moved up in the list", () -> pinned.equals(manage.commodityAdapter.getItem(0).getItemNo()));

        click(manage, R.id.tv_commodity_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        waitFor("deleted", () -> commoditiesOf(shopNo).size() == 1);
        // If the selection had stayed on index 1 instead of following the pinned item, kept would
        // have been deleted and this would fail.
        assertEquals(kept, commoditiesOf(shopNo).get(0).get("itemNo"));
    }

    /** The small shop's commodities in the server's state, in their order. */
    private static java.util.List<Map<String, Object>> commoditiesOf(String shopNo) {
        // A new list is returned, holding the matching records in the map's iteration order.
        java.util.List<Map<String, Object>> out = new java.util.ArrayList<>();
        Map<String, Map<String, Object>> all = ShopState.of(api).commodities;
        // Iteration holds the map's own lock, so a writer that also synchronizes on it cannot
        // change it mid-loop.
        synchronized (all) {
            for (Map<String, Object> c : all.values()) if (shopNo.equals(c.get("shopNo"))) out.add(c);
        }
        return out;
    }
}
