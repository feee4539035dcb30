/*
 * Maps the calculator reply into a head with errorCode and errorMessage and a body whose
 * incomeResult holds the totals, the stage count and a nested incomeList. The rows for each stage
 * sit two levels down, so reading them goes through body, incomeResult, incomeList and then
 * dataList. Any of these is null when its key is missing. Gson matches each field to its JSON key
 * by name.
 */
package com.seldefen.android.model.bean;

import java.util.List;

/**
 * Holds the income calculator reply: total interest, total amount, the number of stages and the
 * capital and interest of each stage.
 */
public class CalculateResultBean {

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

        private IncomeResultBean incomeResult;

        public IncomeResultBean getIncomeResult() {
            return incomeResult;
        }

        public void setIncomeResult(IncomeResultBean incomeResult) {
            this.incomeResult = incomeResult;
        }

        public static class IncomeResultBean {

            /**
             * totalInterests and totalAmount arrive as text, so nothing here adds or rounds them;
             * they stay as the server computed them.
             */
            private String totalInterests;
            private String totalAmount;
            /**
             * prdStage is a primitive, so a missing key gives 0. Its value is not checked against
             * the length of dataList.
             */
            private int prdStage;
            private IncomeListBean incomeList;

            public String getTotalInterests() {
                return totalInterests;
            }

            public void setTotalInterests(String totalInterests) {
                this.totalInterests = totalInterests;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public int getPrdStage() {
                return prdStage;
            }

            public void setPrdStage(int prdStage) {
                this.prdStage = prdStage;
            }

            public IncomeListBean getIncomeList() {
                return incomeList;
            }

            public void setIncomeList(IncomeListBean incomeList) {
                this.incomeList = incomeList;
            }

            public static class IncomeListBean {

                /**
                 * The rows keep the order of the JSON array, and the list is null when its key is
                 * absent.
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
                     * Each stage's capital and interests stay strings, because nothing here
                     * converts them. Adding them up, for instance to compare the sum with
                     * totalInterests, first needs a parse such as new BigDecimal on each value.
                     */
                    private String capital;
                    private String interests;

                    public String getCapital() {
                        return capital;
                    }

                    public void setCapital(String capital) {
                        this.capital = capital;
                    }

                    public String getInterests() {
                        return interests;
                    }

                    public void setInterests(String interests) {
                        this.interests = interests;
                    }
                }
            }
        }
    }
}
