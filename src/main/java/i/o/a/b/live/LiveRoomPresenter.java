package i.o.a.b.live;

import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.api.handler.ApiRequests;
import app.common.core.mvp.DataStatusPresenter;
import app.util2.StringUtils;

/**
 * Loads the data a live room needs, in order: module config, then live config, then user bean.
 */
public abstract class LiveRoomPresenter extends DataStatusPresenter {

    /**
     * The provider is passed to the module config request so it follows that lifecycle.
     */
    public abstract  <T>LifecycleProvider<T> getLifecycleProvider();

    // 1: module config has to be requested, 2: live config has to be requested, 0: all data present
    @Override
    public int checkDataStatus() {
        // A uid of "-1" returns 1 before the config and user bean are checked.
        if(StringUtils.isEqual("-1",AppConfig.getInstance().getUid())) {
            return 1;
        } else if(AppConfig.getInstance().getConfig()==null||AppConfig.getInstance().getUserBean()==null) {
            return 2;
        }else{
            return 0;
        }
    }

    @Override
    public void requestNecessaryData() {
        // Status 0, and any value other than 1 or 2, starts no request.
        switch (getCheckResult()){
            case 1:
                ApiRequests.requestModuleConfig(getLifecycleProvider(), new LiveConfigCallback(this));
                break;
            case 2:
                requestLiveConfig();
                break;
        }
    }

    /**
     * Package-private so the module config callback can continue the chain.
     */
    final void requestLiveConfig() {
        AppConfig.getInstance().getConfig(new ConfigBeanCallback(LiveRoomPresenter.this));
    }

}
