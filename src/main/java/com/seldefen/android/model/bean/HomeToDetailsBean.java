/*
 * Holds a two-part record made of plain mutable holders: a head with two strings, and a body with
 * a boolean flag and a list of product records. Values enter only through setters and leave only
 * through getters, and no method computes, validates, converts or copies, so each getter returns
 * exactly the value or reference its setter last stored. No field is tied to another, so whoever
 * fills the object must keep related fields consistent, such as a number and its string
 * counterpart. Setters may be called in any order, and unset parts read as null, false, 0 or 0.0.
 */
package com.seldefen.android.model.bean;

import java.util.List;

/**
 * Both parts start as null, so a chain such as getHead().getErrorMessage() on a fresh instance
 * throws NullPointerException until setHead has stored a HeadBean; the same holds for the body.
 */
public class HomeToDetailsBean {

    private HeadBean head;
    private BodyBean body;

    /**
     * Returns the stored HeadBean itself rather than a copy, so setting a field on the result
     * changes this record, and two records given the same HeadBean share every change.
     */
    public HeadBean getHead() {
        return head;
    }

    /**
     * Stores the argument with no null check; passing null returns the head to its unset state,
     * and a later getHead yields null.
     */
    public void setHead(HeadBean head) {
        this.head = head;
    }

    /**
     * Like getHead, hands back the shared BodyBean instance, or null when none has been set.
     */
    public BodyBean getBody() {
        return body;
    }

    /**
     * Replaces the whole body at once; the flag and product list of a previous BodyBean are not
     * merged or kept.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested class, so it is built without an outer instance, as new
     * HomeToDetailsBean.HeadBean(), and then attached through setHead.
     */
    public static class HeadBean {

        /**
         * Kept as a String, not a number, so readers must compare codes with equals; == compares
         * references and can fail for two strings with the same characters.
         */
        private String errorCode;
        /**
         * Independent of errorCode: nothing stops a message being set without a code or the
         * reverse, so readers must check each on its own.
         */
        private String errorMessage;

        public String getErrorCode() {
            return errorCode;
        }

        /**
         * Stores the code unchanged; an empty string and null are different states here, and no
         * trimming or case folding happens.
         */
        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        /**
         * Same storage rule as setErrorCode: the last call wins, and null is accepted.
         */
        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }

    /**
     * Holds the flag and the product list with no link between them, so exist may be true while
     * product is null or empty, or false while the list has entries; readers should test both.
     */
    public static class BodyBean {

        /**
         * Primitive boolean, so it defaults to false, and an unset flag cannot be told apart from
         * one explicitly set to false.
         */
        private boolean exist;
        /**
         * Null until set, which is a different state from an empty list.
         */
        private List<ProductBean> product;

