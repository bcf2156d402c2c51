/*
 * Edits the promotional details of one commodity passed in by start: initData turns the
 * commodity's picture URLs into numbered image entries, shows them in a horizontal list and shows
 * the commodity's title. The short title is edited in SetDataActivity and the groups are picked in
 * CommodityGroupByActivity. Both come back through onActivityResult, which updates the screen and
 * keeps the chosen groups in groupList. submit checks that at least one image and a short title
 * exist, then posts the commodity's own fields together with the new short title, groups and
 * images.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.entity.CommodityImageEntity;
import com.solsanix.chat.entity.SetDataEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SetDataActivity;
import com.solsanix.chat.mvp.ui.adapter.CommodityImageAdapter;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.ToastUtils;
import app.shop.callback.EditCommodityImageClickListener;
import app.shop.callback.CommodityAddSuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑商品页面
 */
public class EditCommodityActivity extends BaseActivity {

	@BindView(R.id.stv_commodity_title_hint) public SuperTextView mStvCommodityTitleHint;
	@BindView(R.id.tv_commodity_title) public TextView mTvCommodityTitle;
	@BindView(R.id.stv_commodity_short_title_hint) public SuperTextView mStvCommodityShortTitleHint;
	@BindView(R.id.tv_commodity_short_title) public TextView mTvCommodityShortTitle;
	@BindView(R.id.stv_commodity_group) public SuperTextView mStvCommodityGroup;
	@BindView(R.id.rv_commodity_content) public RecyclerView mRvCommodityContent;
	@BindView(R.id.tv_edit_commodity_enter) public TextView mTvEditCommodityEnter;

	/**
	 * Commodity received from start; submit copies most of its fields into the request unchanged.
	 */
	public CommodityDetailsEntity details;
	public CommodityImageAdapter adapter;
	/**
	 * Image entries behind the adapter; submit sends only those whose index is above zero.
	 */
	public List<CommodityImageEntity> imageEntities;
	public int picCount = 0;  // 图片总数
	/**
	 * Groups returned by the picker, null until the first pick; their category numbers go back to
	 * the picker and the list itself is sent by submit.
	 */
	public ArrayList<CommodityGroupEntity> groupList;

	/**
	 * The extra is required: initData reads it under the same key and uses it without a null
	 * check.
	 */
	public static void start(Context context, CommodityDetailsEntity details) {
		Intent intent = new Intent(context, EditCommodityActivity.class);
		intent.putExtra("constant_key_data", details);
		context.startActivity(intent);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The title view and the list are used below, so the views must already be bound when this
		// runs.
		details = getIntent().getParcelableExtra("constant_key_data");
		imageEntities = new ArrayList<>();
		if (details.getPicImgList() != null) {
			for (int i = 0; i < details.getPicImgList().size(); i++) {
				CommodityImageEntity entity = new CommodityImageEntity();
				// Indexes start at 1, so three URLs give entries 1, 2 and 3 and a picCount of 3;
				// submit treats an index of 0 or less as no image.
				entity.setIndex(i + 1);
				entity.setImage(details.getPicImgList().get(i));
				imageEntities.add(entity);
			}
			picCount = details.getPicImgList().size();
		}

		mTvCommodityTitle.setText(details.getProductTitle());
		// Images scroll sideways in a single row.
		mRvCommodityContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
		adapter = new CommodityImageAdapter(imageEntities);
		adapter.bindToRecyclerView(mRvCommodityContent);
		adapter.setOnItemClickListener(new EditCommodityImageClickListener(this));
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_edit_commodity;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 8976：编辑短标题返回；15：选择商品分组返回
		if (requestCode == 8976 && resultCode == SetDataActivity.SetDataType.edit_commodity_short_title.ordinal()) {
			// With no returned data the short title stays unchanged.
			if (data == null) return;
			mTvCommodityShortTitle.setText(data.getStringExtra("keyData"));
		} else if (requestCode == 15 && resultCode == RESULT_OK) {
			// Replaces any earlier selection, so the screen and a later submit both use only this
			// list.
			groupList = data.getParcelableArrayListExtra("constant_key_data");

			// Joins the group names with ';' and then drops the final separator: names A and B
			// give "A;B;" and then "A;B".
			StringBuilder stringBuilder = new StringBuilder();
			for (CommodityGroupEntity entity : groupList) {
				stringBuilder.append(entity.getCategoryName());
				stringBuilder.append(";");
			}
			stringBuilder.deleteCharAt(stringBuilder.length() - 1);
			mStvCommodityGroup.setLeftString(stringBuilder.toString());
		}
	}

