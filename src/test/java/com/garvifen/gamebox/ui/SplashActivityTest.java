/*
 * Tests the splash screen's routes out. Each test launches it with a launcher intent and reads the
 * started activities from the application shadow, where the latest comes first; the server's
 * splash answer decides whether the image becomes a link. Waiting tests let the timed jump fire,
 * while the others tap the jump text to leave at once.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

public class SplashActivityTest extends AppTestBase {

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * Pops the latest started intent and returns its class name, or null when nothing was started.
     */
    private static String nextStarted(ShadowApplication app) {
        Intent next = app.getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashShowsServerImageThenOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        ImageView image = splash.findViewById(R.id.iv_splash);
        ShadowApplication app = shadowOf(splash.getApplication());
        // The server's image answer ("1") makes the image a link; the four-second jump opens Main.
        waitFor(image::hasOnClickListeners);
        // peek leaves the intent queued, so nextStarted can still read it.
        waitFor(() -> app.peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(app));
        assertTrue(splash.isFinishing());
        // The splash also registers for push on the server; this waits for that record.
        waitFor(() -> server.find("push_registrations", "registrationid", "") != null);
    }

    @Test
    public void skipOpensMainAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        splash.findViewById(R.id.tv_jump).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(shadowOf(splash.getApplication())));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noImageAnswerKeepsDefaultSplash() {
        // Without the splash entry in server state, the image stays the default one.
        server.state.remove("splash");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        ShadowApplication app = shadowOf(splash.getApplication());
        // Waiting until Main has started gives the server answer its chance to arrive before the
        // listener is checked.
        waitFor(() -> app.peekNextStartedActivity() != null);
        assertFalse(((ImageView) splash.findViewById(R.id.iv_splash)).hasOnClickListeners());
    }

    @Test
    public void mallActionWithoutLoginOpensLoginAfterMain() {
        // actionId 4 is the mall action; with nobody logged in it leads to Login.
        Intent intent = launcher().putExtra("actionId", 4);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        splash.findViewById(R.id.tv_jump).performClick();
        ShadowApplication app = shadowOf(splash.getApplication());
        // Started intents come back latest first: Login opened on top of Main.
        assertEquals(LoginActivity.class.getName(), nextStarted(app));
        assertEquals(MainActivity.class.getName(), nextStarted(app));
    }
}
