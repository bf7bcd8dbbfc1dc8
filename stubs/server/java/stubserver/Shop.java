// Stand-in for the app's backend: purchases. VIP packages and packages, payment platforms, activities,
// coupons, prepay and unpaid orders with pay data, order lists, renewals and bought records, and
// redemption codes. Nothing here marks an order paid; only StubServer.markOrderPaid does.
package stubserver;

import static stubserver.Store.arr;
import static stubserver.Store.i;
import static stubserver.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;
import stubserver.StubServer.Refuse;
import stubserver.StubServer.Req;

final class Shop {
    private Shop() {
    }

    static void register(StubServer s) {
        Store d = s.store;
        s.on("GET", "payment-platforms", r -> d.t("payment_platforms"));
        s.on("GET", "package", r -> packages(d, r));
        s.on("GET", "package/recommend", r -> StubServer.page(packages(d, r).stream()
                .sorted(Comparator.comparingInt(p -> -i(p, "bought_count"))).toList(), r));
        s.on("GET", "package/{id}", r -> d.productOut(5, d.get("packages", r.needInt("id"), "套餐"), r.me));
        s.on("GET", "package/vip", r -> d.t("vips").stream().filter(v -> license(v, r)).map(v -> {
            JsonObject o = v.deepCopy();
            o.add("packages", arr(d.t("packages").stream().filter(p -> i(p, "vip_id") == i(v, "id") && i(p, "status") == 1)
                    .map(p -> {
                        JsonObject x = new JsonObject();
                        for (String k : new String[] {"id", "name", "thumb", "full_thumb", "original_price", "price", "validity_period"}) {
                            x.add(k, p.get(k));
                        }
                        x.addProperty("is_bought", d.isBought(r.me, 5, i(p, "id")));
                        return x;
                    }).toList()));
            return o;
        }).toList());
        s.on("GET", "activities", r -> d.t("activities").stream().filter(a -> Store.time(s(a, "end_at")).isAfter(LocalDateTime.now())
                && same(a, r, "product_type") && same(a, r, "product_id") && same(a, r, "type")).filter(a -> {
                    JsonObject p = d.product(i(a, "product_type"), i(a, "product_id"));
                    return p != null && same(p, r, "license_id") && same(p, r, "lesson_id");
                }).map(a -> {
                    JsonObject o = a.deepCopy();
                    JsonObject p = d.product(i(a, "product_type"), i(a, "product_id"));
                    for (String k : new String[] {"type_id", "license_id", "lesson_id"}) o.addProperty(k, i(p, k));
                    o.add("product", d.brief(i(a, "product_type"), i(a, "product_id"), r.me));
                    return o;
                }).toList());

        s.on("GET", "user-coupons", r -> {
            int user = i(r.user(), "id");
            return d.t("user_coupons").stream().filter(c -> i(c, "user_id") == user)
                    .sorted(Comparator.comparingInt(c -> -i(c, "id"))).map(d::userCouponOut).toList();
        });
        s.on("GET", "user-coupons/pending", r -> {
            JsonObject user = r.user();
            return StubServer.page(d.t("coupons").stream().filter(c -> Store.current(c) && d.userCoupon(user, i(c, "id")) == null)
                    .map(c -> d.couponOut(c, user)).toList(), r);
        });
        s.on("POST", "user-coupons/receive/{id}", r -> {
            JsonObject user = r.user();
            JsonObject coupon = d.get("coupons", r.needInt("id"), "优惠券");
            if (!Store.current(coupon)) throw new Refuse(400, "优惠券不在领取时间内");
            if (d.userCoupon(user, i(coupon, "id")) != null) throw new Refuse(400, "已领取过该优惠券");
            JsonObject uc = new JsonObject();
            uc.addProperty("user_id", i(user, "id"));
            uc.addProperty("coupon_id", i(coupon, "id"));
            uc.addProperty("status", 0);
            d.insert("user_coupons", uc);
            return new JsonArray();
        });
        s.on("POST", "user-coupons/valid", r -> {
            JsonObject user = r.user();
            int type = r.needInt("product_type");
            int id = r.needInt("product_id");
            BigDecimal price = Store.money(r.need("price"));
            return d.t("user_coupons").stream().filter(uc -> i(uc, "user_id") == i(user, "id") && i(uc, "status") == 0).filter(uc -> {
                JsonObject c = d.find("coupons", i(uc, "coupon_id"));
                return Store.current(c) && Store.couponFits(c, type, id) && price.compareTo(Store.money(s(c, "min_amount"))) >= 0;
            }).map(d::userCouponOut).toList();
        });

        s.on("POST", "orders/prepay", r -> {
            JsonObject q = d.quote(r.user(), r.needInt("product_type"), r.needInt("product_id"), r.integer("coupon_id"));
            JsonObject o = new JsonObject();
            o.add("discount", q.get("discount"));
            o.add("pay_price", q.get("pay_price"));
            return o;
        });
        s.on("POST", "orders/buy", r -> {
            JsonObject user = r.user();
            int type = r.needInt("product_type");
            int id = r.needInt("product_id");
            Integer activity = r.integer("activity_id");
            JsonObject quote = d.quote(user, type, id, null);
            if (activity != null && (!quote.has("activity_id") || i(quote, "activity_id") != activity)) {
                throw new Refuse(400, "活动已结束");
            }
            JsonObject order = d.createOrder(user, type, id, r.integer("coupon_id"), r.integer("vip_id"), r.needInt("pay_type"));
            if (r.str("description") != null) order.addProperty("description", r.str("description"));
            JsonObject o = new JsonObject();
            o.addProperty("order_id", i(order, "id"));
            o.addProperty("pay_type", i(order, "pay_type"));
            o.add("pay_data", d.payData(order));
            return o;
        });
        s.on("GET", "user/order-list", r -> {
            int user = i(r.user(), "id");
            d.closeStaleOrders();
            return StubServer.page(d.t("orders").stream().filter(o -> i(o, "user_id") == user
                    && (r.integer("type") == null || i(o, "status") == r.integer("type")))
                    .sorted(Comparator.comparingInt(o -> -i(o, "id"))).map(d::orderOut).toList(), r);
        });
        s.on("GET", "orders/{id}", r -> {
            JsonObject order = d.get("orders", r.needInt("id"), "订单");
            if (i(order, "user_id") != i(r.user(), "id")) throw new Refuse(404, "订单不存在");
            d.closeStaleOrders();
            return d.orderOut(order);
        });

        s.on("GET", "user-renewals", r -> renewals(d, r, null));
        s.on("GET", "user-renewals/buyLog", r -> {
            r.needInt("license_id");
            JsonObject user = r.user();
            return StubServer.page(renewals(d, r, user).stream().filter(x -> i(x, "product_type") <= 3).map(x -> {
                JsonObject p = d.product(i(x, "product_type"), i(x, "product_id"));
                JsonObject o = new JsonObject();
                for (String k : new String[] {"id", "product_type", "product_id", "title", "start_at", "end_at"}) o.add(k, x.get(k));
                o.add("description", p == null ? null : p.get("description"));
                o.add("full_thumb", p == null ? null : p.get("full_thumb"));
                o.addProperty("is_del", p == null || i(p, "status") != 1 ? 1 : 0);
                o.addProperty("is_bought", Store.current(x) ? 1 : 0);
                o.addProperty("status", i(x, "status"));
                return o;
            }).toList(), r);
        });
        s.on("GET", "user/booklet-bought", r -> {
            JsonObject user = r.user();
            return StubServer.page(renewals(d, r, user).stream().filter(x -> i(x, "product_type") == 1).map(x -> {
                JsonObject o = x.deepCopy();
                o.add("booklet", d.productOut(1, d.find("booklets", i(x, "product_id")), user));
                return o;
            }).filter(o -> o.get("booklet").isJsonObject()).toList(), r);
        });

        s.on("GET", "user/redemption/log", r -> {
            JsonObject user = r.user();
            return StubServer.page(d.t("redeem_logs").stream().filter(x -> i(x, "user_id") == i(user, "id"))
                    .sorted(Comparator.comparingInt(x -> -i(x, "id"))).map(x -> {
                        JsonObject o = redeemProduct(d, i(x, "type"), i(x, "product_id"));
                        JsonObject renewal = d.renewal(user, i(x, "type"), i(x, "product_id"));
                        o.add("receive_at", x.get("created_at"));
                        o.add("start_at", renewal == null ? x.get("created_at") : renewal.get("start_at"));
                        o.add("end_at", renewal == null ? x.get("created_at") : renewal.get("end_at"));
                        o.add("code", x.get("code"));
                        o.addProperty("is_bought", d.isBought(user, i(x, "type"), i(x, "product_id")));
                        JsonObject p = d.product(i(x, "type"), i(x, "product_id"));
                        o.addProperty("status", p == null ? 0 : i(p, "status"));
                        return o;
                    }).toList(), r);
        });
        s.on("GET", "user/redemption/{code}", r -> {
            r.user();
            JsonObject code = redemption(d, r);
            return d.packageItems(code).stream().map(x -> redeemProduct(d, x[0], x[1])).toList();
        });
        s.on("POST", "user/redemption/{code}", r -> {
            JsonObject user = r.user();
            JsonObject code = redemption(d, r);
            int days = i(code, "validity_period") > 0 ? i(code, "validity_period") : 365;
            for (int[] x : d.packageItems(code)) {
                d.grant(user, x[0], x[1], days);
                JsonObject log = new JsonObject();
                log.addProperty("user_id", i(user, "id"));
                log.add("code", code.get("code"));
                log.addProperty("type", x[0]);
                log.addProperty("product_id", x[1]);
                d.insert("redeem_logs", log);
            }
            code.addProperty("used_by", i(user, "id"));
            code.addProperty("used_at", Store.now());
            return d.packageItems(code).stream().map(x -> redeemProduct(d, x[0], x[1])).toList();
        });
    }

