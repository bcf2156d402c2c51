/*
 * Shows chat messages as a multi-type list: getViewType maps each ContentMessage to a
 * MessageUiEnum ordinal from its command, whether the sender is the current user, and its content
 * type. Each type is drawn by one of the providers registered in registerItemProvider. The sender
 * and receiver providers share one SelectionState that holds edit and select modes and the
 * selected positions. The constructor also derives bubble widths from the screen width into static
 * fields.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageContentType;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.entity.ContentShareVideoEntity;
import com.solsanix.th_im_lib.bean.MessageType;
import com.google.gson.Gson;

import app.chat.message.provider.FileItemProvider;
import app.chat.message.provider.ImageItemProvider;
import app.chat.message.provider.ShareCommodityItemProvider;
import app.chat.message.provider.ShareConditionItemProvider;
import app.chat.message.provider.ShareVideoItemProvider;
import app.chat.message.provider.TextItemProvider;
import app.chat.message.provider.VideoItemProvider;
import app.chat.message.provider.OtherVoiceProvider;
import app.chat.message.provider.TimeProvider;
import app.chat.message.provider.CommonTextProvider;
import app.chat.message.provider.CommonBtnProvider;
import app.chat.message.provider.MeCardProvider;
import app.chat.message.provider.MeFileProvider;
import app.chat.message.provider.MeImageProvider;
import app.chat.message.provider.MeRvcProvider;
import app.chat.message.provider.MeShareCommodityProvider;
import app.chat.message.provider.MeShareConditionProvider;
import app.chat.message.provider.MeShareVideoProvider;
import app.chat.message.provider.MeTextProvider;
import app.chat.message.provider.MeVideoProvider;
import app.chat.core.ui.message.provider.MeVoiceProvider;
import app.chat.core.ui.message.provider.OtherCardProvider;
import app.chat.message.provider.TempProvider;
import app.chat.input.VoiceRecorder;

import java.util.List;

/**
 * 消息
 */
public class MessageAdapter extends MultipleItemRvAdapter<ContentMessage, BaseViewHolder> {

    /**
     * Compared with each message's fromNo to split own messages from others'; must be non-null
     * because getViewType calls equals on it.
     */
    public String currentUserNo;

    /**
     * Static, so every adapter instance shares them and the latest constructor overwrites them;
     * e.g. a 1080px wide screen gives largeWidth 486 and smallWidth 216.
     */
    public static int smallWidth;
    public static int largeWidth;

    /**
     * One instance handed to every sender and receiver provider, so mode and selection changes
     * made here are seen by all of them.
     */
    public SelectionState selectionState;

    public final VoiceRecorder messageManager;

    public Boolean editMode = false;

    public MessageAdapter(@Nullable List<ContentMessage> data, String currentUserNo, Context context) {
        super(data);
        this.currentUserNo = currentUserNo;

        // The width comes from the default display's metrics; the (int) casts below truncate the
        // fractions.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        largeWidth = (int) (0.45f * screenWidth);
        smallWidth = (int) (0.2f * screenWidth);

        messageManager = VoiceRecorder.getInstance(context);
        // Must be created before finishInitialize, which in MultipleItemRvAdapter calls
        // registerItemProvider; the providers would otherwise receive null.
        selectionState = new SelectionState();
        finishInitialize();
    }

    /**
     * Registers 23 providers: 10 for the user's own messages, 9 for others' messages, and 4 for
     * centered, button, time and temp rows that take no selection state.
     */
    @Override
    public void registerItemProvider() {

        mProviderDelegate.registerProvider(new MeTextProvider(selectionState));
        mProviderDelegate.registerProvider(new MeVoiceProvider(selectionState));
        mProviderDelegate.registerProvider(new MeImageProvider(selectionState));
        mProviderDelegate.registerProvider(new MeVideoProvider(selectionState)); //视频
        mProviderDelegate.registerProvider(new MeRvcProvider(selectionState)); //撤销
        mProviderDelegate.registerProvider(new MeCardProvider(selectionState)); //名片
        mProviderDelegate.registerProvider(new MeFileProvider(selectionState));
        mProviderDelegate.registerProvider(new MeShareVideoProvider(selectionState));
        mProviderDelegate.registerProvider(new MeShareCommodityProvider(selectionState));
        mProviderDelegate.registerProvider(new MeShareConditionProvider(selectionState));

        mProviderDelegate.registerProvider(new TextItemProvider(selectionState));
        mProviderDelegate.registerProvider(new OtherVoiceProvider(selectionState)); //语音
        mProviderDelegate.registerProvider(new ImageItemProvider(selectionState));
        mProviderDelegate.registerProvider(new VideoItemProvider(selectionState)); //视频
        mProviderDelegate.registerProvider(new OtherCardProvider(selectionState));
        mProviderDelegate.registerProvider(new FileItemProvider(selectionState));
        mProviderDelegate.registerProvider(new ShareVideoItemProvider(selectionState));
        mProviderDelegate.registerProvider(new ShareCommodityItemProvider(selectionState));
        mProviderDelegate.registerProvider(new ShareConditionItemProvider(selectionState));

        mProviderDelegate.registerProvider(new CommonTextProvider());
        mProviderDelegate.registerProvider(new CommonBtnProvider());
        mProviderDelegate.registerProvider(new TimeProvider());
        mProviderDelegate.registerProvider(new TempProvider());
    }

