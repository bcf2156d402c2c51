/*
 * Holds one live class: its id, name and thumb, plus an isAll flag that only setAll changes.
 */
package com.solsanix.chat.mvp.ui.live.bean;

/** A class of live rooms (the server's config lists them); "all" is the list's own entry that opens every class. */
public class LiveClassBean {
    /**
     * Used as the key in the class chooser and sent as the room's class when a room is created.
     */
    public int id;
    public String name;
    public String thumb;
    public boolean isAll;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }
}
