package chat.ait;

/**
 * AitWatcher 的回调：通知 UI @ 输入、话题变化和状态重置。
 */
public interface AitListener {

    /**
     * 当输入插入“@”时的回调
     */
    void onAtTyped();

    /**
     * 当话题内容变化时的回调，content 为话题文本，start 为其起始位置
     */
     void onTopicChanged(String content, int start);

    /**
     * 当 @/话题 状态需要重置时的回调（例如删除了 @、删除普通文本、输入空格）
     */
     void onAitRemoved();
}
