/*
 * Data holder for the top news answer: a content list of ContentBean items, each with id, title,
 * image and a summary.
 */
package com.velberix.yixiou.model;

import java.util.List;

/**
 * Top news of the home strip (news/top); abstractX holds the item's "abstract".
 */
public class ButtonNews {
    /**
     * Null until set; check before use.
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
        private String id;
        private String title;
        private String image;
        /**
         * abstract is a reserved Java word, so no field can carry that name. Whatever fills this
         * class has to map the key onto abstractX.
         */
        private String abstractX;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }
    }
}
