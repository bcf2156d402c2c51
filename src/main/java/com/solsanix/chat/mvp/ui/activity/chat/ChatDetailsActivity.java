/*
 * Shows and edits the settings of one conversation, either a single chat or a group chat. initData
 * reads the chat id and kind from the intent and hides group-only rows for single chats.
 * loadLocalData then reads the session and details from the local database on a background thread:
 * if details were found, refreshDetailsView fills the rows and the member grid, otherwise
 * loadDetails fetches them from the server. Switch rows do not toggle themselves; a row click
 * sends the inverted value through sendSettingUpdate. Text settings are edited in SetDataActivity
 * under request code 8976 and applied in onActivityResult. Listener and handler objects built with
 * this activity reach its state through the static accessors at the end.
 */
package com.solsanix.chat.mvp.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.GroupUserTable;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.ChatDetailsEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.FriendUpdateMessage;
import com.solsanix.chat.bean.UserUpdateMessage;
import com.solsanix.chat.entity.MyQrCodeEntity;
import com.solsanix.chat.entity.SetDataEntity;
import com.solsanix.chat.mvp.ui.activity.MyQrCodeActivity;
import com.solsanix.chat.mvp.ui.activity.MyWebActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SetDataActivity;
import com.solsanix.chat.mvp.ui.adapter.ChatDetailsHeadAdapter;
import com.solsanix.th_im_lib.bean.MessageType;

import app.chat.listener.ChatBasicSwitchHandler;
import app.chat.listener.ChatDetailsLoadHandler;
import app.chat.listener.ChatDetailsLoadedHandler;
import app.chat.listener.ChatFullSwitchHandler;
import app.chat.listener.ClearChatAction;
import app.chat.listener.DeleteSessionHandler;
import app.chat.listener.MemberItemClickListener;
import app.chat.listener.RefreshGroupAction;
import app.chat.listener.RemarkSaveConsumer;
import app.chat.sync.ChatUtils;
import app.dialog.LoadingDialog;
import app.dialog.SmsCodeDialog;
import app.im.message.ChatOptions;
import app.network.ApiClient;
import app.util2.StringUtils;
import app.util2.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 会话/群聊详情控制器
 * 需要向本地数据库更新信息，并且更新会话列表
 * 还需要向服务器发送通知
 */
public class ChatDetailsActivity extends BaseActivity {
    /**
     * Per initData, KEY_CHAT_OBJECT carries the chat kind as an int object type, and KEY_CHAT_TYPE
     * carries the chat id string that becomes chatNo.
     */
    public static final String KEY_CHAT_OBJECT = "chat_object";
    public static final String KEY_CHAT_TYPE = "chat_type";
    /**
     * These are result codes read in onActivityResult. RESULT_CODE_1 refetches details from the
     * server, and RESULT_CODE_2 to RESULT_CODE_6 reload from the local database. RESULT_CODE_3 is
     * also the request code used to open group management.
     */
    public static final int RESULT_CODE_1 = 1;
    public static final int RESULT_CODE_2 = 2;
    public static final int RESULT_CODE_3 = 3;
    public static final int RESULT_CODE_4 = 4;
    public static final int RESULT_CODE_5 = 5;
    public static final int RESULT_CODE_6 = 6;

