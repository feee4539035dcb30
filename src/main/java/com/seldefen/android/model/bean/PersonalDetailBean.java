/*
 * Models the customer detail reply as nested holders: a head with an error code and message, and a
 * body whose customer info holds two status codes, a name, a recommend code and a flag. The status
 * codes and the flag are primitives, so a reply that omits them leaves 0 or false, which looks the
 * same as a real value. This class attaches no meaning to the code values.
 */
package com.seldefen.android.model.bean;

/**
 * Holds the customer's verification state: real name and bank card status, name, recommend code and
 * whether the user has invested yet.
 */
public class PersonalDetailBean {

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

        private CustInfoBean custInfo;

        public CustInfoBean getCustInfo() {
            return custInfo;
        }

        public void setCustInfo(CustInfoBean custInfo) {
            this.custInfo = custInfo;
        }

        public static class CustInfoBean {

            /**
             * Primitive int, so an unset status reads as 0; the class defines no constants for the
             * codes and checks no range.
             */
            private int tpStatus;
            private int bankCardStatus;
            private String realName;
            private String rcmCode;
            /**
             * A primitive boolean that defaults to false, so a missing value reads the same as an
             * explicit false.
             */
            private boolean virgin;

            public int getTpStatus() {
                return tpStatus;
            }

            public void setTpStatus(int tpStatus) {
                this.tpStatus = tpStatus;
            }

            public int getBankCardStatus() {
                return bankCardStatus;
            }

            public void setBankCardStatus(int bankCardStatus) {
                this.bankCardStatus = bankCardStatus;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            /**
             * The accessors for rcmCode are named getrcmCode and setrcmCode, with lower case after
             * get and set, so callers must use these exact names.
             */
            public String getrcmCode() {
                return rcmCode;
            }

            public void setrcmCode(String rcmCode) {
                this.rcmCode = rcmCode;
            }

            public boolean isVirgin() {
                return virgin;
            }

            public void setVirgin(boolean virgin) {
                this.virgin = virgin;
            }
        }
    }
}
