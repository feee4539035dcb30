/*
 * Models the platform summary reply as nested holders: a head with an error code and message, and
 * a body whose sum info pairs two amounts kept as text with two counts kept as int. Nothing is
 * computed here; values are stored as given and read back unchanged through getBody and
 * getSumInfo. No call order matters, and instances share no state.
 */
package com.seldefen.android.model.bean;

/**
 * Holds the platform summary: total invested, total income, days in operation and number of
 * investments.
 */
public class PlatformInvestBean {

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

        private SumInfoBean sumInfo;

        public SumInfoBean getSumInfo() {
            return sumInfo;
        }

        public void setSumInfo(SumInfoBean sumInfo) {
            this.sumInfo = sumInfo;
        }

        public static class SumInfoBean {

            /**
             * The amounts are Strings, so this class puts no numeric limit on them, but they must
             * be parsed before any arithmetic.
             */
            private String investmentAmount;
            private String income;
            /**
             * The counts are primitive int: they read as 0 when never set, and no value above
             * 2147483647 can be held.
             */
            private int operateDay;
            private int investmentCount;

            public String getInvestmentAmount() {
                return investmentAmount;
            }

            public void setInvestmentAmount(String investmentAmount) {
                this.investmentAmount = investmentAmount;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public int getOperateDay() {
                return operateDay;
            }

            public void setOperateDay(int operateDay) {
                this.operateDay = operateDay;
            }

            public int getInvestmentCount() {
                return investmentCount;
            }

            public void setInvestmentCount(int investmentCount) {
                this.investmentCount = investmentCount;
            }
        }
    }
}
