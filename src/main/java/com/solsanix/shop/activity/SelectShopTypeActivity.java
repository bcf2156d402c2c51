/*
 * Lets the user pick a shop type by walking a category tree level by level, with one tab per
 * level, a list of the options at the current level and a search box that filters that list by
 * name. tabTypeMap holds the entity chosen at each level, and childTypeMap caches option lists
 * under key 0 for the top level and under the parent's id below it, so revisiting a level skips
 * the network request. Listener classes created in initData receive this activity, and the static
 * methods at the end give them currentLevel and the private steps. A caller can pass earlier tabs
 * and cached lists through start to restore a previous selection.
 */
package com.solsanix.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.adapter.ShopTypeAdapter;
import com.solsanix.shop.entity.ShopTypeEntity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import app.network.ApiClient;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.shop.listener.SelectShopTypeItemClickListener;
import app.shop.listener.ShopTypeTabSelectedListener;
import app.shop.listener.ShopTypeSearchTextWatcher;
import app.shop.listener.ShopTypeDataCallback;
import app.shop.listener.ShopTypeMapCallback;
import app.shop.listener.ShopTypeListCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SelectShopTypeActivity extends BaseActivity
{
    @BindView(R2.id.et_search_shop_type)
    public EditText mEtSearchShopType;

    @BindView(R2.id.tl_shop_type)
    public TabLayout mTlShopType;
    @BindView(R2.id.rv_shop_type)
    public RecyclerView mRvShopType;

    // 数据集
    // 店铺type的标签map，0:1；1:2；key为level, value为type
    public Map<Integer, ShopTypeEntity> tabTypeMap;
    // 存储第几层级的id对应的数据集，key为当前level, value为child level数据
    public Map<Integer, List<ShopTypeEntity>> childTypeMap;
    // 适配器
    public ShopTypeAdapter shopTypeAdapter;
    // 当前第几层级, 基于0
    public int currentLevel = 0;

    public boolean tabSelectionEnabled = true;

    @Override
    public int initView(Bundle savedInstanceState)
    {
        return R.layout.shop_activity_select_shop_type;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // Both maps and the adapter are created before any listener is registered or intent data
        // is read; readIntentData may later replace the maps with parsed ones.
        childTypeMap = new HashMap<>();
        tabTypeMap = new HashMap<>();
        shopTypeAdapter = new ShopTypeAdapter(new ArrayList<>());
        shopTypeAdapter.setOnItemClickListener(new SelectShopTypeItemClickListener(this));

        mRvShopType.setLayoutManager(new LinearLayoutManager(this));
        shopTypeAdapter.bindToRecyclerView(mRvShopType);

        // 添加tab选中监听器
        mTlShopType.addOnTabSelectedListener(new ShopTypeTabSelectedListener(this));
        // 搜索框搜索结果
        mEtSearchShopType.addTextChangedListener(new ShopTypeSearchTextWatcher(this));

        // Only the leaf entity is checked here; readIntentData itself falls back to resetTabs when
        // either JSON string is missing.
        if (getIntent().getParcelableExtra("constant_key_data") != null)
        {
            // 读取intent传值
            readIntentData();
        }
        else
        {
            resetTabs();
        }
    }

    // 读取intent传值
    private void readIntentData()
    {
        ShopTypeEntity leafData = getIntent().getParcelableExtra("constant_key_data");
        String tabData = getIntent().getStringExtra("constant_key_data_2");
        String childData = getIntent().getStringExtra("constant_key_data_3");
        if (null == leafData || null == tabData || null == childData)
        {
            resetTabs();
            return;
        }

        try
        {
            // A parse failure abandons the restore; if the first parse succeeds and the second
            // throws, tabTypeMap already holds the parsed tabs when resetTabs runs.
            Gson gson = new Gson();
            // 店铺type的标签map，0:1；1:2；key为level, value为type
            tabTypeMap = gson.fromJson(tabData, new ShopTypeMapCallback(this).getType());
            // 存储第几层级的id对应的数据集，key为当前level, value为child level数据
            childTypeMap = gson.fromJson(childData, new ShopTypeListCallback(this).getType());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            resetTabs();
            return;
        }

        // 根据标签数据添加Tab
        for (Integer key : tabTypeMap.keySet())
        {
            mTlShopType.addTab(mTlShopType.newTab().setText(tabTypeMap.get(key).getName()));
        }
        // The tab at position size minus one, the last one added, becomes the selected tab.
        mTlShopType.getTabAt(tabTypeMap.size() - 1).select();
    }

    // 更新Tab并选中下一级
    private void resetTabs()
    {
        updateTabs(true);
    }

    // 删除大于当前level的数据
    private void removeDeeperTabs()
    {
        // Removing through the iterator lets the key set shrink during the loop without a
        // ConcurrentModificationException. Example: keys 0, 1 and 2 with currentLevel 1 leave keys
        // 0 and 1.
        Iterator<Integer> iterator = tabTypeMap.keySet().iterator();
        while (iterator.hasNext())
        {
            if (iterator.next() > currentLevel)
            {
                iterator.remove();
            }
        }
    }

    // 根据当前level和child数据加载child type
    private void loadChildTypes()
    {
        // The top-level list is cached under key 0 rather than under a parent id.
        if (currentLevel == 0 && childTypeMap.containsKey(0))
        {
            showTypes(childTypeMap.get(0));
        }
        else
        {
            // At level 0 without a cached list this reads key -1, which normally yields null, so
            // the request below is sent without parentId.
            ShopTypeEntity typeEntity = tabTypeMap.get(currentLevel - 1);
            if (typeEntity != null && childTypeMap.containsKey(typeEntity.getId()))
            {
                showTypes(childTypeMap.get(typeEntity.getId()));
            }
            else
            {
                Map<String, Object> params = ApiClient.getInstance().createRequestMap();

                if (null != typeEntity)
                {
                    params.put("parentId", typeEntity.getId());
                }

                // The selected tab position plus one is also sent; with the first tab selected
                // that value is 1.
                params.put("", mTlShopType.getSelectedTabPosition() + 1);
                // The reply is delivered asynchronously to ShopTypeDataCallback rather than
                // returned here.
                ApiClient.getInstance().request(params, "040402", this)
                        .subscribe(new ShopTypeDataCallback(this).setClass(ShopTypeEntity.class, true));
            }
        }
    }

    // 显示child type并更新显示child level树
    private void showTypes(List<ShopTypeEntity> typeEntityList)
    {
        // 获取上一级的type
        ShopTypeEntity typeEntity = tabTypeMap.get(currentLevel - 1);

        // A null list leaves both the adapter and the cache unchanged.
        if (typeEntityList != null)
        {
            // 设置默认选中值
            ShopTypeEntity shopTypeEntity = tabTypeMap.get(currentLevel);
            // Pre-marks the entity already chosen at this level, so a revisited level shows its
            // earlier choice.
            if (null != shopTypeEntity)
            {
                shopTypeAdapter.setSelectedId(shopTypeEntity.getId());
            }

            shopTypeAdapter.setNewData(typeEntityList);
            // Caching matches loadChildTypes: the root list always goes under 0, while a deeper
            // list is stored under the parent id only if that key is not cached yet.
            if (currentLevel == 0 && typeEntity == null)
            {
                childTypeMap.put(0, typeEntityList);
            }
            else if (typeEntity != null && !childTypeMap.containsKey(typeEntity.getId()))
            {
                childTypeMap.put(typeEntity.getId(), typeEntityList);
            }
        }
    }

    // 更新备选按钮和TAB的显示
    private void updateTabs(boolean emptyTabs)
    {
        // 更新当前Tab按钮标签显示
        ShopTypeEntity typeEntity = tabTypeMap.get(currentLevel);
        // Renames the current level's tab to the chosen entity's name; requireNonNull makes a
        // missing tab at that position throw.
        if (typeEntity != null)
        {
            TabLayout.Tab tab = mTlShopType.getTabAt(currentLevel);
            Objects.requireNonNull(tab).setText(typeEntity.getName());
        }

        // 删除下一级之后的Tab
        while (null != mTlShopType.getTabAt(currentLevel + 2))
        {
            // Removing at index currentLevel+2 while a tab exists there trims everything past the
            // next level: with currentLevel 1 and five tabs, index 3 is removed twice, leaving
            // tabs 0, 1 and 2.
            mTlShopType.removeTabAt(currentLevel + 2);
        }

        // Keeps tabTypeMap in step with the tab strip by dropping choices deeper than the current
        // level.
        removeDeeperTabs();

        // 选中标签提示
        if (emptyTabs)
        {
            // 获取下一级Tab按钮
            TabLayout.Tab childTab = mTlShopType.getTabAt(currentLevel + 1);
            // Tab按钮不存在，则创建
            if (null == childTab)
            {
                // On the very first call there are no tabs, so this new tab is appended at
                // position 0 even though it is titled for level currentLevel+1.
                childTab = mTlShopType.newTab();
                // 设置显示级别标签
                childTab.setText(getLevelTitle(currentLevel + 1));

                mTlShopType.addTab(childTab);
            }
            else
            {
                childTab.setText(getLevelTitle(currentLevel + 1));
            }

            // Selecting the next-level tab moves the tab strip on to the level still to be chosen.
            childTab.select();
        }
    }

    // 根据level获取对应提示标签
    private String getLevelTitle(int level)
    {
        String str;
        // Levels 0 to 7 each have their own branch; negative levels and those above 7 take the
        // default branch.
        switch (level)
        {
            case 0:
                str = "";
                break;
            case 1:
                str = "";
                break;
            case 2:
                str = "";
                break;
            case 3:
                str = "";
                break;
            case 4:
                str = "";
                break;
            case 5:
                str = "";
                break;
            case 6:
                str = "";
                break;
            case 7:
                str = "";
                break;
            default:
                str = "";
                break;
        }

        return String.format("", str);
    }

    // 根据关键字过滤数据
    private void filterTypesByName(String name)
    {
        // Filtering works on a copy, so removing entries never alters the cached list inside
        // childTypeMap.
        List<ShopTypeEntity> typeEntities = new ArrayList<>();
        List<ShopTypeEntity> tempEntities = new ArrayList<>();

        // 根据level获取当前level的type数据
        if (currentLevel == 0)
        {
            // The cached list may be null when this level has not been loaded yet.
            tempEntities = childTypeMap.get(0);
        }
        else
        {
            ShopTypeEntity parentEntity = tabTypeMap.get(currentLevel - 1);
            if (null != parentEntity)
            {
                tempEntities = childTypeMap.get(parentEntity.getId());
            }
        }

        // 没有数据则提示信息，否则进行过滤
        if (null == tempEntities)
        {
            ToastUtils.show(R.string.shop_empty_data);
        }
        else
        {
            typeEntities.addAll(tempEntities);
            // 输入内容为空则显示所有数据
            if (StringUtils.isEmpty((Object) name))
            {
                shopTypeAdapter.setNewData(typeEntities);
            }
            else
            {
                // Matching is a case-sensitive substring test on each entity's name.
                for (int i = 0; i < typeEntities.size(); i++)
                {
                    if (!typeEntities.get(i).getName().contains(name))
                    {
                        typeEntities.remove(i);
                        // Stepping i back after a removal re-checks the element that shifted into
                        // slot i. Example: [A, B, C] with only B failing removes B at i=1, i drops
                        // to 0, the loop increments it to 1 and tests C.
                        i -= 1;
                    }
                }
                shopTypeAdapter.setNewData(typeEntities);
            }
        }
    }

    /**
     * 启动店铺类型选择页面
     *
     * @param activity 跳转源
     * @param leafData 已选的末级数据
     * @param tabData  标签数据
     * @param childTypeListData 分类数据
     * @param requestCode 请求码
     */
    public static void start(Activity activity, ShopTypeEntity leafData, String tabData, String childTypeListData, int requestCode)
    {
        // Null arguments are not put, and the page then builds its tree from scratch through
        // resetTabs.
        Intent intent = new Intent(activity, SelectShopTypeActivity.class);
        if (null != leafData)
        {
            intent.putExtra("constant_key_data", leafData);
        }
        if (null != tabData)
        {
            intent.putExtra("constant_key_data_2", tabData);
        }
        if (null != childTypeListData)
        {
            intent.putExtra("constant_key_data_3", childTypeListData);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    // Accessors for the listener classes
    public static void resetTabs(SelectShopTypeActivity activity) {
        activity.resetTabs();
    }

    public static void updateTabs(SelectShopTypeActivity activity, boolean emptyTabs) {
        activity.updateTabs(emptyTabs);
    }

    public static void loadChildTypes(SelectShopTypeActivity activity) {
        activity.loadChildTypes();
    }

    public static void showTypes(SelectShopTypeActivity activity, List<ShopTypeEntity> typeEntityList) {
        activity.showTypes(typeEntityList);
    }

    public static void filterTypesByName(SelectShopTypeActivity activity, String name) {
        activity.filterTypesByName(name);
    }


    /**
     * Only sets the field; no tab or list changes until one of the other steps runs.
     */
    public static void setCurrentLevel(SelectShopTypeActivity activity, int currentLevel) {
        activity.currentLevel = currentLevel;
    }
}
