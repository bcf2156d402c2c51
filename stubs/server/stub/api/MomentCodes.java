package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import stub.im.ImServer;

/**
 * Stand-in server codes of moments: moments with their comments, replies and likes (0104xx), nearby
 * people (020101) and the interaction inbox (0305xx). State is in memory. Likes, comments, @ and
 * new fans are recorded as interactions of the user they concern and pushed to that user over the
 * IM stand-in (cmd 301 like, 302 comment, 303 @, 304 fan); a new moment is announced to the
 * author's friends (cmd 31). Friends and follows are asked of FriendCodes (010202, 010213, 010214).
 * Interaction action types as the inbox reads them: 1 comment, 2 like, 3 @, 4 fan; target types
 * 1 the moment, 2 a comment, 3 a reply; visibility (filterType) 1 everyone, 2 friends, 3 nearby,
 * 4 only the chosen, 5 all but the chosen, 6 only the author. Project types: 2 a moment, 1 a short
 * video (VideoCodes records those through {@link #of} and answers 030502).
 */
public class MomentCodes {
    static final int PAGE = 10;
    final AtomicLong next = new AtomicLong(1);
    final Map<String, Moment> moments = new LinkedHashMap<>();
    final Map<String, double[]> positions = new LinkedHashMap<>();
    final List<Map<String, Object>> interactions = new ArrayList<>();

    static class Comment {
        String no, momentNo, userNo, replyUserNo, replyCommentNo, content, specialContent;
        long created = System.currentTimeMillis();
        final Set<String> likes = new LinkedHashSet<>();
        final List<Comment> replies = new ArrayList<>();
    }

    static class Moment {
        String momentNo, userNo, content, specialContent, videoPath, videoAbbrImg, location, address, filterType;
        Double lat, lon;
        JsonElement imgList;
        final Set<String> filterUsers = new LinkedHashSet<>();
        long created = System.currentTimeMillis();
        int readCount;
        final Set<String> likes = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    /** The moments part of each server, so that VideoCodes records its video interactions in the same inbox. */
    static final Map<ApiServer, MomentCodes> served = new WeakHashMap<>();

    public static void register(ApiServer s) {
        MomentCodes part = new MomentCodes();
        served.put(s, part);
        part.serve(s);
    }

    static MomentCodes of(ApiServer s) {
        return served.get(s);
    }

