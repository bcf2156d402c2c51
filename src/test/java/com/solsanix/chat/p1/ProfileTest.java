package com.solsanix.chat.p1;

import android.content.Intent;

import com.nordelor.common.dao.room.entity.User;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.entity.ScanAuthEntity;
import com.solsanix.chat.mvp.ui.activity.MyQrCodeActivity;
import com.solsanix.chat.mvp.ui.activity.PCLoginVerifyActivity;
import com.solsanix.chat.mvp.ui.activity.ScanAuthActivity;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.callback.UserDetailSexPicker;
import stub.api.Part1;
import stub.api.Store;

import static org.junit.Assert.assertEquals;

/** Jobs 9 and 10: the own profile and QR card; a PC login and a third-party authorisation by QR. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void editTheOwnProfileAndShowTheQrCard() throws Exception {
        User me = TestServers.signIn();
        Store.User server = TestServers.start().store.byNo.get(me.getUserNo());
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
        TestServers.click(detail.mStvSex);
        new UserDetailSexPicker(detail).onClick((QMUIBottomSheet) ShadowDialog.getLatestDialog(), null, 1, null);
        TestServers.waitFor(() -> server.profile.get("sex") instanceof Number && ((Number) server.profile.get("sex")).intValue() == 1);
        TestServers.waitFor(() -> detail.getString(R.string.man).contentEquals(detail.mStvSex.getRightString()));

        MyQrCodeActivity card = Robolectric.buildActivity(MyQrCodeActivity.class).setup().get();
        TestServers.waitFor(() -> "Scan the QR code to add me as a friend".contentEquals(card.mTvPrompt.getText()));
        assertEquals(server.profile.get("nickName"), card.mTvNickName.getText().toString());
    }

    @Test
    public void confirmAPcLoginAndAuthoriseAnApp() throws Exception {
        User me = TestServers.signIn();
        String key = Part1.newPcLoginKey();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PCLoginVerifyActivity.class).putExtra(PCLoginVerifyActivity.extraKey, key);
        PCLoginVerifyActivity pc = Robolectric.buildActivity(PCLoginVerifyActivity.class, intent).setup().get();
        TestServers.click(pc.findViewById(R.id.sb_pc_login));
        TestServers.waitFor(pc::isFinishing);
        assertEquals("confirmed:" + me.getUserNo(), Part1.pcLogins.get(key));

        Part1.apps.put("app-1", "Partner app");
        ScanAuthEntity entity = new ScanAuthEntity();
        entity.setAppId("app-1");
        entity.setAppName("Partner app");
        entity.setQrCode("qr-1");
        Intent auth = new Intent(RuntimeEnvironment.getApplication(), ScanAuthActivity.class).putExtra("constant_key_data", entity);
        ScanAuthActivity scan = Robolectric.buildActivity(ScanAuthActivity.class, auth).setup().get();
        TestServers.click(scan.findViewById(R.id.tv_agree));
        TestServers.waitFor(scan::isFinishing);
        assertEquals(me.getUserNo(), Part1.grants.get("app-1:qr-1"));
    }
}
