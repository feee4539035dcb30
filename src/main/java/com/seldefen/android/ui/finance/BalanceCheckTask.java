/*
 * Runs on a worker thread started by CatchMoneyStatusTask, fetches the account overview for the
 * stored customer and picks the next withdraw screen from the balance and the bank-card status in
 * the earlier personal-detail response. A balance of zero or less opens NoMoneyActivity. A
 * positive balance opens GetMoneyActivity with the formatted amount when the card status is 1, or
 * BankBindActivity when it is 0. Each of these routes resets the fragment's requestState to 0 and
 * stores "1" under "zkp". Server errors and null results are handed to the UI thread through
 * ShowBalanceErrorTask or ShowBalanceNetErrorTask.
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;

import com.seldefen.android.api.request.AccountOverviewResult;
import com.seldefen.android.api.request.HintInfo;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.ui.activity.BankBindActivity;
import com.seldefen.android.ui.activity.BaseActivity;
import com.seldefen.android.ui.activity.GetMoneyActivity;
import com.seldefen.android.ui.activity.NoMoneyActivity;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.StringUtils;

import java.math.BigDecimal;

class BalanceCheckTask implements Runnable{
    final CatchMoneyStatusTask parent;
    final BaseActivity activity;
    final HintInfo request;
    /**
     * Personal-detail response from CatchMoneyStatusTask, reused here for the bank-card status so
     * no second detail request is made.
     */
    final PersonalDetailResult accountResponse;

    BalanceCheckTask(CatchMoneyStatusTask parent, BaseActivity activity, HintInfo request, PersonalDetailResult accountResponse){
        this.parent = parent;
        this.activity = activity;
        this.request = request;
        this.accountResponse = accountResponse;
    }

    @Override
    public void run() {
        // A synchronous network call, made on the worker thread that CatchMoneyStatusTask starts
        // for this task.
        AccountOverviewResult balanceResult = activity.apiClient.fetchAccountOverview(request);
        if(balanceResult != null && balanceResult.success){
            String Money = balanceResult.accountOverview.getBody().getPersonalAccount().getStrBalanceAmount();
            // BigDecimal parses the balance string exactly, so "0.00" compares equal to zero. A
            // null or non-numeric string throws here.
            BigDecimal bg = new BigDecimal(Money);
            BigDecimal min = new BigDecimal("0");
            int cmp = bg.compareTo(min);  //< 1  > -1   = 0
            // compareTo returns -1, 0 or 1, so cmp < 1 takes both zero and negative balances.
            // "0.00" gives 0 and goes to NoMoneyActivity, while "12.5" gives 1 and goes on to the
            // card check.
            if(cmp <1){
                //无可用金额,暂时没有可提现金额
                parent.parent.fragment.startActivity(new Intent(parent.parent.fragment.getActivity(), NoMoneyActivity.class));
                parent.parent.fragment.requestState =0;
                PrefsUtils.putString("zkp","1");
            }else{
                //----------验证银行卡绑定状态
                final int bankCardStatus = accountResponse.personalDetail.getBody().getCustInfo().getBankCardStatus();
                // Only the values 1 and 0 are handled; any other card status starts no screen and
                // writes neither requestState nor "zkp".
                if(bankCardStatus ==1 ){
                    //有可用金额,可以提现,跳转到提现页面
                    Intent intent = new Intent(parent.parent.fragment.getActivity(), GetMoneyActivity.class);
                    // 取出余额数字
                    String YeMoney = StringUtils.formatDecimal(Money,2);
                    // The balance is rounded to two decimals first and then grouped with commas;
                    // that text is what GetMoneyActivity receives under "YEMONEY".
                    String money_text = StringUtils.formatWithCommas(YeMoney);
                    intent.putExtra("YEMONEY",money_text);
                    parent.parent.fragment.startActivity(intent);
                    parent.parent.fragment.requestState =0;
                    PrefsUtils.putString("zkp","1");
                }
                else if(bankCardStatus == 0){
                    Intent intent = new Intent(parent.parent.fragment.getActivity(), BankBindActivity.class);
                    parent.parent.fragment.startActivity(intent);
                    parent.parent.fragment.requestState =0;
                    PrefsUtils.putString("zkp","1");
                }
            }

        }else if(balanceResult != null && !balanceResult.success){
            // The server answered with success false. The toast has to run on the UI thread, so
            // the result is posted there with the task that carries its error message.
            parent.parent.fragment.getActivity().runOnUiThread( new ShowBalanceErrorTask( this,balanceResult) );
        }else{
            //网络异常
            parent.parent.fragment.getActivity().runOnUiThread( new ShowBalanceNetErrorTask( this ) );
        }
    }
}
