/*
 * Checks that buying a deal creates a pay order on the server while the deal stays on sale when
 * the payment does not complete. The buyer logs in, opens deal 2's detail, taps buy, accepts the
 * buyer notice and taps pay. The newest order the server stored is then copied under the server's
 * lock and its fields are compared.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.fragment.DialogDealBuyNotice;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DealPayTest extends DealTestBase {

    @Test
    public void buyingADealStartsAnOrderThatComesBackUnpaid() {
        login("1", "player1");
        Intent intent = new Intent().putExtra("id", "2").putExtra("model", DealDetailActivity.DD_ALL_SELLING);
        DealDetailActivity detail = open(DealDetailActivity.class, intent);
        // The buy tap waits until the title has loaded, so it acts on deal 2's data.
        waitFor(() -> ((TextView) detail.findViewById(R.id.text_info_title)).length() > 0);
        detail.findViewById(R.id.btn_buy).performClick();
        DealPayActivity pay = follow(detail, DealPayActivity.class);
        View notice = dialogView(pay, DialogDealBuyNotice.class);
        // The notice's confirm button stays disabled until rb_select is checked.
        assertFalse(notice.findViewById(R.id.verity_button).isEnabled());
        ((CheckBox) notice.findViewById(R.id.rb_select)).setChecked(true);
        notice.findViewById(R.id.verity_button).performClick();

        pay.findViewById(R.id.btn_pay).performClick();
        // The payment does not complete here and ends in the failure toast; the test waits for
        // that toast before it reads the orders.
        waitFor(() -> "支付失败！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JsonObject order;
        synchronized (server) {
            JsonArray orders = server.array("pay_orders");
            // The newest order is the last element of the array; it is deep-copied inside the
            // lock, so the assertions read one fixed snapshot.
            order = orders.get(orders.size() - 1).getAsJsonObject().deepCopy();
        }
        assertEquals("deal", order.get("kind").getAsString());
        assertEquals("2", order.get("deal").getAsString());
        assertEquals("zfb", order.get("channel").getAsString());
        // The order carries the deal's money as a string, here 68.
        assertEquals("68", order.get("money").getAsString());
        assertEquals("牧师号 送稀有坐骑，诚心出售", order.get("describe").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        // Status 1 after the failed payment shows that an unpaid order does not take the deal off
        // the market.
        assertEquals(1, deal("2").get("status").getAsInt());
    }
}
