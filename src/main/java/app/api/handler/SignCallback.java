/*
 * Keeps the video signature from the sign request. On success it stamps the entity with the
 * current time, saves it as JSON in SharedPreferences under "sp_video_Sign", and puts it in
 * CommonEntity. Error entities get true and no other handling.
 */
package app.api.handler;

import app.network.ResponseObserver;
import app.util2.ActivityStack;
import app.util2.SpUtil;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.TCSignEntity;
import com.google.gson.Gson;

/**
 * 腾讯视频签名
 */
public final class SignCallback extends ResponseObserver {
    @Override
    public boolean onHandleError(BaseEntity resultEntity) {
        return true;
    }

    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity resultEntity = (BaseEntity) t;
        if (resultEntity == null || resultEntity.getData() == null) {
            return;
        }
        ((TCSignEntity) resultEntity.getData()).setStartTime(System.currentTimeMillis());
        SpUtil.put(ActivityStack.getInstance().getTopActivity(), "sp_video_Sign", new Gson().toJson(resultEntity.getData()));
        CommonEntity.getInstance().setTCSignEntity(((TCSignEntity) resultEntity.getData()));
    }
}
