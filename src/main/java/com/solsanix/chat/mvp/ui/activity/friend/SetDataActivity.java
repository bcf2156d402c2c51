/*
 * Presents one editable text field whose title, prompt, starting text and submit action all come
 * from a SetDataEntity passed in the launching intent. initView reads that entity and picks the
 * larger layout for group notices and signatures. initData relies on the entity already being set;
 * it fills the views and hooks up the toolbar's right-hand button. That button dispatches on the
 * entity's type, either to one of five server requests or, for local-only types, straight back to
 * the caller with the text as the result. Each request creates a LoadingDialog and subscribes a
 * callback holding the activity, which reaches this state through the static pass-throughs at the
 * bottom.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.SetDataEntity;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.ToastUtils;
import app.util2.PhoneUtils;
import app.friend.listener.SetDataShowKeyboardRunnable;
import app.friend.listener.SetAliasCallback;
import app.friend.listener.SetDataFinishCallback;
import app.friend.listener.SetDataCloseCallback;
import app.friend.listener.UserUpdateCallback;
import app.friend.listener.ApplyAddSuccessCallback;
import app.util2.StringUtils;

import java.util.Map;

public class SetDataActivity extends BaseActivity {
    public static final int REQUEST_CODE = 8976;
    /**
     * Extra key used both for the incoming SetDataEntity and for the edited text handed back in
     * setResultData.
     */
    public static final String EXTRA_DATA_KEY = "keyData";

    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.tv_prompt)
    public TextView mTvPrompt;

    /**
     * Read from the intent in initView. Every other method here dereferences it, so initView must
     * run before initData.
     */
    public SetDataEntity mSetData;
    /**
     * Replaced on every request, so getLoadingDialog hands callbacks the dialog of the latest
     * call.
     */
    public LoadingDialog mLoadingDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (mSetData.getType() == SetDataType.groupNotice || mSetData.getType() == SetDataType.signature) {
            // setMaxEms sets the field's maximum width in ems. For these two types it starts at
            // 60, and a positive getMaxContent just below overrides it.
            mEtContent.setMaxEms(60);
        }
        if (mSetData.getMaxContent() > 0) {
            mEtContent.setMaxEms(mSetData.getMaxContent());
        }
        mEtContent.setText(mSetData.getContent());

        // Places the cursor after the preset text; a 5-character nickname, for example, leaves it
        // at index 5.
        mEtContent.setSelection(mEtContent.getText().length());
        mTvPrompt.setText(mSetData.getPrompt());

        mCustomToolBar.getTvRight().setText(R.string.complete);
        mCustomToolBar.getTvRight().setVisibility(View.VISIBLE);
        mCustomToolBar.getTvCenter().setText(mSetData.getTitle());
        // The lambda reads mSetData and the field's text at tap time, so the text sent is whatever
        // the user typed after initData.
        mCustomToolBar.getTvRight().setOnClickListener((v) -> {
            switch (mSetData.getType()) {
                case groupName:
                    updateGroupField(mSetData.getGroupNo(), mEtContent.getText().toString());
                    break;
                case groupNotice:
                    updateGroupField(mSetData.getGroupNo(), mEtContent.getText().toString());
                    break;
                case groupAlias:
                    updateGroupAlias(mSetData.getGroupNo(), mEtContent.getText().toString());
                    break;
                case signature:
                case aliasWithMe:
                case sex:
                case email:
                case chatId:
                    updateProfile(mEtContent.getText().toString());
                    break;
                case alias:
                    updateFriendAlias(mEtContent.getText().toString(), mSetData.getFriendNo());
                    break;
                // These two types call no server. The text goes back through setResultData, and
                // the screen closes at once.
                case aliasNoRequest:
                case edit_commodity_short_title:
                    setResultData();
                    finish();
                    break;
                case add_friend:
                    applyFriendRequest(mSetData.getUserNo(), mEtContent.getText().toString());
                    break;
                // Types with no case here, such as tmp, city and province, leave the button doing
                // nothing when tapped.
                default:
                    break;
            }
        });
        // Read-only entities hide the button with INVISIBLE, which keeps its space in the toolbar.
        // Editable ones post the keyboard runnable to run 500 ms later on the field's queue.
        if (!mSetData.isEditAble()) {
            mCustomToolBar.getTvRight().setVisibility(View.INVISIBLE);
        } else {
            mEtContent.postDelayed(new SetDataShowKeyboardRunnable(this), 500L);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // If the extra is missing, mSetData is null and the type check on the next line throws.
        mSetData = (SetDataEntity) getIntent().getSerializableExtra(EXTRA_DATA_KEY);
        if (mSetData.getType() == SetDataType.groupNotice || mSetData.getType() == SetDataType.signature) {
            return R.layout.activity_set_big_data;
        }
        return R.layout.activity_set_data;
    }

    /**
     * 更新群昵称
     */
    private void updateGroupAlias(String groupNo, String content) {
        // Cleared first and reassigned inside the request call, so after this method it refers to
        // this request's dialog.
        mLoadingDialog = null;
        Map<String, Object> dataRequestMap = ApiClient.getInstance().createRequestMap();
        dataRequestMap.put("groupNo", groupNo);
        // Only groupAlias adds the alias; for any other type the map carries just the group
        // number.
        switch (mSetData.getType()) {
            case groupAlias:
                dataRequestMap.put("alias", content);
                break;
        }
        // bindToLifecycle ties the subscription to the activity's lifecycle, and
        // SetDataCloseCallback receives the reply.
        ApiClient.getInstance().request(dataRequestMap
                , "010504"
                , CommonEntity.getInstance().getUser().getToken()
                , mLoadingDialog = new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new SetDataCloseCallback(this)
                        .setContext(mActivity));
    }

    /**
     * 更新群资料
     */
    private void updateGroupField(String groupNo, String content) {
        mLoadingDialog = null;
        Map<String, Object> dataRequestMap = ApiClient.getInstance().createRequestMap();
        dataRequestMap.put("groupNo", groupNo);
        // groupName and groupNotice share one request and differ only in the key that carries the
        // text.
        switch (mSetData.getType()) {
            case groupName:
                dataRequestMap.put("groupName", content);
                break;
            case groupNotice:
                dataRequestMap.put("groupNotice", content);
                break;
        }
        ApiClient.getInstance().request(dataRequestMap
                , "010503"
                , CommonEntity.getInstance().getUser().getToken()
                , mLoadingDialog = new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new SetDataFinishCallback(this).setContext(mActivity));
    }

    /**
     * 更新个人信息
     *
     * @param content
     */
    private void updateProfile(String content) {
        mLoadingDialog = null;
        Map<String, Object> dataRequestMap = ApiClient.getInstance().createRequestMap();
        switch (mSetData.getType()) {
            case aliasWithMe:
                dataRequestMap.put("nickName", content);
                break;
            case sex:
                dataRequestMap.put("sex", content);
                break;
            // The email key is put before the check. An invalid address then returns with a toast
            // before any request or dialog is made, which leaves mLoadingDialog null.
            case email:
                dataRequestMap.put("email", content);
                if (!PhoneUtils.isEmail(content)) {
                    ToastUtils.show(getString(R.string.please_input_fit_email));
                    return;
                }
                break;
            case city:
                dataRequestMap.put("city", content);
                break;
            case province:
                dataRequestMap.put("province", content);
                break;
            case signature:
                dataRequestMap.put("signature", content);
                break;
            case chatId:
                dataRequestMap.put("chatId", content);
                break;
        }
        // Unlike the other requests, this callback also receives the submitted text.
        ApiClient.getInstance()
                .request(dataRequestMap
                        , "010302"
                        , CommonEntity.getInstance().getUser().getToken()
                        , mLoadingDialog = new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new UserUpdateCallback(this, content).setContext(mActivity));
    }

    /**
     * 更新好友信息
     */
    private void updateFriendAlias(String content, String friendNo) {
        mLoadingDialog = null;
        Map<String, Object> dataRequestMap = ApiClient.getInstance().createRequestMap();
        dataRequestMap.put("friendNo", friendNo);
        // An empty alias is left out of the map instead of being sent as an empty string.
        if (StringUtils.isNotEmpty((Object) content)) {
            dataRequestMap.put("alias", content);
        }
        ApiClient.getInstance()
                .request(dataRequestMap
                        , "010208"
                        , CommonEntity.getInstance().getUser().getToken()
                        , mLoadingDialog = new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new SetAliasCallback(this, content)
                        .setContext(mActivity)
                        .setClass(FriendDetailsEntity.class, false));
    }

    /**
     * 发送验证申请
     */
    private void applyFriendRequest(String userNo, String remarks) {
        mLoadingDialog = null;
        Map<String, Object> dataRequestMap = ApiClient.getInstance().createRequestMap();
        dataRequestMap.put("appliedUserNo", userNo);
        // The field's text travels as the application message.
        dataRequestMap.put("msg", remarks);
        ApiClient.getInstance().request(dataRequestMap
                , "010203"
                , CommonEntity.getInstance().getUser().getToken()
                , mLoadingDialog = new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new ApplyAddSuccessCallback(this).setContext(mActivity));
    }

    /**
     * 设置返回给上一个页面的结果
     */
    private void setResultData() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA_KEY, mEtContent.getText().toString());
        // The result code is the type's ordinal, not RESULT_OK. aliasNoRequest gives 4 and
        // edit_commodity_short_title gives 14, while tmp's 0 would equal RESULT_CANCELED.
        setResult(mSetData.getType().ordinal(), intent);
    }

    /**
     * Ordinals double as result codes in setResultData, so inserting or reordering constants
     * changes the codes callers receive for every constant after the change.
     */
    public enum SetDataType {
        tmp,

        //修改群名称
        groupName,

        //修改群公告
        groupNotice,

        //修改群昵称
        groupAlias,

        //修改昵称（不请求接口，直接返回结果）
        aliasNoRequest,

        //修改备注
        alias,

        //修改个人昵称
        aliasWithMe,

        //添加好友
        add_friend,

        //修改性别
        sex,

        //修改Email
        email,

        //修改城市
        city,

        //修改省份
        province,

        //修改个性签名
        signature,

        //修改账号
        chatId,

        //编辑商品短标题
        edit_commodity_short_title,

        temp
    }

    /**
     * Static pass-throughs for the request callbacks of this screen.
     */
    public static SetDataEntity getData(SetDataActivity activity) {
        return activity.mSetData;
    }

    public static LoadingDialog getLoadingDialog(SetDataActivity activity) {
        // Returns null until a request method has run, and again after the email check rejects
        // input.
        return activity.mLoadingDialog;
    }

    public static void returnResult(SetDataActivity activity) {
        // Lets a callback set the same ordinal-coded result that the local-only types return.
        activity.setResultData();
    }
}
