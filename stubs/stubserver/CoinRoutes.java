/*
 * Part of the server replacement (see BoxServer): gold coins. The balance, its exchange for game
 * vouchers (10 coins a voucher yuan; the voucher recorded), the voucher records, and the treasure
 * hunt: shares of an item's period bought with coins, each a lottery code; when all are sold one
 * code is drawn.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class CoinRoutes {
    static final int COINS_PER_VOUCHER = 10;

    static void register(BoxServer s) {
        s.route("GoldCoin/getcoin", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            int money = 0;
            for (JsonObject v : mine(s, "vouchers", user)) money += v.get("money").getAsInt();
            JsonObject c = new JsonObject();
            c.addProperty("gold", String.valueOf(number(user, "gold")));
            c.addProperty("money", String.valueOf(money));
            return BoxServer.ok(c);
        });
        s.route("GoldCoin/gamelist", p -> {
            JsonArray games = new JsonArray();
            for (JsonElement e : s.array("games")) {
                JsonObject g = new JsonObject();
                g.add("id", e.getAsJsonObject().get("id"));
                g.add("gamename", e.getAsJsonObject().get("gamename"));
                games.add(g);
            }
            return BoxServer.ok(games);
        });
        s.route("GoldCoin/exchangedjq", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonObject game = s.find("games", "id", p.get("gid"));
            if (game == null) return BoxServer.fail("请选择游戏");
            int count;
            try {
                count = Integer.parseInt(p.get("djq"));
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (count <= 0) return BoxServer.fail("请输入兑换数量");
            int cost = count * COINS_PER_VOUCHER;
            if (number(user, "gold") < cost) return BoxServer.fail("金币不足");
            user.addProperty("gold", number(user, "gold") - cost);
            JsonObject v = new JsonObject();
            v.addProperty("uid", user.get("id").getAsString());
            v.addProperty("gid", game.get("id").getAsString());
            v.addProperty("gamename", game.get("gamename").getAsString());
            v.addProperty("money", String.valueOf(count));
            v.addProperty("time", LocalDate.now().toString());
            s.array("vouchers").add(v);
            return TaskRoutes.done("兑换成功，获得" + count + "元代金券");
        });
        s.route("pay/gameDjqRecord", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonArray list = new JsonArray();
            mine(s, "vouchers", user).forEach(list::add);
            return BoxServer.ok(BoxServer.page(list, p.get("page")));
        });
        s.route("Treasure/index", p -> {
            JsonArray open = new JsonArray();
            for (JsonElement e : s.array("treasures")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("winner").getAsString().isEmpty()) open.add(item(s, t));
            }
            return BoxServer.ok(BoxServer.page(open, p.get("page")));
        });
        s.route("Treasure/qgetinfo", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonObject t = s.find("treasures", "id", p.get("id"));
            if (t == null || !t.get("winner").getAsString().isEmpty()) return BoxServer.fail("本期已结束");
            int price = t.get("price").getAsInt();
            if (number(user, "gold") < price) return BoxServer.fail("金币不足");
            user.addProperty("gold", number(user, "gold") - price);
            int sold = buys(s, t, null).size();
            String code = String.valueOf(10000001 + sold);
            JsonObject buy = new JsonObject();
            buy.addProperty("uid", user.get("id").getAsString());
            buy.addProperty("id", t.get("id").getAsString());
            buy.addProperty("qihao", t.get("qihao").getAsString());
            buy.addProperty("code", code);
            s.array("treasure_buys").add(buy);
            if (sold + 1 >= t.get("total").getAsInt()) {
                t.addProperty("winner", String.valueOf(10000001 + new Random().nextInt(sold + 1)));
            }
            JsonObject c = new JsonObject();
            c.add("title", t.get("title"));
            c.add("qihao", t.get("qihao"));
            JsonArray codes = new JsonArray();
            codes.add(code);
            c.add("codelists", codes);
            c.addProperty("countcodelists", buys(s, t, user).size());
            return BoxServer.ok(c);
        });
        s.route("Treasure/user_logs", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            String type = p.getOrDefault("type", "0");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("treasures")) {
                JsonObject t = e.getAsJsonObject();
                StringBuilder codes = new StringBuilder();
                for (JsonObject b : buys(s, t, user)) codes.append(codes.length() == 0 ? "" : " ").append(b.get("code").getAsString());
                if (codes.length() == 0) continue;
                String winner = t.get("winner").getAsString();
                String state = winner.isEmpty() ? "1" : codes.toString().contains(winner) ? "2" : "3";
                if (!"0".equals(type) && !type.equals(state)) continue;
                JsonObject row = item(s, t);
                row.addProperty("codes", codes.toString());
                row.addProperty("state", state);
                list.add(row);
            }
            return BoxServer.ok(BoxServer.page(list, p.get("page")));
        });
    }

    /** A number field of a state object, 0 when absent. */
    static int number(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsInt() : 0;
    }

    private static List<JsonObject> mine(BoxServer s, String array, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.array(array)) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(user.get("id").getAsString())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The shares bought in the item's current period, by the user or (user null) by anyone. */
    private static List<JsonObject> buys(BoxServer s, JsonObject t, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : user == null ? all(s.array("treasure_buys")) : mine(s, "treasure_buys", user)) {
            if (b.get("id").getAsString().equals(t.get("id").getAsString())
                    && b.get("qihao").getAsString().equals(t.get("qihao").getAsString())) list.add(b);
        }
        return list;
    }

    private static List<JsonObject> all(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static JsonObject item(BoxServer s, JsonObject t) {
        JsonObject row = t.deepCopy();
        row.addProperty("sold", String.valueOf(buys(s, t, null).size()));
        return row;
    }
}
