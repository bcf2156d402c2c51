/*
 * A bottom-sheet picker that walks down administrative levels, with one tab per level. Each tab
 * lists the children of the city chosen on the previous tab, taken from cityListCache (keyed by
 * parent id, 0 for the top list) or requested from ApiClient. Separate listener classes handle
 * item clicks, tab selection, reloads and request results; the public static accessors give them
 * the fragment's state and private steps. When a level comes back empty, returnResult hands the
 * chain and the pruned cache as JSON, plus a joined address, to the callback and dismisses.
 * Passing those JSON strings back to newInstance lets restoreState rebuild the tabs.
 */
package com.solsanix.shop.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.adapter.CityListAdapter;
import com.solsanix.shop.entity.CityEntity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import app.dialog.BottomSheetFragment;
import app.ui.state.LoadingStateLayout;
import app.network.ApiClient;
import app.view.LoadingView;
import app.util2.CommonUtils;
import app.shop.dialog.listeners.SelectCityDialogFragmentItemClickListener;
import app.shop.dialog.listeners.SelectCityDialogFragmentTabSelectedListener;
import app.shop.dialog.listeners.SelectCityDialogFragmentReloadListener;
import app.shop.dialog.listeners.SelectCityDialogFragmentSuccessCallback;
import app.shop.dialog.listeners.SelectCityDialogFragmentMapCallback;
import app.shop.dialog.listeners.SelectCityDialogFragmentListMapCallback;
import app.shop.dialog.listeners.SelectCityDialogFragmentRefreshTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 选择城市对话框
 */
public class SelectCityDialogFragment extends BottomSheetFragment implements LoadingView {

    /**
     * Assigned by the ButterKnife binding in onCreateView and set to null again by unbind in
     * onDestroyView.
     */
    @BindView(R2.id.tl_tab) public TabLayout mTlTab;
    @BindView(R2.id.rv_dialog_content) public RecyclerView mRvDialogContent;

    /** 缓存的已经选定的地区信息  key为Tab的位置 */
    public Map<Integer, CityEntity> selectedCities;
    /** 请求的城市列表缓存，防止用户多次请求同一列表数据 key为地区ID */
    public Map<Integer, List<CityEntity>> cityListCache;
    /** 列表的适配器 */
    public CityListAdapter adapter;
    /** 当前已选的tab */
    public int selectedLevel = 0;
    /** 最低行政级别 */
    public final int minLevel = 3;
    /** limit level count */
    public final int maxTabCount = 6;
    /** callback */
    public OnCityCallbackListener cityCallback;
    public Unbinder unbinder;
    public LoadService loader;

    /**
     * 获取实例
     * @param cityEntity 当前选择器已经选中的城市
     * @param formerSelectedCities 可选：组装的之前已经选中的城市列表
     * @param cachedCities 可选：组装的已经缓存的城市列表
     * @return this dialog
     */
    public static SelectCityDialogFragment newInstance(CityEntity cityEntity, String formerSelectedCities, String cachedCities) {
        // Only non-null values are stored. onViewCreated checks "constant_key_data" to choose
        // between restoring and building fresh tabs.
        Bundle args = new Bundle();

        SelectCityDialogFragment fragment = new SelectCityDialogFragment();

        if (cityEntity != null) {
            args.putParcelable("constant_key_data", cityEntity);
        }

        if (formerSelectedCities != null) {
            args.putString("constant_key_data_2", formerSelectedCities);
        }

        if (cachedCities != null) {
            args.putString("constant_key_data_3", cachedCities);
        }

        fragment.setArguments(args);

        return fragment;
    }

    // 供监听器类访问内部状态和方法
    public static Map<Integer, CityEntity> getSelectedCities(SelectCityDialogFragment fragment) {
        return fragment.selectedCities;
    }

    public static int computeLevel(SelectCityDialogFragment fragment) {
        return fragment.computeLevel();
    }

    public static void buildTabs(SelectCityDialogFragment fragment) {
        fragment.buildTabs();
    }

    public static void loadCities(SelectCityDialogFragment fragment) {
        fragment.loadCities();
    }

    public static LoadService getLoader(SelectCityDialogFragment fragment) {
        return fragment.loader;
    }

    public static void returnResult(SelectCityDialogFragment fragment, CityEntity city) {
        fragment.returnResult(city);
    }