    /**
     * Resolves the view type on every call; for SHARE_CONDITION this also parses the JSON content
     * and may cache the result on the item.
     */
    @Override
    public int getViewType(ContentMessage item) {

        // Commands not listed below fall to the default branch and render as temp rows.
        switch (MessageType.getMessageType(item.getCmd())) {
            case CMD_GROUP_CHAT_201:                    //1.群发送消息 CMD_201
            case CMD_GROUP_AT_208:
            case GROUP_RELAY_MESSAGE_ME_210:

            case CMD_SINGLE_CHAT_101:                    //2.单聊发送消息 CMD_101
            case CMD_SINGLE_SEND_CARD_110:
            case CMD_SYSTEM_INFORM_11:                  //9.系统通知 CMD_11
            case CMD_STRANGER_CHAT_401:                 //12.陌生人聊天 CMD_401
            case CMD_FRIEND_AGREE_111:                  //13.单聊好友请求通过 CMD_111
            case CMD_GROUP_SEND_CARD_211:               //17.群发送名片 CMD_211
                // Own messages are recognised only by an exact match of fromNo with currentUserNo.
                if (currentUserNo.equals(item.getFromNo())) {   //自己发出的
                    // A content type not listed in this inner switch breaks out of it and reaches
                    // the common return below.
                    switch (MessageContentType.getMsgContentType(item.getContentType())) {
                        case TEXT:
                            return MessageUiEnum.me_text.ordinal();  //文字
                        case CARD:
                            return MessageUiEnum.me_card.ordinal();  //名片
                        case VOICE:
                            return MessageUiEnum.me_voice.ordinal(); //语音
                        case IMAGE:
                            return MessageUiEnum.me_image.ordinal(); //图文
                        case VIDEO:
                            return MessageUiEnum.me_video.ordinal(); //视频
                        case FILE:
                            return MessageUiEnum.me_file.ordinal(); //文件
                        case SHARE_VIDEO:
                            return MessageUiEnum.me_share_video.ordinal();  //分享视频
                        case SHARE_COMMODITY:
                            return MessageUiEnum.me_share_commodity.ordinal();  //分享商品
                        case SHARE_CONDITION:
                            // A SHARE_CONDITION whose JSON has a videoPath is stored on the item
                            // through setGsonContent and drawn as a shared video; otherwise it is
                            // drawn as a shared condition.
                            ContentShareVideoEntity shareVideoEntity = new Gson().fromJson(item.getContent(), ContentShareVideoEntity.class);
                            if (null != shareVideoEntity.getVideoPath()){
                                item.setGsonContent(shareVideoEntity);
                                return MessageUiEnum.me_share_video.ordinal();
                            }else {
                                return MessageUiEnum.me_share_condition.ordinal();
                            }
                    }
                }else {                                         //别人发出的
                    switch (MessageContentType.getMsgContentType(item.getContentType())) {
                        case TEXT:
                            return MessageUiEnum.other_text.ordinal();
                        case VOICE:
                            return MessageUiEnum.other_voice.ordinal();
                        case IMAGE:
                            return MessageUiEnum.other_image.ordinal();
                        case VIDEO:
                            return MessageUiEnum.other_video.ordinal();
                        case FILE:
                            return MessageUiEnum.other_file.ordinal();
                        case CARD:
                            return MessageUiEnum.other_card.ordinal();
                        case SHARE_VIDEO:
                            return MessageUiEnum.other_share_video.ordinal();
                        case SHARE_COMMODITY:
                            return MessageUiEnum.other_share_commodity.ordinal();
                        case SHARE_CONDITION:
                            // Same videoPath test as the own-message branch, mapped to the other_
                            // layouts.
                            ContentShareVideoEntity shareVideoEntity = new Gson().fromJson(item.getContent(), ContentShareVideoEntity.class);
                            if (null != shareVideoEntity.getVideoPath()){
                                item.setGsonContent(shareVideoEntity);
                                return MessageUiEnum.other_share_video.ordinal();
                            }else {
                                return MessageUiEnum.other_share_condition.ordinal();
                            }
                    }
                }
                // Reached when the content type matched no case, in either the own or the others'
                // branch.
                return MessageUiEnum.common.ordinal();

            // Mute, kick-out, system, owner-transfer and stranger recall commands render as plain
            // centered rows.
            case CMD_GROUP_MEMBER_MUTE_ALL_OPEN_206:    //3.群禁言 开启 CMD_206
            case CMD_GROUP_MEMBER_MUTE_ALL_CLOSE_207:   //4.群禁言 关闭 CMD_207
            case CMD_MEMBER_KICK_OUT_205:               //5.群踢人消息 CMD_205
            case CMD_GROUP_CHAT_SYSTEM_202:             //6.群系统消息 CMD_202
            case CMD_STRANGER_CHAT_SYSTEM_402:          //7.陌生人系统消息 CMD_402
            case CMD_SINGLE_SYSTEM_102:                 //8.单聊系统消息 CMD_102
            case CMD_GROUP_TOP_ALLOW_212:               //10.群主转让 CMD_212
            case CMD_GROUP_TOP_NO_ALLOW_213:

            case CMD_STRANGER_CHAT_CANCEL_MSG_403:      //11.陌生人 撤回消息 CMD_403

                return MessageUiEnum.common.ordinal();

            // Recalls, the non-friend notice and group invites render as centered rows with a
            // button.
            case CMD_GROUP_CANCEL_MSG_203:              //14.群撤消息 CMD_203
            case CMD_SINGLE_CANCEL_MSG_103:             //15.单聊撤消息 CMD_103
            case CMD_SINGLE_no_friend_105:              //16.非好友提示 CMD_105
            case CMD_GROUP_INVITE_NEED_CONFIRM_204:     //18.群邀请 CMD_204

                return MessageUiEnum.common_btn.ordinal(); //居中有按钮类型

            // Always drawn with the me_rvc layout, whoever sent it.
            case CMD_SINGLE_RVC_CANCEL_108:             //19.撤销双发都显示 CMD_108
                return MessageUiEnum.me_rvc.ordinal();
            case CMD_TIME:                              //20.时间
                return MessageUiEnum.time.ordinal();

            default:
                return  MessageUiEnum.temp.ordinal();
        }


    }

