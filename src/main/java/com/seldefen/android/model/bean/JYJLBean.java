/*
 * Maps the trade record reply into a head with errorCode and errorMessage and a body whose
 * tradeInfo is a list of groups. Each group pairs a date with its own pagingData, whose dataList
 * holds that group's trades. Reading all trades therefore means looping over tradeInfo and then
 * over each group's dataList. Gson fills the fields by name and builds the nested types from the
 * declared List element types.
 */
package com.seldefen.android.model.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Holds the trade record reply: the trades of one type grouped by month.
 */
public class JYJLBean {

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
         * tradeInfo is null when its key is missing; an empty list means the reply has no groups.
         */
        private List<TradeInfoBean> tradeInfo;

        public List<TradeInfoBean> getTradeInfo() {
            return tradeInfo;
        }

        public void setTradeInfo(List<TradeInfoBean> tradeInfo) {
            this.tradeInfo = tradeInfo;
        }

        public static class TradeInfoBean {

            /**
             * date is the group's label as the server sends it. Groups keep the order of the JSON
             * array, and nothing here sorts them.
             */
            private String date;
            private PagingDataBean pagingData;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public PagingDataBean getPagingData() {
                return pagingData;
            }

            public void setPagingData(PagingDataBean pagingData) {
                this.pagingData = pagingData;
            }

            public static class PagingDataBean {

                /**
                 * Unlike the paging in the news list reply, this pagingData carries only rows and
                 * no page totals, so the page count cannot be known from this reply.
                 */
                private List<DataListBean> dataList;

                public List<DataListBean> getDataList() {
                    return dataList;
                }

                public void setDataList(List<DataListBean> dataList) {
                    this.dataList = dataList;
                }

                public static class DataListBean {

                    private String trdNum;
                    /**
                     * trdAmount is decoded as BigDecimal, so a value such as 1000.10 keeps its
                     * exact decimal digits. Compare amounts with compareTo, because equals also
                     * compares scale and treats 1000.1 and 1000.10 as different.
                     */
                    private BigDecimal trdAmount;
                    /**
                     * preTime, endTime and recordDay stay strings in the server's format; nothing
                     * here parses or orders them.
                     */
                    private String preTime;
                    private String endTime;
                    private String recordDay;
                    /**
                     * trdStatus is stored as sent, without being mapped to fixed values.
                     */
                    private String trdStatus;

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

                    public String getRecordDay() {
                        return recordDay;
                    }

                    public void setRecordDay(String recordDay) {
                        this.recordDay = recordDay;
                    }

                    public String getTrdStatus() {
                        return trdStatus;
                    }

                    public void setTrdStatus(String trdStatus) {
                        this.trdStatus = trdStatus;
                    }
                }
            }
        }
    }
}
