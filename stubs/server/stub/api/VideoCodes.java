package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in server codes of short video and music: background music (0301xx), topics (0302xx), search (0303xx),
 * short videos with their comments and likes (0304xx), the video-upload signature (010602) and the
 * video config (010603). All state is in memory. The music catalogue is the server's own data: a
 * few generated tones with their covers, stored as hosted files. Topics are created when a video
 * names a new one. Videos a user set to "only me" are seen by that user alone.
 * Feed types of 030401: 1 followed users, 2 recommended (most liked), 3 nearby (by distance),
 * 4 a user's own videos, 5 the videos a user liked; 030104/030202 sort "countDesc" (most played)
 * or "timeAsc" (by time). Likes and comments on a video go to the inbox of the user they concern
 * (MomentCodes' 030501), whose rows open the video through 030502.
 */
public class VideoCodes {
    /** How long an upload signature stays valid, in milliseconds. */
    static final long SIGN_VALIDITY = 10 * 60 * 1000;

    final ApiServer s;
    final AtomicLong next = new AtomicLong(1);
    final byte[] signKey = java.util.UUID.randomUUID().toString().getBytes();
    final Map<String, Map<String, Object>> tabs = new LinkedHashMap<>();
    final Map<String, Music> music = new LinkedHashMap<>();
    final Map<String, Topic> topics = new LinkedHashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    /** How often each search word was searched, for the hot words. */
    final Map<String, Integer> searched = new LinkedHashMap<>();
    /** When the last video was published: each later one is newer, even within the same millisecond. */
    long lastCreated;

    static class Music {
        String bgmNo, menuNo, title, singer, bgmPath, bgmAbbrImg, describe;
        int duration;
    }

    static class Topic {
        String topicNo, name, describe, topicAbbrImg, topicPath;
    }

    static class Video {
        String videoNo, userNo, content, specialContent, videoPath, abbrImg, bgmNo, bgmTitle, location;
        String itemNo, itemUrl, shoppingTitle, shoppingPlatform;
        Double lat, lon;
        boolean open = true;
        long created;
        int playCount, shareCount;
        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> topicNos = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static class Comment {
        String commentNo, innercommentNo, videoNo, userNo, content, specialContent, replyUserNo, replyCommentNo;
        long created;
        final Set<String> likes = new LinkedHashSet<>();
        final List<Comment> replies = new ArrayList<>();
    }

    VideoCodes(ApiServer s) {
        this.s = s;
    }

    public static void register(ApiServer s) {
        new VideoCodes(s).serve();
    }

    void serve() {
        seedMusic();
        // ---- music ----
        s.on("030101", c -> new ArrayList<>(tabs.values()));
        s.on("030102", c -> {
            String menu = c.str("bgmMenuNo");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Music m : music.values()) if (menu == null || menu.equals(m.menuNo)) out.add(music(m));
            return page(out, c);
        });
        s.on("030103", c -> {
            Music m = music.get(c.need("bgmNo"));
            if (m == null) throw new ApiServer.Fail("010301", "No such music");
            Map<String, Object> out = music(m);
            List<Video> list = visible(c.me().userNo, v -> m.bgmNo.equals(v.bgmNo));
            out.put("describe", m.describe);
            out.put("videoCount", list.size());
            out.put("playCount", list.stream().mapToLong(v -> v.playCount).sum());
            return out;
        });
        s.on("030104", c -> videoPage(c, visible(c.me().userNo, v -> c.str("bgmNo") != null && c.str("bgmNo").equals(v.bgmNo))));
        s.on("030105", c -> {
            String key = lower(c.str("key"));
            count(key);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Music m : music.values()) if (lower(m.title).contains(key) || lower(m.singer).contains(key)) out.add(music(m));
            return page(out, c);
        });
        // ---- topics ----
        s.on("030201", c -> {
            Topic t = topics.get(c.need("topicNo"));
            if (t == null) throw new ApiServer.Fail("020101", "No such topic");
            List<Video> list = visible(c.me().userNo, v -> v.topicNos.contains(t.topicNo));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("topicNo", t.topicNo);
            out.put("name", t.name);
            out.put("describe", t.describe);
            out.put("topicAbbrImg", t.topicAbbrImg);
            out.put("topicPath", t.topicPath);
            out.put("videoCount", list.size());
            out.put("playCount", list.stream().mapToLong(v -> v.playCount).sum());
            return out;
        });
        s.on("030202", c -> videoPage(c, visible(c.me().userNo, v -> v.topicNos.contains(c.str("topicNo")))));
        // ---- search ----
        s.on("030301", c -> {
            String me = c.me().userNo, key = lower(c.str("key"));
            count(key);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Video v : visible(me, v -> lower(v.content).contains(key))) found.add(video(me, v));
            return scroll(found, "videoNo", "videoList", c);
        });
        s.on("030302", c -> {
            String key = lower(c.str("key"));
            count(key);
            return scroll(users(key), "userNo", "userInfos", c);
        });
        s.on("030303", c -> {
            String key = lower(c.str("key"));
            if ("2".equals(c.str("type"))) count(key);
            return scroll(topics(key), "topicNo", "topicInfos", c);
        });
        s.on("030304", c -> {
            String me = c.me().userNo, key = lower(c.need("key"));
            count(key);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Video v : visible(me, v -> lower(v.content).contains(key))) found.add(video(me, v));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("userInfos", first(users(key), 3));
            out.put("topicInfos", first(topics(key), 3));
            out.put("videoList", first(found, 6));
            return out;
        });
        s.on("030305", c -> {
            List<String> words = new ArrayList<>(searched.keySet());
            words.sort(Comparator.comparing(searched::get).reversed());
            return first(words, 10);
        });
        // ---- videos ----
        s.on("030401", this::feed);
        s.on("030402", c -> {
            String me = c.me().userNo;
            Video v = video(c.need("videoNo"));
            List<Comment> mains = new ArrayList<>(v.comments);
            Comment refer = find(mains, c.str("referCommentNo"));
            if (refer != null && c.str("lastCommentNo") == null) {
                mains.remove(refer);
                mains.add(0, refer);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Comment m : after(mains, c.str("lastCommentNo"), c.integer("size", 10))) {
                rows.add(comment(me, v, m, m));
                if (!m.replies.isEmpty()) {
                    // The row under a comment with replies that opens them ("see N replies").
                    Map<String, Object> more = new LinkedHashMap<>();
                    more.put("videoNo", v.videoNo);
                    more.put("commentNo", m.commentNo);
                    more.put("itemType", 2);
                    more.put("isLoadMore", true);
                    more.put("showMoreIndex", m.replies.size());
                    rows.add(more);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("commentCount", commentCount(v));
            out.put("commentList", rows);
            return out;
        });
        s.on("030403", c -> {
            String me = c.me().userNo;
            Comment main = mainComment(c.need("commentNo"));
            Video v = videos.get(main.videoNo);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Comment r : after(main.replies, c.str("lastInnercommentNo"), c.integer("size", 10))) out.add(comment(me, v, main, r));
            return out;
        });
        s.on("030404", c -> {
            String me = c.me().userNo, content = c.need("content");
            Video v = video(c.need("videoNo"));
            Comment n = new Comment();
            n.videoNo = v.videoNo;
            n.userNo = me;
            n.content = content;
            n.specialContent = json(c, "specialContent");
            n.created = System.currentTimeMillis();
            Comment main = c.str("commentNo") == null ? null : find(v.comments, c.str("commentNo"));
            if (c.str("commentNo") != null && main == null) throw new ApiServer.Fail("040401", "The comment was deleted");
            if (main == null) {
                n.commentNo = no("C");
                v.comments.add(0, n);
            } else {
                n.commentNo = main.commentNo;
                n.innercommentNo = no("R");
                n.replyUserNo = c.str("replyUserNo");
                n.replyCommentNo = c.str("replyCommentNo");
                main.replies.add(n);
            }
            if (main == null) interact(v.userNo, me, 1, 1, v.videoNo, content, v);
            else interact(n.replyUserNo == null ? main.userNo : n.replyUserNo, me, 1,
                    n.replyCommentNo == null || n.replyCommentNo.equals(main.commentNo) ? 2 : 3, n.innercommentNo, content, v);
            return comment(me, v, main == null ? n : main, n);
        });
        s.on("030405", c -> {
            String me = c.me().userNo;
            boolean del = Boolean.parseBoolean(c.str("del"));
            String type = c.str("commentType");
            Comment cm = type == null ? null : "3".equals(type) ? reply(c.need("commentNo")) : mainComment(c.need("commentNo"));
            Video v = cm == null ? video(c.need("videoNo")) : videos.get(cm.videoNo);
            Set<String> likes = cm == null ? v.likes : cm.likes;
            if (del) likes.remove(me);
            else if (likes.add(me)) {
                if (cm == null) interact(v.userNo, me, 2, 1, v.videoNo, null, v);
                else interact(cm.userNo, me, 2, cm.innercommentNo == null ? 2 : 3, cm.innercommentNo == null ? cm.commentNo : cm.innercommentNo, null, v);
            }
            return null;
        });
        s.on("030502", c -> {
            // An inbox row's video (target type 1), or the comment (2) or reply (3) on it with its main comment.
            String me = c.me().userNo, no = c.need("relationNo");
            Comment cm = c.integer("targetType", 1) == 1 ? null : byNo(no);
            Video v = videos.get(cm == null ? no : cm.videoNo);
            if (v == null || !v.open && !v.userNo.equals(me)) throw new ApiServer.Fail("040001", "The video was deleted");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("shortVideoInfo", video(me, v));
            List<Map<String, Object>> comments = new ArrayList<>();
            if (cm != null) {
                Comment main = cm.innercommentNo == null ? cm : find(v.comments, cm.commentNo);
                Map<String, Object> first = comment(me, v, main, main);
                if (cm != main) first.put("innercommentList", List.of(comment(me, v, main, cm)));
                comments.add(first);
            }
            out.put("commentList", comments);
            return out;
        });
        s.on("030406", c -> {
            Store.User me = c.me();
            Video v = new Video();
            v.videoNo = no("V");
            v.userNo = me.userNo;
            v.videoPath = c.need("videoPath");
            v.abbrImg = c.str("abbrImg");
            v.content = c.str("content");
            v.location = c.str("location");
            v.lat = number(c.str("lat"));
            v.lon = number(c.str("lon"));
            v.open = !"false".equals(c.str("open"));
            v.itemNo = c.str("itemNo");
            v.itemUrl = c.str("itemUrl");
            v.shoppingTitle = c.str("shoppingTitle");
            v.shoppingPlatform = c.str("shoppingPlatform");
            v.created = lastCreated = Math.max(System.currentTimeMillis(), lastCreated + 1);
            Music m = c.str("bgmNo") == null ? null : music.get(c.str("bgmNo"));
            if (m != null) {
                v.bgmNo = m.bgmNo;
                v.bgmTitle = m.title;
            }
            v.specialContent = json(c, "specialContent");
            if (v.specialContent != null) {
                // A topic picked from the search carries its number; a new one is created by name.
                JsonArray items = JsonParser.parseString(v.specialContent).getAsJsonArray();
                for (JsonElement e : items) {
                    JsonObject item = e.getAsJsonObject();
                    if (!"1".equals(str(item, "type"))) continue;
                    Topic t = topics.get(str(item, "relationNo"));
                    if (t == null) t = topicNamed(str(item, "content").replaceFirst("^#", ""));
                    item.addProperty("relationNo", t.topicNo);
                    v.topicNos.add(t.topicNo);
                }
                v.specialContent = items.toString();
            }
            videos.put(v.videoNo, v);
            if ("true".equals(c.str("sycToMoment"))) {
                // The video also goes to the author's moments, through the moments part (010404).
                JsonObject p = new JsonObject();
                p.addProperty("content", v.content);
                p.addProperty("specialContent", v.specialContent);
                p.addProperty("videoPath", v.videoPath);
                p.addProperty("videoAbbrImg", v.abbrImg);
                p.addProperty("location", v.location);
                if (v.lat != null) p.addProperty("lat", v.lat);
                if (v.lon != null) p.addProperty("lon", v.lon);
                ask("010404", me, p);
            }
            return null;
        });
        s.on("030407", c -> {
            Video v = video(c.need("videoNo"));
            if (!v.userNo.equals(c.me().userNo)) throw new ApiServer.Fail("040701", "Only the author can delete this video");
            videos.remove(v.videoNo);
            return null;
        });
        s.on("030408", c -> {
            String me = c.me().userNo, inner = c.str("innercommentNo");
            Comment cm = inner != null ? reply(inner) : mainComment(c.need("commentNo"));
            Video v = videos.get(cm.videoNo);
            if (!me.equals(cm.userNo) && !me.equals(v.userNo)) throw new ApiServer.Fail("040801", "You can only delete your own comments");
            if (inner != null) mainComment(cm.commentNo).replies.remove(cm);
            else v.comments.remove(cm);
            return null;
        });
        s.on("030409", c -> {
            String me = c.me().userNo, target = c.str("targetUserNo") == null ? me : c.str("targetUserNo");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Video v : visible(me, v -> v.userNo.equals(target))) {
                Map<String, Object> record = video(me, v);
                record.put("momentNo", v.videoNo);
                record.put("videoAbbrImg", v.abbrImg);
                Map<String, Object> live = new LinkedHashMap<>();
                live.put("type", 2);
                live.put("record", record);
                out.add(live);
            }
            return page(out, c);
        });
        s.on("030410", c -> {
            // The video goes as a share message (content type 10) to the friend or the group's members.
            Store.User me = c.me();
            Video v = video(c.need("videoNo"));
            String objectNo = c.need("objectNo");
            boolean group = c.integer("objectType", 1) == 2;
            List<String> to = new ArrayList<>();
            if (group) {
                JsonObject p = new JsonObject();
                p.addProperty("groupNo", objectNo);
                for (Object m : ask("010515", me, p)) to.add(String.valueOf(((Map<?, ?>) m).get("userNo")));
            } else if (s.store.byNo.containsKey(objectNo)) {
                to.add(objectNo);
            }
            if (to.isEmpty()) throw new ApiServer.Fail("041001", "No such chat");
            JsonObject share = new JsonObject();
            share.addProperty("title", String.valueOf(s.store.byNo.get(v.userNo).profile.get("nickName")));
            share.addProperty("content", v.content);
            share.addProperty("abbrImg", v.abbrImg);
            share.addProperty("videoPath", v.videoPath);
            share.addProperty("relationNo", v.videoNo);
            stub.im.ImServer.pushShare(me.userNo, objectNo, group, to, 10, share.toString());
            v.shareCount++;
            return null;
        });
        // ---- upload signature and video config ----
        s.on("010602", c -> {
            String me = c.me().userNo;
            long expire = System.currentTimeMillis() + SIGN_VALIDITY;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("signature", sign(me + "&" + expire + "&" + next.getAndIncrement()));
            out.put("expireTime", SIGN_VALIDITY);
            return out;
        });
        s.on("010603", c -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("txVideoExpireSeconds", SIGN_VALIDITY / 1000);
            return out;
        });
    }

    // ---- feeds ----

    Object feed(ApiServer.Call c) throws ApiServer.Fail {
        String me = c.me().userNo;
        int type = c.integer("type", 2);
        String target = c.str("targetUserNo") == null || c.str("targetUserNo").isEmpty() ? me : c.str("targetUserNo");
        List<Video> list;
        if (type == 1) {
            Set<String> followed = followed(me);
            list = visible(me, v -> followed.contains(v.userNo));
            list.sort(Comparator.comparingLong((Video v) -> v.created).reversed());
        } else if (type == 3) {
            Double lat = number(c.str("lat")), lon = number(c.str("lon"));
            if (lat == null || lon == null) throw new ApiServer.Fail("040101", "Location unknown");
            list = visible(me, v -> v.lat != null && v.lon != null);
            list.sort(Comparator.comparingDouble(v -> distance(lat, lon, v)));
        } else if (type == 4) {
            list = visible(me, v -> v.userNo.equals(target));
            list.sort(Comparator.comparingLong((Video v) -> v.created).reversed());
        } else if (type == 5) {
            list = visible(me, v -> v.likes.contains(target));
        } else {
            list = visible(me, v -> true);
            list.sort(Comparator.comparingInt((Video v) -> v.likes.size() + commentCount(v)).reversed());
        }
        List<Map<String, Object>> out = new ArrayList<>();
        int from = indexAfter(list, c.str("lastVideoNo"));
        for (Video v : list.subList(from, Math.min(list.size(), from + c.integer("size", 10)))) {
            Map<String, Object> m = video(me, v);
            if (type == 3) m.put("distance", String.format("%.1fkm", distance(number(c.str("lat")), number(c.str("lon")), v)));
            out.add(m);
        }
        return out;
    }

    Object videoPage(ApiServer.Call c, List<Video> list) throws ApiServer.Fail {
        String me = c.me().userNo;
        if ("timeAsc".equals(c.str("sort"))) list.sort(Comparator.comparingLong(v -> v.created));
        else list.sort(Comparator.comparingInt((Video v) -> v.playCount).thenComparingInt(v -> v.likes.size()).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Video v : list) out.add(video(me, v));
        return page(out, c);
    }

    interface VideoFilter {
        boolean test(Video v);
    }

    List<Video> visible(String me, VideoFilter filter) {
        List<Video> out = new ArrayList<>();
        for (Video v : videos.values()) if ((v.open || v.userNo.equals(me)) && filter.test(v)) out.add(v);
        return out;
    }

    /** Another part's code asked on behalf of a user; nothing when that part or the answer is missing. */
    List<?> ask(String code, Store.User user, JsonObject params) {
        ApiServer.Handler h = s.handlers.get(code);
        try {
            Object out = h == null ? null : h.handle(new ApiServer.Call(code, params, user));
            return out instanceof List ? (List<?>) out : new ArrayList<>();
        } catch (ApiServer.Fail f) {
            return new ArrayList<>();
        }
    }

    /** The users the caller follows, from the follow state of the friends part (010214). */
    Set<String> followed(String me) {
        Set<String> out = new LinkedHashSet<>();
        JsonObject p = new JsonObject();
        p.addProperty("type", 1);
        p.addProperty("targetUserNo", me);
        p.addProperty("size", 100000);
        for (Object o : ask("010214", s.store.byNo.get(me), p)) out.add(String.valueOf(((Map<?, ?>) o).get("userNo")));
        return out;
    }

    static double distance(double lat, double lon, Video v) {
        double dLat = Math.toRadians(v.lat - lat), dLon = Math.toRadians(v.lon - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(v.lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- shapes the app's entities parse ----

    Map<String, Object> video(String me, Video v) {
        Store.User u = s.store.byNo.get(v.userNo);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("videoNo", v.videoNo);
        m.put("userNo", v.userNo);
        m.put("nickName", u == null ? null : u.profile.get("nickName"));
        m.put("headpicImg", u == null ? null : u.profile.get("headpicImg"));
        m.put("content", v.content);
        m.put("specialContent", v.specialContent);
        m.put("videoPath", v.videoPath);
        m.put("abbrImg", v.abbrImg);
        m.put("bgmNo", v.bgmNo);
        m.put("bgmTitle", v.bgmTitle);
        m.put("location", v.location);
        m.put("lat", v.lat == null ? 0 : v.lat);
        m.put("lon", v.lon == null ? 0 : v.lon);
        m.put("created", v.created);
        m.put("likeCount", v.likes.size());
        m.put("alreadyLike", v.likes.contains(me));
        m.put("commentCount", commentCount(v));
        m.put("shareCount", v.shareCount);
        m.put("playCount", v.playCount);
        m.put("itemNo", v.itemNo);
        m.put("shoppingTitle", v.shoppingTitle);
        m.put("shoppingPlatform", v.shoppingPlatform);
        return m;
    }

    Map<String, Object> comment(String me, Video v, Comment main, Comment c) {
        Store.User u = s.store.byNo.get(c.userNo);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("videoNo", c.videoNo);
        m.put("commentNo", c.commentNo);
        m.put("innercommentNo", c.innercommentNo);
        m.put("userNo", c.userNo);
        m.put("nickName", u == null ? null : u.profile.get("nickName"));
        m.put("headpicImg", u == null ? null : u.profile.get("headpicImg"));
        m.put("content", c.content);
        m.put("specialContent", c.specialContent);
        m.put("created", c.created);
        m.put("likeAmount", c.likes.size());
        m.put("alreadyLike", c.likes.contains(me));
        m.put("authorComment", c.userNo.equals(v.userNo));
        if (c.innercommentNo == null) {
            m.put("innercommentAmount", c.replies.size());
        } else {
            Store.User to = c.replyUserNo == null ? null : s.store.byNo.get(c.replyUserNo);
            m.put("replyUserNo", c.replyUserNo);
            m.put("replyNickName", to == null ? null : to.profile.get("nickName"));
            m.put("replyCommentNo", c.replyCommentNo == null ? main.commentNo : c.replyCommentNo);
        }
        return m;
    }

    Map<String, Object> music(Music m) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("bgmNo", m.bgmNo);
        out.put("title", m.title);
        out.put("singer", m.singer);
        out.put("bgmPath", m.bgmPath);
        out.put("bgmAbbrImg", m.bgmAbbrImg);
        out.put("duration", m.duration);
        return out;
    }

    List<Map<String, Object>> users(String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.User u : s.store.byNo.values()) {
            if (!key.isEmpty() && !lower(String.valueOf(u.profile.get("nickName"))).contains(key) && !u.userNo.equals(key)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userNo", u.userNo);
            m.put("nickName", u.profile.get("nickName"));
            m.put("headpicImg", u.profile.get("headpicImg"));
            m.put("signature", u.profile.get("signature"));
            m.put("videoCount", visible(u.userNo, v -> v.userNo.equals(u.userNo) && v.open).size());
            out.add(m);
        }
        return out;
    }

    List<Map<String, Object>> topics(String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Topic t : topics.values()) {
            if (!lower(t.name).contains(key)) continue;
            List<Video> list = visible("", v -> v.topicNos.contains(t.topicNo));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("topicNo", t.topicNo);
            m.put("topicName", t.name);
            m.put("topicAbbrImg", t.topicAbbrImg);
            m.put("topicPath", t.topicPath);
            m.put("videoCount", list.size());
            m.put("playCount", list.stream().mapToInt(v -> v.playCount).sum());
            out.add(m);
        }
        return out;
    }

    // ---- paging ----

    static <T> List<T> page(List<T> all, ApiServer.Call c) {
        int size = c.integer("pageSize", 20), from = (c.integer("pageNo", 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(Math.max(0, from), Math.min(all.size(), from + size)));
    }

    /** Cursor paging: the page after the item whose key is scrollId; the answer's scrollId is its last item's (kept when empty), so the page after the last is empty. */
    static Map<String, Object> scroll(List<Map<String, Object>> all, String key, String listName, ApiServer.Call c) {
        int from = 0, size = c.integer("size", 20);
        String cursor = c.str("scrollId");
        for (int i = 0; cursor != null && i < all.size(); i++) if (cursor.equals(all.get(i).get(key))) from = i + 1;
        List<Map<String, Object>> list = all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(listName, new ArrayList<>(list));
        out.put("scrollId", list.isEmpty() ? cursor : list.get(list.size() - 1).get(key));
        return out;
    }

    static int indexAfter(List<Video> list, String lastNo) {
        for (int i = 0; lastNo != null && i < list.size(); i++) if (list.get(i).videoNo.equals(lastNo)) return i + 1;
        return 0;
    }

    static List<Comment> after(List<Comment> list, String lastNo, int size) {
        int from = 0;
        for (int i = 0; lastNo != null && i < list.size(); i++) {
            Comment c = list.get(i);
            if (lastNo.equals(c.innercommentNo != null ? c.innercommentNo : c.commentNo)) from = i + 1;
        }
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(list.size(), from + size)));
    }

    static <T> List<T> first(List<T> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    // ---- lookups ----

    Video video(String videoNo) throws ApiServer.Fail {
        Video v = videos.get(videoNo);
        if (v == null) throw new ApiServer.Fail("040001", "The video was deleted");
        return v;
    }

    Comment mainComment(String commentNo) throws ApiServer.Fail {
        for (Video v : videos.values()) {
            Comment c = find(v.comments, commentNo);
            if (c != null) return c;
        }
        throw new ApiServer.Fail("040002", "The comment was deleted");
    }

    Comment reply(String innercommentNo) throws ApiServer.Fail {
        for (Video v : videos.values()) for (Comment m : v.comments) for (Comment r : m.replies) if (r.innercommentNo.equals(innercommentNo)) return r;
        throw new ApiServer.Fail("040002", "The comment was deleted");
    }

    /** The comment or reply numbered no, on any video; null when there is none. */
    Comment byNo(String no) {
        for (Video v : videos.values()) {
            for (Comment m : v.comments) {
                if (m.commentNo.equals(no)) return m;
                for (Comment r : m.replies) if (no.equals(r.innercommentNo)) return r;
            }
        }
        return null;
    }

    /** Records a comment (action type 1) or like (2) on video v in the inbox of owner (MomentCodes' 030501). */
    void interact(String owner, String actor, int actionType, int targetType, String relationNo, String content, Video v) {
        MomentCodes.of(s).record(s, owner, actor, actionType, 1, targetType, relationNo, content, v.content, v.abbrImg, () -> !videos.containsKey(v.videoNo));
    }

    static Comment find(List<Comment> list, String commentNo) {
        for (Comment c : list) if (c.commentNo.equals(commentNo)) return c;
        return null;
    }

    static int commentCount(Video v) {
        int n = v.comments.size();
        for (Comment c : v.comments) n += c.replies.size();
        return n;
    }

    Topic topicNamed(String name) {
        for (Topic t : topics.values()) if (t.name.equalsIgnoreCase(name)) return t;
        Topic t = new Topic();
        t.topicNo = no("T");
        t.name = name;
        topics.put(t.topicNo, t);
        return t;
    }

    void count(String key) {
        if (key != null && !key.isEmpty()) searched.merge(key, 1, Integer::sum);
    }

    // ---- helpers ----

    String no(String prefix) {
        return prefix + next.getAndIncrement();
    }

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase();
    }

    static Double number(String s) {
        try {
            return s == null || s.isEmpty() ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** A list parameter as the JSON array text the app's entities read; null when absent. */
    static String json(ApiServer.Call c, String key) {
        JsonElement e = c.params.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(signKey, "HmacSHA1"));
            byte[] digest = mac.doFinal(text.getBytes());
            byte[] all = new byte[digest.length + text.length()];
            System.arraycopy(digest, 0, all, 0, digest.length);
            System.arraycopy(text.getBytes(), 0, all, digest.length, text.length());
            return Base64.getEncoder().encodeToString(all);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The music catalogue: two tabs, three short tones (WAV) with a solid cover each, as hosted files. */
    void seedMusic() {
        String[][] seed = {{"M1", "Hot", "Morning Tone", "Studio A", "440"}, {"M1", "Hot", "Evening Tone", "Studio B", "523"},
                {"M2", "Calm", "Night Tone", "Studio A", "330"}};
        for (String[] row : seed) {
            Map<String, Object> tab = tabs.computeIfAbsent(row[0], k -> new LinkedHashMap<>());
            tab.put("bgmMenuNo", row[0]);
            tab.put("bgmMenuName", row[1]);
            Music m = new Music();
            m.bgmNo = no("B");
            m.menuNo = row[0];
            m.title = row[2];
            m.singer = row[3];
            m.duration = 2;
            m.describe = row[2] + " by " + row[3];
            try {
                Files.write(s.files.resolve(m.bgmNo + ".wav"), tone(Integer.parseInt(row[4]), m.duration));
                Files.write(s.files.resolve(m.bgmNo + ".png"), cover(Integer.parseInt(row[4])));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            m.bgmPath = "files/" + m.bgmNo + ".wav";
            m.bgmAbbrImg = "files/" + m.bgmNo + ".png";
            music.put(m.bgmNo, m);
        }
    }

    static byte[] tone(int hz, int seconds) throws IOException {
        int rate = 8000, n = rate * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes());
        le(out, 36 + n, 4);
        out.write("WAVEfmt ".getBytes());
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, rate, 4);
        le(out, rate, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        out.write("data".getBytes());
        le(out, n, 4);
        for (int i = 0; i < n; i++) out.write((int) (128 + 60 * Math.sin(2 * Math.PI * hz * i / rate)));
        return out.toByteArray();
    }

    static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff);
    }

    static byte[] cover(int hz) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color((hz * 97) & 0xffffff));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
