/*
 * Holds the account and password given to the constructor in public, non-final fields, readable
 * directly or through the getters. There are no setters.
 */
package com.solsanix.chat.entity;

/** Posted when registration completes: the login screen signs in with this account. */
public class RegisterSuccessBusEntity {
    public String account;
    public String password;

    public RegisterSuccessBusEntity(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
