/*
 * Checks which screen each button on the "me" tab starts, first logged out and then logged in as
 * player 1. openMeTab builds MainActivity, taps the tab and returns the UserFragment's binding. It
 * also stores the activity in main, and tap reads started intents from that activity, so openMeTab
 * must run before any tap. When logged in, the profile comes from the test server and appears
 * asynchronously, so the test polls with waitFor before it asserts.
 */
package com.garvifen.gamebox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.FragmentUserBinding;
import com.garvifen.gamebox.ui.AccountRecycleActivity;
import com.garvifen.gamebox.ui.Activity_flzy;
import com.garvifen.gamebox.ui.BillActivity;
import com.garvifen.gamebox.ui.CoinExchangeActivity;
import com.garvifen.gamebox.ui.ComplaintActivity;
import com.garvifen.gamebox.ui.EventActivity;
import com.garvifen.gamebox.ui.GameDownloadActivity;
import com.garvifen.gamebox.ui.InviteActivity;
import com.garvifen.gamebox.ui.LoginActivity;
import com.garvifen.gamebox.ui.MainActivity;
import com.garvifen.gamebox.ui.MallActivity;
import com.garvifen.gamebox.ui.MessageActivity;
import com.garvifen.gamebox.ui.MyGameActivity;
import com.garvifen.gamebox.ui.MyGiftActivity;
import com.garvifen.gamebox.ui.PtbActivity;
import com.garvifen.gamebox.ui.RebateActivity;
import com.garvifen.gamebox.ui.SafeActivity;
import com.garvifen.gamebox.ui.ServiceActivity;
import com.garvifen.gamebox.ui.SettingActivity;
import com.garvifen.gamebox.ui.TaskActivity;
import com.garvifen.gamebox.ui.TaskTryActivity;
import com.garvifen.gamebox.ui.TopicActivity;
import com.garvifen.gamebox.ui.VIPActivity;
import com.garvifen.gamebox.ui.post.FansFastActivity;
import com.garvifen.gamebox.ui.post.PostActivity;
import com.garvifen.gamebox.util.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class UserFragmentTest extends AppTestBase {
    private MainActivity main;

    /**
     * Returns the binding of the first UserFragment in the fragment manager, and fails with an
     * AssertionError if the tab click added none.
     */
    private FragmentUserBinding openMeTab() {
        // The default EventBus is a process-wide singleton, so sticky events posted by earlier
        // tests would otherwise reach the new activity when it registers.
        EventBus.getDefault().removeAllStickyEvents();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) return ((UserFragment) f).mBinding;
        }
        throw new AssertionError("no me tab");
    }

    /**
     * Returns the started class name, with "#" and the int "type" extra appended when present,
     * e.g. FansFastActivity's name + "#" + TYPE_CARE. getNextStartedActivity consumes the intent,
     * so each call sees only what its own click started. If nothing was started, next is null and
     * the test fails with a NullPointerException.
     */
    private String tap(View view) {
        view.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent().getClassName() + (next.hasExtra("type") ? "#" + next.getIntExtra("type", 0) : "");
    }

    @Test
    public void loggedOutEveryButtonOpensLogin() {
        FragmentUserBinding b = openMeTab();
        assertEquals("点击立即登录", b.tvNickname.getText().toString());
        // While logged out, every one of these seven buttons must lead to LoginActivity and to
        // nothing else.
        for (View button : new View[]{b.cvUser, b.ivMessage, b.btnGift, b.btnSafety, b.llRebate, b.ivSetting, b.btnTransfer}) {
            assertEquals(LoginActivity.class.getName(), tap(button));
        }
    }

    @Test
    public void loggedInShowsTheServersProfileAndOpensEachScreen() {
        login("1", "player1");
        FragmentUserBinding b = openMeTab();
        // Waits until the server's nickname replaces the logged-out placeholder, because the
        // profile request finishes after setup returns.
        waitFor(() -> "玩家一号".equals(b.tvNickname.getText().toString()));
        assertEquals("粉丝 3", b.tvFans.getText().toString());
        // The same profile must also be cached globally, not only shown on screen.
        assertEquals("玩家一号", MyApplication.userData.getNicename());
        // Player 1 has unread messages: the message icon is marked.
        waitFor(b.ivMessage::isSelected);

        // Pairs of view and expected activity. Some targets repeat: cvUser and btnSafety both open
        // SafeActivity, and btnCoupon and btnService both open ServiceActivity.
        Object[][] opens = {{b.ivMessage, MessageActivity.class}, {b.cvUser, SafeActivity.class}, {b.btnSafety, SafeActivity.class},
                {b.ivVip, VIPActivity.class}, {b.llRebate, RebateActivity.class}, {b.llTask, TaskActivity.class},
                {b.btnBills, BillActivity.class}, {b.btnGift, MyGiftActivity.class}, {b.btnCoupon, ServiceActivity.class},
                {b.btnTaskTry, TaskTryActivity.class}, {b.btnMall, MallActivity.class}, {b.clPtb, PtbActivity.class}, {b.clGold, CoinExchangeActivity.class},
                {b.llGame, MyGameActivity.class}, {b.btnPost, PostActivity.class}, {b.btnTopic, TopicActivity.class},
                {b.btnRecycle, AccountRecycleActivity.class}, {b.btnService, ServiceActivity.class},
                {b.btnProblem, ComplaintActivity.class}, {b.btnActivity, EventActivity.class}, {b.btnInvite, InviteActivity.class},
                {b.btnDownload, GameDownloadActivity.class}, {b.btnTransfer, Activity_flzy.class}, {b.ivSetting, SettingActivity.class},
                {b.tvFans, FansFastActivity.class}};
        for (Object[] open : opens) {
            assertEquals(((Class<?>) open[1]).getName(), tap((View) open[0]));
        }
        // tvCare opens the same screen as tvFans, but only it adds the TYPE_CARE "type" extra.
        assertEquals(FansFastActivity.class.getName() + "#" + FansFastActivity.TYPE_CARE, tap(b.tvCare));
        // Tapping through every screen must not drop the login state.
        assertTrue(MyApplication.isLogined);
    }
}