    void serve(ApiServer s) {
        s.on("010401", c -> {
            synchronized (this) {
                String me = locate(c), owner = c.str("momentUserNo");
                Set<String> friends = friendsOf(s, me);
                List<Moment> list = new ArrayList<>();
                for (Moment m : moments.values()) {
                    boolean wanted = owner != null ? owner.equals(m.userNo)
                            : c.integer("type", 1) == 1 ? m.userNo.equals(me) || friends.contains(m.userNo) : m.lat != null;
                    if (wanted && visible(s, m, me)) list.add(0, m);
                }
                Store.User u = s.store.byNo.get(owner == null ? me : owner);
                Map<String, Object> out = new LinkedHashMap<>();
                if (u != null) {
                    out.put("nickName", u.profile.get("nickName"));
                    out.put("headpicImg", u.profile.get("headpicImg"));
                }
                List<Object> page = new ArrayList<>();
                for (Moment m : after(list, c.str("lastMomentNo"), x -> x.momentNo, PAGE)) page.add(view(s, m, me));
                out.put("momentInfoList", page);
                return out;
            }
        });
        s.on("010402", c -> {
            synchronized (this) {
                String me = c.me().userNo;
                Moment m = moment(s, c.need("momentNo"), me);
                int type = c.integer("commentType", 1);
                Object[] target = type == 1 ? new Object[]{m.likes, m.userNo, m.momentNo} : likeTarget(m, c.need("commentNo"));
                Set<String> likes = (Set<String>) target[0];
                if (Boolean.parseBoolean(c.str("del"))) {
                    if (!likes.remove(me)) throw new ApiServer.Fail("040201", "Not liked");
                } else {
                    if (!likes.add(me)) throw new ApiServer.Fail("040202", "Already liked");
                    interact(s, (String) target[1], me, 2, type, (String) target[2], null, m);
                }
                return null;
            }
        });
        s.on("010403", c -> {
            synchronized (this) {
                String me = locate(c);
                Moment m = moment(s, c.need("momentNo"), me);
                Comment n = new Comment();
                n.momentNo = m.momentNo;
                n.userNo = me;
                n.content = c.need("content");
                n.specialContent = c.str("specialContent");
                n.replyUserNo = c.str("replyUserNo");
                String parentNo = c.str("commentNo");
                Comment parent = parentNo == null ? null : comment(m, parentNo);
                if (parent == null) {
                    n.no = no("C");
                    m.comments.add(n);
                    interact(s, m.userNo, me, 1, 1, m.momentNo, n.content, m);
                } else {
                    n.no = no("I");
                    n.replyCommentNo = c.str("replyCommentNo");
                    parent.replies.add(n);
                    String to = n.replyUserNo == null ? parent.userNo : n.replyUserNo;
                    interact(s, to, me, 1, parent.no.equals(n.replyCommentNo) || n.replyCommentNo == null ? 2 : 3, n.no, n.content, m);
                }
                mentions(s, n.specialContent, me, parent == null ? 2 : 3, n.no, n.content, m);
                return comment(s, n, parent, me, false);
            }
        });
        s.on("010404", c -> {
            synchronized (this) {
                String me = locate(c);
                Moment m = new Moment();
                m.momentNo = no("M");
                m.userNo = me;
                m.content = c.str("content");
                m.specialContent = c.str("specialContent");
                m.imgList = c.params.get("imgList");
                m.videoPath = c.str("videoPath");
                m.videoAbbrImg = c.str("videoAbbrImg");
                if (m.content == null && m.imgList == null && m.videoPath == null) throw new ApiServer.Fail("040401", "Empty moment");
                if (m.imgList != null && m.imgList.isJsonArray() && m.imgList.getAsJsonArray().size() > 9) throw new ApiServer.Fail("040402", "At most nine images");
                m.location = c.str("location");
                m.address = c.str("address");
                m.lat = number(c.str("lat"));
                m.lon = number(c.str("lon"));
                m.filterType = c.str("filterType") == null ? "1" : c.str("filterType");
                if (c.str("filterUserNo") != null) Collections.addAll(m.filterUsers, c.str("filterUserNo").split(","));
                moments.put(m.momentNo, m);
                for (String friend : friendsOf(s, me)) {
                    if (visible(s, m, friend)) push(friend, 31, me, json("momentNo", m.momentNo));
                }
                mentions(s, m.specialContent, me, 1, m.momentNo, m.content, m);
                return null;
            }
        });
        s.on("010405", c -> {
            synchronized (this) {
                Moment m = moment(s, c.need("momentNo"), c.me().userNo);
                if (!m.userNo.equals(c.me().userNo)) throw new ApiServer.Fail("040501", "Not your moment");
                moments.remove(m.momentNo);
                return null;
            }
        });
        s.on("010406", c -> {
            synchronized (this) {
                String me = c.me().userNo, key = c.str("commentNo") != null ? c.str("commentNo") : c.need("innercommentNo");
                for (Moment m : moments.values()) {
                    for (Comment top : m.comments) {
                        if (top.no.equals(key)) return remove(m.comments, top, m, me);
                        for (Comment r : top.replies) if (r.no.equals(key)) return remove(top.replies, r, m, me);
                    }
                }
                throw new ApiServer.Fail("040601", "No such comment");
            }
        });
        s.on("010407", c -> {
            synchronized (this) {
                String me = locate(c);
                Moment m = moment(s, c.need("momentNo"), me);
                m.readCount++;
                Map<String, Object> out = view(s, m, me);
                List<Comment> all = new ArrayList<>(m.comments);
                Collections.reverse(all);
                Comment refer = c.str("lastCommentNo") == null && c.str("referCommentNo") != null ? comment(m, c.str("referCommentNo")) : null;
                List<Object> page = new ArrayList<>();
                if (refer != null) {
                    all.remove(refer);
                    page.add(comment(s, refer, null, me, true));
                }
                for (Comment x : after(all, c.str("lastCommentNo"), x -> x.no, c.integer("size", PAGE))) page.add(comment(s, x, null, me, true));
                out.put("commentList", page);
                return out;
            }
        });
        s.on("010408", c -> {
            synchronized (this) {
                String me = locate(c), key = c.need("commentNo");
                for (Moment m : moments.values()) {
                    Comment top = comment(m, key);
                    if (top == null || !top.no.equals(key) || !visible(s, m, me)) continue;
                    Map<String, Object> out = comment(s, top, null, me, false);
                    List<Object> page = new ArrayList<>();
                    for (Comment r : after(top.replies, c.str("lastInnercommentNo"), x -> x.no, c.integer("size", PAGE))) page.add(comment(s, r, top, me, false));
                    out.put("innercommentList", page);
                    return out;
                }
                throw new ApiServer.Fail("040801", "No such comment");
            }
        });
        s.on("010409", c -> {
            synchronized (this) {
                String me = c.me().userNo;
                Moment m = moment(s, c.need("momentNo"), me);
                List<String> images = new ArrayList<>();
                if (m.imgList != null && m.imgList.isJsonArray()) {
                    for (JsonElement e : m.imgList.getAsJsonArray()) images.add(e.getAsJsonObject().get("url").getAsString());
                } else if (m.videoAbbrImg != null) images.add(m.videoAbbrImg);
                JsonObject share = new JsonObject();
                share.addProperty("title", String.valueOf(s.store.byNo.get(m.userNo).profile.get("nickName")));
                share.addProperty("content", m.content);
                share.add("abbrImgList", s.gson.toJsonTree(images));
                share.addProperty("relationNo", m.momentNo);
                String objectNo = c.need("objectNo");
                boolean group = c.integer("objectType", 1) == 2;
                List<String> to = group ? members(objectNo) : Collections.singletonList(objectNo);
                if (to.isEmpty() || !group && !s.store.byNo.containsKey(objectNo)) throw new ApiServer.Fail("040901", "No such chat");
                for (String user : to) {
                    if (user.equals(me)) continue;
                    Map<String, Object> msg = message(group ? 201 : 101, me, share.toString());
                    msg.put("toNo", group ? objectNo : user);
                    msg.put("objectNo", group ? objectNo : me);
                    if (group) msg.put("groupNo", objectNo);
                    msg.put("contentType", SHARE_CONDITION);
                    ImServer.push(user, msg);
                }
                return null;
            }
        });
        s.on("020101", c -> {
            synchronized (this) {
                String me = locate(c);
                double[] here = positions.get(me);
                if (here == null) throw new ApiServer.Fail("010102", "Location needed");
                Integer minAge = number(c.str("minAge")) == null ? null : c.integer("minAge", 0);
                Integer maxAge = number(c.str("maxAge")) == null ? null : c.integer("maxAge", 0);
                String sex = c.str("sex");
                boolean online = Boolean.parseBoolean(c.str("onlyOnline"));
                List<Map<String, Object>> people = new ArrayList<>();
                for (Map.Entry<String, double[]> e : positions.entrySet()) {
                    Store.User u = s.store.byNo.get(e.getKey());
                    if (u == null || u.userNo.equals(me)) continue;
                    int age = age(u);
                    if (minAge != null && age < minAge || maxAge != null && age > maxAge) continue;
                    if (sex != null && !sex.equals(String.valueOf(u.profile.get("sex")).replace(".0", ""))) continue;
                    if (online && (ImServer.current() == null ? u.token == null : !ImServer.current().isOnline(u.userNo))) continue;
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("userNo", u.userNo);
                    p.put("nickName", u.profile.get("nickName"));
                    p.put("headpicImg", u.profile.get("headpicImg"));
                    p.put("signature", u.profile.get("signature"));
                    p.put("sex", u.profile.get("sex"));
                    p.put("age", age);
                    p.put("km", km(here, e.getValue()));
                    people.add(p);
                }
                people.sort(Comparator.comparingDouble(p -> (Double) p.get("km")));
                int size = c.integer("pageSize", 20), from = (c.integer("pageNo", 1) - 1) * size;
                List<Map<String, Object>> page = new ArrayList<>(people.subList(Math.min(from, people.size()), Math.min(from + size, people.size())));
                for (Map<String, Object> p : page) p.put("distance", String.format("%.2f", (Double) p.remove("km")));
                return page;
            }
        });
        s.on("030501", c -> {
            synchronized (this) {
                String me = c.me().userNo;
                int type = c.integer("actionType", 1), lastId = c.integer("lastId", Integer.MAX_VALUE);
                List<Map<String, Object>> out = new ArrayList<>();
                if (type == 4) {
                    if (c.str("lastId") != null) return out;
                    for (Map<String, Object> fan : fansOf(s, c.user)) {
                        if (out.size() < c.integer("size", 20)) out.add(fan);
                    }
                    return out;
                }
                for (int i = interactions.size() - 1; i >= 0 && out.size() < c.integer("size", 20); i--) {
                    Map<String, Object> x = interactions.get(i);
                    if (!me.equals(x.get("owner")) || (Integer) x.get("actionType") != type || (Integer) x.get("id") >= lastId) continue;
                    Map<String, Object> row = new LinkedHashMap<>(x);
                    row.remove("owner");
                    row.put("del", ((BooleanSupplier) row.remove("gone")).getAsBoolean());
                    out.add(row);
                }
                return out;
            }
        });
        s.on("030503", c -> {
            synchronized (this) {
                String me = locate(c), relationNo = c.need("relationNo");
                int targetType = c.integer("targetType", 1);
                for (Moment m : moments.values()) {
                    Comment top = targetType == 1 ? null : comment(m, relationNo);
                    if (targetType == 1 ? !m.momentNo.equals(relationNo) : top == null) continue;
                    if (!visible(s, m, me)) break;
                    Map<String, Object> out = view(s, m, me);
                    if (top != null) {
                        Map<String, Object> first = comment(s, top, null, me, false);
                        List<Object> replies = new ArrayList<>();
                        for (Comment r : top.replies) if (r.no.equals(relationNo)) replies.add(comment(s, r, top, me, false));
                        first.put("innercommentList", replies);
                        out.put("commentList", Collections.singletonList(first));
                    }
                    return out;
                }
                throw new ApiServer.Fail("050301", "Content is deleted");
            }
        });
        ApiServer.Handler follow = s.handlers.get("010213");
        if (follow != null) {
            s.on("010213", c -> {
                Object status = follow.handle(c);
                String other = c.need("followUserNo");
                if (status instanceof Number && ((Number) status).intValue() > 0) {
                    synchronized (this) {
                        Map<String, Object> fan = user(s, c.me().userNo);
                        fan.put("actionType", 4);
                        fan.put("status", status);
                        fan.put("created", System.currentTimeMillis());
                        push(other, 304, c.me().userNo, s.gson.toJson(fan));
                    }
                }
                return status;
            });
        }
    }

