/*
 * Checks that read state flows from the server into both the message list and a sticky EventBus
 * event. Unread messages post an unread event, the list shows one read and two unread rows, and
 * opening each unread row shows a dialog and marks it read on the server, which finally turns the
 * sticky event to read.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.MessageReadBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MessageActivityTest extends AppTestBase {

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 size before each lookup so the holder
     * for the asked position is bound; a click rebinds rows, so every read needs a fresh layout
     * and goes through here.
     */
    static String rowText(RecyclerView rv, int position, int id) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesShowUnreadThenRead() {
        // The default EventBus is shared across the whole test process and keeps sticky events, so
        // one left by another test would let the first wait pass at once.
        EventBus.getDefault().removeAllStickyEvents();
        login("1", "player1");
        MessageActivity.postUnread();
        waitFor(() -> EventBus.getDefault().getStickyEvent(MessageReadBean.class) != null);
        assertFalse(EventBus.getDefault().getStickyEvent(MessageReadBean.class).isRead());

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("已读", rowText(rv, 0, R.id.tv_state));
        assertEquals("未读", rowText(rv, 1, R.id.tv_state));

        // Positions 1 and 2 are the unread rows; p is copied into an effectively final local so
        // the lambda can capture it.
        for (int position = 1; position <= 2; position++) {
            int p = position;
            rv.findViewHolderForAdapterPosition(p).itemView.performClick();
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            waitFor(() -> "已读".equals(rowText(rv, p, R.id.tv_state)));
        }
        // Message 3 is the last row tapped; its server flag reads 1 once marked.
        assertEquals(1, server.find("messages", "id", "3").get("read").getAsInt());
        waitFor(() -> EventBus.getDefault().getStickyEvent(MessageReadBean.class).isRead());
    }
}
