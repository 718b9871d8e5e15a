package com.garvifen.gamebox;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvifen.gamebox.util.MyApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.BoxServer;

/**
 * Runs the app under Robolectric against the server replacement, started once on a free port
 * and reset to its data file before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BoxServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Static, so the server is started once and shared by every test class in the JVM.
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = new BoxServer(0).start();
            // Set before any test starts the app, so the address is in place when it is read.
            System.setProperty("gamebox.server", server.url());
        }
    }

    @Before
    public void resetState() throws IOException {
        // Each test starts from the data file, so state changed by one test does not reach the
        // next.
        server.reset();
        // Login state is static too, and would otherwise carry over between tests.
        MyApplication.logout();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            // Runs the tasks posted to the main thread; the sleep lets background answers arrive
            // between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption ends the test as a failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in as a user of the server's data, the way the login screen sets it. */
    public static void login(String uid, String username) {
        // Sets the static fields directly, without a request to the server.
        MyApplication.id = uid;
        MyApplication.username = username;
        MyApplication.isLogined = true;
    }
}
