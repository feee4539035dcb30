/*
 * Models one investment's detail reply as nested holders: a head with an error code and message,
 * and a body holding a product record. The record mixes identifiers, a double rate, incomes as
 * text and a repayment plan. The plan is a further holder around a list of rows, one per
 * repayment, each with a date, several amounts as text, one amount as BigDecimal and a status. No
 * method computes or checks anything, so the path to a row is getBody, getPrdInfo, getRepList and
 * getDataList, and any of these may return null when its field was never set.
 */
package com.seldefen.android.model.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Holds the detail of one investment: the product, its rate and incomes and its repayment plan.
 */
public class MyAssetsDetailBean {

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
         * Null until set; the body carries nothing but this product record.
         */
        private PrdInfoBean prdInfo;

        public PrdInfoBean getPrdInfo() {
            return prdInfo;
        }

        public void setPrdInfo(PrdInfoBean prdInfo) {
            this.prdInfo = prdInfo;
        }

        public static class PrdInfoBean {

            private String prdName;
            private String prdCode;
            private String trdNum;
            /**
             * Stored as a primitive double, so a reply without a rate leaves 0.0, which cannot be
             * told apart from a real zero rate; double also holds decimal fractions only
             * approximately.
             */
            private double rate;
            private String cpnInfo;
            /**
             * Incomes are kept as text, not numbers, so any sum or comparison needs the caller to
             * parse them first.
             */
            private String strIncAmount;
            private String strPincAmount;
            private String dueDate;
            /**
             * A single holder object; the repayment rows sit one level down in its dataList.
             */
            private RepListBean repList;

            public String getPrdName() {
                return prdName;
            }

            public void setPrdName(String prdName) {
                this.prdName = prdName;
            }

            public String getPrdCode() {
                return prdCode;
            }

            public void setPrdCode(String prdCode) {
                this.prdCode = prdCode;
            }

            public String getTrdNum() {
                return trdNum;
            }

            public void setTrdNum(String trdNum) {
                this.trdNum = trdNum;
            }

            public double getRate() {
                return rate;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public String getCpnInfo() {
                return cpnInfo;
            }

            public void setCpnInfo(String cpnInfo) {
                this.cpnInfo = cpnInfo;
            }

            public String getStrIncAmount() {
                return strIncAmount;
            }

            public void setStrIncAmount(String strIncAmount) {
                this.strIncAmount = strIncAmount;
            }

            public String getStrPincAmount() {
                return strPincAmount;
            }

            public void setStrPincAmount(String strPincAmount) {
                this.strPincAmount = strPincAmount;
            }

            public String getDueDate() {
                return dueDate;
            }

            public void setDueDate(String dueDate) {
                this.dueDate = dueDate;
            }

            public RepListBean getRepList() {
                return repList;
            }

            public void setRepList(RepListBean repList) {
                this.repList = repList;
            }

            public static class RepListBean {

                /**
                 * Kept by reference with no copy in either direction, so code that sorts or edits
                 * the returned list changes what this holder returns afterwards.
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
                     * No method relates the fields of a row to each other or to other rows; any
                     * total, such as the capital summed over all rows, is left to the caller.
                     */
                    private String repDate;
                    private String strCapital;
                    private String strInterests;
                    private String strRealCapital;
                    private String strRealInterests;
                    /**
                     * This text field and the BigDecimal below have their own setters and neither
                     * is derived from the other, so they can differ if they are set apart.
                     */
                    private String strpInterests;
                    /**
                     * BigDecimal keeps an exact decimal scale, unlike double, and stays null when
                     * never set.
                     */
                    private BigDecimal pInterests;
                    private String strRemainingCapital;
                    /**
                     * Kept as text, with no set of allowed values in this class, so the caller
                     * decides what each value means.
                     */
                    private String status;

                    public String getRepDate() {
                        return repDate;
                    }

                    public void setRepDate(String repDate) {
                        this.repDate = repDate;
                    }

                    public String getStrCapital() {
                        return strCapital;
                    }

                    public void setStrCapital(String strCapital) {
                        this.strCapital = strCapital;
                    }

                    public String getStrInterests() {
                        return strInterests;
                    }

                    public void setStrInterests(String strInterests) {
                        this.strInterests = strInterests;
                    }

                    public String getStrRealCapital() {
                        return strRealCapital;
                    }

                    public void setStrRealCapital(String strRealCapital) {
                        this.strRealCapital = strRealCapital;
                    }

                    public String getStrRealInterests() {
                        return strRealInterests;
                    }

                    public void setStrRealInterests(String strRealInterests) {
                        this.strRealInterests = strRealInterests;
                    }

                    public String getStrpInterests() {
                        return strpInterests;
                    }

                    public void setStrpInterests(String strpInterests) {
                        this.strpInterests = strpInterests;
                    }

                    public BigDecimal getPInterests() {
                        return pInterests;
                    }

                    public void setPInterests(BigDecimal pInterests) {
                        this.pInterests = pInterests;
                    }

                    public String getStrRemainingCapital() {
                        return strRemainingCapital;
                    }

                    public void setStrRemainingCapital(String strRemainingCapital) {
                        this.strRemainingCapital = strRemainingCapital;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }
                }
            }
        }
    }
}
