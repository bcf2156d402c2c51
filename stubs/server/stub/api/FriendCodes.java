/*
 * Registers friend, follow and group txn codes on the ApiServer and answers them from in-memory
 * maps keyed by userNo, with every handler synchronized on this one instance. It also hands
 * ImServer lookups of group members and profiles that read the same maps. Handlers check
 * membership and role through member(), manager() and Group.role() before changing state. They
 * then tell the affected users through push() or pushGroup(), which build an IM message map and
 * pass it to ImServer.push. Invitations to a group that needs approval are held as Invite records
 * until an owner or admin confirms them with 010513.
 */
package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

import stub.im.ImServer;

/**
 * Stand-in server codes of friends and groups: friends and friend requests (0102xx), follows and fans, the
 * blacklist, the phone-book match and groups with their members, admins, invitations and group
 * blacklist (0105xx). All state is in memory, keyed by userNo; changes the other side must see are
 * pushed over the IM stand-in (cmd 21, 111, 104, 16, 204, 205, 214).
 * Status codes as the app reads them: friend status 0 none, 1 friends, 2 one-way; follow status
 * 0 not followed, 1 followed, 2 each other; group role 0 member, 1 admin, 2 owner.
 */
public class FriendCodes {
    final AtomicLong next = new AtomicLong(1);

    /** userNo -> (friendNo -> alias, "" for none). */
    final Map<String, Map<String, String>> friends = new LinkedHashMap<>();
    final Map<String, Set<String>> blocks = new LinkedHashMap<>();
    final Map<String, Set<String>> follows = new LinkedHashMap<>();
    /** follower + "/" + followed -> when that follow began. */
    final Map<String, Long> followedAt = new LinkedHashMap<>();
    /** userNo + "/" + friendNo -> single-chat switches (topChat, muteNotify, chatPwdSwitch). */
    final Map<String, Map<String, Object>> chatSwitches = new LinkedHashMap<>();
    final Map<String, Apply> applies = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Invite> invites = new LinkedHashMap<>();
    Store store;

    static class Apply {
        String applyNo, from, to, msg, status = "apply";
    }

    static class Invite {
        String inviteNo, groupNo, inviter, msg;
        List<String> invited = new ArrayList<>();
        int status;
    }

    static class Group {
        String groupNo, groupName, groupNotice, profilePic, owner;
        boolean muteAll, invitationApproval, memberContactForbid, groupTopChat;
        final Set<String> members = new LinkedHashSet<>();
        final Set<String> admins = new LinkedHashSet<>();
        final Set<String> black = new LinkedHashSet<>();
        /** member -> own settings (alias, showAlias, toMailList, muteNotify, topChat, chatPwdSwitch). */
        final Map<String, Map<String, Object>> own = new LinkedHashMap<>();

        int role(String userNo) {
            return userNo.equals(owner) ? 2 : admins.contains(userNo) ? 1 : 0;
        }

        Map<String, Object> own(String userNo) {
            return own.computeIfAbsent(userNo, k -> new LinkedHashMap<>());
        }
    }

    public static void register(ApiServer s) {
        new FriendCodes().serve(s);
    }

