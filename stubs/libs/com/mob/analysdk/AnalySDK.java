// Stand-in for Mob's AnalySDK (analytics service; Mob's own repository, not served): the service is
// not rebuilt. It keeps what the app reports in memory, in order, so the events can be read back.
package com.mob.analysdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnalySDK {
    /** Every report, oldest first: {"event", name, params}, {"location", lon, lat}, {"user", id, user}. */
    public static final List<Object[]> reports = new ArrayList<>();

    public static synchronized void trackEvent(String eventName) {
        reports.add(new Object[]{"event", eventName, new HashMap<String, Object>()});
    }

    public static synchronized void trackEvent(String eventName, HashMap<String, Object> params) {
        reports.add(new Object[]{"event", eventName, new HashMap<>(params)});
    }

    public static synchronized void setLocation(double longitude, double latitude) {
        reports.add(new Object[]{"location", longitude, latitude});
    }

    public static synchronized void identifyUser(String userId, User user) {
        reports.add(new Object[]{"user", userId, user});
    }
}
