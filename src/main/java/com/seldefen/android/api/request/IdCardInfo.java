package com.seldefen.android.api.request;

public class IdCardInfo {
    public String realName;
    /**
     * The card type is a string beside idCard, and neither format is checked here.
     */
    public String cardType;
    public String idCard;
}
