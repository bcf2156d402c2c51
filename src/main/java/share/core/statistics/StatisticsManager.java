/*
 * Every event, of any type, goes through the shared instance's report, which appends it to the
 * events list. Because report is synchronized, concurrent reports are added one at a time.
 */
package share.core.statistics;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the share SDK's statistics events (ShareEvent, UserDataEvent) in memory; the statistics
 * service they were uploaded to is not part of the app.
 */
public class StatisticsManager {
    public static final StatisticsManager INSTANCE = new StatisticsManager();

    public final List<Object> events = new ArrayList<>();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void report(Object event) {
        events.add(event);
    }
}
