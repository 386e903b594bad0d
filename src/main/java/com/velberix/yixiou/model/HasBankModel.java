package com.velberix.yixiou.model;

import com.talmeren.framework.ahibernate.annotation.Column;
import com.talmeren.framework.ahibernate.annotation.Id;
import com.talmeren.framework.ahibernate.annotation.Table;

/**
 * Marks on the device that a user has added a payout account (a DatabaseService entity).
 */
@Table(name = "has_bank")
public class HasBankModel {
    @Id(name = "id", autoGenerate = true)
    private Long id;
    /**
     * Only the presence of a row for this user_id carries meaning; the class holds nothing else.
     */
    @Column(name = "user_id")
    private String user_id;
}
