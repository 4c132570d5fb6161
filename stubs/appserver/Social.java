// Stand-in for the app's backend server, which is not available here: the friends, blacklist and
// group part of AppServer (friend requests and remarks, blacklists, groups, members, roles,
// mutes, bulletin, dismiss/quit), all kept in memory.
package appserver;

import static appserver.AppServer.BAD_REQUEST;
import static appserver.AppServer.CONFLICT;
import static appserver.AppServer.NOT_ALLOWED;
import static appserver.AppServer.NOT_FOUND;
import static appserver.AppServer.obj;
import static appserver.AppServer.refuse;
import static appserver.AppServer.since;
import static appserver.AppServer.time;

import appserver.AppServer.Req;
import appserver.AppServer.User;
import io.rong.imlib.ImServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Social {
    // friendship status (FriendRelationship) and group role (GroupRole)
    static final int APPLY = 10, REQUESTED = 11, FRIEND = 20, DELETED = 30;
    static final int REMOVED = -1, OWNER = 0, MANAGER = 1, MEMBER = 2;
    static final int MAX_MEMBERS = 500, MAX_MANAGERS = 30;

    /** One side of a friendship: how a user sees another. */
    static final class Relation {
        int status;
        String displayName = "", message = "", source = "";
        long updatedAt;
    }

    static final class Group {
        String id, name, portraitUri = "", bulletin = "", creatorId;
        boolean deleted;
        int allMute, joinConfirm, adminJoin, allowPrivateChat = 1;
        long createdAt, updatedAt;
        final Map<String, Member> members = new LinkedHashMap<>(); // also those who left
    }

    static final class Member {
        String userId, displayName = "";
        int role;
        boolean muted, left;
        long muteUntil, joinedAt, updatedAt; // muteUntil 0: until lifted
    }

    private final AppServer s;
    private final Map<String, Map<String, Relation>> relations = new HashMap<>();
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();

    Social(AppServer s) {
        this.s = s;
        friendRoutes();
        groupRoutes();
    }

    Relation relation(String from, String to) {
        return relations.getOrDefault(from, Map.of()).get(to);
    }

    private void relate(User from, User to, int status, String message, String source) {
        Relation r = relations.computeIfAbsent(from.id, k -> new LinkedHashMap<>()).computeIfAbsent(to.id, k -> new Relation());
        r.status = status;
        if (message != null) r.message = message;
        if (source != null) r.source = source;
        r.updatedAt = s.tick();
    }

    private int status(User from, User to) {
        Relation r = relation(from.id, to.id);
        return r == null ? 0 : r.status;
    }

    boolean blocks(String userId, String otherId) {
        return blacklists.getOrDefault(userId, Set.of()).contains(otherId);
    }

    private User other(Req r, String field) {
        User u = s.user(r.need(field));
        if (u == r.user) throw refuse(CONFLICT, "不能对自己操作");
        return u;
    }

    // ---- friends and blacklist ----

    private void friendRoutes() {
        s.on("im/friendships/invite", true, r -> {
            User me = r.user, friend = other(r, "friendId");
            String source = r.s("source").isEmpty() ? "10" : r.s("source");
            if (status(me, friend) == FRIEND) throw refuse(CONFLICT, "已是好友");
            if (blocks(friend.id, me.id)) throw refuse(NOT_ALLOWED, "对方拒绝添加你为好友");
            int allowed = source.equals("20") ? friend.allowAddByQrCode : source.equals("30") ? friend.allowAddByGroup : friend.allowAddByPhone;
            if (allowed == 0) throw refuse(NOT_ALLOWED, "对方不允许通过此方式添加好友");
            if (status(me, friend) == REQUESTED) {
                relate(me, friend, FRIEND, null, null);
                relate(friend, me, FRIEND, null, null);
                r.message = "已添加好友";
            } else {
                relate(me, friend, APPLY, r.s("message"), source);
                relate(friend, me, REQUESTED, r.s("message"), source);
                r.message = "好友请求已发送";
            }
            return null;
        });
        s.on("im/friendships/agree", true, r -> {
            User me = r.user, friend = other(r, "friendId");
            if (status(me, friend) != REQUESTED) throw refuse(CONFLICT, "没有该用户的好友请求");
            relate(me, friend, FRIEND, null, null);
            relate(friend, me, FRIEND, null, null);
            r.message = "已添加好友";
            return null;
        });
        s.on("im/friendships/delete", true, r -> {
            User me = r.user, friend = other(r, "friendId");
            if (status(me, friend) != FRIEND) throw refuse(CONFLICT, "对方不是你的好友");
            relate(me, friend, DELETED, null, null);
            relate(friend, me, DELETED, null, null);
            return null;
        });
        s.on("im/friendships/set_display_name", true, r -> {
            User me = r.user, friend = other(r, "friendId");
            if (status(me, friend) != FRIEND) throw refuse(CONFLICT, "对方不是你的好友");
            relate(me, friend, FRIEND, null, null);
            relation(me.id, friend.id).displayName = r.s("displayName");
            return null;
        });
        s.on("im/friendships/search", true, r -> {
            String keyword = r.need("keyword");
            List<Map<String, Object>> hits = new ArrayList<>();
            for (User u : s.users.values()) {
                if (keyword.equals(u.username) || (keyword.equals(u.phone) && u.allowAddByPhone == 1)) hits.add(s.userInfo(u, r.user));
            }
            return hits;
        });
        s.on("im/friendships/list", true, r -> {
            // all of the caller's relations, newest first; a status (10/11/20/21/30) narrows them
            int status = r.i("status", 0);
            List<Map.Entry<String, Relation>> rows = new ArrayList<>(relations.getOrDefault(r.user.id, Map.of()).entrySet());
            rows.sort((a, b) -> Long.compare(b.getValue().updatedAt, a.getValue().updatedAt));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Relation> e : rows) {
                if (status == 0 || e.getValue().status == status) list.add(s.userInfo(s.users.get(e.getKey()), r.user));
            }
            return list;
        });
        s.on("caches/friendships/list", true, r -> {
            // no timestamp: the relations with that status; a timestamp: every relation changed since
            long since = since(r);
            int status = r.i("status", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Relation> e : relations.getOrDefault(r.user.id, Map.of()).entrySet()) {
                User u = s.users.get(e.getKey());
                boolean hit = since > 0 ? Math.max(e.getValue().updatedAt, u.updatedAt) > since : status == 0 || e.getValue().status == status;
                if (hit) list.add(s.userInfo(u, r.user));
            }
            return cache(list, "userId");
        });

        s.on("im/blacklist/add", true, r -> {
            User u = other(r, "friendId");
            if (!blacklists.computeIfAbsent(r.user.id, k -> new LinkedHashSet<>()).add(u.id)) throw refuse(CONFLICT, "已在黑名单中");
            return null;
        });
        s.on("im/blacklist/remove", true, r -> {
            User u = s.user(r.need("friendId"));
            if (!blacklists.getOrDefault(r.user.id, new LinkedHashSet<>()).remove(u.id)) throw refuse(NOT_FOUND, "不在黑名单中");
            return null;
        });
        s.on("im/blacklist/all", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : blacklists.getOrDefault(r.user.id, Set.of())) {
                list.add(obj("friendId", id, "status", true, "userInfo", s.userInfo(s.users.get(id), r.user)));
            }
            return list;
        });
    }

    private Map<String, Object> cache(List<Map<String, Object>> list, String idField) {
        return obj("timestamp", String.valueOf(s.tick()), "over", 1,
                "lastId", list.isEmpty() ? "" : list.get(list.size() - 1).get(idField), "list", list);
    }

    // ---- groups ----

    /** The group named by groupId; unknown or dismissed groups are refused. */
    Group group(String id) {
        Group g = groups.get(id);
        if (g == null) throw refuse(NOT_FOUND, "群组不存在");
        if (g.deleted) throw refuse(NOT_FOUND, "群组已解散");
        return g;
    }

    private static Member member(Group g, String userId) {
        Member m = g.members.get(userId);
        return m == null || m.left ? null : m;
    }

    Member requireMember(Group g, User u) {
        Member m = member(g, u.id);
        if (m == null) throw refuse(NOT_ALLOWED, "你不是该群成员");
        return m;
    }

    private Member requireManager(Group g, User u) {
        Member m = requireMember(g, u);
        if (m.role != OWNER && m.role != MANAGER) throw refuse(NOT_ALLOWED, "只有群主或管理员可以操作");
        return m;
    }

    private void requireOwner(Group g, User u) {
        if (requireMember(g, u).role != OWNER) throw refuse(NOT_ALLOWED, "只有群主可以操作");
    }

    /** The members named by memberIds, each of them in the group now. */
    private List<Member> targets(Group g, Req r) {
        List<Member> out = new ArrayList<>();
        for (String id : r.list("memberIds")) {
            Member m = member(g, s.user(id).id);
            if (m == null) throw refuse(NOT_FOUND, "该用户不在群中");
            out.add(m);
        }
        return out;
    }

    private void join(Group g, User u, int role) {
        Member m = g.members.computeIfAbsent(u.id, k -> new Member());
        m.userId = u.id;
        m.role = role;
        m.left = m.muted = false;
        m.displayName = "";
        m.joinedAt = m.updatedAt = s.tick();
    }

    private void leave(Group g, Member m) {
        m.left = true;
        m.role = REMOVED;
        m.updatedAt = s.tick();
    }

    private void changed(Group g) { g.updatedAt = s.tick(); }

    /** The IM cloud learns a group's members from here, after each change of membership. */
    private static void tellIm(Group g) {
        List<String> ids = new ArrayList<>();
        for (Member m : g.members.values()) if (!m.left && !g.deleted) ids.add(m.userId);
        ImServer.setGroupMembers(g.id, ids);
    }

    static boolean muted(Member m) {
        return m.muted && (m.muteUntil == 0 || System.currentTimeMillis() < m.muteUntil);
    }

    boolean isMember(String groupId, User u) {
        Group g = groups.get(groupId);
        return g != null && !g.deleted && member(g, u.id) != null;
    }

    List<Group> groupsOf(User u) {
        List<Group> out = new ArrayList<>();
        for (Group g : groups.values()) if (!g.deleted && member(g, u.id) != null) out.add(g);
        return out;
    }

    String groupUrl(Group g) { return s.base + "/pages/group?groupId=" + g.id; }

    private int count(Group g) {
        int n = 0;
        for (Member m : g.members.values()) if (!m.left) n++;
        return n;
    }

    /** A group as GroupInfoEntity, seen by the viewer. */
    private Map<String, Object> groupInfo(Group g, User viewer) {
        Member me = member(g, viewer.id);
        boolean manager = me != null && (me.role == OWNER || me.role == MANAGER);
        return obj("groupId", g.id, "name", g.name, "portraitUri", g.portraitUri, "bulletin", g.bulletin,
                "memberCount", count(g), "maxMemberCount", MAX_MEMBERS, "creatorId", g.creatorId,
                "currentUserId", viewer.id, "currentUserRole", me == null ? REMOVED : me.role,
                "inGroup", me != null && !g.deleted ? 1 : 0,
                "currentUserIsMuted", me != null && (muted(me) || (g.allMute == 1 && !manager)) ? 1 : 0,
                "isMuted", g.allMute, "joinConfirm", g.joinConfirm, "admin_join", g.adminJoin,
                "allowPrivateChat", g.allowPrivateChat, "isDeleted", g.deleted ? 1 : 0, "group_url", groupUrl(g),
                "createdAt", time(g.createdAt), "timestamp", String.valueOf(Math.max(g.updatedAt, me == null ? 0 : me.updatedAt)));
    }

    /** A membership as GroupMemberEntity, seen by the viewer (role -1 once the member left). */
    private Map<String, Object> memberInfo(Group g, Member m, User viewer) {
        User u = s.users.get(m.userId);
        Relation rel = relation(viewer.id, u.id);
        return obj("groupId", g.id, "memberId", u.id, "nickname", u.nickname, "displayName", m.displayName,
                "portraitUri", u.portraitUri, "username", u.username, "phone", u.phone, "role", m.left ? REMOVED : m.role,
                "isMuted", muted(m) ? 1 : 0, "inBlacklist", blocks(viewer.id, u.id) ? 1 : 0,
                "shipStatus", rel == null ? 0 : rel.status, "allowAddByGroup", String.valueOf(u.allowAddByGroup),
                "onlineStatus", s.online(u) ? 1 : 0, "offlineStr", s.online(u) ? "" : "离线", "joinAccepted", "1",
                "isDeleted", m.left ? 1 : 0, "createdAt", time(m.joinedAt), "updatedAt", time(m.updatedAt),
                "timestamp", String.valueOf(m.updatedAt));
    }

    private List<Map<String, Object>> members(Group g, User viewer, long since) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Member m : g.members.values()) {
            boolean hit = since > 0 ? Math.max(m.updatedAt, s.users.get(m.userId).updatedAt) > since : !m.left;
            if (hit) list.add(memberInfo(g, m, viewer));
        }
        return list;
    }

    private void groupRoutes() {
        s.on("im/groups/create", true, r -> {
            String name = r.need("name");
            List<User> invited = new ArrayList<>();
            for (String id : r.list("memberIds")) if (!id.equals(r.user.id) && !invited.contains(s.user(id))) invited.add(s.user(id));
            if (invited.size() + 1 > MAX_MEMBERS) throw refuse(NOT_ALLOWED, "群成员已满");
            Group g = new Group();
            g.id = s.newId();
            g.name = name;
            g.portraitUri = s.objectAddress(r.s("imageUrl"));
            g.creatorId = r.user.id;
            g.createdAt = s.tick();
            join(g, r.user, OWNER);
            for (User u : invited) join(g, u, MEMBER);
            changed(g);
            tellIm(g);
            groups.put(g.id, g);
            List<String> ids = new ArrayList<>(g.members.keySet());
            r.message = "群组创建成功";
            return obj("groupId", g.id, "name", g.name, "creator", obj("id", r.user.id), "members", ids);
        });
        s.on("im/groups/add", true, r -> {
            Group g = group(r.need("groupId"));
            requireMember(g, r.user);
            List<User> added = new ArrayList<>();
            for (String id : r.list("memberIds")) {
                User u = s.user(id);
                if (member(g, u.id) == null && !added.contains(u)) added.add(u);
            }
            if (added.isEmpty()) throw refuse(CONFLICT, "已是群成员");
            if (count(g) + added.size() > MAX_MEMBERS) throw refuse(NOT_ALLOWED, "群成员已满");
            for (User u : added) join(g, u, MEMBER);
            changed(g);
            tellIm(g);
            return null;
        });
        s.on("im/groups/kick", true, r -> {
            Group g = group(r.need("groupId"));
            Member me = requireManager(g, r.user);
            List<Member> targets = targets(g, r);
            for (Member m : targets) {
                if (m == me) throw refuse(CONFLICT, "不能移除自己");
                if (m.role == OWNER || (m.role == MANAGER && me.role != OWNER)) throw refuse(NOT_ALLOWED, "不能移除群主或管理员");
            }
            for (Member m : targets) leave(g, m);
            changed(g);
            tellIm(g);
            return null;
        });
        s.on("im/groups/quit", true, r -> {
            Group g = group(r.need("groupId"));
            Member me = requireMember(g, r.user);
            if (me.role == OWNER) throw refuse(NOT_ALLOWED, "群主不能退出群组，请先转让群主或解散群组");
            leave(g, me);
            changed(g);
            tellIm(g);
            return null;
        });
        s.on("im/groups/dismiss", true, r -> {
            Group g = group(r.need("groupId"));
            requireOwner(g, r.user);
            g.deleted = true;
            changed(g);
            tellIm(g);
            return null;
        });
        s.on("im/groups/transfer", true, r -> {
            Group g = group(r.need("groupId"));
            requireOwner(g, r.user);
            Member to = member(g, s.user(r.need("userId")).id);
            if (to == null) throw refuse(NOT_FOUND, "该用户不在群中");
            if (to.role == OWNER) throw refuse(CONFLICT, "不能转让给自己");
            Member me = member(g, r.user.id);
            me.role = MEMBER;
            to.role = OWNER;
            me.updatedAt = to.updatedAt = s.tick();
            tellIm(g);
            return null;
        });
        s.on("im/groups/set_admin", true, r -> {
            Group g = group(r.need("groupId"));
            requireOwner(g, r.user);
            List<Member> targets = targets(g, r);
            int managers = 0;
            for (Member m : g.members.values()) if (!m.left && m.role == MANAGER) managers++;
            for (Member m : targets) {
                if (m.role == OWNER) throw refuse(CONFLICT, "群主不能设为管理员");
                if (m.role == MEMBER) managers++;
            }
            if (managers > MAX_MANAGERS) throw refuse(NOT_ALLOWED, "管理员最多" + MAX_MANAGERS + "人");
            for (Member m : targets) {
                m.role = MANAGER;
                m.updatedAt = s.tick();
            }
            return obj("groupId", g.id, "memberIds", r.list("memberIds"));
        });
        s.on("im/groups/remove_admin", true, r -> {
            Group g = group(r.need("groupId"));
            requireOwner(g, r.user);
            List<Member> targets = targets(g, r);
            for (Member m : targets) if (m.role != MANAGER) throw refuse(CONFLICT, "该成员不是管理员");
            for (Member m : targets) {
                m.role = MEMBER;
                m.updatedAt = s.tick();
            }
            return null;
        });
        s.on("im/groups/rename", true, r -> {
            Group g = group(r.need("groupId"));
            requireManager(g, r.user);
            g.name = r.need("name");
            changed(g);
            return null;
        });
        s.on("im/groups/set_portrait_uri", true, r -> {
            Group g = group(r.need("groupId"));
            requireManager(g, r.user);
            g.portraitUri = s.objectAddress(r.need("portraitUri"));
            changed(g);
            return null;
        });
        s.on("im/groups/set_bulletin", true, r -> {
            Group g = group(r.need("groupId"));
            requireManager(g, r.user);
            g.bulletin = r.s("bulletin");
            changed(g);
            return null;
        });
        s.on("im/groups/set_allow_private_chat", true, r -> setting(r, "allowed", (g, v) -> g.allowPrivateChat = v));
        s.on("im/groups/set_need_join_confirm", true, r -> setting(r, "need", (g, v) -> g.joinConfirm = v));
        s.on("im/groups/add_admin_join", true, r -> switchOn(r, (g, v) -> g.adminJoin = v, 1));
        s.on("im/groups/remove_admin_join", true, r -> switchOn(r, (g, v) -> g.adminJoin = v, 0));
        s.on("im/groups/add_mute_group", true, r -> switchOn(r, (g, v) -> g.allMute = v, 1));
        s.on("im/groups/remove_mute_group", true, r -> switchOn(r, (g, v) -> g.allMute = v, 0));
        s.on("im/groups/add_mute_member", true, r -> mute(r, true));
        s.on("im/groups/remove_mute_member", true, r -> mute(r, false));
        s.on("im/groups/set_display_name", true, r -> {
            Group g = group(r.need("groupId"));
            Member me = requireMember(g, r.user);
            Member m = member(g, r.need("memberId"));
            if (m == null) throw refuse(NOT_FOUND, "该用户不在群中");
            if (m != me && me.role != OWNER && me.role != MANAGER) throw refuse(NOT_ALLOWED, "只有群主或管理员可以修改他人的群昵称");
            m.displayName = r.s("displayName");
            m.updatedAt = s.tick();
            return null;
        });

        s.on("caches/groups/list", true, r -> {
            // no timestamp: the groups the caller is in; a timestamp: every group of theirs changed since
            long since = since(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Group g : groups.values()) {
                Member m = g.members.get(r.user.id);
                if (m == null) continue;
                boolean hit = since > 0 ? Math.max(g.updatedAt, m.updatedAt) > since : !m.left && !g.deleted;
                if (hit) list.add(groupInfo(g, r.user));
            }
            return cache(list, "groupId");
        });
        s.on("caches/groups/details", true, r -> {
            Group g = groups.get(r.need("groupId"));
            if (g == null) throw refuse(NOT_FOUND, "群组不存在");
            return groupInfo(g, r.user);
        });
        s.on("im/groups/check_in", true, r -> {
            Group g = groups.get(r.need("groupId"));
            if (g == null) throw refuse(NOT_FOUND, "群组不存在");
            return groupInfo(g, r.user);
        });
        s.on("caches/groups/group_member", true, r -> {
            Group g = group(r.need("groupId"));
            requireMember(g, r.user);
            return cache(members(g, r.user, since(r)), "memberId");
        });
        s.on("caches/groups/member_list", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Group g : groupsOf(r.user)) list.addAll(members(g, r.user, since(r)));
            return cache(list, "memberId");
        });
        s.on("caches/groups/get_group_member", true, r -> {
            Group g = groups.get(r.need("groupId"));
            if (g == null) throw refuse(NOT_FOUND, "群组不存在");
            Member m = g.members.get(r.need("memberId"));
            if (m == null) throw refuse(NOT_FOUND, "该用户不在群中");
            return memberInfo(g, m, r.user);
        });
    }

    private interface Setter { void set(Group g, int value); }

    private Object setting(Req r, String field, Setter setter) {
        int v = r.i(field, -1);
        if (v != 0 && v != 1) throw refuse(BAD_REQUEST, "参数无效 " + field);
        return switchOn(r, setter, v);
    }

    private Object switchOn(Req r, Setter setter, int value) {
        Group g = group(r.need("groupId"));
        requireManager(g, r.user);
        setter.set(g, value);
        changed(g);
        return null;
    }

    /** time: minutes of silence, 0 until lifted. Owner and managers cannot be muted. */
    private Object mute(Req r, boolean on) {
        Group g = group(r.need("groupId"));
        requireManager(g, r.user);
        List<Member> targets = targets(g, r);
        int minutes = r.i("time", 0);
        for (Member m : targets) if (on && (m.role == OWNER || m.role == MANAGER)) throw refuse(NOT_ALLOWED, "不能禁言群主或管理员");
        for (Member m : targets) {
            m.muted = on;
            m.muteUntil = on && minutes > 0 ? System.currentTimeMillis() + minutes * 60_000L : 0;
            m.updatedAt = s.tick();
        }
        return null;
    }
}
