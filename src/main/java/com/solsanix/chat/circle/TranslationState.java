package com.solsanix.chat.circle;

/**
 * 翻译状态
 */

public enum TranslationState {
    /**
     * 开始翻译
     */
    START,
    /**
     * 翻译中
     */
    CENTER,
    /**
     * 翻译完成
     */
    END
}
