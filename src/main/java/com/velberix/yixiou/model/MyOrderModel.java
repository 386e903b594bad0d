/*
 * Collects the details of one order as the user picks them: service, time, price, address, area,
 * remarks, start time, height and staff. It is Serializable and all its fields are Strings, so the
 * whole object can travel in an Intent extra or Bundle, with each screen filling its part.
 * master_order_condition has no setter of its own name; setHasPlt is the only way to write it.
 */
package com.velberix.yixiou.model;

import java.io.Serializable;

/**
 * The order being put together, handed from screen to screen.
 */
public class MyOrderModel implements Serializable {
    /**
     * Service id and name are set separately; setting one does not set the other.
     */
    private String service_id;
    private String service_name;
    /**
     * serviceTime and startTime are separate fields, and nothing here keeps them consistent.
     */
    private String serviceTime;
    /**
     * Price is text; parse it before arithmetic.
     */
    private String price;
    /**
     * Address id and display name sit side by side, each with its own setter, as with the service.
     */
    private String address_id;
    private String address_name;
    private String area;
    private String remarks;
    private String startTime;
    private String work_height;
    private String master_order_condition;
    /**
     * Null until setStaff_id is called.
     */
    private String staff_id;

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /** Whether the site has a work platform: the condition the staff member takes the order on. */
    public void setHasPlt(String hasPlt) {
        this.master_order_condition = hasPlt;
    }

    public String getWork_height() {
        return work_height;
    }

    public void setWork_height(String work_height) {
        this.work_height = work_height;
    }

    public String getMaster_order_condition() {
        return master_order_condition;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }
}
