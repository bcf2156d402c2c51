/*
 * Plain public records that the share code fills in for StatisticsManager. ShareContent's lists
 * and map start empty rather than null, but a ShareEvent's content starts null.
 */
package share.core.statistics.event;

import java.util.ArrayList;
import java.util.HashMap;

/** Statistics record of one share: the platform, the user and what was shared. */
public class ShareEvent {
    /** What a platform reports it shared: text, image and url lists, and its own extras. */
    public static class ShareContent {
        public String text;
        public ArrayList<String> imageUrls = new ArrayList<>();
        public ArrayList<String> urls = new ArrayList<>();
        public HashMap<String, Object> extras = new HashMap<>();
    }

    public int platformId;
    public String userId;
    public ShareContent content;
}
