// Replacement for the app's backend (see StandInServer): the in-memory state every endpoint shares.
package com.belrobex.renren.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Users, login tokens, SMS codes and the points ledger, seeded from server/seed.json. Each area's endpoints
 * keep their own further state and read their own seed file with seed(name).
 */
public final class ServerState {
    public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    private final java.util.Set<String> usedWxCodes = new java.util.HashSet<>();
    public final List<LedgerEntry> ledger = new ArrayList<>();
    /** What the app's config endpoints serve: version, apkUrl, agreement texts, ad ids (seed.json "app"). */
    public final JsonObject app;
    /** The time every date rule reads; a test may replace it. */
    public Clock clock = Clock.system(ZONE);
    private int nextUserId = 1;

    private ServerState(JsonObject seed) {
        app = seed.getAsJsonObject("app");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = addUser(u.get("mobile").getAsString());
            user.nickName = u.get("nickName").getAsString();
            user.inviteCode = u.get("inviteCode").getAsString();
            if (u.has("wxOpenId")) {
                user.wxOpenId = u.get("wxOpenId").getAsString();
            }
            if (u.has("points")) {
                credit(user.id, u.get("points").getAsInt(), "初始积分");
            }
        }
    }

    public static ServerState seeded() {
        return new ServerState(seed("seed"));
    }

    /** server/NAME.json from the class path. */
    public static JsonObject seed(String name) {
        InputStream in = ServerState.class.getResourceAsStream("/server/" + name + ".json");
        if (in == null) {
            throw new IllegalStateException("missing seed file server/" + name + ".json");
        }
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public LocalDate today() {
        return LocalDate.now(clock);
    }

    public long now() {
        return clock.millis();
    }

    public User addUser(String mobile) {
        User user = new User();
        user.id = nextUserId++;
        user.mobile = mobile;
        user.nickName = "用户" + (1000 + user.id);
        user.inviteCode = String.format("RR%04d", user.id);
        user.createdAt = now();
        users.put(user.id, user);
        return user;
    }

    public User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile != null && mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    public User userByInviteCode(String code) {
        for (User user : users.values()) {
            if (code != null && code.equalsIgnoreCase(user.inviteCode)) {
                return user;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /**
     * The WeChat account an auth code stands for. The WeChat stand-in models one WeChat user on the device,
     * so every code maps to seed.json's app.wxOpenId; a code is good once. Null for an empty or used code.
     */
    public String exchangeWxCode(String code) {
        if (code == null || code.isEmpty() || !usedWxCodes.add(code)) {
            return null;
        }
        return app.get("wxOpenId").getAsString();
    }

    public User userByWxOpenId(String openId) {
        for (User user : users.values()) {
            if (openId != null && openId.equals(user.wxOpenId)) {
                return user;
            }
        }
        return null;
    }

    /** A new session for user. */
    public String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    public int points(int userId) {
        int sum = 0;
        for (LedgerEntry entry : ledger) {
            if (entry.userId == userId) {
                sum += entry.amount;
            }
        }
        return sum;
    }

    public LedgerEntry credit(int userId, int amount, String title) {
        LedgerEntry entry = new LedgerEntry(ledger.size() + 1, userId, amount, title, now());
        ledger.add(entry);
        return entry;
    }

    /** Takes amount points from the user; false (and nothing taken) when the balance is short. */
    public boolean spend(int userId, int amount, String title) {
        if (amount < 0 || points(userId) < amount) {
            return false;
        }
        credit(userId, -amount, title);
        return true;
    }

    public List<LedgerEntry> ledgerOf(int userId) {
        List<LedgerEntry> list = new ArrayList<>();
        for (LedgerEntry entry : ledger) {
            if (entry.userId == userId) {
                list.add(entry);
            }
        }
        return list;
    }

    /** One account. Areas keep further per-user state in their own maps keyed by id. */
    public static final class User {
        public int id;
        public String mobile;
        public String nickName;
        public String avatarUrl = "";
        public String gender = "1";
        public String inviteCode;
        /** Id of the user whose invite code was given at sign-up, or null. */
        public Integer invitedBy;
        public String wxOpenId;
        public long createdAt;
    }

    /** One change of a user's points: positive earned, negative spent. */
    public static final class LedgerEntry {
        public final int id;
        public final int userId;
        public final int amount;
        public final String title;
        public final long time;

        LedgerEntry(int id, int userId, int amount, String title, long time) {
            this.id = id;
            this.userId = userId;
            this.amount = amount;
            this.title = title;
            this.time = time;
        }
    }

    /** A page of a list: page counts from 1. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
