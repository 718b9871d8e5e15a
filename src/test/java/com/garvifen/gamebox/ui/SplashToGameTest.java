/*
 * Tests pushes that name a game, started through the splash screen with actionId 3 and a gid. With
 * flag true the gid is used as is and the game opens over Main; without it, the splash first asks
 * the server to exchange the pushed id, here turning 1001 into game 3. The detail pages are opened
 * through helpers of GameDetailActivityTest.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

/** Splash's actionId 3: a pushed game opens its detail. */
public class SplashToGameTest extends AppTestBase {

    /**
     * Builds a launcher intent carrying actionId 3 and the given game id.
     */
    private static Intent push(String gid) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("actionId", 3).putExtra("gid", gid);
    }

    @Test
    public void flagTrueOpensTheGameAsPushedOverMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push("2").putExtra("flag", true).putExtra("deal", 1)).setup().get();
        splash.findViewById(R.id.tv_jump).performClick();
        ShadowApplication app = shadowOf(splash.getApplication());
        // Started intents come back latest first, so the game, started after Main, is read before
        // it.
        Intent game = app.getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        GameDetailActivity detail = GameDetailActivityTest.open(game);
        assertEquals("游戏2", ((TextView) detail.findViewById(R.id.tv_game_name)).getText().toString());
        // a pushed deal opens the deals tab, on the game's deals
        assertEquals(4, ((ViewPager) detail.findViewById(R.id.vp)).getCurrentItem());
        GameDetailActivityTest.item(detail, R.id.fragment_deal, 2, 0);
    }

    @Test
    public void flagFalseExchangesTheIdFirst() {
        // No tap here: the exchange needs a server round trip, so the test waits for the started
        // activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push("1001")).setup().get();
        ShadowApplication app = shadowOf(splash.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent game = app.getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        // The detail intent carries the exchanged id, not the pushed one.
        assertEquals("3", game.getStringExtra("gid"));
        assertTrue(splash.isFinishing());
        GameDetailActivity detail = GameDetailActivityTest.open(game);
        assertEquals("游戏3", ((TextView) detail.findViewById(R.id.tv_game_name)).getText().toString());
    }
}
