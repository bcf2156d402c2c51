/*
 * Binds reviews into seller-side list rows. Each row uses the same reviewer, rating, image-grid
 * and reply layout as the buyer list. It adds the reviewed goods' name, spec text and list image,
 * plus a reply button whose label and enabled state follow the reply state. Grid taps go to
 * GoodsCommentForSellerImageClickListener with this adapter. Taps on the row content and on the
 * reply button are registered as child clicks, so the screen that owns the adapter decides what
 * they do.
 */
package com.solsanix.shop.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.custom.NineGridView;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.GoodsCommentForSellerEntity;

import app.adapter.StringGridAdapter;
import app.util2.DateUtils;
import app.image.ImageLoader;
import app.ui.adapter.GoodsCommentForSellerImageClickListener;

import byc.imagewatcher.ImageWatcherHelper;

import java.util.Arrays;
import java.util.List;

public class GoodsCommentForSellerAdapter extends BaseQuickAdapter<GoodsCommentForSellerEntity, BaseViewHolder> {

    /**
     * Only stored here, and read back through the static getListener.
     */
    public final ImageWatcherHelper listener;
    public final RequestOptions requestOptions;
    public final DrawableTransitionOptions transitionOptions;

    public GoodsCommentForSellerAdapter(@Nullable List<GoodsCommentForSellerEntity> data, ImageWatcherHelper listener) {
        super(R.layout.shop_rv_goods_comment_for_seller_item, data);
        this.listener = listener;

        requestOptions = new RequestOptions()
                .centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    /**
     * Static accessor that returns the helper stored by the constructor.
     */
    public static ImageWatcherHelper getListener(GoodsCommentForSellerAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsCommentForSellerEntity item) {
        helper.setText(R.id.tv_user_name, item.getNickName())
                .setText(R.id.tv_comment_content, item.getReviewContent())
                .setText(R.id.tv_comment_time, DateUtils.compareDateTime(item.getReviewTime(),"yyyy-MM-dd HH:mm:ss"));
        // 1 shows the bad icon, 2 the middle icon, and 3 or any other value the good icon.
        switch (item.getRating()){
            case 1:
                helper.setImageResource(R.id.iv_status_icon,R.mipmap.myshop_order_comment_bad_icon);
                break;
            case 2:
                helper.setImageResource(R.id.iv_status_icon,R.mipmap.myshop_order_comment_middle_icon);
                break;
            case 3:
                helper.setImageResource(R.id.iv_status_icon,R.mipmap.myshop_order_comment_good_icon);
                break;
            default:
                helper.setImageResource(R.id.iv_status_icon,R.mipmap.myshop_order_comment_good_icon);
                break;
        }
        ImageLoader.loadAvatar(mContext, item.getAvatar(), helper.getView(R.id.iv_user_icon));


        NineGridView nineGridView = helper.getView(R.id.nine_grid_view);
        // Only null hides the grid. A non-null attachment is split on commas into URLs, and a new
        // grid adapter and listener replace whatever the recycled row held.
        if (item.getReviewAttachment() != null) {
            nineGridView.setVisibility(View.VISIBLE);
            List<String> imageUrls = Arrays.asList(item.getReviewAttachment().split(","));
            nineGridView.setAdapter(new StringGridAdapter(mContext,requestOptions, transitionOptions,imageUrls));
            nineGridView.setOnImageClickListener(new GoodsCommentForSellerImageClickListener(this,nineGridView,imageUrls));
        } else {
            nineGridView.setVisibility(View.GONE);
        }
        // The reply is shown with the shop_reply_ string in front of it. The else branch hides the
        // view so a recycled row does not keep an earlier reply.
        if (item.getReplyContent() != null) {
            helper.setGone(R.id.tv_shop_reply_comment,true);
            helper.setText(R.id.tv_shop_reply_comment,mContext.getString(R.string.shop_reply_)+item.getReplyContent());
        }else {
            helper.setGone(R.id.tv_shop_reply_comment,false);
        }

        helper.setText(R.id.tv_goods_title, item.getGoodsName())
                .setText(R.id.tv_goods_prop_desc,item.getSpecDesc());
        // The goods image goes through loadChatImage, not loadAvatar as the reviewer icon does.
        ImageLoader.loadChatImage(mContext, item.getListImage(), helper.getView(R.id.iv_order_goods_icon));

        // Reply states 1 and 2 show fixed labels on a disabled button. Any other value, for
        // example 0, shows the reply label and re-enables the button, which a recycled row may
        // have left disabled.
        switch (item.getReplystate()){
            case 1:
                helper.setText(R.id.tv_reply_click, R.string.shop_has_ended).getView(R.id.tv_reply_click).setEnabled(false);
                break;
            case 2:
                helper.setText(R.id.tv_reply_click, R.string.shop_replied).getView(R.id.tv_reply_click).setEnabled(false);
                break;
            default:
                helper.setText(R.id.tv_reply_click, R.string.shop_reply).getView(R.id.tv_reply_click).setEnabled(true);
                break;
        }
        // Both views report to the OnItemChildClickListener set on this adapter. A disabled reply
        // button does not fire its click on touch, so replies can only be started for states other
        // than 1 and 2.
        helper.addOnClickListener(R.id.cl_content,R.id.tv_reply_click);
    }
}
