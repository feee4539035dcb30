/*
 * Maps a reply that has no body. Gson fills head.errorCode and head.errorMessage by field name and
 * ignores any other keys.
 */
package com.seldefen.android.model.bean;

/**
 * Holds the password reset reply, which has a head only.
 */
public class CatchPwdBean {

    private HeadBean head;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public static class HeadBean {

        /**
         * Both fields stay null if the reply omits them, so a check on errorCode has to handle
         * null.
         */
        private String errorCode;
        private String errorMessage;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }
}
