package com.garvifen.gamebox.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A list row's video player that shows the video's cover picture until it plays.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private final ImageView cover;

    public SampleCoverVideo(Context context) {
        this(context, null);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The cover from url; res while it loads or when it can't be had. */
    public void loadCoverImage(String url, int res) {
        Glide.with(getContext()).load(url).apply(new RequestOptions().placeholder(res).error(res)).into(cover);
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        if (getCurrentState() == CURRENT_STATE_PLAYING) cover.setVisibility(View.GONE);
    }

    @Override
    public void release() {
        super.release();
        cover.setVisibility(View.VISIBLE);
    }
}
