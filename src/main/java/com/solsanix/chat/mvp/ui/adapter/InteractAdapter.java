/*
 * Binds interaction rows (InteractEntity) into the rv_interact layout, and the mode passed to the
 * constructor picks which branch of convert fills the row. Modes 1 and 3 show the item's content,
 * mode 2 shows a fixed sentence chosen by target type, and mode 4 shows a follow-back button
 * driven by the concern status. Each branch loads the avatar and sets name and time, and choosing
 * between source text and a rounded thumbnail depends on whether abbrImg is null.
 * InteractViewHolder looks up its child views once and the static getters return those cached
 * fields to convert.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.enums.ConcernStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.InteractEntity;

import app.image.ImageLoader;
import app.util2.CommonUtils;
import app.chat.sync.ChatUtils;

import java.util.Date;
import java.util.List;

/** 互动适配器 */
public class InteractAdapter extends BaseQuickAdapter<InteractEntity, InteractAdapter.InteractViewHolder> {
    /**
     * Read on every bind, so changing it affects rows bound afterwards; values other than 1 to 4
     * skip the whole switch and leave the recycled row's old content in place.
     */
    public int mode = 1;

    /**
     * Every mode uses the same rv_interact row layout; only the views convert touches differ.
     */
    public InteractAdapter(@Nullable List<InteractEntity> data, int mode) {
        super(R.layout.rv_interact, data);
        this.mode = mode;
    }

    /**
     * Holders are reused, so each branch sets visibility explicitly on the views it uses rather
     * than relying on layout defaults.
     */
    @Override
    public void convert(@NonNull InteractViewHolder helper, InteractEntity item) {
        // Registered in every mode so the adapter's child click listener receives taps on the
        // cl_interact container.
        helper.addOnClickListener(R.id.cl_interact);
        // Hidden before the switch, so no mode ever shows the owner tag.
        InteractViewHolder.getOwner(helper).setVisibility(View.GONE);
        switch (mode) {
            case 1:
            case 3:
                ImageLoader.loadAvatar(mContext,
                        item.getHeadpicImg(),
                        InteractViewHolder.getIcon(helper));
                // A null thumbnail means a text or emoji source; INVISIBLE rather than GONE keeps
                // the cover's space so the row layout does not shift between the two cases.
                if (null == item.getAbbrImg()) {
                    //文字和表情
                    InteractViewHolder.getFromText(helper).setVisibility(View.VISIBLE);
                    InteractViewHolder.getFromCover(helper).setVisibility(View.INVISIBLE);
                    InteractViewHolder.getFromText(helper).setText(item.getText());
                } else {
                    //图片
                    InteractViewHolder.getFromText(helper).setVisibility(View.INVISIBLE);
                    InteractViewHolder.getFromCover(helper).setVisibility(View.VISIBLE);
                    // Corner radius of 2dp converted to pixels for the current screen density.
                    ImageLoader.loadRoundedImage(mContext,
                            item.getAbbrImg(),
                            InteractViewHolder.getFromCover(helper), CommonUtils.dpToPx(mContext, 2.0F));
                }
                InteractViewHolder.getName(helper).setText(
                    item.getNickName()
                );
                // Reply label only for actionType 1 on targetType 3 outside mode 3; e.g. mode 1,
                // actionType 1, targetType 3 shows it, while the same item in mode 3 hides it.
                if (mode != 3 && item.getActionType() == 1 && item.getTargetType() == 3) {
                    InteractViewHolder.getReply(helper).setVisibility(View.VISIBLE);
                } else {
                    InteractViewHolder.getReply(helper).setVisibility(View.GONE);
                }
                // A deleted item shows the conment_del string in place of its content.
                if (item.isDel()) {
                    InteractViewHolder.getContent(helper).setText(R.string.conment_del);
                } else {
                    InteractViewHolder.getContent(helper).setText(item.getContent());
                }
                // created is treated as epoch milliseconds by new Date(long).
                InteractViewHolder.getTime(helper).setText(
                        ChatUtils.formatTimeAuto(mContext, new Date(item.getCreated()), false)
                );
                break;
            case 2:
                ImageLoader.loadAvatar(mContext,
                        item.getHeadpicImg(),
                        InteractViewHolder.getIcon(helper));
                if (null == item.getAbbrImg()) {
                    //文字和表情
                    InteractViewHolder.getFromText(helper).setVisibility(View.VISIBLE);
                    InteractViewHolder.getFromCover(helper).setVisibility(View.INVISIBLE);
                    InteractViewHolder.getFromText(helper).setText(item.getText());
                } else {
                    //图片
                    InteractViewHolder.getFromText(helper).setVisibility(View.INVISIBLE);
                    InteractViewHolder.getFromCover(helper).setVisibility(View.VISIBLE);
                    ImageLoader.loadRoundedImage(mContext,
                            item.getAbbrImg(),
                            InteractViewHolder.getFromCover(helper), CommonUtils.dpToPx(mContext, 2.0F));
                }
                // targetType 1 gives like_your_video, 2 or 3 give like_you_comment, anything else
                // clears the text so a recycled row keeps no old sentence.
                if( item.getTargetType() == 1){
                    InteractViewHolder.getContent(helper).setText(R.string.like_your_video);
                }else if(item.getTargetType() == 2 || item.getTargetType() == 3){
                    InteractViewHolder.getContent(helper).setText(R.string.like_you_comment);
                }else
                    InteractViewHolder.getContent(helper).setText("");
                // Runs after the target-type text so like_is_del overrides it for deleted items.
                if (item.isDel()) {
                    InteractViewHolder.getContent(helper).setText(R.string.like_is_del);
                }
                InteractViewHolder.getName(helper).setText(
                        item.getNickName()
                );
                InteractViewHolder.getReply(helper).setVisibility(View.GONE);
                InteractViewHolder.getTime(helper).setText(
                        ChatUtils.formatTimeAuto(mContext, new Date(item.getCreated()), false)
                );
                break;
            // Mode 4 hides both source views and always shows the fans_you sentence.
            case 4:
                ImageLoader.loadAvatar(mContext,
                        item.getHeadpicImg(),
                        InteractViewHolder.getIcon(helper));
                InteractViewHolder.getFromText(helper).setVisibility(View.INVISIBLE);
                InteractViewHolder.getFromCover(helper).setVisibility(View.INVISIBLE);
                InteractViewHolder.getContent(helper).setText(R.string.fans_you);
                InteractViewHolder.getName(helper).setText(
                        item.getNickName()
                );
                // no_concern shows back_fans unselected; concern and single_concern show
                // concern_together selected; any other status leaves the button's text and
                // selected state as they were.
                switch (ConcernStatusEnum.getConcernStatus(item.getStatus())) {
                    case no_concern:
                        InteractViewHolder.getFans(helper).setText(R.string.back_fans);
                        // tv_fans is the same view that getFans returns.
                        helper.getView(R.id.tv_fans).setSelected(false);
                        break;
                    case concern:
                    case single_concern:
                        InteractViewHolder.getFans(helper).setText(R.string.concern_together);
                        helper.getView(R.id.tv_fans).setSelected(true);
                        break;
                }
                InteractViewHolder.getFans(helper).setVisibility(View.VISIBLE);
                InteractViewHolder.getReply(helper).setVisibility(View.GONE);
                InteractViewHolder.getTime(helper).setText(
                        ChatUtils.formatTimeAuto(mContext, new Date(item.getCreated()), false)
                );
                // tv_fans becomes a child click target only in mode 4.
                helper.addOnClickListener(R.id.tv_fans);
                break;
        }
    }

