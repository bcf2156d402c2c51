package app.chat.input;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.utils.view.MyInputView;
import com.solsanix.chat.utils.view.dialog.TextEditTextView;

import i.o.a.b.live.EmotionDetector;
import i.o.a.b.live.MessageListener;
import app.chat.sync.KeyboardUtil;
import app.chat.sync.EmotionPanel;
import timber.log.Timber;
import chat.mention.MentionCallback;
import chat.mention.MentionWatcher;

/**
 * Couples the dialog's input view, emotion panel, send button and content list, and switches
 * between soft keyboard and emotion panel. Bind methods return this for chaining. Build it through
 * create(), which sets the activity, input manager, preferences and keyboard observer.
 */
public class DialogInputDetector implements EmotionDetector {
    public static final String TAG = "DialogInputDetector";
    public static final String PREFS_NAME = "com.example.emotioninputdetector";

    // 视图相关
    public Activity activity;
    public InputMethodManager inputMethodManager;
    public TextEditTextView inputView;
    public ViewPager viewPager;
    public View emotionLayout;
    public View sendButton;
    public TextView hintView;
    public View contentView;
    public BaseQuickAdapter adapter;

    // 软件盘
    public Boolean keyboardShowing = false;

    public SharedPreferences preferences;
    public MyInputView interceptView;
    public View placeholderView;
    public EmotionPanel keyboardObserver;

    public MessageListener messageSendListener;

    /**
     * These static accessors let the separate listener and runnable classes reach this detector's
     * fields and private helpers.
     */
    public static Activity getActivity(DialogInputDetector owner) {
        return owner.activity;
    }

    public static View getEmotionLayout(DialogInputDetector owner) {
        return owner.emotionLayout;
    }

    public static void showEmotionPanel(DialogInputDetector owner) {
        owner.showEmotionLayout();
    }

    public static ViewPager getViewPager(DialogInputDetector owner) {
        return owner.viewPager;
    }

    public static MessageListener getMessageSendListener(DialogInputDetector owner) {
        return owner.messageSendListener;
    }

    public static View getContentView(DialogInputDetector owner) {
        return owner.contentView;
    }

    public static InputMethodManager getInputMethodManager(DialogInputDetector owner) {
        return owner.inputMethodManager;
    }

    public static void lockContentHeight(DialogInputDetector owner) {
        owner.lockContentHeight();
    }

    public static void restoreContentHeightDelayed(DialogInputDetector owner) {
        owner.restoreContentHeight();
    }

    public static TextEditTextView getInputView(DialogInputDetector owner) {
        return owner.inputView;
    }

    public static boolean isKeyboardShowing(DialogInputDetector owner) {
        return owner.isKeyboardVisible();
    }

    public static int getSoftInputHeight(DialogInputDetector owner) {
        return owner.getSoftInputHeight();
    }

    public static void scrollToBottom(DialogInputDetector owner) {
        owner.scrollListToBottom();
    }

    public static View getSendButton(DialogInputDetector owner) {
        return owner.sendButton;
    }

    /**
     * Returns the value it stores, so the call can be used inside an expression.
     */
    public static Boolean setKeyboardShowing(DialogInputDetector owner, Boolean showing) {
        owner.keyboardShowing = showing;
        return showing;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavigationBarHeight() {
        // The real display height minus the usable height is taken as the navigation bar; e.g.
        // real 2340 and usable 2210 give 130. The result is never negative.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int heightPixels = dm.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        if (dm.heightPixels > heightPixels) return dm.heightPixels - heightPixels;
        else return 0;
    }

    /**
     * Returns the saved keyboard height when the decor view has a bottom
     * offset, otherwise 0.
     *
     * @return the soft input height
     */
    private int getSoftInputHeight() {
        // The root view height minus the bottom of the visible frame minus the navigation bar
        // gives the measured keyboard height; e.g. root 2340, frame bottom 1400 and bar 130 give
        // 810.
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
        int softInputHeight = screenHeight - r.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            softInputHeight = softInputHeight - getNavigationBarHeight();
        }
        // Negative results, such as a navigation bar counted twice, are clamped to 0.
        if (softInputHeight < 0) {
            Log.w("EmotionInputDetector", "Warning: value of softInputHeight is below zero!");
            softInputHeight = 0;
        }
        // Any positive measurement is replaced by the stored keyboard height, so the measurement
        // only decides between zero and non-zero.
        if (softInputHeight > 0) {
            Timber.d("getSupportSoftInputHeight: ->" + softInputHeight);
            softInputHeight = CommonEntity.getInstance().getKeyBoardHeight();
            Timber.i("键盘高度%s", softInputHeight);
        }
        return softInputHeight;
    }

