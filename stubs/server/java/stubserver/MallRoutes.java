// Stand-in for the app's backend: pharmacies, medicines, categories, banners, search, cart, favourites, coupons, cities, addresses, uploads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.*;
import java.util.stream.Collectors;
import static stubserver.Db.*;

final class MallRoutes {
    static final int PHARMACY = 2, GOODS = 1, PHARMACIST = 3, DOCTOR = 4;

    static void register(Map<String, StubServer.Route> m, Db db) {
        // ---- pharmacies ----
        m.put("user/store/info/list", r -> page(pharmacies(db, r, s -> true), r));
        m.put("store/commodity/info/nearbyDrug", r -> {
            String name = r.s("name");
            hotWord(db, name, 1);
            return page(pharmacies(db, r, s -> !matching(db, r, s, name).isEmpty()), r);
        });
        m.put("user/store/info/detail", r -> pharmacy(db, db.need("stores", r.s("id")), r, true));
        m.put("user/store/info/queryStoreAptitudeInfo", r -> {
            JsonObject s = db.need("stores", r.s("id")), o = new JsonObject();
            for (String k : new String[]{"businessLicense", "drugLicence", "foodSafety", "gatePhoto", "medicalEquipment"}) o.add(k, s.get(k));
            return o;
        });
        m.put("user/store/info/pharmacists", r -> db.where("pharmacists", p -> str(p, "storeId").equals(r.s("storeId"))).stream().map(p -> pharmacist(db, p)).collect(Collectors.toList()));
        m.put("user/store/info/pharmacists/details", r -> pharmacist(db, db.need("pharmacists", r.s("pharmacistsId"))));
        m.put("user/store/info/addPharmacistsNum", r -> {
            JsonObject p = db.need("pharmacists", r.s("id"));
            p.addProperty("communicateNum", (int) num(p, "communicateNum") + 1);
            return "操作成功";
        });

        // ---- categories, banners, search words ----
        StubServer.Route bigClassify = r -> db.t("categories").stream().map(Db::copy).collect(Collectors.toList());
        m.put("medicine/classify/queryBigClassify", bigClassify);
        m.put("medicine/classify/shop/queryBigClassify", r -> db.t("categories").stream()
                .filter(c -> db.t("commodities").stream().anyMatch(x -> str(x, "classifyId").equals(str(c, "id")) && mall(db, x))).map(Db::copy).collect(Collectors.toList()));
        m.put("medicine/classify/list", bigClassify);
        m.put("medicine/classify/queryStoreLittleClassify", r -> db.t("categories").stream()
                .filter(c -> db.t("commodities").stream().anyMatch(x -> str(x, "classifyId").equals(str(c, "id")) && str(x, "storeId").equals(r.s("storeId"))))
                .map(c -> obj("id", str(c, "id"), "name", str(c, "name"))).collect(Collectors.toList()));
        m.put("sys/carousel/list", r -> db.t("banners").stream()
                .filter(b -> (r.s("moduleType").isEmpty() || str(b, "moduleType").equals(r.s("moduleType"))) && num(b, "isUse") == 1)
                .sorted(Comparator.comparingDouble(b -> num(b, "sort"))).map(Db::copy).collect(Collectors.toList()));
        m.put("hot/seach/list", r -> hotWords(db, r, 1));
        m.put("D:hot/seach/list", r -> hotWords(db, r, 2));

        // ---- medicines ----
        m.put("store/commodity/info/nearbyCommodity", r -> {
            hotWord(db, r.s("name"), 1);
            return page(goods(db, r, c -> !mall(db, c) && inRange(db, r, c)), r);
        });
        m.put("store/commodity/info/list", r -> page(goods(db, r, c -> str(c, "storeId").equals(r.s("storeId"))), r));
        m.put("store/commodity/info/shop/list", r -> page(goods(db, r, c -> mall(db, c)), r));
        m.put("recommend/commodity/config/list", r -> { r.p.remove("name"); // names the config list, not goods
            return page(goods(db, r, c -> mall(db, c) && num(c, "recommend") == 1), r); });
        m.put("store/commodity/info/queryCommodityRecommendationList", r -> page(goods(db, r, c -> num(c, "recommend") == 1), r));
        StubServer.Route detail = r -> {
            JsonObject c = commodity(db, db.need("commodities", r.s("id")), r);
            JsonObject u = r.userOrNull();
            c.addProperty("bugNumber", u == null ? 0 : cartNum(db, str(u, "id"), str(c, "id")));
            return c;
        };
        m.put("store/commodity/info/shop/detail", detail);
        m.put("store/commodity/info/detail", detail);
        m.put("sys/drug/detail", r -> db.t("commodities").stream().filter(c -> str(c, "drugId").equals(r.s("drugId"))).findFirst()
                .map(c -> c.getAsJsonObject("book")).orElseThrow(() -> new StubServer.ApiError("400", "暂无说明书")));
        m.put("evaluate/comment/list", r -> {
            List<JsonObject> l = db.where("evaluations", e -> r.s("beEvaluateId").isEmpty() ? str(e, "userId").equals(r.uid()) : str(e, "beEvaluateId").equals(r.s("beEvaluateId")));
            Collections.reverse(l);
            return page(l, r);
        });

        // ---- cart ----
        m.put("commodity/shopping/cart/add", r -> {
            String uid = r.uid(), cid = r.s("commodityId").isEmpty() ? r.s("id") : r.s("commodityId");
            JsonObject c = db.need("commodities", cid);
            addToCart(db, uid, c, r.s("type").equals("2") ? -1 : 1);
            return "加入成功";
        });
        m.put("commodity/shopping/cart/list", r -> cart(db, r, r.uid()));
        m.put("commodity/shopping/cart/storeShoppingCartCount", r -> AccountRoutes.mine(db, "cart", r).stream()
                .filter(x -> str(x, "storeId").equals(r.s("storeId"))).mapToInt(x -> (int) num(x, "num")).sum());
        m.put("commodity/shopping/cart/delete", r -> {
            Set<String> ids = new HashSet<>(Arrays.asList(r.s("id").split(",")));
            String uid = r.uid();
            db.t("cart").removeIf(x -> str(x, "userId").equals(uid) && (ids.contains(str(x, "id")) || ids.contains(str(x, "commodityId"))));
            return "删除成功";
        });

        // ---- favourites (type 1 goods, 2 pharmacy, 3 pharmacist, 4 doctor) ----
        m.put("user/collect/add", r -> { collect(db, r.uid(), r.p); return obj(); });
        m.put("user/collect/adds", r -> {
            String uid = r.uid();
            list(r.body.isJsonArray() ? r.body : arrOf(r.p)).forEach(x -> collect(db, uid, x));
            return "收藏成功";
        });
        m.put("user/collect/delete", r -> {
            String uid = r.uid(), id = r.s("id"), type = r.s("type");
            db.t("collects").removeIf(x -> str(x, "userId").equals(uid) && (str(x, "id").equals(id)
                    || str(x, "beCollectId").equals(id) && (type.isEmpty() || str(x, "type").equals(type))));
            return obj();
        });
        m.put("user/collect/isCollect", r -> collected(db, r.userOrNull(), r.s("id"), r.s("type")) ? 1 : 0);
        m.put("user/collect/list", r -> {
            List<JsonObject> l = AccountRoutes.mine(db, "collects", r).stream().filter(x -> r.s("type").isEmpty() || str(x, "type").equals(r.s("type")))
                    .map(x -> collection(db, x)).collect(Collectors.toList());
            Collections.reverse(l);
            r.remark = String.valueOf(l.size());
            return page(l, r);
        });
        m.put("user/collect/collectNum", r -> {
            List<JsonObject> l = AccountRoutes.mine(db, "collects", r);
            return obj("goods", count(l, GOODS), "harmacist", count(l, PHARMACIST), "store", count(l, PHARMACY), "doctor", count(l, DOCTOR));
        });

        // ---- coupons ----
        m.put("sys/coupon/couponsavailable", r -> {
            JsonObject c = db.need("commodities", r.s("commodityId"));
            return coupons(db, r, cp -> usableAt(cp, str(c, "storeId")) && !excluded(cp, str(c, "id")));
        });
        m.put("sys/coupon/shopcoupons", r -> coupons(db, r, cp -> str(cp, "storeId").equals(r.s("stroeId"))));
        m.put("sys/coupon/collection/record/add", r -> {
            String uid = r.uid();
            JsonObject cp = db.need("coupons", r.s("couponId"));
            if (claim(db, uid, str(cp, "id")) != null) throw new StubServer.ApiError("400", "您已领取过该优惠券");
            if (now(0).compareTo(str(cp, "endTime")) > 0) throw new StubServer.ApiError("400", "优惠券已过期");
            db.insert("couponRecords", obj("userId", uid, "couponId", str(cp, "id"), "isUse", 0));
            return "领取成功";
        });
        m.put("sys/coupon/collection/record/unusedCouponList", r -> {   // here isUse 1 says the coupon can be used (去使用 opens its pharmacies only for 1)
            List<JsonObject> l = myCoupons(db, r, (cp, rec) -> num(rec, "isUse") == 0 && now(0).compareTo(str(cp, "endTime")) <= 0);
            l.forEach(o -> o.addProperty("isUse", 1));
            return l;
        });
        m.put("sys/coupon/collection/record/usedCouponList", r -> myCoupons(db, r, (cp, rec) -> num(rec, "isUse") == 1));
        m.put("sys/coupon/collection/record/expiredCouponList", r -> myCoupons(db, r, (cp, rec) -> num(rec, "isUse") == 0 && now(0).compareTo(str(cp, "endTime")) > 0));
        m.put("sys/coupon/collection/record/detail", r -> {
            JsonObject cp = db.need("coupons", r.s("CouponId").isEmpty() ? r.s("couponId") : r.s("CouponId"));
            return pharmacies(db, r, s -> usableAt(cp, str(s, "id")));
        });

        // ---- cities ----
        m.put("province/city/district/getHotCity", r -> cities(db).stream().filter(c -> num(c, "hot") == 1).map(MallRoutes::cityBean).collect(Collectors.toList()));
        m.put("province/city/district/queryCity", r -> {
            TreeMap<String, List<JsonObject>> groups = new TreeMap<>();
            cities(db).forEach(c -> groups.computeIfAbsent(str(c, "alphabet"), k -> new ArrayList<>()).add(cityBean(c)));
            return groups.entrySet().stream().map(e -> obj("alphabet", e.getKey(), "cityListVOs", e.getValue())).collect(Collectors.toList());
        });
        m.put("province/city/district/getProvinceCityDistrictAllId", r -> {
            for (JsonObject p : db.t("provinces")) {
                if (!str(p, "name").startsWith(r.s("province").replaceAll("[省市]$", ""))) continue;
                for (JsonObject c : list(p.get("cities"))) {
                    if (!str(c, "name").startsWith(r.s("city").replaceAll("市$", ""))) continue;
                    for (JsonObject d : list(c.get("districts")))
                        if (str(d, "name").equals(r.s("district"))) return str(p, "id") + "," + str(c, "id") + "," + str(d, "id");
                }
            }
            throw new StubServer.ApiError("400", "未找到该地区");
        });

        // ---- addresses ----
        StubServer.Route addresses = r -> {
            List<JsonObject> l = AccountRoutes.mine(db, "addresses", r);
            l.sort(Comparator.comparingDouble(a -> -num(a, "type")));
            return page(l, r);
        };
        m.put("user/address/info/list", addresses);
        m.put("user/address/info/add", r -> { saveAddress(db, r, new JsonObject()); return obj(); });
        m.put("user/address/info/update", r -> { saveAddress(db, r, AccountRoutes.mineById(db, "addresses", r, r.s("id"))); return obj(); });
        m.put("user/address/info/delete", r -> {
            db.t("addresses").remove(AccountRoutes.mineById(db, "addresses", r, r.s("id")));
            List<JsonObject> rest = AccountRoutes.mine(db, "addresses", r);
            if (!rest.isEmpty() && rest.stream().noneMatch(a -> num(a, "type") == 1)) rest.get(0).addProperty("type", 1);
            return "删除成功";
        });
        m.put("user/address/info/getDefaultAddress", r -> {
            List<JsonObject> l = AccountRoutes.mine(db, "addresses", r);
            if (l.isEmpty()) throw new StubServer.ApiError("400", "暂无收货地址");
            return l.stream().filter(a -> num(a, "type") == 1).findFirst().orElse(l.get(0));
        });

        // ---- uploads ----
        m.put("sys/file/more/upload", r -> {
            if (r.files.isEmpty()) throw new StubServer.ApiError("400", "没有文件");
            return r.files.entrySet().stream().map(e -> db.saveFile(e.getKey(), e.getValue())).collect(Collectors.joining(","));
        });
    }

