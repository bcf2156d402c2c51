/*
 * Shows a new-friends list with two row types that map item type 0 to rv_new_friend and type 1 to
 * rv_new_friend_other. Type 0 rows are requests whose button text, color and background follow the
 * status string, with avatar loading. Type 1 rows show a name, a message and a fixed icon, and
 * have only the row as a click target.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.NewFriendEntity;

import app.image.ImageLoader;

import java.util.List;

/** 新朋友 adapter */
@SuppressWarnings("ALL")
public class NewFriendAdapter extends BaseMultiItemQuickAdapter<NewFriendEntity, BaseViewHolder> {

    public NewFriendAdapter(List<NewFriendEntity> data) {
        super(data);
        // Each item's type must be 0 or 1 to match these two layouts.
        addItemType(0, R.layout.rv_new_friend);
        addItemType(1, R.layout.rv_new_friend_other);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewFriendEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // The request row and its tv_enter button are both child click targets.
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_msg, item.getMsg())
                        .addOnClickListener(R.id.cl_content)
                        .addOnClickListener(R.id.tv_enter, R.id.cl_content);

                // The status must be non-null, since a switch on a null String throws
                // NullPointerException.
                switch (item.getStatus()) {
                    // apply shows accept in white text on the 007aff background.
                    case "apply":
                        helper.setText(R.id.tv_enter, R.string.accept)
                                .setTextColor(R.id.tv_enter, ContextCompat.getColor(mContext, R.color.hue_ffffff));
                        helper.setBackgroundRes(R.id.tv_enter, R.drawable.bg_radio_2d5_007aff);
                        break;
                    case "success":
                        helper.setText(R.id.tv_enter, R.string.accepted)
                                .setTextColor(R.id.tv_enter, ContextCompat.getColor(mContext, R.color.gray_33));
                        helper.setBackgroundRes(R.id.tv_enter, R.drawable.bg_radio_2d5_f5f5f5);
                        break;
                    // expire and any unrecognised status both show expired with the same style as
                    // success.
                    case "expire":
                    default:
                        helper.setText(R.id.tv_enter, R.string.expired)
                                .setTextColor(R.id.tv_enter, ContextCompat.getColor(mContext, R.color.gray_33));
                        helper.setBackgroundRes(R.id.tv_enter, R.drawable.bg_radio_2d5_f5f5f5);
                        break;
                }

                ImageLoader.loadAvatar(mContext, item.getHeadpicImg(),
                        ((ImageView) helper.getView(R.id.civ_user_icon)));
                break;
            // Type 1 rows load no avatar and register no button click; the icon is always
            // tab_book_pre.
            case 1:
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_msg, item.getMsg())
                        .addOnClickListener(R.id.cl_content)
                        .setImageResource(R.id.iv_icon, R.drawable.tab_book_pre)
                ;
                break;
        }

    }
}
