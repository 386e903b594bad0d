/*
 * Data holder shared by two answers. One fills staff_id and staff_name and the other fills
 * order_no, and a field left unset stays null.
 */
package com.velberix.yixiou.model;

/**
 * Answer of order/pre_add (the staff assigned) and order/add (the order number).
 */
public class OrderAddModel {
    /**
     * Read the staff fields only from the answer that assigns staff; the other answer leaves them
     * null.
     */
    private String staff_id;
    private String staff_name;
    private String order_no;

    public String getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
