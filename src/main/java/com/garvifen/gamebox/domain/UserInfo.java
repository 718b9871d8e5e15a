/*
 * Observable user profile for Android data binding. Each setter stores its value, then calls
 * notifyPropertyChanged with the matching generated BR id so that bound views refresh. The
 * counters start as the string "0", so layouts show 0 before real data arrives. The nested
 * UinfoBean is a separate observable with its own notifications.
 */
package com.garvifen.gamebox.domain;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garvifen.gamebox.BR;

public class UserInfo extends BaseObservable {
    /**
     * Counters are strings, not numbers, so a server value can be assigned without parsing.
     */
    private String fans = "0";
    private String collect = "0";
    /**
     * Created eagerly, so getUinfo returns a bean rather than null until setUinfo is given null.
     */
    private UinfoBean uinfo = new UinfoBean();
    private String iscollect = "0";
    private String getgood = "0";
    private String level = "0";
    private String exp = "0";
    private String gold = "0";
    private String money = "0";
    /**
     * Starts at -1, unlike the string counters that start at "0".
     */
    private int supermemberlevel = -1;
    private boolean isRead = true;

    @Bindable
    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
        notifyPropertyChanged(BR.fans);
    }

    @Bindable
    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
        notifyPropertyChanged(BR.collect);
    }

    @Bindable
    public UinfoBean getUinfo() {
        return uinfo;
    }

    public void setUinfo(UinfoBean uinfo) {
        this.uinfo = uinfo;
        // Replacing the bean notifies uinfo on this object, while edits inside the bean notify only
        // the bean's own observers.
        notifyPropertyChanged(BR.uinfo);
    }

    @Bindable
    public String getIscollect() {
        return iscollect;
    }

    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
        notifyPropertyChanged(BR.iscollect);
    }

    @Bindable
    public String getGetgood() {
        return getgood;
    }

    public void setGetgood(String getgood) {
        this.getgood = getgood;
        notifyPropertyChanged(BR.getgood);
    }

    @Bindable
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
        notifyPropertyChanged(BR.level);
    }

    @Bindable
    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
        notifyPropertyChanged(BR.exp);
    }

    @Bindable
    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
        notifyPropertyChanged(BR.gold);
    }

    @Bindable
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
        notifyPropertyChanged(BR.money);
    }

    @Bindable
    public int getSupermemberlevel() {
        return supermemberlevel;
    }

    public void setSupermemberlevel(int supermemberlevel) {
        this.supermemberlevel = supermemberlevel;
        notifyPropertyChanged(BR.supermemberlevel);
    }

    @Bindable
    public boolean isRead() {
        return isRead;
    }

    /**
     * The getter is isRead, so data binding names the property read; the notification uses
     * BR.read, not BR.isRead.
     */
    public void setRead(boolean read) {
        isRead = read;
        notifyPropertyChanged(BR.read);
    }

    /**
     * Has its own BaseObservable, so setAvatar and the other setters notify only views bound to
     * this bean.
     */
    public static class UinfoBean extends BaseObservable {
        private String nicename;
        private String login;
        private String login2;
        private String avatar;

        @Bindable
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
            notifyPropertyChanged(BR.avatar);
        }

        @Bindable
        public String getNicename() {
            return nicename;
        }

        public void setNicename(String nicename) {
            this.nicename = nicename;
            notifyPropertyChanged(BR.nicename);
        }

        @Bindable
        public String getLogin2() {
            return login2;
        }

        public void setLogin2(String login2) {
            this.login2 = login2;
            notifyPropertyChanged(BR.login2);
        }

        @Bindable
        public String getLogin() {
            return login;
        }

        public void setLogin(String login) {
            this.login = login;
            notifyPropertyChanged(BR.login);
        }

    }
}
