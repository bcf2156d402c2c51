/*
 * Coordinates a comment input bar with a soft keyboard and an emotion panel drawn in the
 * keyboard's place. create builds the detector from an Activity, the chained setters and bind
 * methods attach views and listeners, and start begins keyboard height tracking. The panel is
 * sized from the keyboard height saved by that tracking. During a switch, the content view's
 * height is frozen with weight 0, and weight 1 is restored 200 ms later. The emotionPending and
 * contentLocked flags are shared with the listener and task classes through static accessors.
 */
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
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import i.o.a.b.live.MessageListener;
import app.chat.sync.EmotionPanel;
import app.keyboard.KeyboardHeightProvider;
import timber.log.Timber;
import chat.mention.MentionCallback;
import chat.mention.MentionWatcher;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.utils.view.MyInputView;
import com.solsanix.chat.utils.view.dialog.TextEditTextView;

public class EmotionInputDetector2 {
    public static final String TAG = "EmotionDialogInputDetector";
    /**
     * Name of the private preferences file opened in create.
     */
    public static final String PREFS_NAME = "com.example.emotioninputdetector";
    public Activity activity;
    public MentionWatcher textWatcher;
    /**
     * Created in start and closed in release. keyboardHelper is a separate provider made in create
     * and dismissed in release.
     */
    public KeyboardHeightProvider keyboardObserver;
    public InputMethodManager inputMethodManager;
    public SharedPreferences sharedPreferences;

    public View emotionLayout;
    public MyInputView inputView;
    public TextEditTextView editText;
    public KeyboardHeightProvider keyboardHelper;
    /**
     * Comment being replied to; null means a plain comment. setReplyTarget sets it, and clearReply
     * nulls it and restores the default hint.
     */
    public VideoCommentItemEntity replyTarget;
    public TextView hintView;

    /**
     * Set by the send button so the next keyboard-hidden event keeps the reply target;
     * InputHeightReceiver then resets it to false.
     */
    public boolean contentLocked = false;
    /**
     * Boxed flag, set true only when the emotion button opens the panel. hideAll and
     * setReplyTarget unbox it, so it must never be set to null.
     */
    public Boolean emotionPending = false;

    public MessageListener messageSender;
    public View sendView;
    public View extraView;
    public ViewPager viewPager;
    public View contentView;

    /**
     * Read only to find the last item position when scrolling the list to its end.
     */
    public BaseQuickAdapter adapter;

    /**
     * The static accessors below let the listener and task classes read fields and call private
     * steps of a given detector.
     */
    public static KeyboardHeightProvider getKeyboardObserver(EmotionInputDetector2 detector) {
        return detector.keyboardObserver;
    }

    public static Activity getActivity(EmotionInputDetector2 detector) {
        return detector.activity;
    }

    public static boolean isSoftInputShown(EmotionInputDetector2 detector) {
        return detector.isSoftInputVisible();
    }

    public static void showEmotionPanel(EmotionInputDetector2 detector) {
        detector.showEmotionLayout();
    }

    public static void scrollToBottom(EmotionInputDetector2 detector) {
        detector.scrollRecyclerToBottom();
    }

    public static ViewPager getViewPager(EmotionInputDetector2 detector) {
        return detector.viewPager;
    }

    public static MessageListener getMessageSender(EmotionInputDetector2 detector) {
        return detector.messageSender;
    }

    public static View getContentView(EmotionInputDetector2 detector) {
        return detector.contentView;
    }

    public static InputMethodManager getInputMethodManager(EmotionInputDetector2 detector) {
        return detector.inputMethodManager;
    }

    public static View getEmotionLayout(EmotionInputDetector2 detector) {
        return detector.emotionLayout;
    }

    public static TextEditTextView getEditText(EmotionInputDetector2 detector) {
        return detector.editText;
    }

    /**
     * Called by EmotionTouchListener2 on each finger-up in the edit text.
     */
    public static void onEditTouchUp(EmotionInputDetector2 detector) {
        detector.toggleEmotionLayout();
    }

    public static View getSendLayout(EmotionInputDetector2 detector) {
        return detector.sendView;
    }

    public static void resetContentWeight(EmotionInputDetector2 detector) {
        detector.resetContentWeightDelayed();
    }

    public static void lockContent(EmotionInputDetector2 detector) {
        detector.lockContentHeight();
    }

    /**
     * 创建一个EmotionInputDetector对象
     *
     * @param activity 需要使用的activity
     * @return EmotionInputDetector
     */
    public static EmotionInputDetector2 create(Activity activity) {
        EmotionInputDetector2 inputDetector = new EmotionInputDetector2();
        inputDetector.activity = activity;
        inputDetector.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputDetector.sharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // keyboardHelper is not given a listener; start creates keyboardObserver, which is the
        // provider that reports heights.
        inputDetector.keyboardHelper = new KeyboardHeightProvider(activity);
        return inputDetector;
    }

