/*
 * Screen where the user sees and picks a push channel. initData registers for EventBus and reads
 * the current PushEntity from CommonEntity. It then fills pushChannels with the channels allowed
 * on the phone's ROM and shows the channel name, client id and status. onEventPushMessage
 * refreshes the same rows whenever a PushEntity is posted. Tapping the name row opens an action
 * sheet of display names, and PushNameSelectListener reads this activity's state through the
 * static accessors.
 */
package com.solsanix.chat.mvp.ui;

import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.PushEntity;
import com.solsanix.chat.R;

import app.util2.RomUtils;
import app.main.PushConstants;
import app.comment.dialog.ActionSheetDialog;
import i.o.a.b.push.PushNameSelectListener;
import com.google.android.gms.common.GoogleApiAvailability;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * 推送选择
 */
public class PushActivity extends BaseActivity {

    @BindView(R.id.stv_push_name)
    public SuperTextView mStvPushName;
    @BindView(R.id.stv_push_token)
    public SuperTextView mStvPushToken;
    @BindView(R.id.tv_push_token)
    public TextView mTvPushToken;
    @BindView(R.id.stv_push_status)
    public SuperTextView mStvPushStatus;
    public PushEntity pushEntity;
    //推送渠道 -> 显示名称
    public ArrayMap<String, String> pushChannels = new ArrayMap<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_push;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration comes first so a PushEntity posted while this screen is open reaches
        // onEventPushMessage.
        registerEventBus();
        pushEntity = CommonEntity.getInstance().getPushEntity();
        //根据不同手机厂商设置可选推送渠道
        if (RomUtils.isHuawei()) {
            pushChannels.put("huawei", getString(R.string.huawei_push));
        } else if (RomUtils.isOppo()) {
            // Google push is offered here only when isGooglePlayServicesAvailable returns 0.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mActivity) == 0) {
                pushChannels.put(PushConstants.GOOGLE, getString(R.string.google_push));
            }
            pushChannels.put("oppo", getString(R.string.google_push));
        } else if (RomUtils.isVivo()) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mActivity) == 0) {
                pushChannels.put(PushConstants.GOOGLE, getString(R.string.google_push));
            }
            pushChannels.put("vivo", getString(R.string.google_push));
        } else if (RomUtils.isXiaomi()) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mActivity) == 0) {
                pushChannels.put(PushConstants.GOOGLE, getString(R.string.google_push));
            }
            pushChannels.put("mipush", getString(R.string.xiaomi_push));
        } else if (RomUtils.isMeizu()) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mActivity) == 0) {
                pushChannels.put(PushConstants.GOOGLE, getString(R.string.google_push));
            }
            pushChannels.put("meizu", getString(R.string.meizu_push));
        } else {//默認情況 google推送
            pushChannels.put(PushConstants.GOOGLE, getString(R.string.google_push));
        }
        // With no stored PushEntity the rows keep their layout values until an event arrives.
        if (pushEntity != null) {
            // The name is shown only for a known key, e.g. a stored "huawei" on a Xiaomi phone
            // leaves the name row unchanged.
            if (pushEntity.getPushName() != null && pushChannels.containsKey(pushEntity.getPushName())) {
                mStvPushName.setRightString(pushChannels.get(pushEntity.getPushName()));
            }
            mTvPushToken.setText(pushEntity.getClientId());
            // Callers in this class pass only 2 or 0, so the connecting text for 1 is never chosen
            // here.
            updatePushStatus(pushEntity.isStatus() ? 2 : 0);
        }
    }

    private void updatePushStatus(int status) {
        // Any status other than 1 or 2 falls through to the failure text.
        switch (status) {
            case 1://连接中
                mStvPushStatus.setRightString(getString(R.string.connecting));
                break;
            case 2://客户端id获取成功,代表推送连接成功
                mStvPushStatus.setRightString(getString(R.string.success));
                break;
            default://客户端连接失败
                mStvPushStatus.setRightString(getString(R.string.failded));
                break;
        }
    }

    /**
     * Runs on the main thread because it updates views. It also replaces the pushEntity field, so
     * later reads through getPushEntity2 see the latest entity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPushMessage(PushEntity pushEntity) {
        Timber.i("收到推送成功消息,改变状态%s", pushEntity);
        this.pushEntity = pushEntity;
        updatePushStatus(pushEntity.isStatus() ? 2 : 0);
        if (pushEntity.getPushName() != null && pushChannels.containsKey(pushEntity.getPushName())) {
            mStvPushName.setRightString(pushChannels.get(pushEntity.getPushName()));
        }
        mTvPushToken.setText(pushEntity.getClientId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//绑定view,否则布局不显示数据
    }

    @OnClick(R.id.stv_push_name)
    public void onViewClicked() {
        // Only display names are passed; the listener holds this activity and can map a choice
        // back through getPushChannels.
        ActionSheetDialog.show(mActivity, true, null,
                pushChannels.values().toArray(new String[pushChannels.size()]),
                new PushNameSelectListener(PushActivity.this));
    }

    // Static accessors for the callback classes.
    public static PushEntity getPushEntity2(PushActivity activity) {
        // Returns the activity's current field, which onEventPushMessage may have replaced.
        return activity.pushEntity;
    }

    public static ArrayMap<String, String> getPushChannels(PushActivity activity) {
        return activity.pushChannels;
    }
}
