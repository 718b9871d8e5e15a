package com.garvifen.gamebox.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A list row's video player with the video's cover picture under its controls.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private final ImageView cover;

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 puts the cover beneath the player's own children, so the controls draw on top of
        // it.
        addView(cover, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The cover from url; res while it loads or when it can't be had. */
    public void loadCoverImage(String url, int res) {
        Glide.with(getContext()).load(url).apply(new RequestOptions().placeholder(res).error(res)).into(cover);
    }
}
