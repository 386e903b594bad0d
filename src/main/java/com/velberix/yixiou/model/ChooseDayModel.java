package com.velberix.yixiou.model;

/**
 * One day of the day picker: date (yyyy-MM-dd) and weekday text.
 */
public class ChooseDayModel {
    /**
     * Zero-padded yyyy-MM-dd text sorts in date order, so plain string comparison orders days
     * correctly.
     */
    private String date;
    private String week;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
