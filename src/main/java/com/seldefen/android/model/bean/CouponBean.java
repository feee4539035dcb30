/*
 * Maps the coupon reply into a head with errorCode and errorMessage and a body whose cpnInfo wraps
 * dataList, with one entry per coupon. Every coupon field, times and status included, is kept as a
 * string, so nothing here parses dates or checks that a coupon is still valid. Gson fills the
 * fields by name, so each name must match its JSON key.
 */
package com.seldefen.android.model.bean;

import java.util.List;

/**
 * Holds the coupons that can be chosen for one purchase.
 */
public class CouponBean {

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
         * This cpnInfo is an object, while the coupon field of the same name is a string. Gson
         * tells them apart by the class each one sits in, so the two must not be swapped.
         */
        private CpnInfoBean cpnInfo;

        public CpnInfoBean getCpnInfo() {
            return cpnInfo;
        }

        public void setCpnInfo(CpnInfoBean cpnInfo) {
            this.cpnInfo = cpnInfo;
        }

        public static class CpnInfoBean {

            /**
             * dataList is null when its key is absent and may also be empty. Callers that iterate
             * over it need to handle both cases.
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
                 * beginTime and endTime are text in whatever format the server sends. Comparing
                 * them to judge validity needs parsing, which nothing here does.
                 */
                private String beginTime;
                private String endTime;
                private String cpnProName;
                private String cpnProps;
                private String cpnInfo;
                private String cpnNum;
                /**
                 * status is a string, not an enum, so any value the server sends is stored
                 * unchecked.
                 */
                private String status;

                public String getBeginTime() {
                    return beginTime;
                }

                public void setBeginTime(String beginTime) {
                    this.beginTime = beginTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getCpnProName() {
                    return cpnProName;
                }

                public void setCpnProName(String cpnProName) {
                    this.cpnProName = cpnProName;
                }

                public String getCpnProps() {
                    return cpnProps;
                }

                public void setCpnProps(String cpnProps) {
                    this.cpnProps = cpnProps;
                }

                public String getCpnInfo() {
                    return cpnInfo;
                }

                public void setCpnInfo(String cpnInfo) {
                    this.cpnInfo = cpnInfo;
                }

                public String getCpnNum() {
                    return cpnNum;
                }

                public void setCpnNum(String cpnNum) {
                    this.cpnNum = cpnNum;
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
