/*
 * Handles the module config response. Only a full response whose live info has a nonzero uid moves
 * on to requestLiveConfig. A null at any level, or a uid of 0, shows the owner's error view.
 */
package i.o.a.b.live;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.ModuleConfigEntity;

import app.callback.DataCallback;

public class LiveConfigCallback extends DataCallback<BaseEntity<ModuleConfigEntity>> {
    public final LiveRoomPresenter owner;

    public LiveConfigCallback(LiveRoomPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void callback(BaseEntity<ModuleConfigEntity> data) {
        if (data != null && data.getData() != null && data.getData().getLiveInfo() != null && data.getData().getLiveInfo().getUid() != 0) {
            owner.requestLiveConfig();
        } else {
            owner.onErrorDataView();
        }
    }
}
