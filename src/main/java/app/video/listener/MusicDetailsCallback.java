/*
 * Handles a successful music details response for the music video home screen: it stores the
 * returned details on the activity, then refreshes the displayed music info.
 */
package app.video.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.MusicDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.video.MusicVideoHomeActivity;

import app.network.ResponseObserver;

/** 加载音乐信息 */
public class MusicDetailsCallback extends ResponseObserver {

    public final MusicVideoHomeActivity activity;

    public MusicDetailsCallback(MusicVideoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        // The unchecked cast expects the response to carry music details; any other payload type
        // fails here with a ClassCastException.
        BaseEntity<MusicDetailsEntity> entity = (BaseEntity<MusicDetailsEntity>) o;
        // Details are stored first so that the bind step right after works with the new data.
        MusicVideoHomeActivity.setMusicDetailsEntity(activity, entity.getData());
        MusicVideoHomeActivity.bindMusicInfo(activity);
    }
}
