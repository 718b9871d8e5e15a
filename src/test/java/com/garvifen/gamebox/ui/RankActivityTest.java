/*
 * Checks the ranking page's hot and new lists. Position 0 in the intent opens the page on the hot
 * list, where the three leading games fill the header views and the adapter holds the remaining
 * seven rows. Tapping the switch reloads the same adapter in the other order, which changes both
 * the header and the rows.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.AllGameResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class RankActivityTest extends AppTestBase {

    @Test
    public void rankingsShowTopThreeThenRowsAndSwitchHotAndNew() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankActivity.class).putExtra("position", 0);
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, intent).setup().get();
        RecyclerView rv = rank.findViewById(R.id.rv);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<AllGameResult.ListsBean, ?> rows = (BaseQuickAdapter<AllGameResult.ListsBean, ?>) rv.getAdapter();
        // hot: the three most played in the header, the rest below from rank 4
        waitFor(() -> rows.getData().size() == 7);
        assertEquals("游戏9", rows.getData().get(0).getGamename());
        assertEquals("游戏12", ((TextView) rank.findViewById(R.id.tv_game1)).getText().toString());
        // The header takes adapter position 0, so position 1 is data row 0, labelled rank 4 after
        // the three header games.
        assertEquals("4", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_rank)).getText().toString());

        rank.findViewById(R.id.tv_switch).performClick();
        // Both lists have seven rows, so the wait also needs the first game to change; size alone
        // would pass before the reload.
        waitFor(() -> rows.getData().size() == 7 && !rows.getData().get(0).getGamename().equals("游戏9"));
        // new: the latest released first
        assertEquals(List.of("游戏4", "游戏11"), List.of(rows.getData().get(0).getGamename(), rows.getData().get(1).getGamename()));
        assertEquals("游戏7", ((TextView) rank.findViewById(R.id.tv_game1)).getText().toString());
    }
}
