/*
 * Part of the server replacement (see BoxServer): the video feed, the user's footprints (the
 * videos the feed served the user, latest first), a game's video comments and their likes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class VideoRoutes {
    static void register(BoxServer s) {
        s.route("video/index", p -> {
            Map<String, Object> page = BoxServer.page(videos(s, s.array("videos"), p), p.get("page"));
            JsonObject user = s.user(p);
            if (user != null) {
                JsonArray latest = new JsonArray();
                for (JsonElement e : (JsonArray) page.get("lists")) {
                    String vid = e.getAsJsonObject().get("id").getAsString();
                    s.array("video_foot").remove(find(s.array("video_foot"), user, "vid", vid));
                    JsonObject step = new JsonObject();
                    step.addProperty("uid", user.get("id").getAsString());
                    step.addProperty("vid", vid);
                    latest.add(step);
                }
                latest.addAll(s.array("video_foot"));
                s.state.add("video_foot", latest);
            }
            return BoxServer.ok(page);
        });
        s.route("video/my_foot", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonArray seen = new JsonArray();
            for (JsonElement e : s.array("video_foot")) {
                JsonObject step = e.getAsJsonObject();
                JsonObject video = s.find("videos", "id", step.get("vid").getAsString());
                if (step.get("uid").getAsString().equals(user.get("id").getAsString()) && video != null) seen.add(video);
            }
            return BoxServer.ok(BoxServer.page(videos(s, seen, p), p.get("page")));
        });
        s.route("video/comments", p -> BoxServer.ok(BoxServer.page(comments(s, p.get("gameid"), s.user(p)), p.get("page"))));
        s.route("video/good", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonObject comment = s.find("video_comments", "id", p.get("id"));
            if (comment == null) return BoxServer.fail("没有这条评论");
            boolean good = toggle(s, "video_comment_goods", user, "cid", p.get("id"));
            Map<String, Object> m = BoxServer.ok(good ? "1" : "0");
            m.put("b", good ? "点赞成功" : "已取消点赞");
            return m;
        });
    }

    /** The videos with their game's fields and comments. */
    private static JsonArray videos(BoxServer s, JsonArray from, Map<String, String> p) {
        JsonArray all = new JsonArray();
        for (JsonElement e : from) {
            JsonObject video = e.getAsJsonObject();
            String gid = video.get("gid").getAsString();
            JsonObject game = s.find("games", "id", gid);
            JsonObject row = game == null ? new JsonObject() : game.deepCopy();
            if (!row.has("fuli")) row.add("fuli", new JsonArray());
            video.entrySet().forEach(f -> row.add(f.getKey(), f.getValue()));
            row.addProperty("gameid", gid);
            row.add("video_pic", video.get("pic"));
            row.add("comments", comments(s, gid, s.user(p)));
            all.add(row);
        }
        return all;
    }

    private static JsonArray comments(BoxServer s, String gameid, JsonObject user) {
        JsonArray all = new JsonArray();
        for (JsonElement e : s.array("video_comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (!c.get("gameid").getAsString().equals(gameid)) continue;
            c.addProperty("full_name", CommunityRoutes.name(s, c.get("uid").getAsString()));
            c.addProperty("good", CommunityRoutes.count(s, "video_comment_goods", "cid", c.get("id").getAsString()));
            c.addProperty("isgood", user != null && find(s.array("video_comment_goods"), user, "cid", c.get("id").getAsString()) != null ? 1 : 0);
            all.add(c);
        }
        return all;
    }

    /** The user's entry in a state array whose field equals value, or null. */
    static JsonObject find(JsonArray array, JsonObject user, String field, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsString().equals(user.get("id").getAsString()) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** Adds the user's entry {uid, field: value} to the state array, or removes it; true when added. */
    static boolean toggle(BoxServer s, String name, JsonObject user, String field, String value) {
        JsonObject old = find(s.array(name), user, field, value);
        if (old != null) {
            s.array(name).remove(old);
            return false;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", user.get("id").getAsString());
        entry.addProperty(field, value);
        s.array(name).add(entry);
        return true;
    }
}
