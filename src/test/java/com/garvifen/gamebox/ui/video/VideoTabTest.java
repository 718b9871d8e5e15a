/*
 * Robolectric tests of the video feed in the main screen's video tab. They cover autoplay and
 * turning to the next page, paged loading with a failed page that is retried, danmaku comments
 * kept across a short drag and an app pause, the danmaku toggle, and a page's share, comment and
 * game links. openFeed builds MainActivity through an ActivityController kept in a field, so a
 * test can later pause and resume it, and it returns the feed list only once it has children. page
 * searches the child fragments of every top-level fragment and returns the view of the first one
 * of the given class, or null while none exists. Several steps move the main looper's fake clock
 * forward, so that delayed work such as page turns and load-more requests gets to run.
 */
package com.garvifen.gamebox.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.ui.GameDetailActivity;
import com.garvifen.gamebox.ui.MainActivity;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import master.flame.danmaku.ui.widget.DanmakuView;

public class VideoTabTest extends AppTestBase {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Opens the video tab and waits for the feed's first page. */
    private RecyclerView openFeed() {
        // setup() brings the activity up to resumed; the controller is kept for the pause and
        // resume test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.tab_video).performClick();
        // page gives null until the video tab has created its VideoFragment, so the test waits for
        // it before reading the list.
        waitFor(() -> page(VideoFragment.class) != null);
        RecyclerView rv = page(VideoFragment.class).findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() > 0);
        return rv;
    }

    private View page(Class<? extends Fragment> cls) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(f)) return f.getView();
            }
        }
        return null;
    }

    private static MyGSYVideoPlayer player(RecyclerView rv, int position) {
        // The row must be laid out, because findViewHolderForAdapterPosition gives null for a row
        // that is not, and this line would then throw.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.video_player);
    }

    private static void scrollTo(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // One second of fake time on the main looper runs the scroll and any work it posts, such
        // as a load-more request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The like count of the second comment: game 1's comment 2, which nobody liked yet. */
    private static TextView goodOf(RecyclerView list) {
        return list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_good);
    }

    @Test
    public void feedPlaysVideosPageByPageToTheLastPage() {
        RecyclerView rv = openFeed();
        MyGSYVideoPlayer first = player(rv, 0);
        // The first video is playing as soon as the feed is shown.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, first.getCurrentState());
        // The end of a video turns the page to the next one, which plays while the first stops.
        first.onAutoComplete();
        // Two seconds of idle time let any delayed page turn run before the test waits for page 2
        // to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null
                && player(rv, 1).getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        // Once page 2 plays, the first player is back at NORMAL, not paused.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, first.getCurrentState());
        VideoAdapter adapter = (VideoAdapter) rv.getAdapter();
        // Position 1 holds video 2's url, so the data follows the server's order.
        assertEquals("http://127.0.0.1/video/2.mp4", adapter.getData().get(1).getUrl());
        // Scrolling past the last video of page 1 fetches page 2, the server's last: 12 videos,
        // and the feed ends there. A failed page 2 is asked for again when the footer is tapped.
        JsonArray videos = server.array("videos");
        synchronized (server) {
            // An empty object in the server's video array makes the next page request fail; it is
            // removed again before the retry.
            videos.add(new JsonObject());
        }
        // Position 10 comes right after page 1's ten videos, at the load-more footer, which
        // triggers the request for page 2.
        scrollTo(rv, 10);
        waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        synchronized (server) {
            videos.remove(videos.size() - 1);
        }
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getData().size() == 12);
        // Page 2 held only two videos, and the module reports End, so it asks for no further page.
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        scrollTo(rv, 12);
        // Scrolling to the end again adds nothing: the data stays at 12.
        assertEquals(12, adapter.getData().size());
        assertEquals("http://127.0.0.1/video/12.mp4", adapter.getData().get(11).getUrl());
    }

    @Test
    public void playingPageKeepsItsCommentsPastAPeekAtTheNextAndPlaysOnAfterThePause() throws Exception {
        RecyclerView rv = openFeed();
        MyGSYVideoPlayer first = player(rv, 0);
        DanmakuView danmu = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.danmu);
        // danmakus is a private field of DanmakuView, read by reflection to count the comments
        // loaded into it; game 1's page starts with two.
        Field comments = DanmakuView.class.getDeclaredField("danmakus");
        comments.setAccessible(true);
        assertEquals(2, ((List<?>) comments.get(danmu)).size());
        // A short drag shows the top of the next page, and letting go takes it off the screen.
        rv.scrollBy(0, 100);
        rv.scrollBy(0, -100);
        // The count is unchanged, so the peek neither reloaded nor cleared the playing page's
        // comments.
        assertEquals(2, ((List<?>) comments.get(danmu)).size());
        // The app goes to the background and comes back: the video pauses and plays on.
        controller.pause();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, first.getCurrentState());
        controller.resume();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, first.getCurrentState());
    }

    @Test
    public void danmakuButtonHidesAndShowsTheComments() {
        RecyclerView rv = openFeed();
        DanmakuView danmu = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.danmu);
        // The danmaku view is already prepared when the first page is shown.
        assertTrue(danmu.isPrepared());
        assertEquals(View.VISIBLE, danmu.getVisibility());
        // iv_danmu belongs to the fragment, not to a row; each tap switches row 0's danmaku
        // between VISIBLE and INVISIBLE.
        View button = page(VideoFragment.class).findViewById(R.id.iv_danmu);
        button.performClick();
        assertEquals(View.INVISIBLE, danmu.getVisibility());
        button.performClick();
        assertEquals(View.VISIBLE, danmu.getVisibility());
    }

    @Test
    public void pageLinksShareCommentAndOpenTheGame() {
        login("1", "player1");
        RecyclerView rv = openFeed();
        View item = rv.findViewHolderForAdapterPosition(0).itemView;
        item.findViewById(R.id.tv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the id 1 of the first video.
        assertEquals("http://127.0.0.1/share/video/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The comments are the game's: game 1 has two on the server.
        item.findViewById(R.id.tv_comment).performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        RecyclerView list = comments.findViewById(R.id.rv);
        // Waiting for both the item count and the laid-out children makes sure the row read by
        // goodOf exists.
        waitFor(() -> list.getAdapter().getItemCount() >= 2 && list.getChildCount() >= 2);
        assertEquals(2, ((VideoCommentDialog.CommentAdapter) list.getAdapter()).getData().size());
        goodOf(list).performClick();
        // After the like, the second comment's count reads 1 and its view is selected.
        waitFor(() -> "1".equals(goodOf(list).getText().toString()) && goodOf(list).isSelected());
        // The server now holds 2 like records, the new one included.
        assertEquals(2, server.array("video_comment_goods").size());

        item.findViewById(R.id.tv_game).performClick();
        // tv_game opens GameDetailActivity.
        assertEquals(GameDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
