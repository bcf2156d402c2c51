package stub.api;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live codes on the stand-in API server: the live list (050103) and the live module's
 * services (GET api/public/?service=...): rooms opened, listed while their push runs and closed
 * into the anchor's live records; the classes of rooms (in Home.getConfig); gifts paid with the
 * wallet's coins, which become the anchor's votes (AccountCodes.coins, AccountCodes.votes); the income and
 * consumption ranks by day, week, month or in total, and an anchor's contribution list, all
 * counted from the gifts given.
 */
public final class LiveCodes {
    public static final int PAGE = 20;
    static final Object[][] CLASSES = {{1, "Music"}, {2, "Dance"}, {3, "Games"}, {4, "Outdoors"}, {5, "Food"}, {6, "Chat"}, {7, "Learning"}};
    static final Object[][] GIFTS = {{1, "Rose", 1}, {2, "Heart", 10}, {3, "Rocket", 100}};

    /** An anchor's open room. */
    public static class Room {
        public String userNo;
        public String stream;
        public String title;
        public int classId;
        public boolean live;
        public long start;
    }

    /** One gift given: who gave it, to whom, its coins and when. */
    public static class Gift {
        public final String giver;
        public final String anchor;
        public final long coins;
        public final long time;

        Gift(String giver, String anchor, long coins, long time) {
            this.giver = giver;
            this.anchor = anchor;
            this.coins = coins;
            this.time = time;
        }
    }

    public static final Map<String, Room> rooms = new ConcurrentHashMap<>();
    public static final List<Gift> gifts = new CopyOnWriteArrayList<>();
    public static final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();

    private LiveCodes() {
    }

