/*
 * Data holder for one service category. It holds text fields for display and two doubles that set
 * up a quantity picker.
 */
package com.velberix.yixiou.model;

/**
 * A service category (service/category); base_number and delta_number are the quantity start and step.
 */
public class CategoryModel {
    private String id;
    private String name;
    private String description;
    /**
     * Icon path as received; nothing here turns it into a full URL.
     */
    private String icon;
    /**
     * A double, so fractional starts such as 0.5 are allowed.
     */
    private double base_number;
    /**
     * For example, base 2 with step 0.5 gives 2, 2.5, 3. A step of 0 would keep the quantity
     * fixed.
     */
    private double delta_number;
    private String strUnit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getBase_number() {
        return base_number;
    }

    public void setBase_number(double base_number) {
        this.base_number = base_number;
    }

    public double getDelta_number() {
        return delta_number;
    }

    public void setDelta_number(double delta_number) {
        this.delta_number = delta_number;
    }

    public String getStrUnit() {
        return strUnit;
    }

    public void setStrUnit(String strUnit) {
        this.strUnit = strUnit;
    }
}
