package stub.im;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import stub.api.Store;

/**
 * Stand-in for the app's IM long-connection server (TCP, frame: int 118, int length, UTF-8 JSON
 * AppMessage), run on the loopback address. It checks the handshake (cmd 1) against the token that
 * login (010001) issued, echoes heartbeats (2), answers the offline pull (13) from each user's
 * mailbox and session details (14), keeps the push channel each user reports (7), reports every
 * chat message back to its sender (3) and delivers it to the recipient or to every group member, to
 * the sender's other devices as a sync (112), expands forwards (106/209) and revokes (103/203/403).
 * A message stays in the recipient's mailbox until the recipient acknowledges it (4) or pulls past
 * it. Other parts call push() to deliver a server push (friend requests, group changes, likes) to a
 * user, online or later through the offline pull.
 */
public class ImServer {
    private static volatile ImServer current;

    /** Members of a group (userNos); the part that keeps groups sets it. */
    public static volatile Function<String, Collection<String>> groupMembers = groupNo -> Collections.emptyList();
    /** Name and picture of a group ({objectName, profilePic}); the part that keeps groups sets it. */
    public static volatile Function<String, Map<String, Object>> groupProfile = groupNo -> Collections.emptyMap();

    public static ImServer current() {
        return current;
    }

    /** Delivers one AppMessage (as a JSON-ready map with at least "cmd") to userNo. */
    public static void push(String userNo, Map<String, Object> message) {
        ImServer s = current;
        if (s != null) s.deliver(userNo, message);
    }

    /**
     * A share card (contentType, content JSON) that fromNo sends through an HTTP code: to each user
     * of to but the sender, in the friend's chat or the group's, as the sender's own message.
     */
    public static void pushShare(String fromNo, String objectNo, boolean group, List<String> to, int contentType, String content) {
        for (String user : to) {
            if (user.equals(fromNo)) continue;
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("cmd", group ? 201 : 101);
            msg.put("seq", uuid());
            msg.put("msgId", nextMsgId.incrementAndGet());
            msg.put("fromNo", fromNo);
            msg.put("toNo", group ? objectNo : user);
            msg.put("objectNo", group ? objectNo : fromNo);
            if (group) msg.put("groupNo", objectNo);
            msg.put("sendDate", System.currentTimeMillis());
            msg.put("contentType", contentType);
            msg.put("content", content);
            push(user, msg);
        }
    }

    final Store store;
    final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** Shared by every server started in this process, so that no two pushes share a msgId. */
    static final AtomicLong nextMsgId = new AtomicLong(1000);
    final Map<String, List<Conn>> online = new ConcurrentHashMap<>();
    final Map<String, List<Map<String, Object>>> mailbox = new ConcurrentHashMap<>();
    /** Every chat message by msgId, for forwards and revokes. */
    public final Map<String, Map<String, Object>> messages = new ConcurrentHashMap<>();
    /** Per user and session: topChat, muteNotify (answered by cmd 14, set through the HTTP codes). */
    public final Map<String, Map<String, Map<String, Object>>> sessionSettings = new ConcurrentHashMap<>();
    /** Per user: the push channel last reported (cmd 7): typeCode (the channel's name), clientId, sandbox. */
    public final Map<String, Map<String, Object>> pushChannels = new ConcurrentHashMap<>();
    ServerSocket server;

    public ImServer(Store store) {
        this.store = store;
    }

    /** Starts on 127.0.0.1 (port 0 = a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        current = this;
        Thread t = new Thread(this::acceptLoop, "im-accept");
        t.setDaemon(true);
        t.start();
        return port();
    }

    /** Makes this the server that push() and current() name (else the one started last). */
    public ImServer use() {
        current = this;
        return this;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
        for (List<Conn> conns : online.values()) for (Conn c : conns) c.close();
        online.clear();
    }

    /** True while userNo has a connection that passed the handshake. */
    public boolean isOnline(String userNo) {
        List<Conn> conns = online.get(userNo);
        return conns != null && !conns.isEmpty();
    }

    public Map<String, Object> settings(String userNo, String sessionNo) {
        return sessionSettings.computeIfAbsent(userNo, u -> new ConcurrentHashMap<>())
                .computeIfAbsent(sessionNo, s -> new ConcurrentHashMap<>());
    }

