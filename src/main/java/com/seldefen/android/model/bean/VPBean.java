/*
 * Mirrors the banner reply in four levels: head, body, pagingData, then dataList. Each list entry
 * carries resUri, resLink and resName for one banner. Callers walk
 * getBody().getPagingData().getDataList() and must check each level for null, since every field is
 * null until its setter runs. No ordering, count or paging state is kept beyond what the list
 * holds.
 */
package com.seldefen.android.model.bean;

import java.util.List;

/**
 * Holds the banner list: the image, link and title of each banner.
 */
public class VPBean {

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
             * The list object is stored as passed in, so changes the caller makes to it later show
             * here too; an empty list means no banners.
             */
            private List<DataListBean> dataList;

            public List<DataListBean> getDataList() {
                return dataList;
            }

            public void setDataList(List<DataListBean> dataList) {
                this.dataList = dataList;
            }

            /**
             * One entry per banner; its position in dataList is the only order information.
             */
            public static class DataListBean {

                /**
                 * resUri, resLink and resName are plain strings with no format checks, so an empty
                 * or null value reaches the caller unchanged.
                 */
                private String resUri;
                private String resLink;
                private String resName;

                public String getResUri() {
                    return resUri;
                }

                public void setResUri(String resUri) {
                    this.resUri = resUri;
                }

                public String getResLink() {
                    return resLink;
                }

                public void setResLink(String resLink) {
                    this.resLink = resLink;
                }

                public String getResName() {
                    return resName;
                }

                public void setResName(String resName) {
                    this.resName = resName;
                }
            }
        }
    }
}