    /** Content type of a shared moment in a chat message (MessageContentType.SHARE_CONDITION). */
    static final int SHARE_CONDITION = 12;

    /** The signed-in user, whose position is updated from the request's lat and lon. */
    String locate(ApiServer.Call c) throws ApiServer.Fail {
        String me = c.me().userNo;
        Double lat = number(c.str("lat")), lon = number(c.str("lon"));
        if (lat != null && lon != null) positions.put(me, new double[]{lat, lon});
        return me;
    }

    Moment moment(ApiServer s, String momentNo, String me) throws ApiServer.Fail {
        Moment m = moments.get(momentNo);
        if (m == null || !visible(s, m, me)) throw new ApiServer.Fail("040001", "Content is deleted");
        return m;
    }

    boolean visible(ApiServer s, Moment m, String me) {
        if (m.userNo.equals(me)) return true;
        switch (m.filterType) {
            case "2":
                return friendsOf(s, m.userNo).contains(me);
            case "3":
                return positions.containsKey(me);
            case "4":
                return m.filterUsers.contains(me);
            case "5":
                return !m.filterUsers.contains(me);
            case "6":
                return false;
            default:
                return true;
        }
    }

    static Comment comment(Moment m, String no) {
        for (Comment top : m.comments) {
            if (top.no.equals(no)) return top;
            for (Comment r : top.replies) if (r.no.equals(no)) return top;
        }
        return null;
    }

