// Stand-in for the app's backend: accounts (SMS codes, login, tokens, profile, health profile, system messages, points, feedback, invoices).
package stubserver;

import com.google.gson.JsonObject;
import java.util.*;
import java.util.stream.Collectors;
import static stubserver.Db.*;

final class AccountRoutes {
    private static final String[] BEAN = {"id", "cellphone", "nickname", "name", "pic", "openid", "unionid", "headimgurl", "huanxinId", "newUser", "promotionCode"};
    private static final String[] PROFILE = {"dateOfBirth", "height", "weight", "sex", "isAllergy", "medicalHistory", "chronicDiseaseKps"};

    static void register(Map<String, StubServer.Route> m, Db db) {
        m.put("verify/filter/send/verification/code", r -> {
            String phone = r.s("cellphone");
            if (!phone.matches("1\\d{10}")) throw new StubServer.ApiError("400", "手机号格式不正确");
            // Unlike the real backend, no SMS goes out here: the code is only kept in db.sms for
            // checkCode to compare later.
            String code = db.code();
            db.sms.put(phone, code);
            db.sms.put(phone + "|" + r.s("Type"), code);
            return "验证码已发送";
        });
        m.put("verify/filter/login", r -> {
            String phone = r.s("cellphone");
            JsonObject u = byPhone(db, phone);
            if (!r.s("password").isEmpty()) {
                if (u == null || !str(u, "password").equalsIgnoreCase(r.s("password"))) throw new StubServer.ApiError("400", "账号或密码错误");
            } else {
                checkCode(db, phone, r.s("securityCode"));
                if (u == null) u = newUser(db, phone);
            }
            u.addProperty("registrationId", r.s("device"));
            return login(db, u);
        });
        m.put("verify/filter/quiesce/login", r -> login(db, r.user()));
        m.put("verify/filter/log/out", r -> { db.tokens.values().removeIf(id -> id.equals(r.uid())); return "退出成功"; });
        m.put("sys/user/detail", r -> {
            JsonObject u = r.user();
            if (!r.s("device").isEmpty()) u.addProperty("registrationId", r.s("device"));
            return bean(u);
        });
        m.put("sys/user/update/registrationid", r -> { r.user().addProperty("registrationId", r.s("registrationId")); return "更新成功"; });
        m.put("verify/filter/update/user/pwd", r -> {
            String phone = r.s("cellphone");
            checkCode(db, phone, r.s("securityCode"));
            JsonObject u = byPhone(db, phone);
            (u == null ? newUser(db, phone) : u).addProperty("password", r.s("password"));
            return "密码设置成功";
        });
        m.put("verify/filter/wx", r -> {
            String phone = r.s("cellphone");
            checkCode(db, phone, r.s("securityCode"));
            JsonObject u = byPhone(db, phone);
            if (u == null) u = newUser(db, phone);
            for (String k : new String[]{"openid", "unionid"}) u.addProperty(k, r.s(k));
            if (!r.s("pic").isEmpty() && str(u, "pic").isEmpty()) u.addProperty("pic", r.s("pic"));
            JsonObject b = login(db, u);
            return obj("Token", str(b, "token"), "newUser", num(u, "newUser"));
        });
        m.put("verify/filter/wxbind", r -> {
            JsonObject u = db.t("users").stream().filter(x -> !r.s("openid").isEmpty() && str(x, "openid").equals(r.s("openid"))).findFirst().orElse(null);
            return u == null ? obj("openid", r.s("openid"), "unionid", r.s("unionid")) : login(db, u);
        });
        m.put("sys/user/info/detail", r -> {
            JsonObject u = r.user(), p = profile(u);
            p.addProperty("id", str(u, "id"));
            p.addProperty("userId", str(u, "cellphone"));
            return p;
        });
        m.put("sys/user/info/add", r -> {
            JsonObject u = r.user(), p = profile(u);
            for (String k : PROFILE) if (r.p.has(k)) p.add(k, r.p.get(k));
            u.add("profile", p);
            u.addProperty("newUser", 0);
            if (Arrays.stream(PROFILE).allMatch(k -> !str(p, k).isEmpty()) && num(u, "profileRewarded") == 0) {
                u.addProperty("profileRewarded", 1);
                points(db, u, 50, "完善会员信息");
            }
            return "提交成功";
        });
        m.put("sys/user/info/update", m.get("sys/user/info/add"));
        m.put("sys/user/info/perfectionPercentage", r -> {
            JsonObject p = profile(r.user());
            long filled = Arrays.stream(PROFILE).filter(k -> !str(p, k).isEmpty()).count();
            return (double) filled / PROFILE.length;
        });
        m.put("sys/user/update/nickname", r -> { r.user().addProperty("nickname", r.s("nickname")); return "修改成功"; });
        m.put("sys/user/update/icon", r -> { r.user().addProperty("pic", r.s("icon")); return "修改成功"; });
        m.put("sys/user/cancellation", r -> {
            JsonObject u = r.user();
            checkCode(db, str(u, "cellphone"), r.s("securityCode"));
            db.t("users").remove(u);
            db.tokens.values().removeIf(id -> id.equals(str(u, "id")));
            return "注销成功";
        });
        m.put("sys/user/loginpage", r -> db.file("files/seed/share-" + r.uid() + ".png"));

        // system messages
        m.put("sys/new/list", r -> {
            List<JsonObject> l = mine(db, "messages", r);
            Collections.reverse(l);
            r.remark = String.valueOf(l.stream().filter(x -> num(x, "isRead") == 0).count());
            return page(l, r);
        });
        m.put("sys/new/count", r -> mine(db, "messages", r).stream().filter(x -> num(x, "isRead") == 0).count());
        m.put("sys/new/update", r -> {
            JsonObject msg = mineById(db, "messages", r, r.s("id"));
            msg.addProperty("isRead", 1);
            return msg;
        });
        m.put("sys/new/delete", r -> {
            String uid = r.uid(), id = r.s("id");
            db.t("messages").removeIf(x -> str(x, "userId").equals(uid) && (id.isEmpty() || str(x, "id").equals(id)));
            return "删除成功";
        });

        // points, feedback, invoices
        m.put("user/integral/list", r -> {
            List<JsonObject> l = mine(db, "integrals", r);
            Collections.reverse(l);
            return page(l, r);
        });
        m.put("user/integral/getSum", r -> num(r.user(), "points"));
        m.put("opinion/feedback/add", r -> {
            if (r.s("content").isBlank()) throw new StubServer.ApiError("400", "请填写反馈内容");
            db.insert("feedback", obj("userId", r.uid(), "content", r.s("content"), "pic", r.s("pic")));
            return "提交成功";
        });
        m.put("order/bill/list", r -> page(mine(db, "bills", r), r));
        m.put("order/bill/add", r -> {
            JsonObject b = r.p.deepCopy();
            b.addProperty("userId", r.uid());
            db.insert("bills", b);
            return "添加成功";
        });
    }

