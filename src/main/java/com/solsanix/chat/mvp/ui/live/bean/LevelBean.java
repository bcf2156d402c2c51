/*
 * Pairs a level number with its icon address; both are plain fields with getters.
 */
package com.solsanix.chat.mvp.ui.live.bean;

/** A user or anchor level and its icon. */
public class LevelBean {
    public int level;
    public String thumb;

    public int getLevel() {
        return level;
    }

    public String getThumb() {
        return thumb;
    }
}
