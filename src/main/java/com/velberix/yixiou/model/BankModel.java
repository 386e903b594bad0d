/*
 * Data holder for one payout account, whose bank, bank_card and username WithdrawBankAdapter puts
 * into a list row.
 */
package com.velberix.yixiou.model;

/**
 * One payout account of the user (account/banks).
 */
public class BankModel {
    private String id;
    private String username;
    private String bank;
    /**
     * Shown as received; nothing here formats or shortens the card number.
     */
    private String bank_card;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }
}
