/*
 * Lists download tasks with icon, name, size, status text, action label and a progress bar; each
 * task carries its ApkModel in progress.extra1. Each bind draws the current Progress at once, then
 * registers a ListDownloadListener that redraws the same holder as the task reports progress. The
 * holder stores the tag string of its latest bind, and a listener acts only while its tag is that
 * same object. A holder reused for another task therefore ignores the old task's events. When a
 * watched task finishes, the listener also starts installing the downloaded APK.
 */
package com.garvifen.gamebox.adapter;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ApkModel;
import com.garvifen.gamebox.util.APPUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;

/**
 * Shows DownloadTasks; each bind registers a listener under a new tag string of its task, which
 * replaces the task's last listener, so only the holder's latest binding reacts.
 */
public class GameDownloadAdapter extends BaseQuickAdapter<DownloadTask, GameDownloadAdapter.GDViewHolder> implements LoadMoreModule {

    /**
     * When true, updateUI replaces the action label with "删除" for every row bound or redrawn
     * afterwards.
     */
    private boolean mShowDelete = false;

    public GameDownloadAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull GDViewHolder baseViewHolder, DownloadTask task) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        // Tasks in this list must have an ApkModel in extra1; its icon URL and name fill the row.
        ApkModel apkModel = (ApkModel) task.progress.extra1;
        Glide.with(getContext())
                .load(apkModel.iconUrl)
                .apply(requestOptions)
                .into(baseViewHolder.imageViewLogo);
        baseViewHolder.textViewName.setText(apkModel.name);
        baseViewHolder.updateUI(task.progress);

        // The listener and the holder receive the same String object. The identity check in the
        // listener passes only while the holder still stores it.
        String tag = genTag(task.progress.tag);
        task.register(new ListDownloadListener(tag, baseViewHolder));
        baseViewHolder.setTag(tag);
    }

    /**
     * Finds its views once at creation and keeps the tag from the task it last showed.
     */
    class GDViewHolder extends BaseViewHolder {
        ImageView imageViewLogo;
        TextView textViewName;
        TextView textViewSize;
        TextView textViewStatus;
        TextView textViewButton;
        ProgressBar progressBar;
        private String tag;

        public GDViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewLogo = itemView.findViewById(R.id.image_logo);
            textViewName = itemView.findViewById(R.id.text_name);
            textViewSize = itemView.findViewById(R.id.text_size);
            textViewStatus = itemView.findViewById(R.id.text_status);
            textViewButton = itemView.findViewById(R.id.text_button);
            progressBar = itemView.findViewById(R.id.progressbar);
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Rewrites the size, status and button texts and the bar from one Progress snapshot. It is
         * called on bind and again from the listener.
         */
        public void updateUI(Progress progress) {
            ApkModel apkModel = (ApkModel) progress.extra1;
            // Shows current over total size in Android's readable units, for example "1.5 MB/30
            // MB".
            textViewSize.setText(Formatter.formatFileSize(getContext(), progress.currentSize)
                    + "/" + Formatter.formatFileSize(getContext(), progress.totalSize));
            switch (progress.status) {
                case Progress.NONE:
                    textViewStatus.setText("停止");
                    textViewButton.setText("下载");
                    break;
                case Progress.PAUSE:
                    textViewStatus.setText("暂停中");
                    textViewButton.setText("继续");
                    break;
                case Progress.WAITING:
                    textViewStatus.setText("等待中");
                    textViewButton.setText("等待");
                    break;
                case Progress.LOADING:
                    String speedText = Formatter.formatFileSize(getContext(), progress.speed);
                    textViewStatus.setText(String.format("%s/s", speedText));
                    textViewButton.setText("暂停");
                    break;
                case Progress.ERROR:
                    textViewStatus.setText("下载出错");
                    textViewButton.setText("下载");
                    break;
                case Progress.FINISH:
                    // A finished task is checked against the disk and the installed apps. If the
                    // file is present, the status is "下载完成" and the button is "打开" when the
                    // package is installed, else "安装". If the file is gone, the status is "文件已删除"
                    // and the button is "打开" or a fresh "下载".
                    if (APPUtil.isApkFileExit(progress.filePath)) {
                        textViewStatus.setText("下载完成");
                        if (APPUtil.isAPPInstalled(getContext(), apkModel.packagename)) {
                            textViewButton.setText("打开");
                        } else {
                            textViewButton.setText("安装");
                        }
                    } else {
                        textViewStatus.setText("文件已删除");
                        if (APPUtil.isAPPInstalled(getContext(), apkModel.packagename)) {
                            textViewButton.setText("打开");
                        } else {
                            textViewButton.setText("下载");
                        }
                    }

                    break;
            }

            // A max of 10000 keeps two decimals of the percentage: a fraction of 0.4567 becomes
            // 4567, which is 45.67%.
            progressBar.setMax(10000);
            progressBar.setProgress((int) (progress.fraction * 10000));

            // Applied last so it overrides whatever label the status switch chose.
            if (mShowDelete) textViewButton.setText("删除");
        }
    }


    public void setShowDelete(boolean showDelete) {
        mShowDelete = showDelete;
    }


    private class ListDownloadListener extends DownloadListener {

        private GDViewHolder holder;

        ListDownloadListener(Object tag, GDViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // This is a reference comparison, which holds only for the String made in this
            // listener's own bind.
            if (tag == holder.getTag()) {
                holder.updateUI(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the row is not redrawn here.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Only the holder still showing this task is redrawn, and only then is the file at
            // progress.filePath sent to be installed.
            if (tag == holder.getTag()) {
                holder.updateUI(progress);
                APPUtil.installApk(getContext(), new File(progress.filePath));
            }

        }

        @Override
        public void onRemove(Progress progress) {

        }

    }


    private String genTag(String raw) {
        // Equal for each binding of a task, so the task keeps one listener (a change animation
        // binds a second holder), yet a new string, so only the latest holder's check passes.
        return "tag_" + raw;
    }

}
