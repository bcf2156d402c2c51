/*
 * Takes the stored session list for the share screen, removes the system-notice session, and
 * builds the list UI. The list is stored on the activity and wrapped in a ForwardUserAdapter with
 * the activity's header view. The adapter is bound to the RecyclerView, and row taps go to
 * ShareUserItemClickListener.
 */
package app.friend.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.solsanix.chat.mvp.ui.activity.friend.ShareUserActivity;
import com.solsanix.chat.mvp.ui.adapter.ForwardUserAdapter;
import com.solsanix.th_im_lib.bean.MessageType;

import app.db.SilentSingleObserver;

import java.util.List;

public class ForwardUserLoadCallback extends SilentSingleObserver<List<SessionEntity>> {
    public final ShareUserActivity activity;

    public ForwardUserLoadCallback(ShareUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<SessionEntity> sessionEntities) {
        // Only the first session whose object type equals CMD_SYSTEM_INFORM_11's is removed, from
        // the very list passed in. The loop breaks right after the removal, so the index walk
        // never runs on a shifted list. An empty list passes through unchanged.
        for (int i = 0; i < sessionEntities.size(); i++) {
            if (sessionEntities.get(i).getObjectType() == MessageType.CMD_SYSTEM_INFORM_11.getObjectType()) {
                sessionEntities.remove(i);
                break;
            }
        }
        ShareUserActivity.setSessions(activity, sessionEntities);
        ShareUserActivity.setAdapter(activity, new ForwardUserAdapter(ShareUserActivity.getSessions(activity)));
        ShareUserActivity.getAdapter(activity).addHeaderView(ShareUserActivity.getHeaderView(activity));
        activity.mRvContent.setLayoutManager(new LinearLayoutManager(ShareUserActivity.getContext(activity)));
        ShareUserActivity.getAdapter(activity).bindToRecyclerView(activity.mRvContent);
        ShareUserActivity.getAdapter(activity).setOnItemClickListener(new ShareUserItemClickListener(this));
    }
}
