/*
 * Holds one saved service address with its contact person, all as text. It is Serializable, so a
 * whole address can be put into an Intent extra or Bundle and passed between screens.
 */
package com.velberix.yixiou.model;

import java.io.Serializable;

/**
 * One saved service address (address/lists).
 */
public class AddressListModel implements Serializable {
    /**
     * No serialVersionUID is declared, so adding or removing fields changes the computed one, and
     * older serialized copies then fail to read back. The id is text; compare it with equals.
     */
    private String id;
    private String address;
    private String room;
    private String contact;
    private String contact_mobile;
    /**
     * Gender arrives as text; nothing here maps it to a label.
     */
    private String contact_gender;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getContact_gender() {
        return contact_gender;
    }

    public void setContact_gender(String contact_gender) {
        this.contact_gender = contact_gender;
    }
}
