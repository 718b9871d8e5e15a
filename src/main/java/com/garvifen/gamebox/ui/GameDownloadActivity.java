/*
 * Lists the download tasks OkDownload holds and lets each row's button act on its task. The static
 * download asks the server for a game's apk, starts a task with the ApkModel stored as extra1, and
 * opens this screen. onButton reads that ApkModel back from the task's progress to get the package
 * name. The editing flag is flipped by tv_edit and mirrored into the adapter's delete mode; it
 * decides whether a button tap deletes the task or acts on its status.
 */
package com.garvifen.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.GameDownloadAdapter;
import com.garvifen.gamebox.domain.ApkModel;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.Navigation;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

import okhttp3.Request;

/**
 * The download manager: the download tasks with their progress; the row's button pauses,
 * continues, installs or opens, and in edit mode deletes.
 */
public class GameDownloadActivity extends BaseActivity {
    private GameDownloadAdapter adapter;
    /**
     * True while edit mode is on; onButton then removes the tapped task instead of acting on its
     * status.
     */
    private boolean editing;

    /** Downloads a game: asks the server for its apk's address, starts the task and opens the list. */
    public static void download(Context context, String gid) {
        NetWork.getInstance().getDownloadUrl(gid, new OkHttpClientManager.ResultCallback<ApkModel.Result>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "下载失败，请检查网络");
            }

            @Override
            public void onResponse(ApkModel.Result response) {
                // A of "1" means success; any other value shows the server's message in B and
                // starts nothing.
                if (!"1".equals(response.getA())) {
                    Util.toast(context, response.getB());
                    return;
                }
                ApkModel apk = response.getC();
                // The folder is set before the request, so the apk is saved under the app's
                // private files directory in "download".
                OkDownload.getInstance().setFolder(new File(context.getFilesDir(), "download").getPath());
                // The ApkModel travels with the task as extra1, which is how onButton later finds
                // the package to open.
                OkDownload.request(gid, apk.url).extra1(apk).start();
                Util.skip(context, GameDownloadActivity.class);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_download);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built from the tasks OkDownload holds when the screen is created.
        adapter = new GameDownloadAdapter(R.layout.item_game_download, OkDownload.getInstance().getAllTask());
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.addChildClickViewIds(R.id.text_button);
        // Only taps on text_button reach onButton; a tap elsewhere on the row does nothing here.
        adapter.setOnItemChildClickListener((a, v, position) -> onButton(position));
        rv.setAdapter(adapter);
        TextView tvEdit = findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(v -> {
            editing = !editing;
            tvEdit.setText(editing ? "完成" : "编辑");
            adapter.setShowDelete(editing);
            // Every row is redrawn because each row's look depends on the edit flag, not only the
            // tapped one.
            adapter.notifyDataSetChanged();
        });
    }

    private void onButton(int position) {
        DownloadTask task = adapter.getItem(position);
        Progress progress = task.progress;
        ApkModel apk = (ApkModel) progress.extra1;
        // Edit mode is checked before the status, so in edit mode any task is deleted, even one
        // that is still loading.
        if (editing) {
            task.remove();
            adapter.removeAt(position);
            return;
        }
        // The checks run in order: loading or waiting pauses; finished and installed opens the
        // app; finished with the apk on disk installs it; anything else starts the task. For
        // example, a finished task whose file was deleted and whose app is not installed falls
        // through and downloads again.
        if (progress.status == Progress.LOADING || progress.status == Progress.WAITING) {
            task.pause();
        } else if (progress.status == Progress.FINISH && APPUtil.isAPPInstalled(this, apk.packagename)) {
            Intent open = getPackageManager().getLaunchIntentForPackage(apk.packagename);
            // getLaunchIntentForPackage returns null for a package with no launcher activity, and
            // nothing is started then.
            if (open != null) startActivity(open);
        } else if (progress.status == Progress.FINISH && APPUtil.isApkFileExit(progress.filePath)) {
            APPUtil.installApk(this, new File(progress.filePath));
        } else {
            task.start();
            // Only this branch redraws the row.
            adapter.notifyItemChanged(position);
        }
    }
}
