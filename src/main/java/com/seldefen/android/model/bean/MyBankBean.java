/*
 * Models the bank card reply as nested holders: a head with an error code and message, and a body
 * that holds the card list directly, without the paging layer the list replies use. Each card
 * carries a bank name, card number, icon location and quota amount, all as strings, and no method
 * checks or formats them. The list is stored and returned by reference, so it can be null, empty
 * or shared with the caller.
 */
package com.seldefen.android.model.bean;

import java.util.List;

/**
 * Holds the user's bank cards.
 */
public class MyBankBean {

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

        private List<BankCardListBean> bankCardList;

        public List<BankCardListBean> getBankCardList() {
            return bankCardList;
        }

        public void setBankCardList(List<BankCardListBean> bankCardList) {
            this.bankCardList = bankCardList;
        }

        public static class BankCardListBean {

            private String bankName;
            /**
             * Held as a String, which keeps any leading zeros or masking characters exactly as
             * received; this class never turns it into a number.
             */
            private String cardNum;
            private String bankIconUri;
            /**
             * Text, not a number, so checking an amount against this quota needs the caller to
             * parse it first.
             */
            private String quotaAmount;

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getCardNum() {
                return cardNum;
            }

            public void setCardNum(String cardNum) {
                this.cardNum = cardNum;
            }

            public String getBankIconUri() {
                return bankIconUri;
            }

            public void setBankIconUri(String bankIconUri) {
                this.bankIconUri = bankIconUri;
            }

            public String getQuotaAmount() {
                return quotaAmount;
            }

            public void setQuotaAmount(String quotaAmount) {
                this.quotaAmount = quotaAmount;
            }
        }
    }
}
