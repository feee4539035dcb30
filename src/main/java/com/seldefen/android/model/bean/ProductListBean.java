/*
 * Holds a paged list response as a tree of plain mutable objects. The outer class pairs a head,
 * which carries an error code and message, with a body. The body holds one paging block, and that
 * block holds the page counters plus a list of item records. No method computes, validates or
 * converts anything: every getter returns exactly what its setter last stored. Every field keeps
 * the Java default (null for references, 0 for int, 0.0 for double) until it is set. Readers walk
 * the tree from the top down, so each level may be null and must be checked before the next getter
 * is called.
 */
package com.seldefen.android.model.bean;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one is used and both head and body start as
 * null. The nested classes are static, so each can be created without an enclosing instance.
 */
public class ProductListBean {

    /**
     * Stays null until setBody is called. Nothing here ties its presence to the head's error code,
     * so a response whose error code is set may still carry a body, or may lack one.
     */
    private BodyBean body;
    /**
     * Null until setHead is called. A missing head and a head whose errorCode is null look
     * different to a caller, so each needs its own check.
     */
    private HeadBean head;

    /**
     * Returns the stored reference itself, so a caller that mutates the returned body also changes
     * this object's body.
     */
    public BodyBean getBody() {
        return body;
    }

    /**
     * Accepts null and simply replaces the previous body; the old body is neither cleared nor
     * copied.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    /**
     * Carries the error code and message as separate strings. They are set independently, so one
     * can be null while the other is filled.
     */
    public static class HeadBean {

        /**
         * Kept as a String, not a number, so checks against expected codes are string comparisons.
         * A null code and an empty code are different values here.
         */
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

    /**
     * Only wraps the paging block. A body whose pagingData is null is valid for this class, so
     * callers need a second null check after getBody.
     */
    public static class BodyBean {

        private PagingDataBean pagingData;

        public PagingDataBean getPagingData() {
            return pagingData;
        }

        /**
         * Replacing the paging block swaps the whole page, counters and item list together,
         * because both live in the same object.
         */
        public void setPagingData(PagingDataBean pagingData) {
            this.pagingData = pagingData;
        }

        /**
         * Combines the paging counters with the items of one page. The counters are stored as
         * given, and none is derived from another or from the size of dataList.
         */
        public static class PagingDataBean {

            /**
             * Stored unchanged; the class neither assumes nor converts a zero-based or one-based
             * index, and an unset index reads as 0.
             */
            private int pageIndex;
            private int pageSize;
            /**
             * Not checked against totalPage or pageSize. For example, a totalCount of 45 with a
             * pageSize of 10 is held alongside whatever totalPage was set, even if that value is
             * not 5.
             */
            private int totalCount;
            private int totalPage;
            /**
             * Null until set, and it may also be set to an empty list, so code that iterates it
             * should treat both cases as no items. The list is stored without inspection, so its
             * elements may themselves be null.
             */
            private List<DataListBean> dataList;

            public int getPageIndex() {
                return pageIndex;
            }

