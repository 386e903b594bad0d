/*
 * A two-field data holder: the bank's id and its name, both as text, with plain getters and
 * setters.
 */
package com.velberix.yixiou.model;

/**
 * One bank the platform pays out to (account/all_banks).
 */
public class AllBankModel {
    private String id;
    private String bank_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
