/*
 * Models the login reply as a head with an error code and message, and a body that nests a user
 * holding one customer code string. HeadBean and BodyBean here are separate static classes,
 * distinct from the same-named types in the other reply classes. Reading the code means calling
 * getBody, getUser and getCusCode in turn, and each returns null if its field was never set.
 */
package com.seldefen.android.model.bean;

/**
 * Holds the login reply: the customer code of the user who logged in.
 */
public class LoginBean {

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

        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {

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