    public EmotionInputDetector2 setMessageSender(MessageListener sender) {
        this.messageSender = sender;
        return this;
    }

    /**
     * 绑定表情按钮
     *
     * @param emotionButton 表情按钮
     * @return EmotionInputDetector
     */
    public EmotionInputDetector2 bindEmotionButton(final View emotionButton) {
        emotionButton.setOnClickListener(new EmotionButtonClickListener2(this));
        return this;
    }

    /**
     * Focus is requested at once, while EmotionShowKeyboardRunnable is posted to the edit text's
     * queue and runs after this call returns.
     */
    private void requestEditFocus() {
        editText.requestFocus();
        editText.post(new EmotionShowKeyboardRunnable(this));
    }

    /**
     * Must run before setReplyTarget, clearReply, hideSoftInput or any delayed task, since they
     * all use editText. The final clearReply sets the default hint.
     */
    @SuppressLint("ClickableViewAccessibility")
    public EmotionInputDetector2 bindEditText(TextEditTextView editText, MentionCallback callback) {
        this.editText = editText;
        // 给输入框拿焦点
        this.editText.requestFocus();
        this.editText.setOnTouchListener(new EmotionTouchListener2(this));
        this.textWatcher = new EmotionTextWatcher(this, new EditTextOperator(this), callback);
        this.editText.addTextChangedListener(textWatcher);
        this.clearReply();
        return this;
    }

    public EmotionInputDetector2 setExtraView(View extra) {
        extraView = extra;
        return this;
    }

    public EmotionInputDetector2 setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public MentionWatcher getTextWatcher() {
        return textWatcher;
    }

    /**
     * Must be called before the user types, as EmotionTextWatcher shows or hides this view on
     * every text change.
     */
    public EmotionInputDetector2 setSendView(View sendView) {
        this.sendView = sendView;
        this.sendView.setOnClickListener(new SendClickListener3(this));
        return this;
    }

    public EmotionInputDetector2 setEmotionLayout(View emotionLayout) {
        this.emotionLayout = emotionLayout;
        return this;
    }

    public EmotionInputDetector2 setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public EmotionInputDetector2 setInputView(MyInputView inputView) {
        this.inputView = inputView;
        return this;
    }

    public EmotionInputDetector2 setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public EmotionInputDetector2 dismissKeyboard() {
        hideSoftInput();
        return this;
    }


