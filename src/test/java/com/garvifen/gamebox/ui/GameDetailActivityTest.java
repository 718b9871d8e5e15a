/*
 * Covers the game detail screen: opening it from the hall and the booking list, the data shown in
 * its five tabs, and the actions it offers. These include taking a gift code or coupon, sharing,
 * liking and opening comments, viewing screenshots, downloading and booking. open waits until the
 * tab layout has five tabs, and item waits until a list holds the expected count with the wanted
 * row laid out, so the checks run on loaded data. Tests that need a user log in first, and server
 * records are looked up afterwards to confirm each action reached the server.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ImageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class GameDetailActivityTest extends AppTestBase {

    static GameDetailActivity open(String gid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("gid", gid).putExtra("h5", false);
        return open(intent);
    }

    static GameDetailActivity open(Intent intent) {
        GameDetailActivity a = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // Every test that uses open waits for exactly five tabs, so a change in the tab count
        // makes all of them time out here.
        waitFor(() -> ((TabLayout) a.findViewById(R.id.tab)).getTabCount() == 5);
        return a;
    }

    static BaseQuickAdapter<?, ?> adapter(Activity a, int rvId) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(rvId)).getAdapter();
    }

    /** Waits for the list to hold n items, then gives the view of item i. */
    static View item(Activity a, int rvId, int n, int i) {
        // The adapter is checked for null first because a list may have none until its data
        // arrives; the holder check makes sure row i is laid out before its view is returned.
        waitFor(() -> adapter(a, rvId) != null && adapter(a, rvId).getData().size() == n
                && ((RecyclerView) a.findViewById(rvId)).findViewHolderForAdapterPosition(i) != null);
        return ((RecyclerView) a.findViewById(rvId)).findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void hallGameOpensItsDetail() {
        // The hall's first game is 游戏12, and its intro line joins type, size and the player count.
        GameHallActivity hall = GameHallActivityTest.open(0, null);
        item(hall, R.id.rv_game, 10, 0).performClick();
        GameDetailActivity a = open(shadowOf(hall).getNextStartedActivity());
        assertEquals("游戏12", text(a, R.id.tv_game_name));
        assertEquals("策略 184MB 1444人在玩此游戏", text(a, R.id.tv_game_intro));
    }

    /** A server of the game, opening at start_time ("yyyy-MM-dd HH:mm"). */
    static void addServer(String gid, String name, String startTime) {
        JsonObject o = new JsonObject();
        o.addProperty("gid", gid);
        o.addProperty("servername", name);
        o.addProperty("start_time", startTime);
        // Called before the detail opens, so the first servers request already includes the new
        // server.
        server.array("servers").add(o);
    }

    @Test
    public void gameOpensWithTheServersDataInEachTab() {
        // One server starts earlier and one much later; only the later one is expected to head the
        // list as coming.
        addServer("1", "双线1服", "2025-01-01 10:00");
        addServer("1", "双线2服", "2099-01-01 10:00");
        GameDetailActivity a = open("1");
        assertEquals("游戏1", text(a, R.id.tv_game_name));
        assertEquals("7.3", text(a, R.id.game_score));
        // introduction: the screenshots, the VIP table cut to six rows, four similar games
        item(a, R.id.rv_pic, 3, 0);
        assertEquals(6, adapter(a, R.id.rv_vip).getData().size());
        waitFor(() -> ((ViewGroup) a.findViewById(R.id.ll_guess)).getChildCount() == 4);
        // welfare: the game's two coupons, its free gift, its activity and rebate text
        item(a, R.id.djq_list, 2, 0);
        item(a, R.id.jianjie_gift, 1, 0);
        item(a, R.id.jianjie_activity, 1, 0);
        assertTrue(text(a, R.id.fanli).startsWith("单日充值满100元"));
        // comments: three scored comments; servers: the coming one first
        item(a, R.id.fragment_comments, 3, 0);
        assertEquals("3次评论", text(a, R.id.score_number));
        // the first comment's row, recycled for the second (no replies), drops the first's replies
        RecyclerView comments = a.findViewById(R.id.fragment_comments);
        RecyclerView.ViewHolder row = comments.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) comments.getAdapter()).bindViewHolder(row, 1);
        assertEquals(null, ((RecyclerView) row.itemView.findViewById(R.id.rv)).getAdapter());
        View server = item(a, R.id.rv_newserver, 2, 0);
        assertEquals("即将开服", ((TextView) server.findViewById(R.id.kf_hint_btn)).getText().toString());
        // the comments tab's Q&A header lists the game's questions
        a.findViewById(R.id.gamename).performClick();
        // The Q&A list is the first child of android.R.id.custom, the container where AlertDialog
        // places a view set with setView.
        RecyclerView questions = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) questions.getAdapter()).getData().size() == 2);
    }

    @Test
    public void giftCodeIsTakenOnceAndCopied() {
        login("1", "player1");
        GameDetailActivity a = open("1");
        item(a, R.id.jianjie_gift, 1, 0).findViewById(R.id.kf_hint_btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_code_code) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The code shown is the one handed out, and the server removes it from the gift, leaving
        // two codes.
        assertEquals("G1-1000", ((TextView) dialog.findViewById(R.id.dialog_code_code)).getText().toString());
        // Closing the code dialog copies the code to the clipboard.
        dialog.findViewById(R.id.dialog_gift_close).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("G1-1000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(2, server.find("gifts", "id", "1").getAsJsonArray("codes").size());
        // a second tap is answered on the spot: the gift shows as taken
        a.findViewById(R.id.kf_hint_btn).performClick();
        // The stored claim for gift 1 still holds the same code after the refused second tap.
        assertEquals("您已领取该礼包", ShadowToast.getTextOfLatestToast());
        assertEquals("G1-1000", server.find("gift_codes", "giftid", "1").get("code").getAsString());
    }

    @Test
    public void giftCodeAnsweredAfterTheScreenIsGoneShowsNoDialog() {
        login("1", "player1");
        // Kept as a controller so the screen can be destroyed while the claim is still pending.
        ActivityController<GameDetailActivity> c = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("gid", "1")).setup();
        item(c.get(), R.id.jianjie_gift, 1, 0).findViewById(R.id.kf_hint_btn).performClick();
        c.pause().stop().destroy();
        // the claim's task runs first on the serial executor, so its answer is posted by now
        boolean[] done = {false};
        // Once this no-op task has run, idling the main looper delivers the claim's posted answer
        // to the destroyed screen, which must not show the code dialog even though the server
        // recorded the claim.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done[0] = true);
        waitFor(() -> done[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(server.find("gift_codes", "giftid", "1"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The check passes when no dialog was shown at all or when the latest dialog is not the
        // code dialog.
        assertTrue(dialog == null || dialog.findViewById(R.id.dialog_code_code) == null);
    }

    @Test
    public void couponIsTaken() {
        login("1", "player1");
        GameDetailActivity a = open("1");
        // Taking the first coupon drops it from the list, from two rows to one; the server records
        // the take and lowers coupon 3's num to 2.
        item(a, R.id.djq_list, 2, 0).performClick();
        waitFor(() -> adapter(a, R.id.djq_list).getData().size() == 1);
        assertNotNull(server.find("coupon_takes", "couponid", "3"));
        assertEquals(2, server.find("coupons", "id", "3").get("num").getAsInt());
    }

    @Test
    public void shareButtonSharesTheGamesPage() {
        GameDetailActivity a = open("1");
        a.findViewById(R.id.iv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("游戏1", ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        share.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the server's base URL followed by share/game/ and the gid.
        assertEquals(server.url() + "share/game/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void commentIsLikedOnceAndASecondLikeRefused() {
        login("1", "player1");
        GameDetailActivity a = open("1");
        // comment is the server's own object rather than a copy, so the waits below see the
        // server's count change.
        JsonObject comment = server.find("comments", "id", "1");
        item(a, R.id.fragment_comments, 3, 0).findViewById(R.id.tv_good).performClick();
        // The first like raises comment 1's good from 3 to 4. The second tap is refused with a
        // toast, and neither the shown count nor the server's count changes.
        waitFor(() -> comment.get("good").getAsInt() == 4);
        waitFor(() -> "4".equals(text(a, R.id.tv_good)));
        a.findViewById(R.id.tv_good).performClick();
        waitFor(() -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", text(a, R.id.tv_good));
        assertEquals(4, comment.get("good").getAsInt());
    }

    @Test
    public void commentOpensWithItsReplies() {
        login("1", "player1");
        GameDetailActivity a = open("1");
        item(a, R.id.fragment_comments, 3, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the game's gid to the comment screen.
        assertEquals("1", next.getStringExtra("gid"));
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class, next).setup().get();
        View comment = item(detail, R.id.rv_comment, 1, 0);
        assertEquals("画面很精致，玩法丰富，推荐！", ((TextView) comment.findViewById(R.id.rv_comments_tv_comments)).getText().toString());
        // the replies, and a reply liked from here
        View reply = item(detail, R.id.rv_second, 2, 1);
        assertEquals("我也觉得不错。", ((TextView) reply.findViewById(R.id.rv_comments_tv_comments)).getText().toString());
        reply.findViewById(R.id.comment_item_like_parent).performClick();
        waitFor(() -> server.find("comments", "id", "5").get("good").getAsInt() == 3);
    }

    @Test
    public void screenshotOpensFullSize() {
        GameDetailActivity a = open("1");
        // Tapping screenshot 1 passes that position and all three images. The viewer shows each
        // image at the list's full width and closes when the picture is tapped.
        item(a, R.id.rv_pic, 3, 1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals(3, ((List<ImageBean>) next.getSerializableExtra("images")).size());
        ImageDetailActivity image = Robolectric.buildActivity(ImageDetailActivity.class, next).setup().get();
        RecyclerView rv = image.findViewById(R.id.rv);
        View shown = item(image, R.id.rv, 3, 1);
        assertEquals(rv.getWidth(), shown.getWidth());
        shown.performClick();
        assertTrue(image.isFinishing());
    }

    @Test
    public void downloadButtonDownloadsThroughTheManager() {
        GameDetailActivity a = open("3");
        a.findViewById(R.id.layout_download).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(GameDownloadActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The download task is found by its gid tag and removed once finished, so it does not stay
        // in the shared download manager for later tests.
        DownloadTask task = OkDownload.getInstance().getAllTask().stream().filter(t -> "3".equals(t.progress.tag)).findFirst().get();
        waitFor(() -> task.progress.status == Progress.FINISH);
        task.remove();
    }

    @Test
    public void gameTappedInTheBookingListIsBookedFromItsDetail() {
        login("1", "player1");
        BookGameFastActivity list = Robolectric.buildActivity(BookGameFastActivity.class).setup().get();
        // The booking list's first game is 游戏13, whose button reads 预约 until the tap books it; the
        // server then holds a booking for gid 13.
        item(list, R.id.rv, 10, 0).performClick();
        GameDetailActivity a = open(shadowOf(list).getNextStartedActivity());
        assertEquals("游戏13", text(a, R.id.tv_game_name));
        assertEquals("预约", text(a, R.id.tv_download));
        a.findViewById(R.id.layout_download).performClick();
        waitFor(() -> "已预约".equals(text(a, R.id.tv_download)));
        assertNotNull(server.find("bookings", "gid", "13"));
    }
}
