/*
 * Gives the trade tests shared helpers to open activities, follow started intents, tap list rows,
 * find shown dialogs and read server data. The tap and dialog helpers first wait with waitFor for
 * the view holder or fragment, since rows and dialogs appear only after later main-looper work or
 * a server answer. The server reads take the lock on server and return deep copies, so later
 * server changes do not alter what a test has read.
 */
package com.garvifen.gamebox.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.AppTestBase;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

/** Taps and look-ups shared by the trade tests. */
abstract class DealTestBase extends AppTestBase {

    /**
     * setup() creates, starts and resumes the activity, so its views exist on return; data it
     * loads later still needs waitFor.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the activity that `from` has just started, checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Takes the next started intent off the queue; a different target fails on the class-name
        // comparison, and no started activity at all throws on the null intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    static void tapItem(RecyclerView rv, int position) {
        // A row's view holder exists only after its data has arrived and been laid out, so the tap
        // waits for it; positions count from 0.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void tapInItem(RecyclerView rv, int position, int id) {
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    static View dialogView(FragmentActivity activity, Class<? extends DialogFragment> cls) {
        // Dialogs are found by their class name used as the fragment tag, so this works only for
        // dialogs shown with that tag.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(cls.getName()) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(cls.getName())).requireView();
    }

    static JsonObject deal(String id) {
        synchronized (server) {
            // Returns a deep copy, so a test reads the deal as it was at this moment; an unknown
            // id makes deepCopy throw on null.
            return server.find("deals", "id", id).deepCopy();
        }
    }

    /** The SMS code the server sent the user (no gateway: it keeps it). */
    static String sentCode(String uid) {
        // Waits under the lock until deal_yzm holds an entry for uid, then reads that entry in a
        // second locked block.
        waitFor(() -> {
            synchronized (server) {
                return server.state.has("deal_yzm") && server.state.getAsJsonObject("deal_yzm").has(uid);
            }
        });
        synchronized (server) {
            return server.state.getAsJsonObject("deal_yzm").get(uid).getAsString();
        }
    }
}
