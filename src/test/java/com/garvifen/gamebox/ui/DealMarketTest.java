/*
 * Drives the trade screens through Robolectric against the test server. It covers the market list
 * on the main screen's trade tab with its sort and game filter, deal details and their
 * recommendations, the more-deals page, and taking a deal off sale. Each test opens a screen with
 * open, moves on with follow to the activity the last one started, and waits with waitFor until
 * server answers reach the adapters. Tests that change the server's deals do so under the lock on
 * server before the first screen opens, so its first request already sees them.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.DealAdapter;
import com.garvifen.gamebox.adapter.FilterAdapter;
import com.garvifen.gamebox.domain.DealBean;
import com.garvifen.gamebox.fragment.DealFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DealMarketTest extends DealTestBase {

    /**
     * Collects the item ids in display order, so one equals checks both which deals are listed and
     * their order.
     */
    private static List<String> ids(DealAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (DealBean.CBean.ListsBean item : adapter.getData()) ids.add(item.getId());
        return ids;
    }

    /**
     * Reads the text of the view with this id; the cast throws ClassCastException if the id
     * belongs to a view that is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the trade tab, then takes the first DealFragment among the main activity's fragments;
     * get() throws NoSuchElementException if none is attached, so the test fails here.
     */
    private static DealFragment tradeTab(MainActivity main) {
        main.findViewById(R.id.tab_deal).performClick();
        return (DealFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DealFragment).findFirst().get();
    }

    @Test
    public void tradeTabListsSortsFiltersAndOpensDeals() {
        MainActivity main = open(MainActivity.class, new Intent());
        View tab = tradeTab(main).requireView();
        RecyclerView rv = tab.findViewById(R.id.rv);
        DealAdapter adapter = (DealAdapter) rv.getAdapter();
        // The market loads after setup, so the test waits for all five deals before checking their
        // order.
        waitFor(() -> adapter.getData().size() == 5);
        // The default order of the five deals on sale; after tv_sort is tapped the same five come
        // back as 4, 3, 2, 7, 1.
        assertEquals(Arrays.asList("7", "3", "2", "4", "1"), ids(adapter));
        tab.findViewById(R.id.tv_sort).performClick();
        waitFor(() -> ids(adapter).equals(Arrays.asList("4", "3", "2", "7", "1")));

        tab.findViewById(R.id.iv_search).performClick();
        // The search request is only peeked, because receiveResult below needs this same intent to
        // route the filter's answer back; follow then takes it from the started-activities queue.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        DealGameFilterActivity filter = follow(main, DealGameFilterActivity.class);
        ((EditText) filter.findViewById(R.id.edit_search_game_name)).setText("游戏1");
        filter.findViewById(R.id.search_text).performClick();
        RecyclerView found = filter.findViewById(R.id.recycler_filter);
        // Searching for 游戏1 lists eleven games; tapping the first row sets the filter's result and
        // finishes it.
        waitFor(() -> ((FilterAdapter) found.getAdapter()).getData().size() == 11);
        tapItem(found, 0);
        assertTrue(filter.isFinishing());
        // Robolectric does not hand a finished activity's result back on its own, so the result
        // code and intent the filter set are delivered to the main activity here.
        shadowOf(main).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The filter leaves three deals, still in the sorted order, and the search button then
        // shows the chosen game name.
        waitFor(() -> ids(adapter).equals(Arrays.asList("4", "3", "1")));
        waitFor(() -> "游戏1".contentEquals(((TextView) tab.findViewById(R.id.iv_search)).getText()));

        // Row 0 is now deal 4; its detail shows title, price and the tv number field, with the buy
        // button enabled.
        tapItem(rv, 0);
        DealDetailActivity detail = follow(main, DealDetailActivity.class);
        waitFor(() -> "新区骑士号".equals(text(detail, R.id.text_info_title)));
        assertEquals("20", text(detail, R.id.text_price));
        assertEquals("骑士老王", text(detail, R.id.text_number_content));
        assertTrue(detail.findViewById(R.id.btn_buy).isEnabled());

        // The links of the tab; selling and records ask for a login first.
        int[] links = {R.id.tv_notice, R.id.tv_service, R.id.tv_sell, R.id.btn_sell, R.id.tv_record};
        // Pairs with links by index, so both arrays must keep the same length and order.
        Class<?>[] opened = {DealNoticeActivity.class, ServiceActivity.class, LoginActivity.class, LoginActivity.class, LoginActivity.class};
        for (int i = 0; i < links.length; i++) {
            tab.findViewById(links[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each turn of the loop sees
            // only the activity started by its own click.
            assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The dynamics page opens from the tab, and the test waits until its list holds two deals.
        tab.findViewById(R.id.tv_dynamic).performClick();
        DealDynamicActivity dynamic = follow(main, DealDynamicActivity.class);
        RecyclerView sold = dynamic.findViewById(R.id.recycler_dynamic);
        waitFor(() -> ((DealAdapter) sold.getAdapter()).getData().size() == 2);
    }

    @Test
    public void moreDealsOfTheSameGame() {
        // Eleven more deals of game 2 on sale make a second page, so the detail offers "more".
        synchronized (server) {
            // Each copy keeps every field of deal 2 but gets a fresh id from 100 to 110, so game 2
            // has at least twelve deals on sale.
            for (int i = 0; i < 11; i++) {
                JsonObject copy = server.find("deals", "id", "2").deepCopy();
                copy.addProperty("id", String.valueOf(100 + i));
                server.array("deals").add(copy);
            }
        }
        // The detail is opened straight from an intent with the id and model extras, the same two
        // extras the market's taps are checked with elsewhere.
        Intent intent = new Intent().putExtra("id", "2").putExtra("model", DealDetailActivity.DD_ALL_SELLING);
        DealDetailActivity detail = open(DealDetailActivity.class, intent);
        View more = detail.findViewById(R.id.tv_more);
        // tv_more becomes visible only after the detail's requests complete, so the test waits
        // rather than checking at once.
        waitFor(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        DealMoreActivity moreDeals = follow(detail, DealMoreActivity.class);
        RecyclerView rv = moreDeals.findViewById(R.id.rv);
        DealAdapter adapter = (DealAdapter) rv.getAdapter();
        // The more page shows ten of the twelve or more deals of game 2, and every listed deal
        // must belong to that game.
        waitFor(() -> adapter.getData().size() == 10);
        for (DealBean.CBean.ListsBean item : adapter.getData()) assertEquals("游戏2", item.getGamename());
    }

    @Test
    public void aRecommendedDealOpensInTheSameDetailAndCanBeBought() {
        login("1", "player1");
        // Deal 3 is user 1's own, so its buy button is off; deal 1 of the same game is another's.
        Intent own = new Intent().putExtra("id", "3").putExtra("model", DealDetailActivity.DD_ALL_SELLING);
        // Built through a controller rather than open, so newIntent can later deliver the
        // recommended deal to this same instance.
        ActivityController<DealDetailActivity> controller = Robolectric.buildActivity(DealDetailActivity.class, own).setup();
        DealDetailActivity detail = controller.get();
        RecyclerView more = detail.findViewById(R.id.rv_more);
        // Recommendations arrive after the detail opens, so the test waits for deal 1 to appear
        // and then looks up its row index instead of assuming a position.
        waitFor(() -> ids((DealAdapter) more.getAdapter()).contains("1"));
        assertTrue(!detail.findViewById(R.id.btn_buy).isEnabled());
        tapItem(more, ids((DealAdapter) more.getAdapter()).indexOf("1"));
        // The tap starts DealDetailActivity again; handing that intent to newIntent checks that
        // the open screen reloads with deal 1's data and enables buying.
        controller.newIntent(shadowOf(detail).getNextStartedActivity());
        waitFor(() -> "满级刺客 全套橙装".equals(text(detail, R.id.text_info_title)));
        assertTrue(detail.findViewById(R.id.btn_buy).isEnabled());
    }

    @Test
    public void offSaleDealLeavesTheMarketAndOnlyItsSellerTakesItOff() {
        login("1", "player1");
        Intent others = new Intent().putExtra("id", "1").putExtra("model", DealDetailActivity.DD_MINE_SELLING);
        DealDetailActivity refused = open(DealDetailActivity.class, others);
        // Waiting for a non-empty title makes sure the off-sale click acts on a loaded deal.
        waitFor(() -> !text(refused, R.id.text_info_title).isEmpty());
        refused.findViewById(R.id.text_offshelf).performClick();
        // Deal 1 belongs to another user, so the request is refused with this toast, nothing is
        // started and the server keeps its status at 1.
        waitFor(() -> "不是您的商品".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertEquals(1, deal("1").get("status").getAsInt());

        Intent mine = new Intent().putExtra("id", "3").putExtra("model", DealDetailActivity.DD_MINE_SELLING);
        DealDetailActivity detail = open(DealDetailActivity.class, mine);
        waitFor(() -> !text(detail, R.id.text_info_title).isEmpty());
        detail.findViewById(R.id.text_offshelf).performClick();
        // For the seller's own deal 3, the detail finishes and opens the records, and the server
        // sets the status to -2.
        waitFor(detail::isFinishing);
        assertEquals(DealRecordActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-2, deal("3").get("status").getAsInt());

        // A new main screen loads the market again, which now lists four deals, none of them deal
        // 3.
        DealAdapter adapter = (DealAdapter) ((RecyclerView) tradeTab(open(MainActivity.class, new Intent())).requireView().findViewById(R.id.rv)).getAdapter();
        waitFor(() -> adapter.getData().size() == 4);
        assertTrue(!ids(adapter).contains("3"));
    }
}
