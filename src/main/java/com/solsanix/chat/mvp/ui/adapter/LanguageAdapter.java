/*
 * Lists language titles and shows the check icon only on the row whose layout position equals
 * selectedPosition.
 */
package com.solsanix.chat.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.LanguageEntity;

import java.util.List;

/**
 * 语言
 */
@SuppressWarnings("ALL")
public class LanguageAdapter extends BaseQuickAdapter<LanguageEntity, BaseViewHolder> {

    public int selectedPosition = 0;

    public LanguageAdapter(@Nullable List<LanguageEntity> data, int selectedPosition) {
        super(R.layout.rv_language, data);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LanguageEntity item) {
        helper.setText(R.id.tv_language_title, item.getTitle())
                .setVisible(R.id.iv_language_icon, helper.getLayoutPosition() == selectedPosition);
    }

    /**
     * Only stores the index; rows redraw with the new check only after the caller notifies the
     * adapter of changed data.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