    /** {likes, owner, relationNo} of a comment or reply. */
    static Object[] likeTarget(Moment m, String no) throws ApiServer.Fail {
        Comment top = comment(m, no);
        if (top == null) throw new ApiServer.Fail("040203", "No such comment");
        Comment x = top;
        for (Comment r : top.replies) if (r.no.equals(no)) x = r;
        return new Object[]{x.likes, x.userNo, x.no};
    }

    Object remove(List<Comment> list, Comment x, Moment m, String me) throws ApiServer.Fail {
        if (!me.equals(x.userNo) && !me.equals(m.userNo)) throw new ApiServer.Fail("040602", "Not your comment");
        list.remove(x);
        return null;
    }

    /** Items after the one whose key is last (all when last is null), at most size of them. */
    static <T> List<T> after(List<T> list, String last, java.util.function.Function<T, String> key, int size) {
        int from = 0;
        if (last != null) {
            for (int i = 0; i < list.size(); i++) if (last.equals(key.apply(list.get(i)))) from = i + 1;
        }
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    /** A moment as FriendCircleBean, seen by me. */
    Map<String, Object> view(ApiServer s, Moment m, String me) {
        Map<String, Object> out = user(s, m.userNo);
        out.put("momentNo", m.momentNo);
        out.put("content", m.content);
        out.put("specialContent", m.specialContent);
        out.put("imgList", m.imgList);
        out.put("videoPath", m.videoPath);
        out.put("videoAbbrImg", m.videoAbbrImg);
        out.put("location", m.location);
        out.put("created", m.created);
        out.put("readCount", m.readCount);
        out.put("likeCount", m.likes.size());
        out.put("alreadyLike", m.likes.contains(me));
        int count = m.comments.size();
        for (Comment top : m.comments) count += top.replies.size();
        out.put("commentCount", count);
        double[] here = positions.get(me);
        if (here != null && m.lat != null) out.put("distance", String.format("%.2f", km(here, new double[]{m.lat, m.lon})));
        return out;
    }

    /** A comment or reply as CommentEntity, seen by me; a top comment with its first replies. */
    Map<String, Object> comment(ApiServer s, Comment x, Comment parent, String me, boolean firstReplies) {
        Map<String, Object> out = user(s, x.userNo);
        out.put("momentNo", x.momentNo);
        out.put("content", x.content);
        out.put("specialContent", x.specialContent);
        out.put("created", x.created);
        out.put("likeAmount", x.likes.size());
        out.put("alreadyLike", x.likes.contains(me));
        out.put("replyUserNo", x.replyUserNo);
        if (x.replyUserNo != null && s.store.byNo.containsKey(x.replyUserNo)) out.put("replyNickName", s.store.byNo.get(x.replyUserNo).profile.get("nickName"));
        double[] here = positions.get(me), there = positions.get(x.userNo);
        if (here != null && there != null) out.put("distance", String.format("%.2f", km(here, there)));
        if (parent == null) {
            out.put("commentNo", x.no);
            out.put("innercommentAmount", x.replies.size());
            List<Object> replies = new ArrayList<>();
            if (firstReplies) for (Comment r : x.replies.subList(0, Math.min(2, x.replies.size()))) replies.add(comment(s, r, x, me, false));
            out.put("innercommentList", replies);
        } else {
            out.put("commentNo", parent.no);
            out.put("innercommentNo", x.no);
            out.put("replyCommentNo", x.replyCommentNo);
        }
        return out;
    }

    Map<String, Object> user(ApiServer s, String userNo) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userNo", userNo);
        Store.User u = s.store.byNo.get(userNo);
        if (u != null) {
            out.put("nickName", u.profile.get("nickName"));
            out.put("headpicImg", u.profile.get("headpicImg"));
            out.put("sex", u.profile.get("sex"));
            out.put("age", age(u));
        }
        return out;
    }

