/*
 * Tests the VIP page's pay channels and the platform-coin top-up. Each purchase appends an order
 * to the server's pay_orders array, which lastOrder reads; the checks then compare the order's
 * channel, kind, product and amount and confirm it is unpaid while the user's level or coin
 * balance stays unchanged. The coin test shows the balance only rises once PayRoutes.markPaid
 * flips the order and the page reloads on resume.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.PayRoutes;

/**
 * Payments: each starts an order that the billing stand-in records unpaid; unpaid orders give no
 * VIP and no platform coins.
 */
public class PayTest extends AppTestBase {

    /**
     * Orders are appended, so the newest is last; this throws if no order has been made yet.
     */
    private static JsonObject lastOrder() {
        JsonArray orders = server.array("pay_orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /**
     * Logs in user 1 and opens the VIP page, returning only once the coin balance "20" is shown,
     * so the first load is done before any tap.
     */
    private static VIPActivity vipPage() {
        login("1", "player1");
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        waitFor(() -> "20".equals(((TextView) vip.findViewById(R.id.tv_ptb_content)).getText().toString()));
        return vip;
    }

    /**
     * Besides the order fields, supermemberlevel staying 0 proves an unpaid order grants no VIP;
     * money is compared as the server stores it, a string such as "98.0".
     */
    private static void assertUnpaidVip(String channel, String productname, String money) {
        JsonObject order = lastOrder();
        assertEquals(channel, order.get("channel").getAsString());
        assertEquals("vip", order.get("kind").getAsString());
        assertEquals(productname, order.get("productname").getAsString());
        assertEquals(money, order.get("money").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals(0, server.find("users", "id", "1").get("supermemberlevel").getAsInt());
    }

    @Test
    public void alipayVipOrderComesBackUnpaid() {
        VIPActivity vip = vipPage();
        // Choosing Alipay, then the 100 option, gives productname "0" and money "98.0" in the
        // order.
        vip.findViewById(R.id.btn_zfb).performClick();
        vip.findViewById(R.id.ptb_btn_100).performClick();
        vip.findViewById(R.id.ptb_btn_charge).performClick();
        waitFor(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertUnpaidVip("zfb", "0", "98.0");
    }

    @Test
    public void wechatPayWaySwitchesBetweenAppAndH5Page() {
        // No option is tapped here: the default selection orders productname "3" for "999.0" over
        // the WeChat channel.
        VIPActivity vip = vipPage();
        // wxtype 1: the WeChat app's order, which can't be sent without WeChat installed.
        vip.findViewById(R.id.ptb_btn_charge).performClick();
        waitFor(() -> "请安装微信后在进行授权登录".equals(ShadowToast.getTextOfLatestToast()));
        assertUnpaidVip("wx", "3", "999.0");
        // A failed WeChat app path starts no activity.
        assertEquals(null, shadowOf(vip).getNextStartedActivity());

        // Any other wxtype: the H5 pay page, which starts its own order and shows the server's page.
        server.state.getAsJsonObject("payway").addProperty("wxtype", 2);
        vip.findViewById(R.id.ptb_btn_5000).performClick();
        vip.findViewById(R.id.ptb_btn_charge).performClick();
        // The H5 page starts only after the server answers; peek leaves the intent queued for the
        // get below.
        waitFor(() -> shadowOf(vip).peekNextStartedActivity() != null);
        Intent h5 = shadowOf(vip).getNextStartedActivity();
        assertEquals(JZWebPayActivity.class.getName(), h5.getComponent().getClassName());
        // 9999.0 matches the 5000 option's money in the order; isVip marks this as a VIP payment,
        // and the order's kind below is "vip".
        assertEquals(9999.0, h5.getDoubleExtra("price", 0), 0);
        assertTrue(h5.getBooleanExtra("isVip", false));
        JZWebPayActivity page = Robolectric.buildActivity(JZWebPayActivity.class, h5).setup().get();
        WebView web = page.findViewById(R.id.web);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertUnpaidVip("wxh5", "4", "9999.0");
        // The page loads the server's H5 pay address for exactly the order just created, so the
        // URL ends with that order's id.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("pay/h5?orderid=" + lastOrder().get("orderid").getAsString()));
    }

    @Test
    public void platformCoinTopUpCountsOnlyOncePaid() {
        login("1", "player1");
        // The controller is kept so the activity can be paused and resumed later, which reloads
        // the balance.
        ActivityController<PtbActivity> controller = Robolectric.buildActivity(PtbActivity.class).setup();
        PtbActivity ptb = controller.get();
        TextView balance = ptb.findViewById(R.id.tv_ptb_content);
        waitFor(() -> "20".equals(balance.getText().toString()));
        ((EditText) ptb.findViewById(R.id.et_money)).setText("30");
        ptb.findViewById(R.id.btn_pay).performClick();
        Intent h5 = shadowOf(ptb).getNextStartedActivity();
        // With a default of true, this only passes if a false value was actually sent.
        assertFalse(h5.getBooleanExtra("isVip", true));
        JZWebPayActivity page = Robolectric.buildActivity(JZWebPayActivity.class, h5).setup().get();
        waitFor(() -> shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl() != null);
        JsonObject order = lastOrder();
        assertEquals("ptb", order.get("kind").getAsString());
        assertFalse(order.get("paid").getAsBoolean());

        // Clearing the text after resume and seeing "20" again shows the reload ran and that the
        // unpaid 30 was not counted.
        controller.pause().resume();
        balance.setText("");
        waitFor(() -> "20".equals(balance.getText().toString()));
        PayRoutes.markPaid(server, order.get("orderid").getAsString());
        controller.pause().resume();
        // After the order is marked paid, the next reload shows 20 + 30 = 50.
        waitFor(() -> "50".equals(balance.getText().toString()));
    }
}
