/*
 * Stand-in for DanmakuFlameMaster (bullet comments over a video), which no registry serves: the
 * settings a DanmakuView is prepared with. Only what the app calls.
 */
package master.flame.danmaku.danmaku.model.android;

public class DanmakuContext {

    public static DanmakuContext create() {
        return new DanmakuContext();
    }
}
