/*
 * Commodity grouping screen for a shop: it lists the shop's groups, creates new groups through a
 * name dialog, and submits category and item assignments. start passes a shop number, optional
 * category and item number lists and a selectable flag, and opens the screen for a result with
 * request code 15. initData reads these extras, wires the adapter and the toolbar's complete
 * action, and loads groups only when a shop number is present. Callback and listener classes reach
 * the private requests through the accessors and the bridges updateCategoryItems and
 * createCategory.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.mvp.ui.adapter.CommodityGroupAdapter;

import app.dialog.LoadingDialog;
import app.dialog.SmsCodeDialog;
import app.network.ApiClient;
import app.shop.callback.CategorySaveCallback;
import app.shop.callback.CommodityGroupAddCallback;
import app.shop.callback.CommodityGroupConfirmClickListener;
import app.shop.callback.CommodityGroupItemClickListener;
import app.shop.callback.CommodityGroupLoadCallback;
import app.shop.callback.CommodityGroupNameCallback;
import app.util2.StringUtils;
import app.view.LoadingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品分组
 */
public class CommodityGroupByActivity extends BaseActivity implements LoadingView {

	@BindView(R.id.rv_commodity_group_content)
	public RecyclerView mRvCommodityGroupContent;
	@BindView(R.id.tv_crate_group_enter)
	public TextView     mTvCrateGroupEnter;

	public String                        shopNo;
	public List<String>                  categoryNos;
	public List<String>                  itemNos;
	/**
	 * Starts false and is overwritten from the intent extra in initData.
	 */
	public boolean                       selectable = false;
	public CommodityGroupAdapter         groupAdapter;
	public List<CommodityGroupEntity>    groups;
	public LoadingDialog                 mLoadingDialog;
	/**
	 * Created by the field initializer, before initData attaches it to the adapter.
	 */
	public  BaseQuickAdapter.OnItemClickListener itemClickListener = new CommodityGroupItemClickListener(this);

	public static void start(Activity starter, String shopNo,
			ArrayList<String> categoryNos, ArrayList<String> itemNos,
			boolean selectable) {
		Intent intent = new Intent(starter, CommodityGroupByActivity.class);
		intent.putExtra("constant_key_data", shopNo);
		// Null lists are left out of the intent, so initData reads them back as null, not as empty
		// lists.
		if (categoryNos != null) intent.putStringArrayListExtra("constant_key_data_2", categoryNos);
		if (itemNos != null) intent.putStringArrayListExtra("constant_key_data_3", itemNos);
		intent.putExtra("constant_key_data_4", selectable);
		starter.startActivityForResult(intent, 15);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_commodity_group;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		shopNo = getIntent().getStringExtra("constant_key_data");
		categoryNos = getIntent().getStringArrayListExtra("constant_key_data_2");
		itemNos = getIntent().getStringArrayListExtra("constant_key_data_3");
		selectable = getIntent().getBooleanExtra("constant_key_data_4", false);
		mRvCommodityGroupContent.setLayoutManager(new LinearLayoutManager(this));
		groups = new ArrayList<>();
		groupAdapter = new CommodityGroupAdapter(groups);
		// The layout manager is set just before, so the attached adapter's rows can be laid out.
		groupAdapter.bindToRecyclerView(mRvCommodityGroupContent);
		groupAdapter.setOnItemClickListener(itemClickListener);
		mCustomToolBar.setRightText(getString(R.string.complete),
				new CommodityGroupConfirmClickListener(this));
		mCustomToolBar.getTvRight().setTextColor(ContextCompat.getColor(this, R.color.gray_000000));
		// An empty or missing shop number leaves the list empty and sends no request.
		if (StringUtils.isNotEmpty((Object) shopNo)) {
			loadGroups(shopNo);
		}
	}

	private void loadGroups(String shopNo) {
		Map<String, Object> params = ApiClient.getInstance().createRequestMap();
		params.put("shopNo", shopNo);
		// Passes this activity as the LoadingView, unlike requestCreateGroup, which passes a new
		// LoadingDialog; startLoad and closeLoad below back it with one reused mLoadingDialog.
		ApiClient.getInstance()
				.request(params, "040202",
						CommonEntity.getInstance().getUser().getToken(),
						this)
				.compose(bindToLifecycle())
				.subscribe(new CommodityGroupLoadCallback(this).setContext(this)
						.setClass(CommodityGroupEntity.class, true));
	}

	private void submitGroupItems(String shopNo, List<String> categoryNos, List<String> itemNos) {
		Map<String, Object> params = ApiClient.getInstance().createRequestMap();
		params.put("shopNo", shopNo);
		// Both lists go in one request and either may be null when the screen was started without
		// it.
		params.put("categoryNoList", categoryNos);
		params.put("itemNoList", itemNos);
		ApiClient.getInstance()
				.request(params, "040103",
						CommonEntity.getInstance().getUser().getToken(),
						this)
				.compose(bindToLifecycle())
				.subscribe(new CategorySaveCallback(this));
	}

	@OnClick(R.id.tv_crate_group_enter)
	public void onViewClicked() {
		// Opens the add-group dialog with the arguments null, 10 and null;
		// CommodityGroupNameCallback receives what the dialog returns.
		SmsCodeDialog.showCommodityGroupEditDialog(this, getString(R.string.add_group),
				null, 10, null,
				new CommodityGroupNameCallback(this));
	}

	private void requestCreateGroup(String shopNo, String groupName) {
		Map<String, Object> params = ApiClient.getInstance().createRequestMap();
		params.put("shopNo", shopNo);
		// Request 040204 creates a group named groupName under shopNo.
		params.put("categoryName", groupName);
		ApiClient.getInstance()
				.request(params, "040204",
						CommonEntity.getInstance().getUser()
								.getToken(),
						new LoadingDialog(this))
				.compose(bindToLifecycle())
				.subscribe(new CommodityGroupAddCallback(this).setContext(this)
						.setClass(CommodityGroupEntity.class, false));
	}

	@Override
	public void startLoad() {
		// The dialog is created on first use and then reused for later loads.
		if (mLoadingDialog == null) {
			mLoadingDialog = new LoadingDialog(this);
		}
		mLoadingDialog.startLoad();
	}

	@Override
	public void closeLoad() {
		// Expects startLoad to have run first, because mLoadingDialog is only created there.
		mLoadingDialog.closeLoad();
	}

	// Accessors for the listener classes
	public String getShopNo() {
		return shopNo;
	}

	public List<String> getCategoryNos() {
		return categoryNos;
	}

	public List<String> getItemNos() {
		return itemNos;
	}

	public CommodityGroupAdapter getGroupAdapter() {
		return groupAdapter;
	}

	public void updateCategoryItems(String shopNo, List<String> categoryNos, List<String> itemNos) {
		submitGroupItems(shopNo, categoryNos, itemNos);
	}

	/**
	 * Static bridge that lets callback classes start the private create request on a given
	 * activity.
	 */
	public static void createCategory(CommodityGroupByActivity activity, String shopNo, String groupName) {
		activity.requestCreateGroup(shopNo, groupName);
	}
}
