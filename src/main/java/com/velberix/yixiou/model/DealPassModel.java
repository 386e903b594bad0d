package com.velberix.yixiou.model;

import com.talmeren.framework.ahibernate.annotation.Column;
import com.talmeren.framework.ahibernate.annotation.Id;
import com.talmeren.framework.ahibernate.annotation.Table;

/**
 * A pay password kept on the device for one user (a DatabaseService entity).
 */
@Table(name = "deal_pass")
public class DealPassModel {
    /**
     * Left null on a new object and assigned when the row is inserted.
     */
    @Id(name = "id", autoGenerate = true)
    private Long id;
    @Column(name = "user_id")
    private String user_id;
    /**
     * The column names in these annotations must match the stored table; changing one reads a
     * different column. No setters are declared.
     */
    @Column(name = "dealPass")
    private String dealPass;

    public String getUser_id() {
        return user_id;
    }

    public String getDealPass() {
        return dealPass;
    }
}
