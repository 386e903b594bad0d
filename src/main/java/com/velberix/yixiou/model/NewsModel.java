/*
 * Data holder for the news list answer: content lists ContentBean items with id, title, creation
 * time and image.
 */
package com.velberix.yixiou.model;

import java.util.List;

/**
 * News list (news/lists).
 */
public class NewsModel {
    /**
     * Null until set; check before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One news item.
     */
    public static class ContentBean {
        /**
         * A long id, wider than the int ids of the order and message lists, so keep it as long
         * when passing it on.
         */
        private long id;
        private String title;
        private String create_time;
        /**
         * Image path as received; nothing here turns it into a full URL.
         */
        private String image;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
