/*
 * Holds one integer id in a package-visible field with public accessors.
 */
package com.velberix.yixiou.model;

public class baseData {
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    int id;

}
