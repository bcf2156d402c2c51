/*
 * Implements LoadingView with a spinning ring in a dialog that does not dim the screen and does
 * not close on back press or outside taps, so only closeLoad removes it. The constructor inflates
 * the layout and builds the dialog once; startLoad and closeLoad delegate to showLoading and
 * dismissLoading. When the context is an Activity, both skip their work if it is finishing or
 * destroyed. The isShowing checks absorb repeated calls.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.nordelor.common.R;

import app.view.LoadingView;

public class LoadingDialog implements LoadingView {

    public Dialog loadingDialog;
    public Context context;
    /**
     * The ring view inside the inflated layout; showLoading rotates it.
     */
    public View loadingView;

    /**
     * 启动动画
     */
    @Override
    public void startLoad() {
        showLoading();
    }

    /**
     * 关闭动画
     */
    @Override
    public void closeLoad() {
        dismissLoading();
    }

    public LoadingDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.v_dialog_loading, null);
        loadingView = view.findViewById(R.id.iv_loading_ring);
        loadingDialog = new Dialog(context, R.style.RemindDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0); // 背景不变暗
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.getWindow().setContentView(view);
    }

    /**
     * 显示加载框
     */
    private void showLoading() {
        // Starts only when the dialog is not already showing, so repeated startLoad calls neither
        // restart the spin nor show the dialog twice.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            // One full turn from 0 to 360 degrees around the view's centre (0.5 of its own width
            // and height), lasting 1000 ms and repeating without end at constant speed.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setRepeatMode(Animation.RESTART);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            loadingView.startAnimation(rotateAnimation);
            if (context instanceof Activity) { // 判断activity是否存活
                Activity activity = (Activity) context;
                // isDestroyed exists only from API 17, so older releases fall back to isFinishing
                // alone.
                if (Build.VERSION.SDK_INT >= 17) { // 检查 API 版本
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                } else {
                    if (activity.isFinishing()) {
                        return;
                    }
                }
            }
            if (this.loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * 结束加载框
     */
    private void dismissLoading() {
        // Nothing happens if the dialog is not showing, so closeLoad may be called more than once.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (context instanceof Activity) { // 判断activity是否存活
                Activity activity = (Activity) context;
                if (Build.VERSION.SDK_INT >= 17) { // 检查 API 版本
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                } else {
                    if (activity.isFinishing()) {
                        return;
                    }
                }
            }
            loadingDialog.dismiss();
        }
    }
}
