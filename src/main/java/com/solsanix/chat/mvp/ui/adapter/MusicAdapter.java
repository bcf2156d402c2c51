/*
 * Binds music rows with a rounded cover, title, singer and duration, plus a progress button whose
 * text, state and color follow the item's status. updateButton lets a caller refresh only the
 * button of one row, for example during a download, through the same bindButton logic that convert
 * uses.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.MusicItemEntity;
import com.tencent.qcloud.ugckit.component.progressbutton.SampleProgressButton;

import app.image.ImageLoader;
import app.util2.CommonUtils;

import java.util.List;

/**
 * 音乐
 */
public class MusicAdapter extends BaseQuickAdapter<MusicItemEntity, BaseViewHolder> {
    public MusicAdapter(@Nullable List<MusicItemEntity> data) {
        super(R.layout.rv_music_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MusicItemEntity item) {
        // Cover corners use a 3dp radius converted to pixels.
        ImageLoader.loadRoundedImage(mContext, item.getBgmAbbrImg(),
                ((ImageView) helper.getView(R.id.iv_music_cover)),
                CommonUtils.dpToPx(mContext, 3.0F));
        // The row, the button and the cover are all child click targets.
        helper.setText(R.id.tv_music_name, item.getTitle())
                .setText(R.id.tv_music_author, item.getSinger())
                .setText(R.id.tv_music_time, item.getShowTime())
                .addOnClickListener(R.id.cl_music_item, R.id.tv_music_enter, R.id.iv_music_cover);

        SampleProgressButton button = helper.getView(R.id.tv_music_enter);
        bindButton(button, item);
    }

    /**
     * getViewByPosition returns null when the row is not on screen or no RecyclerView is bound,
     * and bindButton then returns without changes.
     */
    public void updateButton(int position, MusicItemEntity item) {
        View v = getViewByPosition(position, R.id.tv_music_enter);
        SampleProgressButton button = (SampleProgressButton) v;
        bindButton(button, item);
    }

    private void bindButton(SampleProgressButton button, MusicItemEntity item) {
        if (null == button)
            return;
        // Status 1 shows download in state 1, status 3 shows use in state 1, and status 2 shows
        // downloading in state 2 with the item's progress; any other status leaves the button
        // unchanged.
        if (item.status == 1) {
            button.setText(mContext.getString(R.string.download));
            button.setState(1);
            button.setNormalColor(ContextCompat.getColor(mContext, R.color.color_6c7b8b));
        } else if (item.status == 3) {
            button.setText(mContext.getString(R.string.use));
            button.setState(1);
            button.setNormalColor(ContextCompat.getColor(mContext, R.color.gray_FCCF3B));
        } else if (item.status == 2) {
            button.setText(mContext.getString(R.string.downloading));
            button.setState(2);
            button.setProgress(item.getProgress());
            button.setNormalColor(ContextCompat.getColor(mContext, R.color.gray_FCCF3B));
        }
        // Logs the status through Timber on every bind and every button update.
        timber.log.Timber.w(BaseQuickAdapter.TAG, new Object[]{"onBindVH   info.status:" + item.status});
    }
}