    void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Conn c = new Conn(server.accept());
                Thread t = new Thread(c::readLoop, "im-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    String newMsgId() {
        return String.valueOf(nextMsgId.incrementAndGet());
    }

    static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static int integer(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : Integer.parseInt(v.toString());
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? null : v.toString();
    }

    /** Keeps message in userNo's mailbox and sends it to every open connection of userNo. */
    protected void deliver(String userNo, Map<String, Object> message) {
        if (userNo == null) return;
        Map<String, Object> m = new LinkedHashMap<>(message);
        m.putIfAbsent("msgId", newMsgId());
        m.putIfAbsent("seq", uuid());
        m.putIfAbsent("sendDate", System.currentTimeMillis());
        mailbox.computeIfAbsent(userNo, u -> new CopyOnWriteArrayList<>()).add(m);
        for (Conn c : online.getOrDefault(userNo, Collections.emptyList())) c.send(m);
    }

    void deliverToDevices(String userNo, Conn except, Map<String, Object> message) {
        for (Conn c : online.getOrDefault(userNo, Collections.emptyList())) {
            if (c != except) c.send(message);
        }
    }

    Collection<String> recipients(int cmd, Map<String, Object> m, String sender) {
        String groupNo = str(m, "groupNo");
        if (cmd == 201 || cmd == 208 || cmd == 211 || cmd == 203) {
            List<String> to = new ArrayList<>(groupMembers.apply(groupNo));
            to.remove(sender);
            return to;
        }
        String toNo = str(m, "toNo");
        return toNo == null ? Collections.emptyList() : Collections.singletonList(toNo);
    }

    /** A client message gets its msgId from the shared counter, a number, as the app orders messages by it. */
    Map<String, Object> stamped(Map<String, Object> m, String sender) {
        Map<String, Object> out = new LinkedHashMap<>(m);
        out.put("msgId", newMsgId());
        out.put("sendDate", System.currentTimeMillis());
        out.remove("token");
        Store.User u = store.byNo.get(sender);
        if (u != null) {
            out.put("fromNickName", u.profile.get("nickName"));
            out.put("fromProfilePic", u.profile.get("headpicImg"));
        }
        return out;
    }

    /** Sends message to its recipients, and as a sync (112) to the sender's other devices. */
    void route(Conn from, int cmd, Map<String, Object> message) {
        messages.put(str(message, "msgId"), message);
        for (String to : recipients(cmd, message, from.userNo)) deliver(to, message);
        Map<String, Object> sync = new LinkedHashMap<>(message);
        sync.put("cmd", 112);
        sync.put("originalCmd", cmd);
        deliverToDevices(from.userNo, from, sync);
    }

