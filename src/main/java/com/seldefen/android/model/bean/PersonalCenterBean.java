/*
 * Models the personal centre reply as nested holders: a head with an error code and message, and a
 * body whose personal info view carries three amounts. Every amount is a String, so this class
 * neither adds nor formats them, and nothing ties the total properties to the balance or the
 * income. Callers go through getBody and getPersonalInfoView, and either returns null if never
 * set.
 */
package com.seldefen.android.model.bean;

/**
 * Holds the personal centre reply: total properties, balance and total income as text.
 */
public class PersonalCenterBean {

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

        private PersonalInfoViewBean personalInfoView;

        public PersonalInfoViewBean getPersonalInfoView() {
            return personalInfoView;
        }

        public void setPersonalInfoView(PersonalInfoViewBean personalInfoView) {
            this.personalInfoView = personalInfoView;
        }

        public static class PersonalInfoViewBean {

            /**
             * All three fields are text, so any sum or comparison needs the caller to parse them;
             * none is derived from the others in this class.
             */
            private String strTotalProperties;
            private String strBalanceAmount;
            /**
             * The field, getter and setter keep the spelling Benifit, so code that refers to this
             * value must use that spelling.
             */
            private String strTotalBenifit;

            public String getStrTotalProperties() {
                return strTotalProperties;
            }

            public void setStrTotalProperties(String strTotalProperties) {
                this.strTotalProperties = strTotalProperties;
            }

            public String getStrBalanceAmount() {
                return strBalanceAmount;
            }

            public void setStrBalanceAmount(String strBalanceAmount) {
                this.strBalanceAmount = strBalanceAmount;
            }

            public String getStrTotalBenifit() {
                return strTotalBenifit;
            }

            public void setStrTotalBenifit(String strTotalBenifit) {
                this.strTotalBenifit = strTotalBenifit;
            }
        }
    }
}
