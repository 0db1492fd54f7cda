// Replacement for the app's backend (see StandInServer): the endpoints of the Task and My tabs, rewards and withdrawal.
package com.belrobex.renren.server;

import com.belrobex.renren.server.StandInServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Sign-in, tasks, reward-ad sessions, points records, invites, withdrawal, the Alipay account, customer service,
 * lottery entries and logout, seeded from server/task.json. State lives per ServerState (one per server).
 *
 * <p>For other areas: {@link #openAdSession} / {@link #rewardAd} are the reward-ad rules (api/app/taku/checkAdNum
 * opens a session; a reward call must carry sign = md5(userId_ecpm_combinedId_version_secret) of an unused session of
 * the caller); {@link #recordEntry} keeps the lottery entries that partakeMy lists, which their areas draw.
 */
public final class TaskEndpoints {
    /** Ledger title of sign-in credits. */
    public static final String SIGN_TITLE = "每日签到";
    /** Ledger title of the task tab's reward videos (getTaKuPoints). */
    public static final String AD_TITLE = "观看激励视频";
    /** Ledger title the short-drama rewards (getDivisor) should use, so the task list counts them. */
    public static final String DRAMA_TITLE = "看短剧奖励";

    private static final Map<ServerState, TaskEndpoints> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private final ServerState state;
    private final JsonObject config;
    private final Map<Integer, List<LocalDate>> signIns = new HashMap<>();
    /** Rewarded ad views (times) per user. */
    private final Map<Integer, List<Long>> adViews = new HashMap<>();
    private final Map<String, AdSession> sessions = new HashMap<>();
    private final Map<Integer, List<JsonObject>> transfers = new HashMap<>();
    private final Map<Integer, JsonObject> alipay = new HashMap<>();
    private final List<Entry> entries = new ArrayList<>();

    private TaskEndpoints(ServerState state) {
        this.state = state;
        this.config = ServerState.seed("task");
        for (JsonElement e : config.getAsJsonArray("entries")) {
            JsonObject o = e.getAsJsonObject();
            ServerState.User user = state.userByMobile(o.get("mobile").getAsString());
            List<String> codes = new ArrayList<>();
            for (JsonElement c : o.getAsJsonArray("codes")) {
                codes.add(c.getAsString());
            }
            Entry entry = addEntry(user.id, o.getAsJsonObject("lottery"), codes);
            entry.status = o.get("status").getAsInt();
            entry.winCode = o.has("winCode") ? o.get("winCode").getAsString() : null;
            entry.createTime = state.now() - 86_400_000L * o.get("daysAgo").getAsInt();
            if (o.has("drawnDaysAgo")) {
                entry.drawTime = state.now() - 86_400_000L * o.get("drawnDaysAgo").getAsInt();
            }
        }
    }

    /** This area's state of a server (created on first use). */
    public static TaskEndpoints of(ServerState state) {
        synchronized (STATES) {
            TaskEndpoints task = STATES.get(state);
            if (task == null) {
                task = new TaskEndpoints(state);
                STATES.put(state, task);
            }
            return task;
        }
    }

    static void register(StandInServer server) {
        TaskEndpoints t = of(server.state);
        ServerState state = server.state;
        server.route("api/app/mine/getMine", call -> StandInServer.ok(t.mine(call.user())));
        server.route("api/app/task/getTaskAndSignData", call -> StandInServer.ok(t.taskAndSign(call.user())));
        server.route("api/app/signin/getAdNum", call -> StandInServer.ok(t.adNum(call.user())));
        server.route("api/app/signin/sign", call -> t.sign(call.user()));
        server.route("api/app/taku/checkAdNum", call -> {
            AdSession session = openAdSession(state, call.user());
            if (session == null) {
                return StandInServer.fail("今日观看次数已用完，请明天再来");
            }
            JsonObject data = new JsonObject();
            data.addProperty("combinedId", session.combinedId);
            data.addProperty("secret", session.secret);
            return StandInServer.ok(data);
        });
        server.route("api/app/ecpm/getTaKuPoints", call -> rewardAd(state, call, AD_TITLE));
        server.route("api/app/integral/getIntegral", call -> StandInServer.ok(t.integralTotals(call.user())));
        server.route("api/app/integral/page", call -> t.integralPage(call));
        server.route("api/app/mine/page", call -> t.invitePage(call));
        server.route("api/app/mine/getInviteNum", call -> StandInServer.ok(t.invited(call.user()).size()));
        server.route("api/app/withdrawal/list", call -> StandInServer.ok(t.config.getAsJsonArray("withdrawals")));
        server.route("api/app/wx/bind/bindUser", call -> t.bindWx(call.user(), call.param("code")));
        server.route("api/app/wx/pay/transfer", call -> t.transfer(call.user(), call.param("id")));
        server.route("api/app/transfer/page", call -> {
            List<JsonObject> list = new ArrayList<>(t.transfers.getOrDefault(call.user().id, new ArrayList<>()));
            Collections.reverse(list);
            return page(list, call);
        });
        server.route("api/app/alipay/account/getAccount", call -> StandInServer.ok(t.alipay.get(call.user().id)));
        server.route("api/app/alipay/account/bindAccount", call -> t.bindAlipay(call));
        server.route("api/app/apkconfig/getCustomerImgUrl", call -> StandInServer.ok(t.config.get("customerImgUrl")));
        server.route("api/app/partake/page", call -> t.partakePage(call));
        server.route("api/app/partake/details", call -> t.partakeDetails(call.user(), call.param("id")));
        server.route("api/app/oauth/doLogout", call -> {
            call.user();
            state.logout(call.token());
            return StandInServer.ok(true);
        });
    }

    // ---- reward-ad sessions (also for DramaEndpoints' getDivisor) ----

    /** A reward-ad session handed out by checkAdNum; good for one reward. */
    public static final class AdSession {
        public final String combinedId;
        public final String secret;
        public final int userId;
        public boolean used;

        AdSession(String combinedId, String secret, int userId) {
            this.combinedId = combinedId;
            this.secret = secret;
            this.userId = userId;
        }
    }

    /** Opens a session for user, or null when today's reward views have reached the daily limit. */
    public static AdSession openAdSession(ServerState state, ServerState.User user) {
        TaskEndpoints t = of(state);
        if (t.todayCount(t.adViews.get(user.id)) >= t.config.get("adDailyLimit").getAsInt()) {
            return null;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        AdSession session = new AdSession("cb" + id.substring(0, 16), id.substring(16), user.id);
        t.sessions.put(session.combinedId, session);
        return session;
    }

    /**
     * Settles a watched reward ad: params combinedId, ecpm, version and sign (md5 of
     * userId_ecpm_combinedId_version_secret, as the app signs it). A session of the caller used once, a wrong
     * sign or an unknown session is refused; otherwise credits points(ecpm) under title, counts the view and answers
     * the points.
     */
    public static JsonObject rewardAd(ServerState state, Call call, String title) {
        TaskEndpoints t = of(state);
        ServerState.User user = call.user();
        AdSession session = t.sessions.get(call.param("combinedId", ""));
        if (session == null || session.userId != user.id || session.used) {
            return StandInServer.fail("广告记录无效或奖励已领取");
        }
        String ecpm = call.param("ecpm", "");
        String expected = md5(user.id + "_" + ecpm + "_" + session.combinedId + "_" + call.param("version", "") + "_"
                + session.secret);
        if (!expected.equalsIgnoreCase(call.param("sign", ""))) {
            return StandInServer.fail("签名校验失败");
        }
        double value;
        try {
            value = Double.parseDouble(ecpm);
        } catch (NumberFormatException e) {
            return StandInServer.fail("ecpm 无效");
        }
        session.used = true;
        int points = points(state, value);
        state.credit(user.id, points, title);
        t.adViews.computeIfAbsent(user.id, k -> new ArrayList<>()).add(state.now());
        return StandInServer.ok(points);
    }

    /** The points a watched reward ad pays for its ecpm in yuan: round(ecpm * pointsPerEcpm), at least 1. */
    public static int points(ServerState state, double ecpm) {
        return Math.max(1, (int) Math.round(ecpm * of(state).config.get("pointsPerEcpm").getAsDouble()));
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- lottery entries (for ShopEndpoints / DramaEndpoints) ----

    /** One user's entry in one round of a lottery; status 0 pending, 1 won, 2 lost. */
    public static final class Entry {
        public String id;
        public int userId;
        /** The lottery as the app reads it (MainShopKillListBean names): id, name, imageUrl, imgList, rounds,
         * totalRounds, winningNum, winningCond, labelName, lotteryPoints, remarks, service; and the lists' names,
         * see LIST_NAMES, and type. */
        public JsonObject lottery;
        public List<String> codes;
        public int status;
        public String winCode;
        public long createTime;
        /** When its round was drawn (ms); null while open. */
        public Long drawTime;
    }

    /** Records that user took codes in a lottery round (lottery: see Entry.lottery); returns the entry. */
    public static Entry recordEntry(ServerState state, int userId, JsonObject lottery, List<String> codes) {
        return of(state).addEntry(userId, lottery, codes);
    }

    /** The names the participation lists read (MainShopKillListBean) and the lottery names they copy. */
    private static final String[][] LIST_NAMES = {{"goodsName", "name"}, {"imgUrl", "imageUrl"}, {"turnsNum", "rounds"},
            {"num", "rounds"}, {"totalTurns", "totalRounds"}, {"totalNum", "totalRounds"}, {"winners", "winningNum"}};

    /** Records the entry; a lottery without the list names gets them, and type 4 (积分) when it names no type. */
    private Entry addEntry(int userId, JsonObject lottery, List<String> codes) {
        for (String[] names : LIST_NAMES) {
            if (!lottery.has(names[0])) {
                lottery.add(names[0], lottery.get(names[1]));
            }
        }
        if (!lottery.has("type")) {
            lottery.addProperty("type", 4);
        }
        Entry entry = new Entry();
        entry.id = "E" + (entries.size() + 1);
        entry.userId = userId;
        entry.lottery = lottery;
        entry.codes = new ArrayList<>(codes);
        entry.createTime = state.now();
        entries.add(entry);
        return entry;
    }

    // ---- tabs and sign-in ----

    private JsonObject mine(ServerState.User user) {
        JsonObject data = points(user);
        data.addProperty("userName", user.nickName);
        data.addProperty("avatar", user.avatarUrl);
        data.addProperty("code", user.inviteCode);
        int earned = 0;
        for (ServerState.LedgerEntry e : state.ledgerOf(user.id)) {
            earned += Math.max(0, e.amount);
        }
        data.addProperty("totalIntegral", String.valueOf(earned));
        data.addProperty("cyNum", entriesOf(user.id).size());
        return data;
    }

    /** Points, their worth in yuan, and the sign-in streak: what every summary starts from. */
    private JsonObject points(ServerState.User user) {
        int points = state.points(user.id);
        JsonObject data = new JsonObject();
        data.addProperty("integral", points);
        data.addProperty("money", String.format("%.2f元", points / config.get("pointsPerYuan").getAsDouble()));
        data.addProperty("signInNum", streak(user.id));
        return data;
    }

    private JsonObject taskAndSign(ServerState.User user) {
        JsonObject data = points(user);
        JsonArray days = new JsonArray();
        JsonArray pointsPerDay = config.getAsJsonArray("signInPoints");
        int done = signedInCycle(user.id);
        for (int i = 0; i < pointsPerDay.size(); i++) {
            JsonObject day = new JsonObject();
            day.addProperty("dayNum", i + 1);
            day.addProperty("integral", pointsPerDay.get(i).getAsInt());
            day.addProperty("status", i < done ? 1 : 0);
            days.add(day);
        }
        data.add("signInList", days);
        JsonArray tasks = new JsonArray();
        for (JsonElement e : config.getAsJsonArray("tasks")) {
            JsonObject def = e.getAsJsonObject();
            String count = def.get("count").getAsString();
            int num = "adViews".equals(count) ? config.get("adDailyLimit").getAsInt() : def.get("num").getAsInt();
            int complete = "adViews".equals(count) ? todayCount(adViews.get(user.id))
                    : "dramaRewards".equals(count) ? todayLedger(user.id, DRAMA_TITLE) : todayEntries(user.id);
            JsonObject task = new JsonObject();
            task.add("type", def.get("type"));
            task.add("name", def.get("name"));
            task.add("integral", def.get("integral"));
            task.addProperty("completeNum", Math.min(complete, num));
            task.addProperty("num", num);
            task.addProperty("unit", "次");
            task.addProperty("buttonText", complete >= num ? "已完成" : def.get("buttonText").getAsString());
            tasks.add(task);
        }
        data.add("taskList", tasks);
        return data;
    }

    private JsonObject adNum(ServerState.User user) {
        JsonObject data = new JsonObject();
        List<Long> views = adViews.getOrDefault(user.id, new ArrayList<>());
        data.addProperty("nowNum", todayCount(views));
        data.addProperty("limitNum", config.get("adDailyLimit").getAsInt());
        data.addProperty("totalNum", views.size());
        data.add("note", config.get("adNote"));
        return data;
    }

    private JsonObject sign(ServerState.User user) {
        List<LocalDate> days = signIns.computeIfAbsent(user.id, k -> new ArrayList<>());
        if (days.contains(state.today())) {
            return StandInServer.fail("今天已经签到过了，明天再来吧");
        }
        JsonArray pointsPerDay = config.getAsJsonArray("signInPoints");
        int points = pointsPerDay.get(signedInCycle(user.id) % pointsPerDay.size()).getAsInt();
        days.add(state.today());
        state.credit(user.id, points, SIGN_TITLE);
        return StandInServer.ok(true);
    }

    /** Consecutive sign-in days ending today, or yesterday when today is not signed yet. */
    private int streak(int userId) {
        List<LocalDate> days = signIns.getOrDefault(userId, new ArrayList<>());
        LocalDate day = days.contains(state.today()) ? state.today() : state.today().minusDays(1);
        int n = 0;
        while (days.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** Days of the current 7-day cycle already signed (a new cycle starts after the 7th day). */
    private int signedInCycle(int userId) {
        int cycle = config.getAsJsonArray("signInPoints").size();
        int streak = streak(userId);
        boolean today = signIns.getOrDefault(userId, new ArrayList<>()).contains(state.today());
        return today ? (streak - 1) % cycle + 1 : streak % cycle;
    }

    private int todayCount(List<Long> times) {
        int n = 0;
        for (long time : times == null ? new ArrayList<Long>() : times) {
            if (isToday(time)) {
                n++;
            }
        }
        return n;
    }

    private int todayLedger(int userId, String title) {
        int n = 0;
        for (ServerState.LedgerEntry e : state.ledgerOf(userId)) {
            if (title.equals(e.title) && isToday(e.time)) {
                n++;
            }
        }
        return n;
    }

    private int todayEntries(int userId) {
        int n = 0;
        for (Entry entry : entriesOf(userId)) {
            if (isToday(entry.createTime)) {
                n++;
            }
        }
        return n;
    }

    private boolean isToday(long time) {
        return Instant.ofEpochMilli(time).atZone(ServerState.ZONE).toLocalDate().equals(state.today());
    }

    // ---- points records and invites ----

    private JsonObject integralTotals(ServerState.User user) {
        int earned = 0;
        int spent = 0;
        for (ServerState.LedgerEntry e : state.ledgerOf(user.id)) {
            if (e.amount > 0) {
                earned += e.amount;
            } else {
                spent -= e.amount;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", earned);
        data.addProperty("totalConsume", spent);
        return data;
    }

    private JsonObject integralPage(Call call) {
        String month = call.param("YMonth", "");
        List<JsonObject> list = new ArrayList<>();
        for (ServerState.LedgerEntry e : state.ledgerOf(call.user().id)) {
            if (month.isEmpty() || Instant.ofEpochMilli(e.time).atZone(ServerState.ZONE).toString().startsWith(month)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(e.id));
                row.addProperty("name", e.title);
                row.addProperty("integral", e.amount);
                row.addProperty("createTime", e.time);
                list.add(row);
            }
        }
        Collections.reverse(list);
        return page(list, call);
    }

    private List<ServerState.User> invited(ServerState.User user) {
        List<ServerState.User> list = new ArrayList<>();
        for (ServerState.User u : state.users.values()) {
            if (u.invitedBy != null && u.invitedBy == user.id) {
                list.add(u);
            }
        }
        return list;
    }

    private JsonObject invitePage(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (ServerState.User u : invited(call.user())) {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(u.id));
            row.addProperty("name", u.nickName);
            row.addProperty("account", String.valueOf(u.id));
            row.addProperty("avatar", u.avatarUrl);
            row.addProperty("createTime", u.createdAt);
            list.add(row);
        }
        Collections.reverse(list);
        return page(list, call);
    }

    // ---- withdrawal and Alipay ----

    private JsonObject bindWx(ServerState.User user, String code) {
        String openId = state.exchangeWxCode(code);
        if (openId == null) {
            return StandInServer.fail("微信授权已失效，请重新授权");
        }
        ServerState.User holder = state.userByWxOpenId(openId);
        if (holder != null && holder.id != user.id) {
            return StandInServer.fail("该微信已绑定其他账号");
        }
        user.wxOpenId = openId;
        return StandInServer.ok("已绑定微信");
    }

    private JsonObject transfer(ServerState.User user, String id) {
        JsonObject amount = null;
        for (JsonElement e : config.getAsJsonArray("withdrawals")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                amount = e.getAsJsonObject();
            }
        }
        if (amount == null) {
            return StandInServer.fail("提现金额不存在");
        }
        if (user.wxOpenId == null) {
            return StandInServer.fail("请先绑定微信");
        }
        String money = amount.get("amount").getAsString();
        if (!state.spend(user.id, amount.get("integral").getAsInt(), "提现" + money + "元")) {
            return StandInServer.fail("积分不足");
        }
        List<JsonObject> list = transfers.computeIfAbsent(user.id, k -> new ArrayList<>());
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(list.size() + 1));
        row.addProperty("money", money);
        row.addProperty("status", "提现已受理");
        row.addProperty("createTime", state.now());
        list.add(row);
        return StandInServer.ok(true);
    }

    private JsonObject bindAlipay(Call call) {
        JsonObject account = new JsonObject();
        for (String key : new String[] {"name", "mobile", "account"}) {
            if (call.param(key, "").isEmpty()) {
                return StandInServer.fail("请填写完整的支付宝信息");
            }
            account.addProperty(key, call.param(key));
        }
        alipay.put(call.user().id, account);
        return StandInServer.ok(true);
    }

    // ---- participations ----

    private List<Entry> entriesOf(int userId) {
        List<Entry> list = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.userId == userId) {
                list.add(entry);
            }
        }
        return list;
    }

    private JsonObject partakePage(Call call) {
        int status = call.intParam("status", 0);
        List<JsonObject> list = new ArrayList<>();
        for (Entry entry : entriesOf(call.user().id)) {
            if (entry.status == status) {
                JsonObject row = entry.lottery.deepCopy();
                row.addProperty("id", entry.id);
                row.add("logoUrl", entry.lottery.get("imageUrl"));
                row.addProperty("status", entry.status);
                row.addProperty("code", code(entry));
                row.addProperty("createTime", entry.createTime);
                list.add(row);
            }
        }
        Collections.reverse(list);
        return page(list, call);
    }

    /**
     * One entry as PartakeDetailsActivity and MyParticipateDetailsActivity read it. Its status styles the screen: 1
     * while the round is open, 2 when drawn and lost, 3 when won (the screen then offers the winning-code dialog); the
     * draw time once drawn; points prizes are credited, goods sent by post. A goods entry is brought up to date by
     * ShopEndpoints first.
     */
    private JsonObject partakeDetails(ServerState.User user, String id) {
        for (Entry entry : entriesOf(user.id)) {
            if (entry.id.equals(id)) {
                ShopEndpoints.of(state).refresh(entry);
                JsonObject data = entry.lottery.deepCopy();
                data.addProperty("id", entry.id);
                data.addProperty("status", entry.status == 0 ? 1 : entry.status == 1 ? 3 : 2);
                data.addProperty("code", code(entry));
                JsonArray codes = new JsonArray();
                for (String code : entry.codes) {
                    JsonObject c = new JsonObject();
                    c.addProperty("code", code);
                    // the caller's codes stand while the round is open; once drawn, the winning one
                    c.addProperty("selected", entry.status == 0 || code.equals(entry.winCode));
                    codes.add(c);
                }
                data.add("codeList", codes);
                if (entry.drawTime != null) {
                    data.addProperty("lotteryTime", String.valueOf(entry.drawTime));
                }
                data.addProperty("deliveryType", entry.lottery.get("type").getAsInt() == 4 ? "积分直接到账" : "快递包邮");
                data.addProperty("buttonText", entry.status == 0 ? "继续参与" : "已开奖");
                return StandInServer.ok(data);
            }
        }
        return StandInServer.fail("参与记录不存在");
    }

    /** The winning code once drawn, else the entry's first code ("" before it has any). */
    private static String code(Entry entry) {
        return entry.winCode != null ? entry.winCode : entry.codes.isEmpty() ? "" : entry.codes.get(0);
    }

    /** A page (params current, size) of list in ExchangeBean's shape: records plus the total. */
    private static JsonObject page(List<JsonObject> list, Call call) {
        JsonObject data = new JsonObject();
        JsonArray records = new JsonArray();
        for (JsonObject row : ServerState.page(list, call.intParam("current", 1), call.intParam("size", 10))) {
            records.add(row);
        }
        data.add("records", records);
        data.addProperty("total", list.size());
        return StandInServer.ok(data, list.size());
    }
}
