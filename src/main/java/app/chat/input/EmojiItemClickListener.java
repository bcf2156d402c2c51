/*
 * Turns taps on an emoji grid into edits of the helper's EditText. The last cell sends a backspace
 * key event, and any other cell inserts its item text at the cursor, then moves the cursor after
 * it. Grids whose adapter is not an EmotionGridAdapter are ignored.
 */
package app.chat.input;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import chat.ui.adapter.EmotionGridAdapter;
import timber.log.Timber;

/**
 * 表情项点击监听器
 * 负责处理表情选择和删除操作
 */
public class EmojiItemClickListener implements AdapterView.OnItemClickListener {
    public final EmojiInputHelper panel;
    /**
     * 构造函数
     * @param emotionEditText 表情输入帮助类
     */
    public EmojiItemClickListener(EmojiInputHelper emotionEditText) {
        this.panel = emotionEditText;
    }

    /**
     * 处理表情项点击事件
     * @param parent 适配器视图
     * @param view 被点击的视图
     * @param position 点击位置
     * @param rowId 行ID
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // 获取表情适配器
        Adapter adpater = parent.getAdapter();
        if (adpater instanceof EmotionGridAdapter) {
            EmotionGridAdapter emotionGridAdapter = (EmotionGridAdapter) adpater;
            
            // 最后一项是删除按钮
            if (position == (emotionGridAdapter.getCount() - 1)) {
                // 处理删除按钮点击，派发退格键事件
                EmojiInputHelper.getEditText(panel).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                return;
            }
            
            // 处理表情点击
            String emotionName = emotionGridAdapter.getItem(position);
            Timber.d("emoji :%s", emotionName);
            
            // 获取当前光标位置
            int curIndex = EmojiInputHelper.getEditText(panel).getSelectionStart();
            // The text is rebuilt from a plain String copy, so setText below replaces the whole
            // content, and spans in the old text are not carried over.
            StringBuilder sb = new StringBuilder(EmojiInputHelper.getEditText(panel).getText().toString());
            
            // 在光标位置插入表情文本
            sb.insert(curIndex, emotionName);
            
            // 解析表情并设置到编辑框
            EmojiInputHelper.getEditText(panel).setText(sb.toString());
            
            // 将光标移动到插入的表情后
            EmojiInputHelper.getEditText(panel).setSelection(curIndex + emotionName.length());
        }
    }
}