    // ---- pharmacies ----
    static List<JsonObject> pharmacies(Db db, StubServer.Req r, java.util.function.Predicate<JsonObject> f) {
        List<JsonObject> l = db.where("stores", s -> num(s, "mall") != 1 && f.test(s) && (r.s("districtId").isEmpty() || r.s("latitude").isEmpty() || inRangeStore(r, s)))
                .stream().map(s -> pharmacy(db, s, r, false)).collect(Collectors.toList());
        String sort = r.s("sort");
        Comparator<JsonObject> c = sort.equals("3") ? Comparator.comparingDouble(s -> -num(s, "sales"))
                : sort.equals("2") ? Comparator.comparingDouble(s -> -num(s, "appraise")) : Comparator.comparingDouble(s -> num(s, "distance"));
        l.sort(c);
        return l;
    }

    static JsonObject pharmacy(Db db, JsonObject s, StubServer.Req r, boolean withCart) {
        JsonObject o = copy(s);
        String id = str(s, "id");
        o.addProperty("storeId", id);
        o.addProperty("storeNum", id);
        o.addProperty("distance", Math.max(0, distance(r, s)));
        o.addProperty("pic", str(s, "logoPath"));
        List<JsonObject> goods = db.where("commodities", c -> str(c, "storeId").equals(id));
        int sales = goods.stream().mapToInt(c -> (int) num(c, "sales")).sum();
        o.addProperty("sales", sales);
        o.addProperty("sumSales", sales);
        o.addProperty("collectCount", db.where("collects", x -> str(x, "beCollectId").equals(id) && num(x, "type") == PHARMACY).size());
        o.add("storePharmacists", tree(db.where("pharmacists", p -> str(p, "storeId").equals(id)).stream().map(p -> pharmacist(db, p)).collect(Collectors.toList())));
        o.add("couponsName", tree(db.where("coupons", cp -> str(cp, "storeId").equals(id)).stream().map(cp -> str(cp, "couponName")).collect(Collectors.toList())));
        o.add("nearbyDrug", tree(matching(db, r, s, r.s("name")).stream().limit(3).collect(Collectors.toList())));
        JsonObject u = r.userOrNull();
        if (withCart && u != null) o.add("shoppingCartCommodityVOs", tree(cartItems(db, str(u, "id"), id)));
        return o;
    }

