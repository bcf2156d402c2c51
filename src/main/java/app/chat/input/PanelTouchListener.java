/*
 * Works like EmotionTouchListener, but for DialogInputDetector. On finger up, a visible emoji
 * panel is hidden under a locked content height, and PanelHideTask is posted after 200 ms.
 * Otherwise, if the keyboard is not showing, the panel is given the saved keyboard height and
 * PanelScrollTask is posted after 100 ms. Unlike the ChatInputView version, it leaves the keyboard
 * flag unchanged and sets the panel GONE rather than INVISIBLE.
 */
package app.chat.input;

import android.view.MotionEvent;
import android.view.View;

import com.nordelor.common.entity.CommonEntity;
import timber.log.Timber;

/**
 * 隐藏表情面板监听器
 * 该监听器用于在点击事件发生时，根据不同的状态来显示或隐藏表情布局
 */
public class PanelTouchListener implements View.OnTouchListener {
    public final DialogInputDetector host;

    /**
     * 构造函数，初始化时传入宿主类
     * @param emotionInputDetector 宿主类实例
     */
    public PanelTouchListener(DialogInputDetector emotionInputDetector) {
        this.host = emotionInputDetector;
    }

    /**
     * 重写onTouch方法，处理触摸事件
     * @param v 被触摸的视图
     * @param event 触摸事件
     * @return 总是返回false，不拦截事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 当手指抬起时处理逻辑
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 如果表情布局当前可见
            if (DialogInputDetector.getEmotionLayout(host).isShown()) {
                // 锁定内容高度
                DialogInputDetector.lockContentHeight(host);
                // 隐藏表情布局
                host.hideEmotionLayout(true);
                // 延迟恢复内容高度
                DialogInputDetector.getInputView(host).postDelayed(new PanelHideTask(this), 200L);
            } else if (!DialogInputDetector.isKeyboardShowing(host)) {
                // 如果键盘当前未显示
                    // 取出保存的键盘高度
                    int keyboardHeight = DialogInputDetector.getSoftInputHeight(host);
                    // 没有取到则使用公共保存的键盘高度
                    if (keyboardHeight == 0) {
                        // If the height saved in the detector is 0, the shared CommonEntity value
                        // is used. For example, 0 saved and 760 shared give a 760-pixel height.
                        keyboardHeight = CommonEntity.getInstance().getKeyBoardHeight();
                    }
                    Timber.e("showEmotionLayout: ->" + keyboardHeight);
                    // 设置表情布局的高度
                    DialogInputDetector.getEmotionLayout(host).getLayoutParams().height = keyboardHeight;
                    // 将表情布局设置为不可见且不占据空间的状态
                    DialogInputDetector.getEmotionLayout(host).setVisibility(View.GONE);
                    // 延迟滚动到底部
                    DialogInputDetector.getInputView(host).postDelayed(new PanelScrollTask(this), 100L);
            }
        }
        // 总是返回false，不拦截事件
        return false;
    }
}
