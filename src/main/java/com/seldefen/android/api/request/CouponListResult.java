/*
 * Result holder pairing BaseResult's success flag with one YhqBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.YhqBean;

public class CouponListResult extends BaseResult {
    public YhqBean yhq;

}