    private static List<JsonObject> matching(Db db, StubServer.Req r, JsonObject s, String name) {
        return db.where("commodities", c -> str(c, "storeId").equals(str(s, "id")) && matchName(c, name)).stream().map(c -> commodity(db, c, r)).collect(Collectors.toList());
    }

    static JsonObject pharmacist(Db db, JsonObject p) {
        JsonObject o = copy(p), s = db.byId("stores", str(p, "storeId"));
        o.addProperty("storeName", str(s, "name"));
        o.addProperty("storeNum", str(p, "storeId"));
        return o;
    }

    private static boolean inRangeStore(StubServer.Req r, JsonObject s) { return distance(r, s) <= num(s, "deliveryRange"); }

    private static boolean inRange(Db db, StubServer.Req r, JsonObject c) {
        return r.s("latitude").isEmpty() || inRangeStore(r, db.byId("stores", str(c, "storeId")));
    }

    static boolean mall(Db db, JsonObject c) { return num(db.byId("stores", str(c, "storeId")), "mall") == 1; }

    // ---- medicines ----
    private static boolean matchName(JsonObject c, String name) {
        return contains(str(c, "name") + str(c, "indication") + str(c, "brandName"), name);
    }

    static double price(JsonObject c) { return num(c, "promotionPrice") > 0 ? num(c, "promotionPrice") : num(c, "price"); }

