/*
 * Robolectric tests drive the seller's goods screens against the in-process server state kept in
 * ShopState, with setUp signing in and opening a fresh shop whose map stays in `shop`. Each test
 * launches activities and feeds onActivityResult the intents that picker, camera and spec screens
 * would return. It calls adapters' click listeners directly, then polls with waitFor until the
 * asynchronous server calls land, and checks the stored maps. The helpers seed goods straight into
 * the state, read back this shop's goods, fake a camera photo, and record the rounded rectangles a
 * TextView draws.
 */
package com.solsanix.shop;

import static com.solsanix.shop.SellerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.shop.activity.AddShopWindowActivity;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.activity.GoodsAddActivity;
import com.solsanix.shop.activity.GoodsManageActivity;
import com.solsanix.shop.activity.GoodsTypeAndValueActivity;
import com.solsanix.shop.adapter.GoodsTypeAndValueAdapter;
import com.solsanix.shop.entity.Cell;
import com.solsanix.shop.entity.ShopTypeEntity;
import com.solsanix.shop.fragment.GoodsListFragment;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.shop.listener.GoodsUnitSelectListener;
import stub.api.ShopState;

/** Adding goods, and the shelf and shop window. */
@RunWith(RobolectricTestRunner.class)
public class SellerGoodsTest {
    /**
     * Shop map from openShop for the running test; its "id" is what goods() stamps as "shopId" and
     * what mine() filters on.
     */
    private Map<String, Object> shop;

    /**
     * Runs before every test, so each test works on a shop of its own and finds no goods left by
     * another.
     */
    @Before
    public void setUp() throws Exception {
        signIn();
        shop = openShop();
    }

    /** Category, SKU matrix of two sizes with their prices and stocks, unit, images: the goods go on sale. */
    @Test
    public void addsGoodsWithTheirSkuMatrix() throws Exception {
        // A null intent launches the form with no extras, as for brand-new goods.
        GoodsAddActivity add = launch(GoodsAddActivity.class, null);
        ShopTypeEntity dresses = new ShopTypeEntity();
        dresses.id = 2;
        dresses.name = "Dresses";
        dresses.namePath = "Clothing\\Dresses";
        // Request code 1 stands for the category picker's answer: the category entity under
        // "constant_key_data" and its path under "constant_key_data_4".
        add.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("constant_key_data", dresses)
                .putExtra("constant_key_data_4", "Clothing\\Dresses"));
        // The category result starts loading goodsInitData; the spec screen must not open before
        // it is there.
        waitFor("the category's goods data", () -> add.goodsInitData != null);

        click(add, R.id.stv_specification_and_inventory);
        GoodsTypeAndValueActivity specs = next(add, GoodsTypeAndValueActivity.class);
        View sizeGrid = specs.mLlContent.findViewWithTag("Size");
        assertTrue("the rows stack: the size grid lies under its title, at the left edge", sizeGrid.getLeft() == 0 && sizeGrid.getTop() > 0);
        // Each spec grid is a RecyclerView whose adapter holds that spec's values, so clicks go
        // straight to its item listener.
        GoodsTypeAndValueAdapter sizes = (GoodsTypeAndValueAdapter) ((RecyclerView) sizeGrid).getAdapter();
        // Picking positions 0 and 1 selects two sizes, which yields two SKU rows in
        // tableEntityList.
        sizes.getOnItemClickListener().onItemClick(sizes, null, 0);
        sizes.getOnItemClickListener().onItemClick(sizes, null, 1);
        assertEquals(2, specs.tableEntityList.size());
        // Price and stock are the table's last two columns, hence columnCount - 2 and columnCount
        // - 1, with one cell per SKU row.
        List<Cell> prices = specs.tableAdapter.getCellColumnItems(specs.tableHelper.columnCount - 2);
        List<Cell> stocks = specs.tableAdapter.getCellColumnItems(specs.tableHelper.columnCount - 1);
        prices.get(0).setData("59");
        // A non-numeric price must block submit, so the screen stays open until it is replaced
        // with 69.
        prices.get(1).setData("abc");
        stocks.get(0).setData("3");
        stocks.get(1).setData("4");
        click(specs, R.id.tv_submit);
        assertTrue("a price that is no number is refused", !specs.isFinishing());
        prices.get(1).setData("69");
        click(specs, R.id.tv_submit);
        assertTrue(specs.isFinishing());
        // The spec screen's result intent is handed back as request code 2; the price field then
        // shows lowest and highest SKU price, 59 and 69.
        add.onActivityResult(2, Activity.RESULT_OK, shadowOf(specs).getResultIntent());
        assertEquals("59 - 69", add.mEtGoodsPrice.getText().toString());

