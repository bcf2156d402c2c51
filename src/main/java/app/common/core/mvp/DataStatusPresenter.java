package app.common.core.mvp;

/**
 * A screen that needs data first: checkDataStatus tells whether it is all there (0) or which
 * request must come first; requestNecessaryData asks for it; onEnoughDataFunc builds the screen,
 * onErrorDataView reports that the data could not be had.
 */
public abstract class DataStatusPresenter {
    public Object target;

    public void init(Object target) {
        this.target = target;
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
