// Stand-in for the app's backend: medicine orders (create, pay request, cancel, refund/after-sales, receipt, logistics, evaluation, freight).
// Order status: 1 unpaid, 2 paid/awaiting acceptance, 3 awaiting shipment, 4 rejected, 5 cancelled, 6 shipped, 7 received,
// 8 refund requested, 9 refunded, 10 refund refused. Payment calls only record a pending payment; nothing here marks an order paid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.*;
import java.util.stream.Collectors;
import static stubserver.Db.*;

final class OrderRoutes {
    private static final long PAY_WINDOW = 15 * 60_000L, REFUND_WINDOW = 7 * 86_400_000L;

    static void register(Map<String, StubServer.Route> m, Db db) {
        m.put("order/info/add", r -> {
            JsonObject u = r.user();
            List<JsonObject> beans = r.body.isJsonArray() ? list(r.body) : List.of(r.p);
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject b : beans) orders.add(create(db, r, u, b));
            JsonObject first = orders.get(0);
            double total = orders.stream().mapToDouble(o -> num(o, "amountPaid")).sum();
            return obj("id", str(first, "id"), "orderNum", str(first, "orderNum"), "payAmount", String.format("%.2f", total),
                    "payToken", num(first, "status") == 1 ? payToken(db, first) : "", "payType", payType(first), "payStatus", num(first, "status") == 1 ? "unpaid" : "success",
                    "paymentTime", str(first, "paymentTime"));
        });
        m.put("order/info/list", r -> {
            String status = r.s("status"), name = r.s("name"), eval = r.s("isEvaluate");
            List<JsonObject> l = AccountRoutes.mine(db, "orders", r).stream().filter(o -> (status.isEmpty() || Arrays.asList(status.split(",")).contains(str(o, "status")))
                    && (eval.isEmpty() || str(o, "isEvaluate").equals(eval) && str(o, "status").equals("7"))
                    && contains(str(o, "storeName") + list(o.get("orderCommodityList")).stream().map(c -> str(c, "name")).collect(Collectors.joining()), name))
                    .collect(Collectors.toList());
            Collections.reverse(l);
            r.remark = String.valueOf(l.size());
            return page(l, r);
        });
        m.put("order/info/orderDetails", r -> order(db, r, r.s("id")));
        m.put("order/info/getOrderStatusNum", r -> AccountRoutes.mine(db, "orders", r).stream()
                .collect(Collectors.groupingBy(o -> (int) num(o, "status"), TreeMap::new, Collectors.counting()))
                .entrySet().stream().map(e -> obj("status", e.getKey(), "num", e.getValue())).collect(Collectors.toList()));
        m.put("order/address/info/detail", r -> order(db, r, r.s("orderId")).get("orderAddressInfo"));
        m.put("order/info/getPayToken", r -> payToken(db, unpaid(db, r, r.s("orderNum"))));
        m.put("order/info/douli/makePayVerificationCode", r -> {
            JsonObject o = unpaid(db, r, r.s("orderId"));
            String code = db.code();
            db.sms.put(str(r.user(), "cellphone"), code);
            db.sms.put("douli|" + str(o, "id"), code);
            return "验证码已发送";
        });
        m.put("order/info/douli/checkIntegralConsumption", r -> {
            JsonObject o = unpaid(db, r, r.s("orderId"));
            if (r.s("douliCode").isEmpty() || !r.s("douliCode").equals(db.sms.get("douli|" + str(o, "id")))) throw new StubServer.ApiError("400", "验证码错误");
            if (num(r.user(), "douliPoints") < Math.ceil(num(o, "amountPaid") * 100)) throw new StubServer.ApiError("400", "兜礼积分不足");
            o.addProperty("payState", "awaiting");
            return "支付处理中";
        });
        m.put("order/info/cancelAnOrder", r -> {
            JsonObject o = order(db, r, r.s("id"));
            if (!str(o, "status").equals("1")) throw new StubServer.ApiError("400", "该订单不能取消");
            setStatus(db, o, 5, "订单已取消");
            releaseCoupons(db, o);
            return "取消成功";
        });
        m.put("order/info/delete", r -> {
            JsonObject o = order(db, r, r.s("id"));
            if (!Set.of("4", "5", "7", "9").contains(str(o, "status"))) throw new StubServer.ApiError("400", "该订单不能删除");
            db.t("orders").remove(o);
            return "删除成功";
        });
        m.put("order/info/aboutCinfirmReceipt", r -> {
            JsonObject o = order(db, r, r.s("id"));
            if (!str(o, "status").equals("6")) throw new StubServer.ApiError("400", "订单未发货");
            setStatus(db, o, 7, "已签收");
            o.addProperty("completionTime", now(0));
            o.addProperty("refundStopTime", now(REFUND_WINDOW));
            AccountRoutes.points(db, r.user(), (int) num(o, "amountPaid"), "购物积分");
            return "确认收货成功";
        });
        m.put("commodity/shopping/cart/orderToShoppingCartByOrderId", r -> {
            JsonObject o = order(db, r, r.s("orderId"));
            for (JsonObject c : list(o.get("orderCommodityList"))) {
                JsonObject g = db.byId("commodities", str(c, "commodityId"));
                if (g != null) for (int i = 0; i < num(c, "number"); i++) MallRoutes.addToCart(db, r.uid(), g, 1);
            }
            return "加入购物车成功";
        });
        m.put("express/sf/queryExpressInfo", r -> {
            JsonObject o = order(db, r, r.s("orderId"));
            StringBuilder x = new StringBuilder("<?xml version='1.0' encoding='UTF-8'?><Response service=\"RouteService\"><Head>OK</Head><Body><RouteResponse mailno=\"")
                    .append(str(o, "distributionNo")).append("\">");
            for (JsonObject e : list(o.get("routes")))
                x.append("<Route remark=\"").append(str(e, "remark")).append("\" accept_time=\"").append(str(e, "time"))
                        .append("\" accept_address=\"").append(str(e, "address")).append("\" opcode=\"").append(str(e, "opcode")).append("\"/>");
            return x.append("</RouteResponse></Body></Response>").toString();
        });

