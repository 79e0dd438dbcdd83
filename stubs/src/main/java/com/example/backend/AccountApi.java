/*
 * Stands in for the account part of the app's backend (model.login.LoginService,
 * psmaster.doutu.IUserInfoApi, model.message.IMessageService): device and third-party sign-in
 * that hand out the ticket later requests carry in the "ticket" header, profile edits, mobile
 * binding by SMS code, sign-out, push token binding, follows and blocks, and the comment and like
 * messages of the signed-in user. The SMS code is not sent anywhere: the server prints it.
 */
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the account routes onto handlers that read and change the shared Store, which Backend locks
 * around every routed call, and that find the caller through me(r), the user whose ticket the
 * "ticket" header carries. Sign-in by device id or by platform id reuses a matching user or
 * creates one, then issues a fresh ticket. Mobile binding takes two calls: sendCode keeps the
 * mobile and code under the device id, and confirmCode needs a signed-in user and the same device
 * id, then drops that entry so a code works once. Following a user raises their newFollowers count
 * until clearFans sets it back to zero, and blocking a user also ends following them. Follower
 * counts and lists are worked out on each call by scanning all users, and lists are paged newest
 * id first by last_id.
 */
final class AccountApi extends Api {
    AccountApi(Store store) {
        super(store);
    }

    @Override
    void register(Http.Router router) {
        router.post("sign_in", this::signIn);
        router.post("sign_in/sso", this::signInSso);
        router.post("user", this::changeProfile);
        router.get("user", this::myInfo);
        router.post("mobile", this::sendCode);
        router.post("mobile/confirm", this::confirmCode);
        router.post("logout", this::logout);
        router.post("bind_umeng", this::bindPush);
        router.post("user/sso_info", this::ssoInfo);
        router.get("appconf/version/late", this::version);

        router.get("user/social/{userId}", this::userInfo);
        router.get("folder/user/{userId}/favorited_info", r -> followers(r, r.longParam("userId", -1)));
        router.get("folder/follow", this::followedFolders);
        router.get("user/social/{userId}/folder", this::userFolders);
        router.get("user/social/{userId}/folder/{folderId}", r -> notFound("收藏夹"));
        router.get("user/social/{userId}/folder/{folderId}/info", r -> notFound("收藏夹"));
        router.post("user/social/{userId}/follow", r -> follow(r, true));
        router.post("user/social/{userId}/unfollow", r -> follow(r, false));
        router.post("device/tags", this::deviceTags);
        router.get("user/query", this::queryUsers);
        router.post("user/social/{userId}/report", this::report);
        router.post("user/block/user", r -> block(r, true));
        router.post("user/block/user/free", r -> block(r, false));
        router.get("user/block/user/list", this::blackList);
        router.post("user/message/new_system/fans/clear_num", this::clearFans);
        router.get("user/message/new_system/fans", this::myFollowers);
        router.post("user/gender", this::changeGender);
        router.post("user/gender_and_birthday", this::changeGender);
        router.post("fight/setting/nickname", this::setNickname);

        router.get("user/message/comment", r -> messages(r, false));
        router.get("user/message/like", r -> messages(r, true));
    }

    // ---- sign-in ----

    private Object signIn(Http.Request r) {
        String device = r.string("device_id").trim();
        if (device.isEmpty()) {
            return fail("缺少设备号", BAD_REQUEST);
        }
        Store.User u = store.userByDevice(device);
        if (u == null) {
            u = store.newUser("游客");
            u.name = "游客" + u.id;
            u.device_id = device;
        }
        JsonObject o = ok();
        o.addProperty("ticket", store.issueTicket(u));
        return o;
    }

    /** Third-party sign-in: the platform user id names the account; a new one is created. */
    private Object signInSso(Http.Request r) {
        String ptId = r.string("pt_id").trim();
        Long pt = r.longParam("pt");
        if (ptId.isEmpty() || pt == null || pt <= 0) {
            return fail("登录失败", NOT_SIGNED_IN);
        }
        Store.User u = store.userByPlatform(pt.intValue(), ptId);
        boolean isNew = u == null;
        if (isNew) {
            u = store.newUser("用户");
            u.name = "用户" + u.id;
            u.pt = pt.intValue();
            u.pt_id = ptId;
        }
        JsonObject o = ok();
        o.addProperty("ticket", store.issueTicket(u));
        o.addProperty("new_user", isNew);
        o.addProperty("nick_name", u.name);
        o.addProperty("id", u.id);
        o.addProperty("avatar", avatar(r, u));
        o.addProperty("gender", u.gender);
        o.addProperty("mobile", u.mobile == null ? "" : u.mobile);
        return o;
    }

    private Object logout(Http.Request r) {
        String ticket = r.header("ticket");
        if (ticket == null || store.tickets.remove(ticket) == null) {
            return notSignedIn();
        }
        return ok();
    }

