/*
 * Part of the server replacement (see BoxServer): the game hall (games by edition, type, order
 * and page, and the type list), the rankings, the game search, the server-opening table by day,
 * and the games' downloads (an address, and a small file served there).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class HallRoutes {
    static final String ALL = "全部游戏";

    static void register(BoxServer s) {
        // order "1" most played, "2" newest, "3" best scored; type ALL (or none) for every type
        s.route("gameindex/alltypegame", p -> {
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject g : games(s)) {
                String type = p.getOrDefault("type", ALL);
                if (str(g, "edition").equals(p.getOrDefault("edition", "0"))
                        && (type.isEmpty() || type.equals(ALL) || str(g, "typeword").equals(type))) games.add(g);
            }
            return page(sorted(games, p.get("order")), p.get("page"));
        });
        s.route("game/gamestypesall", p -> {
            Set<String> names = new LinkedHashSet<>();
            names.add(ALL);
            for (JsonObject g : games(s)) {
                if (str(g, "h5").equals("1") == "1".equals(p.get("h5"))) names.add(str(g, "typeword"));
            }
            JsonArray types = new JsonArray();
            for (String name : names) {
                JsonObject t = new JsonObject();
                t.addProperty("name", name);
                types.add(t);
            }
            return BoxServer.ok(types);
        });
        s.route("game/toSearchall", p -> {
            String keyword = p.getOrDefault("keyword", "").trim().toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : games(s)) {
                if (!keyword.isEmpty() && str(g, "gamename").toLowerCase().contains(keyword)) found.add(g);
            }
            return page(sorted(found, "1"), p.get("page"));
        });
        s.route("game/searchall", p -> page(sorted(games(s), "1"), "1"));
        s.route("game/getserver", p -> servers(s, p.getOrDefault("type", "3")));
        s.route("one/game", p -> {
            JsonObject game = s.find("games", "id", p.get("gid"));
            JsonObject apk = s.find("apks", "gid", p.get("gid"));
            if (game == null || apk == null) return BoxServer.fail("该游戏暂无下载");
            JsonObject c = new JsonObject();
            c.addProperty("name", str(game, "gamename"));
            c.addProperty("iconUrl", str(game, "pic1"));
            c.addProperty("packagename", str(apk, "packagename"));
            c.addProperty("url", s.url() + "one/apk?gid=" + p.get("gid"));
            return BoxServer.ok(c);
        });
        // the apk's bytes: its package name over and over, to its size
        s.route("one/apk", p -> {
            JsonObject apk = s.find("apks", "gid", p.get("gid"));
            if (apk == null) throw new IllegalArgumentException("no apk for game " + p.get("gid"));
            byte[] name = str(apk, "packagename").getBytes(StandardCharsets.UTF_8);
            byte[] file = new byte[apk.get("size").getAsInt()];
            for (int i = 0; i < file.length; i++) file[i] = name[i % name.length];
            return file;
        });
    }

    /** Type "3" today's servers, "2" those of the coming days, "4" those opened before, by start time. */
    static Map<String, Object> servers(BoxServer s, String type) {
        boolean past = type.equals("4");
        String today = LocalDate.now().toString();
        TreeMap<String, List<JsonObject>> slots = new TreeMap<>(past ? Comparator.<String>reverseOrder() : Comparator.<String>naturalOrder());
        for (JsonElement e : s.array("servers")) {
            JsonObject server = e.getAsJsonObject();
            String when = str(server, "start_time");
            int day = when.substring(0, 10).compareTo(today);
            if (type.equals("3") ? day != 0 : type.equals("2") ? day <= 0 : day >= 0) continue;
            slots.computeIfAbsent(when, k -> new ArrayList<>()).add(server);
        }
        // today's current slot: the last one already open
        String now = today + " " + LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        String current = type.equals("3") ? slots.floorKey(now) : null;
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> slot : slots.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("startTime", type.equals("3") ? slot.getKey().substring(11) : slot.getKey().substring(5));
            row.put("code", slot.getKey().equals(current) ? "1" : "0");
            JsonArray games = new JsonArray();
            for (JsonObject server : slot.getValue()) {
                JsonObject game = s.find("games", "id", str(server, "gid"));
                JsonObject g = game == null ? new JsonObject() : game.deepCopy();
                g.addProperty("gid", str(server, "gid"));
                g.addProperty("servername", str(server, "servername"));
                games.add(g);
            }
            row.put("game", games);
            list.add(row);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("a", "1");
        m.put("b", "");
        m.put("server", list);
        return m;
    }

    static List<JsonObject> games(BoxServer s) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement e : s.array("games")) games.add(e.getAsJsonObject());
        return games;
    }

    static List<JsonObject> sorted(List<JsonObject> games, String order) {
        Comparator<JsonObject> by;
        if ("2".equals(order)) by = Comparator.comparing(g -> str(g, "addtime"));
        else if ("3".equals(order)) by = Comparator.comparingDouble(g -> num(g, "scoreavg"));
        else by = Comparator.comparingDouble(g -> num(g, "downloadnum"));
        games.sort(by.reversed());
        return games;
    }

    static Map<String, Object> page(List<JsonObject> games, String page) {
        JsonArray all = new JsonArray();
        games.forEach(all::add);
        return BoxServer.page(all, page);
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static double num(JsonObject o, String field) {
        String v = str(o, field);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }
}
