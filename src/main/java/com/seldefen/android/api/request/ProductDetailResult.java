/*
 * Result holder pairing BaseResult's success flag with one ProductDetailBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.ProductDetailBean;

/**
 * 产品详情
 */
public class ProductDetailResult  extends BaseResult{
    public ProductDetailBean productDetail;
}
