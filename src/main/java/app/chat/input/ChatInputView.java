/*
 * Sets up the stranger chat's input bar through chained setters on one instance from
 * with(activity), followed by bindEmotion() to start the keyboard watch. The listeners and
 * runnables it creates hold this owner and reach its views and the keyboardShowing flag through
 * the static accessors, so these fields are state they all share. KeyboardHeightSaver and
 * getKeyboardHeight share the key soft_input_height, and showEmotionPanel reads it back to size
 * the panel. setEmotionLayout and setEditText must run before any method that shows or hides the
 * panel, and setRecyclerView must run before the list is locked or scrolled, because those methods
 * use the fields without null checks.
 */
package app.chat.input;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.utils.view.MyInputView;

import app.chat.sync.EmotionPanel;
import app.chat.sync.KeyboardUtil;
import app.util2.SpUtil;
import chat.mention.MentionCallback;
import i.o.a.b.live.EmotionDetector;
import chat.mention.MentionWatcher;
import i.o.a.b.live.MessageListener;

/**
 * The input bar of the stranger chat: a text field, the emoji panel shown in place of the soft
 * keyboard (with the message list's height held while the two swap) and a send button that shows
 * only while there is text.
 */
public class ChatInputView implements EmotionDetector {
    public Activity activity;
    public InputMethodManager inputMethodManager;
    /**
     * The emoji panel, shown in the keyboard's place and sized from the saved keyboard height.
     */
    public View emotionLayout;
    public ViewPager viewPager;
    /**
     * The message list, whose height is fixed during a keyboard and panel swap and which
     * scrollToBottom moves.
     */
    public RecyclerView contentView;
    public EditText inputView;
    public View sendButton;
    public MyInputView myInputView;
    public TextView noTalkView;
    public BaseQuickAdapter adapter;
    public MessageListener messageSendListener;
    public EmotionPanel keyboardWatcher;
    /**
     * Only the listeners change or read this flag, through setKeyboardShowing and
     * isKeyboardShowing. No method of this class touches it directly.
     */
    public boolean keyboardShowing;

    /**
     * Fills in only activity and the input method manager; every other field stays null until its
     * setter runs.
     */
    public static ChatInputView with(Activity activity) {
        ChatInputView view = new ChatInputView();
        view.activity = activity;
        view.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return view;
    }

    public static ChatInputView create(Activity activity) {
        return with(activity);
    }

    public ChatInputView setEmotionLayout(View emotionLayout) {
        this.emotionLayout = emotionLayout;
        return this;
    }

    public ChatInputView setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public ChatInputView setMessageSource(MessageListener listener) {
        this.messageSendListener = listener;
        return this;
    }

    public ChatInputView setListener(MessageListener listener) {
        return setMessageSource(listener);
    }

    public ChatInputView setRecyclerView(RecyclerView recyclerView) {
        this.contentView = recyclerView;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public ChatInputView setEditText(EditText editText, MentionCallback callback) {
        this.inputView = editText;
        editText.setOnTouchListener(new EmotionTouchListener(this));
        editText.addTextChangedListener(new SendButtonTextWatcher(this));
        return this;
    }

    public ChatInputView setEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(new EmotionToggleClickListener(this));
        return this;
    }

    public ChatInputView setSendButton(View sendButton) {
        this.sendButton = sendButton;
        sendButton.setOnClickListener(new SendClickListener2(this));
        // Starts out hidden, so an empty field shows no send button until the text watcher reacts
        // to input.
        sendButton.setVisibility(View.GONE);
        return this;
    }

    public ChatInputView setInputView(MyInputView myInputView) {
        this.myInputView = myInputView;
        return this;
    }

    public ChatInputView setMyInputView(MyInputView myInputView) {
        return setInputView(myInputView);
    }

    public ChatInputView setNoTalkView(TextView noTalkView) {
        this.noTalkView = noTalkView;
        return this;
    }

    public ChatInputView setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Starts watching the keyboard: its height is kept for the panel, and a hidden keyboard folds an invisible panel away. */
    public ChatInputView bindEmotion() {
        // ADJUST_RESIZE makes the window shrink for the keyboard instead of panning, which is why
        // the list height has to be held during a swap. STATE_HIDDEN keeps the keyboard closed
        // when the screen opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        KeyboardUtil.registerCallback(activity, new KeyboardHeightSaver(this));
        // A second watcher, separate from the KeyboardUtil callback, whose keyboard listener gets
        // this owner.
        keyboardWatcher = new EmotionPanel(activity);
        keyboardWatcher.setKeyboardListener(new KeyboardHideListener(this));
        return this;
    }

    public ChatInputView enable() {
        return bindEmotion();
    }

