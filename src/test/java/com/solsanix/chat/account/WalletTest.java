/*
 * Drives the wallet screen against the account stub. Each test seeds a user's coin or earnings
 * balance in AccountCodes, opens WalletActivity with openWallet and acts through the coin fragment
 * (index 1) or the earnings fragment (index 0). It then reads back the stub's orders, balances and
 * cash-outs. Seeding must come before openWallet, since the balance already shows right after the
 * screen opens.
 */
package com.solsanix.chat.account;

import android.content.pm.PackageInfo;

import androidx.viewpager.widget.ViewPager;

import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.WalletActivity;
import com.solsanix.chat.mvp.ui.fragment.MyCoinFragment;
import com.solsanix.chat.mvp.ui.fragment.MyWalletFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.api.AccountCodes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's coins (recharge through a payment service that answers unpaid) and cash-out. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    static WalletActivity openWallet() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // Returns only once the pager's fragments exist and the coin fragment's adapter holds at
        // least one recharge option, so its list is loaded before callers pick from it.
        TestServers.waitFor(() -> wallet.fragments != null && ((MyCoinFragment) wallet.fragments.get(1)).coinAdapter != null
                && ((MyCoinFragment) wallet.fragments.get(1)).coinAdapter.list.size() > 0);
        return wallet;
    }

    @Test
    public void aRechargeLeftUnpaidAddsNoCoins() throws Exception {
        String userNo = TestServers.signIn().getUserNo();
        AccountCodes.coins.put(userNo, 60L);
        MyCoinFragment coins = (MyCoinFragment) openWallet().fragments.get(1);
        assertEquals("60", coins.mBalance.getText().toString());
        // Registering a package with this name makes the package manager report that payment app
        // as installed on the device.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        coins.onItemClick(coins.coinAdapter.list.get(1), 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);   // Alipay
        String failed = coins.getString(R.string.coin_charge_failed);
        // The failure toast marks the order as left unpaid: one order is recorded, but the balance
        // stays at the seeded 60.
        TestServers.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, AccountCodes.orders.size());
        assertEquals(60L, (long) AccountCodes.coins.get(userNo));
    }

    @Test
    public void cashOutEarningsToTheChosenAccount() throws Exception {
        String userNo = TestServers.signIn().getUserNo();
        AccountCodes.votes.put(userNo, 100L);
        WalletActivity wallet = openWallet();
        MyWalletFragment earnings = (MyWalletFragment) wallet.fragments.get(0);
        // The earnings fragment loads asynchronously, so the test waits for the seeded 100 to show
        // before acting.
        TestServers.waitFor(() -> "100".contentEquals(earnings.mCan.getText()));
        TestServers.click(earnings.mBtnChooseAccount);
        TestServers.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        earnings.mEdit.setText("40");
        TestServers.click(earnings.mBtnCash);
        // The seeded 100 minus the 40 entered leaves 60, and the stub records a single cash-out of
        // 40 for this user.
        TestServers.waitFor(() -> "60".contentEquals(earnings.mCan.getText()));
        assertEquals(List.of(40L), AccountCodes.cashOuts.get(userNo));
    }
}
