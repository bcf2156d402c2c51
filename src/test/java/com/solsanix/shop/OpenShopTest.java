/*
 * Walks the shop-opening flow across its screens: the my-shop list with no shop yet, the intro
 * screen, the ID-card photos, real-name entry with its ID-number check, and the shop form with a
 * region and a two-level category. Each following screen is taken from the one before it with
 * next. Results that the camera, city picker and category screen would return are delivered by
 * calling onActivityResult or the callback by hand. The stored shop is then read from ShopState.
 * Two more tests check that a second shop is refused, and that a pending camera photo survives the
 * activity being rebuilt.
 */
package com.solsanix.shop;

import static com.solsanix.shop.SellerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.solsanix.shop.activity.MyShopActivity;
import com.solsanix.shop.activity.OpenShopActivity;
import com.solsanix.shop.activity.OpenShopServiceActivity;
import com.solsanix.shop.activity.RealNameAuthenticationActivity;
import com.solsanix.shop.activity.ResultTypeActivity;
import com.solsanix.shop.activity.SelectShopTypeActivity;
import com.solsanix.shop.activity.UploadIdCardActivity;
import com.solsanix.shop.entity.CityEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import app.shop.listener.CitySelectedCallback;
import stub.api.ShopState;

/** Opening a shop, from the ID card photos to the shop's form. */
@RunWith(RobolectricTestRunner.class)
public class OpenShopTest {

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    @Test
    public void opensAShopWithIdCardRealNameAndCategory() throws Exception {
        MyShopActivity myShop = launch(MyShopActivity.class, null);
        // With no shop the service list holds a single entry, and row 0 is tapped to start
        // opening; once the shop exists the same list reaches six entries at the end.
        waitFor("no shop yet (070102)", () -> myShop.shopServiceItems.size() == 1);
        myShop.itemClickListener.onItemClick(myShop.shopServiceAdapter, null, 0);
        OpenShopActivity open = next(myShop, OpenShopActivity.class);
        click(open, R.id.tv_to_open);
        UploadIdCardActivity upload = next(open, UploadIdCardActivity.class);

        // Submitting before any photo is taken stops on the upload screen with the ID-card toast.
        click(upload, R.id.tv_submit);
        assertEquals(upload.getString(R.string.shop_please_id_card_image), lastToast());
        // Both sides are set before the next submit; the helper tells the sides apart only by the
        // view id it stores in pickedViewId.
        photo(upload, R.id.iv_add_id_card_back_icon, "back.jpg");
        photo(upload, R.id.iv_add_id_card_front_icon, "front.jpg");
        click(upload, R.id.tv_submit);
        RealNameAuthenticationActivity real = next(upload, RealNameAuthenticationActivity.class);
        // The real-name screen must have received the upload screen's data.
        assertNotNull(real.extraData);

        type(real, R.id.et_people_name, "Li Lei");
        // A five-digit number is refused with the ID-number toast and the screen stays; the
        // 18-character number typed next is accepted.
        type(real, R.id.et_people_id, "12345");
        click(real, R.id.tv_submit);
        assertEquals(real.getString(R.string.shop_card_id), lastToast());
        type(real, R.id.et_people_id, "11010519491231002X");
        click(real, R.id.tv_submit);
        OpenShopServiceActivity form = next(real, OpenShopServiceActivity.class);

        // The form's inputs are wrapping views, so text goes into the EditText each exposes
        // through getEtContent.
        form.mCietTel.getEtContent().setText("13912345678");
        form.mCietContactPersonName.getEtContent().setText("Li Lei");
        form.mCietShopName.getEtContent().setText("Li's dresses");
        form.mCietAddressInfo.getEtContent().setText("1 Tech Road");
        // The city picker's answer is built by hand: the city entity, with its id looked up by
        // region, goes under constant_key_data and the display name under constant_key_data_4, and
        // the bundle is handed straight to the form's callback.
        CityEntity city = new CityEntity();
        city.id = region("Nanshan");
        Bundle picked = new Bundle();
        picked.putParcelable("constant_key_data", city);
        picked.putString("constant_key_data_4", "Guangdong Shenzhen Nanshan");
        new CitySelectedCallback(form).onCityResult(picked);

        click(form, R.id.ciet_shop_type);
        SelectShopTypeActivity types = next(form, SelectShopTypeActivity.class);
        // Both taps hit row 0. The first picks a top category and reloads the adapter with its
        // children, which the wait detects by the new row-0 name. The second picks the child.
        waitFor("top categories", () -> types.shopTypeAdapter.getData().size() > 0);
        types.shopTypeAdapter.getOnItemClickListener().onItemClick(types.shopTypeAdapter, null, 0); // Clothing
        waitFor("its sub-categories", () -> "Dresses".equals(types.shopTypeAdapter.getItem(0).getName()));
        types.shopTypeAdapter.getOnItemClickListener().onItemClick(types.shopTypeAdapter, null, 0); // Dresses
        // The category screen's result is delivered by hand with request code 1; the Java
        // literal's doubled backslash is a single backslash joining the parent and child names.
        form.onActivityResult(1, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("Clothing\\Dresses", form.mCietShopType.getEtContent().getText().toString());

        click(form, R.id.tv_submit);
        ResultTypeActivity result = next(form, ResultTypeActivity.class);
        // shopOf finds the stored shop by the signed-in user's number, so these checks read what
        // the submit stored.
        Map<String, Object> shop = ShopState.of(api).shopOf(me.userNo);
        assertEquals("Li's dresses", shop.get("shopName"));
        assertEquals("Clothing\\Dresses", shop.get("shopTypeName"));
        assertNotNull(shop.get("idCardFrontImgPath"));
        // Entering from the result screen finishes it, and the first screen, still alive, reloads
        // its list to six entries.
        click(result, R.id.tv_result_enter);
        assertEquals(true, result.isFinishing());
        waitFor("the shop's services", () -> myShop.shopServiceItems.size() == 6);
    }

    /** A second shop of the same user is refused, and the form stays open. */
    @Test
    public void refusesASecondShop() throws Exception {
        // openShop gives this user a shop first, so the form's submit meets an existing one.
        openShop();
        // The extras are the ones the real-name screen passes on: the name, the ID number and the
        // two card image paths.
        OpenShopServiceActivity form = launch(OpenShopServiceActivity.class, new Intent()
                .putExtra("constant_key_data", "Li Lei").putExtra("constant_key_data_2", "11010519491231002X")
                .putExtra("constant_key_data_3", "files/a.jpg").putExtra("constant_key_data_4", "files/b.jpg"));
        form.mCietTel.getEtContent().setText("13912345678");
        form.mCietShopName.getEtContent().setText("Another");
        form.mCietAddress.getEtContent().setText("Nanshan");
        form.mCietAddressInfo.getEtContent().setText("2 Tech Road");
        // The category and city are normally set by their pickers; here the text, a ShopTypeEntity
        // with id 7 and a CityEntity are put on the form's fields directly.
        form.mCietShopType.getEtContent().setText("Food");
        form.shopType = new com.solsanix.shop.entity.ShopTypeEntity();
        form.shopType.id = 7;
        CityEntity city = new CityEntity();
        city.id = region("Nanshan");
        form.city = city;
        click(form, R.id.tv_submit);
        waitFor("the refusal", () -> dialogShows("You have a shop already"));
        // No activity was started, so the form did not move on to the result screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** The screen is rebuilt while the camera is open (a turn, or memory run low): the photo still lands on its side. */
    @Test
    public void keepsTheCameraPhotoOverARebuild() throws Exception {
        // setup() runs the activity through create, start and resume, so recreate() below goes
        // through a full destroy and rebuild.
        ActivityController<UploadIdCardActivity> screen = Robolectric.buildActivity(UploadIdCardActivity.class).setup();
        File file = new File(screen.get().getCacheDir(), "back.jpg");
        file.createNewFile();
        // These two fields are what the activity reads when the camera returns; they are set as
        // they stand just before the camera opens.
        screen.get().pickedViewId = R.id.iv_add_id_card_back_icon;
        screen.get().tempFile = file;
        // recreate() replaces the instance behind screen.get(), so the result below reaches the
        // rebuilt one; the path can only match if both fields came through its saved state.
        screen.recreate();
        // Request code 100 with null data, as the photo helper uses: the picture is in tempFile,
        // not in the intent.
        screen.get().onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(file.getPath(), screen.get().backImagePath);
    }

    /** The camera's answer for one side of the card: a real picture file in the app's dir. */
    private static void photo(UploadIdCardActivity upload, int side, String name) throws Exception {
        // A real 64x40 JPEG is written to the cache dir at quality 90, so the activity gets a file
        // it can decode rather than an empty one.
        File file = new File(upload.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // pickedViewId chooses which card side the result goes to; tempFile is the file the camera
        // would have written.
        upload.pickedViewId = side;
        upload.tempFile = file;
        upload.onActivityResult(100, Activity.RESULT_OK, null);
    }

    /**
     * Searches the server's regions by name, one by one. The id is cast to Integer as ShopState
     * stores it, and a missing name throws AssertionError so the test fails with that name.
     */
    private static int region(String name) {
        for (Map<String, Object> r : ShopState.of(api).regions) if (name.equals(r.get("name"))) return (Integer) r.get("id");
        throw new AssertionError(name);
    }
}
