/*
 * Constants naming window animation style resources by direction or effect; NO_ANIM is zero, and
 * DEFAULT reuses SCALE.
 */
package com.garvifen.gamebox.myinterface;

import com.garvifen.gamebox.R;

public interface AnimAction {
    int NO_ANIM = 0;
    int TOP = R.style.TopAnimStyle;
    int RIGHT = R.style.RightAnimStyle;
    int BOTTOM = R.style.BottomAnimStyle;
    int LEFT = R.style.LeftAnimStyle;
    int IOS = R.style.IOSAnimStyle;

    int SCALE = R.style.ScaleAnimStyle;

    /**
     * 吐司动画
     */
    int TOAST = android.R.style.Animation_Toast;

    /**
     * 默认动画
     */
    int DEFAULT = SCALE;
}