    private Object bindPush(Http.Request r) {
        String token = r.string("token").trim();
        if (token.isEmpty()) {
            return fail("缺少推送令牌", BAD_REQUEST);
        }
        Store.User me = me(r);
        if (me != null) {
            me.push_token = token;
        } else {
            store.deviceTags.put("push:" + token, "");
        }
        return ok();
    }

    private Object version(Http.Request r) {
        JsonObject o = ok();
        o.addProperty("version", store.version);
        return o;
    }

    // ---- profile ----

    /** POST user: nick_name, avatar and whatsup, each only when sent. */
    private Object changeProfile(Http.Request r) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        if (r.param("nick_name") != null) {
            String name = r.string("nick_name").trim();
            if (name.isEmpty()) {
                return fail("昵称不能为空", BAD_REQUEST);
            }
            me.name = name;
        }
        if (r.has("avatar")) {
            me.avatar = r.string("avatar").trim();
        }
        if (r.param("whatsup") != null) {
            me.whatsup = r.string("whatsup");
        }
        return ok();
    }

    private Object ssoInfo(Http.Request r) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        if (r.has("nick_name")) {
            me.name = r.string("nick_name").trim();
        }
        if (r.has("avatar")) {
            me.avatar = r.string("avatar").trim();
        }
        if (r.has("gender")) {
            me.gender = (int) r.longParam("gender", me.gender);
        }
        me.pt_info = r.param("pt_info");
        return ok();
    }

    private Object changeGender(Http.Request r) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        Long gender = r.longParam("gender");
        if (gender == null) {
            return fail("缺少性别", BAD_REQUEST);
        }
        me.gender = gender.intValue();
        if (r.has("birthday")) {
            me.birthday = r.longParam("birthday", me.birthday);
        }
        return ok();
    }

    private Object sendCode(Http.Request r) {
        String device = r.string("device_id").trim();
        String mobile = r.string("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号不正确", BAD_REQUEST);
        }
        if (device.isEmpty()) {
            return fail("缺少设备号", BAD_REQUEST);
        }
        String code = store.newSmsCode();
        store.smsCodes.put(device, new String[] {mobile, code});
        System.out.println("[backend] SMS to " + mobile + ": " + code);
        JsonObject o = ok();
        o.addProperty("message", "验证码已发送");
        return o;
    }

    private Object confirmCode(Http.Request r) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        String[] sent = store.smsCodes.get(r.string("device_id").trim());
        if (sent == null || !sent[1].equals(r.string("code").trim())) {
            return fail("验证码错误", BAD_REQUEST);
        }
        store.smsCodes.remove(r.string("device_id").trim());
        me.mobile = sent[0];
        JsonObject o = ok();
        o.addProperty("mobile", me.mobile);
        return o;
    }

    private Object setNickname(Http.Request r) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        Long to = r.longParam("to_id");
        if (to == null || !store.users.containsKey(to)) {
            return notFound("用户");
        }
        me.nicknames.put(to, r.string("nickname"));
        return ok();
    }

    // ---- user info and relations ----

    private int followerCount(long user) {
        int n = 0;
        for (Store.User u : store.users.values()) {
            if (u.following.contains(user)) {
                n++;
            }
        }
        return n;
    }

    /** UserInfoRjo. relation: 2 followed by the viewer, 1 not followed, 0 blocked. */
    private JsonObject userInfo(Http.Request r, Store.User u, Store.User viewer) {
        JsonObject o = ok();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("whatsup", u.whatsup == null ? "" : u.whatsup);
        o.addProperty("sig", u.whatsup == null ? "" : u.whatsup);
        o.addProperty("avatar", avatar(r, u));
        o.addProperty("followers_count", followerCount(u.id));
        o.addProperty("new_followers_count", u.newFollowers);
        o.addProperty("followees_count", u.following.size());
        o.addProperty("follow_folder_count", 0);
        o.addProperty("blocked_user_count", u.blocked.size());
        o.addProperty("gender", u.gender);
        o.addProperty("birthday", u.birthday);
        int relation = 1;
        if (viewer != null && viewer.blocked.contains(u.id)) {
            relation = 0;
        } else if (viewer != null && viewer.following.contains(u.id)) {
            relation = 2;
        }
        o.addProperty("relation", relation);
        o.addProperty("mobile", u.mobile == null ? "" : u.mobile);
        o.addProperty("country_number", u.mobile == null || u.mobile.isEmpty() ? "" : "86");
        o.addProperty("is_vip", u.vip);
        o.addProperty("vip_type", u.vip_type);
        o.addProperty("vip_expire", u.vip_expire);
        return o;
    }

    private Object myInfo(Http.Request r) {
        Store.User me = me(r);
        return me == null ? notSignedIn() : userInfo(r, me, me);
    }

    private Object userInfo(Http.Request r) {
        Store.User u = store.users.get(r.longParam("userId", -1));
        return u == null ? notFound("用户") : userInfo(r, u, me(r));
    }

    private JsonObject userList(Http.Request r, List<Store.User> users, Store.User viewer) {
        return byKeyDesc(users, u -> u.id, r.longParam("last_id"), store.pageSize)
                .reply("users", u -> chatUser(r, u, viewer));
    }

    private Object followers(Http.Request r, long user) {
        if (!store.users.containsKey(user)) {
            return notFound("用户");
        }
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (u.following.contains(user)) {
                list.add(u);
            }
        }
        return userList(r, list, me(r));
    }

    private Object myFollowers(Http.Request r) {
        Store.User me = me(r);
        return me == null ? notSignedIn() : followers(r, me.id);
    }

    private Object clearFans(Http.Request r) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        me.newFollowers = 0;
        return ok();
    }

    /** The server keeps no emotion folders, so these lists are empty. */
    private Object followedFolders(Http.Request r) {
        if (me(r) == null) {
            return notSignedIn();
        }
        JsonObject o = ok();
        o.add("folders", new JsonArray());
        return o;
    }

    private Object userFolders(Http.Request r) {
        if (!store.users.containsKey(r.longParam("userId", -1))) {
            return notFound("用户");
        }
        JsonObject o = ok();
        o.addProperty("total", 0);
        o.add("folders", new JsonArray());
        return o;
    }

    private Object follow(Http.Request r, boolean add) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        Store.User u = store.users.get(r.longParam("userId", -1));
        if (u == null || u == me) {
            return notFound("用户");
        }
        if (add) {
            if (!me.following.add(u.id)) {
                return fail("已经关注了", BAD_REQUEST);
            }
            u.newFollowers++;
        } else if (!me.following.remove(u.id)) {
            return fail("还没有关注", BAD_REQUEST);
        }
        return ok();
    }

    private Object block(Http.Request r, boolean add) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        Long uid = r.longParam("block_uid");
        if (uid == null || !store.users.containsKey(uid) || uid == me.id) {
            return notFound("用户");
        }
        if (add) {
            me.blocked.add(uid);
            me.following.remove(uid);
        } else if (!me.blocked.remove(uid)) {
            return fail("没有拉黑这个用户", BAD_REQUEST);
        }
        return ok();
    }

    private Object blackList(Http.Request r) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        List<Store.User> list = new ArrayList<>();
        for (Long id : me.blocked) {
            list.add(store.users.get(id));
        }
        return userList(r, list, me);
    }

    private Object queryUsers(Http.Request r) {
        JsonArray a = new JsonArray();
        Store.User me = me(r);
        for (String id : r.string("ids").split(",")) {
            Long uid = Http.toLong(id); // a malformed id matches no user
            Store.User u = uid == null ? null : store.users.get(uid);
            if (u != null) {
                a.add(chatUser(r, u, me));
            }
        }
        JsonObject o = ok();
        o.add("users", a);
        return o;
    }

    private Object report(Http.Request r) {
        if (!store.users.containsKey(r.longParam("userId", -1))) {
            return notFound("用户");
        }
        Store.User me = me(r);
        store.reports.add(new String[] {me == null ? "" : String.valueOf(me.id), r.param("userId"),
                r.string("category"), r.string("content")});
        return ok();
    }

    private Object deviceTags(Http.Request r) {
        String device = r.string("device_id").trim();
        if (device.isEmpty()) {
            return fail("缺少设备号", BAD_REQUEST);
        }
        store.deviceTags.put(device, r.string("tags"));
        return ok();
    }

    // ---- messages ----

    /**
     * Comment messages (CommentMessage: image, user, time, text, comment) and like messages
     * (Message: user, time, text, image, recommend_id, comment) of the signed-in user, newest
     * first; last_id is the id of the last message delivered.
     */
    private Object messages(Http.Request r, boolean likes) {
        Store.User me = me(r);
        if (me == null) {
            return notSignedIn();
        }
        List<Store.Message> mine = new ArrayList<>();
        for (Store.Message m : store.messages) {
            if (m.to == me.id && m.like == likes) {
                mine.add(m);
            }
        }
        return byKeyDesc(mine, m -> m.id, r.longParam("last_id"), store.pageSize).reply("messages", m -> {
            JsonObject o = new JsonObject();
            o.add("user", user(r, store.users.get(m.from)));
            o.addProperty("time", m.time);
            o.addProperty("text", m.text);
            if (m.image != null && !m.image.isEmpty()) {
                o.addProperty("image", url(r, m.image));
            } else if (!likes) {
                // A comment message always names its image (model.message.CommentMessage needs
                // one): "" when it has none.
                o.addProperty("image", "");
            }
            if (likes) {
                o.addProperty("recommend_id", m.recommendId);
            }
            Store.Comment c = store.comments.get(m.comment);
            if (c != null) {
                o.add("comment", comment(r, c, me, true));
            }
            return o;
        });
    }
}
