/*
 * First background step of the withdraw flow: it fetches the personal detail for the customer and
 * branches on tpStatus. Status 0 stores "3" under "type_name" and shows the bind dialog. Status 1
 * starts BalanceCheckTask on another thread and hands it the response, so it can read the
 * bank-card status. Server errors and null results are shown on the UI thread by
 * ShowStatusErrorTask and ShowStatusNetErrorTask, which also reset requestState.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.api.request.HintInfo;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.ui.activity.BaseActivity;
import com.seldefen.android.util.PrefsUtils;

class CatchMoneyStatusTask implements Runnable{
    final CatchMoneyClickListener parent;
    final NicknameInfo request;
    final String cusCode;

    CatchMoneyStatusTask(CatchMoneyClickListener parent, NicknameInfo request, String cusCode){
        this.parent = parent;
        this.request = request;
        this.cusCode = cusCode;
    }

    @Override
    public void run() {
        // The cast requires the fragment to be hosted by a BaseActivity, whose apiClient performs
        // the request.
        BaseActivity activity = (BaseActivity)parent.fragment.getActivity();
        final PersonalDetailResult response = activity.apiClient.fetchPersonalDetail(request);
        if(response != null && response.success){
            int status = response.personalDetail.getBody().getCustInfo().getTpStatus();
            if(status==0){
                //弹出提示框
                PrefsUtils.putString("type_name","3");
                // showBindDialog posts the dialog to the UI thread itself, which is why it can be
                // called from this worker thread. The recharge flow writes "2" to "type_name"
                // instead of "3".
                parent.fragment.showBindDialog();
            }else if(status==1){
                //请求服务器查询余额，
                HintInfo balanceRequest = new HintInfo();
                balanceRequest.cusCode = cusCode;
                new Thread(new BalanceCheckTask(this,activity,balanceRequest,response)).start();
            }
        }else if(response != null && !response.success){
            parent.fragment.getActivity().runOnUiThread( new ShowStatusErrorTask( this,response) );
        }else{
            parent.fragment.getActivity().runOnUiThread( new ShowStatusNetErrorTask( this ) );
        }
    }
}