        public boolean isExist() {
            return exist;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        /**
         * Returns the stored list itself, so iterating it needs a null check first, and adding or
         * removing elements through the result changes this body's contents.
         */
        public List<ProductBean> getProduct() {
            return product;
        }

        /**
         * Keeps the caller's reference without copying: later changes to that list show up through
         * getProduct, and null elements inside it are stored as given.
         */
        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * Product record whose fields fall into three kinds: Object fields that accept any value,
         * String fields, and int or double primitives that default to zero. No accessor converts
         * between kinds, so a reader holding an Object must check its runtime type before casting;
         * a wrong cast throws ClassCastException at the reader, not here.
         */
        public static class ProductBean {

            /**
             * Declared as Object, so the type imposes nothing: setPrdId(5) stores an autoboxed
             * Integer and setPrdId("5") stores a String, and the two do not compare equal with
             * equals, though each reads back exactly as set.
             */
            private Object prdId;
            private Object trdNum;
            private Object agrId;
            /**
             * prdCode and prdName are typed String, so unlike the Object fields around them they
             * need no cast when read; no format or length check is applied.
             */
            private String prdCode;
            private String prdName;
            private Object accCode;
            private Object cusCode;
            private Object loanTrdNum;
            private Object prdNature;
            private Object prdActivity;
            /**
             * An int field defaulting to 0, so an unset type and a type explicitly set to 0 read
             * the same.
             */
            private int prdType;
            private Object prdAmount;
            private Object repayedAmount;
            private Object rate;
            /**
             * defaultRate and rewardRate are doubles defaulting to 0.0 and stored as binary
             * floating point: after setDefaultRate(0.1), getDefaultRate() * 3 evaluates to
             * 0.30000000000000004, so readers comparing or displaying these values should round
             * rather than test exact equality.
             */
            private double defaultRate;
            private double rewardRate;
            private Object floatingRate;
            private Object loanRate;
            /**
             * An int, so only whole periods fit; setPrdPeriod applies no range check and accepts
             * negatives.
             */
            private int prdPeriod;
            private Object prdStage;
            private Object prdDate;
            private Object colBeginDate;
            private Object colEndDate;
            /**
             * colBeginTime is a String while colEndTime below is an Object; nothing parses either
             * or checks that one precedes the other.
             */
            private String colBeginTime;
            private Object colEndTime;
            private Object colFinishDate;
            private Object dueDate;
            private Object valueDate;
            private Object valDelayDays;
            private Object repDate;
            private Object repDelayDays;
            private Object repType;
            private Object repDay;
            private Object securityDeposit;
            private Object invFeePercent;
            private Object invFeeType;
            private Object borFeePercent;
            private Object borFeeType;
            private Object lateFeePercent;
            /**
             * An int field, so only whole amounts fit: a caller converting 99.5 with an int cast
             * gets 99 before the value arrives here, since this class does no rounding of its own.
             */
            private int minInvAmt;
            private Object minRseAmt;
            private Object maxInvAmt;
            private Object isRecommended;
            /**
             * Typed String, so status values must be compared with equals; this class defines no
             * fixed set of allowed values.
             */
            private String status;
            private Object remark;
            private Object prdShare;
            private Object sharePrice;
            private Object prdSource;
            private Object visible;
            private Object visibleTerm;
            private Object introduction;
            private Object prdUse;
            private Object riskInfo;
            private Object safeguardDesc;
            private Object failedMsg;
            private Object createBy;
            private Object createTime;
            private Object modifyBy;
            private Object modifyTime;
            private Object bonusType;
            private Object contractUrl;
            private Object prdArea;
            private Object verifyInfo;
            /**
             * An int with no range check, so values such as 150 or -1 are stored as given, and a
             * fractional percentage cannot be held.
             */
            private int colPercent;
            private Object colAmount;
            private Object remainAmount;
            private Object tpAccCode;
            /**
             * The str-prefixed fields are separate storage, all typed Object except strMinInvAmt,
             * and none is computed from or updates the unprefixed field of the same stem.
             */
            private Object strColAmount;
            private Object strRemainAmount;
            private Object strPrdAmount;
            private Object strRepayedAmount;
            private Object strFloatingRate;
            private Object strLoanRate;
            private Object strSecurityDeposit;
            private Object strInvFeePercent;
            private Object strBorFeePercent;
            private Object strLateFeePercent;
            /**
             * strMinInvAmt is the only str-prefixed field typed String: after setMinInvAmt(100)
             * alone, getStrMinInvAmt() still returns null.
             */
            private String strMinInvAmt;
            private Object strMinRseAmt;
            private Object strMaxInvAmt;
            private Object strSharePrice;
            private Object strRate;

            /**
             * Returns whatever object was last stored, with its runtime type unchanged; callers
             * must check that type before casting.
             */
            public Object getPrdId() {
                return prdId;
            }

            /**
             * Stores the reference as given; null clears the value back to its initial state.
             */
            public void setPrdId(Object prdId) {
                this.prdId = prdId;
            }

            public Object getTrdNum() {
                return trdNum;
            }

            public void setTrdNum(Object trdNum) {
                this.trdNum = trdNum;
            }

            public Object getAgrId() {
                return agrId;
            }

            public void setAgrId(Object agrId) {
                this.agrId = agrId;
            }

            public String getPrdCode() {
                return prdCode;
            }

            public void setPrdCode(String prdCode) {
                this.prdCode = prdCode;
            }

            public String getPrdName() {
                return prdName;
            }

            public void setPrdName(String prdName) {
                this.prdName = prdName;
            }

            public Object getAccCode() {
                return accCode;
            }

            public void setAccCode(Object accCode) {
                this.accCode = accCode;
            }

            public Object getCusCode() {
                return cusCode;
            }

            public void setCusCode(Object cusCode) {
                this.cusCode = cusCode;
            }

            public Object getLoanTrdNum() {
                return loanTrdNum;
            }

            public void setLoanTrdNum(Object loanTrdNum) {
                this.loanTrdNum = loanTrdNum;
            }

            public Object getPrdNature() {
                return prdNature;
            }

            public void setPrdNature(Object prdNature) {
                this.prdNature = prdNature;
            }

            public Object getPrdActivity() {
                return prdActivity;
            }

            public void setPrdActivity(Object prdActivity) {
                this.prdActivity = prdActivity;
            }

            /**
             * Returns the primitive directly, so there is no null case; 0 is what an unset record
             * yields.
             */
            public int getPrdType() {
                return prdType;
            }

            public void setPrdType(int prdType) {
                this.prdType = prdType;
            }

            public Object getPrdAmount() {
                return prdAmount;
            }

            /**
             * setPrdAmount and setStrPrdAmount are unrelated setters: calling one leaves the
             * other's field untouched.
             */
            public void setPrdAmount(Object prdAmount) {
                this.prdAmount = prdAmount;
            }

            public Object getRepayedAmount() {
                return repayedAmount;
            }

            public void setRepayedAmount(Object repayedAmount) {
                this.repayedAmount = repayedAmount;
            }

            public Object getRate() {
                return rate;
            }

            public void setRate(Object rate) {
                this.rate = rate;
            }

            public double getDefaultRate() {
                return defaultRate;
            }

            /**
             * Accepts any double, including negative values, NaN and infinities, since no check is
             * made before storing.
             */
            public void setDefaultRate(double defaultRate) {
                this.defaultRate = defaultRate;
            }

            public double getRewardRate() {
                return rewardRate;
            }

            public void setRewardRate(double rewardRate) {
                this.rewardRate = rewardRate;
            }

            /**
             * getFloatingRate and getLoanRate return Object even though defaultRate and rewardRate
             * are double, so these two need a runtime type check before any arithmetic.
             */
            public Object getFloatingRate() {
                return floatingRate;
            }

            public void setFloatingRate(Object floatingRate) {
                this.floatingRate = floatingRate;
            }

            public Object getLoanRate() {
                return loanRate;
            }

            public void setLoanRate(Object loanRate) {
                this.loanRate = loanRate;
            }

            public int getPrdPeriod() {
                return prdPeriod;
            }

            public void setPrdPeriod(int prdPeriod) {
                this.prdPeriod = prdPeriod;
            }

            public Object getPrdStage() {
                return prdStage;
            }

            public void setPrdStage(Object prdStage) {
                this.prdStage = prdStage;
            }

            public Object getPrdDate() {
                return prdDate;
            }

            public void setPrdDate(Object prdDate) {
                this.prdDate = prdDate;
            }

            public Object getColBeginDate() {
                return colBeginDate;
            }

            public void setColBeginDate(Object colBeginDate) {
                this.colBeginDate = colBeginDate;
            }

            public Object getColEndDate() {
                return colEndDate;
            }

            public void setColEndDate(Object colEndDate) {
                this.colEndDate = colEndDate;
            }

            /**
             * May return null, since the String field has no default.
             */
            public String getColBeginTime() {
                return colBeginTime;
            }

            public void setColBeginTime(String colBeginTime) {
                this.colBeginTime = colBeginTime;
            }

            /**
             * Returns an Object, so reading it as a time requires a type check and cast by the
             * caller.
             */
            public Object getColEndTime() {
                return colEndTime;
            }

            public void setColEndTime(Object colEndTime) {
                this.colEndTime = colEndTime;
            }

            public Object getColFinishDate() {
                return colFinishDate;
            }

            public void setColFinishDate(Object colFinishDate) {
                this.colFinishDate = colFinishDate;
            }

            public Object getDueDate() {
                return dueDate;
            }

            public void setDueDate(Object dueDate) {
                this.dueDate = dueDate;
            }

            public Object getValueDate() {
                return valueDate;
            }

            public void setValueDate(Object valueDate) {
                this.valueDate = valueDate;
            }

            public Object getValDelayDays() {
                return valDelayDays;
            }

            public void setValDelayDays(Object valDelayDays) {
                this.valDelayDays = valDelayDays;
            }

            public Object getRepDate() {
                return repDate;
            }

            public void setRepDate(Object repDate) {
                this.repDate = repDate;
            }

            public Object getRepDelayDays() {
                return repDelayDays;
            }

            public void setRepDelayDays(Object repDelayDays) {
                this.repDelayDays = repDelayDays;
            }

            public Object getRepType() {
                return repType;
            }

            public void setRepType(Object repType) {
                this.repType = repType;
            }

            public Object getRepDay() {
                return repDay;
            }

            public void setRepDay(Object repDay) {
                this.repDay = repDay;
            }

            public Object getSecurityDeposit() {
                return securityDeposit;
            }

            public void setSecurityDeposit(Object securityDeposit) {
                this.securityDeposit = securityDeposit;
            }

            public Object getInvFeePercent() {
                return invFeePercent;
            }

            public void setInvFeePercent(Object invFeePercent) {
                this.invFeePercent = invFeePercent;
            }

            public Object getInvFeeType() {
                return invFeeType;
            }

            public void setInvFeeType(Object invFeeType) {
                this.invFeeType = invFeeType;
            }

            public Object getBorFeePercent() {
                return borFeePercent;
            }

            public void setBorFeePercent(Object borFeePercent) {
                this.borFeePercent = borFeePercent;
            }

            public Object getBorFeeType() {
                return borFeeType;
            }

            public void setBorFeeType(Object borFeeType) {
                this.borFeeType = borFeeType;
            }

            public Object getLateFeePercent() {
                return lateFeePercent;
            }

            public void setLateFeePercent(Object lateFeePercent) {
                this.lateFeePercent = lateFeePercent;
            }

            /**
             * Returns the int as stored; compare it with strMinInvAmt only after converting one
             * side, since nothing keeps them equal.
             */
            public int getMinInvAmt() {
                return minInvAmt;
            }

            /**
             * Stores the int unchanged; Integer.MAX_VALUE and negative amounts are accepted as
             * given.
             */
            public void setMinInvAmt(int minInvAmt) {
                this.minInvAmt = minInvAmt;
            }

            public Object getMinRseAmt() {
                return minRseAmt;
            }

            public void setMinRseAmt(Object minRseAmt) {
                this.minRseAmt = minRseAmt;
            }

            public Object getMaxInvAmt() {
                return maxInvAmt;
            }

            public void setMaxInvAmt(Object maxInvAmt) {
                this.maxInvAmt = maxInvAmt;
            }

            /**
             * Despite the is-prefix, the field is an Object, not a boolean, so it can be null and
             * must be type checked before use as a flag.
             */
            public Object getIsRecommended() {
                return isRecommended;
            }

            public void setIsRecommended(Object isRecommended) {
                this.isRecommended = isRecommended;
            }

            /**
             * Returns null when no status has been set, so status.equals(...) on the result would
             * throw; calling equals on a literal first avoids that.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getPrdShare() {
                return prdShare;
            }

            public void setPrdShare(Object prdShare) {
                this.prdShare = prdShare;
            }

            public Object getSharePrice() {
                return sharePrice;
            }

            public void setSharePrice(Object sharePrice) {
                this.sharePrice = sharePrice;
            }

            public Object getPrdSource() {
                return prdSource;
            }

            public void setPrdSource(Object prdSource) {
                this.prdSource = prdSource;
            }

            public Object getVisible() {
                return visible;
            }

            public void setVisible(Object visible) {
                this.visible = visible;
            }

            public Object getVisibleTerm() {
                return visibleTerm;
            }

            public void setVisibleTerm(Object visibleTerm) {
                this.visibleTerm = visibleTerm;
            }

            public Object getIntroduction() {
                return introduction;
            }

            public void setIntroduction(Object introduction) {
                this.introduction = introduction;
            }

            public Object getPrdUse() {
                return prdUse;
            }

            public void setPrdUse(Object prdUse) {
                this.prdUse = prdUse;
            }

            public Object getRiskInfo() {
                return riskInfo;
            }

            public void setRiskInfo(Object riskInfo) {
                this.riskInfo = riskInfo;
            }

            public Object getSafeguardDesc() {
                return safeguardDesc;
            }

            public void setSafeguardDesc(Object safeguardDesc) {
                this.safeguardDesc = safeguardDesc;
            }

            public Object getFailedMsg() {
                return failedMsg;
            }

            public void setFailedMsg(Object failedMsg) {
                this.failedMsg = failedMsg;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getModifyBy() {
                return modifyBy;
            }

            public void setModifyBy(Object modifyBy) {
                this.modifyBy = modifyBy;
            }

            public Object getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(Object modifyTime) {
                this.modifyTime = modifyTime;
            }

            public Object getBonusType() {
                return bonusType;
            }

            public void setBonusType(Object bonusType) {
                this.bonusType = bonusType;
            }

            /**
             * Typed Object, so a reader must check for a String before treating it as one.
             */
            public Object getContractUrl() {
                return contractUrl;
            }

            public void setContractUrl(Object contractUrl) {
                this.contractUrl = contractUrl;
            }

            public Object getPrdArea() {
                return prdArea;
            }

            public void setPrdArea(Object prdArea) {
                this.prdArea = prdArea;
            }

            public Object getVerifyInfo() {
                return verifyInfo;
            }

            public void setVerifyInfo(Object verifyInfo) {
                this.verifyInfo = verifyInfo;
            }

            /**
             * Returns the whole-number percentage; 0 covers both an unset record and an explicit
             * zero.
             */
            public int getColPercent() {
                return colPercent;
            }

            public void setColPercent(int colPercent) {
                this.colPercent = colPercent;
            }

            public Object getColAmount() {
                return colAmount;
            }

            public void setColAmount(Object colAmount) {
                this.colAmount = colAmount;
            }

            public Object getRemainAmount() {
                return remainAmount;
            }

            public void setRemainAmount(Object remainAmount) {
                this.remainAmount = remainAmount;
            }

            public Object getTpAccCode() {
                return tpAccCode;
            }

            public void setTpAccCode(Object tpAccCode) {
                this.tpAccCode = tpAccCode;
            }

            public Object getStrColAmount() {
                return strColAmount;
            }

            public void setStrColAmount(Object strColAmount) {
                this.strColAmount = strColAmount;
            }

            public Object getStrRemainAmount() {
                return strRemainAmount;
            }

            public void setStrRemainAmount(Object strRemainAmount) {
                this.strRemainAmount = strRemainAmount;
            }

            public Object getStrPrdAmount() {
                return strPrdAmount;
            }

            public void setStrPrdAmount(Object strPrdAmount) {
                this.strPrdAmount = strPrdAmount;
            }

            public Object getStrRepayedAmount() {
                return strRepayedAmount;
            }

            public void setStrRepayedAmount(Object strRepayedAmount) {
                this.strRepayedAmount = strRepayedAmount;
            }

            public Object getStrFloatingRate() {
                return strFloatingRate;
            }

            public void setStrFloatingRate(Object strFloatingRate) {
                this.strFloatingRate = strFloatingRate;
            }

            public Object getStrLoanRate() {
                return strLoanRate;
            }

            public void setStrLoanRate(Object strLoanRate) {
                this.strLoanRate = strLoanRate;
            }

            public Object getStrSecurityDeposit() {
                return strSecurityDeposit;
            }

            public void setStrSecurityDeposit(Object strSecurityDeposit) {
                this.strSecurityDeposit = strSecurityDeposit;
            }

            public Object getStrInvFeePercent() {
                return strInvFeePercent;
            }

            public void setStrInvFeePercent(Object strInvFeePercent) {
                this.strInvFeePercent = strInvFeePercent;
            }

            public Object getStrBorFeePercent() {
                return strBorFeePercent;
            }

            public void setStrBorFeePercent(Object strBorFeePercent) {
                this.strBorFeePercent = strBorFeePercent;
            }

            public Object getStrLateFeePercent() {
                return strLateFeePercent;
            }

            public void setStrLateFeePercent(Object strLateFeePercent) {
                this.strLateFeePercent = strLateFeePercent;
            }

            /**
             * Returns the string form exactly as stored; it is not computed from minInvAmt.
             */
            public String getStrMinInvAmt() {
                return strMinInvAmt;
            }

            /**
             * Stores the string without parsing, so a value that is not a number is kept as is.
             */
            public void setStrMinInvAmt(String strMinInvAmt) {
                this.strMinInvAmt = strMinInvAmt;
            }

            public Object getStrMinRseAmt() {
                return strMinRseAmt;
            }

            public void setStrMinRseAmt(Object strMinRseAmt) {
                this.strMinRseAmt = strMinRseAmt;
            }

            public Object getStrMaxInvAmt() {
                return strMaxInvAmt;
            }

            public void setStrMaxInvAmt(Object strMaxInvAmt) {
                this.strMaxInvAmt = strMaxInvAmt;
            }

            public Object getStrSharePrice() {
                return strSharePrice;
            }

            public void setStrSharePrice(Object strSharePrice) {
                this.strSharePrice = strSharePrice;
            }

            /**
             * Like the other str-prefixed Object fields, this value is not derived from its
             * numeric counterpart returned by getRate.
             */
            public Object getStrRate() {
                return strRate;
            }

            /**
             * Stores any object; setting rate does not update this field, nor does this update
             * rate.
             */
            public void setStrRate(Object strRate) {
                this.strRate = strRate;
            }
        }
    }
}
