/*
 * Data holder for one recharge package: a name, a note and a price, all as text.
 */
package com.velberix.yixiou.model;

/**
 * One recharge package (account/deposit_package).
 */
public class RechargeModol {
    private String name;
    private String comment;
    /**
     * Price is text; parse it before arithmetic or comparing packages.
     */
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
