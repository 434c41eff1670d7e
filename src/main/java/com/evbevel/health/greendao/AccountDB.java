/*
 * Plain data holder for one row of the AccountDB table, with a nullable Long key plus account and
 * password strings. AccountDBDao fills it through the all-field constructor or the setters when
 * reading cursors and assigning keys.
 */
package com.evbevel.health.greendao;

/**
 * Entity mapped to table "AccountDB".
 */
public class AccountDB {

    /**
     * hasKey treats null as "no key yet", and updateKeyAfterInsert fills it from the SQLite row
     * id.
     */
    private Long only_id;

    private String account;

    private String password;

    public AccountDB() {
    }

    public AccountDB(Long only_id, String account, String password) {
        this.only_id = only_id;
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public Long getOnly_id() {
        return only_id;
    }

    public String getPassword() {
        return password;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setOnly_id(Long only_id) {
        this.only_id = only_id;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
