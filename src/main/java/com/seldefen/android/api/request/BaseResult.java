/*
 * Base for result holders: a success flag plus a result-code check.
 */
package com.seldefen.android.api.request;

public class BaseResult {
    public boolean success;

    /**
     * 结果码 "0000" 表示成功
     */
    public boolean isSuccess(String resultCode) {
        // Putting the literal first makes a null code return false instead of throwing.
        return "0000".equals(resultCode);
    }
}
