/*
 * Mutable record for one music item that adds lazily computed display values to its stored fields.
 * The file suffix is cut from the path and the duration text is built from seconds. Each is
 * computed only on its first call and then cached. saveFileName joins the title with that suffix,
 * and progress and load path are plain settable fields.
 */
package com.solsanix.chat.entity;

import app.chat.input.ElapsedTime;

public class MusicItemEntity {
    public String bgmAbbrImg;
    public String bgmNo;
    public String bgmPath;
    public int duration;
    public String singer;
    public int status;
    public String title;

    /**
     * Cache filled by getFileSuffix. setBgmPath does not clear it, so changing the path after the
     * first call leaves the old suffix in place.
     */
    public String fileSuffix;
    public int progress;
    public String loadPath;
    public String showTime;


    public String getBgmAbbrImg() {
        return bgmAbbrImg;
    }

    public String getBgmNo() {
        return bgmNo;
    }

    public String getBgmPath() {
        return bgmPath;
    }

    public int getDuration() {
        return duration;
    }

    public String getFileSuffix() {
        if(fileSuffix == null){
            // Takes the text from the last dot onward, dot included, so "a/b.mp3" gives ".mp3". A
            // null bgmPath throws NullPointerException, and a path with no dot gives index -1,
            // which makes substring throw.
            fileSuffix = bgmPath.substring(bgmPath.lastIndexOf("."));
        }
        return fileSuffix;
    }

    public String getLoadPath() {
        return loadPath;
    }

    public int getProgress() {
        return progress;
    }

    public String getShowTime() {
        if(showTime == null){
            // Duration is read as seconds: 125 gives 2 minutes and 5 seconds, formatted as
            // "02:05".
            ElapsedTime elapsedTime = ElapsedTime.fromSeconds(duration);
            // %02d pads to at least two digits and does not truncate. Like the suffix, the text is
            // cached, so a later setDuration leaves it stale.
            showTime = String.format("%02d:%02d", Long.valueOf(elapsedTime.minutes), Long.valueOf(elapsedTime.seconds));
        }
        return showTime;
    }

    public String getSinger() {
        return singer;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setBgmAbbrImg(String bgmAbbrImg) {
        this.bgmAbbrImg = bgmAbbrImg;
    }

    public void setBgmNo(String bgmNo) {
        this.bgmNo = bgmNo;
    }

    public void setBgmPath(String bgmPath) {
        this.bgmPath = bgmPath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setLoadPath(String loadPath) {
        this.loadPath = loadPath;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * For title "song" and a path ending ".mp3" this returns "song.mp3"; a null title gives
     * "null.mp3".
     */
    public String saveFileName(){
        return title+getFileSuffix();
    }
}