    @BindView(R.id.rv_head_content)
    public RecyclerView mRvHeadContent;//头像内容
    /**
     * Tapping this asks for confirmation and then runs RefreshGroupAction to leave the group.
     */
    @BindView(R.id.tv_enter)
    public TextView mTvEnter;
    @BindView(R.id.tv_chat_name)
    public TextView mTvChatName;//会话名称
    @BindView(R.id.stv_group_notice)
    public SuperTextView mStvGroupNotice;//群公告
    @BindView(R.id.stv_top_message)
    public SuperTextView mStvTopMessage;//置顶会话
    @BindView(R.id.stv_no_disturb)
    public SuperTextView mStvNoDisturb;//消息免打扰
    @BindView(R.id.stv_save_book)
    public SuperTextView mStvSaveBook;//保存到通讯录
    @BindView(R.id.stv_talk_pwd)
    public SuperTextView mStvTalkPwd;//会话密码
    @BindView(R.id.stv_my_chat_nick_name)
    public SuperTextView mStvMyChatNickName;//我在本群的昵称
    @BindView(R.id.stv_show_people_nick_name)
    public SuperTextView mStvShowPeopleNickName;//显示成员昵称
    @BindView(R.id.stv_group_top_chat)
    public SuperTextView mStvGroupTopChat;//群聊置顶
    @BindView(R.id.stv_member_contact_forbid)
    public SuperTextView mStvMemberContactForbid;//禁止成员互相联系
    @BindView(R.id.stv_clear_message)
    public SuperTextView mStvClearMessage;//清空消息
    @BindView(R.id.stv_complain)
    public SuperTextView mStvComplain; // 举报
    @BindView(R.id.stv_encode_screen_capture)
    public SuperTextView mStvEncodeScreenCapture; // 加密屏幕截图
    @BindView(R.id.stv_encode_message)
    public SuperTextView mStvEncodeMessage; // 加密消息
    @BindView(R.id.toolbar)
    public CustomToolBar mToolbar;
    /***布局控件**/
    @BindView(R.id.tv_user_icon)
    public TextView mTvUserIcon;
    @BindView(R.id.tv_remarks)
    public TextView mTvRemarks;
    @BindView(R.id.tv_qr_code)
    public TextView mTvQrCode;
    @BindView(R.id.tv_manager)
    public TextView mTvManager;
    @BindView(R.id.ll_function_content)
    public LinearLayout mLlFunctionContent;
    /**
     * Hidden for single chats, together with the other group-only rows.
     */
    @BindView(R.id.rl_enter)
    public RelativeLayout mRlEnter;
    /**
     * Of the numbered views v_0 to v_6, initData hides v_0, v_1, v_3 and v_4 for single chats; the
     * rest stay visible for both kinds.
     */
    @BindView(R.id.v_0)
    public View mV0;
    @BindView(R.id.v_1)
    public View mV1;
    @BindView(R.id.v_2)
    public View mV2;
    @BindView(R.id.v_3)
    public View mV3;
    @BindView(R.id.v_4)
    public View mV4;
    @BindView(R.id.v_5)
    public View mV5;
    @BindView(R.id.v_6)
    public View mV6;
    /**
     * 会话Id
     */
    public String chatNo;
    /**
     * Created on the first refreshDetailsView and only refilled after that; the event subscribers
     * patch it in place.
     */
    public ChatDetailsHeadAdapter headAdapter;
    /**
     * This initializer only holds until initData replaces it with the intent value. Every
     * comparison in the class uses getObjectType(), not getType().
     */
    public int chatObject = MessageType.CMD_SINGLE_CHAT_101.getType();
    /**
     * Starts as plain member and is set from chatDetails.getRole() in refreshDetailsView or
     * through setUserRole. It gates group management, group name editing, notice editing and the
     * minus tile in the member grid.
     */
    public GroupRole userRole = GroupRole.groupUser;
    /**
     * 会话详情
     */
    public ChatDetailsEntity chatDetails;
    /**
     * Written by loadLocalData on its background thread. The QR code case and group name changes
     * read it.
     */
    public SessionEntity session;
    /**
     * 头像列表数据
     */
    public List<FriendEntity> friendList;
    /**
     * 最后一次选择的项
     */
    public int lastClickedId;
    /* 成员点击事件 */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = new MemberItemClickListener(this);