            public void setPageIndex(int pageIndex) {
                this.pageIndex = pageIndex;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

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

            /**
             * Hands out the live list, so adding or removing items through the returned reference
             * changes this page in place.
             */
            public List<DataListBean> getDataList() {
                return dataList;
            }

            /**
             * Stores the caller's list reference rather than a copy, so later changes the caller
             * makes to that list show up here.
             */
            public void setDataList(List<DataListBean> dataList) {
                this.dataList = dataList;
            }

            /**
             * One item of the page, a flat record with a getter and a setter for each field and no
             * other behaviour. Several values appear twice, once as a number and once as a String
             * field prefixed with str. The two are set independently, so setting rate does not
             * update strRate, and the pair can disagree.
             */
            public static class DataListBean {

                /**
                 * An int, so a missing value reads as 0 and this class cannot tell it apart from a
                 * real 0.
                 */
                private int prdId;
                private int agrId;
                private String prdName;
                private String prdCode;
                private String prdArea;
                private String accCode;
                private String trdNum;
                private String loanTrdNum;
                /**
                 * Both remainAmount and strRemainAmount are Strings, so unlike the other str pairs
                 * neither side is numeric. Any arithmetic on them needs a parse and a plan for
                 * null or non-numeric text.
                 */
                private String remainAmount;
                private String strRemainAmount;
                /**
                 * Works like the remaining amount: prdAmount and strPrdAmount are both Strings,
                 * kept apart, and nothing here parses them.
                 */
                private String prdAmount;
                private String strPrdAmount;
                private int prdPeriod;
                private int prdNature;
                private int prdStage;
                private int prdType;
                private int repType;
                private String repDate;
                /**
                 * A double, so sums of rates can pick up binary rounding; for example, 0.1 + 0.2
                 * gives 0.30000000000000004. strRate holds separate text that this class never
                 * derives from rate.
                 */
                private double rate;
                private String strRate;
                /**
                 * Paired with strLoanRate in the same way as rate and strRate; neither value is
                 * computed from the other.
                 */
                private double loanRate;
                private String strLoanRate;
                private String cusCode;
                private String prdDate;
                private String dueDate;
                /**
                 * An int rather than a boolean, so any int value is accepted, and the class gives
                 * no meaning to particular values. The same holds for isRecommended and
                 * visibleTerm.
                 */
                private int visible;
                private String valueDate;
                private int repDelayDays;
                /**
                 * As an int, it holds whole numbers only. strLateFeePercent is separate text that
                 * is not built from this value, so if both are shown, a change to one must be
                 * mirrored in the other by hand.
                 */
                private int lateFeePercent;
                private String strLateFeePercent;
                private int valDelayDays;
                private int prdSource;
                private int isRecommended;
                /**
                 * The minimum and maximum limits are stored independently. Nothing checks that
                 * minInvAmt is at most maxInvAmt or that either one is positive.
                 */
                private int minInvAmt;
                private String strMinInvAmt;
                private int maxInvAmt;
                private String strMaxInvAmt;
                /**
                 * Like the investment limits, an int with a String twin, strMinRseAmt, that is set
                 * on its own.
                 */
                private int minRseAmt;
                private String strMinRseAmt;
                /**
                 * invFeeType and invFeePercent are separate ints. The class does not apply the
                 * percent according to the type; it only stores both.
                 */
                private int invFeeType;
                private int invFeePercent;
                private String strInvFeePercent;
                /**
                 * borFeePercent has no String twin, unlike invFeePercent, so any text for it has
                 * to be formatted by the caller.
                 */
                private int borFeeType;
                private int borFeePercent;
                /**
                 * An int, so a fractional price cannot be held here; strSharePrice is the separate
                 * text form.
                 */
                private int sharePrice;
                private String strSharePrice;
                /**
                 * Dates and times throughout this record are plain Strings with no parsing or
                 * format check. Ordering them, for example colBeginDate against colEndDate, needs
                 * a parse first; string comparison gives the right order only if both values share
                 * one fixed-width format.
                 */
                private String colFinishDate;
                private int prdShare;
                /**
                 * A String, unlike int code fields such as prdStage, so its values are compared as
                 * text.
                 */
                private String status;
                private String introduction;
                /**
                 * A double with no String twin, unlike rate and loanRate.
                 */
                private double defaultRate;
                /**
                 * An int with no range check; any int value is stored as given.
                 */
                private int colPercent;
                /**
                 * Date and time are separate fields for both the begin and the end moments.
                 * Nothing here joins them, so a caller that needs a full timestamp must combine
                 * colBeginDate with colBeginTime, and colEndDate with colEndTime, itself.
                 */
                private String colBeginDate;
                private String colBeginTime;
                private String colEndDate;
                private String colEndTime;
                private String safeguardDesc;
                private int visibleTerm;
                /**
                 * An int with a String twin, strSecurityDeposit, that is set independently like
                 * the other str pairs.
                 */
                private int securityDeposit;
                private String strSecurityDeposit;
                private String createBy;
                private String createTime;
                private int bonusType;
                /**
                 * The last field of the record; it is a double with no String twin, like
                 * defaultRate.
                 */
                private double rewardRate;

                public int getPrdId() {
                    return prdId;
                }

                public void setPrdId(int prdId) {
                    this.prdId = prdId;
                }

                public int getAgrId() {
                    return agrId;
                }

                public void setAgrId(int agrId) {
                    this.agrId = agrId;
                }

                public String getPrdName() {
                    return prdName;
                }

                public void setPrdName(String prdName) {
                    this.prdName = prdName;
                }

                public String getPrdCode() {
                    return prdCode;
                }

                public void setPrdCode(String prdCode) {
                    this.prdCode = prdCode;
                }

                public String getPrdArea() {
                    return prdArea;
                }

                public void setPrdArea(String prdArea) {
                    this.prdArea = prdArea;
                }

                public String getAccCode() {
                    return accCode;
                }

                public void setAccCode(String accCode) {
                    this.accCode = accCode;
                }

                public String getTrdNum() {
                    return trdNum;
                }

                public void setTrdNum(String trdNum) {
                    this.trdNum = trdNum;
                }

                public String getLoanTrdNum() {
                    return loanTrdNum;
                }

                public void setLoanTrdNum(String loanTrdNum) {
                    this.loanTrdNum = loanTrdNum;
                }

                public String getRemainAmount() {
                    return remainAmount;
                }

                public void setRemainAmount(String remainAmount) {
                    this.remainAmount = remainAmount;
                }

                public String getStrRemainAmount() {
                    return strRemainAmount;
                }

                public void setStrRemainAmount(String strRemainAmount) {
                    this.strRemainAmount = strRemainAmount;
                }

                public String getPrdAmount() {
                    return prdAmount;
                }

                public void setPrdAmount(String prdAmount) {
                    this.prdAmount = prdAmount;
                }

                public String getStrPrdAmount() {
                    return strPrdAmount;
                }

                public void setStrPrdAmount(String strPrdAmount) {
                    this.strPrdAmount = strPrdAmount;
                }

                public int getPrdPeriod() {
                    return prdPeriod;
                }

                public void setPrdPeriod(int prdPeriod) {
                    this.prdPeriod = prdPeriod;
                }

                public int getPrdNature() {
                    return prdNature;
                }

                public void setPrdNature(int prdNature) {
                    this.prdNature = prdNature;
                }

                public int getPrdStage() {
                    return prdStage;
                }

                public void setPrdStage(int prdStage) {
                    this.prdStage = prdStage;
                }

                public int getPrdType() {
                    return prdType;
                }

                public void setPrdType(int prdType) {
                    this.prdType = prdType;
                }

                public int getRepType() {
                    return repType;
                }

                public void setRepType(int repType) {
                    this.repType = repType;
                }

                public String getRepDate() {
                    return repDate;
                }

                public void setRepDate(String repDate) {
                    this.repDate = repDate;
                }

                public double getRate() {
                    return rate;
                }

                public void setRate(double rate) {
                    this.rate = rate;
                }

                public String getStrRate() {
                    return strRate;
                }

                public void setStrRate(String strRate) {
                    this.strRate = strRate;
                }

                public double getLoanRate() {
                    return loanRate;
                }

                public void setLoanRate(double loanRate) {
                    this.loanRate = loanRate;
                }

                public String getStrLoanRate() {
                    return strLoanRate;
                }

                public void setStrLoanRate(String strLoanRate) {
                    this.strLoanRate = strLoanRate;
                }

                public String getCusCode() {
                    return cusCode;
                }

                public void setCusCode(String cusCode) {
                    this.cusCode = cusCode;
                }

                public String getPrdDate() {
                    return prdDate;
                }

                public void setPrdDate(String prdDate) {
                    this.prdDate = prdDate;
                }

                public String getDueDate() {
                    return dueDate;
                }

                public void setDueDate(String dueDate) {
                    this.dueDate = dueDate;
                }

                public int getVisible() {
                    return visible;
                }

                public void setVisible(int visible) {
                    this.visible = visible;
                }

                public String getValueDate() {
                    return valueDate;
                }

                public void setValueDate(String valueDate) {
                    this.valueDate = valueDate;
                }

                public int getRepDelayDays() {
                    return repDelayDays;
                }

                public void setRepDelayDays(int repDelayDays) {
                    this.repDelayDays = repDelayDays;
                }

                public int getLateFeePercent() {
                    return lateFeePercent;
                }

                public void setLateFeePercent(int lateFeePercent) {
                    this.lateFeePercent = lateFeePercent;
                }

                public String getStrLateFeePercent() {
                    return strLateFeePercent;
                }

                public void setStrLateFeePercent(String strLateFeePercent) {
                    this.strLateFeePercent = strLateFeePercent;
                }

                public int getValDelayDays() {
                    return valDelayDays;
                }

                public void setValDelayDays(int valDelayDays) {
                    this.valDelayDays = valDelayDays;
                }

                public int getPrdSource() {
                    return prdSource;
                }

                public void setPrdSource(int prdSource) {
                    this.prdSource = prdSource;
                }

                public int getIsRecommended() {
                    return isRecommended;
                }

                public void setIsRecommended(int isRecommended) {
                    this.isRecommended = isRecommended;
                }

                public int getMinInvAmt() {
                    return minInvAmt;
                }

                public void setMinInvAmt(int minInvAmt) {
                    this.minInvAmt = minInvAmt;
                }

                public String getStrMinInvAmt() {
                    return strMinInvAmt;
                }

                public void setStrMinInvAmt(String strMinInvAmt) {
                    this.strMinInvAmt = strMinInvAmt;
                }

                public int getMaxInvAmt() {
                    return maxInvAmt;
                }

                public void setMaxInvAmt(int maxInvAmt) {
                    this.maxInvAmt = maxInvAmt;
                }

                public String getStrMaxInvAmt() {
                    return strMaxInvAmt;
                }

                public void setStrMaxInvAmt(String strMaxInvAmt) {
                    this.strMaxInvAmt = strMaxInvAmt;
                }

                public int getMinRseAmt() {
                    return minRseAmt;
                }

                public void setMinRseAmt(int minRseAmt) {
                    this.minRseAmt = minRseAmt;
                }

                public String getStrMinRseAmt() {
                    return strMinRseAmt;
                }

                public void setStrMinRseAmt(String strMinRseAmt) {
                    this.strMinRseAmt = strMinRseAmt;
                }

                public int getInvFeeType() {
                    return invFeeType;
                }

                public void setInvFeeType(int invFeeType) {
                    this.invFeeType = invFeeType;
                }

                public int getInvFeePercent() {
                    return invFeePercent;
                }

                public void setInvFeePercent(int invFeePercent) {
                    this.invFeePercent = invFeePercent;
                }

                public String getStrInvFeePercent() {
                    return strInvFeePercent;
                }

                public void setStrInvFeePercent(String strInvFeePercent) {
                    this.strInvFeePercent = strInvFeePercent;
                }

                public int getBorFeeType() {
                    return borFeeType;
                }

                public void setBorFeeType(int borFeeType) {
                    this.borFeeType = borFeeType;
                }

                public int getBorFeePercent() {
                    return borFeePercent;
                }

                public void setBorFeePercent(int borFeePercent) {
                    this.borFeePercent = borFeePercent;
                }

                public int getSharePrice() {
                    return sharePrice;
                }

                public void setSharePrice(int sharePrice) {
                    this.sharePrice = sharePrice;
                }

                public String getStrSharePrice() {
                    return strSharePrice;
                }

                public void setStrSharePrice(String strSharePrice) {
                    this.strSharePrice = strSharePrice;
                }

                public String getColFinishDate() {
                    return colFinishDate;
                }

                public void setColFinishDate(String colFinishDate) {
                    this.colFinishDate = colFinishDate;
                }

                public int getPrdShare() {
                    return prdShare;
                }

                public void setPrdShare(int prdShare) {
                    this.prdShare = prdShare;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public double getDefaultRate() {
                    return defaultRate;
                }

                public void setDefaultRate(double defaultRate) {
                    this.defaultRate = defaultRate;
                }

                public int getColPercent() {
                    return colPercent;
                }

                public void setColPercent(int colPercent) {
                    this.colPercent = colPercent;
                }

                public String getColBeginDate() {
                    return colBeginDate;
                }

                public void setColBeginDate(String colBeginDate) {
                    this.colBeginDate = colBeginDate;
                }

                public String getColBeginTime() {
                    return colBeginTime;
                }

                public void setColBeginTime(String colBeginTime) {
                    this.colBeginTime = colBeginTime;
                }

                public String getColEndDate() {
                    return colEndDate;
                }

                public void setColEndDate(String colEndDate) {
                    this.colEndDate = colEndDate;
                }

                public String getColEndTime() {
                    return colEndTime;
                }

                public void setColEndTime(String colEndTime) {
                    this.colEndTime = colEndTime;
                }

                public String getSafeguardDesc() {
                    return safeguardDesc;
                }

                public void setSafeguardDesc(String safeguardDesc) {
                    this.safeguardDesc = safeguardDesc;
                }

                public int getVisibleTerm() {
                    return visibleTerm;
                }

                public void setVisibleTerm(int visibleTerm) {
                    this.visibleTerm = visibleTerm;
                }

                public int getSecurityDeposit() {
                    return securityDeposit;
                }

                public void setSecurityDeposit(int securityDeposit) {
                    this.securityDeposit = securityDeposit;
                }

                public String getStrSecurityDeposit() {
                    return strSecurityDeposit;
                }

                public void setStrSecurityDeposit(String strSecurityDeposit) {
                    this.strSecurityDeposit = strSecurityDeposit;
                }

                public String getCreateBy() {
                    return createBy;
                }

                public void setCreateBy(String createBy) {
                    this.createBy = createBy;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getBonusType() {
                    return bonusType;
                }

                public void setBonusType(int bonusType) {
                    this.bonusType = bonusType;
                }

                /**
                 * Like every accessor in this record, it only returns the field; no rounding or
                 * validation happens.
                 */
                public double getRewardRate() {
                    return rewardRate;
                }

                /**
                 * Accepts any double, including NaN or negative values, and stores it unchanged.
                 */
                public void setRewardRate(double rewardRate) {
                    this.rewardRate = rewardRate;
                }
            }
        }
    }
}
