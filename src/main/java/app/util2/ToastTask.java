/*
 * Rebuilds and shows the shared toast kept by ToastUtils. It cancels the current toast and builds
 * a new one from the app context. It then reapplies the stored text color, size, position and
 * message style before calling show.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

/**
 * 显示 Toast 的任务
 */
public final class ToastTask implements Runnable {

    public final CharSequence message;

    public final int duration;

    public ToastTask(CharSequence message, int duration) {
        this.message = message;
        this.duration = duration;
    }

    @Override
    @SuppressLint("ShowToast")
    public void run() {
        ToastUtils.cancel();

        // 重新封装 Toast
        ToastUtils.setToast(ToastUtils.ToastMessageBuilder.build(AppContext.get(), message,
                duration));

        // 获取根布局
        View view = ToastUtils.getToast().getView();
        // Without a view there is no message TextView to style, so the toast is not shown.
        if (view == null) return;

        TextView messageView = view.findViewById(android.R.id.message);
        // -16777217 表示未设置文字颜色
        if (ToastUtils.getTextColor() != -16777217) {

            // 如果之前已经设置过文字颜色，则使用上一次的
            messageView.setTextColor(ToastUtils.getTextColor());
        }

        if (ToastUtils.getTextSize() != -1) {

            // 如果之前已经设置过文字大小，则使用上一次的
            messageView.setTextSize(ToastUtils.getTextSize());
        }

        // 设置吐司显示的位置
        if (ToastUtils.getGravity() != -1 || ToastUtils.getXOffset() != -1 || ToastUtils.getYOffset() != -1) {
            // The stored gravity and both offsets are passed together, so an offset left at -1 is
            // used as -1 whenever any one of the three has been set.
            ToastUtils.getToast().setGravity(ToastUtils.getGravity(), ToastUtils.getXOffset(),
                    ToastUtils.getYOffset());
        }

        // 应用消息样式
        ToastUtils.applyMessageStyle(messageView);
        // Show runs last, after every style setting above has been applied to the new toast.
        ToastUtils.getToast().show();
    }
}