        click(add, R.id.stv_unit_of_measurement);
        waitFor("the units", () -> add.unitList != null);
        // The unit tap opens a bottom sheet; the listener is invoked on that latest dialog with
        // index 0 and the text "piece".
        new GoodsUnitSelectListener(add).onClick((QMUIBottomSheet) ShadowDialog.getLatestDialog(), null, 0, "piece");
        // Target 0 fills the product images and target 1 the detail images.
        photo(add, 0, "main.jpg");
        photo(add, 1, "detail.jpg");
        add.mEtGoodsName.setText("Linen dress");
        add.mEtMarketPrice.setText("99");
        add.mEtGoodsDesc.setText("Cool in summer");
        add.goodsInitData.getGoodsTypePropList().get(0).setContent("Linen");     // as the property screen leaves them
        // The detail check below expects checking entry 1 of this list to come back as sub stock
        // mode 2.
        add.goodsInitData.getSubStockModeList().get(1).setChecked(true);
        assertTrue("Submit for review is reached by scrolling", ShopBuyerTest.reached(add.mTvSubmitReview));
        click(add, R.id.tv_submit_review);
        waitFor("the goods saved", () -> dialogShows(add.getString(R.string.shop_operation_success)));
        // The success dialog is the sign the save finished; exactly one goods entry must then
        // belong to this shop.
        assertEquals(1, mine().size());

