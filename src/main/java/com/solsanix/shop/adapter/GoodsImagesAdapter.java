/*
 * Binds a grid of picked local images for goods, where a null entry stands for the "add image"
 * cell. Real images are loaded from their local path as rounded square crops. The add cell shows a
 * button plus the optional hint passed to the constructor. Taps on the image and on the delete
 * control are reported as child clicks for the caller, and getImageCount counts the images apart
 * from the add cell.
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
import com.solsanix.shop.entity.GoodsValueEntity;

import app.GlideApp;
import app.util2.AppContext;
import app.util2.CommonUtils;
import app.util2.FileUtils;
import app.util2.StringUtils;

import java.util.List;

public class GoodsImagesAdapter extends BaseQuickAdapter<GoodsValueEntity, BaseViewHolder> {
    public final int itemSize;
    public RequestOptions requestOptions;
    public final DrawableTransitionOptions transitionOptions;
    /**
     * Shown only on the add cell; null hides the hint view entirely.
     */
    public String hint = null;



    public GoodsImagesAdapter(Context context, @Nullable List<GoodsValueEntity> data,String hint) {
        super(R.layout.shop_rv_goods_image, data);
        // Three columns from the width left after two 5dp margins and 30dp of spacing. With a
        // 1080px screen at 3px per dp, this gives (1080 - 30 - 90) / 3 = 320px.
        itemSize = (MyApplication.screenWidth - CommonUtils.dpToPx(context,5) * 2 - CommonUtils.dpToPx(context,30)) / 3;
        requestOptions = new RequestOptions()
                .centerCrop()
                .override(itemSize, itemSize);
        transitionOptions = DrawableTransitionOptions.withCrossFade();
        this.hint = hint;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsValueEntity item) {

        if (item == null) {
            // 为null的表示‘添加图片’的位置

            helper.setImageResource(R.id.iv_send_icon,R.drawable.select_image_btn);
            // The delete control is made invisible rather than gone. The final setGone overrides
            // the earlier setVisible, so the hint shows only when it is not null.
            helper.setVisible(R.id.tv_delete, false)
                    .setVisible(R.id.tv_icon_hint,true)
                    .setText(R.id.tv_icon_hint,hint)
                    .setGone(R.id.tv_icon_hint,hint != null);
        } else {
            // 展示并加载图片
            helper.setVisible(R.id.tv_delete, true)
                    .setVisible(R.id.tv_icon_hint,false)
                    .setText(R.id.tv_icon_hint,hint)
                    .setGone(R.id.tv_icon_hint,false);

            // Crop first and then round, so the 5px corners land on the itemSize square.
            RoundedCorners roundedCorners = new RoundedCorners(5);
            GlideApp.with(mContext)
                    .load(FileUtils.toUri(item.getLocalPath()))
                    .override(itemSize, itemSize)
                    .transform(new MultiTransformation(new CenterCrop(),roundedCorners))
                    .transition(transitionOptions)
                    .into((ImageView) helper.getView(R.id.iv_send_icon));

        }
        // Both kinds of cell register the same view IDs, so the caller must check whether the
        // tapped item is null to tell an add tap from a tap on a picked image.
        helper.addOnClickListener(R.id.iv_send_icon, R.id.tv_delete);
    }


    /**
     * 获取图片的数量
     */
    public int getImageCount() {
        // Leaves the last item out when StringUtils.isEmpty judges it empty. If the trailing null
        // add cell counts as empty, three images plus that cell give 4 items and a result of 3.
        return StringUtils.isEmpty(getItem(getItemCount() - 1)) ? getItemCount() - 1 : getItemCount();
    }

}
