/*
 * UI-thread step posted after a successful personal-center response. It writes the total
 * properties, the balance and the total benefit into the fragment's three text views.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.api.request.PersonalCenterResult;
import com.seldefen.android.util.StringUtils;

class UpdateBalanceRunnable implements Runnable {
    final PersonalCenterResult response;
    final LoadAccountRunnable owner;

    UpdateBalanceRunnable(LoadAccountRunnable loadAccountRunnable, PersonalCenterResult personalCenterResult) {
        owner = loadAccountRunnable;
        response = personalCenterResult;
    }

    @Override
    public void run() {
        // Each value is formatted to 2 decimals and then grouped with commas. The sum gets no unit
        // suffix, while the other two get "元".
        owner.owner.sumText.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(response.personalCenter.getBody().getPersonalInfoView().getStrTotalProperties(), 2)));
        owner.owner.remainsText.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(response.personalCenter.getBody().getPersonalInfoView().getStrBalanceAmount(), 2)) + "元");
        owner.owner.profitText.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(response.personalCenter.getBody().getPersonalInfoView().getStrTotalBenifit(), 2)) + "元");
    }
}
