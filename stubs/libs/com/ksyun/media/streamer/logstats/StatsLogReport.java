// Stand-in for Kingsoft's streamer SDK (com.ksyun.media.streamer, not served): the log-event
// listener type of StatsLogReport.
package com.ksyun.media.streamer.logstats;

public class StatsLogReport {
    public interface OnLogEventListener {
        void onLogEvent(StringBuilder singleLog);
    }
}