    static JsonObject byPhone(Db db, String phone) {
        return db.t("users").stream().filter(u -> str(u, "cellphone").equals(phone)).findFirst().orElse(null);
    }

    private static void checkCode(Db db, String phone, String code) {
        if (code.isEmpty() || !code.equals(db.sms.get(phone))) throw new StubServer.ApiError("400", "验证码错误");
        db.sms.remove(phone);
    }

    private static JsonObject newUser(Db db, String phone) {
        String id = db.id();
        return db.insert("users", obj("id", id, "cellphone", phone, "nickname", "用户" + phone.substring(7), "name", phone,
                "pic", "", "huanxinId", id, "newUser", 1, "points", 0, "douliPoints", 0, "promotionCode", "HS" + id));
    }

    /** Issues a token. The login callers re-parse Map.toString() of data, so only plain non-empty values are sent here. */
    private static JsonObject login(Db db, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, str(u, "id"));
        JsonObject b = bean(u);
        b.entrySet().removeIf(e -> !str(b, e.getKey()).matches("[^\\s/\\\\;#=:,{}\\[\\]]+"));
        b.addProperty("token", token);
        return b;
    }

    static JsonObject bean(JsonObject u) {
        JsonObject b = new JsonObject();
        for (String k : BEAN) if (u.has(k)) b.add(k, u.get(k));
        return b;
    }

    private static JsonObject profile(JsonObject u) { return u.has("profile") ? u.getAsJsonObject("profile").deepCopy() : new JsonObject(); }

    /** The current user's rows of a table. */
    static List<JsonObject> mine(Db db, String table, StubServer.Req r) {
        String uid = r.uid();
        return db.t(table).stream().filter(x -> str(x, "userId").equals(uid)).collect(Collectors.toList());
    }

    static JsonObject mineById(Db db, String table, StubServer.Req r, String id) {
        return mine(db, table, r).stream().filter(x -> str(x, "id").equals(id)).findFirst()
                .orElseThrow(() -> new StubServer.ApiError("400", "记录不存在"));
    }

    /** Add a system message about an order for its user, with the order's items (the message lists show the first one's picture). */
    static void message(Db db, JsonObject o, String title, String content) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : list(o.get("orderCommodityList")))
            items.add(obj("id", str(g, "id"), "commodityId", str(g, "commodityId"), "orderId", str(o, "id"), "storeId", str(o, "storeId"), "name", str(g, "name"),
                    "spec", str(g, "spec"), "pic", str(g, "pic"), "num", (int) num(g, "num"), "price", num(g, "price"), "promotionPrice", num(g, "promotionPrice"),
                    "createTime", str(o, "createTime")));
        db.insert("messages", obj("userId", str(o, "userId"), "title", title, "content", content, "type", 1, "isRead", 0, "linkId", str(o, "id"),
                "orderCommodityList", items));
    }

    static void points(Db db, JsonObject u, int delta, String name) {
        u.addProperty("points", num(u, "points") + delta);
        db.insert("integrals", obj("userId", str(u, "id"), "name", name, "integral", delta, "type", delta >= 0 ? 1 : 2, "orderTime", now(0)));
    }
}
