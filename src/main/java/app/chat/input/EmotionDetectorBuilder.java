/*
 * Sets up the chat screen's input bar through chained bind calls on one instance from
 * with(activity), then prepare() to wire voice recording and the keyboard watch, and create() to
 * hand it out as an EmotionDetector. The listeners it creates hold this builder and reach its
 * views and the flags voiceMode, contentLocked and emotionPending through the static accessors, so
 * those flags are state shared among them. prepare() needs the voice toggle, voice text and send
 * button bound first. Showing or hiding the panel, the keyboard or the mute notice needs the
 * emotion layout, edit text, input view and no-talk text bound first, because these methods use
 * the fields without null checks.
 */
package app.chat.input;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;
import com.solsanix.chat.utils.view.MyInputView;

import app.chat.sync.KeyboardUtil;
import chat.mention.MentionCallback;
import chat.mention.MentionWatcher;
import i.o.a.b.live.EmotionDetector;
import i.o.a.b.live.MessageListener;

/**
 * The input bar of the chat screen: text with @-mentions, the emoji and function panels (one
 * ViewPager, page 0 emojis and page 1 functions) shown in place of the soft keyboard, the send and
 * add buttons, and press-to-talk voice recording with its popup.
 */
public class EmotionDetectorBuilder implements EmotionDetector {
    public Activity activity;
    public InputMethodManager inputMethodManager;
    public View emotionLayout;
    public ViewPager viewPager;
    /**
     * Typed as View: lockContentHeight and scrollToBottom check its actual type before acting on
     * it.
     */
    public View contentView;
    public EditText editText;
    public ChatTextWatcher textWatcher;
    public MessageListener messageSender;
    public View addButton;
    public View sendButton;
    public ImageView voiceToggle;
    public TextView voiceText;
    public MyInputView inputView;
    public TextView noTalkText;
    public MessageAdapter messageAdapter;
    public VoiceRecorder voiceRecorder;
    public TalkPopup talkPopup;
    /**
     * True while the press-to-talk bar stands in for the text row. refreshInputState reads it to
     * choose between hiding the keyboard and focusing the field.
     */
    public boolean voiceMode;
    /**
     * Only the listeners set this, through setContentLocked. setEmojiPanelVisible(false) clears
     * it.
     */
    public boolean contentLocked;
    /**
     * Only the listeners set this, through setEmotionPending. Hiding the panel clears it along
     * with contentLocked.
     */
    public boolean emotionPending;

    /**
     * Fills in only activity and the input method manager; every view, the recorder and the popup
     * stay null until their bind call or prepare runs.
     */
    public static EmotionDetectorBuilder with(Activity activity) {
        EmotionDetectorBuilder builder = new EmotionDetectorBuilder();
        builder.activity = activity;
        builder.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return builder;
    }

    public EmotionDetectorBuilder bindToEmotionLayout(View emotionLayout) {
        this.emotionLayout = emotionLayout;
        return this;
    }

    public EmotionDetectorBuilder bindToViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public EmotionDetectorBuilder bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public EmotionDetectorBuilder bindToEditText(EditText editText, MentionCallback callback) {
        this.editText = editText;
        editText.setOnTouchListener(new ChatTouchListener(this));
        // The watcher is kept in a field so getEmotionView can return it. It gets its own editing
        // operator over this builder and the caller's mention callback.
        textWatcher = new ChatTextWatcher(this, new ChatEditTextOperator(this), callback);
        editText.addTextChangedListener(textWatcher);
        return this;
    }

