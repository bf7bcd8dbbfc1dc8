// Stand-in for the app's backend: accounts (SMS codes, register, login, tokens, passwords,
// cancellation, profile), the user's study records (booklets, exams, transcripts, wrong and
// favourite questions), and the coach side (binding, students, schools, earnings, cash accounts).
package stubserver;

import static stubserver.Store.i;
import static stubserver.Store.matches;
import static stubserver.Store.money;
import static stubserver.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;
import stubserver.StubServer.Refuse;
import stubserver.StubServer.Req;

/**
 * Registers request handlers on a StubServer that read and change rows in its shared Store:
 * sign-up, login and password flows, the user's profile, saved study progress, and the coach,
 * school and earnings pages. Each handler takes its inputs from Req, using need/needInt for
 * required values and str/integer for optional ones. It turns bad input into a Refuse carrying an
 * HTTP status and a message, and otherwise returns JSON, a string or null. Rows are JsonObjects
 * changed in place, so an edit to a user row is seen by every later request that holds that row.
 * register must be called once; it also wires studyRecords and coachSide.
 */
final class Accounts {
    private Accounts() {
    }

    static void register(StubServer s) {
        Store d = s.store;
        // Code types run from 1 to 4. Type 1 (register and code login) accepts any number, types 2
        // (reset) and 4 (account deletion) need an existing account, and type 3 needs a number
        // that is not yet registered.
        s.on("GET", "send-sms", r -> {
            String phone = phone(r.need("phone"));
            int type = r.needInt("type");
            if (type < 1 || type > 4) throw new Refuse(400, "验证码类型错误");
            JsonObject user = d.userByMobile(phone);
            if ((type == 2 || type == 4) && user == null) throw new Refuse(400, "该手机号未注册");
            if (type == 3 && user != null) throw new Refuse(400, "该手机号已注册");
            d.issueCode(phone, type);
            return new JsonArray();
        });
        s.on("POST", "auth/sms-check", r -> {
            // Only checks the code. Unlike the other calls it passes no type and false as the last
            // argument to Store.checkCode.
            d.checkCode(phone(r.need("mobile")), null, r.need("verifyCode"), false);
            return new JsonArray();
        });
        s.on("POST", "auth/register", r -> {
            // The phone format, a duplicate number and the password are all checked before the
            // code, so a request that fails any of those never reaches checkCode.
            String phone = phone(r.need("mobile"));
            if (d.userByMobile(phone) != null) throw new Refuse(400, "该手机号已注册");
            String password = password(r);
            d.checkCode(phone, 1, r.need("verifyCode"), true);
            return d.session(newUser(d, phone, password));
        });
        // The invite code is resolved before authentication. An unknown or inactive code therefore
        // refuses the whole login with 404, even when the credentials are right.
        s.on("POST", "auth/login", r -> {
            String phone = phone(r.need("mobile"));
            String invite = r.str("invite_code");
            JsonObject coach = invite == null ? null : coachByInvite(d, invite);
            JsonObject user = d.userByMobile(phone);
            // A password takes precedence when both a password and a code are sent. A code login
            // creates the account on first use, with a null password.
            if (r.str("password") != null) {
                // An account made by code login has a null password, so password login always
                // fails for it until a password is set through auth/reset.
                if (user == null || !r.str("password").equals(s(user, "password"))) throw new Refuse(400, "手机号或密码错误");
            } else if (r.str("code") != null) {
                d.checkCode(phone, 1, r.str("code"), true);
                if (user == null) user = newUser(d, phone, null);
            } else {
                throw new Refuse(400, "请输入密码或验证码");
            }
            // These pre-checks repeat bind's own checks, so a coach account or an already-bound
            // user keeps its state and logs in without an error.
            if (coach != null && i(user, "role") != 1 && i(user, "coach_id") == 0) bind(d, user, coach);
            return d.session(user);
        });
        s.on("POST", "auth/logout", r -> {
            d.endSessions(r.user());
            return new JsonArray();
        });
        s.on("POST", "auth/reset", r -> {
            String phone = phone(r.need("mobile"));
            JsonObject user = d.userByMobile(phone);
            if (user == null) throw new Refuse(400, "该手机号未注册");
            String password = password(r);
            d.checkCode(phone, 2, r.need("verifyCode"), true);
            // The new password replaces the old one before the user's sessions are ended through
            // Store.endSessions.
            user.addProperty("password", password);
            d.endSessions(user);
            return new JsonArray();
        });
        s.on("PUT", "user/login-password", r -> {
            JsonObject user = r.user();
            // An account whose stored password is null always fails this check, because a required
            // string never equals null.
            if (!r.need("old_password").equals(s(user, "password"))) throw new Refuse(400, "原密码错误");
            user.addProperty("password", password(r));
            d.endSessions(user);
            return new JsonArray();
        });
        s.on("DELETE", "user/result", r -> {
            JsonObject user = r.user();
            // The mobile sent must be the account's own, and its type-4 code is checked before
            // anything is removed.
            if (!phone(r.need("mobile")).equals(s(user, "mobile"))) throw new Refuse(400, "手机号与当前账号不符");
            d.checkCode(s(user, "mobile"), 4, r.need("verifyCode"), true);
            d.endSessions(user);
            int id = i(user, "id");
            // Every table in this list loses the rows whose user_id is this account's id; after
            // that the user row itself goes.
            for (String table : new String[] {"students", "user_booklets", "user_exams", "user_transcripts", "user_wrong_questions",
                    "user_favorites", "user_widgets", "user_coupons", "renewals", "video_history", "redeem_logs", "user_schools"}) {
                d.t(table).removeIf(x -> i(x, "user_id") == id);
            }
            d.t("users").remove(user);
            return "注销成功";
        });
        s.on("GET", "user/user-info", r -> d.userOut(r.user()));
        s.on("PUT", "user", r -> profile(d, r));

        studyRecords(s, d);
        coachSide(s, d);
    }

