/*
 * Builds a bottom-anchored, full-width share sheet whose title, text, link and picture are given
 * through chained setters. Those values reach the views only inside show(). Copy puts url on the
 * clipboard through Util and shows a toast; the more button sends title and url as plain text
 * through the system chooser; cancel only closes. Each of the three buttons closes the dialog.
 */
package com.garvifen.gamebox.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.util.Util;
import com.bumptech.glide.Glide;

/**
 * Shares a page: its picture, title and text, with the link copied or handed to the system's
 * share sheet.
 */
public class ShareDialog extends Dialog {
    private final Activity activity;
    private String title;
    private String describe;
    private String url;
    private String imgUrl;

    public ShareDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_share);
        // Bottom gravity combined with a match-parent width and wrap-content height pins the sheet
        // to the bottom edge at full width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            Util.copyString(activity, url);
            Util.toast(activity, "链接已复制");
            dismiss();
        });
        findViewById(R.id.tv_more).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            // The shared text is the title and url joined by a space; title "A" and url "u" give
            // "A u".
            intent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
            activity.startActivity(Intent.createChooser(intent, "分享到"));
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * The setters store values only, so a change made after show() appears on the next show().
     */
    public ShareDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareDialog setDescribe(String describe) {
        this.describe = describe;
        return this;
    }

    public ShareDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareDialog setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    @Override
    public void show() {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_describe)).setText(describe);
        // Glide shows ic_placeholder until the image at imgUrl loads into the iv view.
        Glide.with(activity).load(imgUrl).placeholder(R.drawable.ic_placeholder).into((ImageView) findViewById(R.id.iv));
        super.show();
    }
}
