/*
 * Mirrors the trade detail reply as a head with errorCode and errorMessage and a body holding one
 * tradeInfo record. The amounts are BigDecimal while the times and status stay raw strings.
 * Nothing here parses, formats or checks any value. Callers reach the record through
 * getBody().getTradeInfo(), and either level is null until its setter runs.
 */
package com.seldefen.android.model.bean;

import java.math.BigDecimal;

/**
 * Holds the detail of one trade.
 */
public class TradeDetailsBean {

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
         * One trade per reply; this is a single object, not a list.
         */
        private TradeInfoBean tradeInfo;

        public TradeInfoBean getTradeInfo() {
            return tradeInfo;
        }

        public void setTradeInfo(TradeInfoBean tradeInfo) {
            this.tradeInfo = tradeInfo;
        }

        public static class TradeInfoBean {

            private String trdNum;
            /**
             * BigDecimal keeps decimal amounts exact, so sums stay exact: 0.1 plus 0.2 gives 0.3.
             * With double the same sum gives 0.30000000000000004.
             */
            private BigDecimal trdAmount;
            /**
             * preTime and endTime are kept as the strings received; any date handling belongs to
             * the caller.
             */
            private String preTime;
            private String endTime;
            /**
             * Status is a free string with no set of allowed values declared here.
             */
            private String trdStatus;
            private String prdName;
            /**
             * Same BigDecimal treatment as trdAmount. Its accessors are getpInterests and
             * setpInterests, with a lowercase p after get and set.
             */
            private BigDecimal pInterests;

            public String getTrdNum() {
                return trdNum;
            }

            public void setTrdNum(String trdNum) {
                this.trdNum = trdNum;
            }

            public BigDecimal getTrdAmount() {
                return trdAmount;
            }

            public void setTrdAmount(BigDecimal trdAmount) {
                this.trdAmount = trdAmount;
            }

            public String getPreTime() {
                return preTime;
            }

            public void setPreTime(String preTime) {
                this.preTime = preTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getTrdStatus() {
                return trdStatus;
            }

            public void setTrdStatus(String trdStatus) {
                this.trdStatus = trdStatus;
            }

            public String getPrdName() {
                return prdName;
            }

            public void setPrdName(String prdName) {
                this.prdName = prdName;
            }

            /**
             * Returns null if the reply never set the field; BigDecimal fields have no zero
             * default.
             */
            public BigDecimal getpInterests() {
                return pInterests;
            }

            public void setpInterests(BigDecimal pInterests) {
                this.pInterests = pInterests;
            }
        }
    }
}
