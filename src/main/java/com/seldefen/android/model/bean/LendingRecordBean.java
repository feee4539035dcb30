/*
 * Models a paged reply as nested holders: a head with an error code and message, and a body whose
 * paging data wraps a list of records. Each record has a name, a time kept as text and an amount.
 * No method checks or computes anything, so callers walk getBody, getPagingData and getDataList in
 * turn, testing each level for null.
 */
package com.seldefen.android.model.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Holds one page of the investments made in one product.
 */
public class LendingRecordBean {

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

        private PagingDataBean pagingData;

        public PagingDataBean getPagingData() {
            return pagingData;
        }

        public void setPagingData(PagingDataBean pagingData) {
            this.pagingData = pagingData;
        }

        public static class PagingDataBean {

            /**
             * The setter keeps the list it is given without copying it, and the getter returns
             * that same list, so a change made through either side shows in both.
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
                 * The time is kept as text, so ordering records by it depends on its format, which
                 * this class does not check.
                 */
                private String realName;
                private String preTime;
                /**
                 * BigDecimal can hold the amount as an exact decimal, unlike double; it stays null
                 * when never set.
                 */
                private BigDecimal trdAmount;

                public String getRealName() {
                    return realName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public String getPreTime() {
                    return preTime;
                }

                public void setPreTime(String preTime) {
                    this.preTime = preTime;
                }

                public BigDecimal getTrdAmount() {
                    return trdAmount;
                }

                public void setTrdAmount(BigDecimal trdAmount) {
                    this.trdAmount = trdAmount;
                }
            }
        }
    }
}
