/*
 * Mirrors the register reply as plain nested objects: a head with errorCode and errorMessage, and
 * a body that reaches cusCode only through userInfo. A decoder fills it through the setters and
 * callers read it with chained getters. Each level stays null until its setter runs, so every step
 * of that chain needs a check.
 */
package com.seldefen.android.model.bean;

/**
 * Holds the register reply: the customer code of the new user.
 */
public class RegistBean {

    /**
     * Null until setHead runs; nothing here supplies a default head.
     */
    private HeadBean head;
    private BodyBean body;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class HeadBean {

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

    public static class BodyBean {

        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Only wrapper of cusCode, so getBody().getUserInfo().getCusCode() passes through two
         * levels that can each be null.
         */
        public static class UserInfoBean {

            private String cusCode;

            public String getCusCode() {
                return cusCode;
            }

            public void setCusCode(String cusCode) {
                this.cusCode = cusCode;
            }
        }
    }
}
