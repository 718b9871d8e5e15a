/*
 * Drives the search screen. It opens on ten hot games, and a search by name replaces that list
 * with the matches and retitles it. A blank query or a query with no match is handled without
 * breaking the list. Rows are read from the screen's rv adapter and compared through
 * GameHallActivityTest.names.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.AllGameResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class LookUpActivityTest extends AppTestBase {

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<AllGameResult.ListsBean, ?> games(LookUpActivity activity) {
        return (BaseQuickAdapter<AllGameResult.ListsBean, ?>) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
    }

    private static void search(LookUpActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(text);
        activity.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void showsHotGamesThenFindsGamesByName() {
        LookUpActivity lookUp = Robolectric.buildActivity(LookUpActivity.class).setup().get();
        BaseQuickAdapter<AllGameResult.ListsBean, ?> games = games(lookUp);
        waitFor(() -> games.getData().size() == 10);
        // The hot list opens with 游戏24.
        assertEquals("游戏24", games.getData().get(0).getGamename());

        search(lookUp, "游戏2");
        // 游戏2 matches the six names that contain it, in descending game order, from 游戏24 down to
        // 游戏2 itself.
        waitFor(() -> games.getData().size() == 6);
        assertEquals(List.of("游戏24", "游戏23", "游戏22", "游戏21", "游戏20", "游戏2"),
                GameHallActivityTest.names(games.getData()));
        assertEquals("搜索结果", ((TextView) lookUp.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void saysSoWhenNothingMatchesOrNothingIsTyped() {
        LookUpActivity lookUp = Robolectric.buildActivity(LookUpActivity.class).setup().get();
        BaseQuickAdapter<AllGameResult.ListsBean, ?> games = games(lookUp);
        waitFor(() -> games.getData().size() == 10);
        // A query of spaces counts as empty: a toast asks for a name and the ten hot rows stay.
        search(lookUp, "  ");
        assertEquals("请输入游戏名称", ShadowToast.getTextOfLatestToast());
        assertEquals(10, games.getData().size());

        search(lookUp, "没有这个");
        TextView title = lookUp.findViewById(R.id.tv_title);
        // With no match, the title reports it and the list is emptied.
        waitFor(() -> title.getText().toString().startsWith("没有找到"));
        assertTrue(games.getData().isEmpty());
    }
}
