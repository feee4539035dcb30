/*
 * Result holder carrying only a message string beside the inherited success flag.
 */
package com.seldefen.android.api.request;

public class MessageResult  extends BaseResult{
    public String message;
}
