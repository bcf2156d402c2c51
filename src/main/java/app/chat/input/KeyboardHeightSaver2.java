/*
 * Saves every reported keyboard height for the builder under the same preference key and
 * CommonEntity field that InputHeightReceiver uses. Unlike that class, it does not check that the
 * height is positive, and hidden events are ignored.
 */
package app.chat.input;

import app.chat.sync.KeyboardUtil.KeyboardHeightCallback;
import timber.log.Timber;
import app.util2.SpUtil;
import com.nordelor.common.entity.CommonEntity;

public class KeyboardHeightSaver2 implements KeyboardHeightCallback {
    public final EmotionDetectorBuilder owner;
    public KeyboardHeightSaver2(EmotionDetectorBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        Timber.i("键盘显示 高度%s", height);
        SpUtil.putInt(EmotionDetectorBuilder.getActivity(owner), "soft_input_height", height);
        CommonEntity.getInstance().setKeyBoardHeight(height);
    }

    @Override
    public void onKeyboardHeightHidden(int hidden) {

    }
}
