/*
 * Data holder for one page of the member's order list. count is the total over all pages, and
 * content holds the orders on this page. Each ContentBean carries the order's numeric id and int
 * status codes. It also carries texts such as name, address, price and start time, and the staff
 * member's name.
 */
package com.velberix.yixiou.model;

import java.util.List;

/**
 * A page of the member's orders (order/lists); count is the total.
 */
public class MemberOrderListModel {
    /**
     * Compare with the number of items loaded so far to know whether another page exists; e.g.
     * count 25 with 20 loaded leaves 5 to fetch.
     */
    private int count;
    /**
     * Null until set; may hold fewer items than count.
     */
    private List<ContentBean> content;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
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
         * Numeric id, kept apart from the text order_no.
         */
        private int id;
        /**
         * Compared as an int against APPConstant codes. If it is never set, it reads 0, Java's
         * default for int.
         */
        private int status;
        private String order_no;
        private String name;
        private String icon;
        /**
         * Price is text; parse it before arithmetic.
         */
        private String price;
        private String address;
        private String start_time;
        private String staff_name;
        /**
         * Complaint and refund progress are int codes kept apart from status, so read all three to
         * know where an order stands.
         */
        private int complaint_status;
        private int refund_status;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        public int getComplaint_status() {
            return complaint_status;
        }

        public void setComplaint_status(int complaint_status) {
            this.complaint_status = complaint_status;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(int refund_status) {
            this.refund_status = refund_status;
        }
    }
}
