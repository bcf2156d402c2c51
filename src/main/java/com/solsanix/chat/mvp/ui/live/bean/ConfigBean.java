package com.solsanix.chat.mvp.ui.live.bean;

import java.util.List;

/** The live server's settings: the coin's name and the level icons. */
public class ConfigBean {
    public String coinName;
    public List<LevelBean> level;
    public List<LevelBean> levelAnchor;

    public String getCoinName() {
        return coinName;
    }

    public List<LevelBean> getLevel() {
        return level;
    }

    public List<LevelBean> getLevelAnchor() {
        return levelAnchor;
    }
}
