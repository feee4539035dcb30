/*
 * Mirrors the coupon list reply: a head with errorCode and errorMessage, and a body whose
 * couponInfo holds the paging counts and one page of entries. Each entry keeps its begin and end
 * times, name, props and info as raw strings. Callers walk
 * getBody().getCouponInfo().getDataList(), checking each level, since object fields stay null
 * until set. No filtering by state or time happens here; the list holds whatever the reply
 * carried.
 */
package com.seldefen.android.model.bean;

import java.util.List;

/**
 * Holds one page of the user's coupons of one state.
 */
public class YhqBean {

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

        private CouponInfoBean couponInfo;

        public CouponInfoBean getCouponInfo() {
            return couponInfo;
        }

        public void setCouponInfo(CouponInfoBean couponInfo) {
            this.couponInfo = couponInfo;
        }

        public static class CouponInfoBean {

            /**
             * totalCount and totalPage are ints, so a reply that omits them leaves 0, not null.
             */
            private int totalCount;
            /**
             * Nothing here derives totalPage from totalCount or checks either against
             * dataList.size(). With totalCount 25 and totalPage 3, the list may hold any number of
             * entries, as received.
             */
            private int totalPage;
            /**
             * Null until setDataList runs, which differs from the int counts beside it that
             * default to 0.
             */
            private List<DataListBean> dataList;

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            public List<DataListBean> getDataList() {
                return dataList;
            }

            public void setDataList(List<DataListBean> dataList) {
                this.dataList = dataList;
            }

            /**
             * One coupon. Every field is a string, so validity periods are compared or shown only
             * by callers.
             */
            public static class DataListBean {

                /**
                 * beginTime and endTime are not parsed, and an end before the begin is not
                 * rejected.
                 */
                private String beginTime;
                private String endTime;
                private String cpnProName;
                private String cpnProps;
                private String cpnInfo;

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
            }
        }
    }
}
