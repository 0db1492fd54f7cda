// Replacement for the app's backend (see StandInServer): the endpoints of the shop, lotteries, orders, addresses and the member card.
package com.belrobex.renren.server;

import com.belrobex.renren.server.StandInServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * The goods catalogue with its lucky-code rounds, flash sales, collections, exchange orders, addresses, prize
 * messages, rankings and the member card, seeded from server/shop.json. There is one instance per ServerState
 * (of(state)); OtherEndpoints reads the categories and specials of shop.json. Each lucky-code entry is also a
 * lottery entry of TaskEndpoints (Entry.record), which partakeMy and getPartakeDetails list; the points goods list
 * shows DramaEndpoints' points lottery.
 */
public final class ShopEndpoints {
    private static final Map<ServerState, ShopEndpoints> INSTANCES = new WeakHashMap<>();
    private static final long HOUR = 3_600_000L;
    private static final String[] KIND_NAMES = {"好货", "爆款", "专题"};

    public final List<Category> categories = new ArrayList<>();
    public final Map<String, Goods> goods = new LinkedHashMap<>();
    public final List<KillSession> killSessions = new ArrayList<>();
    /** Every user's lucky-code entries, oldest first: one per user, goods and round. */
    public final List<Entry> entries = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Collect> collects = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<PayOrder> payOrders = new ArrayList<>();
    public final Map<Integer, Equity> equities = new LinkedHashMap<>();
    public final List<String> takuTransIds = new ArrayList<>();

    private final ServerState state;
    private final JsonObject seed;
    private final String hotId;
    private final Random random = new Random(20240611L);
    private int nextId = 1;