    /**
     * 隐藏表情布局
     *
     * @param showSoftInput 是否显示软件盘
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        // INVISIBLE keeps the panel's space in the layout. InputHeightReceiver turns INVISIBLE
        // into GONE when the keyboard reports height 0.
        if (emotionLayout.isShown()) {
            emotionLayout.setVisibility(View.INVISIBLE);
            if (showSoftInput) {
                requestEditFocus();
            }
        }
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftInput() {
        // Needs editText bound, because its window token identifies the window whose keyboard is
        // hidden.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 隐藏输入法和表情布局
     */
    public void hideAll() {
        // The panel is hidden only when emotionPending is set, and false is passed so no focus or
        // keyboard is requested.
        if (emotionPending) {
            hideEmotionLayout(false);
        }
        if (isSoftInputVisible()) {
            hideSoftInput();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // keyboardHelper exists from create on; keyboardObserver exists only after start, hence
        // the null check.
        keyboardHelper.dismiss();
        if (keyboardObserver != null)
            keyboardObserver.close();
    }

    /**
     * 启动表情输入法
     */
    public EmotionInputDetector2 start() {
        this.keyboardObserver = new KeyboardHeightProvider(activity);
        if (contentView != null) {
            // Posted rather than run now; skipped when no content view has been set.
            contentView.post(new EmotionHideInputRunnable(this));
        }

        // InputHeightReceiver saves positive heights and handles the hidden case.
        this.keyboardObserver.setKeyboardHeightListener(new InputHeightReceiver(this));
        return this;
    }

    private void resetContentWeightDelayed() {
        // ResetWeightTask gives the content view weight 1 after 200 ms, undoing lockContentHeight.
        editText.postDelayed(new ResetWeightTask(this), 200L);
    }

    /**
     * 获取当前的软件盘高度
     */
    private int getSoftInputHeight() {
        // The visible frame ends above the keyboard, so root height minus frame bottom is the
        // covered strip. For example, root 2400, bottom 1500 and navigation bar 120 give 780. Any
        // positive result is then swapped for the stored height, so callers get either 0 or the
        // last height saved by the listener.
        Rect r = new Rect();
        /*
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
         */
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
        //计算软键盘高度
        int heightDifference = screenHeight - r.bottom;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 减去虚拟按键的高度
            heightDifference -= getNavigationBarHeight();
        }

        // For example, a navigation bar taller than the covered strip gives a negative value; it
        // becomes 0, which callers read as keyboard hidden.
        if (heightDifference < 0) {//异常情况的默认高度
            Log.w("EmotionInputDetector", "Warning: value of softInputHeight is below zero!");
            heightDifference = 0;
        }

        // 键盘显示时使用保存的键盘高度
        if (heightDifference > 0) {
            Timber.d("getSupportSoftInputHeight: ->" + heightDifference);
            heightDifference = CommonEntity.getInstance().getKeyBoardHeight();
            Timber.i("键盘高度%s", heightDifference);
        }
        return heightDifference;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavigationBarHeight() {
        // Compares the usable display height with the real full height. For example, real 2400 and
        // usable 2280 give 120. getRealMetrics needs API 17, which the KITKAT check at the caller
        // already ensures.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

    private boolean isSoftInputVisible() {
        // True when a covered strip remains after the navigation bar is subtracted.
        return getSoftInputHeight() != 0;
    }

    private void lockContentHeight() {
        // Freezes the content view at its current pixel height with weight 0, so panel or keyboard
        // changes don't resize it until ResetWeightTask restores weight 1. contentView must be set
        // and sit in a LinearLayout, since the params are cast.
        Timber.d("lockContentHeight: ->" + contentView.getHeight());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView
                .getLayoutParams();
        params.height = contentView.getHeight();
        params.weight = 0.0F;
    }

    public void clearReply() {
        replyTarget = null;
        editText.setHint("留下你的评论");
    }

    /**
     * Navigates to the latest item in the list if the recycler view is active.
     */
    private void scrollRecyclerToBottom() {
        // Only a RecyclerView content view with an adapter scrolls; an empty list gives position
        // -1.
        if (contentView instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) contentView;
            if (adapter != null)
                rv.scrollToPosition(adapter.getData().size() - 1);
        }
    }


    private void showEmotionLayout() {
        // Either way the height ends up as CommonEntity's stored keyboard height. The keyboard is
        // hidden before the panel becomes visible in its place.
        int softInputHeight = getSoftInputHeight();
        if (softInputHeight == 0) {
            softInputHeight = CommonEntity.getInstance().getKeyBoardHeight();
        }
        hideSoftInput();
        Timber.d("showEmotionLayout: ->" + softInputHeight);
        emotionLayout.getLayoutParams().height = softInputHeight;
        emotionLayout.setVisibility(View.VISIBLE);
    }

    private void toggleEmotionLayout() {
        // Panel open: freeze content, hide the panel while requesting focus and the keyboard, then
        // restore the weight via FocusEditTask after 200 ms. Panel closed and keyboard down: size
        // the panel to the stored height but leave it INVISIBLE, reserving its space. Keyboard up:
        // nothing happens.
        if (emotionLayout.isShown()) {
            lockContentHeight();
            hideEmotionLayout(true);
            editText.postDelayed(new FocusEditTask(this), 200L);
        } else {
            if (isSoftInputVisible()) {
                // 输入法已显示时不处理
            } else {
                int softInputHeight = getSoftInputHeight();
                if (softInputHeight == 0) {
                    softInputHeight = CommonEntity.getInstance().getKeyBoardHeight();
                }
                Timber.d("showEmotionLayout: ->" + softInputHeight);
                emotionLayout.getLayoutParams().height = softInputHeight;
                emotionLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static boolean isContentLocked(EmotionInputDetector2 detector) {
        return detector.contentLocked;
    }

    /**
     * Returns the value passed in, not the previous one.
     */
    public static boolean setContentLocked(EmotionInputDetector2 detector, boolean contentLocked) {
        detector.contentLocked = contentLocked;
        return contentLocked;
    }

    public void setInputIntercept(boolean show) {
        // setIntercept receives the inverse of show. Passing true also hides extraView when
        // present; passing false requires extraView to be set.
        inputView.setIntercept(!show);
        if (show) {
            if (extraView != null)
                extraView.setVisibility(View.GONE);
        } else {
            extraView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the value passed in.
     */
    public static Boolean setEmotionPending(EmotionInputDetector2 detector, Boolean pending) {
        detector.emotionPending = pending;
        return pending;
    }

    public VideoCommentItemEntity getReplyTarget() {
        return replyTarget;
    }

    /**
     * entity must be non-null, since its nickname builds the hint. When the panel flag and
     * keyboard are both off, it reserves panel space and requests focus so the keyboard comes up.
     */
    public void setReplyTarget(VideoCommentItemEntity entity) {
        replyTarget = entity;
        editText.setHint("回复：" + entity.getNickName());
        if (!emotionPending && !isSoftInputVisible()) {
            toggleEmotionLayout();
            requestEditFocus();
        }
    }


}
