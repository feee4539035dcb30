/*
 * Models a page of the user's investments as nested holders: a head with an error code and
 * message, and a body whose investment list wraps a list of entries. Each entry carries a trade
 * number, product name, status, rate, coupon text, three amounts and a due date, all as strings,
 * so this class does no arithmetic and no formatting. Callers reach the entries through getBody,
 * getInvestmentList and getDataList, and must handle null at each level, because fields start null
 * and no setter rejects null.
 */
package com.seldefen.android.model.bean;

import java.util.List;

/**
 * Holds one page of the user's investments, either in progress or repaid.
 */
public class MyAssetsListBean {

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

        private InvestmentListBean investmentList;

        public InvestmentListBean getInvestmentList() {
            return investmentList;
        }

        public void setInvestmentList(InvestmentListBean investmentList) {
            this.investmentList = investmentList;
        }

        public static class InvestmentListBean {

            /**
             * The list is kept as given, not copied, and may be empty or null; an empty page and
             * an absent list are different states for a caller to handle.
             */
            private List<DataListBean> dataList;

            public List<DataListBean> getDataList() {
                return dataList;
            }

            public void setDataList(List<DataListBean> dataList) {
                this.dataList = dataList;
            }

            public static class DataListBean {

                /**
                 * An entry has no numeric fields at all; even the rate is text here, while the
                 * detail reply's product record holds its rate as a double.
                 */
                private String trdNum;
                private String prdName;
                private String status;
                /**
                 * Kept as a String, so a value such as "8.5" has to be parsed before it can be
                 * compared or summed; this class never parses it.
                 */
                private String rate;
                private String cpnInfo;
                private String strTrdAmount;
                private String strIncomeAmount;
                private String strCouponIncome;
                /**
                 * Kept as text, so ordering entries by this date relies on the string's format,
                 * which this class does not check.
                 */
                private String dueDate;

                public String getTrdNum() {
                    return trdNum;
                }

                public void setTrdNum(String trdNum) {
                    this.trdNum = trdNum;
                }

                public String getPrdName() {
                    return prdName;
                }

                public void setPrdName(String prdName) {
                    this.prdName = prdName;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public String getCpnInfo() {
                    return cpnInfo;
                }

                public void setCpnInfo(String cpnInfo) {
                    this.cpnInfo = cpnInfo;
                }

                public String getStrTrdAmount() {
                    return strTrdAmount;
                }

                public void setStrTrdAmount(String strTrdAmount) {
                    this.strTrdAmount = strTrdAmount;
                }

                public String getStrIncomeAmount() {
                    return strIncomeAmount;
                }

                public void setStrIncomeAmount(String strIncomeAmount) {
                    this.strIncomeAmount = strIncomeAmount;
                }

                public String getStrCouponIncome() {
                    return strCouponIncome;
                }

                public void setStrCouponIncome(String strCouponIncome) {
                    this.strCouponIncome = strCouponIncome;
                }

                public String getDueDate() {
                    return dueDate;
                }

                public void setDueDate(String dueDate) {
                    this.dueDate = dueDate;
                }
            }
        }
    }
}
