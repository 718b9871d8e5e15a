/*
 * Checks the settings page's cache size, version label, cache clearing and logout. A 2048-byte
 * file is written under the app's cache directory before the page opens, so the size shown on load
 * is not "0K"; clearing must delete that file and reset the label at once, with no wait. Logout
 * clears the login flag, finishes the page and leaves a read message event.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.MessageReadBean;
import com.garvifen.gamebox.util.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SettingActivityTest extends AppTestBase {

    @Test
    public void clearsCacheAndLogsOut() throws IOException {
        login("1", "player1");
        // An unread sticky event is posted first, so a read event at the end can only come from
        // logout.
        EventBus.getDefault().postSticky(new MessageReadBean(false));
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.png");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cache = setting.findViewById(R.id.tv_cache);
        assertNotEquals("0K", cache.getText().toString());
        assertEquals("V1.0", ((TextView) setting.findViewById(R.id.setting_tv_version)).getText().toString());

        setting.findViewById(R.id.cl_clean).performClick();
        assertEquals("0K", cache.getText().toString());
        assertFalse(cached.exists());

        setting.findViewById(R.id.btn_logout).performClick();
        assertFalse(MyApplication.isLogined);
        assertTrue(setting.isFinishing());
        assertTrue(EventBus.getDefault().getStickyEvent(MessageReadBean.class).isRead());
    }
}
