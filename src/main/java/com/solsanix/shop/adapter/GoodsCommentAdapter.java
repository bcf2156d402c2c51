/*
 * Binds buyer reviews of goods into list rows. Each row shows the reviewer's name and avatar, the
 * review text, the value DateUtils.compareDateTime returns for the review time, a rating icon, an
 * optional grid of attached images and an optional shop reply. The grids of all rows share one
 * pair of Glide options built in the constructor. A tap on a grid image goes to a
 * GoodsCommentImageClickListener, which is given this adapter, the grid and its URL list.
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
import com.solsanix.shop.entity.GoodsCommentEntity;

import app.adapter.StringGridAdapter;
import app.util2.DateUtils;
import app.image.ImageLoader;
import app.ui.adapter.GoodsCommentImageClickListener;

import byc.imagewatcher.ImageWatcherHelper;

import java.util.Arrays;
import java.util.List;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsCommentEntity, BaseViewHolder> {

    /**
     * Only stored here, and read back through the static getListener.
     */
    public final ImageWatcherHelper listener;
    /**
     * Built once and handed to every grid created in convert, so the center-crop options are not
     * rebuilt for each row.
     */
    public final RequestOptions requestOptions;
    public final DrawableTransitionOptions transitionOptions;

    public GoodsCommentAdapter(@Nullable List<GoodsCommentEntity> data, ImageWatcherHelper listener) {
        super(R.layout.shop_rv_goods_comment_item, data);
        this.listener = listener;

        requestOptions = new RequestOptions()
                .centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    /**
     * Static accessor that returns the helper stored by the constructor.
     */
    public static ImageWatcherHelper getListener(GoodsCommentAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsCommentEntity item) {
        helper.setText(R.id.tv_user_name, item.getNickName())
                .setText(R.id.tv_comment_content, item.getReviewContent())
                .setText(R.id.tv_comment_time, DateUtils.compareDateTime(item.getReviewTime(),"yyyy-MM-dd HH:mm:ss"));
        // Ratings map to icons: 1 is bad, 2 is middle, and 3 or any other value, such as 0 or 5,
        // gets the good icon.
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
        // Only a null attachment hides the grid. Otherwise the string is split on commas, so
        // "a.jpg,b.jpg" gives two URLs. A fresh grid adapter and click listener are attached
        // because a recycled row may still hold another review's images.
        if (item.getReviewAttachment() != null) {
            nineGridView.setVisibility(View.VISIBLE);
            List<String> imageUrls = Arrays.asList(item.getReviewAttachment().split(","));
            nineGridView.setAdapter(new StringGridAdapter(mContext,requestOptions, transitionOptions,imageUrls));
            nineGridView.setOnImageClickListener(new GoodsCommentImageClickListener(this,nineGridView,imageUrls));
        } else {
            nineGridView.setVisibility(View.GONE);
        }
        // Both branches set visibility because rows are recycled; without the else, a reply from
        // an earlier review would stay on screen. setGone(id, true) makes the view visible.
        if (item.getReplyContent() != null) {
            helper.setGone(R.id.tv_shop_reply_comment,true);
            helper.setText(R.id.tv_shop_reply_comment,item.getReplyContent());
        }else {
            helper.setGone(R.id.tv_shop_reply_comment,false);
        }
    }
}
