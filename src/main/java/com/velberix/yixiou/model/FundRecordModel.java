/*
 * Data holder for the account flow answer. content lists ContentBean entries with a note, a signed
 * amount and a time, all as text.
 */
package com.velberix.yixiou.model;

import java.util.List;

/**
 * Account fund flow (account/records).
 */
public class FundRecordModel {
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
     * One flow: what it was for, the signed amount and when.
     */
    public static class ContentBean {
        private String comment;
        /**
         * The sign is part of the text, e.g. "-20.00" for money out. Parse it before comparing or
         * summing.
         */
        private String price;
        private String create_time;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
