/*
 * Watches the commodity search input. afterTextChanged adds nothing to the SimpleTextWatcher base
 * behaviour.
 */
package app.shop.callback;

import android.text.Editable;

import app.view.SimpleTextWatcher;

import com.solsanix.chat.mvp.ui.activity.shop.SearchCommodityActivity;

/**
 * 商品搜索输入框改变监听类
 */
public class SearchCommodityTextWatcher extends SimpleTextWatcher {

    public final SearchCommodityActivity activity;

    public SearchCommodityTextWatcher(SearchCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
    }

}
