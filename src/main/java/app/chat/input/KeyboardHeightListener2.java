/*
 * Keyboard height callback for DialogInputDetector. Each height change is logged, stored under
 * "soft_input_height" through SpUtil with the detector's activity, and copied to CommonEntity,
 * which PanelTouchListener reads as a fallback. Hide events are only logged.
 */
package app.chat.input;

import app.chat.sync.KeyboardUtil;
import app.util2.SpUtil;
import com.nordelor.common.entity.CommonEntity;
import timber.log.Timber;

/*键盘高度回调*/
public class KeyboardHeightListener2 implements KeyboardUtil.KeyboardHeightCallback {
    public final DialogInputDetector panel;

    public KeyboardHeightListener2(DialogInputDetector panel) {
        this.panel = panel;
    }

    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        Timber.d("键盘显示 隐藏%s", keyboardHeight);
    }

    @Override
    public void onKeyboardHeightChanged(int keyboardHeight) {
        Timber.d("键盘显示 高度%s", keyboardHeight);
        SpUtil.putInt(DialogInputDetector.getActivity(panel), "soft_input_height", keyboardHeight);
        CommonEntity.getInstance().setKeyBoardHeight(keyboardHeight);
    }
}
