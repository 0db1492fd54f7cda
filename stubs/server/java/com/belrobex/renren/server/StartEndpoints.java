// Replacement for the app's backend (see StandInServer): the start, login and shell endpoints.
package com.belrobex.renren.server;

import com.belrobex.renren.server.StandInServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;

/** SMS codes, phone and WeChat login, agreements, the app's config, version and ad ids. */
final class StartEndpoints {
    private static final Random RANDOM = new Random();

    private StartEndpoints() {
    }

    static void register(StandInServer server) {
        ServerState state = server.state;
        server.route("api/mobile/sms/send", call -> {
            String mobile = call.param("mobile", "");
            if (!mobile.matches("1\\d{10}")) {
                return StandInServer.fail("请输入正确的手机号码");
            }
            state.smsCodes.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
            return StandInServer.ok(true);
        });
        server.route("api/wx/oauth/loginByMobile", call -> {
            String mobile = call.param("mobile", "");
            String code = call.param("code", "");
            if (code.isEmpty() || !code.equals(state.smsCodes.get(mobile))) {
                return StandInServer.fail("验证码错误");
            }
            state.smsCodes.remove(mobile);
            ServerState.User user = state.userByMobile(mobile);
            if (user == null) {
                user = signUp(state, mobile, call.param("pwd"));
            }
            return StandInServer.ok(session(state, user));
        });
        server.route("api/app/oauth/loginByWx", call -> {
            String openId = state.exchangeWxCode(call.param("code"));
            if (openId == null) {
                return StandInServer.fail("微信授权已失效，请重新授权");
            }
            ServerState.User user = state.userByWxOpenId(openId);
            if (user == null) {
                user = signUp(state, null, call.param("inviteCode"));
                user.wxOpenId = openId;
            }
            return StandInServer.ok(session(state, user));
        });
        server.route("api/app/service/getAgreement", call -> {
            JsonObject data = new JsonObject();
            data.add("services", state.app.get("services"));
            data.add("declaration", state.app.get("declaration"));
            return StandInServer.ok(data);
        });
        server.route("api/app/video/getAdService", call -> {
            JsonObject data = new JsonObject();
            data.add("freeNum", state.app.get("freeNum"));
            data.add("unlockNum", state.app.get("unlockNum"));
            return StandInServer.ok(data);
        });
        server.route("api/app/version/getVersion", call -> {
            JsonObject data = new JsonObject();
            for (String key : new String[] {"version", "apkUrl", "imgUrl", "qrUrl"}) {
                data.add(key, state.app.get(key));
            }
            ServerState.User user = call.userOrNull();
            if (user != null) {
                // the share poster's invite code
                data.addProperty("code", user.inviteCode);
            }
            return StandInServer.ok(data);
        });
        server.route("api/app/advert/adList", call -> {
            JsonArray list = state.app.getAsJsonObject("adList").getAsJsonArray(call.param("platformType", ""));
            return StandInServer.ok(list == null ? new JsonArray() : list);
        });
    }

    /** A new account; a known invite code records who invited it. */
    private static ServerState.User signUp(ServerState state, String mobile, String inviteCode) {
        ServerState.User user = state.addUser(mobile);
        ServerState.User inviter = state.userByInviteCode(inviteCode);
        if (inviter != null) {
            user.invitedBy = inviter.id;
        }
        return user;
    }

    /** What the login endpoints answer (CYLoginBean): a new token and the user's name and avatar. */
    private static JsonObject session(ServerState state, ServerState.User user) {
        JsonObject data = new JsonObject();
        data.addProperty("token", state.login(user));
        data.addProperty("userId", String.valueOf(user.id));
        data.addProperty("userName", user.nickName);
        data.addProperty("headImgUrl", user.avatarUrl);
        return data;
    }
}