    /**
     * Moves one message in the backing list, then refreshes the view; e.g. moving from 2 to 5
     * removes index 2, inserts it at 5 and rebinds positions 2 to 5 (count 4).
     */
    public void moveItem(int dataFrom, int dataTo) {

        List<ContentMessage> data = getData();
        data.add(dataTo, data.remove(dataFrom));
        notifyItemMoved(dataFrom, dataTo);

        // Items between the two indices shift by one, so views bound to position-dependent data
        // are rebound along with the moved one.
        notifyItemRangeChanged(Math.min(dataFrom, dataTo), Math.abs(dataFrom - dataTo) + 1);
    }


    /**
     * Inner class, so every instance is tied to its adapter; selectedItems is keyed by int and
     * position starts at -1.
     */
    public class SelectionState {

        public boolean editable = false;
        public boolean selectMode = false;
        public SparseBooleanArray selectedItems;
        public int position = -1;

        {
            selectedItems = new SparseBooleanArray();
        }

        public void setEditable(boolean editable) {

            this.editable = editable;
        }

        /**
         * Leaving select mode clears every selection; entering it keeps any that are already
         * there.
         */
        public void setSelectMode(boolean selectMode) {

            this.selectMode = selectMode;

            if (!this.selectMode) {
                selectedItems.clear();
            }
        }

        public boolean isEditable() {
            return editable;
        }

        public boolean isSelectMode() {
            return selectMode;
        }

        public SparseBooleanArray getSelectedItems() {
            return selectedItems;
        }

        /**
         * Stores the passed array itself, so later changes the caller makes to it show up here.
         */
        public void setSelectedItems(SparseBooleanArray selectedItems) {
            this.selectedItems = selectedItems;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    public SelectionState getSelectionState() {
        return selectionState;
    }
}
