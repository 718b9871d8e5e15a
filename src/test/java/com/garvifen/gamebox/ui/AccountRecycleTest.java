/*
 * Sells one of player 1's sub-accounts back to the platform for platform coins, then redeems it,
 * all through AccountRecycleActivity. The flow is: choose a game, choose its sub-account, then
 * confirm in DialogRecycleSure with a consent box and an SMS code. The test then checks the screen
 * lists and the test server's rows. The server reads are taken under the server's monitor, so they
 * do not interleave with other code that synchronizes on it.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.DealsellXiaohaoAdapter;
import com.garvifen.gamebox.adapter.RecycleGameAdapter;
import com.garvifen.gamebox.adapter.RecycleRecordAdapter;
import com.garvifen.gamebox.fragment.DialogRecycleSure;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AccountRecycleTest extends DealTestBase {

    /**
     * Returns the uid that owns the given sub-account. The test expects "0" after recycling and
     * "1" after redeeming.
     */
    private static String xiaohaoOwner(String id) {
        synchronized (server) {
            return server.find("xiaohao", "xiaohao_id", id).get("uid").getAsString();
        }
    }

    /**
     * Returns player 1's platform-coin balance ("ptb").
     */
    private static int coins() {
        synchronized (server) {
            return server.find("users", "id", "1").get("ptb").getAsInt();
        }
    }

    @Test
    public void recyclesASubAccountAndBuysItBack() {
        login("1", "player1");
        AccountRecycleActivity recycle = open(AccountRecycleActivity.class, new Intent());
        RecyclerView games = recycle.findViewById(R.id.rv_game);
        RecycleGameAdapter gameAdapter = (RecycleGameAdapter) games.getAdapter();
        // The game list loads asynchronously and must show 3 games before the second one can be
        // tapped.
        waitFor(() -> gameAdapter.getData().size() == 3);
        assertEquals("游戏2", gameAdapter.getItem(1).getGamename());
        tapItem(games, 1);
        RecyclerView xiaohao = recycle.findViewById(R.id.rv_xiaohao);
        waitFor(() -> ((DealsellXiaohaoAdapter) xiaohao.getAdapter()).getData().size() == 1);
        tapItem(xiaohao, 0);

        View sure = dialogView(recycle, DialogRecycleSure.class);
        // The dialog quotes 400 coins for this sub-account. The same number later shows up in the
        // record's "prices" and in the balance change.
        assertEquals("本次出售可得400平台币", ((TextView) sure.findViewById(R.id.text_earning)).getText().toString());
        ((CheckBox) sure.findViewById(R.id.check_know)).setChecked(true);
        // The code must be requested before it is typed in. sentCode("1") reads back the code the
        // server sent to user 1.
        sure.findViewById(R.id.btn_send).performClick();
        ((EditText) sure.findViewById(R.id.edit_yzm)).setText(sentCode("1"));
        sure.findViewById(R.id.btn_sure).performClick();

        RecyclerView records = recycle.findViewById(R.id.rv_record);
        RecycleRecordAdapter recordAdapter = (RecycleRecordAdapter) records.getAdapter();
        waitFor(() -> recordAdapter.getData().size() == 1);
        assertEquals("已回收", recordAdapter.getItem(0).getStatus_str());
        assertEquals("弓手阿强", recordAdapter.getItem(0).getNickname());
        // After recycling, the list loses one game row, going from 3 to 2.
        waitFor(() -> gameAdapter.getData().size() == 2);
        JsonObject record;
        synchronized (server) {
            // deepCopy takes a snapshot, so the assertions below run outside the lock on a stable
            // object.
            record = server.array("recycles").get(0).getAsJsonObject().deepCopy();
        }
        assertEquals("1", record.get("uid").getAsString());
        assertEquals(400, record.get("prices").getAsInt());
        assertEquals("0", xiaohaoOwner("3"));
        // 420 means the starting balance was 20 plus the 400 earned. Redeeming below takes the
        // same 400 back, leaving 20.
        assertEquals(420, coins());

        tapInItem(records, 0, R.id.tv_redeem);
        waitFor(() -> "已赎回".equals(recordAdapter.getItem(0).getStatus_str()));
        assertEquals("1", xiaohaoOwner("3"));
        assertEquals(20, coins());
    }
}
