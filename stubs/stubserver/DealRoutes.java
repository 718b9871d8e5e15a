/*
 * Part of the server replacement (see BoxServer): the account market. Users' sub-accounts
 * (state "xiaohao"), deals of them ("deals": status -2 off sale, -1 refused, 0 under review,
 * 1 on sale, 2 sold), their pictures ("deal_pics"), the SMS codes it issues and checks
 * ("deal_yzm", uid -> code; no SMS gateway here), the platform's recycling ("recycles":
 * 3 recycled, 4 bought back for the platform coins it paid) and buying a deal, whose orders the billing stand-in keeps unpaid
 * ("pay_orders", kind "deal").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class DealRoutes {
    private static final String[] STATUS = {"已下架", "审核未通过", "审核中", "出售中", "已出售", "已购买"};
    private static final Random RANDOM = new Random();

    static void register(BoxServer s) {
        s.route("transaction/transactionlists", p -> list(s, p));
        s.route("gameindex/h5transactionlists", p -> list(s, p));
        s.route("transaction/details", p -> {
            JsonObject deal = s.find("deals", "id", p.get("id"));
            String uid = p.getOrDefault("uid", "");
            if (deal == null || (status(deal) < 1 && !uid.equals(str(deal, "uid")))) return BoxServer.fail("商品不存在");
            JsonObject game = s.find("games", "id", str(deal, "gid"));
            JsonObject xiaohao = s.find("xiaohao", "xiaohao_id", str(deal, "xiaohao_id"));
            JsonObject gameinfo = new JsonObject();
            gameinfo.addProperty("id", str(game, "id"));
            gameinfo.addProperty("gamename", str(game, "gamename"));
            gameinfo.addProperty("pic1", str(game, "pic1"));
            gameinfo.addProperty("gamesize", str(game, "gamesize"));
            gameinfo.addProperty("gametype", str(game, "typeword"));
            gameinfo.addProperty("device_type2", str(deal, "deviceType"));
            JsonObject info = deal.deepCopy();
            info.addProperty("deviceinfo", str(deal, "deviceType"));
            info.addProperty("nickname", str(xiaohao, "nickname"));
            info.addProperty("day", str(xiaohao, "day"));
            info.addProperty("hint", str(xiaohao, "hint"));
            info.add("pic", deal.get("pics"));
            info.remove("secondary_code");
            JsonObject c = new JsonObject();
            c.addProperty("flag", status(deal) == 1 && !uid.equals(str(deal, "uid")) ? "1" : "0");
            c.add("gameinfo", gameinfo);
            c.add("transaction_info", info);
            return BoxServer.ok(c);
        });
        s.route("transaction/off", p -> {
            JsonObject deal = s.find("deals", "id", p.get("id"));
            // The app counts any code from 0 up as done, so a refusal answers a negative one.
            if (deal == null || !p.getOrDefault("uid", "").equals(str(deal, "uid"))) return code("-1", "不是您的商品");
            if (status(deal) < -1 || status(deal) > 1) return code("-1", "该商品不能下架");
            deal.addProperty("status", -2);
            return BoxServer.ok("");
        });
        s.route("user/yzm3", p -> {
            JsonObject user = s.user(p);
            if (user == null) return code("error", "请先登录");
            String yzm = String.format("%06d", RANDOM.nextInt(1000000));
            state(s, "deal_yzm").addProperty(str(user, "id"), yzm);
            return code("1", "验证码已发送");
        });
        s.route("transaction/searchxiaohaogamelists", p -> {
            JsonArray c = new JsonArray();
            for (JsonElement e : s.array("games")) {
                JsonObject game = e.getAsJsonObject();
                if (!str(game, "gamename").contains(p.getOrDefault("gamename", ""))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("gamename", str(game, "gamename"));
                row.add("gameinfo", game);
                c.add(row);
            }
            return BoxServer.ok(c);
        });
        s.route("transaction/gamelists", p -> games(s, p, "pic", null));
        s.route("transaction/xiaohaolists", p -> xiaohaos(s, p, p.get("id")));
        s.route("transaction/submit", p -> submit(s, p));
        s.route("transaction/pic", p -> Base64.getDecoder().decode(str(s.find("deal_pics", "id", p.get("f")), "data")));
        s.route("transaction/trades", p -> {
            String uid = p.getOrDefault("uid", "");
            int type = Integer.parseInt(p.getOrDefault("type", "0"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.array("deals")) {
                JsonObject deal = e.getAsJsonObject();
                int status = status(deal);
                boolean mine = uid.equals(str(deal, "uid"));
                boolean bought = uid.equals(str(deal, "buyer"));
                // Tabs: 0 all, 1 bought, 2 selling (under review, refused or on sale), 3 sold.
                if (bought && (type == 0 || type == 1)) status = 3;
                else if (!mine || !(type == 0 || (type == 2 && status >= -1 && status <= 1) || (type == 3 && status == 2))) continue;
                JsonObject game = s.find("games", "id", str(deal, "gid"));
                JsonObject row = new JsonObject();
                row.addProperty("id", str(deal, "id"));
                row.addProperty("gamename", str(game, "gamename"));
                row.addProperty("pic", deal.getAsJsonArray("pics").get(0).getAsString());
                row.addProperty("prices", str(deal, "prices"));
                row.addProperty("title", str(deal, "title"));
                row.addProperty("status", String.valueOf(status));
                row.addProperty("status_str", STATUS[status + 2]);
                row.addProperty("auditing_remark", str(deal, "auditing_remark"));
                row.addProperty("time", str(deal, "time"));
                rows.add(row);
            }
            return BoxServer.ok(BoxServer.page(sorted(rows, "time", true), p.get("page")));
        });
        // Buying a deal goes through the billing stand-in: the order is recorded unpaid.
        s.route("xxpay/alipay", p -> {
            JsonObject order = order(s, p, "zfb");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("z", order == null ? "0" : "1");
            m.put("b", order == null ? "该商品不能购买" : "");
            // This stub's order string holds only out_trade_no, total_amount and subject as plain
            // pairs. A real Alipay app order string also carries the app id, method and
            // biz_content, and is signed with the merchant's key.
            m.put("c", order == null ? "" : "out_trade_no=" + str(order, "orderid") + "&total_amount=" + str(order, "money") + "&subject=" + str(order, "productname"));
            return m;
        });
        s.route("xxpay/wxpay", p -> {
            JsonObject order = order(s, p, "wx");
            JsonObject req = new JsonObject();
            // This stub leaves appid, partnerid, noncestr and sign empty. The WeChat Pay SDK needs
            // them filled and signed in an app payment request, so this request carries only the
            // prepay id, timestamp and package.
            for (String key : new String[]{"appid", "partnerid", "noncestr", "sign"}) req.addProperty(key, "");
            req.addProperty("prepayid", str(order, "orderid"));
            req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.addProperty("package", "Sign=WXPay");
            return wx(order == null ? null : req.toString());
        });
        s.route("xxpay2/wxpay", p -> {
            JsonObject order = order(s, p, "wxh5");
            return wx(order == null ? null : s.url() + "pay/h5?orderid=" + str(order, "orderid"));
        });
        s.route("OfficialTrans/gamelists", p -> games(s, p, "pic1", new JsonArray()));
        s.route("OfficialTrans/xiaohaoInfo", p -> xiaohaos(s, p, null));
        s.route("OfficialTrans/submit", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            if (!codeOk(s, p)) return BoxServer.fail("验证码错误");
            JsonObject xiaohao = s.find("xiaohao", "xiaohao_id", p.get("xiaohao_id"));
            if (xiaohao == null || !free(s, xiaohao, p.get("uid"), null)) return BoxServer.fail("该小号不能回收");
            JsonObject record = new JsonObject();
            record.addProperty("id", nextId(s.array("recycles")));
            record.addProperty("uid", str(user, "id"));
            record.addProperty("xiaohao_id", str(xiaohao, "xiaohao_id"));
            record.addProperty("prices", recycleCoins(xiaohao));
            record.addProperty("title", p.getOrDefault("title", ""));
            record.addProperty("status", 3);
            record.addProperty("time", now());
            s.array("recycles").add(record);
            xiaohao.addProperty("uid", "0");
            user.addProperty("ptb", CoinRoutes.number(user, "ptb") + recycleCoins(xiaohao));
            return BoxServer.ok("");
        });
        s.route("OfficialTrans/trades", p -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.array("recycles")) {
                JsonObject record = e.getAsJsonObject();
                if (!str(record, "uid").equals(p.getOrDefault("uid", ""))) continue;
                JsonObject xiaohao = s.find("xiaohao", "xiaohao_id", str(record, "xiaohao_id"));
                JsonObject game = s.find("games", "id", str(xiaohao, "gid"));
                JsonObject row = record.deepCopy();
                row.addProperty("gamename", str(game, "gamename"));
                row.addProperty("pic1", str(game, "pic1"));
                row.addProperty("nickname", str(xiaohao, "nickname"));
                row.addProperty("status_str", status(record) == 3 ? "已回收" : "已赎回");
                rows.add(row);
            }
            return BoxServer.ok(BoxServer.page(sorted(rows, "time", true), p.get("page")));
        });
        s.route("OfficialTrans/redemption", p -> {
            JsonObject record = s.find("recycles", "id", p.get("id"));
            if (record == null || !str(record, "uid").equals(p.getOrDefault("uid", "")) || status(record) != 3) return BoxServer.fail("该小号不能赎回");
            JsonObject user = s.user(p);
            int coins = record.get("prices").getAsInt();
            if (CoinRoutes.number(user, "ptb") < coins) return BoxServer.fail("平台币不足");
            user.addProperty("ptb", CoinRoutes.number(user, "ptb") - coins);
            record.addProperty("status", 4);
            s.find("xiaohao", "xiaohao_id", str(record, "xiaohao_id")).addProperty("uid", str(record, "uid"));
            return BoxServer.ok("");
        });
    }

    /** Deals of a game (all games for ""), on sale (status "0") or sold ("1"), in the order asked. */
    private static Object list(BoxServer s, Map<String, String> p) {
        int wanted = "1".equals(p.get("status")) ? 2 : 1;
        String gameName = p.getOrDefault("gamename", "");
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.array("deals")) {
            JsonObject deal = e.getAsJsonObject();
            JsonObject game = s.find("games", "id", str(deal, "gid"));
            if (status(deal) != wanted || !(gameName.isEmpty() || gameName.equals(str(game, "gamename")))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", str(deal, "id"));
            row.addProperty("gamename", str(game, "gamename"));
            row.addProperty("gamepic", str(game, "pic1"));
            row.addProperty("pic1", deal.getAsJsonArray("pics").get(0).getAsString());
            row.addProperty("title", str(deal, "title"));
            row.addProperty("prices", str(deal, "prices"));
            row.addProperty("hint", str(s.find("xiaohao", "xiaohao_id", str(deal, "xiaohao_id")), "hint"));
            row.addProperty("time", str(deal, wanted == 2 ? "sell_time" : "time"));
            row.addProperty("sell", wanted == 2 ? 1 : 0);
            rows.add(row);
        }
        String order = p.getOrDefault("order", "0");
        return BoxServer.ok(BoxServer.page("0".equals(order) ? sorted(rows, "time", true) : sorted(rows, "prices", "2".equals(order)), p.get("page")));
    }

    /** A new deal, or a change to the seller's deal "id"; either goes to review again. */
    private static Object submit(BoxServer s, Map<String, String> p) {
        JsonObject user = s.user(p);
        if (user == null) return BoxServer.fail("请先登录");
        JsonObject deal = p.containsKey("id") ? s.find("deals", "id", p.get("id")) : null;
        if (p.containsKey("id") && (deal == null || !str(deal, "uid").equals(str(user, "id")) || status(deal) == 1 || status(deal) == 2)) {
            return BoxServer.fail("该商品不能修改");
        }
        if (!codeOk(s, p)) return BoxServer.fail("验证码错误");
        JsonObject xiaohao = s.find("xiaohao", "xiaohao_id", p.get("xiaohao_id"));
        if (xiaohao == null || !str(xiaohao, "gid").equals(p.get("gid")) || !free(s, xiaohao, str(user, "id"), p.get("id"))) return BoxServer.fail("该小号不能出售");
        if (p.getOrDefault("title", "").trim().isEmpty()) return BoxServer.fail("请填写标题");
        if (!p.getOrDefault("prices", "").matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(p.get("prices")) <= 0) return BoxServer.fail("请填写正确的价格");
        JsonArray pics = new JsonArray();
        for (int i = 0; p.containsKey("pic" + i); i++) {
            String pic = p.get("pic" + i);
            if (p.containsKey("pic" + i + ".filename")) {
                JsonObject upload = new JsonObject();
                upload.addProperty("id", nextId(s.array("deal_pics")));
                upload.addProperty("data", pic);
                s.array("deal_pics").add(upload);
                pics.add(s.url() + "transaction/pic?f=" + str(upload, "id"));
            } else if (deal != null && deal.getAsJsonArray("pics").contains(new JsonPrimitive(pic))) {
                pics.add(pic);
            }
        }
        if (pics.isEmpty()) return BoxServer.fail("请至少上传一张截图");
        if (deal == null) {
            deal = new JsonObject();
            deal.addProperty("id", nextId(s.array("deals")));
            deal.addProperty("uid", str(user, "id"));
            s.array("deals").add(deal);
        }
        for (String key : new String[]{"gid", "xiaohao_id", "title", "describe", "prices", "gathering", "deviceType", "server", "secondary_code"}) {
            deal.addProperty(key, p.getOrDefault(key, ""));
        }
        deal.add("pics", pics);
        deal.addProperty("status", 0);
        deal.addProperty("auditing_remark", "");
        deal.addProperty("time", now());
        return BoxServer.ok("");
    }

    /** An unpaid order (in the billing stand-in's "pay_orders") for a deal on sale that isn't the buyer's. */
    private static JsonObject order(BoxServer s, Map<String, String> p, String channel) {
        JsonObject user = s.find("users", "username", p.getOrDefault("username", ""));
        JsonObject deal = s.find("deals", "id", p.get("id"));
        if (user == null || deal == null || status(deal) != 1 || str(deal, "uid").equals(str(user, "id"))) return null;
        JsonObject order = new JsonObject();
        String orderid = p.getOrDefault("orderid", "");
        order.addProperty("orderid", orderid.isEmpty() || s.find("pay_orders", "orderid", orderid) != null ? "deal" + System.nanoTime() : orderid);
        order.addProperty("uid", str(user, "id"));
        order.addProperty("kind", "deal");
        order.addProperty("channel", channel);
        order.addProperty("money", str(deal, "prices"));
        order.addProperty("productname", p.getOrDefault("title", ""));
        order.addProperty("describe", p.getOrDefault("describe", ""));
        order.addProperty("deal", str(deal, "id"));
        order.addProperty("time", now());
        order.addProperty("paid", false);
        s.array("pay_orders").add(order);
        return order;
    }

    /** A WeChat-style answer: code, data, msg. */
    private static Map<String, Object> wx(String data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", data == null ? "0" : "1");
        m.put("data", data == null ? "" : data);
        m.put("msg", data == null ? "该商品不能购买" : "");
        return m;
    }

    /** Games in which the user has free sub-accounts; the icon under picKey. */
    private static Object games(BoxServer s, Map<String, String> p, String picKey, JsonArray fuli) {
        JsonArray c = new JsonArray();
        for (JsonElement e : s.array("games")) {
            JsonObject game = e.getAsJsonObject();
            if (((JsonArray) xiaohaoList(s, p.getOrDefault("uid", ""), str(game, "id"), null)).isEmpty()) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", str(game, "id"));
            row.addProperty("gamename", str(game, "gamename"));
            row.addProperty(picKey, str(game, "pic1"));
            if (fuli != null) row.add("fuli", fuli);
            c.add(row);
        }
        return BoxServer.ok(c);
    }

    private static Object xiaohaos(BoxServer s, Map<String, String> p, String dealId) {
        return BoxServer.ok(xiaohaoList(s, p.getOrDefault("uid", ""), p.get("gid"), dealId));
    }

    private static Object xiaohaoList(BoxServer s, String uid, String gid, String dealId) {
        JsonArray c = new JsonArray();
        for (JsonElement e : s.array("xiaohao")) {
            JsonObject xiaohao = e.getAsJsonObject();
            if (!str(xiaohao, "gid").equals(gid) || !free(s, xiaohao, uid, dealId)) continue;
            JsonObject row = xiaohao.deepCopy();
            row.addProperty("prices", recycleCoins(xiaohao));
            c.add(row);
        }
        return c;
    }

    /** The user's sub-account, in no deal still open except dealId (the one being modified). */
    private static boolean free(BoxServer s, JsonObject xiaohao, String uid, String dealId) {
        if (uid == null || uid.isEmpty() || !uid.equals(str(xiaohao, "uid"))) return false;
        for (JsonElement e : s.array("deals")) {
            JsonObject deal = e.getAsJsonObject();
            if (str(deal, "xiaohao_id").equals(str(xiaohao, "xiaohao_id")) && status(deal) < 2 && !str(deal, "id").equals(dealId)) return false;
        }
        return true;
    }

    /** The platform pays 5% of the sub-account's recharge, at 10 coins a yuan. */
    private static int recycleCoins(JsonObject xiaohao) {
        return (int) (Double.parseDouble(str(xiaohao, "hint")) / 2);
    }

    /** The SMS code the user was sent; a right one is used up. */
    private static boolean codeOk(BoxServer s, Map<String, String> p) {
        JsonObject codes = state(s, "deal_yzm");
        String uid = p.getOrDefault("uid", "");
        if (!codes.has(uid) || !codes.get(uid).getAsString().equals(p.get("yzm"))) return false;
        codes.remove(uid);
        return true;
    }

    private static JsonArray sorted(JsonArray rows, String key, boolean descending) {
        List<JsonObject> list = new ArrayList<>();
        rows.forEach(e -> list.add(e.getAsJsonObject()));
        Comparator<JsonObject> order = key.equals("prices")
                ? Comparator.comparingDouble(o -> Double.parseDouble(str(o, key))) : Comparator.comparing(o -> str(o, key));
        list.sort(descending ? order.reversed() : order);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonObject state(BoxServer s, String name) {
        if (!s.state.has(name)) s.state.add(name, new JsonObject());
        return s.state.getAsJsonObject(name);
    }

    private static Map<String, Object> code(String a, String b) {
        Map<String, Object> m = BoxServer.fail(b);
        m.put("a", a);
        return m;
    }

    private static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static String nextId(JsonArray rows) {
        int max = 0;
        for (JsonElement e : rows) max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "id")));
        return String.valueOf(max + 1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