    /** The smile button opens the emoji page. */
    public EmotionDetectorBuilder bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(new ChatSwitchClickListener(this));
        return this;
    }

    public EmotionDetectorBuilder setOnSendMessageListener(MessageListener messageSender) {
        this.messageSender = messageSender;
        return this;
    }

    /** The + button opens the function page (photos, camera, files, calls, cards). */
    public EmotionDetectorBuilder bindToAddButton(View addButton) {
        this.addButton = addButton;
        addButton.setOnClickListener(new ChatEmotionClickListener(this));
        return this;
    }

    public EmotionDetectorBuilder bindToSendButton(View sendButton) {
        this.sendButton = sendButton;
        sendButton.setOnClickListener(new ChatSendClickListener(this));
        return this;
    }

    public EmotionDetectorBuilder bindToVoiceButton(ImageView voiceToggle) {
        this.voiceToggle = voiceToggle;
        return this;
    }

    public EmotionDetectorBuilder bindToVoiceText(TextView voiceText) {
        this.voiceText = voiceText;
        return this;
    }

    public EmotionDetectorBuilder bindToInputView(MyInputView inputView) {
        this.inputView = inputView;
        return this;
    }

    public EmotionDetectorBuilder bindToNoTalkText(TextView noTalkText) {
        this.noTalkText = noTalkText;
        return this;
    }

    public EmotionDetectorBuilder setMessageAdapter(MessageAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
        return this;
    }

    /** Wires voice recording and the keyboard watch; the send button waits for text. */
    @SuppressLint("ClickableViewAccessibility")
    public EmotionDetectorBuilder prepare() {
        voiceRecorder = VoiceRecorder.getInstance(activity);
        talkPopup = new TalkPopup(activity);
        // The record callback gets the popup's time and volume views so it can update them while a
        // recording runs.
        voiceRecorder.setRecordListener(new VoiceRecordCallback(this, talkPopup.stateView, talkPopup.volumeView));
        voiceToggle.setOnClickListener(new ModeToggleListener(this, voiceToggle));
        // A new one-element array gives the touch listener a flag it can change from one touch
        // event to the next.
        voiceText.setOnTouchListener(new RecordTouchListener(this, new boolean[1]));
        // Text mode with an empty field at start: the press-to-talk bar and the send button are
        // both hidden.
        voiceText.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
        KeyboardUtil.registerCallback(activity, new KeyboardHeightSaver2(this));
        return this;
    }

    public EmotionDetector create() {
        return this;
    }

    /** With the panel open the input bar takes the touch (closing the panel) before the text field. */
    public void setInputIntercept(boolean intercept) {
        inputView.setIntercept(intercept);
    }

    public void setEmojiPanelVisible(boolean visible) {
        if (visible) {
            showEmotionLayout();
        } else {
            emotionLayout.setVisibility(View.GONE);
            // Hiding clears both flags, so the listeners see no pending panel and no locked list.
            // Showing the panel leaves the flags as they are.
            emotionPending = false;
            contentLocked = false;
        }
    }

    /** In voice mode the keyboard goes away; in text mode the field takes focus again. */
    public void refreshInputState() {
        // The intercept is always dropped first, so the text row takes touches again in either
        // mode.
        inputView.setIntercept(false);
        if (voiceMode) {
            hideSoftInput();
        } else {
            editText.requestFocus();
        }
    }

    /** Muted (all muted in a group, a system session): the notice stands in for the input row. */
    @Override
    public void setEmotionVisible(boolean visible) {
        inputView.setVisibility(visible ? View.VISIBLE : View.GONE);
        noTalkText.setVisibility(visible ? View.GONE : View.VISIBLE);
        // Going silent also closes the panel and the keyboard. Becoming visible again shows the
        // row but opens neither.
        if (!visible) {
            resetEmotion();
        }
    }

    @Override
    public void resetEmotion() {
        setEmojiPanelVisible(false);
        hideSoftInput();
    }

    @Override
    public MentionWatcher getEmotionView() {
        // The watcher created in bindToEditText; null if that has not run.
        return textWatcher;
    }

    public void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Measures the keyboard as the gap between the root view's height and the bottom of the
     * visible frame. Example: root 2000 and frame.bottom 1200 give 800, which is more than 2000 /
     * 5 = 400, so the keyboard counts as open and CommonEntity's stored height is returned rather
     * than 800. A gap of 400 or less, such as a 120 px navigation bar, gives 0.
     */
    private int getSoftInputHeight() {
        Rect frame = new Rect();
        View root = activity.getWindow().getDecorView();
        root.getWindowVisibleDisplayFrame(frame);
        int height = root.getRootView().getHeight() - frame.bottom;
        return height > root.getRootView().getHeight() / 5 ? CommonEntity.getInstance().getKeyBoardHeight() : 0;
    }

    /** The panel takes the keyboard's last height, so the list above it does not jump. */
    private void showEmotionLayout() {
        // Both branches end with CommonEntity's stored height, whether the keyboard is open or
        // not.
        int height = getSoftInputHeight();
        if (height == 0) {
            height = CommonEntity.getInstance().getKeyBoardHeight();
        }
        // The keyboard is closed before the panel appears, so the two are not on screen together.
        hideSoftInput();
        // A stored height of 0 leaves the panel's current layout height in place instead of
        // collapsing it.
        if (height > 0) {
            emotionLayout.getLayoutParams().height = height;
        }
        emotionLayout.setVisibility(View.VISIBLE);
    }

    private void lockContentHeight() {
        // Checks the params type first, so a list outside a LinearLayout is left unlocked and no
        // exception is thrown.
        if (contentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            // Current pixel height with weight 0, so the list keeps its size while the window
            // resizes. resetContentWeight gives it back later.
            params.height = contentView.getHeight();
            params.weight = 0.0F;
        }
    }

    public static Activity getActivity(EmotionDetectorBuilder b) {
        return b.activity;
    }

    public static EditText getEditText(EmotionDetectorBuilder b) {
        return b.editText;
    }

    public static View getEmotionLayout(EmotionDetectorBuilder b) {
        return b.emotionLayout;
    }

    /** The + button, shown while the field is empty. */
    public static View getSendView(EmotionDetectorBuilder b) {
        return b.addButton;
    }

    /** The send button, shown while there is text. */
    public static View getExtraView(EmotionDetectorBuilder b) {
        return b.sendButton;
    }

    public static TextView getHintView(EmotionDetectorBuilder b) {
        // talkPopup exists only after prepare(), so this accessor needs prepare() to have run
        // first.
        return b.talkPopup.hintView;
    }

    public static InputMethodManager getInputMethodManager(EmotionDetectorBuilder b) {
        return b.inputMethodManager;
    }

    public static MessageListener getMessageSender(EmotionDetectorBuilder b) {
        return b.messageSender;
    }

    public static View getContentView(EmotionDetectorBuilder b) {
        return b.contentView;
    }

    public static TalkPopup getTalkPopup(EmotionDetectorBuilder b) {
        return b.talkPopup;
    }

    /** The text row, hidden in voice mode. */
    public static View getTextInput(EmotionDetectorBuilder b) {
        return b.inputView;
    }

    public static ViewPager getViewPager(EmotionDetectorBuilder b) {
        return b.viewPager;
    }

    /** The press-to-talk bar, shown in voice mode. */
    public static TextView getVoiceButton(EmotionDetectorBuilder b) {
        return b.voiceText;
    }

    public static VoiceRecorder getVoiceRecorder(EmotionDetectorBuilder b) {
        return b.voiceRecorder;
    }

    public static boolean isContentLocked(EmotionDetectorBuilder b) {
        return b.contentLocked;
    }

    public static void setContentLocked(EmotionDetectorBuilder b, boolean locked) {
        b.contentLocked = locked;
    }

    public static boolean isEmotionPending(EmotionDetectorBuilder b) {
        return b.emotionPending;
    }

    public static void setEmotionPending(EmotionDetectorBuilder b, boolean pending) {
        b.emotionPending = pending;
    }

    public static boolean isVoiceMode(EmotionDetectorBuilder b) {
        return b.voiceMode;
    }

    public static void setVoiceMode(EmotionDetectorBuilder b, boolean voiceMode) {
        b.voiceMode = voiceMode;
    }

    /** A finger moved above the press-to-talk bar cancels the recording. */
    public static boolean isInsideCancelArea(EmotionDetectorBuilder b, int x, int y) {
        // Only y is checked, and x is ignored. Any point above the bar's top edge counts: y = -5
        // cancels, and y = 0 on the edge does not.
        return y < 0;
    }

    public static boolean isSoftInputShown(EmotionDetectorBuilder b) {
        // True when the bottom of the visible frame is more than a fifth of the root height short
        // of the root.
        return b.getSoftInputHeight() != 0;
    }

    public static void lockContent(EmotionDetectorBuilder b) {
        b.lockContentHeight();
    }

    /** The list gets its weight back a moment later, once the keyboard or panel has settled. */
    public static void resetContentWeight(EmotionDetectorBuilder b) {
        // Posted on the edit text with a 200 ms delay so VoiceWeightRunnable runs after the
        // keyboard or panel has changed the window.
        b.editText.postDelayed(new VoiceWeightRunnable(b), 200L);
    }

    public static void showEmotionPanel(EmotionDetectorBuilder b) {
        b.showEmotionLayout();
    }

    public static void scrollToBottom(EmotionDetectorBuilder b) {
        // Scrolls only when the list is a RecyclerView and the adapter has items. It jumps to the
        // last one, for example 12 messages go to position 11.
        if (b.contentView instanceof RecyclerView && b.messageAdapter != null && b.messageAdapter.getItemCount() > 0) {
            ((RecyclerView) b.contentView).scrollToPosition(b.messageAdapter.getItemCount() - 1);
        }
    }

    /** The recording popup: the elapsed time, the volume and the hint (release to send, slide up to cancel). */
    public static class TalkPopup {
        public final PopupWindow window;
        public final TextView stateView;
        public final ImageView volumeView;
        public final TextView hintView;

        public TalkPopup(Context context) {
            // With a null parent the layout's root layout_ attributes are not applied, so the
            // window's WRAP_CONTENT size decides the popup's size.
            View view = LayoutInflater.from(context).inflate(R.layout.v_talk_popup, null);
            stateView = view.findViewById(R.id.tv_talk_state);
            volumeView = view.findViewById(R.id.iv_talk_volume);
            hintView = view.findViewById(R.id.tv_talk_hint);
            window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        public void showPopup(View anchor, int gravity, int x, int y) {
            // A gravity of 0 falls back to centered. x and y are offsets from the chosen gravity,
            // relative to the anchor's window.
            window.showAtLocation(anchor, gravity == 0 ? Gravity.CENTER : gravity, x, y);
        }

        public void dismissPopup() {
            window.dismiss();
        }
    }
}
