package stub.api;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account's txn codes on the stand-in API server: sign-up and login with SMS codes (010001-010005,
 * 010018), logout (010006), the update check (010008), QR keys for PC login and third-party
 * authorisation (010011-010013, 010015, 010016), country codes (010014), the module and web-page
 * settings (010019, 010020), the user's profile, settings and language (0103xx), and the live module's
 * wallet services (User.getBaseInfo, Home.getConfig, User.getBalance, User.getProfit,
 * User.setCash), all on in-memory state.
 */
public final class AccountCodes {
    /** SMS codes issued: "type:phone" -> code (printed, as the SMS gateway would send it). */
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** PC login keys shown by the web client: key -> "pending", "confirmed:userNo" or "cancelled". */
    public static final Map<String, String> pcLogins = new ConcurrentHashMap<>();
    /** Third-party authorisation codes not used yet: qrCode -> the asking app's entry; grants: "appId:qrCode" -> userNo. */
    public static final Map<String, Map<String, Object>> authCodes = new ConcurrentHashMap<>();
    public static final Map<String, String> grants = new ConcurrentHashMap<>();
    /** Per user: settings (UserSetterEntity), coins, profit votes and cash-out records. */
    public static final Map<String, Map<String, Object>> settings = new ConcurrentHashMap<>();
    public static final Map<String, Long> coins = new ConcurrentHashMap<>();
    public static final Map<String, Long> votes = new ConcurrentHashMap<>();
    public static final Map<String, List<Long>> cashOuts = new ConcurrentHashMap<>();
    /** Recharge orders not paid yet: orderId -> "userNo:coins". */
    public static final Map<String, String> orders = new ConcurrentHashMap<>();
    /** The newest app version published for download: code, file, forced. */
    public static volatile int latestVersion;
    public static volatile String latestFile;
    public static volatile boolean forceUpdate;
    static final Random random = new Random();
    static final String[][] AREAS = {{"+86", "China"}, {"+852", "Hong Kong"}, {"+886", "Taiwan"}, {"+1", "United States"}, {"+44", "United Kingdom"}};

    private AccountCodes() {
    }

    /** Publishes a new app version: the package is hosted under files/ and 010008 offers it. */
    public static void publish(ApiServer s, int version, byte[] apk, boolean forced) throws java.io.IOException {
        String name = "app-" + version + ".apk";
        java.nio.file.Files.write(s.files.resolve(name), apk);
        latestFile = "files/" + name;
        forceUpdate = forced;
        latestVersion = version;
    }

