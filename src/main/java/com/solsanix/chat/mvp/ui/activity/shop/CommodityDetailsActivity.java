/*
 * Commodity detail screen that shows a product banner, prices, platform and title, plus same-style
 * videos, with actions to buy and to record a video for the item. initData reads an item number
 * and an optional prefilled detail from the intent. With a detail it renders at once; without one
 * it requests the detail by item number. The same-style video request runs in both cases. The
 * fields entity, shareAction, videoList and sameStyleAdapter are exposed through public accessors,
 * so callback and listener classes constructed with this activity can read and replace them.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.AddComWithVideoMessage;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.mvp.ui.adapter.FriendVideoListAdapter;
import com.solsanix.chat.mvp.ui.tcvideo.videorecord.TCVideoRecordActivity;
import com.umeng.socialize.ShareAction;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;

import app.adapter.ImageBannerAdapter;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.shop.callback.CommodityDetailsActionCallback;
import app.shop.callback.CommodityDetailsLoadCallback;
import app.shop.callback.CommodityShareClickListener;
import app.shop.callback.SameStyleVideoLoadCallback;
import app.util2.CommonUtils;
import app.util2.NumberFormatter;
import app.util2.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class CommodityDetailsActivity extends BaseActivity {

	@BindView(R.id.banner)
	public Banner               mBanner;
	@BindView(R.id.tv_shop_platform)
	public TextView             mTvShopPlatform;
	@BindView(R.id.tv_commodity_title)
	public TextView             mTvCommodityTitle;
	@BindView(R.id.tv_discount_price)
	public TextView             mTvDiscountPrice;
	@BindView(R.id.tv_price)
	public TextView             mTvPrice;
	@BindView(R.id.tv_commodity_buy)
	public TextView             mTvCommodityBuy;
	@BindView(R.id.tv_same_style_hint)
	public TextView             mTvSameStyleHint;
	@BindView(R.id.rv_same_style_video)
	public RecyclerView         mRvSameStyleVideo;
	@BindView(R.id.tv_record_video_hint)
	public TextView             mTvRecordVideoHint;
	@BindView(R.id.tv_record_video_enter)
	public TextView             mTvRecordVideoEnter;

	public String				  itemNo;
	public CommodityDetailsEntity entity;
	public ShareAction			   shareAction;
	public List<VideoItemEntity>  videoList;
	public FriendVideoListAdapter sameStyleAdapter;

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_commodity_details;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The item number feeds both requests; the parcelable detail is optional and start2 puts
		// it in only when it is non-null.
		itemNo = getIntent().getStringExtra("constant_key_data");
		entity = getIntent().getParcelableExtra("constant_key_data_2");
		mCustomToolBar
				.setRightIcon(R.drawable.nav_more_white, new CommodityShareClickListener(this));
		// Adds 15 dp of right padding, converted to pixels for this display, to the share icon.
		mCustomToolBar.getIvRightIcon().setPadding(0, 0, CommonUtils.dpToPx(this, 15.0F), 0);
		// Without a passed-in detail, the views stay unfilled until the detail request's callback
		// supplies one.
		if (entity == null) {
			loadDetail();
		} else {
			renderEntity(entity);
		}
		// Keyed only on itemNo, so it can run before any detail is available.
		loadSameStyleVideos();
	}

	/**
	 * A null entity leaves the views unchanged; the banner is set up only when an image list
	 * exists.
	 */
	private void renderEntity(CommodityDetailsEntity entity) {
		if (entity == null) {
			return;
		}
		//设置Banner
		if (entity.getPicImgList() != null) {
			mBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
					.setAdapter(new ImageBannerAdapter(this, entity.getPicImgList()))
					.setIndicator(new CircleIndicator(this))
					.start();
		}
		mTvDiscountPrice.setText(NumberFormatter.format(entity.getItemPrice(), 2, 2));
		mTvPrice.setText(NumberFormatter.format(entity.getReservePrice(), 2, 2));
		mTvShopPlatform.setText(entity.getShoppingName());
		mTvCommodityTitle.setText(entity.getProductTitle());
		// setFlags replaces every other paint flag with strike-through instead of adding to them.
		mTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// Reads the activity's entity field here rather than the argument, so the two must refer
		// to the same object when this runs. For example, an item price of 30 and a coupon of 5
		// put 25, formatted, into the discount_ string.
		if (this.entity.getCouponClickUrl() != null) {
			mTvCommodityBuy.setText(String.format(
					getString(R.string.discount_), NumberFormatter
							.format(this.entity.getItemPrice() - this.entity.getItemCoupon(), 2, 2)));
		}
	}

	@OnClick({ R.id.tv_commodity_buy, R.id.tv_record_video_enter })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_commodity_buy://购买
				// Buying proceeds only when AlibcLogin reports a signed-in user. Otherwise a toast reports
				// the feature as closed.
				if (AlibcLogin.getInstance().isLogin()) {
					AlibcLogin.getInstance().showLogin(new CommodityDetailsActionCallback(this));
				} else {
					showFeatureClosed();
				}
				break;
			case R.id.tv_record_video_enter://小视频
				// Passes item details to the recorder through the CommonEntity singleton instead
				// of intent extras; entity must be non-null, so a detail must have been passed in
				// or set through setEntity.
				AddComWithVideoMessage addComWithVideoMessage = new AddComWithVideoMessage();
				addComWithVideoMessage.setShoppingTitle(entity.getItemVideoTitle());
				addComWithVideoMessage.setItemNo(entity.getItemNo());
				addComWithVideoMessage.setItemUrl(entity.getItemUrl());
				addComWithVideoMessage.setShoppingPlatform(entity.getShoppingPlatform());
				CommonEntity.getInstance().setAddComWithVideoMessage(addComWithVideoMessage);
				startActivity(new Intent(mActivity, TCVideoRecordActivity.class));
				break;
		}
	}

	private void loadDetail() {
		// Request 040107 carries the item number and the current user's token, with a new
		// LoadingDialog as the loading indicator; bindToLifecycle ties the subscription to this
		// activity.
		Map<String, Object> params = ApiClient.getInstance().createRequestMap();
		params.put("itemNo", itemNo);
		ApiClient.getInstance()
				.request(params, "040107",
						CommonEntity.getInstance().getUser().getToken(),
						new LoadingDialog(this))
				.compose(bindToLifecycle())
				.subscribe(new CommodityDetailsLoadCallback(this).setContext(mActivity)
						.setClass(CommodityDetailsEntity.class, false));
	}

	private void loadSameStyleVideos() {
		Map<String, Object> params = ApiClient.getInstance().createRequestMap();
		// Asks for size 6 and type 6 at the stored location for this item; the location entity
		// must be non-null.
		params.put("size", 6);
		params.put("lon",
				CommonEntity.getInstance().getLocationEntity().getLng());
		params.put("lat",
				CommonEntity.getInstance().getLocationEntity().getLat());
		params.put("type", 6);
		params.put("itemNo", itemNo);
		ApiClient.getInstance()
				.request(params, "030401",
						CommonEntity.getInstance().getUser().getToken(),
						new LoadingDialog(this))
				.compose(bindToLifecycle())
				.subscribe(new SameStyleVideoLoadCallback(this).setContext(mActivity)
						.setClass(VideoItemEntity.class, true));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only a RESULT_OK for request code 23 closes the share action; other results, or a null
		// shareAction, change nothing.
		if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
			if (shareAction != null) {
				shareAction.close();
			}
		}
	}

	private void showFeatureClosed() {
		// Also reachable from outside through invokeFeatureClosed.
		ToastUtils.show("暂时关闭该功能");
	}

	/**
	 * Starts without a result; a null detail makes the screen load the detail from the server by
	 * item number.
	 */
	public static void start2(Context context, String itemNo,
			CommodityDetailsEntity detail) {
		Intent starter = new Intent(context, CommodityDetailsActivity.class);
		starter.putExtra("constant_key_data", itemNo);
		if (detail != null) {
			starter.putExtra("constant_key_data_2", detail);
		}
		context.startActivity(starter);
	}

	public CommodityDetailsEntity getEntity() {
		return entity;
	}

	public void setEntity(CommodityDetailsEntity entity) {
		this.entity = entity;
	}

	public void applyEntity(CommodityDetailsEntity entity) {
		renderEntity(entity);
	}

	public void invokeFeatureClosed() {
		showFeatureClosed();
	}

	/**
	 * Each of these five getters returns this activity unchanged.
	 */
	public Activity getActivity() {
		return this;
	}

	public Activity getHostActivity() {
		return this;
	}

	public Activity getLaunchActivity() {
		return this;
	}

	public Activity getOwnerActivity() {
		return this;
	}

	public Activity getViewActivity() {
		return this;
	}

	public ShareAction getShareAction() {
		return shareAction;
	}

	public void setShareAction(ShareAction shareAction) {
		this.shareAction = shareAction;
	}

	public List<VideoItemEntity> getVideoList() {
		return videoList;
	}

	public void setVideoList(List<VideoItemEntity> videoList) {
		this.videoList = videoList;
	}

	public FriendVideoListAdapter getSameStyleAdapter() {
		return sameStyleAdapter;
	}

	public void setSameStyleAdapter(FriendVideoListAdapter sameStyleAdapter) {
		this.sameStyleAdapter = sameStyleAdapter;
	}

	/**
	 * The static accessors read the instance fields directly and throw NullPointerException for a
	 * null activity.
	 */
	public static CommodityDetailsEntity getEntity(CommodityDetailsActivity activity) {
		return activity.entity;
	}

	public static ShareAction getShareAction(CommodityDetailsActivity activity) {
		return activity.shareAction;
	}

	public static Activity getBaseActivity(CommodityDetailsActivity activity) {
		return activity;
	}

	public static Activity getContextActivity(CommodityDetailsActivity activity) {
		return activity;
	}
}
