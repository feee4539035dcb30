/*
 * Result holder pairing BaseResult's success flag with one CouponBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.CouponBean;

public class CouponResult  extends BaseResult{
    public CouponBean coupon;

}
