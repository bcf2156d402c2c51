/*
 * Carries only the tab index given to the constructor. Nothing checks it, so an index outside 1 to
 * 3 passes through unchanged.
 */
package com.solsanix.chat.bean;

/**
 * EventBus message from the search overview's "more" links: the search screen shows the tab at
 * this index (1 videos, 2 users, 3 topics).
 */
public class SearchSelectTabMessage {
    public int tab;

    public SearchSelectTabMessage(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
