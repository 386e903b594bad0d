/*
 * Data holder for the activities answer. content is the list of activities, each a ContentBean
 * with id, title, end time and image. Field names follow the answer's keys, which is why getters
 * such as getEnd_time keep the underscore.
 */
package com.velberix.yixiou.model;

import java.util.List;

/**
 * Activities list (activity/lists).
 */
public class ActivityListModel {
    /**
     * Null until setContent runs, so readers check it before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One activity.
     */
    public static class ContentBean {
        private int id;
        private String title;
        /**
         * Kept as the text received; nothing here parses it into a date.
         */
        private String end_time;
        private String image;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
