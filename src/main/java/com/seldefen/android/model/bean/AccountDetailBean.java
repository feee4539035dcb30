/*
 * Maps the statistics reply onto nested objects: a head carrying errorCode and errorMessage, and a
 * body whose statisticsView holds three amounts. Gson fills the fields by their names, not through
 * the getters and setters, so each field name must match its JSON key exactly.
 */
package com.seldefen.android.model.bean;

/**
 * Holds the personal statistics reply: the invested sum and the expected and earned income, each as
 * formatted text.
 */
public class AccountDetailBean {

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

        /**
         * Both fields stay null when the reply omits them, so calling a method on errorCode
         * without a null check throws NullPointerException.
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

    public static class BodyBean {

        /**
         * statisticsView, like body itself, is null when its key is absent, and callers reading
         * the amounts have to allow for that.
         */
        private StatisticsViewBean statisticsView;

        public StatisticsViewBean getStatisticsView() {
            return statisticsView;
        }

        public void setStatisticsView(StatisticsViewBean statisticsView) {
            this.statisticsView = statisticsView;
        }

        public static class StatisticsViewBean {

            /**
             * The amounts stay strings, so nothing here does arithmetic or rounding. Callers get
             * the text exactly as the server formatted it.
             */
            private String strInvestmentAmount;
            private String strBenifitAmountExp;
            private String strBenifitAmount;

            public String getStrInvestmentAmount() {
                return strInvestmentAmount;
            }

            public void setStrInvestmentAmount(String strInvestmentAmount) {
                this.strInvestmentAmount = strInvestmentAmount;
            }

            public String getStrBenifitAmountExp() {
                return strBenifitAmountExp;
            }

            public void setStrBenifitAmountExp(String strBenifitAmountExp) {
                this.strBenifitAmountExp = strBenifitAmountExp;
            }

            public String getStrBenifitAmount() {
                return strBenifitAmount;
            }

            public void setStrBenifitAmount(String strBenifitAmount) {
                this.strBenifitAmount = strBenifitAmount;
            }
        }
    }
}
