/*
 * Shows the user's coin balance and a list of coin packages, and starts an Alipay or WeChat Pay
 * purchase for the package the user taps. initData sets up the list and adapter. onResume loads
 * data on the first showing and afterwards only refreshes the balance, both through
 * HttpUtil.getBalance with different callbacks. Tapping an item stores it in selectedCoin and
 * opens a dialog of payTypes. The dialog callback and pay callback reach the fragment through the
 * static accessors, so payTypes and the app ids must be filled before a payment can start.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.adapter.CoinAdapter;
import com.solsanix.chat.mvp.ui.live.bean.CoinBean;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;
import com.solsanix.chat.mvp.ui.live.interfaces.OnItemClickListener;
import com.solsanix.chat.mvp.ui.live.pay.PayCallback;
import com.solsanix.chat.mvp.ui.live.pay.ali.AliPayBuilder;
import com.solsanix.chat.mvp.ui.live.pay.wx.WxPayBuilder;
import com.solsanix.chat.mvp.ui.live.utils.DialogUitl;

import app.base.BaseFragment;
import app.util2.ToastUtils;
import app.util2.CommonUtils;
import app.chat.listener2.CoinBalanceCallback;
import app.chat.listener2.CoinDialogCallback;
import app.chat.listener2.CoinPayCallback;
import app.chat.listener2.CoinBalanceCallback2;

/**
 * 描述:我的金币
 */

public class MyCoinFragment extends BaseFragment implements OnItemClickListener<CoinBean> {

    @BindView(R.id.top) public LinearLayout mTop;
    @BindView(R.id.recyclerView) public RecyclerView mRecyclerView;
    @BindView(R.id.balance) public TextView mBalance;
    public CoinAdapter coinAdapter;
    public CoinBean selectedCoin;
    public boolean firstLoad = true;
    public long coinBalance;
    /**
     * Empty after initData; while it is null or empty, onItemClick shows a toast instead of the
     * dialog.
     */
    public SparseArray<String> payTypes;
    /**
     * Each payment method checks these values and shows a toast and returns while any it needs is
     * empty.
     */
    public String aliAppId;
    public String wxAppId;
    public String aliPartnerId;
    public String aliPrivateKey;
    public String coinName;

    public DialogUitl.StringArrayDialogCallback dialogCallback = new CoinDialogCallback(this);

    public PayCallback payCallback = new CoinPayCallback(this);

    public static MyCoinFragment newInstance() {
        Bundle args = new Bundle();
        MyCoinFragment fragment = new MyCoinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void initData(Bundle bundle) {
        payTypes = new SparseArray<>();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        coinName = AppConfig.getInstance().getCoinName();
        // The adapter gets 150dp converted to pixels and the configured coin name, and
        // setContactView then hands it the top layout.
        coinAdapter = new CoinAdapter(mContext, CommonUtils.dpToPx(mContext, 150.0F), coinName);
        coinAdapter.setContactView(mTop);
        coinAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(coinAdapter);
    }

    @Override public void initLazyData() {
        super.initLazyData();
    }

    @Override public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coin, container, false);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests under the "getBalance" tag once the view is gone.
        HttpUtil.cancel("getBalance");
    }

    private void loadData() {
        HttpUtil.getBalance(new CoinBalanceCallback2(this));
    }

    @Override public void onResume() {
        super.onResume();
        // The first resume goes through loadData with CoinBalanceCallback2; every later resume,
        // e.g. coming back to the fragment, refetches only the balance with CoinBalanceCallback.
        if (firstLoad) {
            firstLoad = false;
            loadData();
        } else {
            fetchBalance();
        }
    }

    /**
     * 获取最新余额
     */
    private void fetchBalance() {
        HttpUtil.getBalance(new CoinBalanceCallback(this));
    }


    @Override
    public void onItemClick(CoinBean bean, int position) {
        // selectedCoin is stored even when no pay type is available, so it keeps the last tapped
        // package.
        selectedCoin = bean;
        if (payTypes == null || payTypes.size() == 0) {
            ToastUtils.show("未开启支付");
        } else {
            DialogUitl.showStringArrayDialog(mContext, payTypes, dialogCallback);
        }
    }


    /**
     * 微信支付
     */
    private void startWxPay() {
        // The app-installed check comes first, then the app id; each failure shows a toast and
        // returns before a builder is created.
        if (!AppConfig.isAppExist("com.tencent.mm")) {
            ToastUtils.show(R.string.coin_wx_not_install);
            return;
        }
        if (TextUtils.isEmpty(wxAppId)) {
            ToastUtils.show("微信支付未接入");
            return;
        }
        WxPayBuilder payBuilder = new WxPayBuilder(mContext, wxAppId);
        payBuilder.setCoinBean(selectedCoin);
        payBuilder.setPayCallback(payCallback);
        payBuilder.pay();
    }

    /**
     * 支付宝支付
     */
    private void startAlipayPay() {
        if (!AppConfig.isAppExist("com.eg.android.AlipayGphone")) {
            ToastUtils.show(R.string.coin_ali_not_install);
            return;
        }
        // All three Alipay values are required, and any empty one stops the payment.
        if (TextUtils.isEmpty(aliAppId) || TextUtils.isEmpty(aliPartnerId) || TextUtils.isEmpty(aliPrivateKey)) {
            ToastUtils.show("支付宝未接入");
            return;
        }
        // The Alipay builder takes mActivity, while the WeChat builder takes mContext.
        AliPayBuilder payBuilder = new AliPayBuilder(mActivity, aliAppId, aliPartnerId, aliPrivateKey);
        payBuilder.setCoinName(coinName);
        payBuilder.setCoinBean(selectedCoin);
        payBuilder.setPayCallback(payCallback);
        payBuilder.pay();
    }

    // Static accessors for the callback classes.
    public static long getCoinBalance(MyCoinFragment fragment) {
        return fragment.coinBalance;
    }

    public static void setCoinBalance(MyCoinFragment fragment, long balance) {
        fragment.coinBalance = balance;
    }

    public static void payWithAlipay(MyCoinFragment fragment) {
        fragment.startAlipayPay();
    }

    public static void payWithWechat(MyCoinFragment fragment) {
        fragment.startWxPay();
    }

    public static void refreshBalance(MyCoinFragment fragment) {
        fragment.fetchBalance();
    }
}
