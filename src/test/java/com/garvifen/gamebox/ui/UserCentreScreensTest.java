/*
 * Robolectric tests that open each record screen of the user centre with player1 logged in. Each
 * test checks the rows the screen builds from the test server's state, and what tapping a row or
 * button does: copying a gift code, asking for a rebate, sending a problem, or opening a game.
 * Each activity is built with setup(), and rows are read only after the list helper has waited for
 * the adapter's item count, because the rows arrive after the activity is up. Some tests read back
 * what the server stored through server.find, or change server.state before building the screen.
 */
package com.garvifen.gamebox.ui;

import static com.garvifen.gamebox.ui.MessageActivityTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The me tab's record screens, each over its server state. */
public class UserCentreScreensTest extends AppTestBase {

    @Before
    public void loginPlayer1() {
        // Runs before every test, so each screen loads the records of uid 1; the problem test
        // later checks that this uid is what the server stored.
        login("1", "player1");
    }

    /**
     * Returns the activity's R.id.rv list only after waitFor has seen exactly rows items, so the
     * expected count also works as an assertion on how many records the screen shows.
     */
    private static RecyclerView list(android.app.Activity activity, int rows) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    @Test
    public void giftsListTheTakenCodesAndCopyOne() {
        MyGiftActivity activity = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        RecyclerView rv = list(activity, 2);
        assertEquals("礼包码：NEWBIE-1A2B3C", rowText(rv, 0, R.id.tv_content));
        // Tapping the second row copies its bare code to the clipboard, without the 礼包码： prefix
        // that row 0's text shows.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DAILY-7F8E9D", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void inviteShowsLinkAndInvitedUsers() {
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        RecyclerView rv = list(activity, 1);
        assertEquals("player2", rowText(rv, 0, R.id.tv_title));
        assertEquals("已邀请 1 人", ((TextView) activity.findViewById(R.id.tv_invite_count)).getText().toString());
        // Only the end of the link is checked: its inviter query carries the logged-in uid 1.
        assertTrue(((TextView) activity.findViewById(R.id.tv_invite_url)).getText().toString().endsWith("inviter=1"));
    }

    @Test
    public void rebateIsAskedForARechargeAndListed() {
        RebateActivity activity = Robolectric.buildActivity(RebateActivity.class).setup().get();
        RecyclerView rv = list(activity, 2);
        // Tapping the first rechargeable row opens a dialog for the server and the role; its
        // positive button sends the request.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_server)).setText("双线1服");
        ((EditText) dialog.findViewById(R.id.et_role)).setText("剑客");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The request is first confirmed on the server side, by a rebate record whose rechargeid
        // is 1, before the list is looked at again.
        waitFor(() -> server.find("rebates", "rechargeid", "1") != null);
        // Once a rebate has been asked for, that recharge drops out of this tab, leaving 1 of the
        // 2 rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);

        ((TabLayout) ((android.view.ViewGroup) activity.findViewById(R.id.fl_head)).getChildAt(0)).getTabAt(1).select();
        // Tab 1 of the TabLayout in fl_head lists the requests. The wait also checks the state
        // text, because when the count first reads 1 the list may still hold the previous tab's
        // single row.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && "审核中".equals(rowText(rv, 0, R.id.tv_state)));
        // The content joins the dialog's two entries with the recharge amount, 100 here.
        assertEquals("区服：双线1服  角色：剑客  充值100元", rowText(rv, 0, R.id.tv_content));
    }

    @Test
    public void problemIsSentAndListedWithAnswers() {
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        RecyclerView rv = list(activity, 1);
        // The one existing problem already has an answer, shown as 已回复.
        assertEquals("已回复", rowText(rv, 0, R.id.tv_state));
        ((EditText) activity.findViewById(R.id.et_question)).setText("无法登录游戏");
        ((EditText) activity.findViewById(R.id.et_description)).setText("一直提示网络错误");
        activity.findViewById(R.id.btn_submit).performClick();
        // The new problem is added after the existing one, so it is the row at position 1.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        JsonObject sent = server.find("problems", "question", "无法登录游戏");
        // The server stored the logged-in uid from loginPlayer1 along with the question.
        assertEquals("1", sent.get("uid").getAsString());
        assertEquals("一直提示网络错误", sent.get("description").getAsString());
        assertEquals("待回复", rowText(rv, 1, R.id.tv_state));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceShowsTheServersContacts() {
        // The contact is put into the server's state before the activity is built, so the screen's
        // first load already carries it.
        server.state.getAsJsonObject("service").addProperty("qq", "123456789");
        ServiceActivity activity = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        TextView qq = activity.findViewById(R.id.tv_qq);
        // The text stays empty until the server answers, so any non-empty text means the answer
        // has been shown.
        waitFor(() -> qq.getText().length() > 0);
        assertEquals("客服QQ：123456789", qq.getText().toString());
    }

    @Test
    public void transferWelfareOpensTheGame() {
        Activity_flzy activity = Robolectric.buildActivity(Activity_flzy.class).setup().get();
        RecyclerView rv = list(activity, 2);
        // Row 0 is game 6, and its click puts gid 6 into the intent that starts
        // GameDetailActivity.
        assertEquals("游戏6", rowText(rv, 0, R.id.tv_title));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("gid"));
    }

    @Test
    public void playedGamesListAndOpen() {
        MyGameActivity activity = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        RecyclerView rv = list(activity, 3);
        // Of the three played games, row 1 is 游戏3 and row 2 opens gid 5.
        assertEquals("游戏3", rowText(rv, 1, R.id.tv_game_name));
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("5", shadowOf(activity).getNextStartedActivity().getStringExtra("gid"));
    }
}
