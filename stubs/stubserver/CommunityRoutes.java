/*
 * Part of the server replacement (see BoxServer): the community — topics with their replies and
 * reply likes, posts with their comments and share links, and who follows whom (fans and follows).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class CommunityRoutes {
    static void register(BoxServer s) {
        s.route("Topic/indexInfo", p -> {
            JsonArray topics = s.array("topics");
            String id = p.get("id");
            JsonObject topic = id == null || id.isEmpty() ? topics.get(topics.size() - 1).getAsJsonObject() : s.find("topics", "id", id);
            if (topic == null) return BoxServer.fail("没有这个话题");
            Map<String, Object> m = BoxServer.ok(null);
            m.remove("c");
            topic.entrySet().forEach(f -> m.put(f.getKey(), f.getValue()));
            m.put("comments", replies(s, "tid", topic.get("id").getAsString(), s.user(p)));
            return m;
        });
        s.route("topic/indexList", p -> {
            JsonArray past = new JsonArray();
            JsonArray topics = s.array("topics");
            for (int i = topics.size() - 2; i >= 0; i--) past.add(topics.get(i));
            Map<String, Object> m = BoxServer.ok(null);
            m.remove("c");
            m.put("posts", past);
            return m;
        });
        s.route("topic/listscomments", p -> BoxServer.ok(BoxServer.page(replies(s, "pid", p.get("id"), s.user(p)), p.get("page"))));
        s.route("topic/good", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            if (s.find("topic_comments", "id", p.get("id")) == null) return BoxServer.fail("没有这条回复");
            return VideoRoutes.toggle(s, "topic_goods", user, "cid", p.get("id")) ? TaskRoutes.done("点赞成功") : BoxServer.fail("已取消点赞");
        });
        s.route("shequ/lists", p -> {
            JsonArray all = new JsonArray();
            JsonArray posts = s.array("posts");
            for (int i = posts.size() - 1; i >= 0; i--) all.add(post(s, posts.get(i).getAsJsonObject(), s.user(p)));
            return BoxServer.ok(BoxServer.page(all, p.get("page")));
        });
        s.route("shequ/commentsinfo", p -> {
            JsonObject post = s.find("posts", "id", p.get("id"));
            return post == null ? BoxServer.fail("帖子不存在") : BoxServer.ok(post(s, post, s.user(p)));
        });
        s.route("shequ/listscomments", p -> {
            if (s.find("posts", "id", p.get("id")) == null) return BoxServer.fail("帖子不存在");
            JsonArray all = new JsonArray();
            for (JsonElement e : s.array("post_comments")) {
                if (!e.getAsJsonObject().get("pid").getAsString().equals(p.get("id"))) continue;
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonObject author = s.find("users", "id", c.get("uid").getAsString());
                c.addProperty("full_name", name(s, c.get("uid").getAsString()));
                if (author != null && author.has("avatar")) c.add("avatar", author.get("avatar"));
                all.add(c);
            }
            return BoxServer.ok(BoxServer.page(all, p.get("page")));
        });
        s.route("shequ/commit", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            if (s.find("posts", "id", p.get("id")) == null) return BoxServer.fail("帖子不存在");
            String content = p.get("content") == null ? "" : p.get("content").trim();
            if (content.isEmpty()) return BoxServer.fail("评论内容不能为空");
            JsonArray comments = s.array("post_comments");
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(comments.size() + 1));
            c.addProperty("pid", p.get("id"));
            c.add("uid", user.get("id"));
            c.addProperty("content", content);
            c.addProperty("createtime", UserRoutes.now());
            comments.add(c);
            return TaskRoutes.done("评论成功");
        });
        s.route("Userexpand//makeshareurlcomments", p -> s.find("posts", "id", p.get("id")) == null
                ? BoxServer.fail("帖子不存在") : BoxServer.ok(s.url() + "share/post/" + p.get("id")));
        s.route("Userexpand/fans", p -> users(s, p, "fid", "uid"));
        s.route("Userexpand/collect", p -> users(s, p, "uid", "fid"));
        s.route("Userexpand/attention", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            if (s.find("users", "id", p.get("fid")) == null || user.get("id").getAsString().equals(p.get("fid"))) return BoxServer.fail("不能关注这个用户");
            boolean care = VideoRoutes.toggle(s, "follows", user, "fid", p.get("fid"));
            Map<String, Object> m = BoxServer.ok(care ? "1" : "0");
            m.put("b", care ? "关注成功" : "已取消关注");
            return m;
        });
    }

    /** The replies whose field (tid: the topic's, pid: the reply's) is id, as the app shows them. */
    private static JsonArray replies(BoxServer s, String field, String id, JsonObject user) {
        JsonArray all = new JsonArray();
        for (JsonElement e : s.array("topic_comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (!c.get(field).getAsString().equals(id) || ("tid".equals(field) && !"0".equals(c.get("pid").getAsString()))) continue;
            String cid = c.get("id").getAsString();
            c.addProperty("full_name", name(s, c.get("uid").getAsString()));
            int good = count(s, "topic_goods", "cid", cid);
            int isGood = user != null && VideoRoutes.find(s.array("topic_goods"), user, "cid", cid) != null ? 1 : 0;
            c.addProperty("good", String.valueOf(good));
            c.addProperty("isGood", isGood);
            c.addProperty("isgood", isGood);
            c.addProperty("number_reply", String.valueOf(count(s, "topic_comments", "pid", cid)));
            JsonObject bar = new JsonObject();
            bar.addProperty("count", c.get("number_reply").getAsString());
            bar.addProperty("good", String.valueOf(good));
            c.add("interaction_bar", bar);
            all.add(c);
        }
        return all;
    }

    /** A post as the list and the detail show it. */
    private static JsonObject post(BoxServer s, JsonObject post, JsonObject user) {
        JsonObject row = post.deepCopy();
        String id = post.get("id").getAsString();
        row.addProperty("user_nicename", name(s, post.get("uid").getAsString()));
        row.addProperty("good", String.valueOf(count(s, "post_goods", "pid", id)));
        row.addProperty("total", String.valueOf(count(s, "post_comments", "pid", id)));
        row.addProperty("is_good", user != null && VideoRoutes.find(s.array("post_goods"), user, "pid", id) != null ? "1" : "0");
        return row;
    }

    /** A page of the user's fans (who: the field naming them) or follows, each with iscare. */
    private static Object users(BoxServer s, Map<String, String> p, String self, String who) {
        JsonObject user = s.user(p);
        if (user == null) return BoxServer.fail("请先登录");
        JsonArray all = new JsonArray();
        for (JsonElement e : s.array("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (!f.get(self).getAsString().equals(user.get("id").getAsString())) continue;
            JsonObject other = s.find("users", "id", f.get(who).getAsString());
            if (other == null) continue;
            JsonObject row = new JsonObject();
            row.add("id", other.get("id"));
            row.addProperty("username", name(s, other.get("id").getAsString()));
            row.addProperty("iscare", VideoRoutes.find(s.array("follows"), user, "fid", other.get("id").getAsString()) != null ? 1 : 0);
            all.add(row);
        }
        return BoxServer.ok(BoxServer.page(all, p.get("page")));
    }

    /** The user's shown name: the nickname, or the login name without one. */
    static String name(BoxServer s, String uid) {
        JsonObject user = s.find("users", "id", uid);
        if (user == null) return "";
        return user.has("nicename") && !user.get("nicename").getAsString().isEmpty() ? user.get("nicename").getAsString() : user.get("username").getAsString();
    }

    /** How many entries of a state array have field equal to value. */
    static int count(BoxServer s, String name, String field, String value) {
        int n = 0;
        for (JsonElement e : s.array(name)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) n++;
        }
        return n;
    }
}
