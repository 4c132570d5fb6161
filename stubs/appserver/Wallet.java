// Stand-in for the app's backend server, which is not available here: the money part of
// AppServer (balances, balance log, red packets, products and exchanges), all kept in memory.
package appserver;

import static appserver.AppServer.BAD_REQUEST;
import static appserver.AppServer.BALANCE_LOW;
import static appserver.AppServer.NOT_ALLOWED;
import static appserver.AppServer.NOT_FOUND;
import static appserver.AppServer.obj;
import static appserver.AppServer.page;
import static appserver.AppServer.refuse;
import static appserver.AppServer.time;

import appserver.AppServer.Req;
import appserver.AppServer.User;
import io.rong.imlib.ImServer;
import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Wallet {
    // BalanceType
    static final int RECHARGE = 1, RECEIVE = 2, SEND = 3, RETURN = 4, WITHDRAW = 5;
    private static final String[] TYPE_NAMES = {"全部", "充值", "收红包", "发红包", "退回", "提现"};
    // RedPacketStatus
    static final int OPEN = 1, NONE = 2, TIMEOUT = 3, ALREADY = 4, TOFRIEND = 5;
    // red_packet/create type: 1 to a user, 2 to a group
    static final int TO_USER = 1, TO_GROUP = 2;

    static final class Packet {
        String id, senderId, targetId, packetType, title;
        int chatType, num;
        long totalCents, leftCents, createdAt, finishedAt;
        boolean refunded;
        final List<Grab> grabs = new ArrayList<>();
    }

    static final class Grab {
        String userId;
        long cents, at;
    }

    private final AppServer s;
    long lifetime = 24 * 3600_000L;
    private final Map<String, Packet> packets = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> logs = new HashMap<>();
    private final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    private final List<Map<String, Object>> exchanges = new ArrayList<>();

    Wallet(AppServer s) {
        this.s = s;
        routes();
    }

    static BigDecimal money(String text) {
        try {
            BigDecimal v = new BigDecimal(text.trim());
            if (v.signum() <= 0 || v.scale() > 2) throw new NumberFormatException();
            return v.setScale(2);
        } catch (NumberFormatException e) {
            throw refuse(BAD_REQUEST, "金额无效");
        }
    }

    static String text(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private static String cents(long c) { return text(BigDecimal.valueOf(c, 2)); }

    /** Moves a user's balance and writes the balance log entry (amount may be negative). */
    void change(User u, BigDecimal amount, int type, String info) {
        u.balance = u.balance.add(amount);
        logs.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, obj("id", s.newId(), "type", String.valueOf(type),
                "title", TYPE_NAMES[type], "info", info, "amount", text(amount.abs()),
                "money", (amount.signum() < 0 ? "" : "+") + text(amount), "createdAt", time(System.currentTimeMillis())));
    }

    String addProduct(String name, BigDecimal amount, String imageUrl, String info) {
        String id = s.newId();
        products.put(id, obj("id", id, "name", name, "amount", text(amount), "imageUrl", imageUrl, "icon", imageUrl,
                "info", info, "explain", info, "createdAt", time(System.currentTimeMillis())));
        return id;
    }

    /**
     * Delivers the red packet message into the conversation through the IM stand-in, as sent by the
     * sender: the message type the app registers as "app:RedPacket", in the JSON its encode() writes.
     */
    private void deliverRedPacketMessage(Packet p) {
        User sender = s.users.get(p.senderId);
        byte[] data = s.gson.toJson(obj("title", p.title, "packetId", p.id, "nickname", sender.nickname,
                "portraitUri", sender.portraitUri, "content", "[红包]" + p.title)).getBytes(StandardCharsets.UTF_8);
        ImServer.deliver(p.chatType == TO_GROUP ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE,
                p.senderId, p.targetId, "app:RedPacket", data);
    }

    private void routes() {
        s.on("users/balance_log", true, r -> {
            int type = r.i("type", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : logs.getOrDefault(r.user.id, List.of())) {
                if (type == 0 || e.get("type").equals(String.valueOf(type))) list.add(e);
            }
            return obj("userBalance", text(r.user.balance), "page", String.valueOf(Math.max(r.i("page", 1), 1)),
                    "total", String.valueOf(list.size()), "list", page(list, r.i("page", 1), r.i("length", 20)));
        });
        s.on("product/list", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>(products.values());
            return obj("userBalance", text(r.user.balance), "page", String.valueOf(Math.max(r.i("page", 1), 1)),
                    "total", String.valueOf(list.size()), "list", page(list, r.i("page", 1), r.i("length", 20)));
        });
        s.on("product/info", true, r -> product(r.need("id")));
        s.on("withdraws/apply", true, r -> {
            Map<String, Object> product = product(r.need("productId"));
            int num = r.i("num", 0);
            if (num < 1) throw refuse(BAD_REQUEST, "参数无效 num");
            BigDecimal total = new BigDecimal((String) product.get("amount")).multiply(BigDecimal.valueOf(num));
            BigDecimal fee = total.multiply(BigDecimal.valueOf(s.intParam("service_charge"))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            if (r.user.balance.compareTo(total.add(fee)) < 0) throw refuse(BALANCE_LOW, "余额不足");
            change(r.user, total.add(fee).negate(), WITHDRAW, product.get("name") + " x" + num);
            exchanges.add(obj("userId", r.user.id, "productId", product.get("id"), "num", num, "remark", r.s("remark"),
                    "amount", text(total), "fee", text(fee), "createdAt", time(System.currentTimeMillis())));
            r.message = "兑换申请已提交";
            return s.userInfo(r.user, r.user);
        });

        s.on("red_packet/create", true, this::create);
        s.on("red_packet/check", true, r -> {
            Packet p = packet(r);
            return obj("status", status(p, r.user), "packetId", p.id, "money", mine(p, r.user));
        });
        s.on("red_packet/grab", true, r -> {
            Packet p = packet(r);
            int status = status(p, r.user);
            if (status == OPEN) grab(p, r.user);
            return obj("status", status, "packetId", p.id, "money", mine(p, r.user));
        });
        s.on("red_packet/info", true, r -> info(packet(r), r.user));
        s.on("red_packet/history", true, r -> history(r));
    }

    private Map<String, Object> product(String id) {
        Map<String, Object> p = products.get(id);
        if (p == null) throw refuse(NOT_FOUND, "商品不存在");
        return p;
    }

    // ---- red packets ----

    private Object create(Req r) {
        String targetId = r.need("targetId"), packetType = r.s("packetType").isEmpty() ? "1" : r.s("packetType");
        int chatType = r.i("type", 0), num = r.i("num", 0);
        BigDecimal amount = money(r.need("amount"));
        if (chatType == TO_GROUP) {
            s.social.requireMember(s.social.group(targetId), r.user);
        } else if (chatType == TO_USER) {
            if (s.user(targetId) == r.user) throw refuse(BAD_REQUEST, "不能给自己发红包");
            if (num != 1) throw refuse(BAD_REQUEST, "单聊红包个数只能为1");
        } else {
            throw refuse(BAD_REQUEST, "参数无效 type");
        }
        if (num < 1) throw refuse(BAD_REQUEST, "红包个数至少为1");
        boolean known = false;
        for (Object t : (List<?>) s.params.get("red_package_type")) {
            Map<?, ?> type = (Map<?, ?>) t;
            known |= packetType.equals(type.get("value")) && ((Number) type.get("status")).intValue() == 1;
        }
        if (!known || !(packetType.equals("1") || packetType.equals("2"))) throw refuse(BAD_REQUEST, "不支持的红包类型");
        // type "2": the amount is per packet; type "1": the amount is shared out at random
        BigDecimal total = packetType.equals("2") ? amount.multiply(BigDecimal.valueOf(num)) : amount;
        BigDecimal min = BigDecimal.valueOf(((Number) s.params.get("min_red_package_money")).doubleValue());
        if (total.compareTo(BigDecimal.valueOf(num, 2)) < 0 || total.compareTo(min) < 0) throw refuse(BAD_REQUEST, "红包金额过小");
        if (r.user.balance.compareTo(total) < 0) throw refuse(BALANCE_LOW, "余额不足");
        Packet p = new Packet();
        p.id = s.newId();
        p.senderId = r.user.id;
        p.targetId = targetId;
        p.chatType = chatType;
        p.packetType = packetType;
        p.num = num;
        p.title = r.s("title").isEmpty() ? (String) s.params.get("red_package_title") : r.s("title");
        p.totalCents = p.leftCents = total.movePointRight(2).longValueExact();
        p.createdAt = System.currentTimeMillis();
        packets.put(p.id, p);
        change(r.user, total.negate(), SEND, p.title);
        deliverRedPacketMessage(p);
        return obj("packetId", p.id, "targetId", targetId, "type", chatType, "num", String.valueOf(num),
                "amount", text(total), "timestamp", p.createdAt);
    }

    /** The packet named by packetId, if the caller may see it (sender, receiver, group member, grabber). */
    private Packet packet(Req r) {
        Packet p = packets.get(r.need("packetId"));
        if (p == null) throw refuse(NOT_FOUND, "红包不存在");
        boolean party = p.senderId.equals(r.user.id) || grabOf(p, r.user) != null
                || (p.chatType == TO_USER ? p.targetId.equals(r.user.id) : s.social.isMember(p.targetId, r.user));
        if (!party) throw refuse(NOT_ALLOWED, "无权查看该红包");
        expire(p);
        return p;
    }

    /** Once the lifetime is over, what is left goes back to the sender. */
    private void expire(Packet p) {
        if (p.refunded || p.leftCents == 0 || System.currentTimeMillis() < p.createdAt + lifetime) return;
        p.refunded = true;
        change(s.users.get(p.senderId), BigDecimal.valueOf(p.leftCents, 2), RETURN, p.title);
    }

    private static Grab grabOf(Packet p, User u) {
        for (Grab g : p.grabs) if (g.userId.equals(u.id)) return g;
        return null;
    }

    private static String mine(Packet p, User u) {
        Grab g = grabOf(p, u);
        return g == null ? null : cents(g.cents);
    }

    /** RedPacketStatus for this caller: 4 grabbed already, 5 own packet to a user, 2 none left, 3 timed out, 1 open. */
    private int status(Packet p, User me) {
        if (grabOf(p, me) != null) return ALREADY;
        if (p.chatType == TO_USER && p.senderId.equals(me.id)) return p.grabs.isEmpty() ? (p.refunded ? TIMEOUT : TOFRIEND) : NONE;
        if (p.grabs.size() == p.num) return NONE;
        if (p.refunded) return TIMEOUT;
        return OPEN;
    }

    private void grab(Packet p, User me) {
        int left = p.num - p.grabs.size();
        long share;
        if (left == 1) {
            share = p.leftCents;
        } else if (p.packetType.equals("2")) {
            share = p.totalCents / p.num;
        } else {
            // at random between 1 cent and twice the average of what is left, keeping 1 cent for each other packet
            long max = Math.min(p.leftCents / left * 2, p.leftCents - (left - 1));
            share = 1 + (max > 1 ? s.random.nextInt((int) Math.min(max - 1, Integer.MAX_VALUE)) : 0);
        }
        Grab g = new Grab();
        g.userId = me.id;
        g.cents = share;
        g.at = System.currentTimeMillis();
        p.grabs.add(g);
        p.leftCents -= share;
        if (p.grabs.size() == p.num) p.finishedAt = g.at;
        change(me, BigDecimal.valueOf(share, 2), RECEIVE, p.title);
    }

    private Map<String, Object> grabInfo(Packet p, Grab g, boolean best) {
        User u = s.users.get(g.userId);
        return obj("packetId", p.id, "memberId", u.id, "username", u.username, "nickname", u.nickname,
                "name", u.nickname, "portraitUri", u.portraitUri, "money", cents(g.cents), "packetName", p.title,
                "get_time", time(g.at), "createdAt", time(g.at), "create_time", time(p.createdAt),
                "spend_time", (int) ((g.at - p.createdAt) / 1000), "isMax", best ? 1 : 0);
    }

    private Map<String, Object> info(Packet p, User me) {
        User sender = s.users.get(p.senderId);
        Grab best = null;
        if (p.finishedAt > 0 && p.num > 1 && p.packetType.equals("1")) {
            for (Grab g : p.grabs) if (best == null || g.cents > best.cents) best = g;
        }
        List<Map<String, Object>> detail = new ArrayList<>();
        for (Grab g : p.grabs) detail.add(grabInfo(p, g, g == best));
        Grab mine = grabOf(p, me);
        return obj("packetId", p.id, "memberId", sender.id, "username", sender.username, "nickname", sender.nickname,
                "portraitUri", sender.portraitUri, "targetId", p.targetId, "type", p.packetType, "title", p.title,
                "num", p.num, "amount", cents(p.totalCents), "acquired_count", p.grabs.size(),
                "create_time", time(p.createdAt), "spend_time", p.finishedAt > 0 ? (int) ((p.finishedAt - p.createdAt) / 1000) : 0,
                "member_open", mine == null ? 0 : 1,
                "member_open_info", mine == null ? obj("packetId", p.id, "money", "0.00") : grabInfo(p, mine, mine == best),
                "detail", detail);
    }

    /** type 2: packets the caller received; type 3: packets the caller sent; newest first, 20 a page. */
    private Object history(Req r) {
        int type = r.i("type", 0), pageNo = Math.max(r.i("page", 1), 1);
        if (type != RECEIVE && type != SEND) throw refuse(BAD_REQUEST, "参数无效 type");
        List<Map<String, Object>> list = new ArrayList<>();
        long sum = 0;
        for (Packet p : packets.values()) {
            if (type == SEND && p.senderId.equals(r.user.id)) {
                list.add(0, obj("packetId", p.id, "packetName", p.title, "name", p.title, "money", cents(p.totalCents),
                        "createdAt", time(p.createdAt), "create_time", time(p.createdAt)));
                sum += p.totalCents;
            }
            Grab g = grabOf(p, r.user);
            if (type == RECEIVE && g != null) {
                Map<String, Object> item = grabInfo(p, g, false);
                item.put("name", s.users.get(p.senderId).nickname);
                item.put("portraitUri", s.users.get(p.senderId).portraitUri);
                list.add(0, item);
                sum += g.cents;
            }
        }
        List<Map<String, Object>> shown = page(list, pageNo, 20);
        return obj("type", String.valueOf(type), "page", String.valueOf(pageNo), "count", String.valueOf(list.size()),
                "totalMoney", cents(sum), "money_unit", s.params.get("money_unit"),
                "receive_list", type == RECEIVE ? shown : new ArrayList<>(), "send_list", type == SEND ? shown : new ArrayList<>());
    }
}
