/*
 * Part of the server replacement (see BoxServer): the user's account and centre. Sign-up (plain,
 * and by phone with an SMS code), login, SMS codes (no SMS gateway here: an issued code is kept in
 * sms_codes, where a test reads it), the user's info, messages and their read state, gifts, played
 * games, invites, rebates, problems, customer service, the transfer welfare list, account safety
 * (phone binding, password, real name) and the plain pages the app opens in its web view (VIP
 * explanation, user agreement, privacy policy, invite page; their title and text are in pages).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;

class UserRoutes {
    private static final Random RANDOM = new Random();

    static void register(BoxServer s) {
        s.route("user/yzm", p -> {
            String phone = p.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}")) return BoxServer.fail("请输入正确的手机号码");
            String type = p.getOrDefault("type", "");
            JsonObject owner = s.find("users", "phone", phone);
            if ("4".equals(type) && owner != null) return BoxServer.fail("该手机号已注册");
            if ("1".equals(type) && owner != null) return BoxServer.fail("该手机号已绑定其他账号");
            JsonObject sms = s.find("sms_codes", "phone", phone);
            if (sms == null) {
                sms = new JsonObject();
                sms.addProperty("phone", phone);
                s.array("sms_codes").add(sms);
            }
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            sms.addProperty("type", type);
            return TaskRoutes.done("验证码已发送");
        });
        s.route("user/register", p -> {
            String phone = p.getOrDefault("phone", "");
            if (s.find("users", "phone", phone) != null || s.find("users", "username", phone) != null)
                return BoxServer.fail("该手机号已注册");
            if (!takeCode(s, phone, "4", p.get("code"))) return BoxServer.fail("验证码错误");
            JsonObject user = newUser(s, phone, p.get("password"));
            user.addProperty("phone", phone);
            return BoxServer.ok("");
        });
        s.route("user/GeneralReg", p -> {
            String username = p.getOrDefault("username", "");
            if (!username.matches("[A-Za-z0-9]{6,12}")) return BoxServer.fail("账号只能由6到12位英文或数字组成");
            if (s.find("users", "username", username) != null) return BoxServer.fail("该账号已被注册");
            newUser(s, username, p.get("password"));
            return BoxServer.ok("");
        });
        s.route("user/login", p -> {
            String name = p.getOrDefault("username", "");
            JsonObject user = s.find("users", "username", name);
            if (user == null) user = s.find("users", "phone", name);
            if (user == null) return BoxServer.fail("账号不存在");
            if (!user.get("password").getAsString().equals(p.get("password"))) return BoxServer.fail("密码错误");
            JsonObject c = new JsonObject();
            c.add("id", user.get("id"));
            c.add("username", user.get("username"));
            c.addProperty("nicename", str(user, "nicename"));
            return BoxServer.ok(c);
        });
        s.route("Userexpand/my", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonObject c = new JsonObject();
            for (String key : new String[]{"gold", "level", "exp"}) {
                c.addProperty(key, user.has(key) ? user.get(key).getAsString() : "0");
            }
            // fans: the users who follow this one; collect: the users it follows.
            c.addProperty("fans", String.valueOf(CommunityRoutes.count(s, "follows", "fid", user.get("id").getAsString())));
            c.addProperty("collect", String.valueOf(CommunityRoutes.count(s, "follows", "uid", user.get("id").getAsString())));
            // money is the platform-coin balance (ptb, which pay orders credit).
            c.addProperty("money", user.has("ptb") ? user.get("ptb").getAsString() : "0");
            c.addProperty("supermemberlevel", user.has("supermemberlevel") ? user.get("supermemberlevel").getAsInt() : 0);
            JsonObject uinfo = new JsonObject();
            uinfo.addProperty("nicename", str(user, "nicename"));
            uinfo.add("login", user.get("username"));
            uinfo.addProperty("login2", str(user, "phone"));
            uinfo.addProperty("avatar", str(user, "avatar"));
            c.add("uinfo", uinfo);
            return BoxServer.ok(c);
        });

        s.route("update/listnews", p -> BoxServer.ok(BoxServer.page(mine(s, "messages", p), p.get("page"))));
        s.route("update/news", p -> {
            JsonObject message = s.find("messages", "id", p.getOrDefault("id", ""));
            if (message == null || !message.get("uid").getAsString().equals(p.get("uid"))) return BoxServer.fail("没有这条消息");
            message.addProperty("read", 1);
            return BoxServer.ok("");
        });
        s.route("update/weidu", p -> {
            int unread = 0;
            for (JsonElement e : mine(s, "messages", p)) {
                if (e.getAsJsonObject().get("read").getAsInt() == 0) unread++;
            }
            return BoxServer.ok(String.valueOf(unread));
        });
        s.route("user/mygift", p -> BoxServer.ok(BoxServer.page(withGames(s, mine(s, "gift_codes", p)), p.get("page"))));
        s.route("game/mygame", p -> BoxServer.page(withGames(s, mine(s, "played_games", p)), p.get("page")));
        s.route("Invited/getlist", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonArray invited = new JsonArray();
            for (JsonElement e : s.array("users")) {
                JsonObject u = e.getAsJsonObject();
                if (user.get("id").getAsString().equals(str(u, "inviter"))) {
                    JsonObject row = new JsonObject();
                    row.add("username", u.get("username"));
                    row.addProperty("time", str(u, "time"));
                    invited.add(row);
                }
            }
            Map<String, Object> c = BoxServer.page(invited, p.get("page"));
            c.put("url", s.url() + "cdcloud2/welcome/about?inviter=" + user.get("id").getAsString());
            c.put("count", invited.size());
            return BoxServer.ok(c);
        });

        s.route("gm/checkFanli", p -> {
            JsonArray open = new JsonArray();
            for (JsonElement e : withGames(s, mine(s, "recharges", p))) {
                if (s.find("rebates", "rechargeid", e.getAsJsonObject().get("id").getAsString()) == null) open.add(e);
            }
            return BoxServer.ok(BoxServer.page(open, p.get("page")));
        });
        s.route("gm/applyFanli", p -> {
            JsonObject recharge = s.find("recharges", "id", p.getOrDefault("id", ""));
            if (recharge == null || !recharge.get("uid").getAsString().equals(p.get("uid"))) return BoxServer.fail("没有这笔充值");
            if (s.find("rebates", "rechargeid", recharge.get("id").getAsString()) != null) return BoxServer.fail("这笔充值已申请过返利");
            if (p.getOrDefault("server", "").isEmpty() || p.getOrDefault("role", "").isEmpty()) return BoxServer.fail("请填写区服和角色名");
            JsonObject rebate = recharge.deepCopy();
            rebate.addProperty("id", String.valueOf(s.array("rebates").size() + 1));
            rebate.add("rechargeid", recharge.get("id"));
            rebate.addProperty("server", p.get("server"));
            rebate.addProperty("role", p.get("role"));
            rebate.addProperty("status", "审核中");
            rebate.addProperty("time", now());
            s.array("rebates").add(rebate);
            return BoxServer.ok("");
        });
        s.route("gm/listFanli", p -> BoxServer.ok(BoxServer.page(withGames(s, mine(s, "rebates", p)), p.get("page"))));

        s.route("Userexpand/submitproblem", p -> {
            JsonObject user = s.find("users", "username", p.getOrDefault("user", ""));
            if (user == null) return BoxServer.fail("请先登录");
            if (p.getOrDefault("question", "").isEmpty() || p.getOrDefault("description", "").isEmpty())
                return BoxServer.fail("请填写问题和描述");
            JsonObject problem = new JsonObject();
            problem.add("uid", user.get("id"));
            for (String key : new String[]{"question", "description", "contact", "gamename", "device"}) {
                problem.addProperty(key, p.getOrDefault(key, ""));
            }
            problem.addProperty("time", now());
            problem.addProperty("answer", "");
            s.array("problems").add(problem);
            return BoxServer.ok("");
        });
        s.route("Userexpand/myquestion", p -> BoxServer.ok(BoxServer.page(mine(s, "problems", p), p.get("page"))));
        s.route("user/about", p -> BoxServer.ok(s.state.get("service")));
        for (String path : new String[]{"welcome/vip", "user/information", "user/yinsi", "welcome/about"}) {
            s.route(path, p -> {
                JsonObject page = s.state.getAsJsonObject("pages").getAsJsonObject(path);
                return BoxServer.html(page.get("title").getAsString(), page.get("text").getAsString());
            });
        }
        s.route("Update/fanliCollection", p -> BoxServer.ok(withGames(s, s.array("fanli_collection"))));

        s.route("user/phoneBangState", p -> {
            JsonObject user = s.user(p);
            return user == null ? BoxServer.fail("请先登录") : BoxServer.ok(str(user, "phone"));
        });
        s.route("user/phoneBinding", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            String phone = p.getOrDefault("phone", "");
            if (!str(user, "phone").isEmpty()) return BoxServer.fail("已绑定手机");
            if (s.find("users", "phone", phone) != null) return BoxServer.fail("该手机号已绑定其他账号");
            if (!takeCode(s, phone, "1", p.get("code"))) return BoxServer.fail("验证码错误");
            user.addProperty("phone", phone);
            return BoxServer.ok("");
        });
        s.route("user/jieBinding", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            if (str(user, "phone").isEmpty()) return BoxServer.fail("未绑定手机");
            if (!takeCode(s, str(user, "phone"), "2", p.get("code"))) return BoxServer.fail("验证码错误");
            user.addProperty("phone", "");
            return BoxServer.ok("");
        });
        s.route("user/setPass", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            if (!user.get("password").getAsString().equals(p.get("oldpass"))) return BoxServer.fail("原密码错误");
            if (p.getOrDefault("newpass", "").length() < 6) return BoxServer.fail("密码只能由6到12位小写英文或数字组成");
            user.addProperty("password", p.get("newpass"));
            return BoxServer.ok("");
        });
        s.route("user/is_check", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            String name = str(user, "realname");
            if (name.isEmpty()) return BoxServer.fail("未实名认证");
            String card = str(user, "idcard");
            return BoxServer.ok(name.charAt(0) + "* " + card.substring(0, 4) + "**********" + card.substring(14));
        });
        s.route("user/idcheck", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            if (!str(user, "realname").isEmpty()) return BoxServer.fail("已实名认证");
            String name = p.getOrDefault("name", "").trim();
            String card = p.getOrDefault("idcard", "").trim().toUpperCase();
            if (name.length() < 2 || !card.matches("\\d{17}[\\dX]")) return BoxServer.fail("请填写正确的姓名和身份证号");
            user.addProperty("realname", name);
            user.addProperty("idcard", card);
            return BoxServer.ok("");
        });
    }

    /** Takes the SMS code issued to phone for type: true when it matches; a code is used once. */
    private static boolean takeCode(BoxServer s, String phone, String type, String code) {
        JsonObject sms = s.find("sms_codes", "phone", phone);
        if (sms == null || !type.equals(str(sms, "type")) || !sms.get("code").getAsString().equals(code)) return false;
        s.array("sms_codes").remove(sms);
        return true;
    }

    private static JsonObject newUser(BoxServer s, String username, String password) {
        int id = 0;
        for (JsonElement e : s.array("users")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id + 1));
        user.addProperty("username", username);
        user.addProperty("password", password == null ? "" : password);
        user.addProperty("nicename", username);
        user.addProperty("time", now());
        s.array("users").add(user);
        return user;
    }

    /** The rows of a state array that belong to the request's user (field uid). */
    private static JsonArray mine(BoxServer s, String name, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        String uid = p.getOrDefault("uid", "");
        for (JsonElement e : s.array(name)) {
            if (!uid.isEmpty() && uid.equals(str(e.getAsJsonObject(), "uid"))) rows.add(e);
        }
        return rows;
    }

    /** Copies of the rows, each with its game's fields (by gid) added where the row has none. */
    private static JsonArray withGames(BoxServer s, JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonObject game = s.find("games", "id", str(row, "gid"));
            if (game != null) {
                for (Map.Entry<String, JsonElement> f : game.entrySet()) {
                    if (!row.has(f.getKey())) row.add(f.getKey(), f.getValue());
                }
            }
            out.add(row);
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
