package com.garvifen.gamebox.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The feed's player: it feeds a video's comments to its bullet-comment view and tells a
 * listener when the video has played to its end.
 */
public class MyGSYVideoPlayer extends StandardGSYVideoPlayer {
    private DanmakuContext danmakuContext;
    private DanmakuView mDanmakuView;
    private FinishListener finishListener;

    public interface FinishListener {
        void onFinish();
    }

    public MyGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be set before setmDanmakuView, which prepares the view with this context.
     */
    public void setDanmakuContext(DanmakuContext danmakuContext) {
        this.danmakuContext = danmakuContext;
    }

    /** The view the comments fly over; it is prepared with the danmaku context set before. */
    public void setmDanmakuView(DanmakuView danmakuView) {
        mDanmakuView = danmakuView;
        // A view that is already prepared keeps its earlier context.
        if (!danmakuView.isPrepared()) {
            danmakuView.prepare(danmakuContext);
        }
    }

    public void setDanmus(List<VideoResult.CommentsBean> comments) {
        // Clears the previous video's comments; a null list leaves the view empty.
        mDanmakuView.removeAllDanmakus(true);
        if (comments != null) {
            for (VideoResult.CommentsBean comment : comments) {
                mDanmakuView.addDanmaku(comment.getContent());
            }
        }
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /** The renderer's report that the video played to its end. */
    public void onAutoComplete() {
        // The base class is not called here; the state returns to normal and the listener decides
        // what follows.
        mCurrentState = CURRENT_STATE_NORMAL;
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }
}
