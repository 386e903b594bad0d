/*
 * Holds one page of orders: a total as text and a list of order rows, each a plain bean in the
 * nested class, with nothing here that filters, sorts or checks them. getContent returns the
 * stored list itself, so it can be null when never set, and changes made to the returned list
 * change this model.
 */
package com.velberix.yixiou.model;

import java.util.List;

/**
 * A page of the staff member's orders (order/lists); count is the total, as text.
 */
public class WaiterOrderModel {
    /**
     * Nothing links this to content.size(); the two may differ, and since it is text it must be
     * parsed before any comparison or sum.
     */
    private String count;
    private List<ContentBean> content;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One order; the status codes are APPConstant's.
     */
    public static class ContentBean {
        /**
         * The numeric id and status are primitives and read 0 when never set, so 0 cannot be told
         * apart from a missing value; price, start time and have_pet stay as text and are not
         * parsed here.
         */
        private int id;
        private int status;
        private String order_no;
        private String name;
        private String icon;
        private String price;
        private String start_time;
        private String area;
        private String address;
        private String have_pet;
        private String comment;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getHave_pet() {
            return have_pet;
        }

        public void setHave_pet(String have_pet) {
            this.have_pet = have_pet;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
