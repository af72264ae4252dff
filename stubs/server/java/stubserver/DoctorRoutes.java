// Stand-in for the app's backend: the doctor/inquiry backend (served under /8072/): departments, doctors, reviews, inquiries,
// inquiry orders, refunds and patients. Inquiry order status: 1 unpaid, 2 paid (or free) and waiting, 5 cancelled, 7 finished, 8 refund requested. Inquiry, order, refund and review times are epoch-millis strings.
package stubserver;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.Period;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import static stubserver.Db.*;

final class DoctorRoutes {
    static void register(Map<String, StubServer.Route> m, Db db) {
        m.put("doctor/classify/list", r -> page(db.where("subjects", s -> (r.s("level").isEmpty() || str(s, "level").equals(r.s("level")))
                && (r.s("parentId").isEmpty() || str(s, "parentId").equals(r.s("parentId"))) && contains(str(s, "name"), r.s("name"))).stream()
                .sorted(Comparator.comparingDouble(s -> num(s, "sort"))).map(s -> {
                    JsonObject o = copy(s);
                    o.add("doctorClassifyList", tree(db.where("subjects", c -> str(c, "parentId").equals(str(s, "id")))));
                    return o;
                }).collect(Collectors.toList()), r));
        m.put("doctor/info/list", r -> {
            if (r.i("page", 1) <= 1) MallRoutes.hotWord(db, r.s("name"), 2);
            return page(doctors(db, r), r);
        });
        m.put("doctor/info/detail", r -> doctor(db, r, db.need("doctors", r.s("id"))));
        m.put("doctor/info/rapidinterrogation", r -> {
            String symptoms = r.s("symptoms"), cls = r.s("classifyId");
            List<JsonObject> l = db.where("doctors", d -> num(d, "workState") == 1 && (cls.isEmpty() || inSubject(db, d, cls)) && offers(d, r.s("type"))).stream()
                    .map(d -> doctor(db, r, d)).collect(Collectors.toList());
            l.sort(Comparator.comparingLong((JsonObject d) -> -list(d.get("skillList")).stream().filter(s -> !symptoms.isEmpty() && symptoms.contains(str(s, "disease"))).count())
                    .thenComparingDouble(d -> num(d, "awaitingTreatment")));
            return page(l, r);
        });
        m.put("doctor/score/list", r -> {
            List<JsonObject> l = db.where("scores", s -> str(s, "doctorId").equals(r.s("doctorId")));
            Collections.reverse(l);
            return page(l, r);
        });
        m.put("doctor/score/add", r -> {
            JsonObject u = r.user(), o = inquiryOrder(db, r, r.s("orderId").isEmpty() ? r.s("id") : r.s("orderId"));
            if (num(o, "isEvaluate") == 2) throw new StubServer.ApiError("400", "已评价");
            String doctorId = str(o, "doctorId");
            add(db, "scores", obj("doctorId", doctorId, "orderId", str(o, "id"), "score", r.i("score", 5), "description", r.s("description"),
                    "userName", str(u, "nickname")));
            o.addProperty("isEvaluate", 2);
            List<JsonObject> all = db.where("scores", s -> str(s, "doctorId").equals(doctorId));
            db.need("doctors", doctorId).addProperty("favorableRate", Math.round(100.0 * all.stream().filter(s -> num(s, "score") >= 4).count() / all.size()) + "%");
            return "评价成功";
        });

        // ---- inquiries and inquiry orders ----
        m.put("doctor/inquiry/add", r -> {
            JsonObject p = patient(db, r, r.s("waitId"));
            if (r.s("symptoms").isBlank()) throw new StubServer.ApiError("400", "请描述症状");
            List<String> imgs = Arrays.stream(r.s("imgurl").split(",")).filter(s -> !s.isBlank()).collect(Collectors.toList());
            return str(add(db, "inquiries", obj("userId", r.uid(), "waitId", str(p, "id"), "waitName", str(p, "name"), "symptoms", r.s("symptoms"),
                    "sickTime", r.i("sickTime", 0), "imgUrl", r.s("imgurl"), "imgUrls", imgs, "diagnosis", "")), "id");
        });
        m.put("doctor/order/add", r -> {
            JsonObject d = db.need("doctors", r.s("doctorId")), way = list(d.get("interrogationWayList")).stream()
                    .filter(w -> str(w, "type").equals(r.s("type"))).findFirst().orElseThrow(() -> new StubServer.ApiError("400", "医生未开通该问诊方式"));
            JsonObject inq = AccountRoutes.mineById(db, "inquiries", r, r.s("inquiryId"));
            double price = (num(way, "promotion") > 0 ? num(way, "promotion") : num(way, "charge")) * (r.i("type", 1) == 1 ? 1 : r.i("timeLength", 1));
            String id = db.id();
            JsonObject o = add(db, "inquiryOrders", obj("id", id, "userId", r.uid(), "orderNum", "WZ" + System.currentTimeMillis() + id, "doctorId", str(d, "id"),
                    "inquiryId", str(inq, "id"), "waitId", str(inq, "waitId"), "type", r.i("type", 1), "isAdd", r.s("isAdd"), "timeLength", r.i("timeLength", 0),
                    "modeOfPayment", r.i("modeOfPayment", 2), "money", String.format("%.2f", price), "totalMoney", String.format("%.2f", price), "discountMoney", "0",
                    "status", price > 0 ? 1 : 2, "isEvaluate", 1, "complaints", 0, "isDrugList", 0, "integral", 0, "stopTime", ms(price > 0 ? 15 * 60_000L : 0)));
            if (price <= 0) o.addProperty("paymentTime", ms(0));
            return payBean(db, o);
        });
        m.put("doctor/order/getPayToken", r -> OrderRoutes.payToken(db, unpaid(db, r)));
        m.put("doctor/order/getPayToken1", r -> payBean(db, unpaid(db, r)));
        m.put("doctor/order/detail", r -> view(db, r, inquiryOrder(db, r, r.s("id"))));
        m.put("doctor/order/list", r -> {
            int status = r.i("status", 0);
            List<JsonObject> l = AccountRoutes.mine(db, "inquiryOrders", r).stream().filter(o -> (status == 0 || num(o, "status") == status)
                    && (r.s("waitId").isEmpty() || str(o, "waitId").equals(r.s("waitId")))).map(o -> view(db, r, o)).collect(Collectors.toList());
            Collections.reverse(l);
            return page(l, r);
        });
        m.put("doctor/order/statistical", r -> {
            JsonObject o = new JsonObject();
            List<JsonObject> mine = AccountRoutes.mine(db, "inquiryOrders", r);
            for (int i = 1; i <= 10; i++) { int s = i; o.addProperty("orderStatus" + i, mine.stream().filter(x -> num(x, "status") == s).count()); }
            return o;
        });
        m.put("doctor/order/update", r -> {
            JsonObject o = inquiryOrder(db, r, r.s("id"));
            int status = r.i("status", (int) num(o, "status"));
            if (status == 7 && !List.of(2, 3, 6).contains((int) num(o, "status"))) throw new StubServer.ApiError("400", "问诊未开始");   // waiting, taken or under way
            o.addProperty("status", status);
            if (status == 7) o.addProperty("completionTime", ms(0));
            return "操作成功";
        });
        m.put("doctor/order/refund/add", r -> {
            JsonObject o = inquiryOrder(db, r, r.s("orderId"));
            if (num(o, "status") == 1) { o.addProperty("status", 5); return obj(); }
            if (num(o, "status") != 2) throw new StubServer.ApiError("400", "该问诊不能退款");
            o.addProperty("status", 8);
            o.addProperty("failureReason", r.s("refundReason"));
            o.addProperty("failureRemark", r.s("failureRemark"));
            add(db, "inquiryRefunds", obj("userId", r.uid(), "orderId", str(o, "id"), "doctorId", str(o, "doctorId"), "number", "TK" + System.currentTimeMillis(),
                    "status", 1, "refuseReason", "", "agreedTime", "0", "refundTime", "0", "refundReason", r.s("refundReason")));
            return obj();
        });
        m.put("doctor/order/refund/order/id", r -> {
            String id = str(inquiryOrder(db, r, r.s("orderId").isEmpty() ? r.s("id") : r.s("orderId")), "id");
            return AccountRoutes.mine(db, "inquiryRefunds", r).stream().filter(x -> str(x, "orderId").equals(id)).map(x -> refund(db, r, x))
                    .reduce((a, b) -> b).orElseThrow(() -> new StubServer.ApiError("400", "没有退款记录"));
        });
        m.put("doctor/order/refund/list", r -> {
            int status = r.i("status", 0);
            List<JsonObject> l = AccountRoutes.mine(db, "inquiryRefunds", r).stream().filter(x -> status == 0 || num(x, "status") == status)
                    .map(x -> refund(db, r, x)).filter(x -> r.s("waitId").isEmpty() || str(x.getAsJsonObject("doctorOrder"), "waitId").equals(r.s("waitId")))
                    .collect(Collectors.toList());
            Collections.reverse(l);
            return page(l, r);
        });

        // ---- patients ----
        m.put("doctor/wait/list", r -> page(AccountRoutes.mine(db, "patients", r).stream().map(DoctorRoutes::withAge).collect(Collectors.toList()), r));
        m.put("doctor/wait/detail", r -> withAge(patient(db, r, r.s("id"))));
        m.put("doctor/wait/add", r -> { savePatient(db, r, obj("userId", r.uid())); return obj(); });
        m.put("doctor/wait/update", r -> { savePatient(db, r, patient(db, r, r.s("id"))); return obj(); });
        m.put("doctor/wait/delete", r -> {
            JsonObject p = patient(db, r, r.s("id"));
            db.t("patients").remove(p);
            return obj();
        });
    }

