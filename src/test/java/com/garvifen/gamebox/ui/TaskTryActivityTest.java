/*
 * Tests the trial tasks for user 1. The first tab lists three trials whose buttons show take,
 * claim and ended; claiming the played one adds 80 gold to the starting 100 and marks it done, and
 * taking one puts it in progress. The second tab then lists two rows, the done one first and then
 * the one in progress.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TaskTryActivityTest extends AppTestBase {

    @Test
    public void trialIsTakenAndAPlayedTrialRewardedOnce() {
        login("1", "player1");
        TaskTryActivity a = Robolectric.buildActivity(TaskTryActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        waitFor(() -> Lists.data(rv).size() == 3);
        assertEquals("领取任务", Lists.text(rv, 0, R.id.task_btn));
        assertEquals("领取奖励", Lists.text(rv, 1, R.id.task_btn));
        assertEquals("已结束", Lists.text(rv, 2, R.id.task_btn));

        Lists.row(rv, 1).findViewById(R.id.task_btn).performClick();
        waitFor(() -> "已完成".equals(Lists.text(rv, 1, R.id.task_btn)));
        assertEquals("领取成功，获得80金币", ShadowToast.getTextOfLatestToast());
        assertEquals(180, server.find("users", "id", "1").get("gold").getAsInt());

        Lists.row(rv, 0).findViewById(R.id.task_btn).performClick();
        waitFor(() -> "进行中".equals(Lists.text(rv, 0, R.id.task_btn)));
        // The ended trial is tapped too, yet the second tab still shows only two rows.
        Lists.row(rv, 2).findViewById(R.id.task_btn).performClick();

        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).select();
        waitFor(() -> Lists.data(rv).size() == 2);
        assertEquals("2026-12-01完成", Lists.text(rv, 0, R.id.task_describe));
        assertEquals("已完成", Lists.text(rv, 0, R.id.task_btn));
        assertEquals("进行中", Lists.text(rv, 1, R.id.task_btn));
    }
}
