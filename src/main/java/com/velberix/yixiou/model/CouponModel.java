/*
 * Data holder for the coupon list answer: content holds ContentBean items with id, title and
 * price.
 */
package com.velberix.yixiou.model;

import java.util.List;

/**
 * The user's coupons (coupon/lists).
 */
public class CouponModel {
    /**
     * Null until setContent runs.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One coupon.
     */
    public static class ContentBean {
        private String id;
        private String title;
        /**
         * Price stays text. Parse it before doing arithmetic, and expect parsing to fail if the
         * answer is not a plain number.
         */
        private String price;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
