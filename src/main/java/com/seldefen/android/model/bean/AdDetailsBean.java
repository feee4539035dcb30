/*
 * Maps the news detail reply into a head with errorCode and errorMessage and a body whose
 * newsDetails carries one item. Gson sets the fields by name, so each field must keep the name of
 * its JSON key.
 */
package com.seldefen.android.model.bean;

/**
 * Holds the news detail reply: the title and the HTML content of one news item.
 */
public class AdDetailsBean {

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
         * newsDetails is null when its key is missing, so reading the title or content needs a
         * null check first.
         */
        private NewsDetailsBean newsDetails;

        public NewsDetailsBean getNewsDetails() {
            return newsDetails;
        }

        public void setNewsDetails(NewsDetailsBean newsDetails) {
            this.newsDetails = newsDetails;
        }

        public static class NewsDetailsBean {

            private String newsTitle;
            /**
             * newsContent is kept as raw text. Any HTML in it is neither parsed nor escaped here,
             * so whatever displays it decides how it is rendered.
             */
            private String newsContent;

            public String getNewsTitle() {
                return newsTitle;
            }

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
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
