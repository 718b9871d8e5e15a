/*
 * Drives the game hall screen the way the home page opens it, with an edition extra and an
 * optional gametype. It checks paging, the sort dialog, type filtering and the rankings link
 * against the test server's games. Static helpers read the hall's game adapter, turn its rows into
 * names, lay the list out at its end so the adapter's load-more runs, and click a dialog option by
 * its text. LookUpActivityTest also uses names. Paging brings ten rows at a time until the
 * load-more module reports End.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.AllGameResult;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class GameHallActivityTest extends AppTestBase {

    /** Opens the hall as the home page's links do. */
    static GameHallActivity open(int edition, String gametype) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameHallActivity.class).putExtra("edition", edition);
        // The type extra is put only when one is given, so a null type leaves the extra absent
        // rather than holding null.
        if (gametype != null) intent.putExtra("gametype", gametype);
        return Robolectric.buildActivity(GameHallActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static BaseQuickAdapter<AllGameResult.ListsBean, ?> games(View root) {
        return (BaseQuickAdapter<AllGameResult.ListsBean, ?>) ((RecyclerView) root.findViewById(R.id.rv_game)).getAdapter();
    }

    static List<String> names(List<AllGameResult.ListsBean> games) {
        List<String> names = new ArrayList<>();
        for (AllGameResult.ListsBean g : games) names.add(g.getGamename());
        return names;
    }

    /** Scrolls the list to its end, which asks for the next page. */
    static void scrollToEnd(RecyclerView rv) {
        // scrollToPosition only records the target; the explicit measure and layout pass at 320 by
        // 480 is what binds the rows near the end.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 320, 480);
    }

    @Test
    public void hallLinkOpensEditionPagesToEndAndOpensRankings() {
        GameHallActivity hall = open(0, null);
        BaseQuickAdapter<AllGameResult.ListsBean, ?> games = games(hall.findViewById(R.id.body));
        // The first page holds ten games.
        waitFor(() -> games.getData().size() == 10);
        // most played first; the first row takes the top layout
        assertEquals("游戏12", games.getData().get(0).getGamename());
        assertEquals(1, games.getData().get(0).getItemType());
        RecyclerView rv = hall.findViewById(R.id.rv_game);
        scrollToEnd(rv);
        // The first scroll to the end loads the two remaining games, making twelve; the second
        // finds no further page and leaves the module at End.
        waitFor(() -> games.getData().size() == 12);
        scrollToEnd(rv);
        waitFor(() -> games.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // The second page continues the same order, so its two rows are the least played.
        assertEquals(List.of("游戏2", "游戏1"), names(games.getData().subList(10, 12)));

        hall.findViewById(R.id.iv_rank).performClick();
        Intent rank = shadowOf(hall).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), rank.getComponent().getClassName());
        // The rankings intent carries position 0, the same value as the edition the hall was
        // opened with here.
        assertEquals(0, rank.getIntExtra("position", -1));
    }

    @Test
    public void sortDialogOrdersByScoreAndShowsScores() {
        GameHallActivity hall = open(0, null);
        BaseQuickAdapter<AllGameResult.ListsBean, ?> games = games(hall.findViewById(R.id.body));
        waitFor(() -> games.getData().size() == 10);
        hall.findViewById(R.id.iv_select).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The score order is picked by its label among ll_order's children, and then the dialog is
        // confirmed.
        click(dialog.findViewById(R.id.ll_order), "评分");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The wait also checks the first name, so the old ten-row page is not taken for the
        // reloaded one.
        waitFor(() -> games.getData().size() == 10 && games.getData().get(0).getGamename().equals("游戏11"));
        assertEquals(List.of("游戏11", "游戏5", "游戏10", "游戏4", "游戏9"), names(games.getData().subList(0, 5)));
        RecyclerView rv = hall.findViewById(R.id.rv_game);
        // Rows show their score with the 分 suffix once ordered by score; row 1 is the second game
        // in that order.
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_score).getVisibility());
        assertEquals("9.5分", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void typeFromHomeFiltersAndEditionTabResetsIt() {
        // Edition 2 together with type 策略 matches two games.
        GameHallActivity hall = open(2, "策略");
        BaseQuickAdapter<AllGameResult.ListsBean, ?> games = games(hall.findViewById(R.id.body));
        waitFor(() -> games.getData().size() == 2);
        assertEquals(List.of("游戏22", "游戏17"), names(games.getData()));
        TabLayout tab = hall.findViewById(R.id.tab);
        assertEquals(2, tab.getSelectedTabPosition());
        RecyclerView types = hall.findViewById(R.id.rv_type);
        waitFor(() -> types.getAdapter().getItemCount() > 1);
        // Position 2 of the type list holds the type the hall was opened with, and it is shown
        // selected.
        TextView selected = (TextView) types.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("策略", selected.getText().toString());
        assertTrue(selected.isSelected());

        // another type in the list, then another edition (its type goes back to all games)
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> games.getData().size() == 2 && games.getData().get(0).getGamename().equals("游戏21"));
        assertEquals("游戏16", games.getData().get(1).getGamename());
        // Selecting edition tab 0 drops the type filter and brings back the full first page of
        // ten.
        tab.getTabAt(0).select();
        waitFor(() -> games.getData().size() == 10);
        assertEquals("游戏12", games.getData().get(0).getGamename());
    }

    /**
     * Clicks the first child of parent whose text equals text; every child is cast to TextView,
     * and when none matches the test fails with an AssertionError.
     */
    static void click(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (((TextView) parent.getChildAt(i)).getText().toString().equals(text)) {
                parent.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }
}