    static List<JsonObject> goods(Db db, StubServer.Req r, java.util.function.Predicate<JsonObject> f) {
        String big = r.s("bigClassifyId"), name = r.s("name"), sort = r.s("sort");
        List<JsonObject> l = db.where("commodities", c -> f.test(c) && num(c, "commodityStatus") == 1 && matchName(c, name)
                        && (big.isEmpty() || str(c, "classifyId").equals(big)))
                .stream().map(c -> commodity(db, c, r)).collect(Collectors.toList());
        Comparator<JsonObject> c = switch (sort) {
            case "2" -> Comparator.comparingDouble(MallRoutes::price);
            case "1" -> Comparator.comparingDouble(x -> -price(x));
            case "3" -> Comparator.comparingDouble(x -> -num(x, "sales"));
            default -> Comparator.comparingDouble(x -> num(x, "distance"));
        };
        l.sort(c);
        return l;
    }

    static JsonObject commodity(Db db, JsonObject c, StubServer.Req r) {
        JsonObject o = copy(c), s = db.byId("stores", str(c, "storeId"));
        o.remove("book");
        o.addProperty("commodityId", str(c, "id"));
        o.addProperty("storeName", str(s, "name"));
        o.addProperty("shopName", str(s, "name"));
        o.addProperty("latitude", str(s, "latitude"));
        o.addProperty("longitude", str(s, "longitude"));
        o.addProperty("distance", Math.max(0, distance(r, s)));
        o.addProperty("isUse", 1);
        o.addProperty("evaluateCount", db.where("evaluations", e -> str(e, "beEvaluateId").equals(str(c, "id"))).size());
        return o;
    }

