/*
 * Binds each phone-contact row: an avatar, the contact's name, a second line of text and an action
 * button. The button's text, background and text color depend on whether the contact has a
 * nickname and, if it does, on its friend status. All click handling is left to the adapter's
 * owner, which receives taps on the button, the avatar and the whole row through the item child
 * click listener and tells them apart by view id.
 */
package com.solsanix.chat.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.enums.FriendStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.PhoneBookEntity;

import app.image.ImageLoader;

import java.util.List;

/**
 * 手机联系人适配器
 */
public class PhoneBookAdapter extends BaseQuickAdapter<PhoneBookEntity, BaseViewHolder> {

    public PhoneBookAdapter(@Nullable List<PhoneBookEntity> data) {
        super(R.layout.rv_phone_book_friend, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PhoneBookEntity item) {
        // A non-null image reference goes to the image loader. Otherwise the default avatar is set
        // explicitly, because a recycled row would otherwise keep the previous contact's picture.
        if (item.getHeadpicImg() != null) {
            ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), helper.getView(R.id.civ_user_icon));
        } else {
            helper.setImageResource(R.id.civ_user_icon, R.drawable.default_avatar);
        }
        // With a null nickname the button shows call_phone on the 007aff background with
        // hue_ffffff text. The second line uses no_sign_quick_chat, formatted with no arguments.
        if (item.getNickName() == null) {
            helper.setText(R.id.tv_enter, R.string.call_phone).setBackgroundRes(R.id.tv_enter, R.drawable.bg_radio_2d5_007aff)
                    .setTextColor(R.id.tv_enter, ContextCompat.getColor(mContext, R.color.hue_ffffff));
            helper.setText(R.id.tv_phone_name, item.getName())
                    .setText(R.id.tv_phone_nick_name, String.format(mContext.getString(R.string.no_sign_quick_chat))
                    );
        } else {
            helper.setText(R.id.tv_phone_name, item.getName())
                    .setText(R.id.tv_phone_nick_name, String.format(mContext.getString(R.string.quick_nick_name_x), item.getNickName()));

            // The status value is mapped through FriendStatusEnum. Only no_friend gets the add
            // text on the e8858a background. Every other status takes the default branch, with
            // add_ text on the f5f5f5 background and gray_33 text.
            FriendStatusEnum friendStatus = FriendStatusEnum.getFriendStatus(item.getStatus());
            switch (friendStatus) {
                case no_friend:
                    helper.setText(R.id.tv_enter, R.string.add).setBackgroundRes(R.id.tv_enter, R.drawable.bg_radio_2d5_e8858a)
                            .setTextColor(R.id.tv_enter, ContextCompat.getColor(mContext, R.color.hue_ffffff));
                    break;
                default:
                    helper.setText(R.id.tv_enter, R.string.add_).setBackgroundRes(R.id.tv_enter, R.drawable.bg_radio_2d5_f5f5f5)
                            .setTextColor(R.id.tv_enter, ContextCompat.getColor(mContext, R.color.gray_33));
                    break;
            }
        }
        // These ids are registered on every bind, whichever branch ran above. Taps on any of the
        // three views therefore reach the child click listener for every row.
        helper.addOnClickListener(R.id.tv_enter, R.id.civ_user_icon, R.id.cl_content);
    }
}