        // ---- refunds / after-sales ----
        m.put("order/refund", r -> {
            JsonObject o = order(db, r, r.s("orderNo"));
            String st = str(o, "status");
            if (!Set.of("2", "3", "6", "7", "10").contains(st)) throw new StubServer.ApiError("400", "该订单不能申请退款");
            if (st.equals("7") && now(0).compareTo(str(o, "refundStopTime")) > 0) throw new StubServer.ApiError("400", "已超过售后期限");
            JsonObject ref = db.insert("refunds", obj("orderId", str(o, "id"), "userId", r.uid(), "number", "TK" + System.currentTimeMillis(),
                    "state", 1, "type", (int) num(o, "modeOfPayment"), "isReturn", r.i("isReturn", 0), "money", str(o, "amountPaid"),
                    "refundReason", r.s("refundReason"), "instruction", r.s("instruction"), "url", r.s("url"), "orderStatus", Integer.parseInt(st)));
            JsonArray refs = o.has("orderRefund") ? o.getAsJsonArray("orderRefund") : new JsonArray();
            refs.add(ref);
            o.add("orderRefund", refs);
            setStatus(db, o, 8, "已申请退款");
            return ref;
        });
        StubServer.Route refunds = r -> {
            String id = str(order(db, r, r.s("orderId")), "id");
            List<JsonObject> l = db.where("refunds", x -> str(x, "orderId").equals(id));
            Collections.reverse(l);
            return l;
        };
        m.put("order/detail", refunds);
        m.put("order/update", r -> {
            JsonObject o = order(db, r, r.s("orderId")), ref = db.need("refunds", r.s("id"));
            if (!str(ref, "orderId").equals(str(o, "id"))) throw new StubServer.ApiError("400", "记录不存在");
            for (String k : new String[]{"refundReason", "instruction", "url", "courierCompany", "courierNumber", "courierUrl", "phone"})
                if (r.p.has(k)) ref.addProperty(k, r.s(k));
            int state = r.i("state", (int) num(ref, "state"));
            ref.addProperty("state", state);
            if (state == 7) setStatus(db, o, (int) num(ref, "orderStatus"), "已撤销退款申请");
            return ref;
        });