    public static void register(ApiServer s) {
        s.on("050103", c -> {
            c.me();
            return s.gson.toJson(Map.of("list", page(liveRooms(s, 0), c.integer("p", 1))));
        });
        ApiServer.Handler config = s.handlers.get("Home.getConfig");
        s.on("Home.getConfig", c -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = config == null ? new LinkedHashMap<>() : (Map<String, Object>) config.handle(c);
            List<Map<String, Object>> classes = new ArrayList<>();
            for (Object[] k : CLASSES) classes.add(Map.of("id", k[0], "name", k[1]));
            m.put("liveclass", classes);
            return m;
        });
        s.on("Home.getClassLive", c -> {
            AccountCodes.live(s, c);
            return page(liveRooms(s, c.integer("liveclassid", -1)), c.integer("p", 1));
        });
        s.on("Live.createRoom", c -> {
            Store.User u = AccountCodes.live(s, c);
            Room r = new Room();
            r.userNo = u.userNo;
            r.stream = u.userNo + "_" + System.currentTimeMillis();
            String title = c.str("title");
            r.title = title == null || title.isEmpty() ? u.profile.get("nickName") + "'s live" : title;
            r.classId = c.integer("liveclassid", 0);
            rooms.put(u.userNo, r);
            Map<String, Object> m = view(s, r);
            m.put("push", "rtmp://" + host(s) + "/live/" + r.stream);
            return m;
        });
        s.on("Live.changeLive", c -> {
            Room r = own(s, c);
            r.live = c.integer("status", 0) == 1;
            r.start = System.currentTimeMillis();
            return null;
        });
        s.on("Live.stopRoom", c -> {
            Room r = own(s, c);
            rooms.remove(r.userNo);
            if (r.live) {
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("title", r.title);
                record.put("starttime", r.start);
                record.put("endtime", System.currentTimeMillis());
                records.computeIfAbsent(r.userNo, k -> new CopyOnWriteArrayList<>()).add(0, record);
            }
            return null;
        });
        s.on("User.getLiveRecord", c -> {
            AccountCodes.live(s, c);
            return page(records.getOrDefault(c.need("touid"), List.of()), c.integer("p", 1));
        });
        s.on("Live.getGiftList", c -> {
            AccountCodes.live(s, c);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] g : GIFTS) list.add(Map.of("id", g[0], "giftname", g[1], "needcoin", g[2]));
            return list;
        });
        s.on("Live.sendGift", c -> {
            Store.User u = AccountCodes.live(s, c);
            Room r = rooms.get(c.need("liveuid"));
            if (r == null || !r.stream.equals(c.str("stream"))) throw new ApiServer.Fail("1002", "This live has ended");
            if (r.userNo.equals(u.userNo)) throw new ApiServer.Fail("1003", "You can't send gifts to yourself");
            Object[] gift = null;
            for (Object[] g : GIFTS) if (g[0].equals(c.integer("giftid", 0))) gift = g;
            if (gift == null) throw new ApiServer.Fail("1004", "No such gift");
            long cost = (long) (int) gift[2] * Math.max(1, c.integer("giftcount", 1));
            synchronized (AccountCodes.coins) {
                long have = AccountCodes.coins.getOrDefault(u.userNo, 0L);
                if (have < cost) throw new ApiServer.Fail("1001", "Not enough coins, please recharge");
                AccountCodes.coins.put(u.userNo, have - cost);
            }
            AccountCodes.votes.merge(r.userNo, cost, Long::sum);
            gifts.add(new Gift(u.userNo, r.userNo, cost, System.currentTimeMillis()));
            long total = 0;
            for (Gift g : gifts) if (g.anchor.equals(r.userNo)) total += g.coins;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coin", String.valueOf(AccountCodes.coins.get(u.userNo)));
            m.put("votestotal", String.valueOf(total));
            return m;
        });
        s.on("Home.profitList", c -> {
            AccountCodes.live(s, c);
            return page(rank(s, since(c.str("type")), null, true), c.integer("p", 1));
        });
        s.on("Home.consumeList", c -> {
            AccountCodes.live(s, c);
            return page(rank(s, since(c.str("type")), null, false), c.integer("p", 1));
        });
        s.on("Live.getContribute", c -> {
            AccountCodes.live(s, c);
            return page(rank(s, 0, c.need("touid"), false), c.integer("p", 1));
        });
    }

    /** The rooms whose push runs, newest first; classId 0 is every class. */
    static List<Map<String, Object>> liveRooms(ApiServer s, int classId) {
        List<Room> live = new ArrayList<>();
        for (Room r : rooms.values()) if (r.live && (classId == 0 || r.classId == classId)) live.add(r);
        live.sort(Comparator.comparingLong((Room r) -> r.start).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Room r : live) out.add(view(s, r));
        return out;
    }

    static Map<String, Object> view(ApiServer s, Room r) {
        Store.User anchor = s.store.byNo.get(r.userNo);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userNo", r.userNo);
        m.put("userNiceName", anchor.profile.get("nickName"));
        m.put("avatarThumb", anchor.profile.get("headpicImg"));
        m.put("stream", r.stream);
        m.put("title", r.title);
        m.put("pull", "rtmp://" + host(s) + "/live/" + r.stream);
        return m;
    }

    static String host(ApiServer s) {
        return "127.0.0.1:" + s.http.getAddress().getPort();
    }

    static Room own(ApiServer s, ApiServer.Call c) throws ApiServer.Fail {
        Store.User u = AccountCodes.live(s, c);
        Room r = rooms.get(u.userNo);
        if (r == null || !r.stream.equals(c.str("stream"))) throw new ApiServer.Fail("1002", "This live has ended");
        return r;
    }

    /** The start of the rank's period: today, this week, this month, or all time ("total"). */
    static long since(String type) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if ("week".equals(type)) cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        else if ("month".equals(type)) cal.set(Calendar.DAY_OF_MONTH, 1);
        else if (!"day".equals(type)) return 0;
        return cal.getTimeInMillis();
    }

    /** Coins given since then, summed by anchor (income) or by giver (consumption), most first. */
    static List<Map<String, Object>> rank(ApiServer s, long since, String toAnchor, boolean byAnchor) {
        Map<String, Long> sums = new LinkedHashMap<>();
        for (Gift g : gifts) {
            if (g.time < since || (toAnchor != null && !toAnchor.equals(g.anchor))) continue;
            sums.merge(byAnchor ? g.anchor : g.giver, g.coins, Long::sum);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        sums.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).forEach(e -> {
            Store.User u = s.store.byNo.get(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", u.userNo);
            m.put("userNiceName", u.profile.get("nickName"));
            m.put("avatarThumb", u.profile.get("headpicImg"));
            m.put("totalcoin", e.getValue());
            m.put("imUserNo", u.userNo);
            out.add(m);
        });
        return out;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, int p) {
        int from = Math.max(0, (p - 1) * PAGE);
        return from >= all.size() ? List.of() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }
}
