/*
 * Plays a single video passed whole in the url extra, showing its description, a link to its game
 * and its comments as bullet comments. The player gets its own DanmakuContext and bullet-comment
 * view before setUp, then starts playing and receives the comments. The lifecycle methods pause,
 * resume and release the player along with the screen.
 */
package com.garvifen.gamebox.ui.video;

import android.os.Bundle;
import android.widget.TextView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.ui.BaseActivity;
import com.garvifen.gamebox.util.Util;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/**
 * Plays one video of the user's footprints with its comments; the `url` extra is the whole
 * video (VideoResult.CBean.ListsBean).
 */
public class VideoDetailActivity extends BaseActivity {
    private MyGSYVideoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // The extra is required here; without it video is null.
        VideoResult.CBean.ListsBean video = (VideoResult.CBean.ListsBean) getIntent().getSerializableExtra("url");
        initTitle(video.getGamename());
        ((TextView) findViewById(R.id.tv_describe)).setText(video.getDescription());
        findViewById(R.id.tv_game).setOnClickListener(v -> Util.skipGame(this, video.getGameid(), false));
        player = findViewById(R.id.video_player);
        // A fresh context per screen, separate from the one VideoAdapter shares across feed pages.
        player.setDanmakuContext(DanmakuContext.create());
        player.setmDanmakuView(findViewById(R.id.danmu));
        player.setUp(video.getUrl(), false, video.getGamename());
        player.startPlayLogic();
        player.setDanmus(video.getComments());
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