    /** Records an interaction with moment m or its comments. */
    void interact(ApiServer s, String owner, String actor, int actionType, int targetType, String relationNo, String content, Moment m) {
        String abbrImg = m.videoAbbrImg;
        if (m.imgList != null && m.imgList.isJsonArray() && m.imgList.getAsJsonArray().size() > 0) {
            abbrImg = m.imgList.getAsJsonArray().get(0).getAsJsonObject().get("url").getAsString();
        }
        record(s, owner, actor, actionType, 2, targetType, relationNo, content, m.content, abbrImg, () -> !moments.containsKey(m.momentNo));
    }

    /**
     * Records an interaction of owner (not when it is the actor) and pushes it to the owner; text and
     * abbrImg show what it is about, gone tells whether that was deleted since.
     */
    synchronized void record(ApiServer s, String owner, String actor, int actionType, int projectType, int targetType, String relationNo,
                             String content, String text, String abbrImg, BooleanSupplier gone) {
        if (owner == null || owner.equals(actor) || !s.store.byNo.containsKey(owner)) return;
        Map<String, Object> x = user(s, actor);
        x.put("id", (int) next.getAndIncrement());
        x.put("owner", owner);
        x.put("actionType", actionType);
        x.put("projectType", projectType);
        x.put("targetType", targetType);
        x.put("relationNo", relationNo);
        x.put("content", content);
        x.put("text", text);
        x.put("abbrImg", abbrImg);
        x.put("created", System.currentTimeMillis());
        x.put("gone", gone);
        interactions.add(x);
        Map<String, Object> pushed = new LinkedHashMap<>(x);
        pushed.remove("owner");
        pushed.remove("gone");
        push(owner, actionType == 1 ? 302 : actionType == 2 ? 301 : 303, actor, s.gson.toJson(pushed));
    }

