/*
 * Shows a list of candidate cover bitmaps, one per row, with no click ids registered in the
 * adapter.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;

import java.util.List;

/**
 * 选择封面
 */
public class SelectCoverAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    public SelectCoverAdapter(@Nullable List<Bitmap> data) {
        super(R.layout.rv_select_cover, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Bitmap item) {
        // Each bitmap is set as it is, without an image loader, scaling or caching step.
        helper.setImageBitmap(R.id.iv_cover_icon, item);
    }
}