    /**
     * return whether the soft keyboard is shown
     *
     * @return the soft keyboard shown state
     */
    private boolean isKeyboardVisible() {
        // Visibility depends on the stored height: if that is 0, a shown keyboard still reads as
        // hidden.
        int softInputHeight = getSoftInputHeight();
        return softInputHeight != 0;
    }

    /**
     * lock the height of contentView to let it during soft keyboard shown
     */
    private void lockContentHeight() {
        Timber.d("lockContentHeight: ->" + contentView.getHeight());
        // Fixes the content at its current pixel height and drops its weight, so it keeps its size
        // while the keyboard or panel changes. The parent must be a LinearLayout for this cast.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView
                .getLayoutParams();
        params.height = contentView.getHeight();
        params.weight = 0.0F;
    }

    private void scrollListToBottom() {
        // Only a RecyclerView with an adapter is scrolled, to the last adapter item.
        if (contentView instanceof RecyclerView) {
            if (adapter != null)
                ((RecyclerView) contentView).scrollToPosition(adapter.getData().size() - 1);
        }

    }

    /**
     * show emotionLayout and set its height to the keyboard height
     */
    private void showEmotionLayout() {
        // Falls back to the stored height when no keyboard is measured, so the panel opens at
        // keyboard size either way.
        int softInputHeight = getSoftInputHeight();
        if (softInputHeight == 0) {
            softInputHeight = CommonEntity.getInstance().getKeyBoardHeight();
        }
        // The keyboard is hidden before the panel is made visible in its place.
        resetEmotion();
        Timber.d("showEmotionLayout: ->" + softInputHeight);

        ViewGroup.LayoutParams params = emotionLayout.getLayoutParams();
        params.height = softInputHeight;
        emotionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * focus the inputView and show the soft keyboard
     */
    private void requestInputFocus() {
        // Focus first, then post the show request so the input method sees the focused view.
        inputView.requestFocus();
        inputView.post(new DialogShowKeyboardRunnable(this));
    }

    /**
     * unlock the Height of content by setting the param "weight"
     */
    private void restoreContentHeight() {
        // The 200 ms delay lets the keyboard or panel settle before the content weight returns to
        // 1.
        inputView.postDelayed(new DialogWeightRestoreRunnable(this), 200);
    }

    /**
     * bind the emotion view with "findViewById"
     *
     * @param button the View which is used to toggle the emotion layout
     */
    public DialogInputDetector bindEmotionToggle(View button) {
        button.setOnClickListener(new DialogEmotionToggleListener(this));
        return this;
    }

    public void updateEmotionLayoutVisibility(boolean showKeyBoard) {
        // 键盘收起时，把不可见的表情布局设为 GONE
        if (!showKeyBoard) {
            // Only an INVISIBLE panel is collapsed to GONE; a VISIBLE panel is left as it is when
            // the keyboard hides.
            if (emotionLayout.getVisibility() == View.INVISIBLE) {
                emotionLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * bind the send button with "findViewById"
     *
     * */
    public DialogInputDetector bindSendButton(View button) {
        sendButton = button;
        button.setOnClickListener(new DialogSendClickListener(this));
        return this;
    }

    /**
     * listening the state of systemKeyboard
     */
    public DialogInputDetector listenKeyboardChanges() {
        // Needs the activity, so call this after create().
        KeyboardUtil.registerCallback(activity, new KeyboardHeightListener2(this));
        return this;
    }

    /**
     * 隐藏表情布局，showSoftInput 为 true 时弹出软键盘
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        // isShown is true only when the panel and all its ancestors are visible and attached;
        // otherwise nothing is hidden and no keyboard is requested.
        if (emotionLayout.isShown()) {
            emotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                requestInputFocus();
            }
        }
    }

    /**
     * bind the emotion view with "findViewById"
     *
     * @param layout the emotion layout which you defined in xml
     */
    public DialogInputDetector bindEmotionLayout(View layout) {
        this.emotionLayout = layout;
        return this;
    }

    /**
     * create a detector for the activity
     *
     * @param activity the activity
     */
    public static DialogInputDetector create(Activity activity) {
        DialogInputDetector inputDetector = new DialogInputDetector();
        inputDetector.activity = activity;
        inputDetector.inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputDetector.preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // keyboardListener is a field initializer, so it is already set during construction,
        // before this line runs.
        inputDetector.keyboardObserver = new EmotionPanel(activity);
        inputDetector.keyboardObserver.setKeyboardListener(inputDetector.keyboardListener);
        return inputDetector;
    }

    /**
     * set the listener which receives the messages to send
     *
     * @param listener the listener to set
     */
    public DialogInputDetector setMessageSendListener(MessageListener listener) {
        this.messageSendListener = listener;
        return this;
    }

    /**
     * bind the placeholder view with "findViewById"
     * 做替换的cover，和键盘等高
     *
     * @param coverView keyBorad的替换cover
     */
    public DialogInputDetector bindPlaceholderView(View coverView) {
        placeholderView = coverView;
        return this;
    }

    /**
     * Destroys only the keyboard observer; call it once the detector is no longer used.
     */
    public void release() {
        keyboardObserver.destroy();
    }

    /**
     * 为该activity设置软键盘显示模式，和
     * android:windowSoftInputMode="stateAlwaysHidden|adjustResize" 效果一样，并隐藏软键盘
     */
    public DialogInputDetector resetSoftInputMode() {
        // adjustResize lets the window shrink for the keyboard, which the visible-frame
        // measurement in getSoftInputHeight relies on.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        resetEmotion();
        return this;
    }

    /**
     * 隐藏系统键盘
     */
    @Override
    public void resetEmotion() {
        // Uses the input view's window token, so bindInputView must run before this.
        inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
    }

    /**
     * bind the content view with "findViewById"
     *
     * @param layout the content layout which you defined in xml
     */
    public DialogInputDetector bindContentView(View layout) {
        this.contentView = layout;
        return this;
    }

    /**
     * 绑定触事件拦截对象
     *
     * @param interceptView 拦截事件工具
     */
    public DialogInputDetector bindInterceptView(MyInputView interceptView) {
        this.interceptView = interceptView;
        return this;
    }

    /**
     * 当设置表情专用键盘的时候，使用
     *
     * @param visible 显示系统键盘还是显示替换的coverview
     */
    @Override
    public void setEmotionVisible(boolean visible) {
        // Touch interception is on exactly when visible is false. The placeholder, when bound, is
        // hidden when visible is true and made visible otherwise.
        interceptView.setIntercept(!visible);
        if (visible) {
            if (placeholderView != null) {
                placeholderView.setVisibility(View.GONE);
                return;
            }
        }
        if (placeholderView != null) placeholderView.setVisibility(View.VISIBLE);
    }

    /**
     * Always returns null.
     *
     * @return null
     */
    @Override
    public MentionWatcher getEmotionView() {
        return null;
    }

    /**
     * bind the input view with "findViewById"
     *
     * @param inputView the inputView
     */
    @SuppressLint("ClickableViewAccessibility")
    public DialogInputDetector bindInputView(TextEditTextView inputView,
                                             MentionCallback callback) {

        this.inputView = inputView;
        // The input gets focus as soon as it is bound.
        this.inputView.requestFocus();
        this.inputView.setOnTouchListener(new PanelTouchListener(this));
        this.inputView.addTextChangedListener(new DialogTextWatcher(this));
        return this;
    }

    /**
     * bind the emotion ViewPager with "findViewById"
     *
     * @param viewPager the ViewPager
     */
    public DialogInputDetector bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public DialogInputDetector setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * Created along with the detector and handed to the keyboard observer in create().
     */
    public EmotionPanel.KeyboardListener keyboardListener = new KeyboardStateForwarder(this);
}
