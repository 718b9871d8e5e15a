/*
 * Stand-in for the video player library's manager (the library isn't served and plays through a
 * native renderer): it knows the players that were started and stops them all on release.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final List<StandardGSYVideoPlayer> players = new ArrayList<>();

    /** Called by a player when it starts or is released. */
    public static void register(StandardGSYVideoPlayer player, boolean playing) {
        players.remove(player);
        if (playing) players.add(player);
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(players)) {
            player.release();
        }
    }
}