    /**
     * Caches the row's child views at creation so convert avoids repeated findViewById calls; the
     * static getters take the holder and return its fields.
     */
    public static class InteractViewHolder extends BaseViewHolder {
        public static TextView getOwner(InteractViewHolder helper) {
            return helper.owner;
        }

        public static ImageView getIcon(InteractViewHolder helper) {
            return helper.icon;
        }

        public static TextView getFromText(InteractViewHolder helper) {
            return helper.fromText;
        }

        public static ImageView getFromCover(InteractViewHolder helper) {
            return helper.fromCover;
        }

        public static TextView getName(InteractViewHolder helper) {
            return helper.name;
        }

        public static TextView getContent(InteractViewHolder helper) {
            return helper.content;
        }

        public static TextView getReply(InteractViewHolder helper) {
            return helper.reply;
        }

        public static TextView getTime(InteractViewHolder helper) {
            return helper.time;
        }

        public static TextView getFans(InteractViewHolder helper) {
            return helper.fans;
        }

        //头像
        public ImageView icon;
        //作者标识
        public TextView owner;
        //用户名
        public TextView name;
        //互动内容
        public TextView content;
        //是否可回复
        public TextView reply;
        //时间
        public TextView time;
        //来自文字
        public TextView fromText;
         //来自图片
        public ImageView fromCover;
        //关注
        public TextView fans;

        /**
         * Each id is looked up once per inflated row; an id absent from the layout leaves its
         * field null, and convert then throws NullPointerException when it touches that view.
         */
        public InteractViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_interact_user_icon);
            name = view.findViewById(R.id.tv_interact_user_name);
            owner = view.findViewById(R.id.tv_interact_user_owner);
            reply = view.findViewById(R.id.tv_interact_user_reply);
            content = view.findViewById(R.id.tv_interact_content);
            time = view.findViewById(R.id.tv_interact_time);
            fromCover = view.findViewById(R.id.iv_interact_from_cover);
            fromText = view.findViewById(R.id.tv_interact_from_text);
            fans = view.findViewById(R.id.tv_fans);
        }
    }
}
