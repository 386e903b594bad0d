/*
 * Data holder for the feedback list answer. content holds ContentBean items, each a feedback's id,
 * text and creation time.
 */
package com.velberix.yixiou.model;

import java.util.List;

/**
 * The user's feedback threads (message/feedbacks).
 */
public class FeedBackModel {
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
     * One feedback.
     */
    public static class ContentBean {
        private String id;
        private String description;
        /**
         * Kept as the text received; nothing here parses or reformats it.
         */
        private String create_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
