/*
 * Handles the upload signature response before a video is published: it stamps the signature with
 * the current time, caches it as JSON under the sp_video_Sign key and in the common entity
 * singleton, then starts publishing with the activity's video and cover paths.
 */
package app.video.listener;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.TCSignEntity;
import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity;
import com.google.gson.Gson;

import app.network.ResponseObserver;
import app.util2.SpUtil;

public class TCSignCallback extends ResponseObserver {

    public final SendVideoActivity activity;

    public TCSignCallback(SendVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity<TCSignEntity> baseEntity = (BaseEntity<TCSignEntity>) o;
        // Stamped before saving, so the cached JSON and the in-memory copy carry the same start
        // time.
        baseEntity.getData().setStartTime(System.currentTimeMillis());
        SpUtil.put(SendVideoActivity.getActivityContext(activity), "sp_video_Sign", new Gson().toJson(baseEntity.getData()));
        CommonEntity.getInstance().setTCSignEntity(baseEntity.getData());
        // Publishing starts only after the signature is stored in both places.
        SendVideoActivity.publishVideo(activity, SendVideoActivity.getVideoPath(activity), SendVideoActivity.getCoverPath(activity));
    }
}
