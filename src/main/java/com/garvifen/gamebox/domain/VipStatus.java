/*
 * Plain holder for an int monthcard and a String endtime, each with a getter and setter and no
 * checks.
 */
package com.garvifen.gamebox.domain;

//会员状态
public class VipStatus {

    private int monthcard;
    private String endtime;

    public int getMonthcard() {
        return monthcard;
    }

    public void setMonthcard(int monthcard) {
        this.monthcard = monthcard;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
