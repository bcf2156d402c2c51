/*
 * Drives a small shop's commodity-group screens under Robolectric, against the server state kept
 * in ShopState. On the edit screen, groups are added through its name dialog, then moved, renamed
 * and deleted. Each step is followed by polling the adapter until the asynchronous answer shows,
 * and ShopState is then read to confirm what was stored. The group picker then assigns one
 * commodity to the remaining group. The second test checks that a repeated name leaves the list at
 * one row.
 */
package com.solsanix.shop;

import static com.solsanix.shop.SellerTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupByActivity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

import stub.api.ShopState;

/** The affiliate small shop's commodity groups. */
@RunWith(RobolectricTestRunner.class)
public class CommodityGroupTest {

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    /** Creates, renames, moves and deletes groups, and assigns a commodity to one. */
    @Test
    public void managesCommodityGroups() throws Exception {
        String shopNo = smallShop();
        CommodityGroupEditActivity edit = editScreen(shopNo);
        for (String name : new String[]{"Summer", "Winter"}) {
            click(edit, R.id.tv_group_enter);
            answerDialog(name);
            // The wait needs the typed name in row 0, not just a non-empty list, so on the second
            // pass the first group's row cannot end it early.
            waitFor("group " + name, () -> edit.adapter.getData().size() > 0 && name.equals(edit.adapter.getItem(0).getCategoryName()));
        }
        // Winter is on top; the second row moves up with the popup's "up" action
        CommodityGroupEditActivity.setPosition(edit, 1);
        // setPosition is called before each row action and matches the row whose category number
        // is passed; here row 1 holds Summer.
        CommodityGroupEditActivity.requestGroupType(edit, edit.adapter.getItem(1).getCategoryNo(), false);
        waitFor("Summer on top", () -> "Summer".equals(edit.adapter.getItem(0).getCategoryName()));
        CommodityGroupEditActivity.setPosition(edit, 0);
        // Renaming uses the same et_content and bt_confirm views as adding, so answerDialog serves
        // both.
        CommodityGroupEditActivity.openEditDialog(edit, edit.adapter.getItem(0));
        answerDialog("Beach");
        waitFor("renamed", () -> "Beach".equals(edit.adapter.getItem(0).getCategoryName()));
        CommodityGroupEditActivity.setPosition(edit, 1);
        CommodityGroupEditActivity.openDeleteConfirm(edit, edit.adapter.getItem(1).getCategoryNo());
        // The confirm dialog is the latest one opened, so its bt_confirm is clicked directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        waitFor("Winter deleted", () -> edit.adapter.getData().size() == 1);
        // ShopState keeps the groups of every shop, so only those with this shopNo are counted;
        // exactly one must be left after the delete.
        assertEquals(1, ShopState.of(api).groups.values().stream().filter(g -> shopNo.equals(g.get("shopNo"))).count());

        String itemNo = commodity(shopNo);
        ArrayList<String> items = new ArrayList<>();
        items.add(itemNo);
        // The picker gets the shop number and the list of commodity numbers to assign.
        CommodityGroupByActivity by = launch(CommodityGroupByActivity.class, new Intent()
                .putExtra("constant_key_data", shopNo).putStringArrayListExtra("constant_key_data_3", items));
        waitFor("groups listed", () -> by.getGroupAdapter().getData().size() == 1);
        by.itemClickListener.onItemClick(by.getGroupAdapter(), null, 0);
        by.mCustomToolBar.getTvRight().performClick();
        // The toolbar's right action submits the pick; the screen finishing marks that the answer
        // came back.
        waitFor("assigned", () -> by.isFinishing());
        // The commodity's stored categoryNo must be that of the remaining group, renamed Beach
        // above.
        assertEquals(edit.adapter.getItem(0).getCategoryNo(), ShopState.of(api).commodities.get(itemNo).get("categoryNo"));
    }

    /** A group's name is 1 to 10 characters and unique in the shop; the server refuses others. */
    @Test
    public void refusesAGroupNameTwice() throws Exception {
        String shopNo = smallShop();
        CommodityGroupEditActivity edit = editScreen(shopNo);
        click(edit, R.id.tv_group_enter);
        answerDialog("Summer");
        waitFor("added", () -> edit.adapter.getData().size() == 1);
        click(edit, R.id.tv_group_enter);
        answerDialog("Summer");
        waitFor("refused", () -> dialogShows("That group exists already"));
        // The refused name adds no row.
        assertEquals(1, edit.adapter.getData().size());
    }

    /** The groups' edit screen once its loading has ended (an answer coming later would replace the list). */
    private static CommodityGroupEditActivity editScreen(String shopNo) throws InterruptedException {
        CommodityGroupEditActivity edit = launch(CommodityGroupEditActivity.class, new Intent().putExtra("constant_key_data", shopNo));
        // Polls the latest dialog until it is hidden, so later steps act on the loaded list.
        waitFor("the groups", () -> !ShadowDialog.getLatestDialog().isShowing());
        return edit;
    }

    /**
     * Acts on whichever dialog opened last, so it must run right after the tap that opened the
     * name dialog; a dialog without et_content opened in between would fail here with a
     * NullPointerException.
     */
    private static void answerDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        dialog.findViewById(R.id.bt_confirm).performClick();
    }
}
