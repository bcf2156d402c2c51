/*
 * On finger up, either hides a visible emoji panel while the content height is locked, or, when
 * neither the panel nor the keyboard shows, sizes the panel to the last keyboard height and lets
 * it hold space. The first path posts EmotionHideTask after 200 ms, and the second posts
 * LayoutScrollTask after 100 ms. Returning false lets the touched view's own handling still run.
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
public class EmotionTouchListener implements View.OnTouchListener {
    public final ChatInputView host;

    /**
     * 构造函数，初始化时传入宿主类
     *
     * @param chatInputView 宿主类实例
     */
    public EmotionTouchListener(ChatInputView chatInputView) {
        this.host = chatInputView;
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
            if (ChatInputView.getEmotionLayout(host).isShown()) {
                // 锁定内容高度
                ChatInputView.lockContentHeight(host);
                // 隐藏表情布局
                host.hideEmotionLayout(true);
                // With this flag set, the next finger-up skips the panel-sizing branch while the
                // panel stays hidden.
                ChatInputView.setKeyboardShowing(host, true);
                // 延迟恢复内容高度
                ChatInputView.getInputView(host).postDelayed(new EmotionHideTask(this), 200L);
            } else if (!ChatInputView.isKeyboardShowing(host)) {
                // 如果键盘当前未显示
                // 取出保存的键盘高度
                int keyboardHeight = ChatInputView.getKeyboardHeight(host);
                // 没有取到则使用公共保存的键盘高度
                if (keyboardHeight == 0) {
                    keyboardHeight = CommonEntity.getInstance().getKeyBoardHeight();
                }
                Timber.e("showEmotionLayout: ->" + keyboardHeight);
                // 设置表情布局的高度
                ChatInputView.getEmotionLayout(host).getLayoutParams().height = keyboardHeight;
                // 将表情布局设置为不可见但占据空间的状态
                ChatInputView.getEmotionLayout(host).setVisibility(View.INVISIBLE);
                // 延迟滚动到底部
                ChatInputView.getInputView(host).postDelayed(new LayoutScrollTask(this), 100L);
            }
        }
        // 总是返回false，不拦截事件
        return false;
    }
}