    private static boolean same(JsonObject row, Req r, String key) {
        return r.integer(key) == null || i(row, key) == r.integer(key);
    }

    private static boolean license(JsonObject row, Req r) {
        return r.integer("license_id") == null || i(row, "license_id") == 0 || i(row, "license_id") == r.integer("license_id");
    }

    private static List<JsonObject> packages(Store d, Req r) {
        return d.t("packages").stream().filter(p -> i(p, "status") == 1 && license(p, r)).map(p -> d.productOut(5, p, r.me)).toList();
    }

    /** The user's renewals, filtered by the request's licence, lesson and product. */
    private static List<JsonObject> renewals(Store d, Req r, JsonObject known) {
        JsonObject user = known != null ? known : r.user();
        return d.t("renewals").stream().filter(x -> i(x, "user_id") == i(user, "id") && same(x, r, "license_id")
                && same(x, r, "lesson_id") && same(x, r, "product_type") && same(x, r, "product_id"))
                .sorted(Comparator.comparing((JsonObject x) -> s(x, "updated_at")).reversed()).toList();
    }

    private static JsonObject redemption(Store d, Req r) {
        String text = r.need("code");
        JsonObject code = d.t("redemption_codes").stream().filter(c -> text.equalsIgnoreCase(s(c, "code"))).findFirst()
                .orElseThrow(() -> new Refuse(404, "兑换码不存在"));
        if (i(code, "used_by") != 0) throw new Refuse(400, "兑换码已被使用");
        return code;
    }

    private static JsonObject redeemProduct(Store d, int type, int id) {
        JsonObject p = d.product(type, id);
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", id);
        o.addProperty("name", p == null ? "" : s(p, "name"));
        o.addProperty("description", p == null || s(p, "description") == null ? "" : s(p, "description"));
        o.add("full_thumb", p == null ? null : p.get("full_thumb"));
        return o;
    }
}
