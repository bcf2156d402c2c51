/*
 * Shows a group invitation and lets the user accept it. initData reads the invite number and calls
 * loadInviteInfo only when one is present, and GroupInviteSuccessCallback handles the reply. The
 * static setInviteInfo and refreshInvite are the hooks through which a fetched GroupInviteEntity
 * can be stored and then drawn by showInvite. A tap on tv_enter leads to acceptInvite, whose reply
 * goes to GroupInviteFinishCallback.
 */
package com.solsanix.chat.mvp.ui.activity.chat;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.GroupInviteEntity;
import com.solsanix.chat.mvp.ui.adapter.GroupInviteHeadAdapter;

import app.dialog.LoadingDialog;
import app.image.ImageLoader;
import app.network.ApiClient;
import app.chat.listener.GroupInviteFinishCallback;
import app.chat.listener.GroupInviteSuccessCallback;

import java.util.Map;

public class GroupInviteActivity extends BaseActivity {
    public static final String KEY_DATA = "keydata";

    @BindView(R.id.iv_invite_user_icon)
    public ImageView mIvInviteUserIcon;
    @BindView(R.id.tv_invite_user_name)
    public TextView mTvInviteUserName;
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R.id.tv_enter)
    public TextView mTvEnter;
    @BindView(R.id.tv_invite_desc)
    public TextView mTvInviteDesc;

    public String inviteNo;
    public GroupInviteHeadAdapter adapter;
    public GroupInviteEntity inviteInfo;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_invite;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        inviteNo = getIntent().getStringExtra(KEY_DATA);
        // With no invite number nothing is requested, and the views stay as the layout defines
        // them.
        if (inviteNo != null) {
            loadInviteInfo();
        }
    }

    private void loadInviteInfo() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("inviteNo", inviteNo);
        ApiClient.getInstance()
                .request(params, "010516", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(GroupInviteActivity.this))
                .compose(this.bindToLifecycle())
                .subscribe(new GroupInviteSuccessCallback(this)
                        .setContext(mActivity)
                        .setClass(GroupInviteEntity.class, false));
    }

    private void acceptInvite() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("inviteNo", inviteNo);
        ApiClient.getInstance()
                .request(params, "010513", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(GroupInviteActivity.this))
                .compose(this.bindToLifecycle())
                .subscribe(new GroupInviteFinishCallback(this)
                        .setContext(mActivity));
    }

    public static void refreshInvite(GroupInviteActivity activity) {
        activity.showInvite();
    }

    private void showInvite() {
        // Does nothing until inviteInfo has been set through setInviteInfo.
        if (inviteInfo != null) {
            ImageLoader.loadAvatar(mActivity, inviteInfo.getInviteUser().getHeadpicImg(), mIvInviteUserIcon);
            mTvInviteUserName.setText(inviteInfo.getInviteUser().getNickName());
            // The member count fills the format string, e.g. a list of 5 users gives
            // invite_friend_in_group formatted with 5.
            mTvInviteDesc.setText(String.format(
                    getString(R.string.invite_friend_in_group)
                    , inviteInfo.getGroupUserList().size()));
            // The adapter and its 4-column grid are made once. Later refreshes only swap the data,
            // so the layout manager is not replaced.
            if (adapter == null) {
                adapter = new GroupInviteHeadAdapter(inviteInfo.getGroupUserList());
                mRvContent.setLayoutManager(new GridLayoutManager(this, 4));
                adapter.bindToRecyclerView(mRvContent);
            } else {
                adapter.setNewData(inviteInfo.getGroupUserList());
            }
            // Status 0 leaves the enter button active. Any other status makes this screen's result
            // RESULT_OK, shows enter_en and makes the button not clickable.
            if (inviteInfo.getStatus() == 0) {
                mTvEnter.setText(R.string.enter);
                mTvEnter.setClickable(true);
            } else {
                setResult(RESULT_OK);
                mTvEnter.setText(R.string.enter_en);
                mTvEnter.setClickable(false);
            }

        }
    }

    /**
     * Stores the fetched invite and returns the same object. It does not redraw the views;
     * refreshInvite does that.
     */
    public static GroupInviteEntity setInviteInfo(GroupInviteActivity instance, GroupInviteEntity inviteInfo) {
        instance.inviteInfo = inviteInfo;
        return inviteInfo;
    }

    @OnClick(R.id.tv_enter)
    public void onViewClicked() {
        acceptInvite();
    }
}
