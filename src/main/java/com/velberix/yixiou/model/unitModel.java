package com.velberix.yixiou.model;

/**
 * One service unit of sys/get_units: index and its text.
 */
public class unitModel {
    /**
     * A primitive int, so an unset unit reads 0; value is the text that goes with it.
     */
    private int index;
    private String value;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
