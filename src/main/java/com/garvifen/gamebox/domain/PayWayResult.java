package com.garvifen.gamebox.domain;

/**
 * How WeChat payments run: wxtype 1 in the WeChat app (SDK), other values on the H5 pay page.
 */
public class PayWayResult {
    /**
     * An int field starts at 0, so when wxtype is never set the H5 page is used.
     */
    private int wxtype;

    public int getWxtype() {
        return wxtype;
    }
}
