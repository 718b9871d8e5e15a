/*
 * Subclasses the GSY standard video player with its two constructors, one for creation in code and
 * one for inflation from XML, and adds no behaviour of its own.
 */
package com.garvifen.gamebox.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The game detail's video player.
 */
public class WancmsStandardPlayer extends StandardGSYVideoPlayer {

    public WancmsStandardPlayer(Context context) {
        super(context);
    }

    public WancmsStandardPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