    /**
     * Returns the level it set so the caller can use the value directly.
     */
    public static int setSelectedLevel(SelectCityDialogFragment fragment, int level) {
        fragment.selectedLevel = level;
        return level;
    }

    public static void showCities(SelectCityDialogFragment fragment, List<CityEntity> list) {
        fragment.showCities(list);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the collapsed height of the sheet to 150dp, converted to pixels for this context.
        setPeekHeight(CommonUtils.dpToPx(context, 150.0F));

        View contentView = inflater.inflate(R.layout.shop_v_dialog_bottom_sheet_list, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化一些必要参数
        cityListCache = new HashMap<>();
        selectedCities = new HashMap<>();
        adapter = new CityListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new SelectCityDialogFragmentItemClickListener(SelectCityDialogFragment.this));
        mRvDialogContent.setLayoutManager(new LinearLayoutManager(context));

        adapter.bindToRecyclerView(mRvDialogContent);

        mTlTab.addOnTabSelectedListener(new SelectCityDialogFragmentTabSelectedListener(SelectCityDialogFragment.this));

        // The loader wraps the RecyclerView, so startLoad and showSuccess switch what the list
        // area shows. The reload listener gets this fragment so it can retry.
        loader = LoadSir.getDefault().register(mRvDialogContent, new SelectCityDialogFragmentReloadListener(SelectCityDialogFragment.this));

        // init tabs and select first tab
        if (getArguments().getParcelable("constant_key_data") != null) {
            restoreState();
        } else {
            buildTabs();
        }
    }

    public interface OnCityCallbackListener {

        void onCityResult(Bundle result);
    }

    public void setOnCityCallbackListener(OnCityCallbackListener callback) {
        cityCallback = callback;
    }

    /**
     * If the current level already has a choice, its tab is labelled with that name and the level
     * advances by one. Every tab from that index on is then removed and a "please select" tab is
     * appended there. For example, level 1 chosen with tabs [A,B,C]: tab 1 is renamed, the level
     * becomes 2, C is removed, and the new tab lands at index 2. Entries in selectedCities beyond
     * that level are left untouched.
     */
    private void buildTabs() {
        // 进行Tabs可视化恢复操作
        CityEntity currentCity = selectedCities.get(selectedLevel); // 编辑回显 tab显示用户编辑地址内容

        if (currentCity != null) {
            Objects.requireNonNull(mTlTab.getTabAt(selectedLevel)).setText(currentCity.getName());
            selectedLevel++;
        }

        while (mTlTab.getTabAt(selectedLevel) != null) {
            mTlTab.removeTabAt(selectedLevel);
        }

        mTlTab.addTab(mTlTab.newTab().setText(R.string.shop_please_select_region));
        // Selecting the new tab notifies the tab listener registered in onViewCreated.
        mTlTab.getTabAt(selectedLevel).select();
    }

    private void restoreState() {
        // get data from bundle
        CityEntity city = getArguments().getParcelable("constant_key_data");
        String selectedCitiesStr = getArguments().getString("constant_key_data_2");
        String cachedCitiesStr = getArguments().getString("constant_key_data_3");

        // If any one of the three saved values is missing, the picker starts over with fresh tabs.
        if (city == null || selectedCitiesStr == null || cachedCitiesStr == null) {
            buildTabs();
            return;
        }

        try {
            // getType() supplies the generic map type that Gson needs to turn the JSON string keys
            // back into Integer keys with typed values.
            selectedCities = new Gson().fromJson(selectedCitiesStr, new SelectCityDialogFragmentMapCallback(SelectCityDialogFragment.this).getType());
            cityListCache = new Gson().fromJson(cachedCitiesStr, new SelectCityDialogFragmentListMapCallback(SelectCityDialogFragment.this).getType());
        } catch (Exception e) {
            e.printStackTrace();

            buildTabs();
            return;
        }


        // Adds one tab per saved selection, in the map's keySet order.
        for (Integer position : selectedCities.keySet()) {
            mTlTab.addTab(mTlTab.newTab().setText(selectedCities.get(position).getName()));
        }

        // Selects the deepest restored tab, at index size - 1.
        mTlTab.getTabAt(selectedCities.size() - 1).select();
        // The refresh runs after the RecyclerView has processed its pending layout work.
        mRvDialogContent.post(new SelectCityDialogFragmentRefreshTask(SelectCityDialogFragment.this));
    }

