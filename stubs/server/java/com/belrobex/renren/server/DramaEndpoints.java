// Replacement for the app's backend (see StandInServer): the endpoints of the points lottery and the drama tabs.
package com.belrobex.renren.server;

import com.belrobex.renren.server.StandInServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * The points lottery (items in rounds: a round sells winningCond lucky codes at lotteryPoints each and is drawn
 * when full, winningNum codes winning winningPoints each; every stake is a lottery entry of TaskEndpoints, which
 * partakeMy lists), the user's profile with the dealer money and team figures of OtherEndpoints (api/user/detail),
 * the watch reports (visit_over) and the
 * unlock-ad reward (getDivisor: TaskEndpoints' reward-ad rules, the sign checked against the getCheckAdNum
 * session). Seeded from server/drama.json.
 */
public final class DramaEndpoints {
    private static final Map<ServerState, DramaEndpoints> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private final ServerState state;
    /** The items in list order. */
    final Map<String, Item> items = new LinkedHashMap<>();
    /** Per user: the visit_over reports, type and time. */
    public final Map<Integer, List<String[]>> visits = new LinkedHashMap<>();

    /** A lottery item and its rounds. */
    static final class Item {
        String id;
        JsonObject seed;
        int totalRounds;
        int lotteryPoints;
        int winningPoints;
        int winningNum;
        int winningCond;
        /** Every round so far; the last one is the current one, unless the item has ended. */
        final List<Round> rounds = new ArrayList<>();

        Round current() {
            return rounds.get(rounds.size() - 1);
        }

        boolean ended() {
            return current().drawn;
        }
    }

    /** One round: the codes sold in order, and once drawn its winning codes. */
    static final class Round {
        int number;
        final List<Code> codes = new ArrayList<>();
        final List<Code> winners = new ArrayList<>();
        /** Each staking user's lottery entry in this round, by user id. */
        final Map<Integer, TaskEndpoints.Entry> entries = new LinkedHashMap<>();
        boolean drawn;
        long drawTime;
    }

    /** A lucky code and who holds it. */
    static final class Code {
        final String code;
        final int userId;
        final long time;

        Code(String code, int userId, long time) {
            this.code = code;
            this.userId = userId;
            this.time = time;
        }
    }

    private DramaEndpoints(ServerState state, JsonObject seed) {
        this.state = state;
        for (JsonElement e : seed.getAsJsonArray("lottery")) {
            JsonObject o = e.getAsJsonObject();
            Item item = new Item();
            item.id = o.get("id").getAsString();
            item.seed = o;
            item.totalRounds = o.get("totalRounds").getAsInt();
            item.lotteryPoints = o.get("lotteryPoints").getAsInt();
            item.winningPoints = o.get("winningPoints").getAsInt();
            item.winningNum = o.get("winningNum").getAsInt();
            item.winningCond = o.get("winningCond").getAsInt();
            Round first = new Round();
            first.number = 1;
            item.rounds.add(first);
            items.put(item.id, item);
        }
    }

    /** This area's state of a server. */
    public static DramaEndpoints of(ServerState state) {
        return STATES.get(state);
    }

    static void register(StandInServer server) {
        DramaEndpoints d = new DramaEndpoints(server.state, ServerState.seed("drama"));
        STATES.put(server.state, d);
        server.route("api/app/points/page", d::page);
        server.route("api/app/points/details", d::details);
        server.route("api/app/points/getMyPoints", d::myPoints);
        server.route("api/app/points/submit", d::submit);
        server.route("api/user/detail", d::userDetail);
        server.route("api/user/visit_over", d::visitOver);
        server.route("api/app/ecpm/getDivisor", d::divisor);
    }

    // ---- points lottery ------------------------------------------------------------------------------------------