    /**
     * Clicks on views with these raw resource ids arrive here, and the switch below dispatches on
     * the matching R.id constants.
     */
    @OnClick({2131298205, 2131298402, 2131298392, 2131298473, 2131298337, 2131297322, 2131297937, 2131297990,
            2131297956, 2131297973, 2131297989, 2131297950, 2131297985, 2131297928, 2131297927, 2131297923, 2131297918,
            2131298271})
    public void onViewClicked(View view) {
        // A fresh map per click. Only the switch row cases fill it; sendSettingUpdate then adds
        // the common request fields and the chat id.
        Map<String, Object> params = new HashMap<>();
        // The whole screen is inert until chatDetails exists, because every branch below reads it
        // or depends on the loaded role.
        if (chatDetails == null) {
            ToastUtils.show("数据不全,请稍等");
            return;
        }
        switch (view.getId()) {
            /*点击进入群管理*/
            case R.id.tv_manager:
                /*是否是群主或管理员?是,不用提示*/
                if (userRole == GroupRole.groupOwner || userRole == GroupRole.groupManager) {
                    Intent intent = new Intent(this, GroupManageActivity.class);
                    intent.putExtra("KeyData", chatNo);
                    // The page is started with RESULT_CODE_3 as request code, but onActivityResult
                    // only looks at the result code it returns.
                    startActivityForResult(intent, RESULT_CODE_3);
                } else {
                    SmsCodeDialog.showConfirmDialog(mActivity, null, getString(R.string.only_gourp_owner_or_manager_can_manage), false);
                }
                break;
            /*进入群二维码*/
            case R.id.tv_qr_code:
                MyQrCodeEntity myQrCodeEntity = new MyQrCodeEntity();
                // The payload is "qrGroup#", then the group id, then a comma and the current user
                // number. For example, group "G1" and user "U9" give "qrGroup#G1,U9".
                myQrCodeEntity.setChatId("qrGroup#" + chatNo + "," + CommonEntity.getInstance().getUserNo());
                myQrCodeEntity.setHeadpicImg(session.getSessionImg());
                myQrCodeEntity.setNickName(session.getSessionNickName());
                myQrCodeEntity.setPrompt(getString(R.string.use_mastalk_scan_qrcode_to_add_group_talk));
                myQrCodeEntity.setTitle(getString(R.string.group_qrcode));
                MyQrCodeActivity.start(mContext, myQrCodeEntity);
                break;
            case R.id.tv_remarks:
                break;
            /* 修改我在本群的昵称 */
            case R.id.stv_my_chat_nick_name:
                // Every SetDataActivity launch uses request code 8976. onActivityResult tells them
                // apart by a result code equal to the ordinal of the SetDataType being edited.
                SetDataEntity myAlias = new SetDataEntity(getString(R.string.my_gourp_nick_name), chatDetails.getAlias(),
                        getString(R.string.here_name_show_group_nick_name),
                        SetDataActivity.SetDataType.groupAlias);
                myAlias.setGroupNo(chatDetails.getGroupNo());
                Intent myNickIntent = new Intent(mActivity, SetDataActivity.class);
                myNickIntent.putExtra("keyData", myAlias);
                startActivityForResult(myNickIntent, 8976);
                break;
            /* 显示成员昵称 */
            case R.id.stv_show_people_nick_name:
                // The switches are made non-clickable in refreshDetailsView, so the row sends the
                // opposite of the shown state as a string: a checked switch sends "false". The
                // switch itself is not flipped here.
                params.put("showAlias", mStvShowPeopleNickName.getSwitchIsChecked() ? "false" : "true");
                sendSettingUpdate(params);
                // Recorded after the request is issued so the response handler can read which row
                // it belongs to.
                lastClickedId = view.getId();
                break;
            /* 保存到通讯录 */
            case R.id.stv_save_book:
                params.put("toMailList", mStvSaveBook.getSwitchIsChecked() ? "false" : "true");
                sendSettingUpdate(params);
                lastClickedId = view.getId();
                break;
            /*免打扰*/
            case R.id.stv_no_disturb:
                params.put("muteNotify", mStvNoDisturb.getSwitchIsChecked() ? "false" : "true");
                sendSettingUpdate(params);
                lastClickedId = view.getId();
                break;
            /*会话置顶*/
            case R.id.stv_top_message:
                // Same inversion pattern: an unchecked top-chat switch sends "true" under the key
                // topChat.
                params.put("topChat", mStvTopMessage.getSwitchIsChecked() ? "false" : "true");
                sendSettingUpdate(params);
                lastClickedId = view.getId();
                break;
            /* 会话密码 */
            case R.id.stv_talk_pwd:
                params.put("chatPwdSwitch", mStvTalkPwd.getSwitchIsChecked() ? "false" : "true");
                sendSettingUpdate(params);
                lastClickedId = view.getId();
                break;
            /* 加密消息 */
            case R.id.stv_encode_message:
                break;
            /* 群公告 */
            case R.id.stv_group_notice:
                /*如果不是群主或管理员,不能编辑*/
                SetDataEntity notice = new SetDataEntity(getString(R.string.group_notice),
                        chatDetails.getGroupNotice() == null ? "" : chatDetails.getGroupNotice(),
                        getString(R.string.only_owner_or_manager_can_edit),
                        SetDataActivity.SetDataType.groupNotice);
                // Plain members still open the notice page but with editing disabled, unlike the
                // group name, which is refused outright below.
                Intent noticeIntent = new Intent(mActivity, SetDataActivity.class);
                noticeIntent.putExtra("keyData", notice);
                if (userRole == GroupRole.groupUser) {
                    notice.setEditAble(false);
                }
                // setEditAble and setGroupNo act on the same object already put into the intent,
                // before the activity starts.
                notice.setGroupNo(chatDetails.getGroupNo());
                startActivityForResult(noticeIntent, 8976);
                break;
            case R.id.stv_encode_screen_capture:
                break;
            /* 点击进入编辑Session名称 */
            case R.id.tv_chat_name:
                /*如果不是群主,不能编辑*/
                if (userRole == GroupRole.groupOwner) {
                    SetDataEntity chatNameEntity = new SetDataEntity(getString(R.string.edit_group_name), chatDetails.getGroupName(),
                            getString(R.string.group_name),
                            SetDataActivity.SetDataType.groupName);
                    chatNameEntity.setGroupNo(chatDetails.getGroupNo());
                    Intent ChatNameIntent = new Intent(mActivity, SetDataActivity.class);
                    ChatNameIntent.putExtra("keyData", chatNameEntity);
                    startActivityForResult(ChatNameIntent, 8976);
                } else {
                    SmsCodeDialog.showConfirmDialog(mActivity, null, getString(R.string.only_group_owner_can_edit_group_name), false);
                }
                break;
            /* 群聊置顶 */
            case R.id.stv_group_top_chat:
                break;
            /* 禁止成员互相联系 */
            case R.id.stv_member_contact_forbid:
                break;
            /* 清空聊天记录 */
            case R.id.stv_clear_message:
                // ClearChatAction runs only if the user confirms the dialog.
                SmsCodeDialog.showCancelConfirmDialog(mActivity, null, new ClearChatAction(this), getString(R.string.ensure_clear_this_hository_talk_message), true);
                break;
            /* 退出群组 */
            case R.id.tv_enter:
                // RefreshGroupAction runs on confirmation; exitGroupStatic gives such actions
                // access to exitGroup.
                SmsCodeDialog.showCancelConfirmDialog(mActivity, null, new RefreshGroupAction(this), getString(R.string.exit_out_group_and_clear_histroy_message), true);
                break;
            case R.id.stv_complain:
                // Opens the complaint page from the site settings when they exist and hold a
                // non-empty address, otherwise a fixed default page.
                MyWebActivity.start(mActivity, CommonEntity.getInstance().getWebSiteEntity() != null && !StringUtils.isEmpty((Object) CommonEntity.getInstance().getWebSiteEntity().getComplainWebsite()) ? CommonEntity.getInstance().getWebSiteEntity().getComplainWebsite() : "http://complaint.example/app/complaint.html");
                break;
        }
    }

