/*
 * Measures the soft keyboard's height with an invisible, zero-width popup that is as tall as the
 * screen and set to resize for the keyboard. Each layout pass of the popup's view calls
 * updateKeyboardHeight through a GlobalLayoutListener. That method subtracts the bottom of the
 * visible frame from the display height and passes the result to the registered listener. The
 * popup must be shown with show() after the activity's content view is attached, or no layout
 * events arrive. close() detaches the listener before it dismisses the popup.
 */
package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;

import com.solsanix.chat.R;

public class KeyboardHeightProvider extends PopupWindow {

    public static final String TAG = "sample_KeyboardHeightProvider";
    public View popupView;
    public View parentView;
    public Activity activity;
    public KeyboardHeightListener listener;

    public int keyboardLandscapeHeight;
    public int keyboardPortraitHeight;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;

        LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.popupView = inflator.inflate(R.layout.sort_key_popupwindow, null, false);
        setContentView(popupView);

        // With ADJUST_RESIZE the popup's window shrinks when the keyboard opens, so its visible
        // frame shows how much screen the keyboard covers.
        setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE | LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        parentView = activity.findViewById(android.R.id.content);

        // Zero width keeps the popup from covering or catching touches on the activity, while full
        // height lets it span the whole keyboard area.
        setWidth(0);
        setHeight(LayoutParams.MATCH_PARENT);

        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

    }

    public static View getPopupView(KeyboardHeightProvider provider) {
        return provider.popupView;
    }

    public static void handleGlobalLayout(KeyboardHeightProvider provider) {

        provider.updateKeyboardHeight();
    }

    private int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    /**
     * 更新键盘高度
     */
    private void updateKeyboardHeight() {

        //获取屏幕高度
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);


        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        //屏幕方向 横、竖
        int orientation = getScreenOrientation();


        //键盘高度
        int keyboardHeight = screenSize.y - rect.bottom;

        // Example: screen height 2000 and frame bottom 1200 give 800. A zero result means the
        // keyboard is hidden and is sent without overwriting the last height stored for either
        // orientation.
        if (keyboardHeight == 0) {
            notifyKeyboardHeight(0, orientation);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.keyboardPortraitHeight = keyboardHeight;
            notifyKeyboardHeight(keyboardPortraitHeight, orientation);
        } else {
            this.keyboardLandscapeHeight = keyboardHeight;
            notifyKeyboardHeight(keyboardLandscapeHeight, orientation);
        }
    }

    /**
     * Clearing the listener first means a layout pass triggered by the dismiss cannot report to
     * the caller.
     */
    public void close() {
        this.listener = null;
        this.dismiss();
    }

    /**
     * 展示弹窗
     */
    public void show() {
        // Needs the content view's window token, because showAtLocation cannot attach a popup
        // before the activity window exists; repeated calls while showing do nothing.
        if (!this.isShowing() && parentView.getWindowToken() != null) {
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void setKeyboardHeightListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }

    private void notifyKeyboardHeight(int keyboardHeight, int orientation) {

        if (listener != null) {
            listener.onKeyboardHeightChanged(keyboardHeight, orientation);
        }
    }
}
