/*
 * Middle step of the live room data load. A null config shows the owner's error view, and
 * otherwise it requests the user bean, whose callback keeps this object so it can reach the owner.
 */
package i.o.a.b.live;

import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.bean.ConfigBean;

import app.callback.DataCallback;

public class ConfigBeanCallback extends DataCallback<ConfigBean> {
    public final LiveRoomPresenter owner;

    public ConfigBeanCallback(LiveRoomPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void callback(ConfigBean data) {
        if (data == null) {
            owner.onErrorDataView();
        } else {
            AppConfig.getInstance().getUserBean(new UserBeanCallback(ConfigBeanCallback.this));
        }
    }
}