    /**
     * Codes are 2 for owner, 1 for manager and 0 for member. Labels are read from string resources
     * once, when the enum class initializes, through MyApplication.getInstance().
     */
    public enum GroupRole {
        groupOwner(2, MyApplication.getInstance().getString(R.string.group_owner)),
        groupManager(1, MyApplication.getInstance().getString(R.string.group_manager)),
        groupUser(0, MyApplication.getInstance().getString(R.string.grouper));
        public int code;
        public String label;

        GroupRole(int code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * Linear search over the three roles. An unmatched code such as 5 falls back to groupUser,
         * the role with the fewest rights on this screen.
         */
        public static GroupRole fromCode(int code) {
            for (GroupRole role : values()) {
                if (role.code == code)
                    return role;
            }
            return groupUser;
        }

        public String getName() {
            return label;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 构建头像显示列表
     */
    private List<FriendEntity> buildHeadEntities(List<FriendEntity> subList) {
        // A null list becomes an empty one. Tiles are appended to the given list itself, which is
        // then stored as friendList.
        if (subList == null) {
            subList = new ArrayList<>();
        }
        // Single chats get no extra tiles. A group always gets a '+' tile, and a '-' tile too when
        // it has more than one member and the viewer is not a plain member. Example: a manager
        // with 3 members sees 5 tiles, a plain member with 3 members sees 4, an owner alone sees
        // 2.
        if (chatObject != MessageType.CMD_SINGLE_CHAT_101.getObjectType()) {
            /* 群聊追加加号;非普通成员且人数大于1时再追加减号 */
            if (subList.size() > 1 && userRole != GroupRole.groupUser) {
                FriendEntity add = new FriendEntity();
                add.setHeadpicImg("+");
                add.setNickName("");
                subList.add(add);

                FriendEntity remove = new FriendEntity();
                remove.setHeadpicImg("-");
                remove.setNickName("");
                subList.add(remove);
            } else {
                FriendEntity add = new FriendEntity();
                add.setHeadpicImg("+");
                add.setNickName("");
                subList.add(add);
            }
        }
        friendList = subList;

        return friendList;
    }

    /**
     * 布局资源
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_chat_details;
    }

    /**
     * 读取会话参数并加载本地数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration lets the @Subscribe methods below receive events.
        registerEventBus();
        chatNo = getIntent().getStringExtra(KEY_CHAT_TYPE);
        // A missing extra defaults to the single chat object type, which selects the single-chat
        // layout below.
        chatObject = getIntent().getIntExtra(KEY_CHAT_OBJECT, MessageType.CMD_SINGLE_CHAT_101.getObjectType());
        // For single chats the group-only rows are hidden and the toolbar title is replaced; the
        // top-message, no-disturb, password, clear and complaint rows stay.
        if (chatObject == MessageType.CMD_SINGLE_CHAT_101.getObjectType()) {
            mV1.setVisibility(View.GONE);
            mV0.setVisibility(View.GONE);
            mV3.setVisibility(View.GONE);
            mV4.setVisibility(View.GONE);
            mTvChatName.setVisibility(View.GONE);
            mLlFunctionContent.setVisibility(View.GONE);
            mStvGroupNotice.setVisibility(View.GONE);
            mStvSaveBook.setVisibility(View.GONE);
            mStvMyChatNickName.setVisibility(View.GONE);
            mStvShowPeopleNickName.setVisibility(View.GONE);
            mRlEnter.setVisibility(View.GONE);
            mCustomToolBar.setCenterText(getString(R.string.talk_messagea));
            mStvMemberContactForbid.setVisibility(View.GONE);
            mStvGroupTopChat.setVisibility(View.GONE);
        }
        // Gives friendList a non-null value before any data is loaded.
        friendList = new ArrayList<>();
        loadLocalData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception while applying a result is logged as a warning and swallowed, leaving the
        // screen in its previous state.
        try {
            /*设置页返回*/
            if (requestCode == 8976) {
                // Each case fills a different field of this event before posting it. A renamed
                // group sets the subtitle and a new notice sets the note.
                // onEventSessionUpdateMessage filters incoming events by tag and chat id.
                ChatOptions event = new ChatOptions(chatObject, chatNo);
                if (resultCode == SetDataActivity.SetDataType.groupName.ordinal()) {
                    Timber.d("修改群名称成功");
                    chatDetails.setGroupName(data.getStringExtra("keyData"));
                    mTvChatName.setText(chatDetails.getGroupName());
                    // Only the in-memory session is renamed here.
                    session.setSessionName(chatDetails.getGroupName());
                    event.setSubtitle(chatDetails.getGroupName());
                    EventBus.getDefault().post(event);
                } else if (resultCode == SetDataActivity.SetDataType.groupNotice.ordinal()) {
                    Timber.d("修改群公告成功");
                    chatDetails.setGroupNotice(data.getStringExtra("keyData"));
                    mStvGroupNotice.setRightString(chatDetails.getGroupNotice());
                    event.setNote(chatDetails.getGroupNotice());
                    EventBus.getDefault().post(event);
                } else if (resultCode == SetDataActivity.SetDataType.groupAlias.ordinal()) {
                    Timber.d("修改群昵称成功");
                    // After storing the alias, only the first tile of the current user is patched
                    // and redrawn.
                    chatDetails.setAlias(data.getStringExtra("keyData"));
                    //如果是改的别名,更新列表显示的别名
                    for (int i = 0; i < friendList.size(); i++) {
                        if (StringUtils.isEqual(friendList.get(i).getUserNo(), CommonEntity.getInstance().getUserNo())) {
                            friendList.get(i).setAlias(data.getStringExtra("keyData"));
                            headAdapter.refreshNotifyItemChanged(i);
                            break;
                        }
                    }
                    mStvMyChatNickName.setRightString(chatDetails.getAliasOrName());
                    // Persists the string just shown in the row, which is the getAliasOrName
                    // value, on a background thread.
                    saveMyAlias(mStvMyChatNickName.getRightString());
                }
            } else
                switch (resultCode) {
                    /*重新获取详情*/
                    case RESULT_CODE_1:
                        loadDetails();
                        break;
                    /*重新读取本地数据*/
                    case RESULT_CODE_2:
                    case RESULT_CODE_3:
                    case RESULT_CODE_4:
                    case RESULT_CODE_5:
                    case RESULT_CODE_6:
                        loadLocalData();
                        break;
                }
        } catch (Exception e) {
            Timber.w("解析错误 %s", e.getMessage());
        }
    }