    private static JsonElement hotWords(Db db, StubServer.Req r, int type) {
        List<JsonObject> l = db.where("hotWords", w -> num(w, "type") == type);
        l.sort(Comparator.comparingDouble(w -> -num(w, "num")));
        int per = 6, n = l.size(), from = n == 0 ? 0 : (Math.max(r.i("page", 1), 1) - 1) * per % n;
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < Math.min(per, n); i++) out.add(l.get((from + i) % n));
        return tree(out);
    }

    /** Searching counts a keyword as a hot word. */
    static void hotWord(Db db, String name, int type) {
        if (name.isBlank()) return;
        JsonObject w = db.t("hotWords").stream().filter(x -> str(x, "context").equals(name) && num(x, "type") == type).findFirst()
                .orElseGet(() -> db.insert("hotWords", obj("context", name, "num", 0, "type", type)));
        w.addProperty("num", num(w, "num") + 1);
    }

    // ---- cart ----
    static int cartNum(Db db, String uid, String commodityId) {
        return db.t("cart").stream().filter(x -> str(x, "userId").equals(uid) && str(x, "commodityId").equals(commodityId)).mapToInt(x -> (int) num(x, "num")).sum();
    }

    static void addToCart(Db db, String uid, JsonObject c, int delta) {
        String cid = str(c, "id");
        JsonObject row = db.t("cart").stream().filter(x -> str(x, "userId").equals(uid) && str(x, "commodityId").equals(cid)).findFirst()
                .orElseGet(() -> db.insert("cart", obj("id", cid, "userId", uid, "commodityId", cid, "storeId", str(c, "storeId"), "num", 0)));
        int n = (int) num(row, "num") + delta;
        if (num(c, "purchasing") > 0 && n > num(c, "purchasing")) throw new StubServer.ApiError("400", "超出限购数量");
        if (n > num(c, "stock")) throw new StubServer.ApiError("400", "库存不足");
        if (n <= 0) db.t("cart").remove(row); else row.addProperty("num", n);
    }

    static List<JsonObject> cartItems(Db db, String uid, String storeId) {
        return db.where("cart", x -> str(x, "userId").equals(uid) && str(x, "storeId").equals(storeId)).stream().map(x -> {
            JsonObject o = commodity(db, db.byId("commodities", str(x, "commodityId")), null);
            o.addProperty("num", num(x, "num"));
            o.addProperty("number", (int) num(x, "num"));
            return o;
        }).collect(Collectors.toList());
    }

    private static List<JsonObject> cart(Db db, StubServer.Req r, String uid) {
        LinkedHashSet<String> stores = db.where("cart", x -> str(x, "userId").equals(uid)).stream().map(x -> str(x, "storeId"))
                .filter(s -> r.s("storeId").isEmpty() || s.equals(r.s("storeId"))).collect(Collectors.toCollection(LinkedHashSet::new));
        return stores.stream().map(id -> {
            JsonObject o = pharmacy(db, db.byId("stores", id), r, true);
            o.addProperty("storeName", str(o, "name"));
            return o;
        }).collect(Collectors.toList());
    }

    // ---- favourites ----
    private static JsonElement arrOf(JsonObject o) { JsonArray a = new JsonArray(); a.add(o); return a; }

    static void collect(Db db, String uid, JsonObject p) {
        String id = str(p, "beCollectId"), type = str(p, "type");
        if (collected(db, db.byId("users", uid), id, type)) return;
        db.insert("collects", obj("userId", uid, "beCollectId", id, "type", Integer.parseInt(type.isEmpty() ? "1" : type),
                "name", str(p, "name"), "pic", str(p, "pic"), "remark", str(p, "remark")));
    }

    static boolean collected(Db db, JsonObject u, String id, String type) {
        return u != null && db.t("collects").stream().anyMatch(x -> str(x, "userId").equals(str(u, "id")) && str(x, "beCollectId").equals(id)
                && (type.isEmpty() || str(x, "type").equals(type)));
    }

    private static long count(List<JsonObject> l, int type) { return l.stream().filter(x -> num(x, "type") == type).count(); }

    private static JsonObject collection(Db db, JsonObject x) {
        JsonObject o = copy(x);
        int type = (int) num(x, "type");
        String table = type == GOODS ? "commodities" : type == PHARMACY ? "stores" : type == PHARMACIST ? "pharmacists" : "doctors";
        JsonObject t = db.byId(table, str(x, "beCollectId"));
        o.addProperty("failure", t == null ? 1 : 0);
        if (t == null) return o;
        o.addProperty("name", str(t, "name"));
        o.addProperty("storeId", type == PHARMACY ? str(t, "id") : str(t, "storeId"));
        o.addProperty("pic", str(t, type == GOODS ? "pic" : type == PHARMACY ? "logoPath" : type == PHARMACIST ? "url" : "geadImg"));
        o.addProperty("indication", str(t, "indication"));
        o.addProperty("socialSecurity", (int) num(t, "socialSecurity"));
        o.addProperty("score", str(t, type == DOCTOR ? "favorableRate" : "appraise"));
        o.addProperty("sumCollect", db.where("collects", c -> str(c, "beCollectId").equals(str(x, "beCollectId"))).size());
        if (type == GOODS) o.addProperty("remark", price(t));
        return o;
    }

    // ---- coupons ----
    static boolean usableAt(JsonObject cp, String storeId) { return str(cp, "storeId").isEmpty() || str(cp, "storeId").equals(storeId); }

    static boolean excluded(JsonObject cp, String commodityId) {
        return cp.has("listExcept") && cp.getAsJsonArray("listExcept").contains(new com.google.gson.JsonPrimitive(commodityId));
    }

    static JsonObject claim(Db db, String uid, String couponId) {
        return db.t("couponRecords").stream().filter(x -> str(x, "userId").equals(uid) && str(x, "couponId").equals(couponId)).findFirst().orElse(null);
    }

    static JsonObject coupon(JsonObject cp, JsonObject rec) {
        JsonObject o = copy(cp);
        o.addProperty("isGet", rec == null ? 0 : 1);
        o.addProperty("isUse", rec == null ? 0 : (int) num(rec, "isUse"));
        o.addProperty("selectStatus", false);
        return o;
    }

    private static List<JsonObject> coupons(Db db, StubServer.Req r, java.util.function.Predicate<JsonObject> f) {
        JsonObject u = r.userOrNull();
        return db.where("coupons", cp -> f.test(cp) && now(0).compareTo(str(cp, "endTime")) <= 0).stream()
                .map(cp -> coupon(cp, u == null ? null : claim(db, str(u, "id"), str(cp, "id")))).collect(Collectors.toList());
    }

    private static List<JsonObject> myCoupons(Db db, StubServer.Req r, java.util.function.BiPredicate<JsonObject, JsonObject> f) {
        return AccountRoutes.mine(db, "couponRecords", r).stream().map(rec -> new JsonObject[]{db.byId("coupons", str(rec, "couponId")), rec})
                .filter(p -> p[0] != null && f.test(p[0], p[1]) && (db.byId("stores", r.s("storeId")) == null || usableAt(p[0], r.s("storeId"))))
                .map(p -> coupon(p[0], p[1])).collect(Collectors.toList());
    }

    // ---- cities and addresses ----
    private static List<JsonObject> cities(Db db) {
        return db.t("provinces").stream().flatMap(p -> list(p.get("cities")).stream()).collect(Collectors.toList());
    }

    private static JsonObject cityBean(JsonObject c) { return obj("id", str(c, "id"), "name", str(c, "name"), "lat", str(c, "lat"), "lng", str(c, "lng")); }

    private static void saveAddress(Db db, StubServer.Req r, JsonObject a) {
        String[][] keys = {{"name"}, {"cellphone"}, {"sex"}, {"type"}, {"provinceName"}, {"cityName"}, {"districtName"}, {"provinceId", "ProvinceCode"},
                {"cityId", "CityCode"}, {"districtId", "AdCode"}, {"mapAddress"}, {"mapName"}, {"houseNum"}, {"detailAddress"}, {"latitude"}, {"longitude"}};
        for (String[] k : keys) for (String in : k) if (r.p.has(in)) a.add(k[0], r.p.get(in));
        if (str(a, "name").isBlank() || str(a, "cellphone").isBlank()) throw new StubServer.ApiError("400", "请填写联系人和电话");
        String uid = r.uid();
        List<JsonObject> mine = AccountRoutes.mine(db, "addresses", r);
        if (mine.isEmpty() || mine.size() == 1 && mine.get(0) == a) a.addProperty("type", 1);
        if (num(a, "type") == 1) mine.stream().filter(x -> x != a).forEach(x -> x.addProperty("type", 0));
        a.addProperty("sex", (int) num(a, "sex"));
        a.addProperty("type", (int) num(a, "type"));
        if (!a.has("id")) { a.addProperty("userId", uid); db.insert("addresses", a); }
    }
}
