/*
 * Part of the server replacement (see BoxServer): the points mall (goods bought with the user's
 * points, i.e. gold coins, while stock lasts), the events list by category, and the coupons the
 * user has taken in the coupon hall.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

class MallRoutes {
    /** The events' categories, by the app's tab order. */
    static final String[] EVENT_PATHS = {"Information/news", "Information/activitys", "Information/raiders", "Information/beauty"};

    static void register(BoxServer s) {
        s.route("Shop/listgift", p -> BoxServer.ok(BoxServer.page(s.array("mall_goods"), p.get("page"))));
        s.route("Shop/gift", p -> {
            JsonObject goods = s.find("mall_goods", "gid", p.get("id"));
            return goods == null ? BoxServer.fail("没有这个商品") : BoxServer.ok(goods);
        });
        s.route("Shop/dogift", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonObject goods = s.find("mall_goods", "gid", p.get("id"));
            if (goods == null) return BoxServer.fail("没有这个商品");
            int quantity = goods.get("quantity").getAsInt();
            int price = goods.get("price").getAsInt();
            if (quantity <= 0) return BoxServer.fail("已经兑换完了");
            if (CoinRoutes.number(user, "gold") < price) return BoxServer.fail("金币不足");
            user.addProperty("gold", CoinRoutes.number(user, "gold") - price);
            goods.addProperty("quantity", String.valueOf(quantity - 1));
            JsonObject ex = new JsonObject();
            ex.addProperty("uid", user.get("id").getAsString());
            ex.addProperty("gid", goods.get("gid").getAsString());
            ex.addProperty("time", LocalDate.now().toString());
            s.array("mall_exchanges").add(ex);
            return TaskRoutes.done("兑换成功");
        });
        for (int i = 0; i < EVENT_PATHS.length; i++) {
            int type = i + 1;
            s.route(EVENT_PATHS[i], p -> {
                JsonArray list = new JsonArray();
                for (JsonElement e : s.array("events")) {
                    if (e.getAsJsonObject().get("type").getAsInt() == type) list.add(e);
                }
                return BoxServer.page(list, p.get("page"));
            });
        }
        s.route("coupon/mycoupons", p -> {
            JsonObject user = s.user(p);
            if (user == null) return BoxServer.fail("请先登录");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("coupon_takes")) {
                JsonObject take = e.getAsJsonObject();
                if (take.get("uid").getAsString().equals(user.get("id").getAsString())) {
                    list.add(s.find("coupons", "id", take.get("couponid").getAsString()));
                }
            }
            return BoxServer.ok(BoxServer.page(list, p.get("page")));
        });
    }
}