    /**
     * 更新单个Session成员的信息
     *
     * @param event
     */
    @SuppressWarnings("all")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFriendUpdateMessage(FriendUpdateMessage event) {
        // An event carrying no avatar, nickname or alias has nothing to apply.
        if (event.getHeadpicImg() == null && event.getNickName() == null && event.getAlias() == null) {
            return;
        }
        // Before the first refresh there is no grid to patch, so the event is dropped.
        if (headAdapter != null) {
            List<FriendEntity> entities = headAdapter.getData();
            boolean shouldUpdate = false;
            // The first tile whose user number matches gets only the non-null fields copied, and
            // that single row is redrawn.
            for (int i = 0; i < entities.size(); i++) {
                FriendEntity bean = entities.get(i);
                if (StringUtils.isEqual(bean.getUserNo(), event.getUserNo())) {
                    if (event.getHeadpicImg() != null) {
                        bean.setHeadpicImg(event.getHeadpicImg());
                        shouldUpdate = true;
                    }
                    if (event.getNickName() != null) {
                        bean.setNickName(event.getNickName());
                        shouldUpdate = true;
                    }
                    if (event.getAlias() != null) {
                        bean.setAlias(event.getAlias());
                        shouldUpdate = true;
                    }
                    if (shouldUpdate) {
                        headAdapter.refreshNotifyItemChanged(i);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 更新会话
     */
    @SuppressWarnings("all")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSessionUpdateMessage(ChatOptions event) {
        // Ignores events tagged with this class name and events for a different chat, matched by
        // comparing event.getName() with chatNo.
        if ((event.getTags() != null && event.getTags().contains(ChatDetailsActivity.class.getSimpleName())) || !StringUtils.isEqual(chatNo, event.getName()))
            return;

        // Flagged maps to member-contact-forbid and hidden maps to group-top-chat; a null field
        // keeps the current value. Example: flagged true with hidden null sets forbid on and
        // leaves top chat unchanged.
        if (event.getHidden() != null || event.getFlagged() != null) {
            /* 禁止成员互相联系 */
            boolean isMemberContactForbid = event.getFlagged() != null ? event.getFlagged() : chatDetails.isMemberContactForbid();
            chatDetails.setMemberContactForbid(isMemberContactForbid);
            /* 群聊置顶 */
            boolean isGroupTopChat = event.getHidden() != null ? event.getHidden() : chatDetails.isGroupTopChat();
            chatDetails.setGroupTopChat(isGroupTopChat);
            /* 刷新页面 */
            refreshDetailsView();
        }
    }

    /**
     * 更新用户信息
     *
     * @param event
     */
    @SuppressWarnings("all")
    @Subscribe
    public void onEventUserUpdateMessage(UserUpdateMessage event) {
        // Without a threadMode, EventBus delivers on the posting thread. Only group chats refetch,
        // and only when the update carries a name.
        if (chatObject == MessageType.CMD_GROUP_CHAT_201.getObjectType()) {
            if (event.getName() != null)
                loadDetails();
        }
    }

    /**
     * 刷新页面
     */
    private void refreshDetailsView() {
        // The role is recomputed before updateHeadAdapter at the end, so buildHeadEntities decides
        // on the minus tile with the current role.
        userRole = GroupRole.fromCode(chatDetails.getRole());
        mTvChatName.setText(chatDetails.getGroupName());
        // A null notice shows the "not set" text.
        mStvGroupNotice.setRightString(chatDetails.getGroupNotice() == null ? getString(R.string.no_set) : chatDetails.getGroupNotice());
        // Switches are shown read-only, so their state changes only through chatDetails and this
        // method.
        mStvTopMessage.setSwitchIsChecked(chatDetails.isTopChat()).setSwitchClickable(false);
        mStvNoDisturb.setSwitchIsChecked(chatDetails.isMuteNotify()).setSwitchClickable(false);
        mStvSaveBook.setSwitchIsChecked(chatDetails.isToMailList()).setSwitchClickable(false);
        mStvTalkPwd.setSwitchIsChecked(chatDetails.isChatPwdSwitch()).setSwitchClickable(false);
        mStvMyChatNickName.setRightString(chatDetails.getAliasOrName());
        mStvShowPeopleNickName.setSwitchIsChecked(chatDetails.isShowAlias()).setSwitchClickable(false);
        // These two rows show open or closed as text; their clicks do nothing here, and they
        // change only through onEventSessionUpdateMessage.
        mStvGroupTopChat.setRightString(chatDetails.isGroupTopChat() ? getString(R.string.open) : getString(R.string.close));
        mStvMemberContactForbid.setRightString(chatDetails.isMemberContactForbid() ? getString(R.string.open) : getString(R.string.close));
        updateHeadAdapter(chatDetails.getGroupUserList());
    }

    /**
     * 获取最新的详情
     */
    private void loadDetails() {
        // Single chats send friendNo under one request code and parse a FriendDetailsEntity.
        // Groups send groupNo under another code and parse a ChatDetailsEntity. Both show a
        // loading dialog and are bound to this activity's lifecycle.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        if (chatObject == MessageType.CMD_SINGLE_CHAT_101.getObjectType()) {
            params.put("friendNo", chatNo);
            ApiClient.getInstance().request(params, "010206", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                    .compose(bindToLifecycle())
                    .subscribe(new ChatDetailsLoadHandler(this).setContext(mActivity).setClass(FriendDetailsEntity.class, false));
        } else {
            params.put("groupNo", chatNo);
            ApiClient.getInstance().request(params, "010502", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                    .compose(bindToLifecycle())
                    .subscribe(new ChatDetailsLoadedHandler(this).setContext(mActivity).setClass(ChatDetailsEntity.class, false));
        }
    }

    /**
     * 查找本地的数据
     */
    @SuppressLint("CheckResult")
    private void loadLocalData() {
        // The callable runs on Schedulers.single and writes session and chatDetails there; the
        // subscriber reads them back on the main thread.
        Observable.fromCallable(() -> {
            //使用sessionId来查找SessionEntity和GroupEntity,然后获取列表
            SessionEntity data = UserDatabase.getInstance().getConditionActionDao().findSession(CommonEntity.getInstance().getUser().getId(), chatNo);
            session = data;
            // A single chat's details are assembled from the session flags plus the friend record
            // as the only member; ChatUtils.applySessionChanges merges further session values.
            if (chatObject == MessageType.CMD_SINGLE_CHAT_101.getObjectType()) {
                ChatDetailsEntity detailsEntity = new ChatDetailsEntity();
                detailsEntity.setTopChat(data.isTopChat());
                detailsEntity.setMuteNotify(data.isMuteNotify());
                FriendEntity friendEntity = UserDatabase.getInstance().getUserDao().getFriend(CommonEntity.getInstance().getUser().getId(), chatNo);
                List<FriendEntity> list = new ArrayList<>();
                list.add(friendEntity);
                detailsEntity.setGroupUserList(list);
                ChatUtils.applySessionChanges(data, detailsEntity);
                chatDetails = detailsEntity;
            } else {
                ChatDetailsEntity chatDetailsEntity = UserDatabase.getInstance().getConditionActionDao().findChatDetails(CommonEntity.getInstance().getUser().getId(), chatNo);
                GroupUserTable userTable = UserDatabase.getInstance().getFriendDetailsDao().findGroupUser(CommonEntity.getInstance().getUser().getId(), chatNo, CommonEntity.getInstance().getUserNo());
                List<FriendEntity> entityList = ChatUtils.toFriendList(UserDatabase.getInstance().getFriendDetailsDao().findGroupUsers(CommonEntity.getInstance().getUser().getId(), chatNo));
                // Group details are accepted only when both the group record and the current
                // user's membership row exist. The role comes from that row. Otherwise chatDetails
                // keeps its previous value, and if that is null the subscriber falls back to the
                // server.
                if (chatDetailsEntity != null && userTable != null) {
                    chatDetailsEntity.setRole(userTable.getRole());
                    chatDetailsEntity.setGroupUserList(entityList);
                    chatDetails = chatDetailsEntity;
                }
            }
            return true;
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    if (chatDetails != null) {
                        refreshDetailsView();
                    } else {
                        loadDetails();
                    }
                });
    }

    /**
     * 更新头像控件
     */
    private void updateHeadAdapter(List<FriendEntity> subList) {
        // The first call creates the adapter with a vertical five-column grid; later calls only
        // replace its data with a rebuilt list.
        if (headAdapter == null) {
            headAdapter = new ChatDetailsHeadAdapter(buildHeadEntities(subList));
            headAdapter.setOnItemClickListener(itemClickListener);
            mRvHeadContent.setLayoutManager(new GridLayoutManager(this, 5, LinearLayout.VERTICAL, false));
            headAdapter.bindToRecyclerView(mRvHeadContent);
        } else {
            headAdapter.setNewData(buildHeadEntities(subList));
        }
    }

    /**
     * 退出该群组
     */
    private void exitGroup(String groupNo) {
        // A null group id sends no request.
        if (groupNo == null) {
            return;
        }
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        param.put("groupNo", groupNo);
        // The response is observed on Schedulers.single, so DeleteSessionHandler runs off the main
        // thread.
        ApiClient.getInstance().request(param, "010505", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .compose(bindToLifecycle())
                .observeOn(Schedulers.single())
                .subscribe(new DeleteSessionHandler(this));
    }

    /**
     * Session 改变发送网络请求
     */
    private void sendSettingUpdate(Map<String, Object> params) {
        // The common request fields are merged into the click parameters, and the chat id goes
        // under friendNo or groupNo by chat kind. No loading dialog is shown.
        if (chatObject == MessageType.CMD_SINGLE_CHAT_101.getObjectType()) {
            params.putAll(ApiClient.getInstance().createRequestMap());
            params.put("friendNo", chatNo);
            ApiClient.getInstance().request(params, "010211", CommonEntity.getInstance().getUser().getToken(), null)
                    .compose(bindToLifecycle())
                    .subscribe(new ChatBasicSwitchHandler(this).setContext(mActivity));
        } else {
            params.putAll(ApiClient.getInstance().createRequestMap());
            params.put("groupNo", chatNo);
            ApiClient.getInstance().request(params, "010504", CommonEntity.getInstance().getUser().getToken(), null)
                    .compose(bindToLifecycle())
                    .subscribe(new ChatFullSwitchHandler(this).setContext(mActivity));
        }
    }

    /**
     * 保存我的群聊昵称
     */
    @SuppressLint("CheckResult")
    private void saveMyAlias(String alias) {
        // Emits the alias on Schedulers.single, so RemarkSaveConsumer runs off the main thread.
        Observable.just(alias)
                .subscribeOn(Schedulers.single())
                .subscribe(new RemarkSaveConsumer(this,alias));
    }



    /**
     * These static accessors expose the activity's fields and private methods to the listener and
     * handler classes that are given this activity.
     */
    public static SessionEntity getSession(ChatDetailsActivity activity) {
        return activity.session;
    }

    public static String getChatNo(ChatDetailsActivity activity) {
        return activity.chatNo;
    }

    public static int getChatObject(ChatDetailsActivity activity) {
        return activity.chatObject;
    }

    public static ChatDetailsEntity getChatDetails(ChatDetailsActivity activity) {
        return activity.chatDetails;
    }

    public static void setChatDetails(ChatDetailsActivity activity, ChatDetailsEntity chatDetails) {
        activity.chatDetails = chatDetails;
    }

    public static int getLastClickedId(ChatDetailsActivity activity) {
        return activity.lastClickedId;
    }

    public static void setLastClickedId(ChatDetailsActivity activity, int id) {
        activity.lastClickedId = id;
    }

    public static void refreshDetailsView(ChatDetailsActivity activity) {
        activity.refreshDetailsView();
    }

    public static void setUserRole(ChatDetailsActivity activity, GroupRole role) {
        activity.userRole = role;
    }

    /**
     * Gives confirmation actions access to the private exitGroup request.
     */
    public static void exitGroupStatic(ChatDetailsActivity activity, String groupNo) {
        activity.exitGroup(groupNo);
    }
}
