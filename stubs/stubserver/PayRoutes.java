/*
 * Part of the server replacement (see BoxServer): a billing stand-in, since the payment service
 * can't be had. Each pay request (VIP or platform-coin top-up, by Alipay, WeChat app or WeChat H5)
 * records its order unpaid and answers with what the app hands to the payment SDK or page; no
 * request marks an order paid. Only markPaid, a test's own call, does, and applies the order (VIP
 * level or platform coins). Also: the WeChat pay way, the platform-coin balance and its bills.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

public class PayRoutes {
    static void register(BoxServer s) {
        s.route("Index/getpayway", p -> s.state.getAsJsonObject("payway"));
        s.route("Vippay/alipay", p -> {
            JsonObject order = order(s, p, "vip", "zfb");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("z", order == null ? "0" : "1");
            m.put("b", order == null ? "请先登录" : "");
            m.put("c", order == null ? "" : "out_trade_no=" + order.get("orderid").getAsString()
                    + "&total_amount=" + order.get("money").getAsString() + "&subject=超级会员&product=" + order.get("productname").getAsString());
            return m;
        });
        s.route("Vippay/wxpay", p -> {
            JsonObject order = order(s, p, "vip", "wx");
            if (order == null) return wx(null, "请先登录");
            JsonObject req = new JsonObject();
            req.addProperty("appid", p.getOrDefault("appid", ""));
            req.addProperty("partnerid", "");
            req.addProperty("prepayid", order.get("orderid").getAsString());
            req.addProperty("noncestr", order.get("orderid").getAsString());
            req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.addProperty("package", "Sign=WXPay");
            // The sign and partnerid are left empty and the prepayid is the stub's own order id. A
            // real WeChat Pay request carries a prepay id issued by WeChat and a sign made with
            // the merchant's key over these fields.
            req.addProperty("sign", "");
            return wx(req.toString(), "");
        });
        s.route("Vippay2/wxpay", p -> h5(s, p, "vip"));
        s.route("Wxpay2/wxpay", p -> h5(s, p, "ptb"));
        s.route("pay/h5", p -> {
            JsonObject order = s.find("pay_orders", "orderid", p.get("orderid"));
            String text = order == null ? "没有这个订单" : "订单 " + order.get("orderid").getAsString() + " 金额 "
                    + order.get("money").getAsString() + " " + (order.get("paid").getAsBoolean() ? "已支付" : "待支付");
            return ("<html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        });
        s.route("user/get_money", p -> {
            JsonObject user = s.find("users", "id", p.getOrDefault("d", ""));
            return user == null ? BoxServer.fail("请先登录") : BoxServer.ok(String.valueOf(CoinRoutes.number(user, "ptb")));
        });
        s.route("Pay/ptbRecord", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("pay_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!"ptb".equals(o.get("kind").getAsString()) || !o.get("uid").getAsString().equals(p.get("uid"))) continue;
                JsonObject row = new JsonObject();
                row.add("time", o.get("time"));
                row.add("money", o.get("money"));
                row.addProperty("other", "zfb".equals(o.get("channel").getAsString()) ? "支付宝" : "微信");
                row.addProperty("state", o.get("paid").getAsBoolean() ? "已支付" : "未支付");
                list.add(row);
            }
            return bills(list, p);
        });
        s.route("Pay/gameRecord", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("ptb_spends")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (!o.get("uid").getAsString().equals(p.get("uid"))) continue;
                o.addProperty("state", "已消费");
                list.add(o);
            }
            return bills(list, p);
        });
    }

    /** Marks an order paid and applies it: the VIP level of its product, or its platform coins. */
    public static void markPaid(BoxServer s, String orderid) {
        synchronized (s) {
            JsonObject order = s.find("pay_orders", "orderid", orderid);
            if (order == null || order.get("paid").getAsBoolean()) return;
            order.addProperty("paid", true);
            JsonObject user = s.find("users", "id", order.get("uid").getAsString());
            if ("vip".equals(order.get("kind").getAsString())) {
                user.addProperty("supermemberlevel", Integer.parseInt(order.get("productname").getAsString()) + 1);
            } else {
                user.addProperty("ptb", CoinRoutes.number(user, "ptb") + (int) Double.parseDouble(order.get("money").getAsString()));
            }
        }
    }

    /** Records an unpaid order for the user named by username; null when there is no such user. */
    private static JsonObject order(BoxServer s, Map<String, String> p, String kind, String channel) {
        JsonObject user = s.find("users", "username", p.getOrDefault("username", ""));
        if (user == null || user.get("username").getAsString().isEmpty()) return null;
        String orderid = p.getOrDefault("orderid", "");
        JsonObject order = new JsonObject();
        order.addProperty("orderid", orderid.isEmpty() || s.find("pay_orders", "orderid", orderid) != null
                ? "yx" + System.nanoTime() : orderid);
        order.addProperty("uid", user.get("id").getAsString());
        order.addProperty("kind", kind);
        order.addProperty("channel", channel);
        order.addProperty("money", p.getOrDefault("money", "0"));
        order.addProperty("productname", p.getOrDefault("productname", ""));
        order.addProperty("time", LocalDate.now().toString());
        order.addProperty("paid", false);
        s.array("pay_orders").add(order);
        return order;
    }

    /** A WeChat-style answer: code, data, msg. */
    private static Map<String, Object> wx(String data, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", data == null ? "0" : "1");
        m.put("data", data == null ? "" : data);
        m.put("msg", msg);
        return m;
    }

    /** An H5 order: its pay page's address. */
    private static Map<String, Object> h5(BoxServer s, Map<String, String> p, String kind) {
        JsonObject order = order(s, p, kind, "wxh5");
        return order == null ? wx(null, "请先登录") : wx(s.url() + "pay/h5?orderid=" + order.get("orderid").getAsString(), "");
    }

    private static Map<String, Object> bills(JsonArray list, Map<String, String> p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("a", "1");
        m.put("data", BoxServer.page(list, p.get("page")));
        return m;
    }
}
