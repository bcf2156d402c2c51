/*
 * Shows commodity images with rv_commodity_image, loading each picture and showing an index label
 * when the entry has a positive index.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityImageEntity;

import app.image.ImageLoader;

import java.util.List;

public class CommodityImageAdapter extends BaseQuickAdapter<CommodityImageEntity, BaseViewHolder> {


    public CommodityImageAdapter(@Nullable List<CommodityImageEntity> data) {
        super(R.layout.rv_commodity_image, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommodityImageEntity item) {
        ImageLoader.loadChatImage(mContext,item.getImage(), (ImageView)helper.getView(R.id.iv_commodity_image));
        // An index above zero shows the number, so 3 shows "3". Zero or a negative index makes the
        // label INVISIBLE, which also clears a label left on a recycled row.
        if (item.getIndex()>0) {
            helper.setVisible(R.id.tv_commodity_iamge_index,true)
                    .setText(R.id.tv_commodity_iamge_index,item.getIndex()+"");
        }else{
            helper.setVisible(R.id.tv_commodity_iamge_index,false);
        }

    }
}
