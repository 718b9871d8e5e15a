/*
 * Holds the answer for one post: b, a message that PostDetailActivity2 shows when c is missing,
 * and c, the post itself. CBean extends BaseObservable so the data-bound layout can follow changes
 * to is_good made through setIs_good.
 */
package com.garvifen.gamebox.ui.post;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

/**
 * A community post.
 */
public class PostDetailResult {
    /**
     * Shown as a toast when c is absent.
     */
    private String b;
    private CBean c;

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    /** The post; is_good is "1" when the user has liked it, which the like button observes. */
    public static class CBean extends BaseObservable {
        private String id;
        private String title;
        private String content;
        private String avatar;
        private String user_nicename;
        private String createtime;
        /**
         * The like count, as text.
         */
        private String good;
        private String total;
        private String is_good;
        private List<String> pics;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getGood() {
            return good;
        }

        /** The number of comments. */
        public String getTotal() {
            return total;
        }

        /** The post's pictures. */
        public List<String> getPics() {
            return pics;
        }

        /**
         * Marked bindable so the generated binding tracks this getter.
         */
        @Bindable
        public String getIs_good() {
            return is_good;
        }

        /**
         * Stores the value first and then raises the change notification, so any bound view reads
         * the new value.
         */
        public void setIs_good(String is_good) {
            this.is_good = is_good;
            notifyPropertyChanged(18);
        }
    }
}
