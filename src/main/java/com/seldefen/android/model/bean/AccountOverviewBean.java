/*
 * Maps the account reply into a head with errorCode and errorMessage and a body whose
 * personalAccount holds the money figures. Each amount arrives as preformatted text, and three of
 * them have a matching double rate. Gson matches JSON keys to the field names, so renaming a field
 * leaves it empty without any error.
 */
package com.seldefen.android.model.bean;

/**
 * Holds the personal account reply: balance, frozen, earned and bonus amounts as text and the share
 * of the total each one makes up as a fraction.
 */
public class AccountOverviewBean {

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
         * personalAccount is null when the reply has no such key, and then none of the figures can
         * be read.
         */
        private PersonalAccountBean personalAccount;

        public PersonalAccountBean getPersonalAccount() {
            return personalAccount;
        }

        public void setPersonalAccount(PersonalAccountBean personalAccount) {
            this.personalAccount = personalAccount;
        }

        public static class PersonalAccountBean {

            /**
             * The text amounts are kept as strings. Callers get the server's formatting unchanged
             * and must parse the values to compute anything.
             */
            private String strBalanceAmount;
            /**
             * balanceRate, frozenRate and benifitRate are decoded as primitives. A missing key
             * therefore gives 0.0 rather than null and cannot be told apart from a real zero
             * share.
             */
            private double balanceRate;
            private String strFrozenAmount;
            private double frozenRate;
            private String strBenifitAmount;
            private double benifitRate;
            /**
             * Only three of the amounts carry a rate. strBonusAmount and strTotalProperties are
             * text only.
             */
            private String strBonusAmount;
            /**
             * strTotalProperties is not checked against the other amounts here; whatever the
             * server sends is kept.
             */
            private String strTotalProperties;

            public String getStrBalanceAmount() {
                return strBalanceAmount;
            }

            public void setStrBalanceAmount(String strBalanceAmount) {
                this.strBalanceAmount = strBalanceAmount;
            }

            public double getBalanceRate() {
                return balanceRate;
            }

            /**
             * The rate setters accept any double, including negatives or values above 1, because
             * no range is enforced.
             */
            public void setBalanceRate(double balanceRate) {
                this.balanceRate = balanceRate;
            }

            public String getStrFrozenAmount() {
                return strFrozenAmount;
            }

            public void setStrFrozenAmount(String strFrozenAmount) {
                this.strFrozenAmount = strFrozenAmount;
            }

            public double getFrozenRate() {
                return frozenRate;
            }

            public void setFrozenRate(double frozenRate) {
                this.frozenRate = frozenRate;
            }

            public String getStrBenifitAmount() {
                return strBenifitAmount;
            }

            public void setStrBenifitAmount(String strBenifitAmount) {
                this.strBenifitAmount = strBenifitAmount;
            }

            public double getBenifitRate() {
                return benifitRate;
            }

            public void setBenifitRate(double benifitRate) {
                this.benifitRate = benifitRate;
            }

            public String getStrBonusAmount() {
                return strBonusAmount;
            }

            public void setStrBonusAmount(String strBonusAmount) {
                this.strBonusAmount = strBonusAmount;
            }

            public String getStrTotalProperties() {
                return strTotalProperties;
            }

            public void setStrTotalProperties(String strTotalProperties) {
                this.strTotalProperties = strTotalProperties;
            }
        }
    }
}
