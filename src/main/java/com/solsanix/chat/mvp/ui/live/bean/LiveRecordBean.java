/*
 * Holds a show's title and its start and end times as long values; the fields do not state their
 * unit.
 */
package com.solsanix.chat.mvp.ui.live.bean;

/** One finished live show: its title and when it started and ended. */
public class LiveRecordBean {
    public String title;
    public long starttime;
    public long endtime;

    public String getTitle() {
        return title;
    }

    public long getStarttime() {
        return starttime;
    }

    public long getEndtime() {
        return endtime;
    }
}
