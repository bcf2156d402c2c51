/*
 * Plain holder of one track's id, name, artist and progress, with a getter and setter for each and
 * no checks on the values.
 */
package com.solsanix.chat.mvp.ui.live.music;

/** A background music track kept for live shows: id, name, artist and download progress. */
public class LiveMusicBean {
    public String id;
    public String name;
    public String artist;
    /**
     * Starts at 0; nothing here limits its range.
     */
    public int progress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