    private static List<JsonObject> doctors(Db db, StubServer.Req r) {
        String followerId = r.s("collectionUserId");
        Set<String> followed = followerId.isEmpty() ? null : db.where("collects", c -> num(c, "type") == MallRoutes.DOCTOR
                && (str(c, "userId").equals(followerId) || r.userOrNull() != null && str(c, "userId").equals(r.uid()))).stream().map(c -> str(c, "beCollectId")).collect(Collectors.toSet());
        double min = r.d("minPrice", 0), max = r.d("maxPrice", Double.MAX_VALUE);
        Predicate<JsonObject> f = d -> (followed == null || followed.contains(str(d, "id")))
                && (r.s("id").isEmpty() || str(d, "id").equals(r.s("id")))
                && (r.s("classifyId").isEmpty() || inSubject(db, d, r.s("classifyId")))
                && (r.s("hospitalId").isEmpty() || str(d, "hospitalId").equals(r.s("hospitalId")))
                && (r.s("sex").isEmpty() || str(d, "sex").equals(r.s("sex")))
                && (r.s("classLevel").isEmpty() || r.s("classLevel").equals("5") || str(d, "classLevel").equals(r.s("classLevel")))
                && (r.s("doctorState").isEmpty() || r.s("doctorState").equals("0") || str(d, "doctorState").equals(r.s("doctorState")))
                && (r.s("workState").isEmpty() || str(d, "workState").equals(r.s("workState")))
                && (r.s("skill").isEmpty() || list(d.get("skillList")).stream().anyMatch(s -> str(s, "id").equals(r.s("skill"))))
                && offers(d, r.s("type")) && minPrice(d) >= min && minPrice(d) <= max
                && contains(str(d, "name") + str(d, "hospitalName") + str(d, "classifyName") + str(d, "skill"), r.s("name"));
        List<JsonObject> l = db.where("doctors", f).stream().map(d -> doctor(db, r, d)).collect(Collectors.toList());
        Comparator<JsonObject> c = switch (r.s("sort")) {
            case "2" -> Comparator.comparingDouble(d -> -rate(d));
            case "4" -> Comparator.comparingDouble(DoctorRoutes::minPrice);
            default -> Comparator.comparingDouble((JsonObject d) -> -num(d, "workState")).thenComparingDouble(d -> -rate(d) * num(d, "seeing"));
        };
        l.sort(c);
        return l;
    }

