/*
 * Holds, as one shared instance, the EditText that emoji picks are written into, and hands out
 * EmojiItemClickListener objects bound to itself. setEditText must be called before any of those
 * listeners handles a click.
 */
package app.chat.input;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * 表情输入帮助类
 * 负责表情选择相关的功能
 */
public class EmojiInputHelper {
    public static Context context;
    public EditText editText;
    public static EmojiInputHelper instance;

    /**
     * 获取单例实例
     * @param context 上下文
     * @return 表情输入帮助类实例
     */
    public static EmojiInputHelper getInstance(Context context) {
        // The context is overwritten on every call, even when the instance already exists, so
        // getContext returns the most recently passed context.
        EmojiInputHelper.context = context;
        if (instance == null) {
            synchronized (EmojiInputHelper.class) {
                if (instance == null)
                    instance = new EmojiInputHelper();
            }
        }
        return instance;
    }

    /**
     * 设置关联的EditText
     * @param editText 输入框
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * 获取表情项点击监听器
     * @return 表情项点击监听器
     */
    public AdapterView.OnItemClickListener createItemClickListener() {
        return new EmojiItemClickListener(this);
    }

    /**
     * 获取关联的EditText
     * @return EditText实例
     */
    public static EditText getEditText(EmojiInputHelper panel) {
        return panel.editText;
    }

    /**
     * 获取上下文
     * @return 上下文实例
     */
    public static Context getContext() {
        return context;
    }
}
