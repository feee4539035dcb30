/*
 * Maps one page of the news list reply: a head with errorCode and errorMessage, and a body whose
 * pagingData carries the totals and the rows of that page. Gson fills each field by its name, so
 * keys and field names must stay equal. It builds the nested row type from the declared List
 * element type.
 */
package com.seldefen.android.model.bean;

import java.util.List;

/**
 * Holds one page of the news list reply.
 */
public class AdBean {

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
         * pagingData is null whenever its key is missing, so callers must check it before reading
         * the page.
         */
        private PagingDataBean pagingData;

        public PagingDataBean getPagingData() {
            return pagingData;
        }

        public void setPagingData(PagingDataBean pagingData) {
            this.pagingData = pagingData;
        }

        public static class PagingDataBean {

            /**
             * Both totals are primitives, so a missing key decodes as 0, not null.
             */
            private int totalCount;
            private int totalPage;
            /**
             * dataList is null when the key is absent and can be empty otherwise. Callers that
             * append its rows need to handle both cases.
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

            public static class DataListBean {

                /**
                 * newsId is an int, so an absent id reads as 0, which cannot be told apart from a
                 * real id of 0.
                 */
                private int newsId;
                private String newsTitle;
                private String newsTime;
                /**
                 * newsContent is kept exactly as the server sends it; nothing here parses or
                 * validates it.
                 */
                private String newsContent;

                public int getNewsId() {
                    return newsId;
                }

                public void setNewsId(int newsId) {
                    this.newsId = newsId;
                }

                public String getNewsTitle() {
                    return newsTitle;
                }

                public void setNewsTitle(String newsTitle) {
                    this.newsTitle = newsTitle;
                }

                public String getNewsTime() {
                    return newsTime;
                }

                public void setNewsTime(String newsTime) {
                    this.newsTime = newsTime;
                }

                public String getNewsContent() {
                    return newsContent;
                }

                public void setNewsContent(String newsContent) {
                    this.newsContent = newsContent;
                }
            }
        }
    }
}
