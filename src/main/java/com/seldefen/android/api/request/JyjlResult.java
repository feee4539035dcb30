/*
 * Result holder pairing BaseResult's success flag with one JYJLBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.JYJLBean;

public class JyjlResult extends BaseResult {
    public JYJLBean jyjl;

}