    /**
     * Both return the same instance unchanged, because the wiring already happened in the setters
     * and bindEmotion; they only end a call chain.
     */
    public ChatInputView create() {
        return this;
    }

    public ChatInputView build() {
        return this;
    }

    /** Hides the emoji panel; with showSoftInput the keyboard takes its place. */
    public void hideEmotionLayout(boolean showSoftInput) {
        // isShown is false when the panel or any of its ancestors is hidden, so a closed panel
        // leads to no focus change and no keyboard request.
        if (emotionLayout.isShown()) {
            emotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                inputView.requestFocus();
                // Posted instead of called directly, so it runs after the focus request and the
                // panel's removal have been handled in this pass of the message queue.
                inputView.post(new ShowKeyboardRunnable2(this));
            }
        }
    }

    @Override
    public void setEmotionVisible(boolean visible) {
        // true goes through showEmotionPanel, which sizes the panel and closes the keyboard. false
        // only hides the panel and leaves the keyboard as it is.
        if (visible) {
            showEmotionPanel(this);
        } else {
            emotionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetEmotion() {
        // Closes both the panel and the keyboard, unlike hideEmotionLayout, which may bring the
        // keyboard back.
        emotionLayout.setVisibility(View.GONE);
        inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
    }

    @Override
    public MentionWatcher getEmotionView() {
        // This bar keeps no mention watcher, so callers get null here.
        return null;
    }

    // The bar's listeners reach its state through these.
    public static View getContentView(ChatInputView owner) {
        return owner.contentView;
    }

    public static Context getContext(ChatInputView owner) {
        return owner.activity;
    }

    public static View getEmotionLayout(ChatInputView owner) {
        return owner.emotionLayout;
    }

    public static InputMethodManager getInputMethodManager(ChatInputView owner) {
        return owner.inputMethodManager;
    }

    public static EditText getInputView(ChatInputView owner) {
        return owner.inputView;
    }

    /** The last keyboard height KeyboardHeightSaver kept, or 0. */
    public static int getKeyboardHeight(ChatInputView owner) {
        // Read through SpUtil on every call. 0 means nothing has been saved under that key yet,
        // and showEmotionPanel treats it as unknown.
        return SpUtil.getInt(owner.activity, "soft_input_height", 0);
    }

    public static MessageListener getMessageSendListener(ChatInputView owner) {
        return owner.messageSendListener;
    }

    public static View getSendButton(ChatInputView owner) {
        return owner.sendButton;
    }

    public static ViewPager getViewPager(ChatInputView owner) {
        return owner.viewPager;
    }

    public static boolean isKeyboardShowing(ChatInputView owner) {
        return owner.keyboardShowing;
    }

    public static void setKeyboardShowing(ChatInputView owner, boolean showing) {
        owner.keyboardShowing = showing;
    }

    /** Holds the list at its current height (no weight) while the keyboard and the panel swap. */
    public static void lockContentHeight(ChatInputView owner) {
        // The cast requires the list to sit directly in a LinearLayout; any other parent's params
        // throw ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) owner.contentView.getLayoutParams();
        // A fixed pixel height with weight 0 stops the list from resizing as the window shrinks or
        // grows. Example: a list 1200 px tall stays at 1200 until ContentWeightRunnable2 runs.
        params.height = owner.contentView.getHeight();
        params.weight = 0.0F;
    }

    public static void restoreContentHeightDelayed(ChatInputView owner) {
        // The 200 ms delay gives the keyboard or panel time to change the window before the list's
        // height is handed back.
        owner.inputView.postDelayed(new ContentWeightRunnable2(owner), 200L);
    }

    public static void scrollToBottom(ChatInputView owner) {
        // Does nothing without an adapter or with an empty list. Otherwise it jumps to the last
        // item without animation, for example 30 messages go to position 29.
        if (owner.adapter != null && owner.adapter.getData().size() > 0) {
            owner.contentView.scrollToPosition(owner.adapter.getData().size() - 1);
        }
    }

    /** Opens the emoji panel at the keyboard's height and puts the keyboard away. */
    public static void showEmotionPanel(ChatInputView owner) {
        // Uses the saved height first, then CommonEntity's stored keyboard height when nothing has
        // been saved.
        int height = getKeyboardHeight(owner);
        if (height == 0) {
            height = CommonEntity.getInstance().getKeyBoardHeight();
        }
        owner.inputMethodManager.hideSoftInputFromWindow(owner.inputView.getWindowToken(), 0);
        // The height is set before the panel turns VISIBLE, so its first layout already uses it.
        // If both sources give 0, the panel is shown with a height of 0.
        owner.emotionLayout.getLayoutParams().height = height;
        owner.emotionLayout.setVisibility(View.VISIBLE);
    }
}