        // ---- evaluation ----
        m.put("evaluate/comment/shop/add", r -> {
            JsonObject u = r.user();
            String orderId = "";
            for (JsonObject e : list(r.p.get("evaluateCommentShop"))) {
                JsonObject c = db.byId("commodities", str(e, "beEvaluateId"));
                orderId = str(e, "orderId");
                db.insert("evaluations", obj("userId", str(u, "id"), "beEvaluateId", str(e, "beEvaluateId"), "orderId", orderId, "type", 1,
                        "content", str(e, "content"), "score", (int) num(e, "score"), "pic", str(e, "pic"), "nickname", str(u, "nickname"),
                        "userPic", str(u, "pic"), "beEvaluateName", str(c, "name"), "beEvaluatePic", str(c, "pic")));
            }
            JsonObject s = db.byId("stores", r.s("storeId"));
            if (s != null && r.p.has("attitudeScore")) {
                double n = num(s, "appraiseCount");
                s.addProperty("appraise", Math.round((num(s, "appraise") * n + r.d("attitudeScore", 5)) / (n + 1) * 10) / 10.0);
                s.addProperty("appraiseCount", n + 1);
            }
            JsonObject o = db.byId("orders", orderId);
            if (o != null && str(o, "userId").equals(str(u, "id"))) o.addProperty("isEvaluate", 2);
            AccountRoutes.points(db, u, 10, "评价积分");
            return "提交成功";
        });

