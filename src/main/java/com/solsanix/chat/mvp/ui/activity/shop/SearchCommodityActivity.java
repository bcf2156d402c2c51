/*
 * Searches commodities within the keyword passed to start. On the first search action it builds
 * three CommodityListFragment pages, sorted by heat, by newest and by ascending price, each
 * requesting the keyword plus the typed text. Later searches give every page a new request with
 * the new text and that page's current sort. An empty search hides the tabs and the pages. Static
 * getters and setters expose flag, keyword, the price page and the price tab icon to code that
 * holds this activity.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.enums.CommoditySortEnum;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityGridReqEntity;
import com.solsanix.chat.mvp.ui.fragment.CommodityListFragment;
import com.google.android.material.tabs.TabLayout;

import app.keyboard.KeyboardUtils;
import app.base.BaseFragment;
import app.dialog.LoadingDialog;
import app.dialog.FragmentTabAdapter;
import app.util2.StringUtils;
import app.shop.callback.SearchCommodityTabListener;
import app.shop.callback.SearchCommodityTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商品页面
 */
public class SearchCommodityActivity extends BaseActivity {

	@BindView(R.id.et_search) public EditText mEtSearch;
	@BindView(R.id.tv_right) public TextView mTvRight;
	@BindView(R.id.tb_search) public Toolbar mTbSearch;
	@BindView(R.id.tl_tab) public TabLayout mTlTab;
	@BindView(R.id.vp_shop_content) public ViewPager mVpShopContent;

	public List<BaseFragment> fragmentList;
	public FragmentTabAdapter pagerAdapter;
	/**
	 * Titles are in the same order as the pages built below (heat, newest, price) and are read
	 * when the activity object is created.
	 */
	public String[] tabTitles = new String[]{MyApplication.getInstance().getString(R.string.heat),
			MyApplication.getInstance().getString(R.string.new_shop),
			MyApplication.getInstance().getString(R.string.price)};
	/**
	 * Both this and priceFragment stay null until the first search builds the pages.
	 */
	public ImageView priceIcon;
	public CommodityListFragment priceFragment;

	public String keyword;
	public LoadingDialog mLoadingDialog;
	/**
	 * Read and written only through getFlag and setFlag in this class.
	 */
	public boolean flag = false;

	// 创建价格自定义TabView
	private View createPriceTabView() {
		// Inflated without a parent for use as the price tab's custom view; the icon inside is
		// kept in priceIcon.
		View v = LayoutInflater.from(this).inflate(R.layout.v_my_shop_tab_price, null);
		priceIcon = v.findViewById(R.id.iv_tab_price);
		return v;
	}

	public static void start(Activity activity, String keyword) {
		Intent intent = new Intent(activity, SearchCommodityActivity.class);
		intent.putExtra("constant_key_data", keyword);
		activity.startActivity(intent);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Keyword from start, combined with the typed text in every page request.
		keyword = getIntent().getStringExtra("constant_key_data");

		mTlTab.addOnTabSelectedListener(new SearchCommodityTabListener(this));

		// 点击搜索时创建或刷新商品列表
		mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
			// Only the search action does anything; returning false below leaves the action's
			// normal handling in place.
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				if (StringUtils.isEmpty((Object) v.getText().toString())) {
					// INVISIBLE keeps the space of the tabs and pages, and the existing pages are
					// left as they are.
					mTlTab.setVisibility(View.INVISIBLE);
					mVpShopContent.setVisibility(View.INVISIBLE);
				} else {
					mTlTab.setVisibility(View.VISIBLE);
					mVpShopContent.setVisibility(View.VISIBLE);
					KeyboardUtils.hideSoftInput(mActivity);
					// Pages are created only once; a non-null fragmentList means the adapter and
					// the tabs already exist.
					if (fragmentList == null) {
						fragmentList = new ArrayList<>();
						// Request arguments are the keyword from start, the sort value, null and
						// the typed text.
						fragmentList.add(CommodityListFragment.newInstance(mActivity, new CommodityGridReqEntity(keyword, CommoditySortEnum.HEAT.getValue(), null, mEtSearch.getText().toString())));
						fragmentList.add(CommodityListFragment.newInstance(mActivity, new CommodityGridReqEntity(keyword, CommoditySortEnum.NEW.getValue(), null, mEtSearch.getText().toString())));
						fragmentList.add(priceFragment = CommodityListFragment.newInstance(mActivity, new CommodityGridReqEntity(keyword, CommoditySortEnum.PRICE_ASC.getValue(), null, mEtSearch.getText().toString())));
						pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
						mVpShopContent.setAdapter(pagerAdapter);
						// A limit equal to the page count keeps all three pages alive while
						// swiping, so none of them is rebuilt.
						mVpShopContent.setOffscreenPageLimit(fragmentList.size());
						// This call creates the tabs from the adapter's titles, so getTabAt(2)
						// below finds a tab only after it.
						mTlTab.setupWithViewPager(mVpShopContent);
						// Index 2 is the price page, the third entry in fragmentList.
						mTlTab.getTabAt(2).setCustomView(createPriceTabView()).setTag(getString(R.string.price));
					} else {
						for (BaseFragment commodityListFragment : fragmentList) {
							// Reuses each page's current sort from its own request, so a sort
							// changed after creation is kept while the text is replaced.
							if (commodityListFragment instanceof CommodityListFragment) {
								((CommodityListFragment) commodityListFragment).
										setRequestEntity(new CommodityGridReqEntity(keyword, ((CommodityListFragment) commodityListFragment).requestEntity.getSort(), null, mEtSearch.getText().toString()));
							}
						}
					}
				}
			}
			return false;
		});

		mEtSearch.addTextChangedListener(new SearchCommodityTextWatcher(this));
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_search_commodity;
	}

	@OnClick(R.id.tv_right)
	public void onViewClicked() {
		finish();
	}

	/**
	 * The static accessors take the activity as an argument and read or write its fields directly.
	 */
	public static boolean getFlag(SearchCommodityActivity activity) {
		return activity.flag;
	}

	public static void setFlag(SearchCommodityActivity activity, boolean flag) {
		activity.flag = flag;
	}

	public static String getKeyword(SearchCommodityActivity activity) {
		return activity.keyword;
	}

	public static CommodityListFragment getPriceFragment(SearchCommodityActivity activity) {
		return activity.priceFragment;
	}

	public static ImageView getPriceIcon(SearchCommodityActivity activity) {
		return activity.priceIcon;
	}
}
