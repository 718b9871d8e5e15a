/*
 * Checks that the event list follows the selected category. It shows two events at first and one
 * after the tab at index 2 is chosen, and each event is checked by its title.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EventActivityTest extends AppTestBase {

    @Test
    public void eventsListByTheSelectedCategory() {
        EventActivity a = Robolectric.buildActivity(EventActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // Events load after setup, so the test waits for the count before reading the rows.
        waitFor(() -> Lists.data(rv).size() == 2);
        assertEquals("游戏1新版本上线", Lists.text(rv, 0, R.id.event_title));
        assertEquals("游戏4开服公告", Lists.text(rv, 1, R.id.event_title));
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(2).select();
        // Choosing the third tab reloads the list, and the wait detects this when the count drops
        // from two to one.
        waitFor(() -> Lists.data(rv).size() == 1);
        assertEquals("游戏2新手攻略", Lists.text(rv, 0, R.id.event_title));
    }
}
