/*
 * Filters shop types by name as the search text changes, but only while tabSelectionEnabled is
 * true, so programmatic clears done with the flag off leave the list untouched.
 */
package app.shop.listener;

import android.text.Editable;

import com.solsanix.shop.activity.SelectShopTypeActivity;

import app.view.SimpleTextWatcher;

public class ShopTypeSearchTextWatcher extends SimpleTextWatcher {
    public final SelectShopTypeActivity activity;
    public ShopTypeSearchTextWatcher(SelectShopTypeActivity activity) { this.activity = activity; }
    @Override
    public void afterTextChanged(Editable s) { super.afterTextChanged(s); if (activity.tabSelectionEnabled) { SelectShopTypeActivity.filterTypesByName(activity, s.toString()); } }
}
