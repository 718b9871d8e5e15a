/*
 * Part of the server replacement (see BoxServer): the home page of an edition (built from that
 * edition's games, slides, servers, collections, paid rebates and the coupons left), the video games, the
 * games open for booking and a collection's games.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeRoutes {
    static void register(BoxServer s) {
        s.route("gameindex/gameindex", p -> home(s, intParam(p.get("edition"))));
        s.route("gameindex/videogame", p -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.array("videos")) {
                JsonObject video = e.getAsJsonObject();
                JsonObject game = s.find("games", "id", video.get("gid").getAsString());
                if (game == null) continue;
                JsonObject row = game(game);
                row.addProperty("gameid", game.get("id").getAsString());
                row.add("url", video.get("url"));
                row.add("pic", video.get("pic"));
                all.add(row);
            }
            return BoxServer.page(all, p.get("page"));
        });
        s.route("booking/yuyuelist", p -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.array("booking_games")) {
                JsonObject entry = e.getAsJsonObject();
                JsonObject game = s.find("games", "id", entry.get("gid").getAsString());
                if (game == null) continue;
                JsonObject row = game(game);
                row.add("excerpt", entry.get("excerpt"));
                row.addProperty("booking", booked(s, p.get("uid"), game) ? "1" : "0");
                all.add(row);
            }
            return BoxServer.page(all, p.get("page"));
        });
        s.route("compilation/index", p -> {
            JsonObject collection = s.find("collections", "id", String.valueOf(p.get("id")));
            if (collection == null) return BoxServer.fail("合集不存在");
            return BoxServer.ok(collection(s, collection));
        });
    }

    /** The home sections of one edition. */
    static Map<String, Object> home(BoxServer s, int edition) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement e : s.array("games")) {
            JsonObject g = e.getAsJsonObject();
            if (g.has("edition") && g.get("edition").getAsInt() == edition) games.add(g);
        }
        List<JsonObject> hot = sorted(games, Comparator.comparingInt(g -> -g.get("downloadnum").getAsInt()));
        List<JsonObject> best = sorted(games, Comparator.comparingDouble(g -> -g.get("scoreavg").getAsDouble()));
        List<JsonObject> newest = sorted(games, Comparator.comparingInt(g -> -g.get("id").getAsInt()));
        Map<String, Object> m = new LinkedHashMap<>();

        JsonArray slide = new JsonArray();
        for (JsonElement e : s.array("slides")) {
            JsonObject sl = e.getAsJsonObject();
            if (sl.get("edition").getAsInt() != edition) continue;
            JsonObject game = s.find("games", "id", sl.get("gid").getAsString());
            JsonObject row = game == null ? new JsonObject() : game(game);
            row.add("gid", sl.get("gid"));
            row.add("slide_pic", sl.get("slide_pic"));
            slide.add(row);
        }
        m.put("slide", slide);
        m.put("day", games(hot.subList(0, Math.min(1, hot.size()))));
        JsonArray jp = new JsonArray();
        for (JsonObject g : best) {
            if (g.get("game_tag").getAsString().isEmpty()) continue;
            JsonObject row = game(g);
            JsonArray fuli = g.getAsJsonArray("fuli");
            row.addProperty("shortwelfare", fuli.size() > 0 ? fuli.get(0).getAsString() : "");
            jp.add(row);
        }
        m.put("jp", jp);
        m.put("homegamelists", groups(hot.subList(0, Math.min(9, hot.size()))));
        m.put("newgame", games(newest.subList(0, Math.min(5, newest.size()))));
        m.put("editor", groups(best.subList(0, Math.min(9, best.size()))));

        JsonArray servers = new JsonArray();
        List<JsonObject> byTime = new ArrayList<>();
        for (JsonElement e : s.array("servers")) byTime.add(e.getAsJsonObject());
        byTime.sort(Comparator.comparing(sv -> sv.get("start_time").getAsString()));
        for (JsonObject sv : byTime) {
            JsonObject game = s.find("games", "id", sv.get("gid").getAsString());
            if (game == null || !games.contains(game)) continue;
            JsonObject row = game(game);
            row.addProperty("gid", game.get("id").getAsInt());
            row.add("servername", sv.get("servername"));
            row.add("start_time", sv.get("start_time"));
            servers.add(row);
        }
        m.put("getserver", servers);

        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (JsonObject g : hot) {
            byType.computeIfAbsent(g.get("typeword").getAsString(), k -> new JsonArray()).add(game(g));
        }
        List<Map.Entry<String, JsonArray>> types = new ArrayList<>(byType.entrySet());
        types.sort(Comparator.comparingInt(t -> -t.getValue().size()));
        JsonArray recommendation = new JsonArray();
        JsonArray typesAll = new JsonArray();
        for (Map.Entry<String, JsonArray> t : types) {
            JsonObject group = new JsonObject();
            group.addProperty("name", t.getKey());
            group.add("games", t.getValue());
            recommendation.add(group);
            JsonObject type = new JsonObject();
            type.addProperty("name", t.getKey());
            type.addProperty("pic", "");
            typesAll.add(type);
        }
        m.put("getrecommendation", recommendation);
        m.put("gamestypesall", typesAll);

        JsonArray coupons = new JsonArray();
        for (JsonElement e : s.array("coupons")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject game = s.find("games", "id", c.get("gid").getAsString());
            if (c.get("num").getAsInt() > 0 && (c.get("gid").getAsInt() == 0 || games.contains(game))) coupons.add(c);
        }
        m.put("coupons", coupons);

        // The rebate ticker: the rebates paid out on this edition's games.
        JsonArray fanli = new JsonArray();
        for (JsonElement e : s.array("rebates")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject game = s.find("games", "id", r.get("gid").getAsString());
            JsonObject user = s.find("users", "id", r.get("uid").getAsString());
            if (!"已发放".equals(r.get("status").getAsString()) || !games.contains(game) || user == null) continue;
            JsonObject row = new JsonObject();
            row.add("username", user.get("username"));
            row.add("gamename", game.get("gamename"));
            row.add("money", r.get("money"));
            fanli.add(row);
        }
        m.put("fanli", fanli);

        for (JsonElement e : s.array("collections")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("edition").getAsInt() == edition) m.put(c.get("slot").getAsString(), collection(s, c));
        }
        return m;
    }

    /** A collection with its games in full. */
    static JsonObject collection(BoxServer s, JsonObject c) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "title", "describe", "imgUrl"}) out.add(key, c.get(key));
        JsonArray games = new JsonArray();
        for (JsonElement gid : c.getAsJsonArray("games")) {
            JsonObject game = s.find("games", "id", gid.getAsString());
            if (game != null) games.add(game(game));
        }
        out.add("games", games);
        return out;
    }

    /** A game as the lists show it: its fields plus gametype and h5 ("0": an app game, unless it has its own). */
    static JsonObject game(JsonObject g) {
        JsonObject row = g.deepCopy();
        row.add("gametype", g.get("typeword"));
        if (!row.has("h5")) row.addProperty("h5", "0");
        return row;
    }

    static boolean booked(BoxServer s, String uid, JsonObject game) {
        for (JsonElement e : s.array("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("uid").getAsString().equals(uid) && b.get("gid").getAsString().equals(game.get("id").getAsString())) return true;
        }
        return false;
    }

    private static JsonArray games(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject g : list) out.add(game(g));
        return out;
    }

    /** Pages of three games, for the swiped lists. */
    private static JsonArray groups(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size(); i += 3) out.add(games(list.subList(i, Math.min(i + 3, list.size()))));
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> list, Comparator<JsonObject> order) {
        List<JsonObject> copy = new ArrayList<>(list);
        copy.sort(order);
        return copy;
    }

    private static int intParam(String value) {
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
