/*
 * Data holder for the services of one category. Each ContentBean carries the answer's id, texts,
 * two prices and an int surcharge, plus two fields the screen writes itself. Prices are text while
 * the surcharge is an int, so combining them takes a parse.
 */
package com.velberix.yixiou.model;

import java.util.List;

/**
 * Services of a category (service/lists).
 */
public class ServiceListModel {
    /**
     * Null until set. Replacing it drops any serviceTime or onClickNum set on the old items.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One service; serviceTime and onClickNum are set on the screen.
     */
    public static class ContentBean {
        private String id;
        private String name;
        private String description;
        private String icon;
        /**
         * price and promotion_price are both text, and nothing here picks which one to charge.
         */
        private String price;
        private String promotion_price;
        /**
         * An int while the prices are text, so adding it to a price needs a parse first; if never
         * set, it reads 0.
         */
        private int append_money;
        private String strUnit;
        /**
         * Written by the screen, not the answer, so a freshly loaded item has it null.
         */
        private String serviceTime;
        /**
         * An int that starts at 0 on each new item.
         */
        private int onClickNum;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(String promotion_price) {
            this.promotion_price = promotion_price;
        }

        public int getAppend_money() {
            return append_money;
        }

        public void setAppend_money(int append_money) {
            this.append_money = append_money;
        }

        public String getStrUnit() {
            return strUnit;
        }

        public void setStrUnit(String strUnit) {
            this.strUnit = strUnit;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public void setOnClickNum(int onClickNum) {
            this.onClickNum = onClickNum;
        }
    }
}
