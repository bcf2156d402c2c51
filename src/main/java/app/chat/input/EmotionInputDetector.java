/*
 * Coordinates a chat input bar that swaps between the soft keyboard and an emotion panel of the
 * same height, so the content above does not jump. create fills the activity, input method manager
 * and preferences. The fluent setters then attach views and install listener classes, which call
 * back through the static accessors. On a swap, the content view is pinned to its pixel height,
 * the keyboard or panel is switched, and a delayed runnable restores its weight. The keyboard
 * height comes from KeyboardHeightListener through CommonEntity and is read back when sizing the
 * panel.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import i.o.a.b.live.MessageListener;
import app.chat.sync.KeyboardUtil;
import chat.mention.MentionCallback;
import chat.mention.MentionWatcher;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.utils.view.MyInputView;
import com.solsanix.chat.utils.view.dialog.TextEditTextView;
import timber.log.Timber;

public class EmotionInputDetector {
    public Activity activity;  //传进来的聊天框所在的加载的界面（activity）
    public InputMethodManager inputMethodManager; //键盘管理器
    /**
     * Opened in create under PREFS_NAME in private mode.
     */
    public SharedPreferences preferences;
    public MyInputView inputView;
    public View emotionLayout; //表情总布局
    public View sendButton;
    public ViewPager emotionPager;
    /**
     * Must be a child of a LinearLayout, because its layout params are cast to
     * LinearLayout.LayoutParams. It switches between a fixed height with weight 0 and weight 1.
     */
    public View contentView;
    public TextEditTextView inputEditText;
    public TextView   titleView;
    public MessageListener messageSender;

    public MentionWatcher textWatcher;

    // 表情布局是否处于显示状态
    public Boolean emotionShown = false;

    public static final String PREFS_NAME = "com.dss886.emotioninputdetector";

    public static final String TAG = "EmotionInputDetector";


    public EmotionInputDetector() {
    }

    /**
     * These static accessors let the listener and runnable classes reach fields and private
     * methods. They pass values through without checks.
     */
    public static Activity getActivity(EmotionInputDetector detector) {
        return detector.activity;
    }

    public static View getEmotionLayout(EmotionInputDetector detector) {
        return detector.emotionLayout;
    }

    public static MessageListener getMessageSender(EmotionInputDetector detector) {
        return detector.messageSender;
    }

    public static View getContentView(EmotionInputDetector detector) {
        return detector.contentView;
    }

    public static InputMethodManager getInputMethodManager(EmotionInputDetector detector) {
        return detector.inputMethodManager;
    }

    public static void lockContentHeightOf(EmotionInputDetector detector) {
        detector.lockContentHeight();
    }

    public static void scheduleContentWeightResetOf(EmotionInputDetector detector) {
        detector.scheduleContentWeightReset();
    }

    public static TextEditTextView getInputEditText(EmotionInputDetector detector) {
        return detector.inputEditText;
    }

    public static View getSendButton(EmotionInputDetector detector) {
        return detector.sendButton;
    }

    public static Boolean getEmotionShown(EmotionInputDetector detector) {
        return detector.emotionShown;
    }

    public static boolean isSoftInputVisibleOf(EmotionInputDetector detector) {
        return detector.isSoftInputVisible();
    }

    public static void showEmotionLayoutOf(EmotionInputDetector detector) {
        detector.showEmotionLayout();
    }

    public static ViewPager getEmotionPager(EmotionInputDetector detector) {
        return detector.emotionPager;
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static Boolean setEmotionShown(EmotionInputDetector detector, Boolean emotionShown) {
        detector.emotionShown = emotionShown;
        return emotionShown;
    }

    public MentionWatcher getTextWatcher() {
        return textWatcher;
    }


    /*
     *  添加一个主要是用来发送信息的按钮
     *
     *   @param sendButton 发送按钮
     */
    public EmotionInputDetector setSendButton(final View sendButton) {
        this.sendButton = sendButton;
        // The send listener reads the input field and the emotion flag, so bindInputEditText must
        // run before the first click.
        sendButton.setOnClickListener(new SendClickListener(this));
        return this;
    }

    /*
     * 绑定自定义的表情布局文件
     */
    public EmotionInputDetector setEmotionLayout(View emotionLayout) {
        this.emotionLayout = emotionLayout;
        return this;
    }



    /**
     * 绑定键盘动态监听的事件
     */
    public EmotionInputDetector bindKeyboardListener() {
        // Needs activity, so call it after create. The reported heights are stored in
        // CommonEntity, which getSoftInputHeight and showEmotionLayout read.
        KeyboardUtil.registerCallback(activity, new KeyboardHeightListener(this));
        return this;
    }

    /**
     * 设置监听回调
     *
     * @param messageSender
     */
    public EmotionInputDetector setMessageSender(MessageListener messageSender) {
        this.messageSender = messageSender;
        return this;
    }

    /**
     * 系统表情按钮
     */
    public EmotionInputDetector setEmotionButton(View emotionButton) {
        // The emotion layout, pager, content view and input field must all be set before the first
        // click, because the listener uses every one of them.
        emotionButton.setOnClickListener(new EmotionButtonClickListener(this));
        return this;
    }

    /*
     *  创建表情检测对象
     *
     *   @param activity 传递过来的activity
     */
    public static EmotionInputDetector create(Activity activity) {
        // The other views start out null. Each one's setter must run before any method that uses
        // it.
        EmotionInputDetector emotionInputDetector = new EmotionInputDetector();
        emotionInputDetector.activity = activity;
        emotionInputDetector.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        emotionInputDetector.preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return emotionInputDetector;
    }

    public void release() {

    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {

        // Takes the input field's window token, so bindInputEditText must come first.
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }

    /**
     * 给软键盘调整高度时 添加View(主要是RecyclerView)
     *
     * @param contentView
     */
    public EmotionInputDetector setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    /***
     * 设置输入栏控件
     * @param inputView
     */
    public EmotionInputDetector setInputView(MyInputView inputView) {
        this.inputView = inputView;
        return this;
    }


    /**
     * 输入框绑定
     *
     * @param inputEditText 输入edittext
     * @return EmotionKeyboard
     */
    @SuppressLint("ClickableViewAccessibility")
    public EmotionInputDetector bindInputEditText(TextEditTextView inputEditText, MentionCallback callback) {
        this.inputEditText = inputEditText;
        // Focus comes first so the keyboard targets this field.
        inputEditText.requestFocus();  //获取焦点
        inputEditText.setOnTouchListener(new InputTouchListener(this));
        // The adapter lets the mention watcher edit this same field. The watcher is kept so
        // getTextWatcher can return it.
        textWatcher = new InputTextWatcher(this,new InputEditableAdapter(this),callback);
        inputEditText.addTextChangedListener(textWatcher);
        return this;
    }


    /**
     * 设置表情ViewPager
     *
     * @param emotionPager
     */

    public EmotionInputDetector setEmotionPager(ViewPager emotionPager) {
        this.emotionPager = emotionPager;
        return this;

    }

    /**
     * 设置软件盘窗口的显示模式
     **/
    public EmotionInputDetector setAdjustResizeMode() {

        //setSoftInputMode 设置窗体如何与软键盘显示交互
        /*
            SOFT_INPUT_STATE_HIDDEN = 0x002;  在显示窗口时隐藏软键盘
            SOFT_INPUT_STATE_UNCHANGED:请勿更改软键盘状态（既无隐藏也无显示）软键盘的状态既不是由于转到窗口而做出的隐藏，也不是由于用户导航到窗口而做出的显示。
            SOFT_INPUT_STATE_VISIBLE:调整窗口大小以留出软键盘的空间并显示软键盘 如果窗口中有输入焦点，则软键盘会可见
            SOFT_INPUT_STATE_ALWAYS_VISIBLE:主题要求activity UI显示软键盘 当用户导航到此activity时（与关闭任何其他窗口相反），软键盘应显示
            SOFT_INPUT_STATE_ALWAYS_HIDDEN:始终在窗口显示时隐藏软键盘。 当用户导航到窗口的前部（与离开任何另一个显示窗口相反）时，软键盘总是被隐藏
            SOFT_INPUT_ADJUST_UNSPECIFIED:activity设置窗体应该如何调整以适应软键盘
            SOFT_INPUT_ADJUST_RESIZE:This activity窗体始终在the presence of a soft input总是重新定义大小
            SOFT_INPUT_ADJUST_PAN:This activity不需要重新定义大小以考虑到软件 需要顾及视图内容能部分显示出来，用户可以平移（pan）来查看视图内容
         */
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //隐藏键盘
        hideKeyboard();
        // Calls hideKeyboard, which needs the input field, so bind the input field before this
        // call.
        return this;
    }


    /****************************************************************************** 动态计算键盘高度	*****************************************************************************************/


    /**
     * 获取虚拟导航栏的高度
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        /*获取activity界面展示区域高度*/
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        /*获取屏幕的原始尺寸高度，包括虚拟功能键高度*/
        this.activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // The gap between the real height and the usable height is treated as the navigation bar.
        // For example, 2340 real and 2200 usable give 140; a gap of zero or less gives 0.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }

    }

    /**
     * 动态计算键盘高度
     */
    private int getSoftInputHeight() {
        // The visible frame's bottom marks where the space covered by the keyboard, and possibly
        // the navigation bar, begins.
        Rect r = new Rect();
        /*decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
        通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
        也就是当全屏且无标题栏时 r.bottom= r.top + 屏幕高度
        未全屏且有标题栏时 r.top=标题栏的高度； r.bottom= r.top + 内容显示高度*/
        /** 获取可视部分 */
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = this.activity.getWindow().getDecorView().getRootView().getHeight();

        //可视区域以下的高度（软键盘，可能含虚拟导航栏）
        int softInputHeight = screenHeight - r.bottom;


        // Example: a root height of 2340, a frame bottom of 1500 and a bar of 140 measure 700.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            /*如果机器SDk版本大于或等于19，减去虚拟导航栏的高度*/
            softInputHeight = softInputHeight - getNavigationBarHeight();

        }

        if (softInputHeight < 0) {

            Log.w("EmotionInputDetector", "Warning: value of softInputHeight is below zero!");
            softInputHeight = 0;
        }
        // A positive measurement only shows that a keyboard is up. The value returned is the
        // height CommonEntity stores, so the result is either 0 or that stored height.
        if (softInputHeight > 0) {

            Log.e(TAG, "getSupportSoftInputHeight: ->" + softInputHeight);
            softInputHeight = CommonEntity.getInstance().getKeyBoardHeight();
            Timber.d("键盘高度%s", softInputHeight);

        }
        return softInputHeight;
    }


    /**
     * 判断是否显示了软件盘
     */
    private boolean isSoftInputVisible() {
        return getSoftInputHeight() != 0;
    }

    /**
     * 锁定内容高度，防止跳闪
     */
    private void lockContentHeight() {   //在代码中指定高度
        // Pins the content to its current pixel height with weight 0, so swapping the keyboard and
        // the panel below it does not resize it. ContentWeightRunnable later sets the weight back
        // to 1.
        Log.e(TAG, "lockContentHeight: ->"+contentView.getHeight() );
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.height = contentView.getHeight();
        params.weight = 0.0F;
    }

    /**
     * 显示表情键盘布局
     */
    private void showEmotionLayout() {
        // When no keyboard is measured, the stored height is used, so the panel still matches the
        // last known keyboard size.
        int softInputHeight = getSoftInputHeight();

        if (softInputHeight == 0) {
            softInputHeight =CommonEntity.getInstance().getKeyBoardHeight();

        }

        hideKeyboard();

        Log.e(TAG, "showEmotionLayout: ->"+softInputHeight );

        //指定表情布局的高度，把它当成键盘来指定
        final ViewGroup.LayoutParams params = emotionLayout.getLayoutParams();
        // The height is written into the existing params object before the panel becomes visible.
        params.height=softInputHeight;
        emotionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 恢复EmotionLayout的原始状态
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        // isShown is true only when the view and all its ancestors are visible and attached.
        // Otherwise nothing changes, including the keyboard.
        if (emotionLayout.isShown()) {
            emotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                focusInputAndShowKeyboard();
            }
        }
    }

    /**
     * 选中输入框并显示键盘
     */
    private void focusInputAndShowKeyboard() {
        inputEditText.requestFocus();
        // Posting delays showSoftInput to a later pass of the UI thread's queue, after the focus
        // request.
        inputEditText.post(new ShowKeyboardRunnable(this));
    }

    /**
     * 延迟重置contentLayout的weight属性
     */
    private void scheduleContentWeightReset() {
        // Posted on the input field, so it runs 200 ms later on the UI thread. The locked height
        // holds while the swap happens.
        inputEditText.postDelayed(new ContentWeightRunnable(this), 200L);
    }
}
