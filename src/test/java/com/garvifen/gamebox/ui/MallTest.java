/*
 * Drives the points mall against the server records: the list loads four goods, tapping the first
 * opens its detail page with id "1", and exchanging there lowers the stock by one, takes gold from
 * user 1 and stores one exchange record. The detail activity is built from the intent the list
 * started, so the extra the list passes is the one the detail page reads.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MallTest extends AppTestBase {

    @Test
    public void mallListsGoodsAndAGoodsPageExchangesPoints() {
        login("1", "player1");
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        RecyclerView rv = mall.findViewById(R.id.rv);
        // The rows arrive from the server asynchronously, so nothing is read until all four are in
        // the adapter.
        waitFor(() -> Lists.data(rv).size() == 4);
        assertEquals("10元代金券", Lists.text(rv, 1, R.id.mall_item_tv_name));
        assertEquals("90金币", Lists.text(rv, 1, R.id.mall_item_tv_score));
        // Row 0 is the good with id "1", which the started intent must carry as the string extra
        // "id".
        Lists.row(rv, 0).performClick();
        Intent intent = shadowOf(mall).getNextStartedActivity();
        assertEquals(MallDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("id"));

        MallDetailActivity detail = Robolectric.buildActivity(MallDetailActivity.class, intent).setup().get();
        TextView quantity = detail.findViewById(R.id.tv_quantity);
        // The detail page first shows 20 left; after the exchange the same view must show 19,
        // which proves the page reloaded and did not only show the toast.
        waitFor(() -> "剩余20件".equals(quantity.getText().toString()));
        assertEquals("任意游戏可用，满30元可用", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        detail.findViewById(R.id.btn_exchange).performClick();
        waitFor(() -> "剩余19件".equals(quantity.getText().toString()));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // Gold and the exchange count are read from the server's records, not from the screen.
        assertEquals(50, server.find("users", "id", "1").get("gold").getAsInt());
        assertEquals(1, server.array("mall_exchanges").size());
    }
}
