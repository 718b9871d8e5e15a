/*
 * Part of the server replacement (see BoxServer): the task centre. Daily and newbie tasks (done
 * when a task_progress entry exists for the user; the reward claimed once, daily tasks once a day)
 * and trial tasks (taken, then rewarded once the trial_logs entry reads "1"); rewards are credited
 * to the user's gold coins. Also the daily sign-in page: a signed request (md5 over the username,
 * the app's key, the login time and the salt, as the app signs it) signs the user in once a day,
 * kept in sign_ins.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Map;

class TaskRoutes {
    static void register(BoxServer s) {
        s.route("Task/daily", p -> tasks(s, p, 1));
        s.route("Task/Junior", p -> tasks(s, p, 2));
        s.route("Task/achieve", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonObject task = s.find("tasks", "id", p.get("id"));
            if (task == null || !task.get("tid").getAsString().equals(p.get("tid"))) return BoxServer.fail("没有这个任务");
            String uid = user.get("id").getAsString();
            if (claim(s, uid, task) != null) return BoxServer.fail("已经领取过了");
            if (entry(s, "task_progress", uid, task.get("id").getAsString()) == null) return BoxServer.fail("任务还没有完成");
            JsonObject c = new JsonObject();
            c.addProperty("uid", uid);
            c.addProperty("id", task.get("id").getAsString());
            c.addProperty("day", LocalDate.now().toString());
            s.array("task_claims").add(c);
            return credit(user, task.get("score").getAsInt());
        });
        s.route("Task/Trial", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonArray aa = new JsonArray();
            for (JsonElement e : s.array("trial_tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("finished", trialState(s, user.get("id").getAsString(), t));
                aa.add(t);
            }
            JsonObject c = new JsonObject();
            c.add("aa", aa);
            return BoxServer.ok(c);
        });
        s.route("Task/logInfo", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonArray logs = new JsonArray();
            for (JsonElement e : s.array("trial_logs")) {
                JsonObject log = e.getAsJsonObject();
                if (!log.get("uid").getAsString().equals(user.get("id").getAsString())) continue;
                JsonObject row = s.find("trial_tasks", "id", log.get("id").getAsString()).deepCopy();
                row.add("finished", log.get("finished"));
                row.add("finish_time", log.get("finish_time"));
                logs.add(row);
            }
            JsonObject c = new JsonObject();
            c.add("log_info", logs);
            return BoxServer.ok(c);
        });
        s.route("Task/getTrial", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonObject trial = s.find("trial_tasks", "id", p.get("id"));
            if (trial == null) return BoxServer.fail("没有这个试玩任务");
            String state = trialState(s, user.get("id").getAsString(), trial);
            if (!"-1".equals(state)) return BoxServer.fail("-2".equals(state) ? "任务已结束" : "-9".equals(state) ? "人数已满" : "已经领取过这个任务");
            JsonObject log = new JsonObject();
            log.addProperty("uid", user.get("id").getAsString());
            log.addProperty("id", trial.get("id").getAsString());
            log.addProperty("finished", "0");
            log.addProperty("finish_time", "");
            s.array("trial_logs").add(log);
            return done("领取成功，快去试玩吧");
        });
        s.route("Task/achieveTrial", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonObject log = entry(s, "trial_logs", user.get("id").getAsString(), p.get("id"));
            if (log == null || !"1".equals(log.get("finished").getAsString())) {
                return BoxServer.fail(log != null && "2".equals(log.get("finished").getAsString()) ? "已经领取过了" : "任务还没有完成");
            }
            log.addProperty("finished", "2");
            return credit(user, s.find("trial_tasks", "id", p.get("id")).get("score").getAsInt());
        });
        s.route("Qiandao/index", p -> {
            JsonObject user = s.find("users", "username", p.getOrDefault("username", ""));
            JsonObject app = s.find("apps", "id", p.getOrDefault("appid", ""));
            if (user == null || app == null) return BoxServer.html("签到", "请先登录");
            String signed = "username=" + p.get("username") + "&key=" + app.get("key").getAsString() + "&logintime=" + p.get("logintime")
                    + "&" + s.state.get("sign_salt").getAsString();
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))));
            if (!md5.equals(p.get("sign"))) return BoxServer.html("签到", "签名错误");
            String uid = user.get("id").getAsString(), today = LocalDate.now().toString();
            // a sign-in's id is its day
            if (entry(s, "sign_ins", uid, today) != null) return BoxServer.html("签到", "今天已经签到过了");
            JsonObject in = new JsonObject();
            in.addProperty("uid", uid);
            in.addProperty("id", today);
            s.array("sign_ins").add(in);
            return BoxServer.html("签到", "签到成功");
        });
    }

    /** The tasks of a type, each with finished: "1" claimed, "0" done and not claimed, "-1" not done. */
    private static Object tasks(BoxServer s, Map<String, String> p, int type) {
        JsonObject user = s.user(p);
        if (user == null) return BoxServer.fail("请先登录");
        String uid = user.get("id").getAsString();
        JsonArray list = new JsonArray();
        for (JsonElement e : s.array("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (task.get("type").getAsInt() != type) continue;
            JsonObject row = task.deepCopy();
            String id = task.get("id").getAsString();
            row.addProperty("finished", claim(s, uid, task) != null ? "1" : entry(s, "task_progress", uid, id) != null ? "0" : "-1");
            list.add(row);
        }
        return BoxServer.ok(list);
    }

    /** The user's claim of the task that still counts: any for a newbie task, today's for a daily one. */
    private static JsonObject claim(BoxServer s, String uid, JsonObject task) {
        for (JsonElement e : s.array("task_claims")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("uid").getAsString().equals(uid) && c.get("id").getAsString().equals(task.get("id").getAsString())
                    && (task.get("type").getAsInt() != 1 || c.get("day").getAsString().equals(LocalDate.now().toString()))) return c;
        }
        return null;
    }

    /** The entry of a state array for the user and the task id, or null. */
    private static JsonObject entry(BoxServer s, String array, String uid, String id) {
        for (JsonElement e : s.array(array)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsString().equals(uid) && o.get("id").getAsString().equals(id)) return o;
        }
        return null;
    }

    /** The user's trial state: the log's code once taken, else "-2" ended, "-9" full or "-1" open. */
    private static String trialState(BoxServer s, String uid, JsonObject trial) {
        String id = trial.get("id").getAsString();
        JsonObject log = entry(s, "trial_logs", uid, id);
        if (log != null) return log.get("finished").getAsString();
        if (trial.get("ended").getAsBoolean()) return "-2";
        int taken = 0;
        for (JsonElement e : s.array("trial_logs")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) taken++;
        }
        return taken >= trial.get("limit").getAsInt() ? "-9" : "-1";
    }

    static Map<String, Object> credit(JsonObject user, int gold) {
        user.addProperty("gold", CoinRoutes.number(user, "gold") + gold);
        return done("领取成功，获得" + gold + "金币");
    }

    /** A success answer with its message. */
    static Map<String, Object> done(String message) {
        Map<String, Object> m = BoxServer.ok("");
        m.put("b", message);
        return m;
    }
}
