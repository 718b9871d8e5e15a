/*
 * Stand-in for DanmakuFlameMaster's bullet-comment view, which no registry serves: a plain view
 * that renders nothing and keeps what it is given (its comments) and its state (prepared, shown,
 * paused). Only the members the app calls.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class DanmakuView extends View {
    private final List<String> danmakus = new ArrayList<>();
    private DanmakuContext config;
    private boolean paused;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepare(DanmakuContext config) {
        this.config = config;
        paused = false;
    }

    public boolean isPrepared() {
        return config != null;
    }

    public void addDanmaku(String text) {
        danmakus.add(text);
    }

    public void removeAllDanmakus(boolean isClearDrawingCache) {
        danmakus.clear();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}
