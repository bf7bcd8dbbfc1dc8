// Stand-in for the app's backend: the public catalogue endpoints (licences, lessons, questions,
// booklets, exams, articles, videos, carousels, widgets, popups, config, cities, search, FAQ), the
// user's video history and home widgets, feedback and image upload.
package stubserver;

import static stubserver.Store.arr;
import static stubserver.Store.i;
import static stubserver.Store.matches;
import static stubserver.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import stubserver.StubServer.Refuse;
import stubserver.StubServer.Req;

final class Catalogue {
    private Catalogue() {
    }

    static void register(StubServer s) {
        Store d = s.store;
        s.on("GET", "config", r -> d.object("config"));
        s.on("GET", "config/version", r -> {
            long code = Long.parseLong(r.need("version_code"));
            return d.t("apk_versions").stream().filter(a -> a.get("version_code").getAsLong() > code)
                    .max(Comparator.comparingLong(a -> a.get("version_code").getAsLong())).orElse(null);
        });
        s.on("GET", "popup", r -> d.t("popups").stream().filter(p -> matchesSymbol(p, r)).map(p -> popupOut(d, p, r)).toList());
        s.on("GET", "popup/{id}", r -> popupOut(d, d.get("popups", r.needInt("id"), "弹窗"), r));
        s.on("GET", "carousels", r -> d.t("carousels").stream().filter(c -> matchesSymbol(c, r)).map(c -> carouselOut(d, c, r)).toList());
        s.on("GET", "carousels/{id}", r -> carouselOut(d, d.get("carousels", r.needInt("id"), "轮播图"), r));
        s.on("GET", "problem", r -> StubServer.page(d.t("problems"), r));
        s.on("GET", "problem/release-notes", r -> StubServer.page(newest(d.t("release_notes").stream()
                .filter(n -> i(n, "client") == r.integer("client", 1)).toList()), r));
        s.on("POST", "problem/feedback", r -> {
            int type = r.needInt("type");
            if (type < 1 || type > 4) throw new Refuse(400, "反馈类型错误");
            JsonObject row = new JsonObject();
            row.addProperty("user_id", r.me == null ? 0 : i(r.me, "id"));
            row.addProperty("type", type);
            row.addProperty("content", r.need("content"));
            row.addProperty("mobile", r.str("mobile"));
            row.add("img", r.body.has("img") ? r.body.get("img") : new JsonArray());
            d.insert("feedback", row);
            return new JsonArray();
        });
        s.on("POST", "uploadImg", r -> upload(d, r));

        s.on("GET", "license-types", r -> d.t("license_types"));
        s.on("GET", "licenses", r -> where(d, "licenses", row -> r.integer("type_id") == null || i(row, "type_id") == r.integer("type_id")));
        s.on("GET", "lessons", r -> {
            Set<String> types = r.str("types") == null ? null : Set.of(r.str("types").split("\\s*,\\s*"));
            return where(d, "lessons", l -> (r.integer("license_id") == null || i(l, "license_id") == r.integer("license_id"))
                    && (types == null || types.contains(s(l, "type")))).stream().map(l -> d.lessonOut(l, r.me)).toList();
        });
        s.on("GET", "lessons/{lesson_id}", r -> d.lessonOut(d.get("lessons", r.needInt("lesson_id"), "科目"), r.me));
        s.on("GET", "lessons/questions/{lesson_id}", r -> where(d, "questions", q -> i(q, "lesson_id") == r.integer("lesson_id")
                && (r.str("updated_at") == null || s(q, "updated_at").compareTo(r.str("updated_at")) > 0)));
        s.on("GET", "exams", r -> products(d, 3, r, e -> r.integer("lesson_id") == null || i(e, "lesson_id") == r.integer("lesson_id")));
        s.on("GET", "exams/{id}", r -> d.productOut(3, d.get("exams", r.needInt("id"), "试卷"), r.me));
        s.on("GET", "booklets", r -> products(d, 1, r, b -> r.integer("lesson_id") == null || i(b, "lesson_id") == r.integer("lesson_id")));
        s.on("GET", "booklets/{id}", r -> d.productOut(1, d.get("booklets", r.needInt("id"), "题库"), r.me));
        s.on("GET", "booklets/recommend", r -> StubServer.page(products(d, 1, r, b -> i(b, "status") == 1 && !Store.free(s(b, "price"))
                && (r.integer("lesson_id") == null || i(b, "lesson_id") == r.integer("lesson_id"))).stream()
                .sorted(Comparator.comparingInt(b -> -i(b, "bought_count"))).toList(), r));
        s.on("GET", "booklet/nobuy", r -> products(d, 1, r, b -> i(b, "lesson_id") == r.needInt("lesson_id") && i(b, "status") == 1
                && !Store.free(s(b, "price"))).stream().filter(b -> i(b, "is_bought") == 0).findFirst().orElse(null));
        s.on("GET", "articles", r -> StubServer.page(newest(where(d, "articles", a -> same(a, r, "category_id")
                && same(a, r, "license_id") && same(a, r, "lesson_id") && same(a, r, "type"))), r));
        s.on("GET", "articles/{id}", r -> d.get("articles", r.needInt("id"), "文章"));

        s.on("GET", "videos", r -> StubServer.page(videos(d, r), r));
        s.on("GET", "videos/{id}", r -> {
            JsonObject video = d.get("videos", r.needInt("id"), "视频");
            video.addProperty("view_count", i(video, "view_count") + 1);
            return d.productOut(2, video, r.me);
        });
        s.on("GET", "videos/recommend", r -> StubServer.page(videos(d, r).stream().filter(v -> i(v, "is_recommend") == 1).toList(), r));
        s.on("GET", "videos/hot", r -> StubServer.page(videos(d, r).stream()
                .sorted(Comparator.comparingInt(v -> -i(v, "view_count"))).toList(), r));
        s.on("GET", "videos/sell-well", r -> StubServer.page(videos(d, r).stream().filter(v -> !Store.free(s(v, "price")))
                .sorted(Comparator.comparingInt(v -> -i(v, "bought_count"))).toList(), r));
        s.on("GET", "user/video-list", r -> myVideos(d, r));
        s.on("GET", "user-video/addHistory/{video_id}", r -> {
            JsonObject user = r.user();
            JsonObject video = d.get("videos", r.needInt("video_id"), "视频");
            int at = r.needInt("last_play_time");
            if (at < 0) throw new Refuse(400, "播放位置错误");
            JsonObject h = d.history(user, i(video, "id"));
            if (h == null) {
                h = new JsonObject();
                h.addProperty("user_id", i(user, "id"));
                h.addProperty("video_id", i(video, "id"));
                d.insert("video_history", h);
            }
            h.addProperty("last_play_time", at);
            h.addProperty("updated_at", Store.now());
            return historyOut(d, h, user);
        });
        s.on("GET", "user-video/history", r -> {
            JsonObject user = r.user();
            int license = r.needInt("license_id");
            return StubServer.page(d.t("video_history").stream().filter(h -> i(h, "user_id") == i(user, "id")
                    && i(d.find("videos", i(h, "video_id")), "license_id") == license)
                    .sorted(Comparator.comparing((JsonObject h) -> s(h, "updated_at")).reversed())
                    .map(h -> historyOut(d, h, user)).toList(), r);
        });
        s.on("GET", "user-video/delHistory", r -> {
            int id = i(r.user(), "id");
            d.t("video_history").removeIf(h -> i(h, "user_id") == id);
            return new JsonArray();
        });

        s.on("GET", "cities", r -> cities(d));
        s.on("GET", "cities/linkage-city", r -> d.t("provinces"));
        s.on("GET", "widgets", r -> d.t("widgets").stream().filter(w -> i(w, "status") == 1
                && (r.integer("license_id") == null || i(w, "license_id") == 0 || i(w, "license_id") == r.integer("license_id"))
                && same(w, r, "category_id")).sorted(Comparator.comparingInt(w -> i(w, "sort")))
                .map(w -> d.itemOut(w, r.me)).toList());
        s.on("GET", "user-widgets", r -> {
            JsonObject user = r.user();
            return where(d, "user_widgets", w -> i(w, "user_id") == i(user, "id") && same(w, r, "category_id"));
        });
        s.on("POST", "user-widgets", r -> {
            JsonObject user = r.user();
            int category = r.needInt("category_id");
            JsonArray ids = r.body.has("widgets") && r.body.get("widgets").isJsonArray() ? r.body.getAsJsonArray("widgets") : null;
            if (ids == null) throw new Refuse(400, "缺少参数 widgets");
            for (JsonElement id : ids) d.get("widgets", id.getAsInt(), "组件");
            JsonObject row = d.t("user_widgets").stream().filter(w -> i(w, "user_id") == i(user, "id")
                    && i(w, "category_id") == category).findFirst().orElse(null);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("user_id", i(user, "id"));
                row.addProperty("category_id", category);
                d.insert("user_widgets", row);
            }
            row.addProperty("type_id", 1);
            row.addProperty("license_id", r.integer("license_id", 0));
            row.add("widgets", ids);
            row.addProperty("num", ids.size());
            row.addProperty("updated_at", Store.now());
            return row;
        });

