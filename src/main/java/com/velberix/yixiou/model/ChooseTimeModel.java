/*
 * Holds one selectable time as two strings, the time text and a fullness flag, under the library's
 * BaseModel contract. isCorrect returns false for every instance.
 */
package com.velberix.yixiou.model;

import zuo.biao.library.base.BaseModel;

public class ChooseTimeModel  extends BaseModel {
    private String strChooseTime;
    private String boolHasFull;

    @Override
    public boolean isCorrect() {
        return false;
    }

    public String getStrChooseTime() {
        return strChooseTime;
    }

    public void setStrChooseTime(String strChooseTime) {
        this.strChooseTime = strChooseTime;
    }

    public String getBoolHasFull() {
        return boolHasFull;
    }

    public void setBoolHasFull(String boolHasFull) {
        this.boolHasFull = boolHasFull;
    }
}
