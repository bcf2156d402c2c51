/*
 * Keeps one process-wide map from list name to the list of rooms.
 */
package com.solsanix.chat.mvp.ui.live.utils;

import com.solsanix.chat.mvp.ui.live.bean.LiveBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The live lists last shown, by list name ("liveHome", "liveFollow"), so a room can be opened
 * with its neighbours; cleared on logout.
 */
public class LiveStorge {
    private static final LiveStorge instance = new LiveStorge();
    private final Map<String, List<LiveBean>> lists = new HashMap<>();

    public static LiveStorge getInstance() {
        return instance;
    }

    public void put(String key, List<LiveBean> list) {
        // Stores the caller's list itself, not a copy, and replaces any list under the same key.
        lists.put(key, list);
    }

    public List<LiveBean> get(String key) {
        // Returns null when nothing was put under key.
        return lists.get(key);
    }

    public void clear() {
        lists.clear();
    }
}
