/*
 * Tests the newbie tasks reached from the task centre for user 1, whose gold starts at 100, as the
 * 30-coin claim taking it to 130 shows. A finished task's reward is added once: a second tap on
 * the refreshed row is refused at once on the page, and a second tap sent before the list reloads
 * is refused by the server. Unfinished tasks open the security centre or an explanation dialog
 * instead.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The task centre's daily and newbie tasks: a finished task's reward is claimed once.
 */
public class TaskTest extends AppTestBase {

    /**
     * Reads user 1's gold from the server records, not from the screen.
     */
    private static int gold() {
        return server.find("users", "id", "1").get("gold").getAsInt();
    }

    /** The newbie tasks, opened from the task centre. */
    private static RecyclerView newbieTasks() {
        // Each call logs in and builds a fresh task centre, so the two tests share no pages.
        login("1", "player1");
        TaskActivity centre = Robolectric.buildActivity(TaskActivity.class).setup().get();
        centre.findViewById(R.id.cl_new).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        // taskType 2 is what the newbie entry sends, and the task list page is built from that
        // intent.
        assertEquals(2, intent.getIntExtra("taskType", 0));
        TaskClassifyActivity tasks = Robolectric.buildActivity(TaskClassifyActivity.class, intent).setup().get();
        RecyclerView rv = tasks.findViewById(R.id.rv_task);
        waitFor(() -> Lists.data(rv).size() == 4);
        return rv;
    }

    @Test
    public void finishedTaskRewardIsClaimedOnceAndOthersShowTheirWay() {
        RecyclerView rv = newbieTasks();
        assertEquals("绑定手机", Lists.text(rv, 0, R.id.task_name));
        assertEquals("领取奖励", Lists.text(rv, 0, R.id.task_btn));
        Lists.row(rv, 0).findViewById(R.id.task_btn).performClick();
        waitFor(() -> "已完成".equals(Lists.text(rv, 0, R.id.task_btn)));
        assertEquals("领取成功，获得30金币", ShadowToast.getTextOfLatestToast());
        assertEquals(130, gold());
        Lists.row(rv, 0).findViewById(R.id.task_btn).performClick();
        // Asserted with no wait: the row already shows done, so the page refuses the tap itself.
        assertEquals("请不要重复领取任务奖励", ShadowToast.getTextOfLatestToast());

        // Not done: a security task opens the security centre, any other its explanation.
        Lists.row(rv, 2).findViewById(R.id.task_btn).performClick();
        // The list's context is the task page activity, so its shadow holds the started intent.
        assertEquals(SafeActivity.class.getName(), shadowOf((Activity) rv.getContext()).getNextStartedActivity().getComponent().getClassName());
        Lists.row(rv, 3).findViewById(R.id.task_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("任意金额的首次平台币充值", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Opening and closing the explanation leaves gold at 130.
        assertEquals(130, gold());
    }

    @Test
    public void serverRefusesASecondClaimSentBeforeTheListReloads() {
        RecyclerView rv = newbieTasks();
        // Two taps before the list reloads: the second claim reaches the server and is refused.
        View button = Lists.row(rv, 0).findViewById(R.id.task_btn);
        // Both clicks run before the first claim's answer reloads the list, so each sends a claim.
        button.performClick();
        button.performClick();
        waitFor(() -> "已经领取过了".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "已完成".equals(Lists.text(rv, 0, R.id.task_btn)));
        assertEquals(130, gold());
        // Gold rose by 30 only once, and the server stored a single claim.
        assertEquals(1, server.array("task_claims").size());
    }
}
