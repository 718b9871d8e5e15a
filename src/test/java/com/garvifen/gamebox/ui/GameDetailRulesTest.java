package com.garvifen.gamebox.ui;

import static com.garvifen.gamebox.ui.GameDetailActivityTest.item;
import static com.garvifen.gamebox.ui.GameDetailActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.GiftCode;
import com.garvifen.gamebox.network.GetDataImpl;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GameDetailRulesTest extends AppTestBase {
    private final GetDataImpl data = GetDataImpl.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void giftCodeIsHandedOutOncePerUserUntilNoneAreLeft() {
        assertEquals("请先登录", data.getCodeUrl("1", "", false).getB());
        assertEquals(1, data.getCodeUrl("1", "1", false).getA());
        GiftCode again = data.getCodeUrl("1", "1", false);
        assertEquals(0, again.getA());
        assertEquals("您已领取该礼包", again.getB());
        assertEquals(2, server.find("gifts", "id", "1").getAsJsonArray("codes").size());
        server.find("gifts", "id", "2").add("codes", new JsonArray());
        assertEquals("礼包已领完", data.getCodeUrl("2", "1", false).getB());
    }

    @Test
    public void likeIsGivenOnceAndNeedsALogin() {
        assertEquals("请先登录", data.likeCommentUrl("1", "2").getB());
        login("1", "player1");
        assertEquals("1", data.likeCommentUrl("1", "2").getA());
        assertEquals(2, server.find("comments", "id", "2").get("good").getAsInt());
        assertEquals("0", data.likeCommentUrl("1", "2").getA());
        assertEquals(2, server.find("comments", "id", "2").get("good").getAsInt());
        assertEquals(1, server.array("comment_likes").size());
    }

    @Test
    public void h5GameGoesToItsOwnRoutes() {
        login("1", "player1");
        GameDetailActivityTest.addServer("24", "H5一区", "2025-03-01 10:00");
        // the caller doesn't say it is an H5 game: the game's own flag does
        GameDetailActivity a = open("24");
        item(a, R.id.jianjie_gift, 1, 0);
        TextView server = item(a, R.id.rv_newserver, 1, 0).findViewById(R.id.kf_name);
        assertEquals("H5一区", server.getText().toString());
        // its comment, opened and liked there
        item(a, R.id.fragment_comments, 1, 0).performClick();
        CommentDetailActivity comment = Robolectric.buildActivity(CommentDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        item(comment, R.id.rv_comment, 1, 0).findViewById(R.id.comment_item_like_parent).performClick();
        waitFor(() -> AppTestBase.server.find("comments", "id", "9").get("good").getAsInt() == 1);
        // the box game routes refuse an H5 game's comment and gift
        assertEquals("没有这条评论", data.likeCommentUrl(false, "24", "9").getB());
        assertEquals("没有这个礼包", data.getCodeUrl("3", "1", false).getB());
        assertEquals(1, data.getCodeUrl("3", "1", true).getA());
    }

    @Test
    public void tabsKeepTheirGameUnderAnotherDetail() {
        login("1", "player1");
        GameDetailActivity first = open("1");
        open("2");
        item(first, R.id.fragment_comments, 3, 0).findViewById(R.id.tv_good).performClick();
        waitFor(() -> server.find("comments", "id", "1").get("good").getAsInt() == 4);
        // the VIP table's "more" shows all of this game's rows
        BaseQuickAdapter<?, ?> vip = GameDetailActivityTest.adapter(first, R.id.rv_vip);
        vip.getFooterLayout().getChildAt(0).performClick();
        assertEquals(9, vip.getData().size());
    }
}
