/*
 * Lets the user share a moment, video or commodity, described by a ShareEntity from the intent,
 * with one of their recent sessions, or hands off to a friend or saved-group picker. initData
 * loads the user's sessions from the local database off the main thread and delivers them to
 * ForwardUserLoadCallback. The static accessors at the bottom expose the list, adapter, header and
 * share actions to the callbacks. shareToSessionAt opens a confirmation dialog, and
 * shareToSessionEntity sends the share request. This activity acts as the request's LoadingView,
 * and any screen it started that returns RESULT_OK closes this one with the same result.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.ShareEntity;
import com.solsanix.chat.mvp.ui.adapter.ForwardUserAdapter;

import app.dialog.SmsCodeDialog;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.view.LoadingView;
import app.friend.listener.ForwardUserLoadCallback;
import app.friend.listener.ShareSessionCallback;
import app.friend.listener.ShareSuccessCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareUserActivity extends BaseActivity implements LoadingView, View.OnClickListener {
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;

    public ForwardUserAdapter adapter;
    /**
     * Set to an empty list in initData so it is non-null before the database result arrives.
     */
    public List<SessionEntity> sessions;

    public ShareEntity shareEntity;

    /**
     * Created by getHeaderView on first use and reused after that.
     */
    public View headerView;
    /**
     * Only startLoad creates the dialog, so closeLoad needs a startLoad call before it.
     */
    public LoadingDialog mLoadingDialog;

    public static void start(Activity activity, ShareEntity shareEntity) {
        Intent intent = new Intent(activity, ShareUserActivity.class);
        intent.putExtra("constant_key_data", shareEntity);
        // The caller's onActivityResult sees request code 23.
        activity.startActivityForResult(intent, 23);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_share_users;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read under the same key that start writes.
        shareEntity = getIntent().getParcelableExtra("constant_key_data");
        sessions = new ArrayList<>();

        UserDatabase.getInstance()
                .getConditionActionDao()
                .querySessions(CommonEntity.getInstance().getUser().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForwardUserLoadCallback(this));
    }

    private View createHeaderView() {
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params without adding it to any view.
        headerView = getLayoutInflater().inflate(R.layout.v_share_user_header, (ViewGroup) mRvContent.getParent(), false);

        headerView.findViewById(R.id.stv_user_friend).setOnClickListener(this);

        headerView.findViewById(R.id.stv_user_save_group).setOnClickListener(this);

        return headerView;
    }

    private void shareToSession(int position) {
        // position indexes sessions directly and must be within that list's range.
        SessionEntity session = sessions.get(position);

        // Stays empty for content types other than the three share types handled below.
        String contentStr = "";
        switch (MessageContentType.getMsgContentType(shareEntity.getContentType())) {
            case SHARE_CONDITION:
                contentStr = getString(R.string.share_condition);
                break;
            case SHARE_VIDEO:
                contentStr = getString(R.string.share_video);
                break;
            case SHARE_COMMODITY:
                contentStr = getString(R.string.share_commodity);
                break;
        }

        SmsCodeDialog.showForwardEditDialogOptional(mActivity,
                session.getSessionImg(),
                session.getSessionName(),
                contentStr,
                null,
                new ShareSessionCallback(this, session), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so RESULT_OK from any screen started for result finishes
        // this one and passes the success on.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void startLoad() {
        // Builds the dialog once, so repeated loads reuse one instance.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.startLoad();
    }

    @Override
    public void closeLoad() {
        mLoadingDialog.closeLoad();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.stv_user_friend) {
            // Both header rows forward the same ShareEntity; the group screen also receives the
            // fixed value 1.
            UserListActivity.start(mActivity, UserListActivity.UserListType.friend_share, shareEntity);
        } else if (v.getId() == R.id.stv_user_save_group) {
            GroupSaveActivity.start(mActivity, 1, shareEntity);
        }
    }

    private void sendShareRequest(SessionEntity friend) {
        Map<String, Object> dataRequestMap = ApiClient.getInstance().createRequestMap();
        // Stays null for content types outside the three cases below.
        String apiUrl = null;
        switch (MessageContentType.getMsgContentType(shareEntity.getContentType())) {
            case SHARE_CONDITION:
                dataRequestMap.put("momentNo", shareEntity.getMomentNo());
                apiUrl = "010409";
                break;
            case SHARE_VIDEO:
                dataRequestMap.put("videoNo", shareEntity.getVideoNo());
                apiUrl = "030410";
                break;
            case SHARE_COMMODITY:
                dataRequestMap.put("shopNo", shareEntity.getShopNo());
                dataRequestMap.put("itemNo", shareEntity.getItemNo());
                apiUrl = "040108";
                break;
        }
        // Every share type sends the target session's number and object type.
        dataRequestMap.put("objectNo", friend.getSessionNo());
        dataRequestMap.put("objectType", friend.getObjectType());

        ApiClient.getInstance().request(dataRequestMap
                , apiUrl
                , CommonEntity.getInstance().getUser().getToken()
                , this)
                .compose(bindToLifecycle())
                .subscribe(new ShareSuccessCallback(this));
    }

    /**
     * Static pass-throughs for this activity's listeners and callbacks. getHeaderView builds the
     * header on first use.
     */
    public static ForwardUserAdapter getAdapter(ShareUserActivity activity) {
        return activity.adapter;
    }

    public static void setAdapter(ShareUserActivity activity, ForwardUserAdapter adapter) {
        activity.adapter = adapter;
    }

    public static List<SessionEntity> getSessions(ShareUserActivity activity) {
        return activity.sessions;
    }

    public static void setSessions(ShareUserActivity activity, List<SessionEntity> sessions) {
        activity.sessions = sessions;
    }

    public static View getHeaderView(ShareUserActivity activity) {
        return activity.headerView == null ? activity.createHeaderView() : activity.headerView;
    }

    public static Activity getContext(ShareUserActivity activity) {
        return activity.mActivity;
    }

    public static void shareToSessionAt(ShareUserActivity activity, int position) {
        activity.shareToSession(position);
    }

    /**
     * Sends the request directly with no confirmation dialog, unlike shareToSessionAt, which only
     * opens the dialog.
     */
    public static void shareToSessionEntity(ShareUserActivity activity, SessionEntity session) {
        activity.sendShareRequest(session);
    }
}