        Map<String, Object> goods = mine().get(0);
        assertEquals("Linen dress", goods.get("goodsName"));
        // The stored price is the lower SKU price, "59.0", and stock is the SKU sum, 3 + 4 = 7.
        assertEquals("59.0", goods.get("price"));
        assertEquals(7, goods.get("stock"));
        assertEquals(2, ((List<?>) goods.get("skus")).size());
        // The goods detail is opened by the stored id as an int extra, the way other screens open
        // it.
        GoodsActivity page = launch(GoodsActivity.class, new Intent().putExtra("constant_key_data", (Integer) goods.get("id")));
        waitFor("the goods detail", () -> page.goodsDetails != null);
        assertTrue(page.goodsDetails.getGoodsVo().getInputPropValue().contains("Linen"));
        assertEquals(2, page.goodsDetails.getGoodsVo().getSubStockMode());
    }

    /** A category without specs takes the price and stock typed on the form; a picked image shows without the add hint. */
    @Test
    public void addsGoodsOfACategoryWithoutSpecs() throws Exception {
        GoodsAddActivity add = launch(GoodsAddActivity.class, null);
        ShopTypeEntity dresses = new ShopTypeEntity();
        dresses.id = 2;
        dresses.namePath = "Clothing\\Dresses";
        // Only namePath is set and no "constant_key_data_4" extra is given, so the form must cope
        // without the separate path string.
        add.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("constant_key_data", dresses));
        waitFor("the category's goods data", () -> add.goodsInitData != null);
        add.goodsInitData.getSkuList().clear(); // as the server answers for a category without specs
        click(add, R.id.stv_unit_of_measurement);
        waitFor("the units", () -> add.unitList != null);
        new GoodsUnitSelectListener(add).onClick((QMUIBottomSheet) ShadowDialog.getLatestDialog(), null, 0, "piece");
        photo(add, 0, "main.jpg");
        photo(add, 1, "detail.jpg");
        // Polled until the image list shows two child views, so the first cell is laid out before
        // its hint is checked.
        waitFor("the picture in its cell", () -> add.mRvAddGoodsIcon.getChildCount() == 2);
        assertEquals("the add hint stays off the picture", View.GONE,
                add.mRvAddGoodsIcon.getChildAt(0).findViewById(R.id.tv_icon_hint).getVisibility());
        add.mEtGoodsName.setText("Silk scarf");
        add.mEtMarketPrice.setText("99");
        // With no SKUs, the form's own price and stock fields are what gets saved: 49 becomes
        // "49.0" and 5 the stock.
        add.mEtGoodsPrice.setText("49");
        add.mEtGoodsNumber.setText("5");
        add.mEtGoodsDesc.setText("Light");
        click(add, R.id.tv_submit_review);
        waitFor("the goods saved", () -> dialogShows(add.getString(R.string.shop_operation_success)));
        assertEquals("49.0", mine().get(0).get("price"));
        assertEquals(5, mine().get(0).get("stock"));
    }

    /** Goods on sale go off the shelf and back, and into the small shop's window. */
    @Test
    public void shelvesGoodsAndAddsThemToTheShopWindow() throws Exception {
        // The seeded map is the object held in the server state, so status changes made by the
        // server show up in `goods`.
        Map<String, Object> goods = goods("Linen dress");
        GoodsManageActivity manage = launch(GoodsManageActivity.class, null);
        // Pager pages as this test uses them: index 0 lists goods on sale and index 2 goods off
        // the shelf.
        GoodsListFragment onSale = (GoodsListFragment) manage.goodsFragments.get(0);
        GoodsListFragment offShelf = (GoodsListFragment) manage.goodsFragments.get(2);
        waitFor("the goods on sale", () -> onSale.adapter != null && onSale.adapter.getData().size() == 1);

        // The toolbar's right button is tapped before picking a row; the off-shelf list later gets
        // the same state through setEditMode(true).
        manage.mCustomToolBar.getTvRight().performClick();
        onSale.adapter.getOnItemClickListener().onItemClick(onSale.adapter, null, 0);
        // onClick acts on the rows selected by the item click above.
        onSale.onClick();
        // the list drops the goods once the server's answer is back
        waitFor("off the shelf", () -> onSale.adapter.getData().isEmpty());
        // Taking goods off the shelf must leave status 3 on the stored goods.
        assertEquals(3, ((Number) goods.get("goodsStatus")).intValue());
        // The off-shelf page is shown first so that its fragment loads its list.
        manage.mVpContent.setCurrentItem(2);
        waitFor("listed off the shelf", () -> offShelf.adapter != null && offShelf.adapter.getData().size() == 1);

        offShelf.setEditMode(true);
        offShelf.adapter.getOnItemClickListener().onItemClick(offShelf.adapter, null, 0);
        offShelf.onClick();
        waitFor("on the shelf again", () -> offShelf.adapter.getData().isEmpty());
        // Putting the goods back on sale restores status 1, the value goods() seeds.
        assertEquals(1, ((Number) goods.get("goodsStatus")).intValue());

        // A small shop keyed and numbered "SS" plus the user number must exist for the shop-window
        // screen to have a target.
        Map<String, Object> small = new LinkedHashMap<>();
        small.put("userNo", me.userNo);
        small.put("shopNo", "SS" + me.userNo);
        ShopState.of(api).smallShops.put("SS" + me.userNo, small);
        AddShopWindowActivity showcase = launch(AddShopWindowActivity.class, null);
        waitFor("the goods to pick", () -> showcase.goodsAdapter.getData().size() == 1);
        // Confirming with nothing checked must only toast the "select at least one" message.
        showcase.mCustomToolBar.getTvRight().performClick();
        assertEquals(showcase.getString(R.string.shop_select_at_least_one), lastToast());
        showcase.goodsAdapter.getItem(0).setCheck(true);
        showcase.mCustomToolBar.getTvRight().performClick();
        List<Map<String, Object>> window = new java.util.ArrayList<>();
        // Rebuilt on every poll under the commodities map's lock, so a concurrent write by the
        // server cannot disturb the stream.
        waitFor("in the shop window", () -> {
            window.clear();
            synchronized (ShopState.of(api).commodities) {
                ShopState.of(api).commodities.values().stream().filter(c -> small.get("shopNo").equals(c.get("shopNo"))).forEach(window::add);
            }
            return window.size() == 1;
        });
        // The window entry carries the goods name as "itemName".
        assertEquals("Linen dress", window.get(0).get("itemName"));
    }

    /** The shop tag ahead of a goods title takes the room its border is drawn in, so the border ends where the name goes on. */
    @Test
    public void theShopTagsBorderEndsBeforeTheTitleGoesOn() throws Exception {
        goods("Linen dress");
        GoodsManageActivity manage = launch(GoodsManageActivity.class, null);
        GoodsListFragment onSale = (GoodsListFragment) manage.goodsFragments.get(0);
        waitFor("the goods on sale", () -> onSale.adapter != null && onSale.adapter.getData().size() == 1);
        // The title view of the first row in the on-sale list, already laid out by the list.
        TextView title = ShopBuyerTest.rowOf(onSale.mRvContent, 0).findViewById(R.id.tv_goods_title);
        List<RectF> borders = borders(title);
        assertEquals(1, borders.size());
        // Offset 2 is taken as where the name starts after the tag, so the border's right edge
        // must not pass that character's x position.
        assertTrue(borders.get(0).right + " past " + title.getLayout().getPrimaryHorizontal(2),
                borders.get(0).right <= title.getLayout().getPrimaryHorizontal(2));
    }

    /** No title puts the tag below its first line, so a text view of two lines shows that the border stands on the tag's own line. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aShopTagOnALaterLineHasItsBorderOnThatLine() {
        TextView text = new TextView(org.robolectric.RuntimeEnvironment.getApplication());
        android.text.SpannableString tagged = new android.text.SpannableString("Linen dress\n小店");
        // "Linen dress" is 11 characters and the newline sits at offset 11, so 12 to 14 covers the
        // two characters on the second line.
        tagged.setSpan(new app.util2.TagSpan(text.getContext(), 0xFFFF0000, 0xFFFF0000), 12, 14, android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        text.setText(tagged);
        // Width exactly 1080 and height at most 200 match the bitmap borders() draws into.
        text.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        text.layout(0, 0, 1080, text.getMeasuredHeight());
        List<RectF> borders = borders(text);
        assertEquals(1, borders.size());
        assertEquals(text.getLayout().getLineTop(1), borders.get(0).top, 0f);
        assertTrue(borders.get(0).bottom + " above the line's baseline " + text.getLayout().getLineBaseline(1),
                borders.get(0).bottom > text.getLayout().getLineBaseline(1));
    }

    /** The rounded borders a text view draws: the tag spans' frames. */
    private static List<RectF> borders(TextView text) {
        List<RectF> borders = new java.util.ArrayList<>();
        // The canvas subclass records every rounded rectangle drawn and draws none of them; each
        // is copied so later reuse of the same object cannot change what was recorded.
        text.draw(new Canvas(Bitmap.createBitmap(1080, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                borders.add(new RectF(rect));
            }
        });
        return borders;
    }

    /** The goods of this test's shop in the server's state. */
    private List<Map<String, Object>> mine() {
        List<Map<String, Object>> out = new java.util.ArrayList<>();
        // Filters every goods entry in the server state by "shopId" equal to this test's shop id.
        for (Map<String, Object> g : ShopState.of(api).goods.values()) if (shop.get("id").equals(g.get("shopId"))) out.add(g);
        return out;
    }

    /**
     * Seeds goods on sale (status 1) straight into the server state and returns the stored map
     * itself, so later server changes show in it.
     */
    private Map<String, Object> goods(String name) {
        ShopState st = ShopState.of(api);
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", st.newId());
        g.put("shopId", shop.get("id"));
        g.put("goodsName", name);
        g.put("price", "59.0");
        g.put("mainImage", "files/x.jpg");
        g.put("goodsStatus", 1);
        st.goods.put((Integer) g.get("id"), g);
        return g;
    }

    /** A photo taken for the product (0) or detail (1) images. */
    private static void photo(GoodsAddActivity add, int target, String name) throws Exception {
        // Writes a small 64 by 64 JPEG into the cache directory for the form to read as a taken
        // photo.
        File file = new File(add.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC6633);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The target and the helper's photoFile must be set before the result arrives, since
        // request code 100 with a null intent reads the photo from that file.
        GoodsAddActivity.setImageTarget(add, target);
        add.photoFileHelper.photoFile = file;
        add.onActivityResult(100, Activity.RESULT_OK, null);
    }
}
