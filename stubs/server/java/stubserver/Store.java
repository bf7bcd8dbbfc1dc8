// Stand-in for the app's backend: the data behind StubServer. The seed catalogue comes from the class
// path (/stubserver/*.json); users, tokens, SMS codes, study records, coupons, orders, renewals and
// earnings are created by requests and kept in memory for the life of the server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import stubserver.StubServer.Refuse;

/**
 * Keeps every table of a stub backend in memory and answers requests with JSON shaped for the app.
 * At construction, seed JSON from the class path is split into row tables and single objects and
 * normalised, derived question, lesson and booklet fields are filled in, and seeded orders and
 * cash-outs are replayed through createOrder, markPaid and cashOut. Requests then read and change
 * the same row objects through t, find and insert, while the *Out methods return deep copies with
 * per-user fields such as is_bought added. Prices flow from quote into createOrder. markPaid then
 * grants renewals, marks the coupon used and logs the coach commission that surplus totals.
 */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Product type codes of the app: 1 booklet, 2 video, 3 real exam, 5 package. */
    private static final String[] PRODUCT_TABLES = {null, "booklets", "videos", "exams", null, "packages"};
    private static final String[] MEDIA_KEYS = {"thumb", "url", "cover", "icon"};
    private static final int CODE_MINUTES = 10;
    private static final int UNPAID_ORDER_MINUTES = 30;

    private record Code(String code, LocalDateTime at) {
    }

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> objects = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    final Path files;

    Store() {
        for (String name : new String[] {"catalogue.json", "shop.json", "people.json"}) load(name);
        for (List<JsonObject> rows : tables.values()) rows.forEach(Store::normalise);
        int sort = 0;
        for (JsonObject q : t("questions")) {
            if (!q.has("bestanswerid")) q.addProperty("bestanswerid", s(q, "id"));
            if (!q.has("sort")) q.addProperty("sort", ++sort);
        }
        for (JsonObject lesson : t("lessons")) {
            List<String> ids = t("questions").stream().filter(q -> i(q, "lesson_id") == i(lesson, "id"))
                    .map(q -> s(q, "id")).toList();
            lesson.addProperty("questions", String.join(",", ids));
            lesson.addProperty("count", ids.size());
        }
        for (JsonObject b : t("booklets")) b.addProperty("count", s(b, "questions").split(",").length);
        try {
            files = Files.createTempDirectory("stubserver");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Seeded history goes through the same paths as requests, so it stays coherent.
        for (JsonObject o : t("seed_orders")) {
            JsonObject order = createOrder(find("users", i(o, "user_id")), i(o, "product_type"), i(o, "product_id"),
                    null, null, i(o, "pay_type"));
            markPaid(s(order, "order_no"));
        }
        for (JsonObject c : t("seed_cash_outs")) cashOut(c);
    }

    private void load(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) throw new IllegalStateException("seed file missing from class path: /stubserver/" + name);
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonObject()) objects.put(e.getKey(), e.getValue().getAsJsonObject());
                else for (JsonElement row : e.getValue().getAsJsonArray()) t(e.getKey()).add(row.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Seed rows (and nested rows with an id) get timestamps, and full_thumb/full_url/... next to relative media paths. */
    private static void normalise(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(Store::normalise);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (o.has("id") && !o.has("created_at")) o.addProperty("created_at", "2024-01-01 08:00:00");
        if (o.has("id") && !o.has("updated_at")) o.add("updated_at", o.get("created_at"));
        for (String key : MEDIA_KEYS) {
            String v = o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
            if (v != null && !v.contains("://") && !v.startsWith("@HOST@") && !o.has("full_" + key)) {
                o.addProperty("full_" + key, "@HOST@/media/" + v);
            }
        }
        o.entrySet().forEach(x -> normalise(x.getValue()));
    }

    void deleteFiles() {
        try (Stream<Path> walk = Files.walk(files)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // temp files only
        }
    }

    // ---- rows ----

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JsonObject object(String name) {
        return objects.get(name);
    }

    JsonObject find(String table, int id) {
        for (JsonObject row : t(table)) if (i(row, "id") == id) return row;
        return null;
    }

    JsonObject get(String table, int id, String what) {
        JsonObject row = find(table, id);
        if (row == null) throw new Refuse(404, what + "不存在");
        return row;
    }

    JsonObject insert(String table, JsonObject row) {
        // User coupons get ids apart from the coupon templates they are mixed with in lists.
        int floor = table.equals("user_coupons") ? 1001 : 1;
        row.addProperty("id", Math.max(floor, t(table).stream().mapToInt(r -> i(r, "id")).max().orElse(0) + 1));
        if (!row.has("created_at")) row.addProperty("created_at", now());
        row.addProperty("updated_at", now());
        t(table).add(row);
        return row;
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static LocalDateTime time(String s) {
        return LocalDateTime.parse(s, TIME);
    }

    static BigDecimal money(String s) {
        return s == null || s.isBlank() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static boolean free(String price) {
        return money(price).signum() == 0;
    }

    static JsonArray arr(Collection<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    static List<JsonObject> rows(JsonArray a) {
        List<JsonObject> rows = new ArrayList<>();
        if (a != null) a.forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    static boolean matches(String text, String keyword) {
        return keyword == null || text != null && text.toLowerCase().contains(keyword.toLowerCase());
    }

    /** Between start_at and end_at now. */
    static boolean current(JsonObject o) {
        LocalDateTime now = LocalDateTime.now();
        return !time(s(o, "start_at")).isAfter(now) && !time(s(o, "end_at")).isBefore(now);
    }

    // ---- users, tokens, SMS codes ----

    JsonObject userByAuth(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        Integer id = tokens.get(header.substring(7).trim());
        return id == null ? null : find("users", id);
    }

    JsonObject userByMobile(String mobile) {
        return t("users").stream().filter(u -> mobile.equals(s(u, "mobile"))).findFirst().orElse(null);
    }

    /** A new token for user: the RspLogin shape {user, token}. */
    JsonObject session(JsonObject user) {
        String token = new BigInteger(130, random).toString(32);
        tokens.put(token, i(user, "id"));
        JsonObject o = new JsonObject();
        o.add("user", userOut(user));
        o.addProperty("token", token);
        return o;
    }

    void endSessions(JsonObject user) {
        tokens.values().removeIf(id -> id == i(user, "id"));
    }

    void issueCode(String phone, int type) {
        Code code = new Code(String.format("%06d", random.nextInt(1_000_000)), LocalDateTime.now());
        codes.put(phone + "|" + type, code);
        codes.put(phone + "|last", code);
        // No SMS is sent: the code only goes to standard output, so a tester reads it from the
        // console or through lastCode.
        System.out.println("[stub] SMS code for " + phone + " (type " + type + "): " + code.code);
    }

    String lastCode(String phone, int type) {
        Code code = codes.get(phone + "|" + type);
        return code == null ? null : code.code;
    }

    /** Checks the code sent for type (or the latest code sent to phone when type is null). */
    void checkCode(String phone, Integer type, String code, boolean consume) {
        Code want = codes.get(phone + "|" + (type == null ? "last" : type));
        if (want == null || code == null || !want.code.equals(code.trim())) throw new Refuse(400, "验证码错误");
        if (want.at.plusMinutes(CODE_MINUTES).isBefore(LocalDateTime.now())) throw new Refuse(400, "验证码已过期");
        if (consume) codes.values().removeIf(c -> c == want);
    }

    JsonObject userOut(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        JsonObject coach = find("coaches", i(user, "coach_id"));
        o.add("coach", coach == null ? JsonNull.INSTANCE : coachOut(coach, null));
        return o;
    }

    JsonObject coachOut(JsonObject coach, JsonObject me) {
        JsonObject o = coach.deepCopy();
        o.addProperty("students_count", t("students").stream().filter(x -> i(x, "coach_id") == i(coach, "id")).count());
        o.add("school", arr(schoolsOf(i(coach, "user_id")).stream().map(x -> schoolOut(x, me)).toList()));
        o.addProperty("money", money(surplus(i(coach, "user_id"))));
        return o;
    }

    JsonObject coachOfUser(JsonObject user) {
        return t("coaches").stream().filter(c -> i(c, "user_id") == i(user, "id")).findFirst().orElse(null);
    }

    List<JsonObject> schoolsOf(int userId) {
        return t("user_schools").stream().filter(x -> i(x, "user_id") == userId)
                .map(x -> find("schools", i(x, "school_id"))).filter(x -> x != null).toList();
    }

    JsonObject schoolOut(JsonObject school, JsonObject me) {
        JsonObject o = school.deepCopy();
        o.addProperty("is_bind", me != null && schoolsOf(i(me, "id")).contains(school) ? 1 : 0);
        return o;
    }

    // ---- products, ownership, coupons ----

    JsonObject product(int type, int id) {
        String table = type > 0 && type < PRODUCT_TABLES.length ? PRODUCT_TABLES[type] : null;
        return table == null ? null : find(table, id);
    }

    JsonObject renewal(JsonObject user, int type, int id) {
        if (user == null) return null;
        return t("renewals").stream().filter(r -> i(r, "user_id") == i(user, "id")
                && i(r, "product_type") == type && i(r, "product_id") == id).findFirst().orElse(null);
    }

    /** 1 when the product is free or the user holds a current renewal of it (bought or redeemed). */
    int isBought(JsonObject user, int type, int id) {
        JsonObject p = product(type, id);
        if (p != null && free(s(p, "price"))) return 1;
        JsonObject r = renewal(user, type, id);
        return r != null && current(r) ? 1 : 0;
    }

    boolean vipFull(JsonObject user, int vipId) {
        List<JsonObject> packages = t("packages").stream().filter(p -> i(p, "vip_id") == vipId).toList();
        return !packages.isEmpty() && packages.stream().allMatch(p -> isBought(user, 5, i(p, "id")) == 1);
    }

    /** A widget, carousel image or popup item: type is the app's function type, cid its target. */
    JsonObject itemOut(JsonObject item, JsonObject user) {
        JsonObject o = item.deepCopy();
        int cid = i(item, "cid");
        o.addProperty("is_bought", switch (i(item, "type")) {
            case 1 -> isBought(user, 1, cid);
            case 2 -> isBought(user, 2, cid);
            case 5 -> isBought(user, 3, cid);
            case 6 -> vipFull(user, cid) ? 1 : 0;
            default -> 0;
        });
        return o;
    }

    JsonObject activity(int type, int id) {
        return t("activities").stream().filter(a -> i(a, "product_type") == type && i(a, "product_id") == id
                && time(s(a, "end_at")).isAfter(LocalDateTime.now())).findFirst().orElse(null);
    }

    List<int[]> packageItems(JsonObject pkg) {
        List<int[]> items = new ArrayList<>();
        for (JsonElement e : pkg.getAsJsonArray("products")) {
            items.add(new int[] {e.getAsJsonArray().get(0).getAsInt(), e.getAsJsonArray().get(1).getAsInt()});
        }
        return items;
    }

    /** A booklet, video, exam or package as the app reads it, with the user's view of it. */
    JsonObject productOut(int type, JsonObject row, JsonObject user) {
        JsonObject o = row.deepCopy();
        int id = i(row, "id");
        o.addProperty("pr_type", type);
        o.addProperty("is_bought", isBought(user, type, id));
        JsonObject a = activity(type, id);
        if (a != null) {
            o.addProperty("activity_id", i(a, "id"));
            o.add("activity_name", a.get("name"));
            o.addProperty("activity_type", i(a, "type"));
            o.add("activity_price", a.get("price"));
            o.add("activity_start_at", a.get("start_at"));
            o.add("activity_end_at", a.get("end_at"));
        }
        o.add("coupons", arr(t("coupons").stream().filter(c -> couponFits(c, type, id) && current(c))
                .map(c -> couponOut(c, user)).toList()));
        if (type == 2) {
            JsonObject h = history(user, id);
            o.addProperty("last_play_time", h == null ? 0 : i(h, "last_play_time"));
        }
        if (type == 5) {
            o.remove("products");
            BigDecimal total = BigDecimal.ZERO;
            JsonArray list = new JsonArray();
            for (int[] item : packageItems(row)) {
                list.add(brief(item[0], item[1], user));
                total = total.add(money(s(product(item[0], item[1]), "price")));
            }
            o.add("product_list", list);
            o.addProperty("totalPrice", money(total));
        }
        return o;
    }

    /** The Product / PackageProduct shape. */
    JsonObject brief(int type, int id, JsonObject user) {
        JsonObject p = product(type, id);
        JsonObject o = new JsonObject();
        o.addProperty("pr_type", type);
        o.addProperty("id", id);
        for (String k : new String[] {"name", "description", "full_thumb", "many_thumb", "price"}) {
            if (p != null && p.has(k)) o.add(k, p.get(k));
        }
        o.addProperty("is_bought", isBought(user, type, id));
        JsonObject r = renewal(user, type, id);
        o.add("end_at", r == null ? JsonNull.INSTANCE : r.get("end_at"));
        return o;
    }

    JsonObject lessonOut(JsonObject lesson, JsonObject user) {
        JsonObject o = lesson.deepCopy();
        int id = i(lesson, "id");
        o.add("booklets", arr(t("booklets").stream().filter(b -> i(b, "lesson_id") == id)
                .map(b -> productOut(1, b, user)).toList()));
        o.add("exams", arr(t("exams").stream().filter(e -> i(e, "lesson_id") == id)
                .map(e -> productOut(3, e, user)).toList()));
        return o;
    }

    JsonObject history(JsonObject user, int videoId) {
        if (user == null) return null;
        return t("video_history").stream().filter(h -> i(h, "user_id") == i(user, "id")
                && i(h, "video_id") == videoId).findFirst().orElse(null);
    }

    /** Coupon scope types: 0 any product, 1 booklet, 2 video, 3 real exam, 5 package, 4 listed products. */
    static boolean couponFits(JsonObject coupon, int type, int id) {
        int scope = i(coupon, "scope_type");
        if (scope != 4) return scope == 0 || scope == type;
        for (JsonElement e : coupon.getAsJsonArray("scope")) {
            JsonObject x = e.getAsJsonObject();
            if (i(x, "product_type") == type && i(x, "product_id") == id) return true;
        }
        return false;
    }

    JsonObject userCoupon(JsonObject user, int templateId) {
        if (user == null) return null;
        return t("user_coupons").stream().filter(c -> i(c, "user_id") == i(user, "id")
                && i(c, "coupon_id") == templateId).findFirst().orElse(null);
    }

    /** A coupon template, with whether the user has received it. */
    JsonObject couponOut(JsonObject coupon, JsonObject user) {
        JsonObject o = coupon.deepCopy();
        o.addProperty("is_receive", userCoupon(user, i(coupon, "id")) == null ? 0 : 1);
        return o;
    }

    /** A received coupon: its own id, the template in coupon_id, status 0 unused / 1 used. */
    JsonObject userCouponOut(JsonObject uc) {
        JsonObject o = find("coupons", i(uc, "coupon_id")).deepCopy();
        o.addProperty("id", i(uc, "id"));
        o.addProperty("coupon_id", i(uc, "coupon_id"));
        o.addProperty("status", i(uc, "status"));
        o.addProperty("is_receive", 1);
        o.add("created_at", uc.get("created_at"));
        o.add("updated_at", uc.get("updated_at"));
        return o;
    }

    // ---- prices, orders, payment, renewals ----

    /** The price the user pays: activity price, then the coupon, then the bound coach's student discount. */
    JsonObject quote(JsonObject user, int type, int id, Integer userCouponId) {
        JsonObject p = product(type, id);
        if (p == null || p.has("status") && i(p, "status") != 1) throw new Refuse(404, "商品不存在");
        BigDecimal original = money(s(p, "price"));
        BigDecimal price = original;
        JsonObject q = new JsonObject();
        JsonObject a = activity(type, id);
        if (a != null && !time(s(a, "start_at")).isAfter(LocalDateTime.now())) {
            price = money(s(a, "price"));
            q.addProperty("activity_id", i(a, "id"));
        }
        if (userCouponId != null) {
            JsonObject uc = find("user_coupons", userCouponId);
            JsonObject c = uc == null || i(uc, "user_id") != i(user, "id") || i(uc, "status") != 0
                    ? null : find("coupons", i(uc, "coupon_id"));
            if (c == null || !current(c) || !couponFits(c, type, id) || price.compareTo(money(s(c, "min_amount"))) < 0) {
                throw new Refuse(400, "优惠券不可用");
            }
            price = i(c, "type") == 2 ? price.multiply(money(s(c, "price"))).divide(BigDecimal.valueOf(100))
                    : price.subtract(money(s(c, "price"))).max(BigDecimal.ZERO);
            q.addProperty("coupon_id", userCouponId);
        }
        JsonObject coach = find("coaches", i(user, "coach_id"));
        if (coach != null && i(user, "role") != 1) {
            price = price.multiply(money(s(coach, "students_discount"))).divide(BigDecimal.TEN);
            q.addProperty("students_discount", s(coach, "students_discount"));
        }
        price = price.setScale(2, RoundingMode.HALF_UP);
        q.addProperty("original_price", money(original));
        q.addProperty("pay_price", money(price));
        q.addProperty("discount", money(original.subtract(price)));
        return q;
    }

    /** An unpaid order (status 0); only markPaid moves it on. */
    JsonObject createOrder(JsonObject user, int type, int id, Integer userCouponId, Integer vipId, int payType) {
        JsonObject platform = find("payment_platforms", payType);
        if (platform == null || i(platform, "status") != 1) throw new Refuse(400, "不支持的支付方式");
        JsonObject q = quote(user, type, id, userCouponId);
        if (free(q.get("original_price").getAsString())) throw new Refuse(400, "免费商品无需购买");
        JsonObject order = new JsonObject();
        order.addProperty("user_id", i(user, "id"));
        order.addProperty("status", 0);
        order.add("original_price", q.get("original_price"));
        order.add("price", q.get("original_price"));
        order.add("pay_price", q.get("pay_price"));
        order.addProperty("pay_type", payType);
        order.add("pay_time", JsonNull.INSTANCE);
        order.add("students_discount", q.get("students_discount"));
        order.add("nickname", user.get("nickname"));
        order.add("mobile", user.get("mobile"));
        order.add("coupon_id", q.get("coupon_id"));
        order.add("activity_id", q.get("activity_id"));
        insert("orders", order);
        order.addProperty("order_no", "CJJ" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", i(order, "id")));
        JsonObject item = new JsonObject();
        item.addProperty("order_id", i(order, "id"));
        item.addProperty("product_id", id);
        item.addProperty("product_type", type);
        item.add("original_price", q.get("original_price"));
        item.add("price", q.get("pay_price"));
        if (vipId != null) item.addProperty("vip_id", vipId);
        JsonArray items = new JsonArray();
        items.add(item);
        order.add("items", items);
        return order;
    }

    /** Closes orders left unpaid too long, as the payment platforms would. */
    void closeStaleOrders() {
        LocalDateTime limit = LocalDateTime.now().minusMinutes(UNPAID_ORDER_MINUTES);
        for (JsonObject o : t("orders")) {
            if (i(o, "status") == 0 && time(s(o, "created_at")).isBefore(limit)) o.addProperty("status", 2);
        }
    }

    JsonObject orderOut(JsonObject order) {
        JsonObject o = order.deepCopy();
        JsonObject user = find("users", i(order, "user_id"));
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            int type = i(item, "product_type");
            int id = i(item, "product_id");
            item.add("product", brief(type, id, user));
            JsonObject p = product(type, id);
            if (type == 5 && p != null) {
                item.add("package", arr(packageItems(p).stream().map(x -> brief(x[0], x[1], user)).toList()));
            }
        }
        o.remove("coupon_id");
        return o;
    }

    /** WeChat or Alipay launch data for an order; paying it is up to the platform. */
    JsonObject payData(JsonObject order) {
        JsonObject d = new JsonObject();
        String no = s(order, "order_no");
        if (i(order, "pay_type") == 1) {
            d.addProperty("appid", "wx0000000000stub");
            d.addProperty("partnerid", "1900000000");
            d.addProperty("prepayid", "wx" + no);
            d.addProperty("package", "Sign=WXPay");
            d.addProperty("noncestr", new BigInteger(64, random).toString(16));
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder plain = new StringBuilder();
            d.entrySet().forEach(e -> plain.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&'));
            // Real WeChat Pay signs the fields sorted by name, with the merchant key appended
            // before hashing. This stub hashes them in insertion order with a trailing ampersand
            // and no key, so the sign will not verify with WeChat.
            d.addProperty("sign", md5(plain.toString()).toUpperCase());
        } else {
            JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
            String subject = s(product(i(item, "product_type"), i(item, "product_id")), "name");
            // Real Alipay app payments carry the order fields inside biz_content and sign them
            // with RSA. Here they sit at the top level and are signed with a plain MD5, so the
            // string only has Alipay's outline.
            String content = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + no
                    + "&total_amount=" + s(order, "pay_price") + "&subject="
                    + URLEncoder.encode(String.valueOf(subject), StandardCharsets.UTF_8);
            d.addProperty("alipay", content + "&sign=" + md5(content));
        }
        return d;
    }

    private static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The payment confirmation: status 1, the products granted, the coupon used, the coach's commission. */
    void markPaid(String orderNo) {
        JsonObject order = t("orders").stream().filter(o -> orderNo.equals(s(o, "order_no"))).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no order " + orderNo));
        if (i(order, "status") == 1) return;
        order.addProperty("status", 1);
        order.addProperty("pay_time", now());
        order.addProperty("updated_at", now());
        JsonObject user = find("users", i(order, "user_id"));
        if (user == null) return;
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        int type = i(item, "product_type");
        int id = i(item, "product_id");
        JsonObject p = product(type, id);
        int days = i(p, "validity_period") > 0 ? i(p, "validity_period") : 365;
        grant(user, type, id, days);
        if (type == 5) for (int[] x : packageItems(p)) grant(user, x[0], x[1], days);
        p.addProperty("bought_count", i(p, "bought_count") + 1);
        JsonObject uc = find("user_coupons", i(order, "coupon_id"));
        if (uc != null) uc.addProperty("status", 1);
        JsonObject coach = find("coaches", i(user, "coach_id"));
        if (coach != null && i(user, "role") != 1) {
            JsonObject log = new JsonObject();
            log.addProperty("user_id", i(coach, "user_id"));
            log.addProperty("money", money(money(s(order, "pay_price")).multiply(money(s(coach, "commission_ratio")))
                    .divide(BigDecimal.valueOf(100))));
            log.addProperty("order_id", i(order, "id"));
            log.addProperty("type", 1);
            log.addProperty("product_type", type);
            log.addProperty("product_id", id);
            log.addProperty("status", 1);
            log.addProperty("order_no", orderNo);
            log.addProperty("username", s(user, "nickname") != null ? s(user, "nickname") : s(user, "mobile"));
            log.addProperty("product_name", s(p, "name"));
            insert("money_logs", log);
        }
    }

    /** Adds days of use of a product, from now or from the end of the current period. */
    JsonObject grant(JsonObject user, int type, int id, int days) {
        JsonObject p = product(type, id);
        JsonObject r = renewal(user, type, id);
        if (r == null) {
            r = new JsonObject();
            r.addProperty("user_id", i(user, "id"));
            for (String k : new String[] {"type_id", "license_id", "lesson_id"}) r.add(k, p.has(k) ? p.get(k) : JsonNull.INSTANCE);
            r.addProperty("product_type", type);
            r.addProperty("product_id", id);
            r.add("title", p.get("name"));
            r.addProperty("status", 1);
            insert("renewals", r);
        }
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime from = r.has("end_at") && time(s(r, "end_at")).isAfter(now) ? time(s(r, "end_at")) : null;
        if (from == null) {
            r.addProperty("start_at", now.format(TIME));
            from = now;
        }
        r.addProperty("end_at", from.plusDays(days).format(TIME));
        r.addProperty("updated_at", now());
        return r;
    }

    // ---- coach money ----

    BigDecimal sum(int userId, int type) {
        return t("money_logs").stream().filter(m -> i(m, "user_id") == userId && i(m, "type") == type)
                .map(m -> money(s(m, "money"))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    BigDecimal surplus(int userId) {
        return sum(userId, 1).subtract(sum(userId, 2));
    }

    /** A cash-out: a type-2 money log and its cash record (commission_id = the log's id). */
    void cashOut(JsonObject c) {
        JsonObject log = new JsonObject();
        log.addProperty("user_id", i(c, "user_id"));
        log.add("money", c.get("money"));
        log.addProperty("type", 2);
        log.addProperty("status", i(c, "status"));
        log.addProperty("product_name", "提现");
        insert("money_logs", log);
        JsonObject cash = c.deepCopy();
        cash.remove("created_at");
        cash.addProperty("commission_id", i(log, "id"));
        cash.addProperty("cash_no", "TX" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"))
                + String.format("%04d", i(log, "id")));
        insert("cash_outs", cash);
    }
}
