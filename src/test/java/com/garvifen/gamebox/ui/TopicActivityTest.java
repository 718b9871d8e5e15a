/*
 * Tests the topic page: its reply list, the dialog of replies to a reply, past topics that reload
 * the page in place, long reply text in a reused row, and likes. The helpers find rows by adapter
 * position, scrolling them into view first, and wait on each list's item count because every list
 * loads from the server. Likes are checked through the server's topic_goods array and the resource
 * the like icon was made from.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TopicActivityTest extends AppTestBase {

    /**
     * A row off screen has no view holder, so it scrolls there and runs the main looper for 100 ms
     * to lay it out, then waits until the holder exists; a row already bound is returned straight
     * away.
     */
    private static View row(RecyclerView rv, int position) {
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the like image's drawable was created from, so the selected and
     * unselected icons can be told apart.
     */
    private static int likeIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns only once the adapter has exactly count items, which is when that list's load has
     * arrived.
     */
    private static RecyclerView waitRows(TopicActivity topic, int id, int count) {
        RecyclerView rv = topic.findViewById(id);
        waitFor(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    @Test
    public void topicShowsRepliesPastTopicsAndTheRepliesToAReply() {
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class).setup().get();
        RecyclerView replies = waitRows(topic, R.id.rv_reply, 2);
        assertEquals("本周最期待的新游", text(topic.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("游戏3，已经预约了", text(row(replies, 0), R.id.comment_content));
        assertEquals("2", text(row(replies, 0), R.id.like_num));
        assertEquals("1", text(row(replies, 0), R.id.reply_num));

        row(replies, 0).performClick();
        // The dialog's content view holds the second-level reply list as its first child.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        RecyclerView second = (RecyclerView) content.getChildAt(0);
        assertEquals("我也预约了", text(row(second, 0), R.id.comment_content));

        // A past topic opens in the current one's place; one without replies shows the empty row.
        RecyclerView past = waitRows(topic, R.id.rv_past, 2);
        assertEquals("新手最该先做什么", text(row(past, 0), R.id.topic_title));
        // Tapping the second past topic replaces the current topic; the reply list is the same
        // RecyclerView, now with one row.
        row(past, 1).performClick();
        waitFor(() -> text(topic.getWindow().getDecorView(), R.id.tv_title).equals("你玩过最久的卡牌游戏"));
        waitRows(topic, R.id.rv_reply, 1);
        // That single row is the empty row, whose no-data image is visible.
        assertEquals(View.VISIBLE, row(replies, 0).findViewById(R.id.iv_no_data).getVisibility());
    }

    @Test
    public void aShortReplyInARowThatShowedALongOneKeepsItsText() {
        // Both replies of the first topic are made 150 characters long so their rows show the
        // long-text state.
        server.find("topic_comments", "id", "1").addProperty("content", "长".repeat(150));
        server.find("topic_comments", "id", "2").addProperty("content", "长".repeat(150));
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class).setup().get();
        RecyclerView replies = waitRows(topic, R.id.rv_reply, 2);
        // Binding row 1 makes sure both rows have shown long text before the switch.
        row(replies, 1);
        // the past topic 新手最该先做什么 has one short reply
        row(waitRows(topic, R.id.rv_past, 2), 0).performClick();
        waitRows(topic, R.id.rv_reply, 1);
        // The short reply lands in a row that showed a long one; tapping its text must leave it
        // whole and keep the more link hidden.
        View reply = Lists.row(replies, 0);
        reply.findViewById(R.id.comment_content).performClick();
        assertEquals("先把新手任务做完", text(reply, R.id.comment_content));
        assertEquals(View.GONE, reply.findViewById(R.id.content_more).getVisibility());
    }

    @Test
    public void aLikeCountsOnceAndStaysOnARebind() {
        login("1", "player1");
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class).setup().get();
        RecyclerView replies = waitRows(topic, R.id.rv_reply, 2);
        View reply = row(replies, 1);
        // Reply 1 starts with no likes; topic_goods holds two likes before this tap and three
        // after it.
        assertEquals("0", text(reply, R.id.like_num));
        reply.findViewById(R.id.iv_like).performClick();
        waitFor(() -> "1".equals(text(reply, R.id.like_num)));
        assertEquals(R.mipmap.ic_new_game_comment_like_select, likeIcon(reply));
        assertEquals(3, server.array("topic_goods").size());

        // a rebind keeps the like, and a second tap is answered on the spot
        replies.getAdapter().notifyItemChanged(1);
        View again = Lists.row(replies, 1);
        assertEquals("1", text(again, R.id.like_num));
        assertEquals(R.mipmap.ic_new_game_comment_like_select, likeIcon(again));
        again.findViewById(R.id.iv_like).performClick();
        // Asserted with no wait, so the repeated tap is refused on the page.
        assertEquals("你已经点过赞了哦", ShadowToast.getTextOfLatestToast());

        // the same for a reply to a reply
        row(replies, 0).performClick();
        RecyclerView second = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        View sub = row(second, 0);
        sub.findViewById(R.id.iv_like).performClick();
        waitFor(() -> "1".equals(text(sub, R.id.like_num)));
        second.getAdapter().notifyItemChanged(0);
        assertEquals("1", Lists.text(second, 0, R.id.like_num));
        assertEquals(R.mipmap.ic_new_game_comment_like_select, likeIcon(Lists.row(second, 0)));
        // The like on the reply to a reply is the fourth, and the rebound sub row keeps it.
        assertEquals(4, server.array("topic_goods").size());
    }
}