    public static void register(ApiServer s) {
        s.on("010004", c -> {
            String phone = c.need("phone");
            int type = c.integer("type", 0);
            boolean known = s.store.byPhone.containsKey(phone);
            if (type == 0 && known) throw new ApiServer.Fail("010102", "This phone number is already registered");
            if (type == 1 && !known) throw new ApiServer.Fail("010103", "This phone number is not registered");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(type + ":" + phone, code);
            System.out.println("stub SMS to " + phone + ": your code is " + code);
            return null;
        });
        s.on("010002", c -> {
            String phone = c.need("phone");
            checkCode(0, phone, c.need("smsCode"));
            if (s.store.byPhone.containsKey(phone)) throw new ApiServer.Fail("010102", "This phone number is already registered");
            Store.User u = s.store.addUser(phone, c.need("loginPwd"));
            u.profile.put("areaCode", c.str("areaCode"));
            return null;
        });
        s.on("010003", c -> {
            Store.User u = byPassword(s, c.need("phone"), c.need("loginPwd"));
            for (String k : new String[]{"nickName", "headpicImg", "headpicOriginal", "sex", "birthday", "areaCode"}) {
                if (c.str(k) != null) u.profile.put(k, value(c, k));
            }
            return null;
        });
        s.on("010005", c -> {
            String phone = c.need("phone");
            checkCode(1, phone, c.need("smsCode"));
            Store.User u = s.store.byPhone.get(phone);
            if (u == null) throw new ApiServer.Fail("010103", "This phone number is not registered");
            u.loginPwd = c.need("loginPwd");
            u.token = null;
            return null;
        });
        s.on("010001", c -> login(s, byPassword(s, c.need("phone"), c.need("loginPwd")), true));
        s.on("010018", c -> login(s, byPassword(s, c.need("phone"), c.need("password")), false));
        s.on("010006", c -> {
            c.me().token = null;
            return null;
        });
        s.on("010008", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            boolean newer = latestFile != null && latestVersion > c.integer("versionCode", 0);
            m.put("status", newer ? (forceUpdate ? 2 : 1) : 0);
            m.put("versionCompare", newer ? 1 : 0);
            m.put("fileUrl", newer ? latestFile : null);
            return m;
        });
        s.on("010014", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] a : AREAS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("areaCode", a[0]);
                m.put("areaName", a[1]);
                list.add(m);
            }
            return list;
        });
        s.on("010011", c -> {
            c.me();
            String state = pcLogins.get(c.need("key"));
            if (!"pending".equals(state)) throw new ApiServer.Fail("010111", "This QR code has expired");
            return null;
        });
        s.on("010012", c -> {
            String key = c.need("key");
            if (!"pending".equals(pcLogins.get(key))) throw new ApiServer.Fail("010111", "This QR code has expired");
            pcLogins.put(key, "confirmed:" + c.me().userNo);
            return null;
        });
        s.on("010013", c -> {
            c.me();
            pcLogins.replace(c.need("key"), "cancelled");
            return null;
        });
        s.on("010015", c -> {
            c.me();
            Map<String, Object> app = authCodes.get(c.need("qrCode"));
            if (app == null) throw new ApiServer.Fail("010111", "This QR code has expired");
            return app;
        });
        s.on("010016", c -> {
            String userNo = c.me().userNo;
            String appId = c.need("appId"), qrCode = c.need("qrCode");
            Map<String, Object> app = authCodes.get(qrCode);
            if (app == null || !appId.equals(app.get("appId"))) throw new ApiServer.Fail("010111", "This QR code has expired");
            authCodes.remove(qrCode);
            grants.put(appId + ":" + qrCode, userNo);
            return null;
        });
        s.on("010019", c -> {
            Map<String, Object> live = new LinkedHashMap<>();
            live.put("uid", Long.parseLong(c.me().userNo));
            live.put("msg", "");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("liveInfo", live);
            return m;
        });
        s.on("010020", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userKnowWebsite", page(s, "agreement.html", "User agreement and privacy policy"));
            m.put("complainWebsite", page(s, "complain.html", "Complaints"));
            m.put("videoWebsite", page(s, "help.html", "Help"));
            return m;
        });
        s.on("010301", c -> {
            Map<String, Object> m = c.me().view();
            m.put("name", m.get("nickName"));
            m.put("chatId", c.me().userNo);
            m.put("title", "My QR code");
            m.put("prompt", "Scan the QR code to add me as a friend");
            return m;
        });
        s.on("010302", c -> {
            Store.User u = c.me();
            for (String k : new String[]{"nickName", "headpicImg", "headpicOriginal", "sex", "birthday", "signature", "email", "country", "province", "city"}) {
                if (c.str(k) != null) u.profile.put(k, value(c, k));
            }
            return null;
        });
        s.on("010304", c -> settings(c.me().userNo));
        s.on("010303", c -> {
            Map<String, Object> m = settings(c.me().userNo);
            for (String k : new ArrayList<>(m.keySet())) {
                if (c.str(k) != null) m.put(k, "fontSize".equals(k) ? c.str(k) : Boolean.parseBoolean(c.str(k)));
            }
            return m;
        });
        s.on("010306", c -> {
            c.me().profile.put("language", c.need("newlanguage"));
            return null;
        });
        s.on("010601", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("appId", "1400000000");
            m.put("userSig", "sig-" + c.me().userNo);
            return m;
        });
        // the live module's services (GET api/public/?service=...), keyed by uid + token
        s.on("User.getBaseInfo", c -> {
            Store.User u = live(s, c);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.userNo);
            m.put("userNiceName", u.profile.get("nickName"));
            m.put("avatar", u.profile.get("headpicImg"));
            m.put("coin", String.valueOf(coins.getOrDefault(u.userNo, 0L)));
            m.put("level", 1);
            m.put("levelAnchor", 1);
            return m;
        });
        s.on("Home.getConfig", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coinName", "Coins");
            return m;
        });
        s.on("User.getBalance", c -> {
            Store.User u = live(s, c);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coin", String.valueOf(coins.getOrDefault(u.userNo, 0L)));
            List<Map<String, Object>> rules = new ArrayList<>();
            for (int[] r : new int[][]{{1, 60, 6}, {2, 300, 30}, {3, 980, 98}}) {
                Map<String, Object> rule = new LinkedHashMap<>();
                rule.put("id", String.valueOf(r[0]));
                rule.put("coin", String.valueOf(r[1]));
                rule.put("money", String.valueOf(r[2]));
                rule.put("give", "0");
                rules.add(rule);
            }
            m.put("rules", rules);
            m.put("aliapp_switch", "1");
            m.put("aliapp_key", "stub-ali-app");
            m.put("aliapp_partner", "stub-partner");
            m.put("aliapp_private_key", "stub-key");
            m.put("wx_switch", "1");
            m.put("wx_appid", "stub-wx-app");
            return m;
        });
        s.on("Charge.getAliOrder", c -> order(s, c));
        s.on("Charge.getWxOrder", c -> order(s, c));
        s.on("User.getProfit", c -> {
            Store.User u = live(s, c);
            long v = votes.getOrDefault(u.userNo, 0L);
            long cashed = 0;
            for (long x : cashOuts.getOrDefault(u.userNo, List.of())) cashed += x;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("votestotal", String.valueOf(v + cashed));
            m.put("votes", String.valueOf(v));
            m.put("cash_rate", "10");
            m.put("tips", "10 earnings points make 1 yuan");
            return m;
        });
        s.on("User.getUserAccountList", c -> {
            Store.User u = live(s, c);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", 1);
            m.put("type", 1);
            m.put("account", "Alipay " + u.phone);
            return List.of(m);
        });
        s.on("User.setCash", c -> {
            Store.User u = live(s, c);
            long want = c.integer("cashvote", 0);
            long have = votes.getOrDefault(u.userNo, 0L);
            if (want <= 0 || want > have) throw new ApiServer.Fail("1001", "Not enough to cash out");
            if (!"1".equals(c.str("accountid"))) throw new ApiServer.Fail("1002", "Unknown account");
            votes.put(u.userNo, have - want);
            cashOuts.computeIfAbsent(u.userNo, k -> new ArrayList<>()).add(want);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("msg", "Cash-out requested");
            return m;
        });
    }

    /** A recharge order for one rule; it stays unpaid until a payment service reports it paid. */
    static Object order(ApiServer s, ApiServer.Call c) throws ApiServer.Fail {
        Store.User u = live(s, c);
        String id = "O" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        orders.put(id, u.userNo + ":" + c.need("coin"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderid", id);
        return m;
    }

    /** Marks an order paid (the payment service's notice): its coins go to the user. */
    public static void paid(ApiServer s, String orderId) {
        String o = orders.remove(orderId);
        if (o == null) return;
        String[] p = o.split(":");
        coins.merge(p[0], Long.parseLong(p[1]), Long::sum);
    }

    /** A PC web client asking to be logged in by scanning: its QR text is "qrlogin#" + key. */
    public static String newPcLoginKey() {
        String key = UUID.randomUUID().toString().replace("-", "");
        pcLogins.put(key, "pending");
        return key;
    }

    /** A third-party app asking for authorisation: its QR text is "top_auth_code:" + code. */
    public static String newAuthCode(String appId, String appName, String appLogo) {
        String code = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("qrCode", code);
        app.put("appId", appId);
        app.put("appName", appName);
        app.put("appLogo", appLogo);
        authCodes.put(code, app);
        return code;
    }

    static void checkCode(int type, String phone, String code) throws ApiServer.Fail {
        if (!code.equals(smsCodes.get(type + ":" + phone))) throw new ApiServer.Fail("010104", "Wrong SMS code");
        smsCodes.remove(type + ":" + phone);
    }

    static Store.User byPassword(ApiServer s, String phone, String pwd) throws ApiServer.Fail {
        Store.User u = s.store.byPhone.get(phone);
        if (u == null) throw new ApiServer.Fail("010103", "This phone number is not registered");
        if (!u.loginPwd.equals(pwd)) throw new ApiServer.Fail("010105", "Wrong password");
        return u;
    }

    static Object login(ApiServer s, Store.User u, boolean newSession) {
        if (newSession || u.token == null) s.store.newToken(u);
        Map<String, Object> m = u.view();
        m.put("token", u.token);
        m.put("uid", u.userNo);
        m.put("chatId", u.userNo);
        m.putAll(settings(u.userNo));
        return m;
    }

    static Map<String, Object> settings(String userNo) {
        return settings.computeIfAbsent(userNo, k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String b : new String[]{"newsNotifySwitch", "newsNotifyDetail", "newsNotifyVoice", "newsNotifyShock", "videoNotifySwitch", "phoneSearch", "idSearch"}) {
                m.put(b, true);
            }
            m.put("fontSize", "2");
            return m;
        });
    }

    /** The live module's caller: uid is the user's number, token the session's. */
    static Store.User live(ApiServer s, ApiServer.Call c) throws ApiServer.Fail {
        Store.User u = s.store.byNo.get(String.valueOf(c.str("uid")));
        if (u == null || u.token == null || !u.token.equals(c.str("token"))) throw new ApiServer.Fail("700", "Please log in again");
        return u;
    }

    /** Numbers stay numbers (sex, birthday), the rest is text. */
    static Object value(ApiServer.Call c, String k) {
        String v = c.str(k);
        return c.params.get(k).isJsonPrimitive() && c.params.get(k).getAsJsonPrimitive().isNumber() ? (Object) c.params.get(k).getAsBigDecimal() : v;
    }

    /** A page hosted under files/, written once. */
    static String page(ApiServer s, String name, String title) {
        try {
            java.nio.file.Path p = s.files.resolve(name);
            if (!Files.exists(p)) {
                Files.write(p, ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return s.baseUrl() + "files/" + name;
    }
}
