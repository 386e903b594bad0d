/*
 * Carries one profile record as plain fields with a getter and setter for each and no logic, so
 * nothing here validates, parses or converts a value. The accessor names keep the underscore
 * spelling of the fields, so renaming a field also renames its getter and setter for every caller.
 * Amounts and counts are kept as text, and unset text fields read null.
 */
package com.velberix.yixiou.model;

/**
 * Profile of the signed-in member or staff (user/detail, staff/detail).
 */
public class UserDetailModel {
    private String id;
    private String mobile;
    private String user_type;
    private String username;
    private String nickname;
    private String avatar;
    private String gender;
    /**
     * Money kept as text: no rounding or parsing happens here, so a caller doing arithmetic must
     * parse it and handle null.
     */
    private String balance;
    /**
     * A count stored as a String, not an int, so a caller that needs a number must parse it and
     * deal with null or non-numeric text.
     */
    private String unread_message_count;
    private String profile;
    /**
     * Like the balance, an amount as text with no format enforced here.
     */
    private String withdraw_amount;
    private String coupon_number;
    private String certificate_status;
    private String identity_card;
    private String address;
    private String support_service;
    /**
     * A primitive boolean, so when the value was never set it reads false and looks the same as an
     * explicit false.
     */
    private boolean assined_pay_password;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUnread_message_count() {
        return unread_message_count;
    }

    public void setUnread_message_count(String unread_message_count) {
        this.unread_message_count = unread_message_count;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getWithdraw_amount() {
        return withdraw_amount;
    }

    public void setWithdraw_amount(String withdraw_amount) {
        this.withdraw_amount = withdraw_amount;
    }

    public String getCoupon_number() {
        return coupon_number;
    }

    public void setCoupon_number(String coupon_number) {
        this.coupon_number = coupon_number;
    }

    public String getCertificate_status() {
        return certificate_status;
    }

    public void setCertificate_status(String certificate_status) {
        this.certificate_status = certificate_status;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSupport_service() {
        return support_service;
    }

    public void setSupport_service(String support_service) {
        this.support_service = support_service;
    }

    /**
     * Uses the is- prefix because the field is boolean, and keeps the field's own spelling in its
     * name.
     */
    public boolean isAssined_pay_password() {
        return assined_pay_password;
    }

    public void setAssined_pay_password(boolean assined_pay_password) {
        this.assined_pay_password = assined_pay_password;
    }
}
