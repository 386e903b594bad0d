/*
 * Carries one order's details as a plain bean: order identity and status, timing, address and
 * contact, coupon and service pricing, and the assigned staff member's profile and rating. Most
 * values are strings even when they look numeric, such as price, ids and flags, so callers must
 * parse them. type, city, the create, update and pay times, channel and service_id are typed
 * Object and keep whatever value is assigned. It implements Serializable without a
 * serialVersionUID, so the JVM derives one from the class shape, and adding, removing or retyping
 * a field makes earlier serialized forms unreadable.
 */
package com.velberix.yixiou.model;

import java.io.Serializable;

public class OrderDetailModel implements Serializable {
    private String id;
    private String order_no;
    private String customer_id;
    /**
     * Typed Object, so it may hold a number, a string or null; callers need a type check before
     * casting.
     */
    private Object type;
    private String provider_id;
    /**
     * Total price as text; compare prices only after parsing, because string order puts "9" after
     * "10".
     */
    private String price;
    private String status;
    private Object city;
    /**
     * Object type lets the timestamps keep their incoming representation; nothing here converts
     * them to dates.
     */
    private Object create_time;
    private String service_time;
    private Object update_time;
    private Object pay_time;
    private Object channel;
    private String address_id;
    /**
     * Flag kept as a string, so its true and false forms depend on the data source; this class
     * does no conversion.
     */
    private String have_pet;
    private String coupon_id;
    private Object service_id;
    private String start_time;
    private String area;
    private String comment;
    private String staff_id;
    private String is_holiday;
    private String service_name;
    private String service_category;
    /**
     * Discount amount as text. The class keeps no link between price, service_price and
     * coupon_price, so any total must be computed by the caller.
     */
    private String coupon_price;
    private String service_price;
    private String staff_city;
    private String staff_name;
    private String staff_avatar;
    private String staff_id_card;
    private String staff_age;
    /**
     * Primitive int, so an absent count reads as 0 rather than null, unlike the string fields.
     */
    private int staff_service_count;
    private String contact;
    private String contact_mobile;
    private String address;
    /**
     * Primitive float defaulting to 0.0, so an unset rating cannot be told apart from a real
     * rating of zero.
     */
    private float staff_rating;

    /**
     * Setters only assign; none validate or trim, so nulls and empty strings pass through
     * unchanged.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setProvider_id(String provider_id) {
        this.provider_id = provider_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public void setCreate_time(Object create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(Object update_time) {
        this.update_time = update_time;
    }

    public void setPay_time(Object pay_time) {
        this.pay_time = pay_time;
    }

    public void setChannel(Object channel) {
        this.channel = channel;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setHave_pet(String have_pet) {
        this.have_pet = have_pet;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setService_id(Object service_id) {
        this.service_id = service_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public void setIs_holiday(String is_holiday) {
        this.is_holiday = is_holiday;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public void setService_category(String service_category) {
        this.service_category = service_category;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setService_price(String service_price) {
        this.service_price = service_price;
    }

    public void setStaff_city(String staff_city) {
        this.staff_city = staff_city;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public void setStaff_avatar(String staff_avatar) {
        this.staff_avatar = staff_avatar;
    }

    public void setStaff_id_card(String staff_id_card) {
        this.staff_id_card = staff_id_card;
    }

    public void setStaff_age(String staff_age) {
        this.staff_age = staff_age;
    }

    public void setStaff_service_count(int staff_service_count) {
        this.staff_service_count = staff_service_count;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Getters return the stored references directly; the Object-typed ones need a type check
     * before casting.
     */
    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public Object getType() {
        return type;
    }

    public String getProvider_id() {
        return provider_id;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public Object getCity() {
        return city;
    }

    public Object getCreate_time() {
        return create_time;
    }

    public Object getUpdate_time() {
        return update_time;
    }

    public Object getPay_time() {
        return pay_time;
    }

    public Object getChannel() {
        return channel;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getHave_pet() {
        return have_pet;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public Object getService_id() {
        return service_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getService_time() {
        return service_time;
    }

    public String getArea() {
        return area;
    }

    public String getComment() {
        return comment;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public String getIs_holiday() {
        return is_holiday;
    }

    public String getService_name() {
        return service_name;
    }

    public String getService_category() {
        return service_category;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getService_price() {
        return service_price;
    }

    public String getStaff_city() {
        return staff_city;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public String getStaff_avatar() {
        return staff_avatar;
    }

    public String getStaff_id_card() {
        return staff_id_card;
    }

    public String getStaff_age() {
        return staff_age;
    }

    public int getStaff_service_count() {
        return staff_service_count;
    }

    public String getContact() {
        return contact;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public String getAddress() {
        return address;
    }

    public float getStaff_rating() {
        return staff_rating;
    }

    public void setStaff_rating(float staff_rating) {
        this.staff_rating = staff_rating;
    }
}
