// Replacement for the app's backend (see StandInServer): the endpoints of the old tabs, settings, profile, team and the other ad modules.
package com.belrobex.renren.server;

import com.belrobex.renren.server.ServerState.User;
import com.belrobex.renren.server.StandInServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Good-stuff categories and specials (specials and goods read from server/shop.json, the shop's own catalogue), the
 * games list, login devices, profile edits and avatar uploads, points exchange and giving (through the ledger), the
 * promotion staff list, the card counts, the dealer team (members by invite, withdrawals of the drama tab's red-packet
 * money and their review by the inviter) and the Kuaishou / YLH reward notifications, checked against their sha256
 * signs. Seeded from server/other.json.
 */
public final class OtherEndpoints {
    private static final Map<ServerState, OtherEndpoints> STATES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ServerState.ZONE);
    private static final long HOUR = 3_600_000L;
    private static final long DAY = 24 * HOUR;

    private final ServerState state;
    private final JsonObject seed;
    private final JsonObject shop;
    private final JsonArray amountList;
    /** The drama tab's red-packet money per mobile (server/drama.json): what a dealer may withdraw. */
    private final Map<String, BigDecimal> redPacket = new HashMap<>();
    /** Team links seeded here (member id to inviter id, and when they joined); sign-ups with a code come from User.invitedBy. */
    private final Map<Integer, Integer> seededInviter = new HashMap<>();
    private final Map<Integer, Long> joinedAt = new HashMap<>();
    /** Every dealer withdrawal, in order. */
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    /** Per giver: the points given, newest last. */
    private final Map<Integer, List<JsonObject>> gifts = new HashMap<>();
    /** Uploaded pictures by path (img/avatar/...), which the server serves. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Per token: the login id of that session, as the device list shows it. */
    private final Map<String, Integer> sessionIds = new HashMap<>();
    private final Set<String> rewardedTransIds = new HashSet<>();
    private final long specialsFrom;

    /** A dealer's withdrawal: applyStatus 10 pending, 20 approved, 30 rejected (the money comes back). */
    public static final class Withdrawal {
        public int id;
        public int userId;
        public BigDecimal money;
        public String applyStatus;
        public String reasonType;
        public long time;
    }

    private OtherEndpoints(ServerState state) {
        this.state = state;
        this.seed = ServerState.seed("other");
        this.shop = ServerState.seed("shop");
        this.amountList = ServerState.seed("task").getAsJsonArray("withdrawals");
        this.specialsFrom = state.now();
        for (Map.Entry<String, JsonElement> e : ServerState.seed("drama").getAsJsonObject("redPacket").entrySet()) {
            redPacket.put(e.getKey(), new BigDecimal(e.getValue().getAsString()));
        }
        for (JsonElement e : seed.getAsJsonArray("team")) {
            JsonObject o = e.getAsJsonObject();
            User member = state.userByMobile(o.get("mobile").getAsString());
            seededInviter.put(member.id, state.userByMobile(o.get("inviter").getAsString()).id);
            joinedAt.put(member.id, state.now() - o.get("daysAgo").getAsLong() * DAY);
        }
        for (JsonElement e : seed.getAsJsonArray("withdrawals")) {
            JsonObject o = e.getAsJsonObject();
            addWithdrawal(state.userByMobile(o.get("mobile").getAsString()).id, new BigDecimal(o.get("money").getAsString()),
                    o.get("applyStatus").getAsString(), state.now() - o.get("hoursAgo").getAsLong() * HOUR);
        }
    }

    /** The area state of a server (the drama tab's api/user/detail shows dealerMoney and teamData from here). */
    public static OtherEndpoints of(ServerState state) {
        return STATES.computeIfAbsent(state, OtherEndpoints::new);
    }

    static void register(StandInServer server) {
        OtherEndpoints o = of(server.state);
        // good stuff, games
        server.route("api/mobile/good/list", call -> StandInServer.ok(o.parentCategories(call.param("name", ""))));
        server.route("api/mobile/good/getChildCategory", call -> StandInServer.ok(o.childCategories(call.param("id", ""), call.param("name", ""))));
        server.route("api/mobile/special/getSpecialTop", call -> StandInServer.ok(o.specialsTop()));
        server.route("api/mobile/special/getSpecial", call -> o.special(call.param("id", "")));
        server.route("api/mobile/game/list", call -> StandInServer.ok(o.seed.get("games")));
        // settings and profile
        server.route("user/user/loginDeviceList", call -> o.devices(call));
        server.route("user/user/updateUserProfile", call -> o.updateProfile(call.legacyUser(), call.json()));
        server.route("api/user/edit", call -> o.updateProfile(call.legacyUser(), call.json()));
        server.route("api/user/profile/avatar", call -> o.upload(call));
        // points exchange and giving, promotion staff, cards
        server.route("api/app/exchange/getExchange", call -> StandInServer.ok(o.summary(call.user(), "exchange", true)));
        server.route("api/app/give/getGive", call -> StandInServer.ok(o.summary(call.user(), "give", false)));
        server.route("api/app/give/toUser", call -> o.give(call.user(), call.param("account", ""), call.param("integral", "0")));
        server.route("api/mobile/give/page", call -> o.page(o.gifts.getOrDefault(call.user().id, new ArrayList<>()), call, true));
        server.route("api/mobile/clientuser/page", call -> o.page(o.staff(call.user()), call, false));
        server.route("game/userMachine/findUserMachineDetailList", call -> o.cards(call.legacyUser()));
        // dealer team
        server.route("api/page/get_setting", call -> o.setting(call.legacyUser()));
        server.route("api/user.dealer.team/lists", call -> o.teamList(call.legacyUser(), call.intParam("page", 1), call.intParam("level", 1)));
        server.route("api/user.dealer.withdraw/submit", call -> o.withdraw(call.legacyUser(), call.json()));
        server.route("api/user.dealer.withdraw/lists", call -> o.withdrawList(call.legacyUser(), call.intParam("page", 1), call.intParam("status", 0), false));
        server.route("api/user.dealer.withdraw/junior_lists", call -> o.withdrawList(call.legacyUser(), call.intParam("page", 1), call.intParam("status", 0), true));
        server.route("api/user.dealer.withdraw/junior_submit", call -> o.review(call.legacyUser(), call.json()));
        // reward notifications of the Kuaishou and YLH videos
        server.route("api/notify/ks", call -> o.notifyReward(call, "ks"));
        server.route("api/notify/ylh", call -> o.notifyReward(call, "ylh"));
    }

    // ---- good stuff -----------------------------------------------------------------------------------------------

    private JsonArray parentCategories(String name) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("goodCategories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("name").getAsString().contains(name)) {
                list.add(category(c.get("id").getAsString(), c.get("name").getAsString(), c.get("imgUrl").getAsString()));
            }
        }
        return list;
    }

    /** The shop's categories under parent id (under every parent when id is empty) whose name contains name. */
    private JsonArray childCategories(String id, String name) {
        Map<String, String> names = new HashMap<>();
        for (JsonElement e : shop.getAsJsonArray("categories")) {
            names.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("name").getAsString());
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("goodCategories")) {
            JsonObject parent = e.getAsJsonObject();
            if (!id.isEmpty() && !id.equals(parent.get("id").getAsString())) {
                continue;
            }
            for (JsonElement child : parent.getAsJsonArray("children")) {
                String childId = child.getAsString();
                if (names.get(childId).contains(name)) {
                    list.add(category(childId, names.get(childId), seed.getAsJsonObject("categoryImages").get(childId).getAsString()));
                }
            }
        }
        return list;
    }

    private static JsonObject category(String id, String name, String imgUrl) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("imgUrl", imgUrl);
        return c;
    }

    private JsonArray specialsTop() {
        JsonArray list = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("specials")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject top = new JsonObject();
            top.add("id", s.get("id"));
            top.add("name", s.get("name"));
            top.add("imgUrl", s.get("imgUrl"));
            list.add(top);
        }
        return list;
    }

    /** HaoHuoBean: the special with its dates and goods (the shop serves their details and exchange). */
    private JsonObject special(String id) {
        for (JsonElement e : shop.getAsJsonArray("specials")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("id").getAsString().equals(id)) {
                continue;
            }
            JsonObject data = new JsonObject();
            data.add("id", s.get("id"));
            data.add("name", s.get("name"));
            data.add("imgUrl", s.get("imgUrl"));
            data.add("topImgUrl", s.get("topImgUrl"));
            data.addProperty("beginTime", String.valueOf(specialsFrom + s.get("beginHours").getAsLong() * HOUR));
            data.addProperty("endTime", String.valueOf(specialsFrom + s.get("endHours").getAsLong() * HOUR));
            JsonArray items = new JsonArray();
            for (JsonElement itemId : s.getAsJsonArray("items")) {
                for (JsonElement g : shop.getAsJsonArray("goods")) {
                    JsonObject goods = g.getAsJsonObject();
                    if (goods.get("id").getAsString().equals(itemId.getAsString())) {
                        JsonObject item = new JsonObject();
                        item.add("id", goods.get("id"));
                        item.add("goodsName", goods.get("goodsName"));
                        item.add("imageUrl", goods.get("imageUrl"));
                        item.add("integral", goods.get("integral"));
                        item.add("condNum", goods.get("condNum"));
                        item.addProperty("turns", "1");
                        items.add(item);
                    }
                }
            }
            data.add("itemList", items);
            return StandInServer.ok(data);
        }
        return StandInServer.fail("专题不存在");
    }

    // ---- settings and profile -------------------------------------------------------------------------------------

    /** The user's other logins (seeded) and one entry per live session, each with its login id. */
    private JsonObject devices(Call call) {
        User user = call.legacyUser();
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("mobile").getAsString().equals(user.mobile)) {
                list.add(device(d.get("loginId").getAsInt(), d.get("name").getAsString(), d.get("sys").getAsString(),
                        d.get("ip").getAsString(), state.now() - d.get("hoursAgo").getAsLong() * HOUR));
            }
        }
        for (Map.Entry<String, Integer> token : state.tokens.entrySet()) {
            if (token.getValue() == user.id) {
                list.add(device(sessionId(token.getKey()), "Android 设备", "Android", "127.0.0.1", state.now()));
            }
        }
        JsonObject answer = StandInServer.legacy(1, "操作成功", list);
        answer.addProperty("total", list.size());
        return answer;
    }

    /** The login id the device list gives the session of token. */
    public int sessionId(String token) {
        return sessionIds.computeIfAbsent(token, t -> 1000 + sessionIds.size() + 1);
    }

    private static JsonObject device(int loginId, String name, String sys, String ip, long time) {
        JsonObject d = new JsonObject();
        d.addProperty("loginId", loginId);
        d.addProperty("name", name);
        d.addProperty("sys", sys);
        d.addProperty("ip", ip);
        d.addProperty("loginTime", time);
        return d;
    }

    /** Sets what the body carries: nickname (or nickName), avatar, sex 1 or 2; answers the changed user's id. */
    private JsonObject updateProfile(User user, JsonObject body) {
        String nickname = text(body, "nickname", text(body, "nickName", null));
        if (nickname != null) {
            if (nickname.trim().isEmpty()) {
                return StandInServer.legacy(0, "请输入用户昵称", null);
            }
            user.nickName = nickname;
        }
        String avatar = text(body, "avatar", null);
        if (avatar != null && !avatar.isEmpty()) {
            user.avatarUrl = avatar;
        }
        if (body.has("sex") && (body.get("sex").getAsInt() == 1 || body.get("sex").getAsInt() == 2)) {
            user.gender = body.get("sex").getAsString();
        }
        return StandInServer.legacy(1, "修改成功", String.valueOf(user.id));
    }

    private static String text(JsonObject body, String key, String otherwise) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : otherwise;
    }

    /** Keeps the multipart part "file" and answers its URL. */
    private JsonObject upload(Call call) {
        User user = call.legacyUser();
        String raw = new String(call.body, StandardCharsets.ISO_8859_1);
        int lineEnd = raw.indexOf("\r\n");
        if (!call.isMultipart() || lineEnd < 0) {
            return StandInServer.legacy(0, "请选择文件", null);
        }
        String delimiter = raw.substring(0, lineEnd);
        for (String part : raw.split(java.util.regex.Pattern.quote(delimiter))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"file\"")) {
                continue;
            }
            String content = part.substring(headersEnd + 4, part.length() - 2);
            String url = StandInServer.PICTURES + "avatar/" + user.id + "-" + (uploads.size() + 1) + ".png";
            uploads.put(url, content.getBytes(StandardCharsets.ISO_8859_1));
            JsonObject data = new JsonObject();
            data.addProperty("url", url);
            return StandInServer.legacy(1, "上传成功", data);
        }
        return StandInServer.legacy(0, "请选择文件", null);
    }

    // ---- points exchange and giving --------------------------------------------------------------------------------

    /** ExchangeBean summary: the caller's points, the area's note and daily dividend, the amounts to exchange. */
    private JsonObject summary(User user, String area, boolean amounts) {
        JsonObject config = seed.getAsJsonObject(area);
        JsonObject data = new JsonObject();
        data.add("ecpm", config.get("ecpm"));
        data.addProperty("integral", state.points(user.id));
        data.add("note", config.get("note"));
        data.addProperty("validDate", String.valueOf(state.now() + config.get("validDays").getAsLong() * DAY));
        if (amounts) {
            data.add("amountList", amountList);
        }
        return data;
    }

    /** Moves points to the account (a login mobile); refused for an unknown account, oneself, or past the balance. */
    private JsonObject give(User user, String account, String integral) {
        User to = state.userByMobile(account);
        if (to == null) {
            return StandInServer.fail("对方账号不存在");
        }
        if (to.id == user.id) {
            return StandInServer.fail("不能转赠给自己");
        }
        int amount = (int) Double.parseDouble(integral);
        if (amount <= 0) {
            return StandInServer.fail("请输入转增积分");
        }
        if (!state.spend(user.id, amount, "转赠给" + to.mobile)) {
            return StandInServer.fail("积分不足");
        }
        state.credit(to.id, amount, "收到转赠");
        JsonObject record = new JsonObject();
        record.addProperty("id", "GV" + state.ledger.size());
        record.addProperty("account", to.mobile);
        record.addProperty("integral", amount);
        record.addProperty("createTime", state.now());
        gifts.computeIfAbsent(user.id, k -> new ArrayList<>()).add(record);
        return StandInServer.ok(true);
    }

    /** The users who signed up with the caller's invite code (or are seeded as such): the promotion staff. */
    private List<JsonObject> staff(User user) {
        List<JsonObject> list = new ArrayList<>();
        for (User member : team(user.id, 1)) {
            JsonObject r = new JsonObject();
            r.addProperty("id", String.valueOf(member.id));
            r.addProperty("userName", member.nickName);
            r.addProperty("account", member.mobile);
            r.addProperty("avatar", member.avatarUrl);
            r.addProperty("createTime", joined(member));
            list.add(r);
        }
        return list;
    }

    /** ExchangeBean page of records, newest first when asked. */
    private JsonObject page(List<JsonObject> all, Call call, boolean newestFirst) {
        List<JsonObject> ordered = new ArrayList<>(all);
        if (newestFirst) {
            Collections.reverse(ordered);
        }
        JsonArray records = new JsonArray();
        for (JsonObject r : ServerState.page(ordered, call.intParam("current", 1), call.intParam("size", 10))) {
            records.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", ordered.size());
        return StandInServer.ok(data, ordered.size());
    }

    private JsonObject cards(User user) {
        JsonObject cards = seed.getAsJsonObject("cards").getAsJsonObject(user.mobile);
        if (cards == null) {
            cards = new JsonObject();
            for (String key : new String[]{"totalRestoreMachine", "totalRestoreVitality", "notWorkCount", "onWorkCount"}) {
                cards.addProperty(key, 0);
            }
        }
        return StandInServer.legacy(1, "操作成功", cards);
    }

    // ---- dealer team ------------------------------------------------------------------------------------------------

    private JsonObject setting(User user) {
        JsonObject setting = new JsonObject();
        setting.add("download_address", state.app.get("apkUrl"));
        JsonObject data = new JsonObject();
        data.add("setting", setting);
        return StandInServer.legacy(1, "操作成功", data);
    }

    private Integer inviterOf(User member) {
        return member.invitedBy != null ? member.invitedBy : seededInviter.get(member.id);
    }

    /** Level 1: the users the dealer invited; level 2: the users they invited. */
    private List<User> team(int dealerId, int level) {
        List<User> direct = new ArrayList<>();
        for (User u : state.users.values()) {
            Integer inviter = inviterOf(u);
            if (inviter != null && inviter == dealerId) {
                direct.add(u);
            }
        }
        if (level != 2) {
            return direct;
        }
        List<User> second = new ArrayList<>();
        for (User d : direct) {
            second.addAll(team(d.id, 1));
        }
        return second;
    }

    private long joined(User member) {
        return joinedAt.getOrDefault(member.id, member.createdAt);
    }

    private JsonObject teamList(User user, int page, int level) {
        List<JsonObject> rows = new ArrayList<>();
        for (User member : team(user.id, level)) {
            JsonObject r = new JsonObject();
            r.addProperty("id", String.valueOf(member.id));
            r.addProperty("nickName", member.nickName);
            r.addProperty("avatarUrl", member.avatarUrl);
            r.addProperty("create_time", TIME.format(Instant.ofEpochMilli(joined(member))));
            rows.add(r);
        }
        return listAnswer(rows, page);
    }

    /** {list: {data: [...]}}, 10 rows a page. */
    private static JsonObject listAnswer(List<JsonObject> rows, int page) {
        JsonArray data = new JsonArray();
        for (JsonObject r : ServerState.page(rows, page, 10)) {
            data.add(r);
        }
        JsonObject list = new JsonObject();
        list.add("data", data);
        list.addProperty("total", rows.size());
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return StandInServer.legacy(1, "操作成功", answer);
    }

    /** The red-packet money less what is withdrawn or waiting for review. */
    public BigDecimal dealerMoney(User user) {
        BigDecimal money = redPacket.getOrDefault(user.mobile, BigDecimal.ZERO);
        for (Withdrawal w : withdrawals) {
            if (w.userId == user.id && !"30".equals(w.applyStatus)) {
                money = money.subtract(w.money);
            }
        }
        return money.setScale(2, java.math.RoundingMode.HALF_UP);
    }

    /** The figures of the team screens (CYLoginBean.data): money, withdrawals, team money, invites. */
    public JsonObject teamData(User user) {
        BigDecimal withdrawn = BigDecimal.ZERO;
        int orders = 0;
        for (Withdrawal w : withdrawals) {
            if (w.userId == user.id && "20".equals(w.applyStatus)) {
                withdrawn = withdrawn.add(w.money);
            }
        }
        BigDecimal teamMoney = BigDecimal.ZERO;
        int today = 0;
        List<User> members = team(user.id, 1);
        for (User member : members) {
            teamMoney = teamMoney.add(redPacket.getOrDefault(member.mobile, BigDecimal.ZERO));
            if (state.now() - joined(member) < DAY) {
                today++;
            }
            for (Withdrawal w : withdrawals) {
                if (w.userId == member.id) {
                    orders++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_money", dealerMoney(user).add(withdrawn).toPlainString());
        data.addProperty("withdraw_money", withdrawn.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        data.addProperty("team_money", teamMoney.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        data.addProperty("today_money", "0.00");
        data.addProperty("total_invite", members.size());
        data.addProperty("today_invite", today);
        data.addProperty("order_count", orders);
        return data;
    }

    private Withdrawal addWithdrawal(int userId, BigDecimal money, String status, long time) {
        Withdrawal w = new Withdrawal();
        w.id = withdrawals.size() + 1;
        w.userId = userId;
        w.money = money.setScale(2, java.math.RoundingMode.HALF_UP);
        w.applyStatus = status;
        w.time = time;
        withdrawals.add(w);
        return w;
    }

    private JsonObject withdraw(User user, JsonObject body) {
        BigDecimal money;
        try {
            money = new BigDecimal(text(body, "money", ""));
        } catch (NumberFormatException e) {
            return StandInServer.legacy(0, "请输入提现金额", null);
        }
        if (money.signum() <= 0) {
            return StandInServer.legacy(0, "请输入提现金额", null);
        }
        if (money.compareTo(dealerMoney(user)) > 0) {
            return StandInServer.legacy(0, "可提现金额不足", null);
        }
        addWithdrawal(user.id, money, "10", state.now());
        return StandInServer.legacy(1, "提现申请已提交", null);
    }

    /** The caller's own withdrawals, or (junior) those of the users the caller invited; status 0 is all. */
    private JsonObject withdrawList(User user, int page, int status, boolean junior) {
        List<Integer> owners = new ArrayList<>();
        if (junior) {
            for (User member : team(user.id, 1)) {
                owners.add(member.id);
            }
        } else {
            owners.add(user.id);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal w = withdrawals.get(i);
            if (owners.contains(w.userId) && (status == 0 || String.valueOf(status).equals(w.applyStatus))) {
                JsonObject r = new JsonObject();
                r.addProperty("id", String.valueOf(w.id));
                r.addProperty("nickName", junior ? state.users.get(w.userId).nickName : null);
                r.addProperty("money", w.money.toPlainString());
                r.addProperty("apply_status", w.applyStatus);
                r.addProperty("create_time", TIME.format(Instant.ofEpochMilli(w.time)));
                rows.add(r);
            }
        }
        return listAnswer(rows, page);
    }

    /** The inviter approves (20) or rejects (30) a pending withdrawal of a member of their team. */
    private JsonObject review(User user, JsonObject body) {
        String status = text(body, "apply_status", "");
        for (Withdrawal w : withdrawals) {
            if (String.valueOf(w.id).equals(text(body, "id", ""))) {
                Integer inviter = inviterOf(state.users.get(w.userId));
                if (inviter == null || inviter != user.id) {
                    return StandInServer.legacy(0, "无权审核该申请", null);
                }
                if (!"10".equals(w.applyStatus) || !("20".equals(status) || "30".equals(status))) {
                    return StandInServer.legacy(0, "该申请已审核", null);
                }
                w.applyStatus = status;
                w.reasonType = text(body, "reasonType", "");
                return StandInServer.legacy(1, "审核成功", null);
            }
        }
        return StandInServer.legacy(0, "申请不存在", null);
    }

    // ---- reward notifications ---------------------------------------------------------------------------------------

    /**
     * Kuaishou signs sha256(user_id + key + ":" + ecpm + ":" + timestamp), YLH sha256(transid + key + ":" + ecpm).
     * Their ecpm is in fen. A good sign from the caller's own id pays what TaskEndpoints.points gives for it, once per
     * transid.
     */
    private JsonObject notifyReward(Call call, String network) throws Exception {
        User user = call.legacyUser();
        String key = seed.getAsJsonObject("signKeys").get(network).getAsString();
        String transId = call.param("transid", "");
        String ecpm = call.param("ecpm", "0");
        String signed = "ks".equals(network)
                ? call.param("user_id", "") + key + ":" + ecpm + ":" + call.param("timestamp", "")
                : transId + key + ":" + ecpm;
        if (!sha256(signed).equals(call.param("sig", ""))) {
            return StandInServer.legacy(0, "签名错误", null);
        }
        if (!String.valueOf(user.id).equals(call.param("user_id", ""))) {
            return StandInServer.legacy(0, "用户不匹配", null);
        }
        String once = network + ":" + (transId.isEmpty() ? call.param("sig", "") : transId);
        if (!rewardedTransIds.add(once)) {
            return StandInServer.legacy(0, "奖励已发放", null);
        }
        int points = TaskEndpoints.points(state, Integer.parseInt(ecpm) / 100.0);
        state.credit(user.id, points, "ks".equals(network) ? "快手激励视频" : "优量汇激励视频");
        return StandInServer.legacy(1, "奖励已发放", new JsonObject());
    }

    static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
