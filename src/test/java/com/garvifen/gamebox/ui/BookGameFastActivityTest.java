/*
 * Tests the bookable-game list. The first page has ten games, each row shows whether user 1 booked
 * it, a failed second page is retried, and tapping a row opens the game's detail with "gid" and
 * "book" extras. layout gives the RecyclerView a real size so that view holders exist for the rows
 * being read. text then reads a row's TextView through its holder.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BookGameFastActivityTest extends AppTestBase {

    @Test
    public void listsBookableGamesPageByPageAndOpensOne() {
        login("1", "player1");
        BookGameFastActivity activity = Robolectric.buildActivity(BookGameFastActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first page holds 10 games.
        waitFor(() -> adapter.getData().size() == 10);
        assertEquals("预约游戏", ((TextView) activity.findViewById(R.id.navigation_title)).getText().toString());
        layout(rv);
        // Game 14 is booked by user 1 on the server; game 13 is not.
        assertEquals("游戏13", text(rv, 0, R.id.tv_game_name));
        assertEquals("预约", text(rv, 0, R.id.tv_download));
        assertEquals("已预约", text(rv, 1, R.id.tv_download));

        // A failed second page marks the footer failed; tapping it asks for that page again.
        JsonArray booking = server.array("booking_games");
        synchronized (server) {
            booking.add(new JsonObject());
        }
        // Scrolling to the last item shows the load-more footer, which requests page 2.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        synchronized (server) {
            booking.remove(booking.size() - 1);
        }
        // loadMoreToLoading restarts the load in the same way as tapping the failed footer, and
        // this time the request succeeds.
        adapter.getLoadMoreModule().loadMoreToLoading();
        // 12 = the first page's 10 + 2 on page 2. Nothing follows page 2, so the status becomes
        // End.
        waitFor(() -> adapter.getData().size() == 12);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        layout(rv);
        assertEquals("游戏24", text(rv, 11, R.id.tv_game_name));

        // Row 1 is game 14, which user 1 has booked, so the detail intent carries book "1".
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("14", next.getStringExtra("gid"));
        assertEquals("1", next.getStringExtra("book"));
    }

    /** Lays the list out tall enough to hold a page of rows. */
    private static void layout(RecyclerView rv) {
        // measure(0, 0) measures with unspecified size. layout then forces a 480 by 4000 frame,
        // which holds a full page of rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
    }

    private static String text(RecyclerView rv, int position, int id) {
        // Throws a NullPointerException if the row at that position is not laid out.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
