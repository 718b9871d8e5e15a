/*
 * Drives GameDownloadActivity and the OkDownload task queue against the test server's apk route.
 * Each test starts with an empty queue, a download folder under the app's files directory and a
 * cleared FileProvider cache. It then either starts a download through
 * GameDownloadActivity.download or queues an OkDownload request itself. Next it opens the list
 * screen and waits for the first row's name, status and button texts to reach the expected state.
 * Clicking that button must install a finished file, resume a paused one or restart a failed one.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ApkModel;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

public class GameDownloadActivityTest extends AppTestBase {

    @Before
    public void noTasks() throws Exception {
        // the file provider keeps the first test's files folder; each test has its own
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map in FileProvider; making it accessible lets it be emptied
        // between tests.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Tasks left over from an earlier test are removed, so row 0 of the list is always this
        // test's task.
        for (DownloadTask task : OkDownload.getInstance().getAllTask()) task.remove();
        // The folder is set to this run's files directory so the downloaded file sits where the
        // freshly cached FileProvider can share it.
        OkDownload.getInstance().setFolder(new File(RuntimeEnvironment.getApplication().getFilesDir(), "download").getPath());
    }

    /**
     * Returns the text of a view in the list's first row, or an empty string while that row is not
     * laid out yet, so it can sit inside a waitFor condition without throwing.
     */
    private static String text(GameDownloadActivity list, int id) {
        RecyclerView rv = list.findViewById(R.id.rv);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        return row == null ? "" : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void downloadRunsToTheEndAndShowsFinished() {
        Application app = RuntimeEnvironment.getApplication();
        // started from a screen (the empty download list here)
        GameDownloadActivity.download(Robolectric.buildActivity(GameDownloadActivity.class).setup().get(), "1");
        // The download call starts the list screen; that intent is taken off the queue before a
        // second list is built to watch the task.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(GameDownloadActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        GameDownloadActivity list = Robolectric.buildActivity(GameDownloadActivity.class).setup().get();
        waitFor(() -> text(list, R.id.text_name).equals("游戏1"));
        waitFor(() -> text(list, R.id.text_status).equals("下载完成"));
        assertEquals("安装", text(list, R.id.text_button));
        File apk = new File(OkDownload.getInstance().getAllTask().get(0).progress.filePath);
        // The served apk is 200000 bytes long, so a file of that length shows the download ran to
        // its end.
        assertEquals(200000, apk.length());
        // the button of a finished download opens the installer on its file
        ((RecyclerView) list.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_button).performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is started with ACTION_VIEW and the Android package MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void resumedDownloadOpensTheInstallerOnce() {
        Application app = RuntimeEnvironment.getApplication();
        ApkModel model = new ApkModel();
        model.name = "游戏1";
        model.packagename = "com.example.game1";
        // The ApkModel rides along as the task's extra1, giving the row its name; the URL points
        // at the server's apk route for game 1.
        DownloadTask task = OkDownload.request("1", server.url() + "one/apk?gid=1").extra1(model).start();
        // Pausing right after the start leaves a paused task for the list to pick up.
        task.pause();
        waitFor(() -> task.progress.status == Progress.PAUSE);
        GameDownloadActivity list = Robolectric.buildActivity(GameDownloadActivity.class).setup().get();
        // A paused task's button offers to continue, and clicking it resumes the same task.
        waitFor(() -> text(list, R.id.text_button).equals("继续"));
        ((RecyclerView) list.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_button).performClick();
        waitFor(() -> text(list, R.id.text_status).equals("下载完成"));
        // Exactly one installer start follows the resumed download: the first read is the
        // ACTION_VIEW intent and the second finds nothing.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void failedDownloadsSaySoAndCanBeRetried() {
        Application app = RuntimeEnvironment.getApplication();
        // a game the server has no apk for
        GameDownloadActivity.download(app, "2");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该游戏暂无下载", ShadowToast.getTextOfLatestToast());
        assertTrue(OkDownload.getInstance().getAllTask().isEmpty());

        // an address whose file can't be had
        ApkModel model = new ApkModel();
        model.name = "游戏2";
        // Queueing game 2's apk URL directly makes the server fail the file, so the task ends in
        // the error state and its button offers to download again.
        OkDownload.request("2", server.url() + "one/apk?gid=2").extra1(model).start();
        GameDownloadActivity list = Robolectric.buildActivity(GameDownloadActivity.class).setup().get();
        waitFor(() -> text(list, R.id.text_status).equals("下载出错"));
        assertEquals("下载", text(list, R.id.text_button));
        // once the server has the file, the button downloads it again
        server.find("apks", "gid", "1").addProperty("gid", "2");
        View button = ((RecyclerView) list.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_button);
        button.performClick();
        waitFor(() -> text(list, R.id.text_status).equals("下载完成"));
    }
}
