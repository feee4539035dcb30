/*
 * Models the product detail reply as nested holders: a head with an error code and message, and a
 * body carrying one product record. In the record, type, period, repayment type and collection
 * percent are ints, the three rates are doubles, amounts and times are strings, and the rest is
 * descriptive text. No method computes, validates or relates these values, so readers reach them
 * through getBody and getProduct and must handle null at each level. Primitive fields read 0 or
 * 0.0 when never set, which looks the same as a real zero.
 */
package com.seldefen.android.model.bean;

/**
 * Holds the detail of one product.
 */
public class ProductDetailBean {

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

        private ProductBean product;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public static class ProductBean {

            private String prdCode;
            private String prdName;
            /**
             * These codes are plain ints with no constants or range checks here, so the class
             * gives no meaning to values such as 1 or 2.
             */
            private int prdType;
            /**
             * Stored as a bare number with no unit; this code does not say whether it counts days
             * or months.
             */
            private int prdPeriod;
            private int repType;
            /**
             * Unlike the type codes, status is a String, so it is compared as text, not as a
             * number.
             */
            private String status;
            /**
             * The three rates are kept separately and none is derived from the others; a rate of
             * 8.0 with a reward rate of 1.0 is not combined into 9.0 by any method here.
             */
            private double rate;
            private double defaultRate;
            private double rewardRate;
            /**
             * There are two remaining amount fields, one plain and one with the str prefix; both
             * are Strings set independently, so they can disagree if only one is set.
             */
            private String prdAmount;
            private String remainAmount;
            private String strRemainAmount;
            /**
             * The minimum and maximum invest amounts are text, and nothing checks that the minimum
             * is not above the maximum; a caller checking a purchase amount must parse both.
             */
            private String strMinInvAmt;
            private String strMaxInvAmt;
            /**
             * An int with no range check, so values below 0 or above 100 are stored unchanged.
             */
            private int colPercent;
            /**
             * The begin and end times are strings; this class neither parses them nor checks that
             * the end comes after the begin.
             */
            private String colBeginTime;
            private String colEndTime;
            private String dueDate;
            private String prdArea;
            /**
             * These text fields are held as received; if they contain markup, this class does not
             * strip or escape it.
             */
            private String verifyInfo;
            private String introduction;
            private String safeguardDesc;

            public String getPrdCode() {
                return prdCode;
            }

            public void setPrdCode(String prdCode) {
                this.prdCode = prdCode;
            }

            public String getPrdName() {
                return prdName;
            }

            public void setPrdName(String prdName) {
                this.prdName = prdName;
            }

            public int getPrdType() {
                return prdType;
            }

            public void setPrdType(int prdType) {
                this.prdType = prdType;
            }

            public int getPrdPeriod() {
                return prdPeriod;
            }

            public void setPrdPeriod(int prdPeriod) {
                this.prdPeriod = prdPeriod;
            }

            public int getRepType() {
                return repType;
            }

            public void setRepType(int repType) {
                this.repType = repType;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public double getRate() {
                return rate;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public double getDefaultRate() {
                return defaultRate;
            }

            public void setDefaultRate(double defaultRate) {
                this.defaultRate = defaultRate;
            }

            public double getRewardRate() {
                return rewardRate;
            }

            public void setRewardRate(double rewardRate) {
                this.rewardRate = rewardRate;
            }

            public String getPrdAmount() {
                return prdAmount;
            }

            public void setPrdAmount(String prdAmount) {
                this.prdAmount = prdAmount;
            }

            public String getRemainAmount() {
                return remainAmount;
            }

            public void setRemainAmount(String remainAmount) {
                this.remainAmount = remainAmount;
            }

            public String getStrRemainAmount() {
                return strRemainAmount;
            }

            public void setStrRemainAmount(String strRemainAmount) {
                this.strRemainAmount = strRemainAmount;
            }

            public String getStrMinInvAmt() {
                return strMinInvAmt;
            }

            public void setStrMinInvAmt(String strMinInvAmt) {
                this.strMinInvAmt = strMinInvAmt;
            }

            public String getStrMaxInvAmt() {
                return strMaxInvAmt;
            }

            public void setStrMaxInvAmt(String strMaxInvAmt) {
                this.strMaxInvAmt = strMaxInvAmt;
            }

            public int getColPercent() {
                return colPercent;
            }

            public void setColPercent(int colPercent) {
                this.colPercent = colPercent;
            }

            public String getColBeginTime() {
                return colBeginTime;
            }

            public void setColBeginTime(String colBeginTime) {
                this.colBeginTime = colBeginTime;
            }

            public String getColEndTime() {
                return colEndTime;
            }

            public void setColEndTime(String colEndTime) {
                this.colEndTime = colEndTime;
            }

            public String getDueDate() {
                return dueDate;
            }

            public void setDueDate(String dueDate) {
                this.dueDate = dueDate;
            }

            public String getPrdArea() {
                return prdArea;
            }

            public void setPrdArea(String prdArea) {
                this.prdArea = prdArea;
            }

            public String getVerifyInfo() {
                return verifyInfo;
            }

            public void setVerifyInfo(String verifyInfo) {
                this.verifyInfo = verifyInfo;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getSafeguardDesc() {
                return safeguardDesc;
            }

            public void setSafeguardDesc(String safeguardDesc) {
                this.safeguardDesc = safeguardDesc;
            }
        }
    }
}
