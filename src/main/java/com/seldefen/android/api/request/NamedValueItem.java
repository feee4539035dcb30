/*
 * Four independent strings: user name, SMS code, password and rcmCode.
 */
package com.seldefen.android.api.request;

public class NamedValueItem {
    public String userName;
    public String smsCode;
    public String password;
    public String rcmCode;
}
