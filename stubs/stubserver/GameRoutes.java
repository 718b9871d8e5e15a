/*
 * Part of the server replacement (see BoxServer): a game's detail screen. Its detail, similar
 * games, welfare (coupons, gifts whose codes are handed out once per user, activities, rebate
 * text), comments with scores and replies, likes (one per user), questions, servers and booking.
 * An H5 game's comments, likes and servers have their own routes, and the box game routes refuse
 * H5 games.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GameRoutes {
    static void register(BoxServer s) {
        s.route("gameindex/gamedetails", p -> {
            JsonObject game = s.find("games", "id", String.valueOf(p.get("gid")));
            if (game == null) return BoxServer.fail("没有这个游戏");
            JsonObject c = game.deepCopy();
            JsonObject more = more(s, game.get("id").getAsString());
            for (String k : new String[]{"excerpt", "picheader", "video", "video_url", "vip", "vipsummary", "fuli"}) {
                if (more.has(k) && !c.has(k)) c.add(k, more.get(k));
            }
            JsonArray photo = new JsonArray();
            if (more.has("photo")) for (JsonElement e : more.getAsJsonArray("photo")) {
                JsonObject o = new JsonObject();
                o.add("url", e);
                photo.add(o);
            }
            c.add("photo", photo);
            c.addProperty("h5", isH5(s, game.get("id").getAsString()) ? "1" : "0");
            c.addProperty("share_page", s.url() + "share/game/" + game.get("id").getAsString());
            int[] counts = scoreCounts(s, game.get("id").getAsString());
            c.addProperty("scorenumbertotal", counts[0]);
            c.addProperty("scoreavg", scoreAvg(s, game.get("id").getAsString(), counts));
            JsonArray coupons = coupons(s, s.user(p), game.get("id").getAsString());
            int total = 0;
            for (JsonElement e : coupons) total += e.getAsJsonObject().get("coupon_money").getAsInt();
            c.addProperty("coupon_num", coupons.size());
            c.addProperty("coupon_total", total);
            return BoxServer.ok(c);
        });
        s.route("game/gamechange", p -> {
            List<JsonObject> others = new ArrayList<>();
            for (JsonElement e : s.array("games")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("id").getAsString().equals(p.get("gid"))) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "gamename", "pic1"}) o.add(k, g.get(k));
                o.addProperty("h5", isH5(s, g.get("id").getAsString()) ? "1" : "0");
                others.add(o);
            }
            Collections.shuffle(others);
            return others.subList(0, Math.min(8, others.size()));
        });
        s.route("gameindex/gamedetailsfuli", p -> {
            String gid = p.get("gid");
            if (!matches(s, gid, "1".equals(p.get("h5")))) return BoxServer.fail("没有这个游戏");
            JsonObject user = s.user(p);
            JsonObject more = more(s, gid);
            JsonObject c = new JsonObject();
            c.addProperty("box_content", more.has("box_content") ? more.get("box_content").getAsString() : "");
            c.addProperty("fanli", more.has("fanli") ? more.get("fanli").getAsString() : "");
            c.add("lists", more.has("activities") ? more.get("activities") : new JsonArray());
            JsonArray card = new JsonArray(), cardpay = new JsonArray();
            for (JsonElement e : s.array("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                if (!gift.get("gid").getAsString().equals(gid)) continue;
                JsonObject row = gift.deepCopy();
                row.remove("codes");
                row.addProperty("remain_num", gift.getAsJsonArray("codes").size());
                row.addProperty("status", user != null && giftTake(s, user, gift) != null ? "1" : "0");
                (gift.get("pay").getAsBoolean() ? cardpay : card).add(row);
            }
            c.add("card", card);
            c.add("cardpay", cardpay);
            c.add("coupons", coupons(s, user, gid));
            return BoxServer.ok(c);
        });
        s.route("gift/getCode", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonObject gift = s.find("gifts", "id", String.valueOf(p.get("id")));
            if (gift == null || !matches(s, gift.get("gid").getAsString(), "1".equals(p.get("h5")))) return BoxServer.fail("没有这个礼包");
            if (giftTake(s, user, gift) != null) return BoxServer.fail("您已领取该礼包");
            JsonArray codes = gift.getAsJsonArray("codes");
            if (codes.size() == 0) return BoxServer.fail("礼包已领完");
            String code = codes.remove(0).getAsString();
            // the user's gift codes, as their gift list shows them
            JsonObject take = new JsonObject();
            take.addProperty("uid", user.get("id").getAsString());
            take.addProperty("gid", gift.get("gid").getAsString());
            take.addProperty("giftid", gift.get("id").getAsString());
            take.addProperty("name", gift.get("name").getAsString());
            take.addProperty("code", code);
            take.addProperty("time", UserRoutes.now());
            s.array("gift_codes").add(take);
            JsonObject c = new JsonObject();
            c.addProperty("code", code);
            return BoxServer.ok(c);
        });
        s.route("gameindex/gameshequ", p -> {
            String gid = p.get("gid");
            if (!matches(s, gid, "1".equals(p.get("h5")))) return BoxServer.fail("没有这个游戏");
            int[] counts = scoreCounts(s, gid);
            JsonObject game = new JsonObject();
            game.addProperty("scoreavg", scoreAvg(s, gid, counts));
            for (int i = 1; i <= 5; i++) game.addProperty("scorenumber" + i, counts[i]);
            JsonObject datanews = new JsonObject();
            JsonObject more = more(s, gid);
            datanews.add("gl", more.has("strategies") ? more.get("strategies") : new JsonArray());
            JsonArray rows = new JsonArray();
            for (JsonObject o : comments(s, gid, "comment", "")) rows.add(row(s, o, p.get("uid"), 3));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("game", game);
            c.put("datanews", datanews);
            c.put("comments", BoxServer.page(rows, p.get("page")));
            return BoxServer.ok(c);
        });
        replies(s, "Comments/listscomments", false);
        replies(s, "H5comments/listscomments", true);
        s.route("h5comments/get", p -> {
            JsonArray rows = new JsonArray();
            for (JsonObject o : comments(s, p.get("gid"), "question", "")) rows.add(row(s, o, p.get("uid"), Integer.MAX_VALUE));
            return BoxServer.ok(BoxServer.page(rows, p.get("page")));
        });
        like(s, "Comments/good", false);
        like(s, "H5comments/good", true);
        s.route("booking/booking", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonObject game = s.find("games", "id", String.valueOf(p.get("gid")));
            if (game == null || s.find("booking_games", "gid", p.get("gid")) == null) return BoxServer.fail("该游戏不可预约");
            if (HomeRoutes.booked(s, p.get("uid"), game)) return BoxServer.fail("已经预约过了");
            JsonObject booking = new JsonObject();
            booking.addProperty("uid", p.get("uid"));
            booking.addProperty("gid", p.get("gid"));
            s.array("bookings").add(booking);
            return BoxServer.ok("");
        });
        servers(s, "game/detailserver", false);
        servers(s, "game/h5detailserver", true);
    }

    /** A page of a comment's replies. */
    private static void replies(BoxServer s, String path, boolean h5) {
        s.route(path, p -> {
            JsonObject comment = s.find("comments", "id", String.valueOf(p.get("id")));
            if (comment == null || !matches(s, comment.get("gid").getAsString(), h5)) return BoxServer.fail("没有这条评论");
            JsonArray rows = new JsonArray();
            for (JsonObject o : comments(s, comment.get("gid").getAsString(), null, comment.get("id").getAsString())) rows.add(row(s, o, p.get("uid"), 0));
            return BoxServer.ok(BoxServer.page(rows, p.get("page")));
        });
    }

    /** Likes a comment of the game (or a reply) for the user, once: a "1" liked; a second like is refused and changes nothing. */
    private static void like(BoxServer s, String path, boolean h5) {
        s.route(path, p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonObject comment = s.find("comments", "id", String.valueOf(p.get("id")));
            if (comment == null || !comment.get("gid").getAsString().equals(p.get("gid"))
                    || !matches(s, comment.get("gid").getAsString(), h5)) return BoxServer.fail("没有这条评论");
            JsonArray likes = s.array("comment_likes");
            JsonObject like = likeOf(s, user.get("id").getAsString(), comment);
            Map<String, Object> m = new LinkedHashMap<>();
            if (like == null) {
                like = new JsonObject();
                like.addProperty("uid", user.get("id").getAsString());
                like.addProperty("id", comment.get("id").getAsString());
                likes.add(like);
                comment.addProperty("good", comment.get("good").getAsInt() + 1);
                m.put("a", "1");
                m.put("b", "点赞成功");
            } else {
                m.put("a", "0");
                m.put("b", "您已经点过赞了");
            }
            return m;
        });
    }

    /** A game's servers, latest first; an H5 game's are on the H5 route only. */
    private static void servers(BoxServer s, String path, boolean h5) {
        s.route(path, p -> {
            List<JsonObject> list = new ArrayList<>();
            String gid = String.valueOf(p.get("gid"));
            if (!matches(s, gid, h5)) return list;
            String now = UserRoutes.now();
            for (JsonElement e : s.array("servers")) {
                JsonObject server = e.getAsJsonObject();
                if (!server.get("gid").getAsString().equals(gid)) continue;
                JsonObject o = server.deepCopy();
                o.addProperty("servestop", o.get("start_time").getAsString().compareTo(now) <= 0 ? "已开服" : "即将开服");
                list.add(o);
            }
            list.sort((a, b) -> b.get("start_time").getAsString().compareTo(a.get("start_time").getAsString()));
            return list;
        });
    }

    /** A game's detail screen data beyond its list fields, or an empty object. */
    private static JsonObject more(BoxServer s, String gid) {
        JsonObject o = s.find("game_details", "gid", gid);
        return o == null ? new JsonObject() : o;
    }

    static boolean isH5(BoxServer s, String gid) {
        JsonObject game = s.find("games", "id", gid);
        JsonObject o = game != null && game.has("h5") ? game : more(s, gid);
        return o.has("h5") && "1".equals(o.get("h5").getAsString());
    }

    /** Whether the game exists and is an H5 game exactly when h5 is asked. */
    private static boolean matches(BoxServer s, String gid, boolean h5) {
        return s.find("games", "id", gid) != null && isH5(s, gid) == h5;
    }

    /** The game's comments of a type (null: any) under a parent ("": top level). */
    private static List<JsonObject> comments(BoxServer s, String gid, String type, String pid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.array("comments")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("gid").getAsString().equals(gid) && o.get("pid").getAsString().equals(pid)
                    && (type == null || o.get("type").getAsString().equals(type))) list.add(o);
        }
        return list;
    }

    /** A comment as the app lists it, for the user, with up to `shown` of its replies inline. */
    private static JsonObject row(BoxServer s, JsonObject comment, String uid, int shown) {
        JsonObject row = comment.deepCopy();
        List<JsonObject> replies = comments(s, comment.get("gid").getAsString(), null, comment.get("id").getAsString());
        JsonArray inline = new JsonArray();
        for (JsonObject r : replies.subList(0, Math.min(shown, replies.size()))) {
            JsonObject o = new JsonObject();
            o.add("full_name", r.get("full_name"));
            o.add("content", r.get("content"));
            inline.add(o);
        }
        row.add("listscomments", inline);
        row.addProperty("number_reply", replies.size());
        row.addProperty("isgood", uid != null && likeOf(s, uid, comment) != null ? 1 : 0);
        JsonObject flag = new JsonObject();
        for (String k : new String[]{"fz", "pl", "qd", "th"}) flag.addProperty(k, 0);
        row.add("dataflag", flag);
        return row;
    }

    private static JsonObject likeOf(BoxServer s, String uid, JsonObject comment) {
        for (JsonElement e : s.array("comment_likes")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsString().equals(uid) && o.get("id").getAsString().equals(comment.get("id").getAsString())) return o;
        }
        return null;
    }

    /** [number of scored comments, then how many gave 1..5 stars]. */
    private static int[] scoreCounts(BoxServer s, String gid) {
        int[] counts = new int[6];
        for (JsonObject o : comments(s, gid, "comment", "")) {
            int score = o.get("gamescore").getAsInt();
            if (score < 1 || score > 5) continue;
            counts[0]++;
            counts[score]++;
        }
        return counts;
    }

    /** The average on the app's ten-point scale, one decimal; the game's own score while unrated. */
    private static float scoreAvg(BoxServer s, String gid, int[] counts) {
        JsonObject game = s.find("games", "id", gid);
        if (counts[0] == 0) return game != null && game.has("scoreavg") ? game.get("scoreavg").getAsFloat() : 0f;
        int sum = 0;
        for (int i = 1; i <= 5; i++) sum += i * counts[i];
        return Math.round(sum * 20f / counts[0]) / 10f;
    }

    private static JsonObject giftTake(BoxServer s, JsonObject user, JsonObject gift) {
        for (JsonElement e : s.array("gift_codes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("uid").getAsString().equals(user.get("id").getAsString()) && t.has("giftid")
                    && t.get("giftid").getAsString().equals(gift.get("id").getAsString())) return t;
        }
        return null;
    }

    /** The game's coupons that are left and that the user (if any) hasn't taken. */
    private static JsonArray coupons(BoxServer s, JsonObject user, String gid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.array("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (coupon.get("gid").getAsString().equals(gid) && coupon.get("num").getAsInt() > 0
                    && (user == null || !CoreRoutes.taken(s, user, coupon))) list.add(coupon);
        }
        return list;
    }
}
