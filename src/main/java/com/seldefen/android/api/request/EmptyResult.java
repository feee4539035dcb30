package com.seldefen.android.api.request;

/**
 * 空数据对象
 */
public class EmptyResult extends BaseResult {
}