	@OnClick({R.id.stv_commodity_short_title_hint, R.id.tv_commodity_short_title, R.id.stv_commodity_group, R.id.tv_edit_commodity_enter})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.stv_commodity_short_title_hint:
			case R.id.tv_commodity_short_title:
				// Hands the editor the current short title, a 10-character limit and the matching
				// prompt; 8976 ties the answer to the first branch of onActivityResult.
				SetDataEntity setDataEntity = new SetDataEntity();
				setDataEntity.setTitle(getString(R.string.edit_shop_short_title));
				setDataEntity.setContent(mTvCommodityShortTitle.getText().toString());
				setDataEntity.setMaxContent(10);
				setDataEntity.setType(SetDataActivity.SetDataType.edit_commodity_short_title);
				setDataEntity.setPrompt(getString(R.string.short_title_max_10));
				Intent intent = new Intent(this, SetDataActivity.class);
				intent.putExtra("keyData", setDataEntity);
				startActivityForResult(intent, 8976);
				break;
			case R.id.stv_commodity_group:
				// The category numbers of the groups chosen so far are passed to the picker with
				// the shop number from CommonEntity; the list is empty on the first visit.
				ArrayList<String> list = new ArrayList<>();
				if (groupList != null) {
					for (CommodityGroupEntity entity : groupList) {
						list.add(entity.getCategoryNo());
					}
				}

				CommodityGroupByActivity.start(mActivity, CommonEntity.getInstance().getShopStatusDetailsEntity()
						.getShopUserVO().getShopNo(), list, null,
						false);
				break;
			case R.id.tv_edit_commodity_enter:
				submit();
				break;
		}
	}

	private void submit() {
		// Keyed by image index, so two entries with the same index keep only the later image.
		Map<Integer, String> imageList = new HashMap<>();  // 商品图片
		for (CommodityImageEntity entity : imageEntities) {
			if (entity.getIndex() > 0) {
				imageList.put(entity.getIndex(), entity.getImage());
			}
		}

		// Stops when no entry has a positive index, for example when the commodity came with no
		// pictures.
		if (imageList.size() <= 0) {
			ToastUtils.show(R.string.please_choose_photo_show_shop);
			return;
		}
		if (mTvCommodityShortTitle.getText().length() <= 0) {
			ToastUtils.show(R.string.please_edit_short_title_show);
			return;
		}

		// Starts from the client's base request map, then adds the shop number, the edited short
		// title as itemVideoTitle and the unchanged fields of details.
		Map<String, Object> map = ApiClient.getInstance().createRequestMap();
		map.put("shopNo",
				CommonEntity.getInstance().getShopStatusDetailsEntity().getShopUserVO().getShopNo());
		map.put("productId", details.getProductId());
		map.put("itemName", details.getItemName());
		map.put("productTitle", details.getProductTitle());
		map.put("itemVideoTitle", mTvCommodityShortTitle.getText().toString());
		if (groupList != null) {
			// Sends the group entities themselves; the key is left out when no group was picked.
			map.put("categoryNoList", groupList);
		}
		map.put("itemImg", details.getItemImg());
		// Only the image URLs are sent; the indexes used as keys are dropped.
		map.put("picImgList", imageList.values());
		map.put("shoppingPlatform", details.getShoppingPlatform());
		map.put("itemUrl", details.getItemUrl());
		map.put("itemPrice", details.getItemPrice());
		map.put("reservePrice", details.getReservePrice());
		map.put("earnAmount", details.getEarnAmount());
		map.put("itemCoupon", details.getItemCoupon());
		map.put("couponStartTime", details.getCouponStartTime());
		map.put("couponEndTime", details.getCouponEndTime());
		map.put("couponClickUrl", details.getCouponClickUrl());
		map.put("maxCommissionRate", details.getMaxCommissionRate());
		map.put("saleAmount", details.getSaleAmount());

		LoadingDialog loadingDialog = new LoadingDialog(this);
		// bindToLifecycle ties the subscription to this activity's lifecycle. The loading dialog
		// is handed both to the request and to the result callback, which also receives this
		// activity.
		ApiClient.getInstance()
				.request(map, "040104", CommonEntity.getInstance().getUser().getToken(), loadingDialog)
				.compose(bindToLifecycle()).subscribe(new CommodityAddSuccessCallback(this, loadingDialog)
				.setContext(this).setClass(String.class, false));
	}
}