    void report(Conn c, Map<String, Object> m, String msgId, Object sendDate, boolean ok) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("cmd", 3);
        r.put("seq", m.get("seq"));
        r.put("msgId", msgId);
        r.put("sendDate", sendDate);
        r.put("ok", ok);
        c.send(r);
    }

    void handle(Conn c, Map<String, Object> m) {
        int cmd = integer(m, "cmd");
        if (cmd == 1) {
            handshake(c, m);
            return;
        }
        if (c.userNo == null) return;
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("cmd", cmd);
        reply.put("seq", m.get("seq"));
        switch (cmd) {
            case 2:
                c.send(reply);
                break;
            case 4:
                ack(c.userNo, str(m, "msgId"), str(m, "seq"));
                break;
            case 7:
                Map<String, Object> channel = new LinkedHashMap<>();
                for (String k : new String[]{"typeCode", "clientId", "sandbox"}) if (m.get(k) != null) channel.put(k, m.get(k));
                pushChannels.put(c.userNo, channel);
                reply.put("ok", true);
                c.send(reply);
                break;
            case 13:
                c.send(pull(c.userNo, str(m, "lastMsgId"), m.get("size") == null ? 200 : integer(m, "size"), reply));
                break;
            case 14:
                c.send(sessionDetails(c.userNo, str(m, "objectNo"), integer(m, "objectType"), reply));
                break;
            case 103:
            case 203:
            case 403:
                revoke(c, cmd, m);
                break;
            case 106:
            case 209:
                forward(c, cmd, m);
                break;
            case 110:
            case 211:
                card(c, cmd, m);
                break;
            default:
                Map<String, Object> out = stamped(m, c.userNo);
                report(c, m, str(out, "msgId"), out.get("sendDate"), true);
                route(c, cmd, out);
        }
    }

    void handshake(Conn c, Map<String, Object> m) {
        String userNo = str(m, "fromNo");
        Store.User u = userNo == null ? null : store.byNo.get(userNo);
        boolean ok = u != null && u.token != null && u.token.equals(str(m, "token"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("cmd", 1);
        reply.put("seq", m.get("seq"));
        reply.put("ok", ok);
        c.send(reply);
        if (!ok) return;
        c.userNo = userNo;
        c.deviceSn = str(m, "deviceSn");
        List<Conn> conns = online.computeIfAbsent(userNo, k -> new CopyOnWriteArrayList<>());
        for (Conn old : conns) {
            if (old.deviceSn != null && old.deviceSn.equals(c.deviceSn)) {
                conns.remove(old);
                old.close();
            }
        }
        conns.add(c);
    }

    synchronized void ack(String userNo, String msgId, String seq) {
        List<Map<String, Object>> box = mailbox.get(userNo);
        if (box == null) return;
        box.removeIf(m -> msgId != null ? msgId.equals(str(m, "msgId")) : seq != null && seq.equals(str(m, "seq")));
    }

    /** The mailbox is in arrival order; a pull after lastMsgId also confirms every message up to it. */
    synchronized Map<String, Object> pull(String userNo, String lastMsgId, int size, Map<String, Object> reply) {
        List<Map<String, Object>> box = mailbox.computeIfAbsent(userNo, u -> new CopyOnWriteArrayList<>());
        for (int i = box.size() - 1; i >= 0; i--) {
            if (lastMsgId != null && lastMsgId.equals(str(box.get(i), "msgId"))) {
                box.subList(0, i + 1).clear();
                break;
            }
        }
        List<Map<String, Object>> page = new ArrayList<>(box);
        reply.put("msgList", page.subList(0, Math.min(size, page.size())));
        reply.put("describe", "");
        return reply;
    }

    Map<String, Object> sessionDetails(String userNo, String objectNo, int objectType, Map<String, Object> reply) {
        reply.put("objectNo", objectNo);
        reply.put("objectType", objectType);
        if (objectType == 2) {
            reply.putAll(groupProfile.apply(objectNo));
        } else {
            Store.User u = objectNo == null ? null : store.byNo.get(objectNo);
            if (u != null) {
                reply.put("objectName", u.profile.get("nickName"));
                reply.put("profilePic", u.profile.get("headpicImg"));
            }
        }
        Map<String, Object> s = settings(userNo, objectNo == null ? "" : objectNo);
        reply.put("topChat", Boolean.TRUE.equals(s.get("topChat")));
        reply.put("muteNotify", Boolean.TRUE.equals(s.get("muteNotify")));
        return reply;
    }

    /** Only the sender may take back a message; both sides get a notice that replaces it. */
    void revoke(Conn c, int cmd, Map<String, Object> m) {
        String target = str(m, "msgId");
        Map<String, Object> original = target == null ? null : messages.get(target);
        boolean ok = original != null && c.userNo.equals(str(original, "fromNo"));
        String noticeId = newMsgId();
        long now = System.currentTimeMillis();
        report(c, m, noticeId, now, ok);
        if (!ok) return;
        original.put("revoked", true);
        Store.User u = store.byNo.get(c.userNo);
        Map<String, Object> content = new HashMap<>();
        content.put("relationNo", target);
        content.put("msg", (u == null ? c.userNo : u.profile.get("nickName")) + " recalled a message");
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("cmd", cmd);
        notice.put("seq", uuid());
        notice.put("msgId", noticeId);
        notice.put("sendDate", now);
        notice.put("fromNo", c.userNo);
        notice.put("toNo", original.get("toNo"));
        notice.put("groupNo", original.get("groupNo"));
        notice.put("contentType", 6);
        notice.put("content", gson.toJson(content));
        for (String to : recipients(cmd, original, c.userNo)) deliver(to, notice);
        deliverToDevices(c.userNo, null, notice);
    }

    /**
     * Forward (106 to a user, 209 to a group): each listed message, then the optional note, arrives
     * as a new chat message from the forwarder; the forwarder's devices get their own copies (109,
     * 210).
     */
    void forward(Conn c, int cmd, Map<String, Object> m) {
        boolean group = cmd == 209;
        String target = str(m, "objectNo");
        List<Map<String, Object>> copies = new ArrayList<>();
        Object list = m.get("msgList");
        if (list instanceof List) {
            for (Object o : (List<?>) list) {
                Map<String, Object> original = messages.get(str(gson.fromJson(gson.toJson(o), MAP), "msgId"));
                if (original == null) continue;
                Map<String, Object> copy = new LinkedHashMap<>();
                copy.put("contentType", original.get("contentType"));
                copy.put("content", original.get("content"));
                copy.put("ext", original.get("ext"));
                copies.add(copy);
            }
        }
        String note = str(m, "content");
        if (note != null && !note.isEmpty()) {
            Map<String, Object> text = new LinkedHashMap<>();
            text.put("contentType", 0);
            text.put("content", note);
            copies.add(text);
        }
        report(c, m, null, System.currentTimeMillis(), !copies.isEmpty());
        for (Map<String, Object> copy : copies) {
            copy.put("cmd", group ? 201 : 101);
            copy.put("seq", uuid());
            copy.put("fromNo", c.userNo);
            copy.put(group ? "groupNo" : "toNo", target);
            Map<String, Object> out = stamped(copy, c.userNo);
            messages.put(str(out, "msgId"), out);
            for (String to : recipients(group ? 201 : 101, out, c.userNo)) deliver(to, out);
            Map<String, Object> mine = new LinkedHashMap<>(out);
            if (group) {
                mine.put("cmd", 210);
            } else {
                mine.put("cmd", 109);
                mine.put("fromNo", target);
                mine.put("toNo", c.userNo);
            }
            deliver(c.userNo, mine);
        }
    }

    /** A contact card (110 to a user, 211 to a group) arrives as a chat message whose content is the card. */
    void card(Conn c, int cmd, Map<String, Object> m) {
        Store.User friend = store.byNo.get(str(m, "friendNo"));
        Map<String, Object> card = new LinkedHashMap<>();
        if (friend != null) {
            card.put("userNo", friend.userNo);
            card.put("nickName", friend.profile.get("nickName"));
            card.put("profilePic", friend.profile.get("headpicImg"));
        }
        boolean group = cmd == 211;
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("cmd", group ? 201 : 101);
        msg.put("seq", m.get("seq"));
        msg.put("fromNo", c.userNo);
        msg.put(group ? "groupNo" : "toNo", m.get("objectNo"));
        msg.put("contentType", 5);
        msg.put("content", gson.toJson(card));
        Map<String, Object> out = stamped(msg, c.userNo);
        report(c, m, str(out, "msgId"), out.get("sendDate"), friend != null);
        if (friend != null) route(c, group ? 201 : 101, out);
    }

    static final java.lang.reflect.Type MAP = new TypeToken<Map<String, Object>>() {
    }.getType();

    /** One client connection. */
    class Conn {
        final Socket socket;
        final DataOutputStream out;
        volatile String userNo;
        volatile String deviceSn;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        void readLoop() {
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
                while (true) {
                    int window = in.readInt();
                    while (window != 118) window = (window << 8) | in.readUnsignedByte();
                    int length = in.readInt();
                    if (length < 0) continue;
                    byte[] body = new byte[length];
                    in.readFully(body);
                    Map<String, Object> m = gson.fromJson(new String(body, StandardCharsets.UTF_8), MAP);
                    if (m != null) handle(this, m);
                }
            } catch (IOException | RuntimeException e) {
                // connection closed or broken
            } finally {
                close();
            }
        }

        void send(Map<String, Object> m) {
            byte[] body = gson.toJson(m).getBytes(StandardCharsets.UTF_8);
            synchronized (out) {
                try {
                    out.writeInt(118);
                    out.writeInt(body.length);
                    out.write(body);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            if (userNo != null) {
                List<Conn> conns = online.get(userNo);
                if (conns != null) conns.remove(this);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