    /** ExchangeBean: the items as records, page by page. */
    private JsonObject page(Call call) {
        List<JsonObject> all = new ArrayList<>();
        for (Item item : items.values()) {
            JsonObject r = new JsonObject();
            r.addProperty("id", item.id);
            r.add("name", item.seed.get("name"));
            r.add("logoUrl", item.seed.get("logoUrl"));
            r.addProperty("rounds", item.current().number);
            r.addProperty("totalRounds", item.totalRounds);
            r.addProperty("lotteryPoints", item.lotteryPoints);
            r.addProperty("winningPoints", item.winningPoints);
            r.addProperty("winningNum", item.winningNum);
            r.addProperty("winningCond", item.winningCond);
            all.add(r);
        }
        JsonArray records = new JsonArray();
        for (JsonObject r : ServerState.page(all, call.intParam("current", 1), call.intParam("size", 10))) {
            records.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", all.size());
        return StandInServer.ok(data, all.size());
    }

    /** YLIntegralBean: the item, its current round and the caller's codes in that round. */
    private JsonObject details(Call call) {
        Item item = items.get(call.param("id", ""));
        if (item == null) {
            return StandInServer.fail("活动不存在");
        }
        ServerState.User user = call.userOrNull();
        JsonObject data = new JsonObject();
        data.addProperty("id", item.id);
        for (String key : new String[] {"name", "imageUrl", "imgList", "remarks", "service", "buttonText"}) {
            data.add(key, item.seed.get(key));
        }
        data.addProperty("rounds", item.current().number);
        data.addProperty("totalRounds", item.totalRounds);
        data.addProperty("winningNum", item.winningNum);
        data.addProperty("winningCond", item.winningCond);
        data.addProperty("lotteryPoints", item.lotteryPoints);
        JsonArray codes = new JsonArray();
        for (Code c : item.current().codes) {
            if (user != null && c.userId == user.id) {
                codes.add(c.code);
            }
        }
        data.add("codeList", codes);
        return StandInServer.ok(data);
    }

    /** YLIntegralBean: the caller's balance (ecpm), a code's chance to win (rate) and the codes left (num). */
    private JsonObject myPoints(Call call) {
        ServerState.User user = call.user();
        Item item = items.get(call.param("id", ""));
        if (item == null) {
            return StandInServer.fail("活动不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", item.id);
        data.addProperty("ecpm", String.valueOf(state.points(user.id)));
        data.addProperty("rate", String.format(Locale.ROOT, "%.0f%%", item.winningNum * 100.0 / item.winningCond));
        data.addProperty("num", remaining(item));
        return StandInServer.ok(data);
    }

    private int remaining(Item item) {
        return item.ended() ? 0 : item.winningCond - item.current().codes.size();
    }

    /** Spends num * lotteryPoints for num lucky codes; a full round is drawn at once and the next one opens. */
    private JsonObject submit(Call call) {
        ServerState.User user = call.user();
        Item item = items.get(call.param("id", ""));
        int num = call.intParam("num", 0);
        if (item == null) {
            return StandInServer.fail("活动不存在");
        }
        if (item.ended()) {
            return StandInServer.fail("活动已结束");
        }
        if (num < 1) {
            return StandInServer.fail("请选择幸运码数量");
        }
        if (num > remaining(item)) {
            return StandInServer.fail("本轮仅剩" + remaining(item) + "个幸运码");
        }
        Round round = item.current();
        if (!state.spend(user.id, num * item.lotteryPoints, "积分抽奖：" + item.seed.get("name").getAsString())) {
            return StandInServer.fail("积分不足");
        }
        List<String> taken = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            String code = String.valueOf(round.number * 10000 + round.codes.size() + 1);
            round.codes.add(new Code(code, user.id, state.now()));
            taken.add(code);
        }
        TaskEndpoints.Entry entry = round.entries.get(user.id);
        if (entry == null) {
            round.entries.put(user.id, TaskEndpoints.recordEntry(state, user.id, entryLottery(item, round), taken));
        } else {
            entry.codes.addAll(taken);
        }
        if (round.codes.size() >= item.winningCond) {
            draw(item, round);
        }
        return StandInServer.ok(true);
    }

    /** Picks the winning codes, pays their holders and opens the next round (none after the last). */
    private void draw(Item item, Round round) {
        List<Code> pool = new ArrayList<>(round.codes);
        Collections.shuffle(pool, new Random(item.id.hashCode() * 31L + round.number));
        for (int i = 0; i < item.winningNum && i < pool.size(); i++) {
            Code winner = pool.get(i);
            round.winners.add(winner);
            state.credit(winner.userId, item.winningPoints, "积分抽奖中奖：" + item.seed.get("name").getAsString());
        }
        round.drawn = true;
        round.drawTime = state.now();
        for (TaskEndpoints.Entry entry : round.entries.values()) {
            entry.status = 2;
            entry.drawTime = round.drawTime;
            entry.winCode = round.winners.get(0).code;
            for (Code winner : round.winners) {
                if (entry.codes.contains(winner.code)) {
                    entry.status = 1;
                    entry.winCode = winner.code;
                }
            }
        }
        if (round.number < item.totalRounds) {
            Round next = new Round();
            next.number = round.number + 1;
            item.rounds.add(next);
        }
    }

    /** The item as a lottery entry shows it (TaskEndpoints.Entry.lottery). */
    private static JsonObject entryLottery(Item item, Round round) {
        JsonObject o = new JsonObject();
        o.addProperty("id", item.id);
        for (String key : new String[] {"name", "imageUrl", "imgList", "remarks", "service"}) {
            o.add(key, item.seed.get(key));
        }
        o.addProperty("rounds", round.number);
        o.addProperty("totalRounds", item.totalRounds);
        o.addProperty("winningNum", item.winningNum);
        o.addProperty("winningCond", item.winningCond);
        o.addProperty("labelName", "积分抽奖");
        o.addProperty("lotteryPoints", item.lotteryPoints);
        return o;
    }

    // ---- drama tab -----------------------------------------------------------------------------------------------

    /**
     * CYLoginBean (legacy): the user's profile, with the drama red-packet money left after withdrawals as dealer.money
     * and the team screens' figures as data, both from OtherEndpoints' state.
     */
    private JsonObject userDetail(Call call) {
        ServerState.User user = call.legacyUser();
        JsonObject info = new JsonObject();
        info.addProperty("username", user.mobile);
        info.addProperty("nickName", user.nickName);
        info.addProperty("avatarUrl", user.avatarUrl);
        info.addProperty("gender", user.gender);
        info.addProperty("mobile", user.mobile);
        info.addProperty("invite_code", user.inviteCode);
        OtherEndpoints team = OtherEndpoints.of(state);
        JsonObject dealer = new JsonObject();
        dealer.addProperty("money", team.dealerMoney(user).toPlainString());
        info.add("dealer", dealer);
        JsonObject data = new JsonObject();
        data.add("userInfo", info);
        data.add("data", team.teamData(user));
        return StandInServer.legacy(1, "操作成功", data);
    }

    /** MainOpenAdBean (legacy): notes that the user finished watching; type names what. */
    private JsonObject visitOver(Call call) {
        ServerState.User user = call.legacyUser();
        String type = call.param("type", "");
        if (type.isEmpty()) {
            return StandInServer.legacy(0, "参数错误", null);
        }
        visits.computeIfAbsent(user.id, k -> new ArrayList<>()).add(new String[] {type, String.valueOf(state.now())});
        return StandInServer.legacy(1, "操作成功", new JsonObject());
    }

    /** The unlock ad's reward: TaskEndpoints' reward-ad rules (one reward per checkAdNum session, md5 sign). */
    private JsonObject divisor(Call call) {
        return TaskEndpoints.rewardAd(state, call, TaskEndpoints.DRAMA_TITLE);
    }
}
