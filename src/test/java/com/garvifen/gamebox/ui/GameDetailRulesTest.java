/*
 * Checks the game detail rules against the test server's tables. Gift codes and comment likes are
 * called straight on the shared GetDataImpl, while the detail screen is driven through its views
 * using GameDetailActivityTest's open, item and adapter helpers. The H5 test shows that the game's
 * own flag, not the caller, picks the H5 routes. The last two tests rebuild the pager's tab
 * fragments and then the whole activity, and check that the tabs still read the game they were
 * opened for. Each step reads back the server rows changed by the step before it.
 */
package com.garvifen.gamebox.ui;

import static com.garvifen.gamebox.ui.GameDetailActivityTest.item;
import static com.garvifen.gamebox.ui.GameDetailActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.GiftCode;
import com.garvifen.gamebox.network.GetDataImpl;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class GameDetailRulesTest extends AppTestBase {
    /**
     * One instance from the application context serves every test, both for direct calls and for
     * comparing with what the screens did.
     */
    private final GetDataImpl data = GetDataImpl.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void giftCodeIsHandedOutOncePerUserUntilNoneAreLeft() {
        // An empty user id is refused with the login prompt before any code is handed out; user 1
        // then gets a code from gift 1.
        assertEquals("请先登录", data.getCodeUrl("1", "", false).getB());
        assertEquals(1, data.getCodeUrl("1", "1", false).getA());
        // A second request by the same user is refused, and gift 1's codes array still holds 2, so
        // the refusal took nothing from the pool.
        GiftCode again = data.getCodeUrl("1", "1", false);
        assertEquals(0, again.getA());
        assertEquals("您已领取该礼包", again.getB());
        assertEquals(2, server.find("gifts", "id", "1").getAsJsonArray("codes").size());
        // Giving gift 2 an empty codes array in place makes the next request hit the none-left
        // case.
        server.find("gifts", "id", "2").add("codes", new JsonArray());
        assertEquals("礼包已领完", data.getCodeUrl("2", "1", false).getB());
    }

    @Test
    public void likeIsGivenOnceAndNeedsALogin() {
        // Liking before login is refused.
        assertEquals("请先登录", data.likeCommentUrl("1", "2").getB());
        login("1", "player1");
        // The first like returns "1" and raises comment 2's good count to 2.
        assertEquals("1", data.likeCommentUrl("1", "2").getA());
        assertEquals(2, server.find("comments", "id", "2").get("good").getAsInt());
        // A repeated like returns "0" and changes neither the count nor the single comment_likes
        // row.
        assertEquals("0", data.likeCommentUrl("1", "2").getA());
        assertEquals(2, server.find("comments", "id", "2").get("good").getAsInt());
        assertEquals(1, server.array("comment_likes").size());
    }

    @Test
    public void h5GameGoesToItsOwnRoutes() {
        login("1", "player1");
        // Gives game 24 one server so its servers tab has a row to read.
        GameDetailActivityTest.addServer("24", "H5一区", "2025-03-01 10:00");
        // the caller doesn't say it is an H5 game: the game's own flag does
        GameDetailActivity a = open("24");
        item(a, R.id.jianjie_gift, 1, 0);
        // The servers tab shows the row just added, so the screen read game 24's own servers.
        TextView server = item(a, R.id.rv_newserver, 1, 0).findViewById(R.id.kf_name);
        assertEquals("H5一区", server.getText().toString());
        // its comment, opened and liked there
        item(a, R.id.fragment_comments, 1, 0).performClick();
        // The comment click starts the comment detail screen; its intent is taken from the shadow
        // and built into a real activity so its like button can be clicked.
        CommentDetailActivity comment = Robolectric.buildActivity(CommentDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        item(comment, R.id.rv_comment, 1, 0).findViewById(R.id.comment_item_like_parent).performClick();
        // The like made on that screen lands on comment 9, whose good count reaches 1.
        waitFor(() -> AppTestBase.server.find("comments", "id", "9").get("good").getAsInt() == 1);
        // the box game routes refuse an H5 game's comment and gift
        assertEquals("没有这条评论", data.likeCommentUrl(false, "24", "9").getB());
        // Gift 3 is refused while the last argument is false and handed out when it is true.
        assertEquals("没有这个礼包", data.getCodeUrl("3", "1", false).getB());
        assertEquals(1, data.getCodeUrl("3", "1", true).getA());
    }

    @Test
    public void tabsKeepTheirGameUnderAnotherDetail() {
        login("1", "player1");
        GameDetailActivityTest.addServer("1", "双线9服", "2025-01-01 10:00");
        // A second detail screen, for game 2, is opened over the first, so any state shared
        // between them would show up in the first screen's tabs.
        GameDetailActivity first = open("1");
        open("2");
        // The good click on the first screen's comment row raises comment 1 on the server to 4,
        // and the row's text then follows it.
        item(first, R.id.fragment_comments, 3, 0).findViewById(R.id.tv_good).performClick();
        waitFor(() -> server.find("comments", "id", "1").get("good").getAsInt() == 4);
        waitFor(() -> "4".equals(GameDetailActivityTest.text(first, R.id.tv_good)));
        // the VIP table's "more" shows all of this game's rows
        BaseQuickAdapter<?, ?> vip = GameDetailActivityTest.adapter(first, R.id.rv_vip);
        vip.getFooterLayout().getChildAt(0).performClick();
        // All nine VIP rows appear once the footer's first child is clicked.
        assertEquals(9, vip.getData().size());
        // the welfare, comments and servers tabs' views built again (the pager lets them go and
        // takes them back): each shows its own game's rows once, from the first page
        FragmentManager fm = first.getSupportFragmentManager();
        // Tabs 1 to 3 are found by the tag FragmentPagerAdapter gives its fragments,
        // android:switcher:<pager id>:<position>; detaching and attaching with commitNow destroys
        // and rebuilds each view right away.
        for (int tab = 1; tab <= 3; tab++) {
            Fragment f = fm.findFragmentByTag("android:switcher:" + R.id.vp + ":" + tab);
            fm.beginTransaction().detach(f).commitNow();
            fm.beginTransaction().attach(f).commitNow();
        }
        // After the rebuild each list must show game 1's rows once, not doubled and not game 2's:
        // one activity row and one gift row.
        item(first, R.id.fragment_comments, 3, 0);
        TextView opened = item(first, R.id.rv_newserver, 1, 0).findViewById(R.id.kf_name);
        assertEquals("双线9服", opened.getText().toString());
        // The fanli text has to be filled in again on the rebuilt view.
        waitFor(() -> ((TextView) first.findViewById(R.id.fanli)).length() > 0);
        assertEquals(1, GameDetailActivityTest.adapter(first, R.id.jianjie_activity).getData().size());
        assertEquals(1, GameDetailActivityTest.adapter(first, R.id.jianjie_gift).getData().size());
    }

    @Test
    public void h5GameTabsKeepTheirGameWhenTheScreenIsRecreated() {
        GameDetailActivityTest.addServer("24", "H5一区", "2025-03-01 10:00");
        // The intent carries only the gid, as a caller that does not say the game is H5.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("gid", "24");
        ActivityController<GameDetailActivity> screen = Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
        // Waiting for five tabs makes sure the game's data has loaded before the screen is
        // rebuilt.
        waitFor(() -> ((TabLayout) screen.get().findViewById(R.id.tab)).getTabCount() == 5);
        // the system builds the screen again (the device turned): the tabs it restores keep the game
        GameDetailActivity a = screen.recreate().get();
        item(a, R.id.jianjie_gift, 1, 0);
        assertEquals("H5一区", ((TextView) item(a, R.id.rv_newserver, 1, 0).findViewById(R.id.kf_name)).getText().toString());
        item(a, R.id.fragment_comments, 1, 0);
    }
}
