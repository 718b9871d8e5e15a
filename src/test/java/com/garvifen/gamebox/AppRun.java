package com.garvifen.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: does the host's part under Robolectric. Launches the manifest's launcher activity
 * against the server replacement, prints each screen it reaches (activity and visible texts),
 * then taps the ids named in -Dtaps=id1,id2,... in turn, printing each new screen.
 * Run: mvn -q test -Dtest=AppRun -Dtaps=tv_jump
 */
public class AppRun extends AppTestBase {
    /**
     * Every activity opened, in order; the last one is the screen taps go to.
     */
    private final List<Activity> screens = new ArrayList<>();

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher activity declared in the manifest, as a device home screen would start it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launcher);
        String taps = System.getProperty("taps", "");
        // The first screen gets longer to load before any tap.
        settle(5000);
        // An empty property splits into one empty name, which is skipped.
        for (String tap : taps.split(",")) {
            if (tap.isEmpty()) continue;
            Activity top = screens.get(screens.size() - 1);
            // An unknown id name resolves to 0 and finds no view, which is reported instead of
            // tapped.
            View view = top.findViewById(top.getResources().getIdentifier(tap, "id", top.getPackageName()));
            System.out.println("== tap " + tap + (view == null ? ": no such view" : ""));
            if (view != null) view.performClick();
            // Counted before settling, to tell whether the tap opened a new activity.
            int opened = screens.size();
            settle(2500);
            // A tap that changes the screen in place (a tab) shows the same activity again.
            if (screens.size() == opened) print(screens.get(screens.size() - 1));
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // The started component must be an Activity; asSubclass throws otherwise.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume so its first screen is drawn.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        screens.add(activity);
        print(activity);
    }

    /** Runs the app for a while, opening each activity it starts. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Iterates a copy, because open adds to screens inside the loop.
            for (Activity activity : new ArrayList<>(screens)) {
                // Each started intent is handed out once, so an activity is never opened twice.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) open(next);
            }
            // The pause lets background work such as server requests finish between looper runs.
            Thread.sleep(50);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== screen " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView());
    }

    private static void texts(View view) {
        // Hidden views are skipped with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