    /** Every user @-mentioned in specialContent gets an @ interaction. */
    void mentions(ApiServer s, String specialContent, String actor, int targetType, String relationNo, String content, Moment m) {
        if (specialContent == null) return;
        JsonElement items = JsonParser.parseString(specialContent);
        if (!items.isJsonArray()) return;
        for (JsonElement e : (JsonArray) items) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("type") && "2".equals(item.get("type").getAsString()) && item.has("relationNo")) {
                interact(s, item.get("relationNo").getAsString(), actor, 3, targetType, relationNo, content, m);
            }
        }
    }

    /** My mutual friends, as FriendCodes' friend list (010202) gives them. */
    static Set<String> friendsOf(ApiServer s, String userNo) {
        Set<String> out = new LinkedHashSet<>();
        for (Object bean : ask(s, "010202", s.store.byNo.get(userNo), new JsonObject())) {
            for (Object f : (List<?>) ((Map<?, ?>) bean).get("list")) {
                Map<?, ?> friend = (Map<?, ?>) f;
                if (Integer.valueOf(1).equals(friend.get("status"))) out.add((String) friend.get("userNo"));
            }
        }
        return out;
    }

    /** My fans, newest last, as FriendCodes' follow list (010214, type 2) gives them. */
    List<Map<String, Object>> fansOf(ApiServer s, Store.User me) {
        JsonObject params = new JsonObject();
        params.addProperty("type", 2);
        params.addProperty("size", 1000);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object f : ask(s, "010214", me, params)) {
            Map<String, Object> fan = user(s, (String) ((Map<?, ?>) f).get("userNo"));
            fan.put("actionType", 4);
            fan.put("status", ((Map<?, ?>) f).get("status"));
            fan.put("created", ((Map<?, ?>) f).get("created"));
            out.add(0, fan);
        }
        return out;
    }

    /** Members of a group, as FriendCodes tells the IM stand-in. */
    static List<String> members(String groupNo) {
        return new ArrayList<>(ImServer.groupMembers.apply(groupNo));
    }

    /** Another part's code asked on behalf of user; nothing when that part or the answer is missing. */
    static List<?> ask(ApiServer s, String code, Store.User user, JsonObject params) {
        ApiServer.Handler h = s.handlers.get(code);
        try {
            Object out = h == null || user == null ? null : h.handle(new ApiServer.Call(code, params, user));
            return out instanceof List ? (List<?>) out : Collections.emptyList();
        } catch (ApiServer.Fail f) {
            return Collections.emptyList();
        }
    }

    void push(String to, int cmd, String from, String content) {
        ImServer.push(to, message(cmd, from, content));
    }

    Map<String, Object> message(int cmd, String from, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cmd", cmd);
        m.put("seq", UUID.randomUUID().toString().replace("-", ""));
        m.put("fromNo", from);
        m.put("sendDate", System.currentTimeMillis());
        m.put("content", content);
        return m;
    }

    static String json(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o.toString();
    }

    String no(String prefix) {
        return prefix + next.getAndIncrement();
    }

    static Double number(String text) {
        try {
            return text == null || text.isEmpty() ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Age from the profile's age, or from its birthday (epoch ms); 0 when neither is known. */
    static int age(Store.User u) {
        Object age = u.profile.get("age"), birthday = u.profile.get("birthday");
        if (age instanceof Number) return ((Number) age).intValue();
        if (birthday instanceof Number) {
            Calendar born = Calendar.getInstance(), now = Calendar.getInstance();
            born.setTimeInMillis(((Number) birthday).longValue());
            int years = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            return now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR) ? years - 1 : years;
        }
        return 0;
    }

    /** Great-circle distance in km. */
    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
