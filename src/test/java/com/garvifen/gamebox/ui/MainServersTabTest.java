/*
 * Replaces the server table with servers dated today, tomorrow and the day after. It then opens
 * the main screen's servers tab and reads the adapter's rows as text. The first tab groups today's
 * servers under a header for each start time, in time order. The second tab lists the other days,
 * with a month-day and time header before each server. rows turns each ServerList into either its
 * header's time or the game and server names.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ServerList;
import com.garvifen.gamebox.fragment.ServerFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainServersTabTest extends AppTestBase {

    /** Each row as its text: a header's time, or a game with its server. */
    private static List<String> rows(List<ServerList> data) {
        List<String> rows = new ArrayList<>();
        for (ServerList s : data) rows.add(s.isHeader() ? s.getTime() : s.getGame().getGamename() + " " + s.getGame().getServername());
        return rows;
    }

    private static void serverOf(JsonArray servers, String gid, String name, String startTime) {
        JsonObject s = new JsonObject();
        s.addProperty("gid", gid);
        s.addProperty("servername", name);
        s.addProperty("start_time", startTime);
        servers.add(s);
    }

    @Test
    public void serversTabListsTodaysServersByTimeThenOtherDays() {
        JsonArray table = server.array("servers");
        while (table.size() > 0) table.remove(0);
        // Dates come from the current clock, so the today and tomorrow split holds whenever the
        // test runs; one day is 86,400,000 ms.
        long day = 24L * 3600 * 1000;
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = date.format(new Date()), tomorrow = date.format(new Date(System.currentTimeMillis() + day)),
                later = date.format(new Date(System.currentTimeMillis() + 2 * day));
        serverOf(table, "5", "S12 龙腾", today + " 10:00");
        // The two 00:00 servers share one header, so today's four servers give seven rows: three
        // headers and four games.
        serverOf(table, "1", "S101 星火", today + " 00:00");
        serverOf(table, "3", "S37 烈焰", today + " 00:00");
        serverOf(table, "8", "S9 长风", today + " 20:00");
        serverOf(table, "15", "S5 青云", later + " 09:00");
        serverOf(table, "2", "S88 破晓", tomorrow + " 10:00");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_server).performClick();
        ServerFragment servers = null;
        // The servers tab's fragment is found among the main screen's fragments after the tab
        // click.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServerFragment) servers = (ServerFragment) f;
        }
        RecyclerView rv = servers.getView().findViewById(R.id.rv);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<ServerList, ?> adapter = (BaseQuickAdapter<ServerList, ?>) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 7);
        // Headers run in time order even though the 10:00 server was added first.
        assertEquals(List.of("00:00", "游戏1 S101 星火", "游戏3 S37 烈焰", "10:00", "游戏5 S12 龙腾", "20:00", "游戏8 S9 长风"),
                rows(adapter.getData()));
        // one header, today's current time slot, is marked
        int marked = 0;
        for (ServerList s : adapter.getData()) if (s.isTime()) marked++;
        assertEquals(1, marked);

        ((TabLayout) servers.getView().findViewById(R.id.tab)).getTabAt(1).select();
        waitFor(() -> adapter.getData().size() == 4);
        // Other days' headers drop the year, since substring(5) turns yyyy-MM-dd into MM-dd,
        // followed by the time; tomorrow comes first though it was added after the later day.
        assertEquals(List.of(tomorrow.substring(5) + " 10:00", "游戏2 S88 破晓", later.substring(5) + " 09:00", "游戏15 S5 青云"),
                rows(adapter.getData()));
    }
}
