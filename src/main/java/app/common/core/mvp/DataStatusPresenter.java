package app.common.core.mvp;

import com.kingja.loadsir.core.LoadService;

/**
 * A screen that needs data first: checkDataStatus tells whether it is all there (0) or which
 * request must come first; requestNecessaryData asks for it; onEnoughDataFunc builds the screen,
 * onErrorDataView reports that the data could not be had.
 */
public abstract class DataStatusPresenter {
    public Object target;
    /** The loading/error states shown in place of the screen, when the screen registered one. */
    public LoadService loadService;

    public void init(Object target) {
        this.target = target;
    }

    public LoadService getLoadService() {
        return loadService;
    }

    public abstract int checkDataStatus();

    public abstract void requestNecessaryData();

    public int getCheckResult() {
        return checkDataStatus();
    }

    public void onEnoughDataFunc() {
    }

    public void onErrorDataView() {
    }
}
