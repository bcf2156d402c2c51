/*
 * Reads the first JSON entry of a successful reply and fills MyCoinFragment in order: balance
 * text, stored balance, the adapter's rule list, then the payTypes map and the keys of each
 * enabled way.
 */
package app.chat.listener2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.solsanix.chat.mvp.ui.fragment.MyCoinFragment;
import com.solsanix.chat.mvp.ui.live.bean.CoinBean;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;

import java.util.List;

/**
 * The wallet's first load: the coin balance, the recharge rules, and the payment ways the server
 * offers (8001 Alipay, 8002 WeChat Pay) with their keys.
 */
public class CoinBalanceCallback2 extends HttpCallback<Object> {
    public final MyCoinFragment fragment;

    public CoinBalanceCallback2(MyCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // A non-zero code or an empty info array returns at once, so the balance, rules and pay
        // ways shown before stay as they were.
        if (code != 0 || info == null || info.length == 0) {
            return;
        }
        JsonObject obj = JsonParser.parseString(info[0]).getAsJsonObject();
        String coin = obj.get("coin").getAsString();
        fragment.mBalance.setText(coin);
        // The coin string is parsed as a long after the text is already set, so a value such as
        // "12.5" shows on screen but throws NumberFormatException here and stops the rest of the
        // fill.
        MyCoinFragment.setCoinBalance(fragment, Long.parseLong(coin));
        List<CoinBean> rules = new Gson().fromJson(obj.get("rules"), new TypeToken<List<CoinBean>>() {
        }.getType());
        fragment.coinAdapter.setList(rules);
        // payTypes is emptied before each fill, so a way switched off on the server disappears on
        // reload; a switch counts as on only when its value is the string "1".
        fragment.payTypes.clear();
        if (obj.has("aliapp_switch") && "1".equals(obj.get("aliapp_switch").getAsString())) {
            fragment.payTypes.put(8001, "Alipay");
            fragment.aliAppId = text(obj, "aliapp_key");
            fragment.aliPartnerId = text(obj, "aliapp_partner");
            fragment.aliPrivateKey = text(obj, "aliapp_private_key");
        }
        if (obj.has("wx_switch") && "1".equals(obj.get("wx_switch").getAsString())) {
            fragment.payTypes.put(8002, "WeChat Pay");
            fragment.wxAppId = text(obj, "wx_appid");
        }
    }

    /**
     * Gives null for a missing key instead of throwing, so an absent key leaves the matching
     * fragment field null.
     */
    public static String text(JsonObject obj, String key) {
        return obj.has(key) ? obj.get(key).getAsString() : null;
    }
}
