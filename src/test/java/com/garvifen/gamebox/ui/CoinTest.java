/*
 * Each test logs in as player 1, builds screens with Robolectric, waits for values loaded from the
 * test server, and then checks both the screen and the server's rows: gold, vouchers and
 * treasure_buys. Screens are chained by taking the next started intent and building the following
 * activity from it, so the extras pass along.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Gold coins: exchanged for a voucher, spent on a treasure-hunt share, and refused when too few.
 */
public class CoinTest extends AppTestBase {

    private static String text(CoinExchangeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads player 1's gold balance straight from the server.
     */
    private static int gold() {
        return server.find("users", "id", "1").get("gold").getAsInt();
    }

    @Test
    public void exchangeSpendsCoinsForAVoucherShownInTheRecords() {
        login("1", "player1");
        CoinExchangeActivity a = Robolectric.buildActivity(CoinExchangeActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_goldcoin_content).equals("100"));
        // The exchange spinner is filled asynchronously and must hold 24 entries before an
        // exchange can be made.
        waitFor(() -> ((Spinner) a.findViewById(R.id.exchange_spinner)).getCount() == 24);
        ((EditText) a.findViewById(R.id.rl_goldcoin_et_ptb)).setText("3");
        // Each unit costs 10 gold, so 3 units need 30. The balance then drops from 100 to 70.
        assertEquals("30", text(a, R.id.rl_goldcoin_tv_needgoldcoin));
        a.findViewById(R.id.ptb_btn_charge).performClick();
        waitFor(() -> text(a, R.id.tv_goldcoin_content).equals("70"));
        assertEquals("3", text(a, R.id.tv_ptb_content));
        assertEquals(70, gold());

        a.findViewById(R.id.text_gold_record).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VouchersActivity.class.getName(), next.getComponent().getClassName());
        // The records screen is built from the intent the click started, so it receives the same
        // extras.
        VouchersActivity records = Robolectric.buildActivity(VouchersActivity.class, next).setup().get();
        RecyclerView rv = records.findViewById(R.id.rv);
        waitFor(() -> Lists.data(rv).size() == 1);
        assertEquals("游戏1", Lists.text(rv, 0, R.id.item_gamename));
        assertEquals("3", Lists.text(rv, 0, R.id.stock_number));
    }

    @Test
    public void boughtShareOpensItsCodesAndMyRecords() {
        login("1", "player1");
        CoinTreasureHuntActivity hunt = Robolectric.buildActivity(CoinTreasureHuntActivity.class).setup().get();
        RecyclerView rv = hunt.findViewById(R.id.rv);
        waitFor(() -> Lists.data(rv).size() == 2);
        // A share costs 10 gold, and 0 of 5 shares are taken before the purchase.
        assertEquals("已参与0/5，每份10金币", Lists.text(rv, 0, R.id.tv_info));
        Lists.row(rv, 0).findViewById(R.id.tv_state).performClick();
        // The purchase goes to the server first and the answer screen starts only afterwards, so
        // the test polls for it.
        waitFor(() -> shadowOf(hunt).peekNextStartedActivity() != null);
        Intent answer = shadowOf(hunt).getNextStartedActivity();
        assertEquals(CoinBuyAnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue(answer.getBooleanExtra("issend", false));
        // 100 - 10 = 90 gold after one share.
        assertEquals(90, gold());
        // The row refreshes to show 1 of 5 taken.
        waitFor(() -> Lists.text(rv, 0, R.id.tv_info).startsWith("已参与1/5"));

        CoinBuyAnswerActivity result = Robolectric.buildActivity(CoinBuyAnswerActivity.class, answer).setup().get();
        assertEquals("夺宝期号:20261201", ((TextView) result.findViewById(R.id.coin_qihao)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.coin_code_number)).getText().toString());
        RecyclerView codes = result.findViewById(R.id.list);
        assertEquals(1, Lists.data(codes).size());
        result.findViewById(R.id.text_record).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        CoinMyRecordActivity records = Robolectric.buildActivity(CoinMyRecordActivity.class, next).setup().get();
        ViewPager pager = records.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // The first page's fragment view is itself the RecyclerView.
        RecyclerView all = (RecyclerView) records.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> Lists.data(all).size() == 1);
        assertEquals("夺宝码:10000001", Lists.text(all, 0, R.id.tv_info));
        assertEquals("进行中", Lists.text(all, 0, R.id.tv_state));
    }

    @Test
    public void tooFewCoinsAreRefusedOnScreenAndByTheServer() {
        login("1", "player1");
        CoinExchangeActivity a = Robolectric.buildActivity(CoinExchangeActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_goldcoin_content).equals("100"));
        ((EditText) a.findViewById(R.id.rl_goldcoin_et_ptb)).setText("11");
        a.findViewById(R.id.ptb_btn_charge).performClick();
        // 11 units need 110 gold against the shown 100. The screen refuses at once, with no
        // request, so no waitFor is needed.
        assertEquals("你的金币不足，请确定兑换数量", ShadowToast.getTextOfLatestToast());

        // Coins spent elsewhere since the balance was shown: the server checks the balance itself.
        server.find("users", "id", "1").addProperty("gold", 5);
        ((EditText) a.findViewById(R.id.rl_goldcoin_et_ptb)).setText("1");
        a.findViewById(R.id.ptb_btn_charge).performClick();
        waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the gold and the voucher rows untouched.
        assertEquals(5, gold());
        assertEquals(0, server.array("vouchers").size());

        CoinTreasureHuntActivity hunt = Robolectric.buildActivity(CoinTreasureHuntActivity.class).setup().get();
        RecyclerView rv = hunt.findViewById(R.id.rv);
        waitFor(() -> Lists.data(rv).size() == 2);
        Lists.row(rv, 0).findViewById(R.id.tv_state).performClick();
        // This is the third toast: the screen refusal, the server refusal, then the treasure-hunt
        // refusal. The count check makes sure the latest "金币不足" is the new one, not the earlier
        // exchange toast.
        waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 3);
        assertEquals(0, server.array("treasure_buys").size());
    }
}
