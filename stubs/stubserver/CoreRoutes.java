/*
 * Part of the server replacement (see BoxServer): the start's requests (splash image, push
 * registration, game-id exchange) and the coupon hall.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class CoreRoutes {
    static void register(BoxServer s) {
        s.route("user/getloading", p -> {
            JsonObject splash = s.state.getAsJsonObject("splash");
            Map<String, Object> m = new LinkedHashMap<>();
            boolean has = splash != null && !splash.get("img").getAsString().isEmpty();
            m.put("a", has ? "1" : "0");
            m.put("b", has ? splash.get("img").getAsString() : "");
            m.put("c", has ? splash.get("gid").getAsString() : "");
            return m;
        });
        s.route("Apicloud/Getjpush/start", p -> {
            JsonObject reg = new JsonObject();
            reg.addProperty("registrationid", p.get("registrationid"));
            reg.addProperty("username", p.get("username"));
            s.array("push_registrations").add(reg);
            return BoxServer.ok("");
        });
        s.route("game/changeGid", p -> {
            JsonObject changes = s.state.getAsJsonObject("gid_changes");
            String gid = p.get("gid");
            return BoxServer.ok(changes != null && changes.has(gid) ? changes.get(gid).getAsString() : gid);
        });
        s.route("coupon/center", p -> {
            JsonObject user = s.user(p);
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonElement e : s.array("coupons")) {
                JsonObject coupon = e.getAsJsonObject();
                if (coupon.get("num").getAsInt() <= 0 || (user != null && taken(s, user, coupon))) continue;
                String gid = coupon.get("gid").getAsString();
                JsonObject row = rows.get(gid);
                if (row == null) {
                    JsonObject game = s.find("games", "id", gid);
                    row = game == null ? new JsonObject() : game.deepCopy();
                    row.addProperty("id", Integer.parseInt(gid));
                    row.add("lists", new JsonArray());
                    rows.put(gid, row);
                }
                row.getAsJsonArray("lists").add(coupon);
            }
            JsonArray all = new JsonArray();
            rows.values().forEach(all::add);
            return BoxServer.ok(BoxServer.page(all, p.get("page")));
        });
        s.route("Coupon/getcoupon", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonObject coupon = s.find("coupons", "id", p.get("couponid"));
            if (coupon == null) return BoxServer.fail("没有这张优惠券");
            if (taken(s, user, coupon)) return BoxServer.fail("已经领取过了");
            if (coupon.get("num").getAsInt() <= 0) return BoxServer.fail("已经领完了");
            coupon.addProperty("num", coupon.get("num").getAsInt() - 1);
            JsonObject take = new JsonObject();
            take.addProperty("uid", user.get("id").getAsString());
            take.addProperty("couponid", coupon.get("id").getAsString());
            s.array("coupon_takes").add(take);
            return TaskRoutes.done("领取成功");
        });
    }

    static boolean taken(BoxServer s, JsonObject user, JsonObject coupon) {
        for (JsonElement e : s.array("coupon_takes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("uid").getAsString().equals(user.get("id").getAsString())
                    && t.get("couponid").getAsString().equals(coupon.get("id").getAsString())) return true;
        }
        return false;
    }
}