    private ShopEndpoints(ServerState state) {
        this.state = state;
        seed = ServerState.seed("shop");
        long now = state.now();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            Category c = new Category();
            c.id = str(e, "id");
            c.name = str(e, "name");
            categories.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject o = e.getAsJsonObject();
            Goods g = new Goods();
            g.id = str(o, "id");
            g.kind = o.get("kind").getAsInt();
            g.categoryId = str(o, "categoryId");
            g.goodsName = str(o, "goodsName");
            g.imageUrl = str(o, "imageUrl");
            g.integral = o.get("integral").getAsInt();
            g.condNum = o.get("condNum").getAsInt();
            g.winners = o.get("winners").getAsInt();
            g.totalTurns = o.get("totalTurns").getAsInt();
            g.details = str(o, "details");
            g.service = str(o, "service");
            g.endTime = o.has("endHours") ? now + o.get("endHours").getAsLong() * HOUR : null;
            goods.put(g.id, g);
        }
        hotId = str(seed, "hot");
        for (JsonElement e : seed.getAsJsonArray("killSessions")) {
            JsonObject o = e.getAsJsonObject();
            KillSession s = new KillSession();
            s.id = str(o, "id");
            s.beginTime = now + o.get("beginHours").getAsLong() * HOUR;
            s.endTime = now + o.get("endHours").getAsLong() * HOUR;
            for (JsonElement i : o.getAsJsonArray("items")) {
                KillItem item = new KillItem();
                item.itemId = str(i, "itemId");
                item.session = s;
                item.goodsName = str(i, "goodsName");
                item.imageUrl = str(i, "imageUrl");
                item.integral = i.getAsJsonObject().get("integral").getAsInt();
                item.total = i.getAsJsonObject().get("stock").getAsInt();
                item.stock = item.total;
                item.details = str(i, "details");
                item.service = str(i, "service");
                s.items.add(item);
            }
            killSessions.add(s);
        }
    }

    /** The shop state of the server that owns state (made on first use). */
    public static ShopEndpoints of(ServerState state) {
        synchronized (INSTANCES) {
            return INSTANCES.computeIfAbsent(state, ShopEndpoints::new);
        }
    }

    static void register(StandInServer server) {
        ShopEndpoints shop = of(server.state);
        server.route("api/mobile/home/getHome", shop::getHome);
        server.route("api/app/home/page", shop::homePage);
        server.route("api/mobile/home/page", shop::homePage);
        server.route("api/mobile/points/page", shop::pointsPage);
        server.route("api/mobile/home/details", shop::goodsDetails);
        server.route("api/mobile/hot/details", shop::goodsDetails);
        server.route("api/mobile/special/details", shop::goodsDetails);
        server.route("api/mobile/lottery/enroll", shop::enroll);
        server.route("api/mobile/hot/submit", shop::enroll);
        server.route("api/mobile/special/submit", shop::enroll);
        server.route("api/mobile/kill/navigationList", shop::navigationList);
        server.route("api/mobile/kill/list", shop::killList);
        server.route("api/mobile/kill/page", shop::killPage);
        server.route("api/mobile/kill/details", shop::killDetails);
        server.route("api/mobile/kill/submit", shop::killSubmit);
        server.route("api/mobile/collect/add", shop::collectAdd);
        server.route("api/mobile/collect/cancel", shop::collectCancel);
        server.route("api/mobile/collect/delete", shop::collectDelete);
        server.route("api/mobile/collect/page", shop::collectPage);
        server.route("api/mobile/exchange/order/page", shop::orderPage);
        server.route("api/mobile/exchange/order/details", shop::orderDetails);
        server.route("api/mobile/address/list", shop::addressList);
        server.route("api/mobile/address/save", shop::addressSave);
        server.route("api/mobile/address/delete", shop::addressDelete);
        server.route("api/mobile/address/select", shop::addressSelect);
        server.route("api/mobile/address/select2", shop::addressSelect2);
        server.route("api/mobile/home/sort", shop::ranking);
        server.route("api/mobile/membercard/getMemberCard", call -> StandInServer.ok(shop.seed.get("memberCards")));
        server.route("api/app/wx/pay/createOrder", shop::wxCreateOrder);
        server.route("api/app/wx/pay/queryOrderStatus", shop::queryOrderStatus);
        server.route("api/mobile/equity/getEquity", shop::getEquity);
        server.route("api/mobile/message/page", shop::messagePage);
        server.route("api/mobile/message/getLotteryMsg", shop::getLotteryMsg);
        server.route("api/mobile/message/submit", shop::messageSubmit);
        server.route("api/app/taku/callback", shop::takuCallback);
    }

    // ---- catalogue and lucky codes

    private JsonObject getHome(Call call) {
        JsonObject data = new JsonObject();
        data.add("bannerList", seed.get("banners"));
        Goods hot = goods.get(hotId);
        if (hot != null && open(hot)) {
            data.add("hot", obj("id", hot.id, "imageUrl", hot.imageUrl, "goodsName", hot.goodsName, "integral", hot.integral));
        }
        KillSession session = currentSession();
        if (session != null) {
            JsonArray items = new JsonArray();
            for (KillItem item : session.items) {
                items.add(killRow(item, item.total - item.stock));
            }
            data.add("kill", obj("itemList", items, "nowTime", String.valueOf(state.now()), "endTime", String.valueOf(session.endTime)));
        }
        return StandInServer.ok(data);
    }

    /** Goods of the home list (kind 0), in a known category when categoryId names one; sorted as the tabs ask. */
    private JsonObject homePage(Call call) {
        String categoryId = call.param("categoryId", "");
        boolean known = categories.stream().anyMatch(c -> c.id.equals(categoryId));
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.kind == 0 && (!known || g.categoryId.equals(categoryId))) {
                list.add(g);
            }
        }
        sort(list, call, g -> g.rate(sold(g)), g -> g.winners);
        JsonArray records = new JsonArray();
        for (Goods g : ServerState.page(list, call.intParam("current", 1), call.intParam("size", 10))) {
            records.add(row(g));
        }
        return StandInServer.ok(obj("records", records), list.size());
    }

    /** The points lottery's items (DramaEndpoints) as list rows; a row opens the points details with its id. */
    private JsonObject pointsPage(Call call) {
        List<DramaEndpoints.Item> list = new ArrayList<>(DramaEndpoints.of(state).items.values());
        sort(list, call, i -> i.current().codes.size() * 100 / i.winningCond, i -> i.winningNum);
        JsonArray records = new JsonArray();
        for (DramaEndpoints.Item i : ServerState.page(list, call.intParam("current", 1), call.intParam("size", 10))) {
            int staked = i.current().codes.size();
            records.add(obj("id", i.id, "goodsName", i.seed.get("name"), "imageUrl", i.seed.get("imageUrl"),
                    "integral", i.lotteryPoints, "turns", "第" + i.current().number + "轮", "num", staked,
                    "condNum", i.winningCond, "rate", staked * 100 / i.winningCond));
        }
        return StandInServer.ok(obj("records", records), list.size());
    }

    /** type 1 orders by the second key (sort2), else by the first (sort1); a flag of 1 sorts high to low. */
    private static <T> void sort(List<T> list, Call call, java.util.function.ToIntFunction<T> first,
                                 java.util.function.ToIntFunction<T> second) {
        boolean bySecond = call.intParam("type", 0) == 1;
        if (call.intParam(bySecond ? "sort2" : "sort1", 0) == 1) {
            list.sort(Comparator.comparingInt(bySecond ? second : first).reversed());
        }
    }

    private JsonObject goodsDetails(Call call) {
        Goods g = goods.get(call.param("id", ""));
        if (g == null) {
            return StandInServer.fail("商品不存在");
        }
        ServerState.User user = call.userOrNull();
        Entry entry = user == null ? null : entry(user.id, g, false);
        int sold = sold(g);
        JsonObject data = row(g);
        JsonArray codes = new JsonArray();
        if (entry != null) {
            for (String code : entry.codes) {
                codes.add(obj("code", code));
            }
        }
        data.add("codeList", codes);
        data.addProperty("collect", user != null && collect(user.id, g.id) != null ? 1 : 0);
        data.addProperty("details", g.details);
        data.addProperty("service", g.service);
        data.addProperty("showAdd", open(g));
        data.addProperty("addText", entry == null ? 0 : 1);
        data.addProperty("totalIntegral", user == null ? 0 : state.points(user.id));
        data.addProperty("residueNum", g.condNum - sold);
        data.addProperty("nowTime", String.valueOf(state.now()));
        if (g.endTime != null) {
            data.addProperty("endTime", String.valueOf(g.endTime));
        }
        return StandInServer.ok(data);
    }

    /**
     * lotteryEnroll, hotSubmit and specialSubmit: num lucky codes of the goods' (or an entry's goods') current round
     * for integral points each. Refused past the codes left in the round or the user's points; the round is drawn
     * once full. With an exchange order's id (the order screen's), num more of the order's flash-sale item.
     */
    private JsonObject enroll(Call call) {
        ServerState.User user = call.user();
        Goods g = goods.get(call.param("id", ""));
        Entry taken = entry(user.id, call.param("id", ""));
        if (g == null && taken != null) {
            // The participation screens enroll again with their entry's id.
            g = goods.get(taken.goodsId);
        }
        int num = call.intParam("num", 0);
        Order order = order(user.id, call.param("id", ""));
        if (g == null && order != null) {
            String refused = take(user, order.item, num);
            if (refused != null) {
                return StandInServer.fail(refused);
            }
            order.num += num;
            return StandInServer.ok(true);
        }
        if (g == null) {
            return StandInServer.fail("商品不存在");
        }
        if (!open(g)) {
            return StandInServer.fail("活动已结束");
        }
        if (num < 1) {
            return StandInServer.fail("请选择兑换数量");
        }
        int left = g.condNum - sold(g);
        if (num > left) {
            return StandInServer.fail("本轮幸运码仅剩" + left + "个");
        }
        if (!state.spend(user.id, g.integral * num, "兑换幸运码：" + g.goodsName)) {
            return StandInServer.fail("积分不足");
        }
        Entry entry = entry(user.id, g, true);
        for (int i = 0; i < num; i++) {
            entry.codes.add(String.valueOf(10_000_000 + ++g.lastCode));
        }
        if (sold(g) == g.condNum) {
            draw(g);
        }
        for (Entry e : entries) {
            refresh(e.record);
        }
        return StandInServer.ok(true);
    }

    /** Draws the goods' full round: winners codes at random; their holders win, the rest lose; the next round opens. */
    private void draw(Goods g) {
        List<String[]> pool = new ArrayList<>();
        for (Entry e : entries) {
            if (e.goodsId.equals(g.id) && e.turn == g.turn) {
                for (String code : e.codes) {
                    pool.add(new String[] {e.id, code});
                }
            }
        }
        Collections.shuffle(pool, random);
        List<String[]> won = pool.subList(0, Math.min(g.winners, pool.size()));
        for (Entry e : entries) {
            if (e.goodsId.equals(g.id) && e.turn == g.turn) {
                e.drawTime = state.now();
                for (String[] w : won) {
                    if (w[0].equals(e.id)) {
                        e.winningCodes.add(w[1]);
                    }
                }
                e.status = e.winningCodes.isEmpty() ? 2 : 1;
                e.record.status = e.status;
                e.record.drawTime = e.drawTime;
                e.record.winCode = e.status == 1 ? e.winningCodes.get(0) : won.get(0)[1];
                if (e.status == 1) {
                    Message m = new Message();
                    m.id = "N" + nextId++;
                    m.userId = e.userId;
                    m.title = "恭喜您在【" + g.goodsName + "】第" + g.turn + "轮中奖";
                    m.goodsName = g.goodsName;
                    m.code = e.winningCodes.get(0);
                    m.imageUrl = g.imageUrl;
                    m.createTime = state.now();
                    messages.add(m);
                }
            }
        }
        g.turn++;
        g.lastCode = 0;
    }

    // ---- flash sales

    private JsonObject navigationList(Call call) {
        JsonArray list = new JsonArray();
        for (KillSession s : killSessions) {
            list.add(obj("id", s.id, "beginTime", String.valueOf(s.beginTime), "endTime", String.valueOf(s.endTime),
                    "nowTime", String.valueOf(state.now())));
        }
        return StandInServer.ok(list);
    }

    /** The current (else the next) session's items; condNum is how many have been taken. */
    private JsonObject killList(Call call) {
        JsonArray list = new JsonArray();
        KillSession s = currentSession();
        if (s != null) {
            for (KillItem item : s.items) {
                list.add(killRow(item, item.total - item.stock));
            }
        }
        return StandInServer.ok(list);
    }

    /** One session's items (the current one when id is empty); condNum is the stock left. */
    private JsonObject killPage(Call call) {
        KillSession s = session(call.param("id", ""));
        List<KillItem> items = s == null ? new ArrayList<>() : s.items;
        JsonArray records = new JsonArray();
        for (KillItem item : ServerState.page(items, call.intParam("current", 1), call.intParam("size", 10))) {
            records.add(killRow(item, item.stock));
        }
        return StandInServer.ok(obj("records", records), items.size());
    }

    /** addText 0 while the session runs, 1 before it begins, 2 after it ends. */
    private JsonObject killDetails(Call call) {
        KillItem item = killItem(call.param("id", ""));
        if (item == null) {
            return StandInServer.fail("商品不存在");
        }
        long now = state.now();
        JsonObject data = killRow(item, item.stock);
        data.addProperty("stock", item.stock);
        data.add("codeList", new JsonArray());
        data.addProperty("details", item.details);
        data.addProperty("service", item.service);
        data.addProperty("addText", now < item.session.beginTime ? 1 : now < item.session.endTime ? 0 : 2);
        data.addProperty("nowTime", String.valueOf(now));
        data.addProperty("beginTime", String.valueOf(item.session.beginTime));
        data.addProperty("endTime", String.valueOf(item.session.endTime));
        return StandInServer.ok(data);
    }

    /** Takes one of the item's stock for its points while the session runs, and opens an exchange order. */
    private JsonObject killSubmit(Call call) {
        ServerState.User user = call.user();
        KillItem item = killItem(call.param("id", ""));
        if (item == null) {
            return StandInServer.fail("商品不存在");
        }
        String refused = take(user, item, 1);
        if (refused != null) {
            return StandInServer.fail(refused);
        }
        Order order = new Order();
        order.id = "O" + nextId++;
        order.userId = user.id;
        order.item = item;
        order.num = 1;
        order.createTime = state.now();
        orders.add(order);
        return StandInServer.ok(true);
    }

    /** Takes num of the item's stock for its points while its session runs; null when done, else why not. */
    private String take(ServerState.User user, KillItem item, int num) {
        long now = state.now();
        if (now < item.session.beginTime) {
            return "秒杀尚未开始";
        }
        if (now >= item.session.endTime) {
            return "秒杀已结束";
        }
        if (num < 1) {
            return "请选择兑换数量";
        }
        if (item.stock < num) {
            return item.stock <= 0 ? "已抢完" : "仅剩" + item.stock + "件";
        }
        if (!state.spend(user.id, item.integral * num, "秒杀兑换：" + item.goodsName)) {
            return "积分不足";
        }
        item.stock -= num;
        return null;
    }

    // ---- collections

    private JsonObject collectAdd(Call call) {
        ServerState.User user = call.user();
        Goods g = goods.get(call.param("id", ""));
        if (g == null) {
            return StandInServer.fail("商品不存在");
        }
        if (collect(user.id, g.id) == null) {
            Collect c = new Collect();
            c.id = "F" + nextId++;
            c.userId = user.id;
            c.goodsId = g.id;
            collects.add(c);
        }
        return StandInServer.ok(true);
    }

    private JsonObject collectCancel(Call call) {
        ServerState.User user = call.user();
        Collect c = collect(user.id, call.param("id", ""));
        if (c == null) {
            return StandInServer.fail("未收藏该商品");
        }
        collects.remove(c);
        return StandInServer.ok(true);
    }

    private JsonObject collectDelete(Call call) {
        ServerState.User user = call.user();
        String id = call.param("id", "");
        boolean removed = collects.removeIf(c -> c.userId == user.id && c.id.equals(id));
        return removed ? StandInServer.ok(true) : StandInServer.fail("收藏不存在");
    }

    /** The user's collections, newest first: id is the collection's, bizId the goods'. */
    private JsonObject collectPage(Call call) {
        ServerState.User user = call.user();
        List<Collect> mine = new ArrayList<>();
        for (Collect c : collects) {
            if (c.userId == user.id) {
                mine.add(0, c);
            }
        }
        JsonArray records = new JsonArray();
        for (Collect c : ServerState.page(mine, call.intParam("current", 1), call.intParam("size", 10))) {
            JsonObject row = row(goods.get(c.goodsId));
            row.addProperty("id", c.id);
            row.addProperty("bizId", c.goodsId);
            records.add(row);
        }
        return StandInServer.ok(obj("records", records), mine.size());
    }

    // ---- orders and addresses

    private JsonObject orderPage(Call call) {
        ServerState.User user = call.user();
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) {
            if (o.userId == user.id) {
                mine.add(0, o);
            }
        }
        JsonArray records = new JsonArray();
        for (Order o : ServerState.page(mine, call.intParam("current", 1), call.intParam("size", 10))) {
            records.add(obj("id", o.id, "imgUrl", o.item.imageUrl, "goodsName", o.item.goodsName, "num", o.num,
                    "createTime", o.createTime, "delivery", o.delivery == null ? null : o.delivery.json()));
        }
        return StandInServer.ok(obj("records", records, "total", mine.size()), mine.size());
    }

    /**
     * The order with its flash-sale item as the item's details give it: more can be had (showAdd) while its session
     * runs and stock is left, and addText 1 (the order already holds some).
     */
    private JsonObject orderDetails(Call call) {
        ServerState.User user = call.user();
        Order o = order(user.id, call.param("id", ""));
        if (o == null) {
            return StandInServer.fail("订单不存在");
        }
        JsonArray images = new JsonArray();
        images.add(o.item.imageUrl);
        long now = state.now();
        boolean more = now >= o.item.session.beginTime && now < o.item.session.endTime && o.item.stock > 0;
        return StandInServer.ok(obj("id", o.id, "imageUrl", images, "createTime", String.valueOf(o.createTime),
                "goodsName", o.item.goodsName, "delivery", o.delivery == null ? null : o.delivery.json(), "details", o.item.details,
                "service", o.item.service, "showAdd", more, "addText", 1, "integral", o.item.integral,
                "totalIntegral", state.points(user.id), "residueNum", o.item.stock));
    }

    /** The user's addresses, the default first. */
    private JsonObject addressList(Call call) {
        ServerState.User user = call.user();
        JsonArray list = new JsonArray();
        for (Address a : addresses) {
            if (a.userId == user.id) {
                if (a.status == 1) {
                    list.add(a.json());
                }
            }
        }
        for (Address a : addresses) {
            if (a.userId == user.id && a.status != 1) {
                list.add(a.json());
            }
        }
        return StandInServer.ok(list);
    }

    /** Adds (empty id) or changes an address; status 1 makes it the only default one. */
    private JsonObject addressSave(Call call) {
        ServerState.User user = call.user();
        String userName = call.param("userName", "");
        String mobile = call.param("mobile", "");
        String area = call.param("area", "");
        String detail = call.param("address", "");
        if (userName.isEmpty() || mobile.isEmpty() || area.isEmpty() || detail.isEmpty()) {
            return StandInServer.fail("请填写完整的收货信息");
        }
        String id = call.param("id", "");
        Address a = id.isEmpty() ? new Address() : address(user.id, id);
        if (a == null) {
            return StandInServer.fail("地址不存在");
        }
        if (id.isEmpty()) {
            a.id = "A" + nextId++;
            a.userId = user.id;
            addresses.add(a);
        }
        a.userName = userName;
        a.mobile = mobile;
        a.area = area;
        a.address = detail;
        a.status = call.intParam("status", 0) == 1 ? 1 : 0;
        if (a.status == 1) {
            for (Address other : addresses) {
                if (other.userId == user.id && other != a) {
                    other.status = 0;
                }
            }
        }
        return StandInServer.ok(true);
    }

    private JsonObject addressDelete(Call call) {
        ServerState.User user = call.user();
        String id = call.param("id", "");
        return addresses.removeIf(a -> a.userId == user.id && a.id.equals(id)) ? StandInServer.ok(true)
                : StandInServer.fail("地址不存在");
    }

    /** Where a pending or won lucky-code entry's prize goes (id: the entry's, or its TaskEndpoints record's). */
    private JsonObject addressSelect(Call call) {
        ServerState.User user = call.user();
        Entry entry = entry(user.id, call.param("id", ""));
        if (entry == null) {
            return StandInServer.fail("参与记录不存在");
        }
        if (entry.status == 2) {
            return StandInServer.fail("未中奖，无需填写收货地址");
        }
        if (entry.delivery != null && entry.delivery.status == 1) {
            return StandInServer.fail("奖品已发货，无法修改地址");
        }
        entry.delivery = delivery(call);
        entry.record.lottery.add("delivery", entry.delivery.json());
        return StandInServer.ok(true);
    }

    /** The delivery address of an exchange order (id: the order's). */
    private JsonObject addressSelect2(Call call) {
        ServerState.User user = call.user();
        Order o = order(user.id, call.param("id", ""));
        if (o == null) {
            return StandInServer.fail("订单不存在");
        }
        if (o.delivery != null && o.delivery.status == 1) {
            return StandInServer.fail("订单已发货，无法修改地址");
        }
        o.delivery = delivery(call);
        return StandInServer.ok(true);
    }

    private static Delivery delivery(Call call) {
        Delivery d = new Delivery();
        d.userName = call.param("userName", "");
        d.mobile = call.param("mobile", "");
        d.address = call.param("area", "") + call.param("address", "");
        return d;
    }

    // ---- ranking, member card, messages, ad callback

    /** sortModel 1: points earned in the period; 2: draws won in it. sortType "month" is this month, else this year. */
    private JsonObject ranking(Call call) {
        ServerState.User me = call.user();
        boolean wins = call.intParam("sortModel", 1) == 2;
        boolean month = "month".equals(call.param("sortType", "year"));
        LocalDate today = state.today();
        LocalDate from = month ? today.withDayOfMonth(1) : today.withDayOfYear(1);
        long since = from.atStartOfDay(ServerState.ZONE).toInstant().toEpochMilli();
        Map<Integer, Integer> score = new LinkedHashMap<>();
        for (ServerState.User u : state.users.values()) {
            score.put(u.id, 0);
        }
        if (wins) {
            for (Entry e : entries) {
                if (e.status == 1 && e.drawTime != null && e.drawTime >= since) {
                    score.merge(e.userId, 1, Integer::sum);
                }
            }
        } else {
            for (ServerState.LedgerEntry l : state.ledger) {
                if (l.amount > 0 && l.time >= since) {
                    score.merge(l.userId, l.amount, Integer::sum);
                }
            }
        }
        List<Integer> order = new ArrayList<>(score.keySet());
        order.sort(Comparator.comparing(score::get).reversed());
        JsonArray list = new JsonArray();
        JsonObject my = null;
        for (int i = 0; i < order.size(); i++) {
            ServerState.User u = state.users.get(order.get(i));
            JsonObject row = obj("avatar", u.avatarUrl, "username", u.nickName, "score", score.get(u.id), "num", i + 1);
            list.add(row);
            if (u.id == me.id) {
                my = row;
            }
        }
        return StandInServer.ok(obj("my", my, "sortList", list));
    }

    private JsonObject wxCreateOrder(Call call) {
        ServerState.User user = call.user();
        JsonObject card = card(call.param("id", ""));
        if (card == null) {
            return StandInServer.fail("会员卡不存在");
        }
        PayOrder p = new PayOrder();
        p.outTradeNo = "RR" + state.now() + (nextId++);
        p.userId = user.id;
        p.cardId = str(card, "id");
        payOrders.add(p);
        JsonObject pay = seed.getAsJsonObject("wxPay");
        String nonce = Long.toHexString(random.nextLong());
        // The prepayId here is built from the trade number, and the sign is a hex String.hashCode
        // of the trade number and nonce. A WeChat Pay app order instead gets its prepay id from
        // WeChat Pay's order API, and its pay parameters carry a signature made with the
        // merchant's key, so WeChat Pay would not accept these values.
        JsonObject response = obj("appid", str(pay, "appid"), "partnerId", str(pay, "partnerId"), "prepayId", "wx" + p.outTradeNo,
                "nonceStr", nonce, "timestamp", String.valueOf(state.now() / 1000), "packageVal", "Sign=WXPay",
                "sign", Integer.toHexString((p.outTradeNo + nonce).hashCode()).toUpperCase());
        return StandInServer.ok(obj("outTradeNo", p.outTradeNo, "response", response));
    }

    /**
     * Whether the order is paid. As the real backend asks WeChat Pay, this asks the WeChat stand-in (which takes a
     * payment only when a test told it to); a paid order grants its member card once.
     */
    private JsonObject queryOrderStatus(Call call) {
        ServerState.User user = call.user();
        String outTradeNo = call.param("outTradeNo", "");
        PayOrder p = null;
        for (PayOrder o : payOrders) {
            if (o.userId == user.id && o.outTradeNo.equals(outTradeNo)) {
                p = o;
            }
        }
        if (p == null) {
            return StandInServer.fail("订单不存在");
        }
        p.queries++;
        if (!p.paid && WXAPIFactory.isPaid("wx" + p.outTradeNo)) {
            p.paid = true;
            JsonObject card = card(p.cardId);
            Equity eq = new Equity();
            eq.card = card;
            eq.endTime = state.now() + card.get("days").getAsLong() * 24 * HOUR;
            equities.put(user.id, eq);
        }
        return StandInServer.ok(p.paid);
    }

    private JsonObject getEquity(Call call) {
        ServerState.User user = call.user();
        Equity eq = equities.get(user.id);
        if (eq == null || eq.endTime <= state.now()) {
            JsonObject none = StandInServer.ok(null);
            none.addProperty("message", "您还没有开通会员权益");
            return none;
        }
        JsonObject c = eq.card;
        String end = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(Instant.ofEpochMilli(eq.endTime).atZone(ServerState.ZONE));
        return StandInServer.ok(obj("name", str(c, "name"), "frequency", c.get("frequency"), "num", c.get("num"),
                "exclusive", str(c, "exclusive"), "crowd", str(c, "crowd"), "integral", c.get("integral"),
                "cashback", str(c, "cashback") + "积分", "endTime", end));
    }

    private JsonObject messagePage(Call call) {
        ServerState.User user = call.user();
        List<Message> mine = new ArrayList<>();
        for (Message m : messages) {
            if (m.userId == user.id) {
                mine.add(0, m);
            }
        }
        JsonArray records = new JsonArray();
        for (Message m : ServerState.page(mine, call.intParam("current", 1), call.intParam("size", 10))) {
            records.add(obj("id", m.id, "title", m.title, "goodsName", m.goodsName, "createTime", m.createTime));
        }
        return StandInServer.ok(obj("records", records, "total", mine.size()), mine.size());
    }

    /** The user's oldest unread prize message, or no data. */
    private JsonObject getLotteryMsg(Call call) {
        ServerState.User user = call.user();
        for (Message m : messages) {
            if (m.userId == user.id && !m.read) {
                return StandInServer.ok(obj("id", m.id, "title", m.title, "goodsName", m.goodsName, "code", m.code,
                        "imageUrl", m.imageUrl));
            }
        }
        return StandInServer.ok(null);
    }

    /** Marks a prize message read; answers how many stay unread. */
    private JsonObject messageSubmit(Call call) {
        ServerState.User user = call.user();
        String id = call.param("id", "");
        Message found = null;
        int unread = 0;
        for (Message m : messages) {
            if (m.userId == user.id && m.id.equals(id)) {
                found = m;
                m.read = true;
            }
            if (m.userId == user.id && !m.read) {
                unread++;
            }
        }
        return found == null ? StandInServer.fail("消息不存在") : StandInServer.ok((double) unread);
    }

    /**
     * Taku's reward callback as the app sends it: the caller's own userId and the ad's sign; once per transId, or per
     * sign when no transId is sent (the app sends none). Answers the callback's number.
     */
    private JsonObject takuCallback(Call call) {
        ServerState.User user = call.user();
        String transId = call.param("transId", call.param("sign", ""));
        if (transId.isEmpty() || !String.valueOf(user.id).equals(call.param("userId")) || takuTransIds.contains(transId)) {
            return StandInServer.fail("无效的广告回调");
        }
        takuTransIds.add(transId);
        return StandInServer.ok((long) takuTransIds.size());
    }

    // ---- lookups and rows

    /** Whether the goods takes codes: rounds left and (for hot and special goods) before its end. */
    public boolean open(Goods g) {
        return g.turn <= g.totalTurns && (g.endTime == null || state.now() < g.endTime);
    }

    /** Codes handed out in the goods' current round. */
    public int sold(Goods g) {
        int n = 0;
        for (Entry e : entries) {
            if (e.goodsId.equals(g.id) && e.turn == g.turn) {
                n += e.codes.size();
            }
        }
        return n;
    }

    /** A list row of the goods (MainShopKillListBean fields). */
    public JsonObject row(Goods g) {
        int sold = sold(g);
        return obj("id", g.id, "goodsName", g.goodsName, "imageUrl", g.imageUrl, "integral", g.integral,
                "turns", "第" + Math.min(g.turn, g.totalTurns) + "轮", "num", sold, "condNum", g.condNum, "rate", g.rate(sold),
                "turnsNum", Math.min(g.turn, g.totalTurns), "totalTurns", g.totalTurns, "winners", g.winners, "type", g.kind);
    }

    private JsonObject killRow(KillItem item, int condNum) {
        return obj("id", item.itemId, "itemId", item.itemId, "goodsName", item.goodsName, "imageUrl", item.imageUrl,
                "integral", item.integral, "condNum", condNum, "rate", (item.total - item.stock) * 100 / item.total);
    }

    private Entry entry(int userId, Goods g, boolean create) {
        for (Entry e : entries) {
            if (e.userId == userId && e.goodsId.equals(g.id) && e.turn == g.turn) {
                return e;
            }
        }
        if (!create) {
            return null;
        }
        Entry e = new Entry();
        e.id = "L" + nextId++;
        e.userId = userId;
        e.goodsId = g.id;
        e.kind = g.kind;
        e.turn = g.turn;
        e.createTime = state.now();
        e.record = TaskEndpoints.recordEntry(state, userId, lottery(g), new ArrayList<>());
        e.codes = e.record.codes;
        entries.add(e);
        return e;
    }

    /**
     * Brings a lucky-code entry's TaskEndpoints lottery up to date (the user's points, the codes left in its round,
     * whether more can be taken); done after each exchange, and for TaskEndpoints to call before showing one.
     */
    public void refresh(TaskEndpoints.Entry record) {
        for (Entry e : entries) {
            if (e.record == record) {
                Goods g = goods.get(e.goodsId);
                boolean current = e.turn == g.turn;
                record.lottery.addProperty("totalIntegral", state.points(e.userId));
                record.lottery.addProperty("residueNum", current ? g.condNum - sold(g) : 0);
                record.lottery.addProperty("showAdd", current && open(g));
            }
        }
    }

    /** The user's entry with that id (its own or its TaskEndpoints record's). */
    private Entry entry(int userId, String id) {
        for (Entry e : entries) {
            if (e.userId == userId && (e.id.equals(id) || e.record.id.equals(id))) {
                return e;
            }
        }
        return null;
    }

    /** The goods as its lottery entry shows it (TaskEndpoints.Entry.lottery, with the participation screens' names). */
    private JsonObject lottery(Goods g) {
        JsonArray images = new JsonArray();
        images.add(g.imageUrl);
        return obj("id", g.id, "name", g.goodsName, "goodsName", g.goodsName, "imageUrl", g.imageUrl, "imgUrl", g.imageUrl,
                "imgList", images, "rounds", g.turn, "turnsNum", g.turn, "totalRounds", g.totalTurns, "totalTurns", g.totalTurns,
                "winningNum", g.winners, "winners", g.winners, "winningCond", g.condNum, "num", g.turn, "totalNum", g.totalTurns,
                "labelName", KIND_NAMES[g.kind], "type", g.kind, "lotteryPoints", g.integral, "integral", g.integral,
                "remarks", g.details, "details", g.details, "service", g.service, "showAdd", true, "addText", 1);
    }

    private KillSession currentSession() {
        long now = state.now();
        for (KillSession s : killSessions) {
            if (now < s.endTime) {
                return s;
            }
        }
        return null;
    }

    private KillSession session(String id) {
        for (KillSession s : killSessions) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return id.isEmpty() ? currentSession() : null;
    }

    private KillItem killItem(String id) {
        for (KillSession s : killSessions) {
            for (KillItem item : s.items) {
                if (item.itemId.equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    private Collect collect(int userId, String goodsId) {
        for (Collect c : collects) {
            if (c.userId == userId && c.goodsId.equals(goodsId)) {
                return c;
            }
        }
        return null;
    }

    private Order order(int userId, String id) {
        for (Order o : orders) {
            if (o.userId == userId && o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    private Address address(int userId, String id) {
        for (Address a : addresses) {
            if (a.userId == userId && a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    private JsonObject card(String id) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("memberCards").entrySet()) {
            if (str(e.getValue(), "id").equals(id)) {
                return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** An object from key, value pairs (values: JsonElement, String, Number, Boolean or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : StandInServer.GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    // ---- state

    public static final class Category {
        public String id;
        public String name;
    }

    /** A lucky-code goods: kind 0 好货 (home list), 1 爆款 (hot), 2 专题 (special). */
    public static final class Goods {
        public String id;
        public int kind;
        public String categoryId;
        public String goodsName;
        public String imageUrl;
        /** Points per lucky code. */
        public int integral;
        /** Codes per round; the round is drawn when they are all handed out. */
        public int condNum;
        public int winners;
        public int totalTurns;
        /** The current round (1-based); past totalTurns once every round is drawn. */
        public int turn = 1;
        /** Hot and special goods take codes until this time (ms); null for the others. */
        public Long endTime;
        public String details;
        public String service;
        int lastCode;

        int rate(int sold) {
            return sold * 100 / condNum;
        }
    }

    /** One user's lucky codes of one goods round. status: 0 待开奖, 1 已中奖, 2 未中奖. */
    public static final class Entry {
        /** The same entry as TaskEndpoints lists it (its codes list is this entry's). */
        public TaskEndpoints.Entry record;
        public String id;
        public int userId;
        public String goodsId;
        /** The goods' kind (0 好货, 1 爆款, 2 专题). */
        public int kind;
        public int turn;
        public List<String> codes;
        public long createTime;
        public int status;
        public final List<String> winningCodes = new ArrayList<>();
        public Long drawTime;
        /** Where a won prize goes (addressSelect); null until given. */
        public Delivery delivery;
    }

    public static final class Delivery {
        public String userName;
        public String mobile;
        public String address;
        /** 0 待发货, 1 已发货. */
        public int status;
        public String expressName;
        public String expressNo;

        public JsonObject json() {
            return obj("userName", userName, "mobile", mobile, "address", address, "status", status, "expressName", expressName,
                    "expressNo", expressNo);
        }
    }

    public static final class KillSession {
        public String id;
        public long beginTime;
        public long endTime;
        public final List<KillItem> items = new ArrayList<>();
    }

    public static final class KillItem {
        public String itemId;
        public KillSession session;
        public String goodsName;
        public String imageUrl;
        public int integral;
        public int total;
        public int stock;
        public String details;
        public String service;
    }

    public static final class Order {
        public String id;
        public int userId;
        public KillItem item;
        public int num;
        public long createTime;
        public Delivery delivery;
    }

    public static final class Collect {
        public String id;
        public int userId;
        public String goodsId;
    }

    public static final class Address {
        public String id;
        public int userId;
        public String userName;
        public String mobile;
        public String area;
        public String address;
        public int status;

        JsonObject json() {
            return obj("id", id, "userName", userName, "mobile", mobile, "area", area, "address", address, "status", status);
        }
    }

    public static final class Message {
        public String id;
        public int userId;
        public String title;
        public String goodsName;
        public String code;
        public String imageUrl;
        public long createTime;
        public boolean read;
    }

    public static final class PayOrder {
        public String outTradeNo;
        public int userId;
        public String cardId;
        public boolean paid;
        /** How many times the app asked for the status. */
        public int queries;
    }

    public static final class Equity {
        public JsonObject card;
        public long endTime;
    }
}
