/*
 * Holds the earlier topics as posts, each with an id, title, author, picture and date as strings.
 * There are no paging fields, so the whole list arrives in one answer, and posts may be null if
 * the list is absent.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * The topics before the current one.
 */
public class PastTopicResult {
    private List<PostsBean> posts;

    public List<PostsBean> getPosts() {
        return posts;
    }

    public static class PostsBean {
        private String id;
        private String post_title;
        private String author;
        private String pic1;
        private String post_date;

        public String getId() {
            return id;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getAuthor() {
            return author;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPost_date() {
            return post_date;
        }
    }
}
