/*
 * Receives the stored session list for the forward screen, drops the first system-notification
 * session, stores the rest on ForwardUserActivity, then builds an adapter with a header view,
 * gives the RecyclerView a vertical LinearLayoutManager and installs the row click handler.
 */
package app.friend.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.solsanix.chat.mvp.ui.activity.friend.ForwardUserActivity;
import com.solsanix.chat.mvp.ui.adapter.ForwardUserAdapter;
import com.solsanix.th_im_lib.bean.MessageType;

import app.db.SilentSingleObserver;

import java.util.List;

/**
 * 所有会话列表回调类
 */
public class ForwardUserSessionCallback extends SilentSingleObserver<List<SessionEntity>> {

    public final ForwardUserActivity activity;

    public ForwardUserSessionCallback(ForwardUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<SessionEntity> sessionEntities) {
        // 去除第一条系统通知会话
        for (int i = 0; i < sessionEntities.size(); i++) {
            int objectType = sessionEntities.get(i).getObjectType();
            if (objectType == MessageType.CMD_SYSTEM_INFORM_11.getObjectType()) {
                // Removal changes the received list in place; break stops after the first match,
                // so a second system session would stay, and no index shift occurs inside the
                // loop.
                sessionEntities.remove(i);
                break;
            }
        }

        ForwardUserActivity.setSessions(activity, sessionEntities);

        // The adapter is built from the activity's getter rather than the local list, so it shows
        // whatever setSessions stored.
        ForwardUserActivity.setAdapter(activity, new ForwardUserAdapter(ForwardUserActivity.getSessions(activity)));
        // 添加头部视图
        ForwardUserActivity.getAdapter(activity).addHeaderView(ForwardUserActivity.getHeaderView(activity));
        // 设置布局管理器
        activity.mRvContent.setLayoutManager(new LinearLayoutManager(ForwardUserActivity.getHostContext(activity)));
        // 绑定视图
        ForwardUserActivity.getAdapter(activity).bindToRecyclerView(activity.mRvContent);
        // 条目点击事件
        ForwardUserActivity.getAdapter(activity).setOnItemClickListener(new ForwardUserItemClickListener(ForwardUserSessionCallback.this));
    }
}
