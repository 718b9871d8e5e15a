package com.garvifen.gamebox.domain;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Counters are held as strings defaulting to "0", supermemberlevel starts at -1 before data
 * arrives, and uinfo starts as an empty bean rather than null.
 */
public class UserInfo extends BaseObservable {
    private String fans = "0";
    private String collect = "0";
    private UinfoBean uinfo = new UinfoBean();
    private String iscollect = "0";
    private String getgood = "0";
    private String level = "0";
    private String exp = "0";
    private String gold = "0";
    private String money = "0";
    private int supermemberlevel = -1;
    private boolean isRead = true;

    @Bindable
    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
        // The integer passed to notifyPropertyChanged must equal the generated binding id of this
        // property. If bindable properties are added or renamed, the generated numbering can
        // shift, and these literals must be updated or the wrong bound view refreshes.
        notifyPropertyChanged(23);
    }

    @Bindable
    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
        notifyPropertyChanged(27);
    }

    @Bindable
    public UinfoBean getUinfo() {
        return uinfo;
    }

    public void setUinfo(UinfoBean uinfo) {
        this.uinfo = uinfo;
        // Replacing the bean notifies id 1 on this object, while edits inside the bean notify only
        // the bean's own observers.
        notifyPropertyChanged(1);
    }

    @Bindable
    public String getIscollect() {
        return iscollect;
    }

    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getGetgood() {
        return getgood;
    }

    public void setGetgood(String getgood) {
        this.getgood = getgood;
        notifyPropertyChanged(14);
    }

    @Bindable
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
        notifyPropertyChanged(19);
    }

    @Bindable
    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
        notifyPropertyChanged(12);
    }

    @Bindable
    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
        notifyPropertyChanged(9);
    }

    @Bindable
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
        notifyPropertyChanged(24);
    }

    @Bindable
    public int getSupermemberlevel() {
        return supermemberlevel;
    }

    public void setSupermemberlevel(int supermemberlevel) {
        this.supermemberlevel = supermemberlevel;
        notifyPropertyChanged(13);
    }

    @Bindable
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
        notifyPropertyChanged(17);
    }

    /**
     * Nested observable. Its setters notify listeners bound to this bean, not to the enclosing
     * UserInfo.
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
            notifyPropertyChanged(21);
        }

        @Bindable
        public String getNicename() {
            return nicename;
        }

        public void setNicename(String nicename) {
            this.nicename = nicename;
            notifyPropertyChanged(5);
        }

        @Bindable
        public String getLogin2() {
            return login2;
        }

        public void setLogin2(String login2) {
            this.login2 = login2;
            notifyPropertyChanged(29);
        }

        @Bindable
        public String getLogin() {
            return login;
        }

        public void setLogin(String login) {
            this.login = login;
            notifyPropertyChanged(6);
        }

    }
}
