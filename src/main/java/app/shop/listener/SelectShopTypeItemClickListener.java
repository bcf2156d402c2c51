/*
 * Handles a tap on a shop type by recording it for the current tab. A type with children rebuilds
 * the tabs to go one level deeper. A leaf type ends the screen and returns the chosen type, the
 * per-tab selections and child lists as JSON, and a joined name path.
 */
package app.shop.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.activity.SelectShopTypeActivity;
import com.solsanix.shop.entity.ShopTypeEntity;
import com.google.gson.Gson;

import java.util.List;

public class SelectShopTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SelectShopTypeActivity activity;
    public SelectShopTypeItemClickListener(SelectShopTypeActivity activity) { this.activity = activity; }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopTypeEntity item = activity.shopTypeAdapter.getItem(position);
        if (item == null) { return; }
        // 保存当前选中项
        activity.tabTypeMap.put(activity.mTlShopType.getSelectedTabPosition(), item);
        if (item.isHaveChild()) {
            // The flag is off while the search box is cleared, so ShopTypeSearchTextWatcher skips
            // filtering for this programmatic reset.
            activity.tabSelectionEnabled = false;
            activity.mEtSearchShopType.setText("");
            activity.tabSelectionEnabled = true;
            // 更新布局
            SelectShopTypeActivity.resetTabs(activity);
        } else {
            // 更新 UI
            SelectShopTypeActivity.updateTabs(activity, false);
            // 设置返回值
            Intent intent = new Intent();
            intent.putExtra("constant_key_data", item);
            // 移除多余的数据
            for (Integer currentLevel : activity.childTypeMap.keySet()) {
                List<ShopTypeEntity> list = activity.childTypeMap.get(currentLevel);
                if (list == null) { continue; }
                boolean contains = false; for (Integer typeLevel : activity.tabTypeMap.keySet()) {
                    if (list.contains(activity.tabTypeMap.get(typeLevel))) { contains = true; break; }
                } if (!contains) { activity.childTypeMap.remove(currentLevel); }
            }
            // Json 类型的 Map 数据
            intent.putExtra("constant_key_data_2", new Gson().toJson(activity.tabTypeMap));
            intent.putExtra("constant_key_data_3", new Gson().toJson(activity.childTypeMap)); // 子级数据
            // 拼接处理了名称的数据
            StringBuffer buffer = new StringBuffer();
            // Joins the selected names in the map's iteration order with a single backslash: Food
            // and Fruit give Food\Fruit once the trailing backslash is removed. The map is never
            // empty here because the current choice was just put into it.
            for (Integer currentLevel : activity.tabTypeMap.keySet()) {
                buffer.append(activity.tabTypeMap.get(currentLevel).getName()); buffer.append("\\");
            } buffer.deleteCharAt(buffer.length() - 1);
            intent.putExtra("constant_key_data_4", buffer.toString());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
