/*
 * Result holder pairing BaseResult's success flag with one ProductListBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.ProductListBean;

/**
 * 产品列表
 */
public class ProductListResult extends BaseResult {
    public ProductListBean productList;
}