    /**
     * Accepts exactly eleven digits starting with 1: "12345678901" passes, while "+8612345678901"
     * and "1234567890" are refused.
     */
    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Refuse(400, "手机号格式错误");
        return phone;
    }

    /**
     * A length from 6 to 20 characters is required. A missing password_confirmation comes back
     * from str as null and is refused as a mismatch.
     */
    private static String password(Req r) {
        String password = r.need("password");
        if (password.length() < 6 || password.length() > 20) throw new Refuse(400, "密码长度为6-20位");
        if (!password.equals(r.str("password_confirmation"))) throw new Refuse(400, "两次输入的密码不一致");
        return password;
    }

    /**
     * The nickname is "学员" followed by characters 7 to 10 of the phone, the last four digits:
     * "12345678901" gives "学员8901". The password is null for accounts made by code login.
     */
    private static JsonObject newUser(Store d, String phone, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", phone);
        u.addProperty("password", password);
        u.addProperty("nickname", "学员" + phone.substring(7));
        u.addProperty("avatar", "@HOST@/media/avatar_default.png");
        u.addProperty("default_avatar", "@HOST@/media/avatar_default.png");
        u.addProperty("is_del", 0);
        u.addProperty("wrong_topic_setting", 0);
        u.addProperty("role", 0);
        u.addProperty("coach_id", 0);
        return d.insert("users", u);
    }

    /**
     * Each field is optional and is stored as soon as it passes its check. A valid nickname sent
     * with gender 5 is therefore saved before the 400 for the gender is thrown.
     */
    private static JsonObject profile(Store d, Req r) {
        JsonObject user = r.user();
        String nickname = r.str("nickname");
        if (nickname != null) {
            if (nickname.length() > 20) throw new Refuse(400, "昵称不能超过20个字");
            user.addProperty("nickname", nickname);
        }
        String birthday = r.str("birthday");
        if (birthday != null) {
            // Only DateTimeParseException is caught, so the future-date Refuse passes through
            // unchanged. Parsing uses ISO yyyy-MM-dd with strict resolving, so a day such as
            // February 30 is refused.
            try {
                if (LocalDate.parse(birthday).isAfter(LocalDate.now())) throw new Refuse(400, "生日不能晚于今天");
            } catch (DateTimeParseException e) {
                throw new Refuse(400, "生日格式错误");
            }
            user.addProperty("birthday", birthday);
        }
        Integer occupation = r.integer("occupation");
        if (occupation != null) {
            if (occupation < 1 || occupation > 12) throw new Refuse(400, "职业错误");
            user.addProperty("occupation", occupation);
        }
        Integer gender = r.integer("gender");
        if (gender != null) {
            if (gender != 0 && gender != 1) throw new Refuse(400, "性别错误");
            // Stored as a string, "男" for 1 and "女" for 0, not as the number sent.
            user.addProperty("gender", gender == 1 ? "男" : "女");
        }
        Integer threshold = r.integer("wrong_topic_setting");
        if (threshold != null) {
            // Only thresholds 0, 1 and 3 are allowed.
            if (threshold != 0 && threshold != 1 && threshold != 3) throw new Refuse(400, "错题设置错误");
            user.addProperty("wrong_topic_setting", threshold);
        }
        user.addProperty("updated_at", Store.now());
        return d.userOut(user);
    }

    private static void studyRecords(StubServer s, Store d) {
        // license_id and booklet_id filter only when they are present in the request; without them
        // every booklet row of the user is returned.
        s.on("GET", "user-booklets", r -> mine(d, r, "user_booklets", "license_id", "booklet_id"));
        // The booklet id is looked up through Store.get before the row is saved; the four listed
        // fields are all required and are copied verbatim from the body.
        s.on("POST", "user-booklets/{booklet_id}", r -> record(d, r, "user_booklets", "booklet_id",
                d.get("booklets", r.needInt("booklet_id"), "题库"), "wrong_questions", "right_questions", "answers", "position"));
        s.on("GET", "user-exams", r -> mine(d, r, "user_exams", "license_id", "exam_id"));
        s.on("POST", "user-exams/{exam_id}", r -> record(d, r, "user_exams", "exam_id",
                d.get("exams", r.needInt("exam_id"), "试卷"), "wrong_questions", "right_questions", "answers", "position",
                "questions", "used_time"));
        // lesson_id is required here even though mine would treat it as optional. Rows are sorted
        // newest first by comparing created_at strings, then paged.
        s.on("GET", "user-transcripts", r -> {
            r.needInt("lesson_id");
            return StubServer.page(mine(d, r, "user_transcripts", "lesson_id").stream()
                    .sorted(Comparator.comparing((JsonObject t) -> s(t, "created_at")).reversed()).toList(), r);
        });
        s.on("POST", "user/transcript", r -> {
            JsonObject user = r.user();
            JsonObject exam = d.get("exams", r.needInt("exam_id"), "试卷");
            int score = r.needInt("score");
            int passed = r.needInt("passed");
            // The score must be 0 to 100 and passed must be 0 or 1; both are checked before
            // anything is stored.
            if (score < 0 || score > 100 || (passed != 0 && passed != 1)) throw new Refuse(400, "成绩数据错误");
            JsonObject t = new JsonObject();
            t.addProperty("user_id", i(user, "id"));
            // Type, license and lesson come from the exam row, not from the request.
            for (String k : new String[] {"type_id", "license_id", "lesson_id"}) t.add(k, exam.get(k));
            t.addProperty("exam_id", i(exam, "id"));
            t.addProperty("time", r.needInt("time"));
            t.addProperty("score", score);
            t.addProperty("passed", passed);
            // is_mock defaults to 1. created_at is the client's value when sent, otherwise the
            // current time from Store.now.
            t.addProperty("is_mock", r.integer("is_mock", 1));
            t.addProperty("created_at", r.str("created_at") != null ? r.str("created_at") : Store.now());
            d.insert("user_transcripts", t);
            // Built from the id present after insert: id 7 gives "server-7".
            t.addProperty("uuid", "server-" + i(t, "id"));
            return t;
        });
        s.on("GET", "user-wrong-questions", r -> {
            r.needInt("lesson_id");
            return mine(d, r, "user_wrong_questions", "lesson_id");
        });
        s.on("POST", "user-wrong-questions/{lesson_id}", r -> {
            int user = i(r.user(), "id");
            int lesson = i(d.get("lessons", r.needInt("lesson_id"), "科目"), "id");
            // A missing wrong_questions list acts as an empty one, which clears all of the user's
            // wrong questions for this lesson.
            JsonArray list = r.body.has("wrong_questions") ? r.body.getAsJsonArray("wrong_questions") : new JsonArray();
            // Every question is validated before the delete below, so a single bad id refuses the
            // request and leaves the old list intact.
            for (JsonElement e : list) question(d, lesson, i(e.getAsJsonObject(), "question_id"));
            // Replaces rather than merges: the user's rows for this lesson are dropped, then one
            // row per element is inserted with its right_count.
            d.t("user_wrong_questions").removeIf(w -> i(w, "user_id") == user && i(w, "lesson_id") == lesson);
            for (JsonElement e : list) {
                JsonObject w = new JsonObject();
                w.addProperty("user_id", user);
                w.addProperty("lesson_id", lesson);
                w.addProperty("question_id", i(e.getAsJsonObject(), "question_id"));
                w.addProperty("right_count", i(e.getAsJsonObject(), "right_count"));
                d.insert("user_wrong_questions", w);
            }
            return new JsonArray();
        });
        s.on("GET", "user-favorite-questions", r -> {
            r.needInt("lesson_id");
            return mine(d, r, "user_favorites", "lesson_id");
        });
        s.on("POST", "user-favorite-questions", r -> {
            int user = i(r.user(), "id");
            int lesson = r.needInt("lesson_id");
            int question = i(question(d, lesson, r.needInt("question_id")), "id");
            JsonObject f = d.t("user_favorites").stream().filter(x -> i(x, "user_id") == user
                    && i(x, "lesson_id") == lesson && i(x, "question_id") == question).findFirst().orElse(null);
            // Adding a favourite twice returns the existing row instead of creating a duplicate.
            if (f != null) return f;
            f = new JsonObject();
            f.addProperty("user_id", user);
            f.addProperty("lesson_id", lesson);
            f.addProperty("question_id", question);
            return d.insert("user_favorites", f);
        });
        s.on("DELETE", "user-favorite-questions", r -> {
            int user = i(r.user(), "id");
            int lesson = r.needInt("lesson_id");
            Integer question = r.integer("question_id");
            // Without question_id, every favourite of the user in this lesson is removed.
            d.t("user_favorites").removeIf(x -> i(x, "user_id") == user && i(x, "lesson_id") == lesson
                    && (question == null || i(x, "question_id") == question));
            return new JsonArray();
        });
    }

    /**
     * Refuses with 404 both when the id does not exist and when the question belongs to a
     * different lesson.
     */
    private static JsonObject question(Store d, int lesson, int id) {
        JsonObject q = d.find("questions", id);
        if (q == null || i(q, "lesson_id") != lesson) throw new Refuse(404, "题目不存在");
        return q;
    }

    /** The user's rows of table, filtered by each of keys given in the request. */
    private static List<JsonObject> mine(Store d, Req r, String table, String... keys) {
        int user = i(r.user(), "id");
        return d.t(table).stream().filter(x -> {
            if (i(x, "user_id") != user) return false;
            // A key filters only when the request carries it as an integer; absent keys match
            // every row.
            for (String k : keys) if (r.integer(k) != null && i(x, k) != r.integer(k)) return false;
            return true;
        }).toList();
    }

    /** Saves the user's progress on a booklet or exam (one row per user and item) as sent. */
    private static JsonObject record(Store d, Req r, String table, String key, JsonObject item, String... fields) {
        int user = i(r.user(), "id");
        JsonObject row = d.t(table).stream().filter(x -> i(x, "user_id") == user && i(x, key) == i(item, "id"))
                .findFirst().orElse(null);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("user_id", user);
            row.addProperty(key, i(item, "id"));
            for (String k : new String[] {"type_id", "license_id", "lesson_id"}) row.add(k, item.get(k));
            d.insert(table, row);
        }
        for (String f : fields) {
            if (!r.body.has(f)) throw new Refuse(400, "缺少参数 " + f);
            row.add(f, r.body.get(f));
        }
        row.addProperty("updated_at", Store.now());
        // A copy is returned so that removing the internal id does not touch the stored row.
        JsonObject out = row.deepCopy();
        out.remove("id");
        return out;
    }

    // ---- coach and student ----

    private static JsonObject coachByInvite(Store d, String code) {
        // Matching trims the code and ignores case, so " ab12 " finds "AB12". Only coaches with
        // status 1 match; otherwise it refuses with 404.
        return d.t("coaches").stream().filter(c -> code.trim().equalsIgnoreCase(s(c, "invite_code")) && i(c, "status") == 1)
                .findFirst().orElseThrow(() -> new Refuse(404, "邀请码不存在"));
    }

    /**
     * Binding sets the user's coach_id and adds a students row with status 1, named after the
     * nickname or, when that is null, the mobile.
     */
    private static void bind(Store d, JsonObject user, JsonObject coach) {
        if (i(user, "role") == 1) throw new Refuse(400, "教练账号不能绑定教练");
        if (i(user, "coach_id") != 0) throw new Refuse(400, "已绑定教练，请先解绑");
        user.addProperty("coach_id", i(coach, "id"));
        JsonObject student = new JsonObject();
        student.addProperty("coach_id", i(coach, "id"));
        student.addProperty("user_id", i(user, "id"));
        student.addProperty("student_name", s(user, "nickname") != null ? s(user, "nickname") : s(user, "mobile"));
        student.addProperty("mobile", s(user, "mobile"));
        student.addProperty("status", 1);
        d.insert("students", student);
    }

    /** The caller's coach record; only coach accounts (role 1) may use the coach pages. */
    private static JsonObject coach(Store d, Req r) {
        JsonObject user = r.user();
        // A role-1 user with no coach row is refused the same as any other role.
        JsonObject coach = i(user, "role") == 1 ? d.coachOfUser(user) : null;
        if (coach == null) throw new Refuse(403, "仅教练账号可用");
        return coach;
    }

    private static void coachSide(StubServer s, Store d) {
        s.on("GET", "coach", r -> {
            String keywords = r.str("keywords");
            // In exact mode only a case-insensitive match on the invite code counts; otherwise the
            // keywords are passed to Store.matches against the name or the mobile. Only coaches
            // with status 1 are listed in either mode.
            boolean exact = r.integer("is_accurate", 0) == 1;
            return StubServer.page(d.t("coaches").stream().filter(c -> i(c, "status") == 1 && (exact
                    ? keywords != null && keywords.equalsIgnoreCase(s(c, "invite_code"))
                    : matches(s(c, "name"), keywords) || matches(s(c, "mobile"), keywords)))
                    .map(c -> d.coachOut(c, r.me)).toList(), r);
        });
        s.on("GET", "coach/{id}", r -> d.coachOut(d.get("coaches", r.needInt("id"), "教练"), r.me));
        s.on("POST", "coach/bind", r -> {
            JsonObject user = r.user();
            bind(d, user, coachByInvite(d, r.need("invite_code")));
            JsonObject o = new JsonObject();
            o.add("user", d.userOut(user));
            return o;
        });
        s.on("POST", "coach/cancel", r -> {
            JsonObject user = r.user();
            if (i(user, "coach_id") == 0) throw new Refuse(400, "尚未绑定教练");
            // Removes only the students row that links this user to their current coach, then sets
            // coach_id back to 0.
            d.t("students").removeIf(x -> i(x, "user_id") == i(user, "id") && i(x, "coach_id") == i(user, "coach_id"));
            user.addProperty("coach_id", 0);
            JsonObject o = new JsonObject();
            o.add("user", d.userOut(user));
            return o;
        });
        s.on("GET", "students/list", r -> {
            int coach = i(coach(d, r), "id");
            // Shows only the caller's students; keywords apply through Store.matches to the name
            // or the mobile, and the newest rows come first.
            return StubServer.page(d.t("students").stream().filter(x -> i(x, "coach_id") == coach
                    && (matches(s(x, "student_name"), r.str("keywords")) || matches(s(x, "mobile"), r.str("keywords"))))
                    .sorted(Comparator.comparing((JsonObject x) -> s(x, "created_at")).reversed()).toList(), r);
        });
        s.on("GET", "students/total", r -> {
            int coach = i(coach(d, r), "id");
            List<JsonObject> students = d.t("students").stream().filter(x -> i(x, "coach_id") == coach).toList();
            JsonObject o = new JsonObject();
            o.addProperty("students_count", students.size());
            // study_count counts the students whose status is 1, out of all of the coach's
            // students.
            o.addProperty("study_count", students.stream().filter(x -> i(x, "status") == 1).count());
            return o;
        });
        s.on("POST", "students/edit", r -> {
            JsonObject student = d.get("students", r.needInt("id"), "学员");
            // A student of another coach gets the same 404 as a student that does not exist.
            if (i(student, "coach_id") != i(coach(d, r), "id")) throw new Refuse(404, "学员不存在");
            String name = r.str("student_name");
            Integer status = r.integer("status");
            if (name != null && name.length() > 20) throw new Refuse(400, "姓名不能超过20个字");
            if (status != null && (status < 1 || status > 3)) throw new Refuse(400, "学员状态错误");
            if (name != null) student.addProperty("student_name", name);
            if (status != null) student.addProperty("status", status);
            student.addProperty("updated_at", Store.now());
            return null;
        });

        s.on("GET", "school", r -> StubServer.page(d.t("schools").stream().filter(x -> matches(s(x, "name"), r.str("keywords")))
                .map(x -> d.schoolOut(x, r.me)).toList(), r));
        s.on("GET", "school/{id}", r -> d.schoolOut(d.get("schools", r.needInt("id"), "驾校"), r.me));
        s.on("GET", "user-school", r -> {
            JsonObject user = r.user();
            return d.schoolsOf(i(user, "id")).stream().filter(x -> matches(s(x, "name"), r.str("keywords")))
                    .map(x -> d.schoolOut(x, user)).toList();
        });
        s.on("GET", "user-school/bind", r -> {
            JsonObject user = r.user();
            // ids is a comma list with optional spaces, so "3, 5,7" binds schools 3, 5 and 7.
            // Schools that are already linked are skipped, so a repeat call adds no duplicates.
            for (String id : r.need("ids").split("\\s*,\\s*")) {
                JsonObject school = d.get("schools", Integer.parseInt(id), "驾校");
                if (d.schoolsOf(i(user, "id")).contains(school)) continue;
                JsonObject link = new JsonObject();
                link.addProperty("user_id", i(user, "id"));
                link.addProperty("school_id", i(school, "id"));
                d.insert("user_schools", link);
            }
            return null;
        });
        s.on("GET", "user-school/cancel", r -> {
            int user = i(r.user(), "id");
            int school = r.needInt("id");
            // removeIf returns false when no link matched, and that case is refused with 400.
            if (!d.t("user_schools").removeIf(x -> i(x, "user_id") == user && i(x, "school_id") == school)) {
                throw new Refuse(400, "未关联该驾校");
            }
            return null;
        });

        s.on("GET", "user-money/account", r -> accounts(d, i(coach(d, r), "user_id")));
        s.on("POST", "user-money/saveAccount", r -> {
            int user = i(coach(d, r), "user_id");
            // id 0 (the default) creates an account; any other id edits one, which must belong to
            // the caller. The limit of ten applies only when creating.
            int id = r.integer("id", 0);
            JsonObject account = id == 0 ? new JsonObject() : d.get("cash_accounts", id, "提现账户");
            if (id != 0 && i(account, "user_id") != user) throw new Refuse(404, "提现账户不存在");
            if (id == 0 && accounts(d, user).size() >= 10) throw new Refuse(400, "最多添加10个提现账户");
            account.addProperty("user_id", user);
            account.addProperty("type", r.needInt("type"));
            account.addProperty("account", r.need("account"));
            account.addProperty("real_name", r.need("real_name"));
            // allMatch is true for an empty list, so a new first account becomes the default.
            // Editing the only account also keeps it default. Otherwise the account becomes
            // default only when is_default=1 is sent.
            boolean makeDefault = r.integer("is_default", 0) == 1 || accounts(d, user).stream().allMatch(a -> a == account);
            // Setting a default clears the flag on the user's other accounts first, so at most one
            // stays flagged.
            if (makeDefault) accounts(d, user).forEach(a -> a.addProperty("is_default", 0));
            account.addProperty("is_default", makeDefault ? 1 : i(account, "is_default"));
            // Insert happens after all fields are set; an edited account is already the stored
            // row, so it needs no insert.
            if (id == 0) d.insert("cash_accounts", account);
            account.addProperty("updated_at", Store.now());
            return account;
        });
        s.on("POST", "user-money/cancelAccount", r -> {
            int user = i(coach(d, r), "user_id");
            JsonObject account = d.get("cash_accounts", r.needInt("id"), "提现账户");
            if (i(account, "user_id") != user) throw new Refuse(404, "提现账户不存在");
            d.t("cash_accounts").remove(account);
            List<JsonObject> rest = accounts(d, user);
            // Removing the default account promotes the first remaining one, in table order.
            if (i(account, "is_default") == 1 && !rest.isEmpty()) rest.get(0).addProperty("is_default", 1);
            return null;
        });
        s.on("GET", "user-cash/{id}", r -> {
            int user = i(coach(d, r), "user_id");
            int id = r.needInt("id");
            // The id is first matched as a commission_id and, failing that, as the cash-out's own
            // id; both lookups are limited to the caller's rows.
            return d.t("cash_outs").stream().filter(c -> i(c, "user_id") == user && i(c, "commission_id") == id).findFirst()
                    .or(() -> d.t("cash_outs").stream().filter(c -> i(c, "user_id") == user && i(c, "id") == id).findFirst())
                    .orElseThrow(() -> new Refuse(404, "提现记录不存在"));
        });
        s.on("GET", "user-money", r -> {
            int user = i(coach(d, r), "user_id");
            String start = r.str("start_time");
            String end = r.str("end_time");
            BigDecimal min = r.str("min_money") == null ? null : money(r.str("min_money"));
            BigDecimal max = r.str("max_money") == null ? null : money(r.str("max_money"));
            return StubServer.page(d.t("money_logs").stream().filter(m -> {
                String at = s(m, "created_at");
                BigDecimal amount = money(s(m, "money"));
                // end is compared against a prefix of created_at as long as end itself. An end
                // given as a date only is therefore compared on the date part, which includes that
                // whole day.
                return i(m, "user_id") == user && (r.integer("type") == null || i(m, "type") == r.integer("type"))
                        && (start == null || at.compareTo(start) >= 0)
                        && (end == null || at.substring(0, Math.min(at.length(), end.length())).compareTo(end) <= 0)
                        && (min == null || amount.compareTo(min) >= 0) && (max == null || amount.compareTo(max) <= 0);
            }).sorted(Comparator.comparing((JsonObject m) -> s(m, "created_at")).thenComparing(m -> i(m, "id")).reversed())
                    .map(m -> moneyOut(d, m)).toList(), r);
        });
        s.on("GET", "user-money/total", r -> {
            int user = i(coach(d, r), "user_id");
            // "Today" is the first ten characters of Store.now(). Only type-1 rows, the earnings,
            // are summed into today_earnings.
            String today = Store.now().substring(0, 10);
            JsonObject o = new JsonObject();
            o.addProperty("today_earnings", money(d.t("money_logs").stream().filter(m -> i(m, "user_id") == user
                    && i(m, "type") == 1 && s(m, "created_at").startsWith(today))
                    .map(m -> money(s(m, "money"))).reduce(BigDecimal.ZERO, BigDecimal::add)));
            o.addProperty("total_earnings", money(d.sum(user, 1)));
            o.addProperty("surplus_earnings", money(d.surplus(user)));
            return o;
        });
        s.on("GET", "user-money/{id}", r -> {
            JsonObject m = d.get("money_logs", r.needInt("id"), "收益记录");
            // A record of another user gets the same 404 as one that does not exist.
            if (i(m, "user_id") != i(coach(d, r), "user_id")) throw new Refuse(404, "收益记录不存在");
            return moneyOut(d, m);
        });
    }

    /**
     * Gives a new filtered list on each call, so callers see the table as it is at that moment.
     */
    private static List<JsonObject> accounts(Store d, int user) {
        return d.t("cash_accounts").stream().filter(a -> i(a, "user_id") == user).toList();
    }

    /** An Earnings row, with the sums of its month's earnings and cash-outs. */
    private static JsonObject moneyOut(Store d, JsonObject m) {
        JsonObject o = m.deepCopy();
        String month = s(m, "created_at").substring(0, 7);
        for (int type = 1; type <= 2; type++) {
            int t = type;
            o.addProperty(type == 1 ? "month_earnings" : "month_cashes", money(d.t("money_logs").stream()
                    .filter(x -> i(x, "user_id") == i(m, "user_id") && i(x, "type") == t && s(x, "created_at").startsWith(month))
                    .map(x -> money(s(x, "money"))).reduce(BigDecimal.ZERO, BigDecimal::add)));
        }
        // order_id, product_type and product_id default to 0 when the row lacks them.
        for (String k : new String[] {"order_id", "product_type", "product_id"}) if (!o.has(k)) o.addProperty(k, 0);
        return o;
    }
}