    private static double rate(JsonObject d) { return num(d, "favorableRate") > 0 ? num(d, "favorableRate") : Double.parseDouble("0" + str(d, "favorableRate").replaceAll("[^0-9.]", "")); }

    private static double minPrice(JsonObject d) {
        return list(d.get("interrogationWayList")).stream().mapToDouble(w -> num(w, "promotion") > 0 ? num(w, "promotion") : num(w, "charge")).min().orElse(0);
    }

    private static boolean offers(JsonObject d, String type) {
        return type.isEmpty() || type.equals("0") || list(d.get("interrogationWayList")).stream().anyMatch(w -> str(w, "type").equals(type));
    }

    private static boolean inSubject(Db db, JsonObject d, String subjectId) {
        JsonObject s = db.byId("subjects", str(d, "classifyId"));
        return str(d, "classifyId").equals(subjectId) || s != null && str(s, "parentId").equals(subjectId);
    }

    private static JsonObject doctor(Db db, StubServer.Req r, JsonObject d) {
        JsonObject o = copy(d), u = r.userOrNull();
        o.addProperty("isCollection", MallRoutes.collected(db, u, str(d, "id"), "4") ? 1 : 0);
        o.addProperty("awaitingTreatment", db.where("inquiryOrders", x -> str(x, "doctorId").equals(str(d, "id")) && num(x, "status") == 2).size());
        return o;
    }

