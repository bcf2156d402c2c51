/*
 * Binds goods into a two-column grid of cards showing the name, the price with a ￥ prefix and a
 * square list image with rounded corners. The card size is computed once from the screen width in
 * the constructor and sizes every Glide request.
 */
package com.solsanix.shop.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.MyApplication;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.GoodsListVoListResultEntity;

import app.GlideApp;
import app.util2.AppContext;
import app.util2.CommonUtils;

import java.util.List;

public class GoodsGridItemAdapter extends BaseQuickAdapter<GoodsListVoListResultEntity, BaseViewHolder> {

    public final RequestOptions requestOptions;
    public final DrawableTransitionOptions transitionOptions;
    /**
     * Side of each square image in pixels, fixed for the adapter's life.
     */
    public final int itemSize;


    public GoodsGridItemAdapter(Context context, @Nullable List<GoodsListVoListResultEntity> data) {
        super(R.layout.shop_rv_goods_big_item, data);
        // Half of the screen width left after two 5dp margins. With a 1080px screen and dpToPx(5)
        // returning 15, this gives (1080 - 30) / 2 = 525px.
        itemSize = (MyApplication.screenWidth - CommonUtils.dpToPx(context,5) * 2) / 2;
        requestOptions = new RequestOptions()
                .centerCrop()
                .override(itemSize, itemSize);
        transitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsListVoListResultEntity item) {
        // The price is shown as-is after the ￥ sign, with no formatting of decimals.
        helper.setText(R.id.tv_goods_title, item.getGoodsName())
                .setText(R.id.tv_goods_price,"￥"+ item.getPrice());

        // CenterCrop runs before RoundedCorners, so the 5px corners are cut on the final square.
        // The override keeps each bitmap at itemSize, and the list image path goes through
        // CommonUtils.getFileUrl first.
        RoundedCorners roundedCorners = new RoundedCorners(5);
        GlideApp.with(mContext)
                .load(CommonUtils.getFileUrl(item.getListImage()))
                .override(itemSize, itemSize)
                .transform(new MultiTransformation(new CenterCrop(),roundedCorners))
                .transition(transitionOptions)
                .into((ImageView) helper.getView(R.id.iv_goods_icon));

    }
}
