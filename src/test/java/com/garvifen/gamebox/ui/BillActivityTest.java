/*
 * Checks that the bill screen lists payment orders on its first tab and game spending on its
 * second. Before opening, it appends an unpaid copy of player 1's first pay order with its own
 * order id and channel, so the first tab shows one paid row and one unpaid row.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BillActivityTest extends AppTestBase {

    @Test
    public void billsListTopUpsAndSpendingByTab() {
        login("1", "player1");
        // The copy is edited, so the stored first order keeps its paid state and its order id.
        JsonObject unpaid = server.array("pay_orders").get(0).getAsJsonObject().deepCopy();
        unpaid.addProperty("orderid", "yx2000");
        unpaid.addProperty("channel", "wxh5");
        unpaid.addProperty("paid", false);
        server.array("pay_orders").add(unpaid);
        BillActivity a = Robolectric.buildActivity(BillActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        waitFor(() -> Lists.data(rv).size() == 2);
        assertEquals("支付宝", Lists.text(rv, 0, R.id.tv_paypay));
        assertEquals("已支付", Lists.text(rv, 0, R.id.tv_state));
        assertEquals("未支付", Lists.text(rv, 1, R.id.tv_state));
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).select();
        waitFor(() -> Lists.data(rv).size() == 1);
        assertEquals("游戏1 充值", Lists.text(rv, 0, R.id.tv_paypay));
        assertEquals("6", Lists.text(rv, 0, R.id.tv_money));
    }
}
