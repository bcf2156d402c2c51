/*
 * Binds CommodityDetailsActivity's ten views from a source view and attaches click listeners to
 * the buy and record-video text views. The two clickable views are also held in the binding's own
 * fields, so unbind can detach their listeners after it has nulled the activity's fields. The
 * required lookups throw if an id is missing or the view has the wrong type, so the layout must
 * contain every listed id. unbind releases everything once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.youth.banner.Banner;

import app.shop.callback.CommodityDetailsOtherViewClickListener;
import app.shop.callback.CommodityDetailsViewClickListener;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {

	public CommodityDetailsActivity target;

	public View   buyView;

	public View   recordEnterView;

	@UiThread
	public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
		// Searches from the decor view, so the activity's content view must be set before this
		// runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target,
			View source) {
		this.target = target;

		View view;
		target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
		target.mTvShopPlatform = Utils.findRequiredViewAsType(source, R.id.tv_shop_platform, "field 'mTvShopPlatform'", TextView.class);
		target.mTvCommodityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'mTvCommodityTitle'", TextView.class);
		target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
		target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
		// Uses findRequiredView plus castView instead of the typed lookup because the raw View is
		// needed for the listener and the typed one for the field.
		view = Utils.findRequiredView(source, R.id.tv_commodity_buy, "field 'mTvCommodityBuy' and method 'onViewClicked'");
		target.mTvCommodityBuy = Utils.castView(view, R.id.tv_commodity_buy, "field 'mTvCommodityBuy'", TextView.class);
		buyView = view;
		view.setOnClickListener(new CommodityDetailsViewClickListener(this,target));
		target.mTvSameStyleHint = Utils.findRequiredViewAsType(source, R.id.tv_same_style_hint, "field 'mTvSameStyleHint'", TextView.class);
		target.mRvSameStyleVideo = Utils.findRequiredViewAsType(source, R.id.rv_same_style_video, "field 'mRvSameStyleVideo'", RecyclerView.class);
		target.mTvRecordVideoHint = Utils.findRequiredViewAsType(source, R.id.tv_record_video_hint, "field 'mTvRecordVideoHint'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_record_video_enter, "field 'mTvRecordVideoEnter' and method 'onViewClicked'");
		target.mTvRecordVideoEnter = Utils.castView(view, R.id.tv_record_video_enter, "field 'mTvRecordVideoEnter'", TextView.class);
		recordEnterView = view;
		view.setOnClickListener(new CommodityDetailsOtherViewClickListener(this,target));
	}

	@Override
	@CallSuper
	public void unbind() {
		CommodityDetailsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any later unbind fail at once instead of nulling the fields
		// twice.
		this.target = null;

		target.mBanner = null;
		target.mTvShopPlatform = null;
		target.mTvCommodityTitle = null;
		target.mTvDiscountPrice = null;
		target.mTvPrice = null;
		target.mTvCommodityBuy = null;
		target.mTvSameStyleHint = null;
		target.mRvSameStyleVideo = null;
		target.mTvRecordVideoHint = null;
		target.mTvRecordVideoEnter = null;

		buyView.setOnClickListener(null);
		buyView = null;
		recordEnterView.setOnClickListener(null);
		recordEnterView = null;
	}
}
