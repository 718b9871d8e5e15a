/*
 * Robolectric tests of the community screens against the test server. They cover the post list and
 * a post's detail, sending a comment and copying a post's share link, and following and
 * unfollowing from the fans and follows lists. Screens are chained the way a user reaches them:
 * each new activity is built from the intent the previous one started, read through
 * shadowOf(...).getNextStartedActivity(). The text helpers read TextViews from an activity or from
 * a list row, while names and meCounts collect state once the server's answers are shown. A follow
 * changed on one screen is checked again on screens built afterward, so those steps depend on
 * their order.
 */
package com.garvifen.gamebox.ui.post;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.dialog.ShareDialog;
import com.garvifen.gamebox.fragment.DialogDealSellInput;
import com.garvifen.gamebox.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class CommunityTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads a TextView in a row. The row must already have a view holder, so callers first wait
     * for findViewHolderForAdapterPosition to be non-null.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void postsListNewestFirstAndOpen() {
        PostActivity posts = Robolectric.buildActivity(PostActivity.class).setup().get();
        RecyclerView rv = posts.findViewById(R.id.rv);
        // Waiting for a holder at position 2 means at least three posts are laid out before rows 0
        // and 2 are read.
        waitFor(() -> rv.findViewHolderForAdapterPosition(2) != null);
        // The list is newest first: row 0 is player4's post and row 2 is the 游戏3 post.
        assertEquals("player4", text(rv, 0, R.id.tv_name));
        assertEquals("游戏3 开服第一天，人很多。", text(rv, 2, R.id.tv_content));

        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(posts).getNextStartedActivity();
        // The detail is built from the very intent the row's click started, so it shows the post
        // that row held.
        PostDetailActivity2 detail = Robolectric.buildActivity(PostDetailActivity2.class, intent).setup().get();
        waitFor(() -> text(detail, R.id.tv_content).length() > 0);
        assertEquals("游戏3 开服第一天，人很多。", text(detail, R.id.tv_content));
        // That post has two comments and one like on the server.
        assertEquals("评论(2)", text(detail, R.id.tv_num_comments));
        assertEquals("已有1人点赞", text(detail, R.id.tv_num_good));
    }

    @Test
    public void postDetailListsCommentsTakesANewOneAndSharesItsLink() {
        login("1", "player1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        // The post list is reached from the me tab's btn_post, rather than being built directly.
        main.findViewById(R.id.btn_post).performClick();
        PostActivity posts = Robolectric.buildActivity(PostActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = posts.findViewById(R.id.rv);
        waitFor(() -> rv.findViewHolderForAdapterPosition(2) != null);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        PostDetailActivity2 detail = Robolectric.buildActivity(PostDetailActivity2.class, shadowOf(posts).getNextStartedActivity()).setup().get();
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        waitFor(() -> comments.findViewHolderForAdapterPosition(1) != null);
        assertEquals("player4", text(comments, 1, R.id.rv_comments_tv_username));
        assertEquals("排队好久", text(comments, 1, R.id.rv_comments_tv_comments));

        // Opens the input dialog fragment; idling the main looper lets the fragment transaction
        // run, so the fragment can then be found by its class-name tag.
        detail.findViewById(R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View input = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(DialogDealSellInput.class.getName())).requireView();
        // A commit with empty input is refused with a toast.
        input.findViewById(R.id.button_commit).performClick();
        assertEquals("您输入的内容少于1个字", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.edit_title_input)).setText("同感");
        input.findViewById(R.id.button_commit).performClick();
        // the count and the list come in two answers; position 2 is the load-more footer until the list's
        waitFor(() -> "评论(3)".equals(text(detail, R.id.tv_num_comments)) && comments.findViewHolderForAdapterPosition(2) != null
                && comments.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv_comments_tv_username) != null);
        // The new comment's row shows the nickname 玩家一号 for player1, not the login name.
        assertEquals("玩家一号", text(comments, 2, R.id.rv_comments_tv_username));
        assertEquals("同感", text(comments, 2, R.id.rv_comments_tv_comments));

        detail.findViewById(R.id.tv_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the server's base url followed by share/post/ and the post id 1.
        assertEquals(server.url() + "share/post/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Reads usernames from the adapter's data once it holds expected users and the list has laid
     * out at least as many children, so callers can then read the row views as well.
     */
    private static List<String> names(FansFastActivity screen, int expected) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        FansFastActivity.FansAdapter adapter = (FansFastActivity.FansAdapter) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == expected && rv.getChildCount() >= expected);
        List<String> names = new ArrayList<>();
        for (FansResult.CBean.ListsBean user : adapter.getData()) names.add(user.getUsername());
        return names;
    }

    @Test
    public void followingAFanAddsThemToTheFollowsAndUnfollowingTakesThemOut() {
        login("1", "player1");
        FansFastActivity fans = Robolectric.buildActivity(FansFastActivity.class).setup().get();
        // player1 has three fans and already follows the first, 玩家二号; the second, player3, is not
        // followed yet.
        assertEquals(List.of("玩家二号", "player3", "player4"), names(fans, 3));
        RecyclerView rv = fans.findViewById(R.id.rv);
        assertEquals("已关注", text(rv, 0, R.id.tv_care));
        assertEquals("关注", text(rv, 1, R.id.tv_care));
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_care).performClick();
        waitFor(() -> "已关注".equals(text(rv, 1, R.id.tv_care)));
        // Following player3 raises player1's follow count to 2, while the fan count stays at 3.
        assertEquals("粉丝 3 关注 2", meCounts());

        Intent careIntent = new Intent().putExtra("type", FansFastActivity.TYPE_CARE);
        // The same activity with type TYPE_CARE lists the users the logged-in user follows, under
        // the title 我的关注.
        FansFastActivity care = Robolectric.buildActivity(FansFastActivity.class, careIntent).setup().get();
        assertEquals("我的关注", text(care, R.id.navigation_title));
        assertEquals(List.of("玩家二号", "player3"), names(care, 2));
        RecyclerView careList = care.findViewById(R.id.rv);
        // Unfollowing 玩家二号 from the follows list takes that row out, leaving only player3.
        careList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_care).performClick();
        assertEquals(List.of("player3"), names(care, 1));
        // player2, no longer followed, counts its fans from the follows
        login("2", "player2");
        // After player1's unfollow, player2 shows no fans and one follow.
        assertEquals("粉丝 0 关注 1", meCounts());
    }

    /** The me tab's fans and follows, once the server's profile is shown. */
    private static String meCounts() {
        // Builds a fresh MainActivity on each call, so the counts are those the server gives at
        // that moment for whoever is logged in. The wait ends once the nickname no longer shows
        // the logged-out prompt.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        waitFor(() -> !"点击立即登录".equals(text(main, R.id.tv_nickname)));
        return text(main, R.id.tv_fans) + " " + text(main, R.id.tv_care);
    }
}
