/*
 * Holds live settings that are read through getters; level and levelAnchor are separate icon lists
 * for users and for anchors.
 */
package com.solsanix.chat.mvp.ui.live.bean;

import java.util.List;

/** The live server's settings: the coin's name, the level icons and the classes of live rooms. */
public class ConfigBean {
    public String coinName;
    public List<LevelBean> level;
    public List<LevelBean> levelAnchor;
    /**
     * Read by LiveAnchorActivity.chooseClass, which does nothing when this list is null.
     */
    public List<LiveClassBean> liveclass;

    public String getCoinName() {
        return coinName;
    }

    public List<LevelBean> getLevel() {
        return level;
    }

    public List<LevelBean> getLevelAnchor() {
        return levelAnchor;
    }

    public List<LiveClassBean> getLiveClass() {
        return liveclass;
    }
}