    private void returnResult(CityEntity city) {
        Bundle result = new Bundle();

        result.putParcelable("constant_key_data", city);

        // filter cached cities
        for (Iterator<Integer> iterator = cityListCache.keySet().iterator(); iterator.hasNext(); ) {
            Integer pos = iterator.next();
            List<CityEntity> cities = cityListCache.get(pos);
            if (cities == null) {
                continue;
            }

            boolean needCache = false;
            for (Integer p : selectedCities.keySet()) {
                if (cities.contains(selectedCities.get(p))) {
                    needCache = true;
                    break;
                }
            }

            if (!needCache) { // remove unused cache
                // Removing through the iterator lets the map shrink while it is being walked.
                iterator.remove();
            }
        }

        result.putString("constant_key_data_2", new Gson().toJson(selectedCities));
        result.putString("constant_key_data_3", new Gson().toJson(cityListCache));

        // Names are joined with a single backslash (the literal "\\" is one character) and the
        // trailing separator is deleted, so A then B gives "A\B".
        StringBuffer address = new StringBuffer();

        for (Integer po : selectedCities.keySet()) {
            address.append(selectedCities.get(po).getName()).append("\\");
        }
        address.deleteCharAt(address.length() - 1);

        result.putString("constant_key_data_4", address.toString());

        if (cityCallback != null) {
            cityCallback.onCityResult(result);
        }

        // Dismissal comes after the callback, so the listener receives the result first.
        dismiss();
    }

    /**
     * 根据选择的tab计算等级
     * @return 行政级别
     */
    private int computeLevel() {
        // For example, tab 2 gives level 2 + 3 = 5.
        return selectedLevel + minLevel;
    }

    private void loadCities() {
        // The top-level list is cached under key 0 because it has no parent city.
        if (selectedLevel == 0 && cityListCache.containsKey(0)) {
            showCities(cityListCache.get(0));
        } else {
            // At level 0 with nothing cached, the lookup key is -1, so formerCity is null and the
            // request is sent without parentId.
            CityEntity formerCity = selectedCities.get(selectedLevel - 1);

            if (formerCity == null || !cityListCache.containsKey(formerCity.getId())) {
                Map<String, Object> params = ApiClient.getInstance().createRequestMap();

                if (formerCity != null) {
                    params.put("parentId", formerCity.getId());
                }
                // The "lv" value comes from the selected tab's position, not from selectedLevel.
                params.put("lv", mTlTab.getSelectedTabPosition() + minLevel);
                // This fragment is passed as the request's LoadingView. The success callback
                // receives a fragment reference and is configured to parse CityEntity.
                ApiClient.getInstance().request(params, "040401", this)
                        .subscribe(new SelectCityDialogFragmentSuccessCallback(SelectCityDialogFragment.this).setClass(CityEntity.class, true));
            } else {
                showCities(cityListCache.get(formerCity.getId()));
            }
        }
    }

    private void showCities(List<CityEntity> list) {
        loader.showSuccess();

        CityEntity formerCity = selectedCities.get(selectedLevel - 1);
        CityEntity currentCity = selectedCities.get(selectedLevel);

        if (currentCity != null) {
            adapter.setSelectedId(currentCity.getId());
        }

        // An empty list means the previous choice has no children, so that choice becomes the
        // result. At level 0 it is null.
        if (list == null || list.size() == 0) {
            returnResult(formerCity);
        } else {
            adapter.setNewData(list);

            // The list is cached under 0 for the top level, or under the parent id otherwise, and
            // an existing entry is never overwritten.
            if (selectedLevel == 0 && formerCity == null) {
                cityListCache.put(0, list);
            } else if (formerCity != null && !cityListCache.containsKey(formerCity.getId())) {
                cityListCache.put(formerCity.getId(), list);
            }
        }
    }

    @Override
    public void startLoad() {
        // Replaces the list with the loading layout until showCities calls showSuccess.
        loader.showCallback(LoadingStateLayout.class);
    }

    /**
     * Intentionally empty, because showCities already restores the list through
     * loader.showSuccess.
     */
    @Override
    public void closeLoad() {
    }
}
