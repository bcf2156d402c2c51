/*
 * Hosts a text input and a switch button that toggles between the soft keyboard and an emoji
 * panel. A global layout listener on the activity's decor view detects the keyboard from the
 * visible window height and reports it to onRefreshState, which stores the flag and sizes that the
 * switch handler later reads. setBlankLayout switches a spacer between filling leftover space and
 * holding a fixed height, so the panel can take the keyboard's place.
 */
package com.solsanix.chat.utils.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;

import app.util2.AppContext;
import i.o.a.b.live.RefreshStateListener;
import app.util2.ScreenUtils;

public class EmojiPanelView extends LinearLayout implements RefreshStateListener {
    public EditText editText;
    public ImageView switchImage;
    public LinearLayout panelLayout;
    public FrameLayout blankLayout;
    /**
     * Both keyboard fields are written by onRefreshState only while the keyboard is shown, so they
     * keep the last shown values after it hides.
     */
    public int keyboardHeight;
    public int keyboardTop;
    public boolean keyboardVisible;
    public boolean pendingFlag;

    public EmojiPanelView(Context context) {
        super(context);
        initView();
    }

    public EmojiPanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmojiPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_emoji_panel, this, false);
        this.editText = view.findViewById(R.id.edit_text);
        // Returning true consumes each touch, so the EditText's own touch handling never runs and
        // every touch event calls showKeyboard.
        editText.setOnTouchListener((view1, motionEvent) -> {
            showKeyboard();
            return true;
        });
        this.switchImage = view.findViewById(R.id.img_switch);
        switchImage.setOnClickListener(view1 -> {
            // keyboardVisible is the last state reported by the listener; the spacer is fixed to
            // the stored keyboardHeight before the keyboard hides, so the panel opens in the space
            // the keyboard used.
            if (this.keyboardVisible) {
                switchImage.setImageResource(R.drawable.input_keyboard_drawable);
                setBlankLayout(false);
                hideKeyboard();
                setKeyboardOffset(keyboardTop);
                panelLayout.setVisibility(View.VISIBLE);
                animatePanel(true);
            } else {
                switchImage.setImageResource(R.drawable.input_smile_drawable);
                showKeyboard();
            }
        });
        this.blankLayout = view.findViewById(R.id.layout_null);
        this.panelLayout = view.findViewById(R.id.layout_panel);
        // The context must be an Activity or this cast throws; one listener is added to the decor
        // view per instance.
        listenKeyboard((Activity) getContext(), this);
        addView(view);
    }

    private void animatePanel(boolean enter) {
        // Y offsets are fractions of the parent's height: entering starts one parent height below
        // and slides into place over 200 ms, leaving goes the opposite way.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, enter ? 1 : 0,
                TranslateAnimation.RELATIVE_TO_PARENT, enter ? 0 : 1);
        animation.setDuration(200);
        panelLayout.startAnimation(animation);
    }

    /**
     * Starts false, so no callback fires until the keyboard is first detected as shown.
     */
    public boolean lastKeyboardShown = false;

    public void listenKeyboard(Activity activity, RefreshStateListener listener) {
        View view = activity.getWindow().getDecorView();

        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            view.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.bottom - r.top;
            int mainInVisibleHeight = view.getHeight();
            // Example: a decor height of 2000, a visible frame of 1100 and a status bar of 60 give
            // a keyboard height of 840 and a rate of 0.55, which is below 0.8, so the keyboard
            // counts as shown.
            int realKeyboardHeight = mainInVisibleHeight - visibleHeight - ScreenUtils.getStatusBarHeight(getContext());
            double rate = visibleHeight / (double) mainInVisibleHeight;
            boolean keyboardShown = rate < 0.8;
            // Only changes of state are reported; the third argument is the visible height minus
            // 48 dp.
            if (keyboardShown != lastKeyboardShown) {
                listener.onRefreshState(keyboardShown, realKeyboardHeight, visibleHeight - AppContext.dp2px(48));
            }
            lastKeyboardShown = keyboardShown;
        });
    }


    private void setBlankLayout(boolean show) {
        // The cast needs blankLayout's parent to be a LinearLayout. Weight 1 with height 0 lets
        // the spacer fill the leftover space, while weight 0 fixes it at keyboardHeight.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) blankLayout.getLayoutParams();
        if (show) {
            layoutParams.weight = 1;
            layoutParams.height = 0;
            blankLayout.setLayoutParams(layoutParams);
        } else {
            layoutParams.weight = 0;
            layoutParams.height = keyboardHeight;
            blankLayout.setLayoutParams(layoutParams);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            // Focus and showSoftInput are posted to the EditText's queue so they run after the
            // current event; 200 ms later the spacer goes back to filling leftover space, on the
            // looper of the calling thread.
            editText.post(() -> {
                editText.requestFocus();
                imm.showSoftInput(editText, 0);
            });
            new Handler().postDelayed(() -> {
                setBlankLayout(true);
                setKeyboardOffset(0);
            }, 200);
        }
    }

    public boolean isPanelVisible() {
        return panelLayout != null && panelLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getY is relative to this view, while the limit comes from the screen height; for
        // example, with screenHeight 2000 and 254 dp equal to 762 px, touches above y 1238 close
        // an open panel.
        if (event.getY() < MyApplication.screenHeight - AppContext.dp2px(254) && isPanelVisible()) {
            hidePanel();
        }

        return super.onTouchEvent(event);
    }

    public void hidePanel() {
        animatePanel(false);
        if (panelLayout != null) {
            panelLayout.setVisibility(View.GONE);
        }
        switchImage.setImageResource(R.drawable.input_smile_drawable);
        hideKeyboard();
    }

    private void setKeyboardOffset(int keyboardTop) {
    }

    @Override
    public void onRefreshState(boolean keyboardVisible, int keyboardTop, int keyboardHeight) {
        this.keyboardVisible = keyboardVisible;
        if (keyboardVisible) {
            this.keyboardTop = keyboardTop;
            this.keyboardHeight = keyboardHeight;
        }
    }
}
