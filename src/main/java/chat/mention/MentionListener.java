package chat.mention;

/**
 * MentionWatcher 需要修改输入框文本时的回调
 */
public interface MentionListener {
    /**
     * 在指定位置插入一段文本（由 applyMention 调用）。
     * 调用时设 suppressed=true 避免 TextWatcher 回调反弹。
     *
     * @param insertStr 要插入的完整文本 e.g. "@小明 " 含末尾空格
     * @param pos       插入位置
     * @param count     本次插入的字符数
     */
     void onRangeInserted(String insertStr, int pos, int count);

    /**
     * 从 pos 开始删除 count 个字符（由 removeMentionAt 调用，退格时整体删除 mention）。
     */
     void onRangeRemoved(int pos, int count);
}