        // ---- checkout helpers ----
        m.put("order/info/validation", r -> {
            JsonObject s = db.need("stores", r.s("storeId")), a = AccountRoutes.mineById(db, "addresses", r, r.s("addressId"));
            double d = haversine(num(a, "latitude"), num(a, "longitude"), num(s, "latitude"), num(s, "longitude"));
            String modes = Arrays.stream(str(s, "distributionMode").split(",")).filter(x -> d <= num(s, "deliveryRange") || x.equals("3") || x.equals("4"))
                    .collect(Collectors.joining(","));
            return obj("distance", (int) d, "distributionMode", modes);
        });
        m.put("order/info/queryExpressFee", r -> {
            JsonObject s = db.need("stores", r.s("storeId"));
            double d = r.s("latitude").isEmpty() ? 0 : distance(r, s), fee = fee(s, r.s("distributionMode"), d);
            // standardFee is the fee before reductions, which the checkout adds to its total; there are no reductions here
            return obj("expressFee", fee, "standardFee", fee, "expressBreaks", 0,
                    "outRange", d > num(s, "deliveryRange") ? 1 : 0);
        });
        m.put("sys/coupon/optionaldiscount", r -> {
            String uid = r.uid();   // with socialSecurity "1" the insurance card pays for insured goods, which no coupon then counts
            List<JsonObject> items = list(r.p.get("orderCommodityListVO")).stream().filter(i -> !r.s("socialSecurity").equals("1")
                    || num(db.byId("commodities", str(i, "commodityId")), "socialSecurity") == 0).collect(Collectors.toList());
            return db.where("couponRecords", x -> str(x, "userId").equals(uid) && num(x, "isUse") == 0).stream()
                    .map(x -> db.byId("coupons", str(x, "couponId"))).filter(cp -> cp != null && now(0).compareTo(str(cp, "endTime")) <= 0)
                    .filter(cp -> applicable(db, cp, items) >= num(cp, "serviceConditions") && applicable(db, cp, items) > 0)
                    .map(cp -> {
                        JsonObject o = MallRoutes.coupon(cp, claimOf(db, uid, cp));
                        o.add("linksIdList", tree(items.stream().map(i -> str(i, "commodityId")).filter(id -> !MallRoutes.excluded(cp, id)).collect(Collectors.toList())));
                        return o;
                    }).collect(Collectors.toList());
        });
    }

    private static JsonObject claimOf(Db db, String uid, JsonObject cp) { return MallRoutes.claim(db, uid, str(cp, "id")); }

    /** Value of the given items a coupon applies to. */
    private static double applicable(Db db, JsonObject cp, List<JsonObject> items) {
        return items.stream().filter(i -> MallRoutes.usableAt(cp, str(i, "storeId")) && !MallRoutes.excluded(cp, str(i, "commodityId")))
                .mapToDouble(i -> { JsonObject c = db.byId("commodities", str(i, "commodityId")); return c == null ? 0 : MallRoutes.price(c) * num(i, "num"); }).sum();
    }

    /** The freight an order pays, as the checkout counts it: none for pickup (4) and express (3, its postage is paid on delivery). */
    static double fee(JsonObject s, String mode, double metres) {
        return switch (mode) {
            case "3", "4" -> 0;
            default -> num(s, "expressFee") + Math.max(0, Math.ceil((metres - 3000) / 1000));
        };
    }

    private static JsonObject create(Db db, StubServer.Req r, JsonObject u, JsonObject b) {
        JsonObject s = db.need("stores", str(b, "storeId"));
        String uid = str(u, "id"), mode = str(b, "distributionMode").replace(".0", "");
        List<JsonObject> goods = new ArrayList<>();
        double total = 0;
        boolean rx = false;
        for (JsonObject i : list(b.get("orderCommodityListVO"))) {
            JsonObject c = db.byId("commodities", str(i, "commodityId").isEmpty() ? str(i, "id") : str(i, "commodityId"));
            if (c == null || !str(c, "storeId").equals(str(s, "id"))) continue;
            int n = (int) Math.max(1, num(i, "num") > 0 ? num(i, "num") : num(i, "number"));
            JsonObject g = MallRoutes.commodity(db, c, null);
            g.addProperty("number", n);
            g.addProperty("num", n);
            g.addProperty("shopStatus", String.valueOf((int) num(s, "status")));
            goods.add(g);
            if (num(b, "SocialSecurity") != 1 || num(c, "socialSecurity") == 0) total += MallRoutes.price(c) * n;   // the insurance card pays for insured goods
            rx |= num(c, "drugType") == 1;
        }
        if (goods.isEmpty()) throw new StubServer.ApiError("400", "请选择商品");
        if (rx && num(b, "isPrescriptions") == 0) throw new StubServer.ApiError("400", "处方药请上传处方");
        JsonObject addr = null;
        if (!mode.equals("4")) {
            addr = db.where("addresses", a -> str(a, "id").equals(str(b, "addressId")) && str(a, "userId").equals(uid)).stream().findFirst()
                    .orElseThrow(() -> new StubServer.ApiError("400", "请选择收货地址"));
        }
        double d = addr == null ? 0 : haversine(num(addr, "latitude"), num(addr, "longitude"), num(s, "latitude"), num(s, "longitude"));
        double express = fee(s, mode, d), discount = 0;
        List<String> used = new ArrayList<>();
        for (JsonObject pc : list(b.get("orderPriceCompositionVO"))) {
            JsonObject cp = db.byId("coupons", str(pc, "signId"));
            JsonObject rec = cp == null ? null : MallRoutes.claim(db, uid, str(cp, "id"));
            if (rec == null || num(rec, "isUse") != 0 || !MallRoutes.usableAt(cp, str(s, "id")) || total < num(cp, "serviceConditions")) continue;
            discount += num(cp, "types") == 2 ? total * (1 - num(cp, "money")) : num(cp, "money");
            rec.addProperty("isUse", 1);
            used.add(str(cp, "id"));
        }
        double paid = Math.max(0, Math.round((total + express - discount) * 100) / 100.0);
        String id = db.id();
        JsonObject o = obj("id", id, "userId", uid, "orderNum", "HS" + System.currentTimeMillis() + id, "storeId", str(s, "id"), "storeName", str(s, "name"),
                "storeStatus", (int) num(s, "status"), "telephone", str(s, "telephone"), "status", "1", "distributionMode", mode,
                "modeOfPayment", (int) num(b, "modeOfPayment"), "SocialSecurity", (int) num(b, "SocialSecurity"), "amountPaid", String.format("%.2f", paid),
                "expressFee", String.format("%.2f", express), "expressBreaks", "0", "discountAmount", String.format("%.2f", discount),
                "remarks", str(b, "remarks"), "addressId", str(b, "addressId"), "distributionNo", "", "isEvaluate", 1, "peisongStatus", 0,
                "isPrescriptions", (int) num(b, "isPrescriptions"), "prescriptionPic", str(b, "prescriptionPic"),
                "pickupCode", 100000 + new Random().nextInt(900000), "stopTime", now(PAY_WINDOW), "usedCoupons", used,
                "orderCommodityList", goods, "userStoreInfo", obj("id", str(s, "id"), "name", str(s, "name"), "logoPath", str(s, "logoPath"),
                        "latitude", str(s, "latitude"), "longitude", str(s, "longitude"), "address", str(s, "address"), "telephone", str(s, "telephone")));
        o.add("orderAddressInfo", addr != null ? copy(addr) : new JsonObject());
        o.add("peiSong", new JsonObject());
        if (b.has("prescriptions")) {   // a new online prescription request is under review (status 1)
            JsonObject pres = copy(b.getAsJsonObject("prescriptions"));
            pres.addProperty("status", 1);
            o.add("userPrescriptionVo", pres);
        }
        o.add("routes", new JsonArray());
        db.insert("orders", o);
        for (JsonObject g : goods) db.t("cart").removeIf(x -> str(x, "userId").equals(uid) && str(x, "commodityId").equals(str(g, "id")));
        if (paid <= 0) { o.addProperty("paymentTime", now(0)); setStatus(db, o, 2, "订单已提交"); }
        else AccountRoutes.message(db, o, "订单待支付", "您的订单" + str(o, "orderNum") + "已提交，请在15分钟内完成支付");
        return o;
    }

    /** One of the current user's orders, by id or order number. */
    static JsonObject order(Db db, StubServer.Req r, String idOrNum) {
        return AccountRoutes.mine(db, "orders", r).stream().filter(o -> str(o, "id").equals(idOrNum) || str(o, "orderNum").equals(idOrNum)).findFirst()
                .orElseThrow(() -> new StubServer.ApiError("405", "该订单已被删除"));
    }

    private static JsonObject unpaid(Db db, StubServer.Req r, String idOrNum) {
        JsonObject o = order(db, r, idOrNum);
        if (!str(o, "status").equals("1")) throw new StubServer.ApiError("400", "订单状态已改变");
        if (now(0).compareTo(str(o, "stopTime")) > 0) {
            setStatus(db, o, 5, "超时未支付，订单已取消");
            releaseCoupons(db, o);
            throw new StubServer.ApiError("400", "订单已超时取消");
        }
        return o;
    }

    private static String payType(JsonObject o) {
        return switch ((int) num(o, "modeOfPayment")) { case 1 -> "支付宝支付"; case 2 -> "微信支付"; default -> "兜礼兑支付"; };
    }

    /** Records the pending payment and returns what the payment SDK takes: an Alipay order string or a WeChat PayReq JSON. */
    static String payToken(Db db, JsonObject o) {
        o.addProperty("payState", "awaiting");
        o.addProperty("payRequestTime", now(0));
        String num = str(o, "orderNum"), amount = str(o, "amountPaid").isEmpty() ? str(o, "totalMoney") : str(o, "amountPaid");
        if (num(o, "modeOfPayment") == 2)
            return StubServer.toJson(obj("appid", "YOUR_WX_APP_ID", "partnerid", "stub", "prepayid", "wx" + num, "noncestr", md5(num).substring(0, 16),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", md5(num + amount)));
        // The Alipay string carries only app_id, method, biz_content and sign, with a fixed app_id
        // and an MD5 of order number and amount as the sign. A real Alipay app-pay order string
        // also carries charset, sign_type, timestamp and version, and is signed with the
        // merchant's RSA key. Because of this, the Alipay SDK cannot complete a payment with this
        // string.
        return "app_id=stub&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + num + "\",\"total_amount\":\"" + amount + "\"}&sign=" + md5(num + amount);
    }

    static void setStatus(Db db, JsonObject o, int status, String text) {
        o.addProperty("status", String.valueOf(status));
        JsonArray routes = o.has("routes") ? o.getAsJsonArray("routes") : new JsonArray();
        routes.add(obj("remark", text, "time", now(0), "address", str(o.getAsJsonObject("userStoreInfo"), "address"), "opcode", String.valueOf(status)));
        o.add("routes", routes);
        AccountRoutes.message(db, o, "订单通知", "订单" + str(o, "orderNum") + "：" + text);
        db.pusher.accept(str(db.byId("users", str(o, "userId")), "registrationId"), StubServer.toJson(obj("type", "order", "orderNo", str(o, "id"), "status", String.valueOf(status))));
    }

    private static void releaseCoupons(Db db, JsonObject o) {
        for (com.google.gson.JsonElement id : o.getAsJsonArray("usedCoupons")) {
            JsonObject rec = MallRoutes.claim(db, str(o, "userId"), id.getAsString());
            if (rec != null) rec.addProperty("isUse", 0);
        }
    }
}
