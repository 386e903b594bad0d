/*
 * Data holder for the sign-in answer: the session token plus the profile fields of the user who
 * signed in, all kept as text.
 */
package com.velberix.yixiou.model;

/**
 * Answer of user/signin.
 */
public class LoginResultModel {
    /**
     * This class only holds the token; it does not store or send it.
     */
    private String token;
    private String id;
    private String mobile;
    /**
     * User type, like certificate_status, is a code in text form. Nothing here maps it to a
     * meaning, so compare it with equals.
     */
    private String user_type;
    private String gender;
    private String nickname;
    private String certificate_status;
    /**
     * The balance is text and reflects the answer at sign-in time; parse it before arithmetic.
     */
    private String balance;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCertificate_status() {
        return certificate_status;
    }

    public void setCertificate_status(String certificate_status) {
        this.certificate_status = certificate_status;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