    void serve(ApiServer s) {
        store = s.store;
        ImServer.groupMembers = groupNo -> {
            synchronized (this) {
                Group g = groups.get(groupNo);
                return g == null ? new ArrayList<>() : new ArrayList<>(g.members);
            }
        };
        ImServer.groupProfile = groupNo -> {
            synchronized (this) {
                Group g = groups.get(groupNo);
                Map<String, Object> m = new LinkedHashMap<>();
                if (g != null) {
                    m.put("objectName", g.groupName);
                    m.put("profilePic", g.profilePic);
                }
                return m;
            }
        };
        // ---- friends ----
        s.on("010201", c -> {
            synchronized (this) {
                String key = c.need("key");
                Store.User u = find(s, key);
                // nobody is found by phone or by id once they switched that way off (010303)
                Map<String, Object> set = u == null ? null : AccountCodes.settings.get(u.userNo);
                if (u == null || set != null && Boolean.FALSE.equals(set.get(key.equals(u.phone) ? "phoneSearch" : "idSearch"))) return null;
                return details(c.me().userNo, u);
            }
        });
        s.on("010202", c -> {
            synchronized (this) {
                return byLetter(s, c.me().userNo, friendsOf(c.me().userNo).keySet());
            }
        });
        s.on("010203", c -> {
            synchronized (this) {
                String me = c.me().userNo, to = c.need("appliedUserNo");
                if (me.equals(to)) throw new ApiServer.Fail("020301", "You cannot add yourself");
                if (!s.store.byNo.containsKey(to)) throw new ApiServer.Fail("020302", "No such user");
                if (blocked(to, me)) throw new ApiServer.Fail("020303", "The user does not accept your request");
                if (isFriend(me, to) && isFriend(to, me)) throw new ApiServer.Fail("020304", "Already friends");
                Apply a = new Apply();
                a.applyNo = no("A");
                a.from = me;
                a.to = to;
                a.msg = c.str("msg");
                applies.put(a.applyNo, a);
                push(to, 21, me, null, a.msg);
                return null;
            }
        });
        s.on("010204", c -> {
            synchronized (this) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Apply a : applies.values()) {
                    if (!a.to.equals(c.me().userNo)) continue;
                    Store.User from = s.store.byNo.get(a.from);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("applyNo", a.applyNo);
                    m.put("userNo", a.from);
                    m.put("name", from.profile.get("nickName"));
                    m.put("headpicImg", from.profile.get("headpicImg"));
                    m.put("msg", a.msg);
                    m.put("status", a.status);
                    m.put("type", 0);
                    out.add(0, m);
                }
                return out;
            }
        });
        s.on("010205", c -> {
            synchronized (this) {
                Apply a = applies.get(c.need("applyNo"));
                if (a == null || !a.to.equals(c.me().userNo)) throw new ApiServer.Fail("020501", "No such request");
                if (!"apply".equals(a.status)) throw new ApiServer.Fail("020502", "The request was already handled");
                a.status = "success";
                friendsOf(a.to).putIfAbsent(a.from, "");
                friendsOf(a.from).putIfAbsent(a.to, "");
                push(a.from, 111, a.to, null, "We are friends now");
                return null;
            }
        });
        s.on("010206", c -> {
            synchronized (this) {
                Store.User u = s.store.byNo.get(c.need("friendNo"));
                if (u == null) throw new ApiServer.Fail("020601", "No such user");
                return details(c.me().userNo, u);
            }
        });
        s.on("010207", c -> {
            synchronized (this) {
                String other = c.need("blockUserNo");
                Set<String> mine = blocks.computeIfAbsent(c.me().userNo, k -> new LinkedHashSet<>());
                if (Boolean.parseBoolean(c.str("delete"))) mine.remove(other);
                else mine.add(other);
                return null;
            }
        });
        s.on("010208", c -> {
            synchronized (this) {
                String me = c.me().userNo, other = c.need("friendNo");
                if (!isFriend(me, other)) throw new ApiServer.Fail("020801", "Not your friend");
                String alias = c.str("alias");
                friendsOf(me).put(other, alias == null ? "" : alias);
                return details(me, s.store.byNo.get(other));
            }
        });
        s.on("010209", c -> {
            synchronized (this) {
                String me = c.me().userNo, other = c.need("delUserNo");
                if (friendsOf(me).remove(other) == null) throw new ApiServer.Fail("020901", "Not your friend");
                friendsOf(other).remove(me);
                push(other, 104, me, null, null);
                return null;
            }
        });
        s.on("010210", c -> {
            synchronized (this) {
                return byLetter(s, c.me().userNo, blocks.getOrDefault(c.me().userNo, new LinkedHashSet<>()));
            }
        });
        s.on("010211", c -> {
            synchronized (this) {
                Map<String, Object> sw = chatSwitches.computeIfAbsent(c.me().userNo + "/" + c.need("friendNo"), k -> new LinkedHashMap<>());
                for (String k : new String[]{"topChat", "muteNotify", "chatPwdSwitch"}) {
                    if (c.str(k) != null) sw.put(k, Boolean.parseBoolean(c.str(k)));
                }
                imSettings(c.me().userNo, c.need("friendNo"), sw);
                return null;
            }
        });
        s.on("010212", c -> {
            synchronized (this) {
                String me = c.me().userNo;
                List<Map<String, Object>> out = new ArrayList<>();
                JsonElement dirs = c.params.get("directories");
                JsonArray list = dirs == null ? new JsonArray() : dirs.isJsonArray() ? dirs.getAsJsonArray() : JsonParser.parseString(dirs.getAsString()).getAsJsonArray();
                for (JsonElement e : list) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    String phone = e.getAsJsonObject().has("phone") ? e.getAsJsonObject().get("phone").getAsString() : "";
                    m.put("name", e.getAsJsonObject().has("name") ? e.getAsJsonObject().get("name").getAsString() : phone);
                    m.put("phone", phone);
                    Store.User u = s.store.byPhone.get(phone.replaceAll("[^0-9+]", ""));
                    if (u != null && !u.userNo.equals(me)) {
                        m.put("userNo", u.userNo);
                        m.put("nickName", u.profile.get("nickName"));
                        m.put("headpicImg", u.profile.get("headpicImg"));
                        m.put("status", friendStatus(me, u.userNo));
                    }
                    out.add(m);
                }
                return out;
            }
        });
        // ---- follows ----
        s.on("010213", c -> {
            synchronized (this) {
                // "type" true follows the user, false unfollows; the answer is the new follow status.
                String me = c.me().userNo, other = c.need("followUserNo");
                if (me.equals(other)) throw new ApiServer.Fail("021301", "You cannot follow yourself");
                if (!s.store.byNo.containsKey(other)) throw new ApiServer.Fail("021302", "No such user");
                if (!Boolean.parseBoolean(c.str("type"))) followsOf(me).remove(other);
                else if (followsOf(me).add(other)) followedAt.put(me + "/" + other, System.currentTimeMillis());
                return followStatus(me, other);
            }
        });
        s.on("010214", c -> {
            synchronized (this) {
                String me = c.me().userNo, target = c.str("targetUserNo");
                if (target == null || target.isEmpty()) target = me;
                List<String> users = new ArrayList<>();
                if (c.integer("type", 1) == 1) users.addAll(followsOf(target));
                else for (Map.Entry<String, Set<String>> e : follows.entrySet()) if (e.getValue().contains(target)) users.add(e.getKey());
                int from = users.indexOf(c.str("lastUserNo")) + 1;
                List<Map<String, Object>> out = new ArrayList<>();
                for (String no : users.subList(from, Math.min(users.size(), from + c.integer("size", 20)))) {
                    Store.User u = s.store.byNo.get(no);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("userNo", no);
                    m.put("followUserNo", no);
                    m.put("nickName", u.profile.get("nickName"));
                    m.put("headpicImg", u.profile.get("headpicImg"));
                    m.put("signature", u.profile.get("signature"));
                    m.put("status", followStatus(me, no));
                    m.put("created", followedAt.get(c.integer("type", 1) == 1 ? target + "/" + no : no + "/" + target));
                    out.add(m);
                }
                return out;
            }
        });
        s.on("010215", c -> {
            synchronized (this) {
                if (!followsOf(c.need("removeUserNo")).remove(c.me().userNo)) throw new ApiServer.Fail("021501", "Not your fan");
                return null;
            }
        });
        s.on("010216", c -> {
            synchronized (this) {
                String me = c.me().userNo, no = c.str("followUserNo");
                Store.User u = s.store.byNo.get(no == null || no.isEmpty() ? me : no);
                if (u == null) throw new ApiServer.Fail("021601", "No such user");
                Map<String, Object> m = user(me, u);
                int fans = 0;
                for (Set<String> f : follows.values()) if (f.contains(u.userNo)) fans++;
                m.put("followerCount", followsOf(u.userNo).size());
                m.put("fansCount", fans);
                m.put("status", followStatus(me, u.userNo));
                Map<String, Object> shop = ShopSellerCodes.smallShopOf(s, u.userNo);
                if (shop != null) m.put("shopNo", shop.get("shopNo"));
                return m;
            }
        });
        // ---- groups ----
        s.on("010501", c -> {
            synchronized (this) {
                String me = c.me().userNo;
                Group g = new Group();
                g.groupNo = no("G");
                g.owner = me;
                g.members.add(me);
                for (String no : csv(c.need("groupMemberNos"))) {
                    if (s.store.byNo.containsKey(no)) g.members.add(no);
                }
                if (g.members.size() < 2) throw new ApiServer.Fail("050101", "Pick at least one friend");
                List<String> names = new ArrayList<>();
                for (String no : g.members) if (names.size() < 3) names.add(String.valueOf(s.store.byNo.get(no).profile.get("nickName")));
                g.groupName = String.join("、", names);
                groups.put(g.groupNo, g);
                pushGroup(g, 214, me, "Group created");
                return group(s, g, me);
            }
        });
        s.on("010502", c -> {
            synchronized (this) {
                return group(s, member(c), c.me().userNo);
            }
        });
        s.on("010503", c -> {
            synchronized (this) {
                Group g = manager(c);
                if (c.str("groupName") != null) g.groupName = c.str("groupName");
                if (c.str("groupNotice") != null) g.groupNotice = c.str("groupNotice");
                if (c.str("invitationApproval") != null) g.invitationApproval = Boolean.parseBoolean(c.str("invitationApproval"));
                if (c.str("memberContactForbid") != null) g.memberContactForbid = Boolean.parseBoolean(c.str("memberContactForbid"));
                if (c.str("groupTopChat") != null) g.groupTopChat = Boolean.parseBoolean(c.str("groupTopChat"));
                if (c.str("muteAll") != null) {
                    g.muteAll = Boolean.parseBoolean(c.str("muteAll"));
                    pushGroup(g, g.muteAll ? 206 : 207, c.me().userNo, g.muteAll ? "All members muted" : "Mute lifted");
                } else {
                    pushGroup(g, 214, c.me().userNo, "Group updated");
                }
                return null;
            }
        });
        s.on("010504", c -> {
            synchronized (this) {
                Map<String, Object> own = member(c).own(c.me().userNo);
                if (c.str("alias") != null) own.put("alias", c.str("alias"));
                for (String k : new String[]{"showAlias", "toMailList", "muteNotify", "topChat", "chatPwdSwitch"}) {
                    if (c.str(k) != null) own.put(k, Boolean.parseBoolean(c.str(k)));
                }
                imSettings(c.me().userNo, c.need("groupNo"), own);
                return null;
            }
        });
        s.on("010505", c -> {
            synchronized (this) {
                Group g = member(c);
                String me = c.me().userNo;
                if (me.equals(g.owner)) {
                    pushGroup(g, 205, me, "The group was dissolved");
                    groups.remove(g.groupNo);
                } else {
                    g.members.remove(me);
                    g.admins.remove(me);
                    pushGroup(g, 16, me, "A member left the group");
                }
                return null;
            }
        });
        s.on("010506", c -> {
            synchronized (this) {
                Group g = member(c);
                if (g.role(c.me().userNo) != 2) throw new ApiServer.Fail("050601", "Only the owner sets admins");
                for (String no : csv(c.need("addUserNo"))) {
                    if (!g.members.contains(no) || no.equals(g.owner)) continue;
                    if ("1".equals(c.str("type"))) g.admins.add(no);
                    else g.admins.remove(no);
                }
                pushGroup(g, 214, c.me().userNo, "Admins changed");
                return null;
            }
        });
        s.on("010507", c -> {
            synchronized (this) {
                Group g = member(c);
                String next = c.need("masterNo");
                if (g.role(c.me().userNo) != 2) throw new ApiServer.Fail("050701", "Only the owner transfers the group");
                if (!g.members.contains(next)) throw new ApiServer.Fail("050702", "Not a member");
                g.owner = next;
                g.admins.remove(next);
                pushGroup(g, 214, c.me().userNo, "The owner changed");
                return null;
            }
        });
        s.on("010509", c -> {
            synchronized (this) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Group g : groups.values()) {
                    if (!g.members.contains(c.me().userNo) || !Boolean.TRUE.equals(g.own(c.me().userNo).get("toMailList"))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("groupNo", g.groupNo);
                    m.put("groupName", g.groupName);
                    m.put("profilePic", g.profilePic);
                    m.put("groupNotice", g.groupNotice);
                    out.add(m);
                }
                return out;
            }
        });
        s.on("010510", c -> {
            synchronized (this) {
                Group g = groups.get(c.need("groupNo"));
                String me = c.me().userNo, by = c.need("inviteUser");
                if (g == null || !g.members.contains(by)) throw new ApiServer.Fail("051001", "The QR code has expired");
                if (g.black.contains(me)) throw new ApiServer.Fail("051002", "You cannot join this group");
                if (g.members.contains(me)) throw new ApiServer.Fail("051003", "You are already in the group");
                List<String> one = new ArrayList<>();
                one.add(me);
                invite(s, g, by, one, null);
                return null;
            }
        });
        s.on("010512", c -> {
            synchronized (this) {
                Group g = member(c);
                List<String> users = new ArrayList<>();
                for (String no : csv(c.need("invitedUserNo"))) {
                    if (g.black.contains(no)) throw new ApiServer.Fail("051201", "A picked user is on the group blacklist");
                    if (s.store.byNo.containsKey(no) && !g.members.contains(no)) users.add(no);
                }
                if (users.isEmpty()) throw new ApiServer.Fail("051202", "Nobody to invite");
                invite(s, g, c.me().userNo, users, c.str("msg"));
                return null;
            }
        });
        s.on("010513", c -> {
            synchronized (this) {
                Invite inv = invites.get(c.need("inviteNo"));
                if (inv == null || !groups.containsKey(inv.groupNo)) throw new ApiServer.Fail("051301", "No such invitation");
                Group g = groups.get(inv.groupNo);
                if (g.role(c.me().userNo) == 0) throw new ApiServer.Fail("051302", "Only the owner or an admin confirms");
                if (inv.status != 0) throw new ApiServer.Fail("051303", "The invitation was already confirmed");
                inv.status = 1;
                join(g, inv.inviter, inv.invited);
                return null;
            }
        });
        s.on("010514", c -> {
            synchronized (this) {
                Group g = manager(c);
                for (String no : csv(c.need("delUserNo"))) kick(g, c.me().userNo, no);
                pushGroup(g, 16, c.me().userNo, "Members were removed");
                return null;
            }
        });
        s.on("010515", c -> {
            synchronized (this) {
                Group g = member(c);
                String me = c.me().userNo;
                Set<String> users = new LinkedHashSet<>();
                switch (c.integer("type", 1)) {
                    case 1: // addChatUser: my friends who are not in the group yet
                        for (String no : friendsOf(me).keySet()) if (!g.members.contains(no) && !g.black.contains(no)) users.add(no);
                        break;
                    case 3: // addGroupAdmin: plain members
                        for (String no : g.members) if (g.role(no) == 0) users.add(no);
                        break;
                    default: // deleteChatUser, addGroupBlackList, changGroupOwn: everybody with a lower role
                        for (String no : g.members) if (g.role(no) < g.role(me)) users.add(no);
                        break;
                }
                return byLetter(s, me, users);
            }
        });
        s.on("010516", c -> {
            synchronized (this) {
                Invite inv = invites.get(c.need("inviteNo"));
                if (inv == null) throw new ApiServer.Fail("051601", "No such invitation");
                Map<String, Object> m = new LinkedHashMap<>();
                List<Map<String, Object>> users = new ArrayList<>();
                for (String no : inv.invited) users.add(user(c.me().userNo, s.store.byNo.get(no)));
                m.put("groupUserList", users);
                m.put("inviteUser", user(c.me().userNo, s.store.byNo.get(inv.inviter)));
                m.put("status", inv.status);
                return m;
            }
        });
        s.on("010517", c -> {
            synchronized (this) {
                Group g = manager(c);
                for (String no : csv(c.need("blackUserNo"))) {
                    if ("1".equals(c.str("type"))) {
                        kick(g, c.me().userNo, no);
                        g.black.add(no);
                    } else {
                        g.black.remove(no);
                    }
                }
                return users(s, c.me().userNo, g.black);
            }
        });
        s.on("010518", c -> {
            synchronized (this) {
                return users(s, c.me().userNo, member(c).black);
            }
        });
    }

    // ---- state helpers ----

    String no(String prefix) {
        return prefix + (System.currentTimeMillis() % 100000) + next.getAndIncrement();
    }

    Map<String, String> friendsOf(String userNo) {
        return friends.computeIfAbsent(userNo, k -> new LinkedHashMap<>());
    }

    Set<String> followsOf(String userNo) {
        return follows.computeIfAbsent(userNo, k -> new LinkedHashSet<>());
    }

    boolean isFriend(String userNo, String other) {
        return friendsOf(userNo).containsKey(other);
    }

    boolean blocked(String userNo, String other) {
        return blocks.getOrDefault(userNo, new LinkedHashSet<>()).contains(other);
    }

    int friendStatus(String me, String other) {
        return isFriend(me, other) ? (isFriend(other, me) ? 1 : 2) : 0;
    }

    int followStatus(String me, String other) {
        return followsOf(me).contains(other) ? (followsOf(other).contains(me) ? 2 : 1) : 0;
    }

    List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    /** A user found by number, phone or chat id. */
    Store.User find(ApiServer s, String key) {
        Store.User u = s.store.byNo.get(key);
        if (u == null) u = s.store.byPhone.get(key);
        if (u == null) for (Store.User x : s.store.byNo.values()) if (key.equals(x.profile.get("chatId"))) u = x;
        return u;
    }

    /** A user as FriendEntity, seen by me. */
    Map<String, Object> user(String me, Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userNo", u.userNo);
        for (String k : new String[]{"nickName", "headpicImg", "sex", "signature", "age"}) {
            if (u.profile.get(k) != null) m.put(k, u.profile.get(k));
        }
        m.put("chatId", u.profile.getOrDefault("chatId", u.userNo));
        String alias = friendsOf(me).get(u.userNo);
        if (alias != null && !alias.isEmpty()) m.put("alias", alias);
        m.put("status", friendStatus(me, u.userNo));
        return m;
    }

    /** A user as FriendDetailsEntity, seen by me. blockStatus is true while the user can be blocked. */
    Map<String, Object> details(String me, Store.User u) {
        Map<String, Object> m = user(me, u);
        m.put("phone", u.phone);
        for (String k : new String[]{"email", "province", "city"}) {
            if (u.profile.get(k) != null) m.put(k, u.profile.get(k));
        }
        m.put("blockStatus", !blocked(me, u.userNo));
        m.put("imgList", new ArrayList<>());
        Map<String, Object> sw = chatSwitches.getOrDefault(me + "/" + u.userNo, new LinkedHashMap<>());
        m.put("topChat", Boolean.TRUE.equals(sw.get("topChat")));
        m.put("muteNotify", Boolean.TRUE.equals(sw.get("muteNotify")));
        return m;
    }

    List<Map<String, Object>> users(ApiServer s, String me, Set<String> nos) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String no : nos) if (s.store.byNo.containsKey(no)) out.add(user(me, s.store.byNo.get(no)));
        return out;
    }

    /** Users grouped as FriendDataEntity.DataBean {letter, list}, by the first letter of the shown name. */
    List<Map<String, Object>> byLetter(ApiServer s, String me, Set<String> nos) {
        TreeMap<String, List<Map<String, Object>>> groupsByLetter = new TreeMap<>();
        for (Map<String, Object> u : users(s, me, nos)) {
            String name = String.valueOf(u.getOrDefault("alias", u.get("nickName")));
            String letter = name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase();
            if (!letter.matches("[A-Z]")) letter = "#";
            groupsByLetter.computeIfAbsent(letter, k -> new ArrayList<>()).add(u);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : groupsByLetter.entrySet()) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("letter", e.getKey());
            bean.put("list", e.getValue());
            out.add(bean);
        }
        return out;
    }

    /** The group as ChatDetailsEntity, seen by me. */
    Map<String, Object> group(ApiServer s, Group g, String me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupNo", g.groupNo);
        m.put("groupName", g.groupName);
        m.put("groupNotice", g.groupNotice);
        m.put("profilePic", g.profilePic);
        m.put("invitationApproval", g.invitationApproval);
        m.put("muteAll", g.muteAll);
        m.put("groupTopChat", g.groupTopChat);
        m.put("memberContactForbid", g.memberContactForbid);
        for (String k : new String[]{"showAlias", "toMailList", "muteNotify", "topChat", "chatPwdSwitch"}) {
            m.put(k, Boolean.TRUE.equals(g.own(me).get(k)));
        }
        if (g.own(me).get("alias") != null) m.put("alias", g.own(me).get("alias"));
        m.put("role", g.role(me));
        List<Map<String, Object>> members = new ArrayList<>(), admins = new ArrayList<>();
        for (String no : g.members) {
            Map<String, Object> u = user(me, s.store.byNo.get(no));
            u.put("role", g.role(no));
            members.add(u);
            if (g.role(no) == 1) admins.add(u);
        }
        m.put("groupUserList", members);
        m.put("adminList", admins);
        m.put("count", members.size());
        m.put("objectType", 2);
        return m;
    }

    Group member(ApiServer.Call c) throws ApiServer.Fail {
        Group g = groups.get(c.need("groupNo"));
        if (g == null || !g.members.contains(c.me().userNo)) throw new ApiServer.Fail("050001", "You are not in this group");
        return g;
    }

    Group manager(ApiServer.Call c) throws ApiServer.Fail {
        Group g = member(c);
        if (g.role(c.me().userNo) == 0) throw new ApiServer.Fail("050002", "Only the owner or an admin can do this");
        return g;
    }

    void kick(Group g, String by, String no) throws ApiServer.Fail {
        if (!g.members.contains(no)) return;
        if (g.role(no) >= g.role(by)) throw new ApiServer.Fail("050003", "You cannot remove this member");
        g.members.remove(no);
        g.admins.remove(no);
        push(no, 205, by, g.groupNo, "You were removed from the group");
    }

    /** Adds the users at once, or, in a group that approves invitations, asks its owner and admins. */
    void invite(ApiServer s, Group g, String inviter, List<String> users, String msg) {
        if (!g.invitationApproval || g.role(inviter) > 0) {
            join(g, inviter, users);
            return;
        }
        Invite inv = new Invite();
        inv.inviteNo = no("I");
        inv.groupNo = g.groupNo;
        inv.inviter = inviter;
        inv.invited.addAll(users);
        inv.msg = msg;
        invites.put(inv.inviteNo, inv);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("msg", s.store.byNo.get(inviter).profile.get("nickName") + " wants to invite " + users.size() + " people" + (msg == null ? "" : ": " + msg));
        content.put("relationNo", inv.inviteNo);
        content.put("btnText", "Confirm");
        String json = s.gson.toJson(content);
        for (String no : g.members) if (g.role(no) > 0) push(no, 204, inviter, g.groupNo, json);
    }

    void join(Group g, String inviter, List<String> users) {
        g.members.addAll(users);
        pushGroup(g, 16, inviter, "New members joined");
    }

    void pushGroup(Group g, int cmd, String from, String content) {
        for (String no : g.members) push(no, cmd, from, g.groupNo, content);
    }

    /** The session's topChat and muteNotify, as the IM stand-in answers them in session details (cmd 14). */
    static void imSettings(String userNo, String sessionNo, Map<String, Object> switches) {
        ImServer im = ImServer.current();
        if (im == null) return;
        for (String k : new String[]{"topChat", "muteNotify"}) {
            if (switches.containsKey(k)) im.settings(userNo, sessionNo).put(k, switches.get(k));
        }
    }

    /**
     * One server push as the IM stand-in delivers it (AppMessage fields; it adds msgId, seq and the
     * date): plain text, or for an invitation (204) a JSON content (contentType 6) whose relationNo
     * is the invitation number.
     */
    void push(String to, int cmd, String from, String groupNo, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cmd", cmd);
        m.put("fromNo", from);
        m.put("toNo", to);
        m.put("objectNo", groupNo != null ? groupNo : from);
        if (groupNo != null) m.put("groupNo", groupNo);
        m.put("contentType", cmd == 204 ? 6 : 0);
        Store.User sender = store.byNo.get(from);
        if (sender != null) {
            m.put("fromNickName", sender.profile.get("nickName"));
            m.put("fromProfilePic", sender.profile.get("headpicImg"));
        }
        if (content != null) m.put("content", content);
        ImServer.push(to, m);
    }
}
