/*
 * Data holder for the withdrawal records answer. content lists ContentBean entries with card,
 * balance, amount, time and a status code as text.
 */
package com.velberix.yixiou.model;

import java.util.List;

/**
 * Withdrawal records (account/withdraw_records); status "0" failed, "1" paid, "2" pending.
 */
public class RecordModel {
    /**
     * Null until set; check before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One withdrawal.
     */
    public static class ContentBean {
        private String bank_card;
        /**
         * Typed Object, so it holds whatever the answer gives, a number or a string. Check its
         * type before use.
         */
        private Object balance;
        /**
         * Amount withdrawn, as text; parse it before arithmetic.
         */
        private String price;
        private String create_time;
        /**
         * Compare with equals against "0", "1" and "2". Any other value, or null, matches none of
         * the three.
         */
        private String status;

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public Object getBalance() {
            return balance;
        }

        public void setBalance(Object balance) {
            this.balance = balance;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
