/*
 * Maps the withdraw reply into a head with errorCode and errorMessage and a body holding a single
 * form string. Gson sets each field by its name.
 */
package com.seldefen.android.model.bean;

/**
 * Holds the withdraw reply: the HTML form that is loaded to finish the withdrawal.
 */
public class GetMoneyBean {

    /**
     * body stays null when the reply has no body key, so reading the form needs a null check on
     * getBody() first.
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

        /**
         * form is null when its key is absent. Otherwise it holds the server's text unchanged,
         * with nothing parsed or escaped here.
         */
        private String form;

        public String getForm() {
            return form;
        }

        public void setForm(String form) {
            this.form = form;
        }
    }
}
