/*
 * Result holder pairing BaseResult's success flag with one PersonalDetailBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.PersonalDetailBean;

public class PersonalDetailResult extends BaseResult {
    public PersonalDetailBean personalDetail;
}
