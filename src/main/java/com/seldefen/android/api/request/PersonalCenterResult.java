/*
 * Result holder pairing BaseResult's success flag with one PersonalCenterBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.PersonalCenterBean;

public class PersonalCenterResult extends BaseResult {
    public PersonalCenterBean personalCenter;
}