        s.on("GET", "search/hot", r -> d.object("hot_words").get(String.valueOf(r.needInt("type"))));
        s.on("GET", "search/home", r -> StubServer.page(search(d, r, null, null, r.need("keywords")), r));
        s.on("GET", "search/choice", r -> {
            Set<Integer> lessons = Arrays.stream(r.need("lesson_ids").split("\\s*,\\s*")).map(Integer::valueOf).collect(Collectors.toSet());
            return StubServer.page(search(d, r, lessons, null, r.need("keywords")), r);
        });
        s.on("GET", "search/video", r -> StubServer.page(search(d, r, null, r.needInt("license_id"), r.need("keywords")), r));
    }

    private static boolean matchesSymbol(JsonObject row, Req r) {
        return r.str("symbol") == null || r.str("symbol").equals(s(row, "symbol"));
    }

    /** Row's key equals the request's parameter of the same name, or the parameter is absent. */
    private static boolean same(JsonObject row, Req r, String key) {
        return r.integer(key) == null || i(row, key) == r.integer(key);
    }

    private static List<JsonObject> where(Store d, String table, Predicate<JsonObject> filter) {
        return d.t(table).stream().filter(filter).toList();
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        return rows.stream().sorted(Comparator.comparing((JsonObject o) -> s(o, "created_at")).reversed()).toList();
    }

    private static List<JsonObject> products(Store d, int type, Req r, Predicate<JsonObject> filter) {
        String table = type == 1 ? "booklets" : type == 2 ? "videos" : "exams";
        return where(d, table, filter).stream().map(p -> d.productOut(type, p, r.me)).toList();
    }

    private static JsonObject popupOut(Store d, JsonObject popup, Req r) {
        JsonObject o = popup.deepCopy();
        o.add("items", arr(Store.rows(popup.getAsJsonArray("items")).stream().map(x -> d.itemOut(x, r.me)).toList()));
        return o;
    }

    private static JsonObject carouselOut(Store d, JsonObject carousel, Req r) {
        JsonObject o = carousel.deepCopy();
        o.add("images", arr(Store.rows(carousel.getAsJsonArray("images")).stream().map(x -> d.itemOut(x, r.me)).toList()));
        return o;
    }

    /** Videos on sale for the filters; lesson_id 0 means videos of no lesson, a video of no city shows everywhere. */
    private static List<JsonObject> videos(Store d, Req r) {
        Integer city = r.integer("city_id");
        String keyword = r.str("keyword");
        return d.t("videos").stream().filter(v -> i(v, "state") == 1 && same(v, r, "license_id") && same(v, r, "lesson_id")
                && same(v, r, "type") && (city == null || i(v, "city_id") == 0 || i(v, "city_id") == city)
                && matches(s(v, "name"), keyword)).map(v -> d.productOut(2, v, r.me)).toList();
    }

    /** The user's bought videos in three groups: general, the licence's subject 2 and subject 3. */
    private static List<JsonObject> myVideos(Store d, Req r) {
        JsonObject user = r.user();
        r.need("license_id");
        List<JsonObject> owned = videos(d, r).stream().filter(v -> {
            JsonObject renewal = d.renewal(user, 2, i(v, "id"));
            return renewal != null && Store.current(renewal);
        }).toList();
        List<JsonObject> groups = new ArrayList<>();
        String[] titles = {"通用视频", "科目二", "科目三"};
        for (int g = 0; g < 3; g++) {
            int group = g;
            List<JsonObject> data = owned.stream().filter(v -> {
                int lessonType = i(d.find("lessons", i(v, "lesson_id")), "type");
                return group == 0 ? lessonType != 2 && lessonType != 3 : lessonType == group + 1;
            }).toList();
            JsonObject o = new JsonObject();
            o.addProperty("title", titles[g]);
            o.add("data", arr(data));
            o.addProperty("num", data.size());
            groups.add(o);
        }
        return groups;
    }

    private static JsonObject historyOut(Store d, JsonObject h, JsonObject user) {
        JsonObject o = h.deepCopy();
        JsonObject video = d.find("videos", i(h, "video_id"));
        o.add("video", video == null ? null : d.productOut(2, video, user));
        return o;
    }

    /** CityInfo: the hot cities and all cities grouped by initial letter. */
    private static JsonObject cities(Store d) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : d.t("provinces")) all.addAll(Store.rows(p.getAsJsonArray("children")));
        TreeMap<String, List<JsonObject>> byLetter = new TreeMap<>();
        for (JsonObject c : all) byLetter.computeIfAbsent(s(c, "initials"), k -> new ArrayList<>()).add(c);
        JsonArray groups = new JsonArray();
        byLetter.forEach((letter, cities) -> {
            JsonObject g = new JsonObject();
            g.addProperty("letter", letter);
            g.addProperty("num", cities.size());
            g.add("data", arr(cities));
            groups.add(g);
        });
        JsonObject o = new JsonObject();
        o.add("hotCity", arr(all.stream().filter(c -> c.has("hot") && c.get("hot").getAsBoolean()).toList()));
        o.add("city", groups);
        return o;
    }

    /** SearchResult rows: articles ("news"), videos ("video") and booklets ("course") whose title holds keywords. */
    private static List<JsonObject> search(Store d, Req r, Set<Integer> lessons, Integer license, String keywords) {
        List<JsonObject> out = new ArrayList<>();
        if (license == null) {
            for (JsonObject b : d.t("booklets")) {
                if (i(b, "status") == 1 && matches(s(b, "name"), keywords) && (lessons == null || lessons.contains(i(b, "lesson_id")))) {
                    out.add(result("course", b, s(b, "full_thumb"), s(b, "name"), s(b, "description"), d.isBought(r.me, 1, i(b, "id"))));
                }
            }
            for (JsonObject a : d.t("articles")) {
                if (matches(s(a, "title"), keywords) && (lessons == null || lessons.contains(i(a, "lesson_id")))) {
                    out.add(result("news", a, s(a, "full_cover"), s(a, "title"), s(a, "description"), 0));
                }
            }
        }
        if (lessons == null) {
            for (JsonObject v : d.t("videos")) {
                if (i(v, "state") == 1 && matches(s(v, "name"), keywords) && (license == null || i(v, "license_id") == license)) {
                    out.add(result("video", v, s(v, "full_thumb"), s(v, "name"), s(v, "description"), d.isBought(r.me, 2, i(v, "id"))));
                }
            }
        }
        return out;
    }

    private static JsonObject result(String type, JsonObject row, String cover, String title1, String title2, int bought) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i(row, "id"));
        o.addProperty("type", type);
        o.addProperty("cover_picture", cover);
        o.addProperty("title1", title1);
        o.addProperty("title2", title2);
        o.addProperty("release_time", Store.time(s(row, "created_at")).atZone(ZoneId.systemDefault()).toEpochSecond());
        o.addProperty("is_bought", bought);
        return o;
    }

    /** Keeps the multipart "file" part and answers its URL (UploadResult). */
    private static JsonObject upload(Store d, Req r) throws IOException {
        Req.Upload file = r.files.containsKey("file") ? r.files.get("file") : r.files.values().stream().findFirst().orElse(null);
        if (file == null || file.data().length == 0) throw new Refuse(400, "请选择要上传的图片");
        String name = file.name().toLowerCase();
        String ext = name.matches(".*\\.(png|jpe?g|gif|webp)$") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "uploads/" + new BigInteger(80, new SecureRandom()).toString(16) + ext;
        Path target = d.files.resolve(path);
        Files.createDirectories(target.getParent());
        Files.write(target, file.data());
        JsonObject o = new JsonObject();
        o.addProperty("url", path);
        o.addProperty("full_url", "@HOST@/media/" + path);
        return o;
    }
}