    private static JsonObject inquiryOrder(Db db, StubServer.Req r, String id) {
        return AccountRoutes.mine(db, "inquiryOrders", r).stream().filter(o -> str(o, "id").equals(id) || str(o, "orderNum").equals(id)).findFirst()
                .orElseThrow(() -> new StubServer.ApiError("405", "该订单已被删除"));
    }

    private static JsonObject unpaid(Db db, StubServer.Req r) {
        JsonObject o = inquiryOrder(db, r, r.s("id"));
        if (num(o, "status") != 1) throw new StubServer.ApiError("400", "订单状态已改变");
        if (System.currentTimeMillis() > num(o, "stopTime")) { o.addProperty("status", 5); throw new StubServer.ApiError("400", "订单已超时取消"); }
        return o;
    }

    private static JsonObject payBean(Db db, JsonObject o) {
        boolean unpaid = num(o, "status") == 1;
        return obj("id", str(o, "id"), "orderNum", str(o, "orderNum"), "payAmount", str(o, "totalMoney"), "payToken", OrderRoutes.payToken(db, o),
                "payType", String.valueOf((int) num(o, "modeOfPayment")), "payStatus", unpaid ? "unpaid" : "success", "paymentTime", str(o, "paymentTime"));
    }

    private static JsonObject view(Db db, StubServer.Req r, JsonObject o) {
        if (num(o, "status") == 1 && System.currentTimeMillis() > num(o, "stopTime")) o.addProperty("status", 5);
        JsonObject v = copy(o), d = db.byId("doctors", str(o, "doctorId")), inq = db.byId("inquiries", str(o, "inquiryId"));
        if (d != null) v.add("doctorInfoVO", doctor(db, r, d));
        if (inq != null) v.add("doctorInquiry", inq);
        long ahead = db.t("inquiryOrders").stream().filter(x -> str(x, "doctorId").equals(str(o, "doctorId")) && num(x, "status") == 2
                && num(x, "createTime") < num(o, "createTime")).count();
        v.addProperty("awaitingTreatment", ahead);
        v.addProperty("awaitingSeconds", ahead * 600);
        v.addProperty("awaitingTime", ms(ahead * 600_000));
        if (d != null) v.getAsJsonObject("doctorInfoVO").addProperty("awaitingSeconds", String.valueOf(ahead * 600_000));
        v.addProperty("stopTimeSeconds", String.valueOf(Math.max(0, (long) num(o, "stopTime") - System.currentTimeMillis())));
        return v;
    }

    private static JsonObject refund(Db db, StubServer.Req r, JsonObject x) {
        JsonObject v = copy(x);
        v.add("doctorOrder", view(db, r, db.need("inquiryOrders", str(x, "orderId"))));
        return v;
    }

    private static String ms(long plus) { return String.valueOf(System.currentTimeMillis() + plus); }

    private static JsonObject add(Db db, String table, JsonObject o) { o.addProperty("createTime", ms(0)); return db.insert(table, o); }

    private static JsonObject patient(Db db, StubServer.Req r, String id) { return AccountRoutes.mineById(db, "patients", r, id); }

    private static JsonObject withAge(JsonObject p) {
        JsonObject o = copy(p);
        try { o.addProperty("age", String.valueOf(Period.between(LocalDate.parse(str(p, "dateOfBirth").substring(0, 10)), LocalDate.now()).getYears())); }
        catch (RuntimeException e) { o.addProperty("age", ""); }
        return o;
    }

    private static void savePatient(Db db, StubServer.Req r, JsonObject p) {
        for (String k : new String[]{"name", "sex", "dateOfBirth", "height", "weight", "relationship", "identityCard", "phone", "specialPopulations",
                "isAllergy", "chronicDiseaseKpis", "majorDisease", "medicalHistory", "socialSecurityCard"})
            if (r.p.has(k)) p.add(k, r.p.get(k));
        if (str(p, "name").isBlank()) throw new StubServer.ApiError("400", "请填写姓名");
        p.addProperty("sex", (int) num(p, "sex"));
        if (!p.has("id")) db.insert("patients", p);
    }
}
