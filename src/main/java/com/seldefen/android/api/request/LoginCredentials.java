/*
 * Account and password strings, both null until they are assigned.
 */
package com.seldefen.android.api.request;

public class LoginCredentials {
    public String account;
    public String password;
}
