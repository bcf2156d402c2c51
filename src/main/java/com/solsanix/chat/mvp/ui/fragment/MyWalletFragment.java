/*
 * Shows earnings from User.getProfit, converts the points typed into mEdit to money at cash_rate,
 * and submits a cash-out to the account picked from User.getUserAccountList. loadProfit fills the
 * labels and cashRate. The text watcher reads cashRate on every edit, so the money shown stays 0
 * until the first profit answer arrives. chooseAccount stores the pick in accountId, and cash
 * needs both that and a non-empty amount. A successful cash-out clears the field and runs
 * loadProfit again.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;
import com.solsanix.chat.mvp.ui.live.http.HttpClient;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;
import com.solsanix.chat.mvp.ui.live.utils.DialogUitl;

import java.util.Map;

import app.base.BaseFragment;
import app.util2.ToastUtils;

/**
 * The wallet's earnings: the total and what can be cashed out, at the server's rate, to one of the
 * user's receiving accounts (User.getProfit, User.getUserAccountList, User.setCash).
 */
public class MyWalletFragment extends BaseFragment {
    public TextView mAllName;
    public TextView mAll;
    public TextView mCanName;
    public TextView mCan;
    public TextView mGetName;
    public EditText mEdit;
    public TextView mMoney;
    public TextView mChooseTip;
    public ImageView mAccountIcon;
    public TextView mAccount;
    public LinearLayout mAccountGroup;
    public RelativeLayout mBtnChooseAccount;
    public TextView mBtnCash;
    public TextView mTip;
    /**
     * Points per unit of money. It is 0 until loadProfit succeeds, and the watcher treats 0 as no
     * rate rather than dividing by it.
     */
    public int cashRate;
    /**
     * Id of the chosen receiving account, kept as text. It is null until a pick in chooseAccount,
     * and cash sends nothing while it is null.
     */
    public String accountId;

    public static MyWalletFragment newInstance() {
        return new MyWalletFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_wallet, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0 points. Otherwise Long.parseLong expects digits only,
                // within long's range.
                long points = s.length() == 0 ? 0 : Long.parseLong(s.toString());
                // Integer division rounds down: with cash_rate 100, typing 250 shows 2 and typing
                // 99 shows 0.
                mMoney.setText(String.valueOf(cashRate > 0 ? points / cashRate : 0));
            }
        });
        loadProfit();
    }

    public void loadProfit() {
        HttpClient.getInstance().get("User.getProfit", "getProfit", HttpUtil.userParams(), new HttpCallback<Object>() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // An error code or an empty info leaves the labels and cashRate as they were.
                if (code != 0 || info.length == 0) {
                    return;
                }
                // Only the first info entry is read. JsonObject.get returns null for a missing
                // key, so votestotal, votes, cash_rate and tips must all be present.
                JsonObject obj = JsonParser.parseString(info[0]).getAsJsonObject();
                mAll.setText(obj.get("votestotal").getAsString());
                mCan.setText(obj.get("votes").getAsString());
                cashRate = obj.get("cash_rate").getAsInt();
                mTip.setText(obj.get("tips").getAsString());
            }
        });
    }

    /**
     * Dispatches by view id to the two buttons; any other view is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btn_choose_account) {
            chooseAccount();
        } else if (view.getId() == R.id.btn_cash) {
            cash();
        }
    }

    private void chooseAccount() {
        HttpClient.getInstance().get("User.getUserAccountList", "getUserAccountList", HttpUtil.userParams(), new HttpCallback<Object>() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Keyed by the account's numeric id, so the dialog's tag comes back as that id. A
                // repeated id keeps only the last account.
                SparseArray<String> accounts = new SparseArray<>();
                for (String item : info) {
                    JsonObject account = JsonParser.parseString(item).getAsJsonObject();
                    accounts.put(account.get("id").getAsInt(), account.get("account").getAsString());
                }
                DialogUitl.showStringArrayDialog(mContext, accounts, (text, tag) -> {
                    // The tag is the SparseArray key, stored as text because it is sent as the
                    // accountid parameter.
                    accountId = String.valueOf(tag);
                    mAccount.setText(text);
                    // Replaces the prompt with the account row once an account is chosen.
                    mChooseTip.setVisibility(View.GONE);
                    mAccountGroup.setVisibility(View.VISIBLE);
                });
            }
        });
    }

    private void cash() {
        String points = mEdit.getText().toString();
        // The labels double as toast messages: mGetName's text when the amount is missing,
        // mChooseTip's text when no account is chosen.
        if (points.isEmpty()) {
            ToastUtils.show(mGetName.getText());
            return;
        }
        if (accountId == null) {
            ToastUtils.show(mChooseTip.getText());
            return;
        }
        Map<String, String> params = HttpUtil.userParams();
        params.put("accountid", accountId);
        // Sends the typed points string, not the converted money shown in mMoney.
        params.put("cashvote", points);
        HttpClient.getInstance().get("User.setCash", "setCash", params, new HttpCallback<Object>() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // On success the toast shows the msg inside info[0]; on failure it shows the
                // top-level msg.
                ToastUtils.show(code == 0 ? JsonParser.parseString(info[0]).getAsJsonObject().get("msg").getAsString() : msg);
                if (code == 0) {
                    mEdit.setText("");
                    // Reloading refreshes the totals and cashRate from the server after the
                    // cash-out.
                    loadProfit();
                }
            }
        });
    }
}
