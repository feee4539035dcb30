/*
 * Shows an account overview with a chart and money and rate labels, and runs background checks
 * before a recharge or withdraw tap goes further. Each onResume binds the views again and starts
 * AccountOverViewTask on a new thread with the stored customer code. Withdraw and recharge taps
 * start AccountStatusTask or AccountStatusCheck on their own threads. The shared field actionState
 * lets only one of these two actions start at a time. showSmDialog builds the dialog pieces on the
 * calling thread and posts DialogShowTask to the UI thread to show them.
 */
package com.seldefen.android.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldefen.android.R;
import com.seldefen.android.api.request.HintInfo;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.ui.customview.fitchart.FitChart;
import com.seldefen.android.util.PrefsUtils;

public class AccountOverViewActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    /**
     * Zero means idle, 1 means a withdraw check was started and 2 means a recharge check was
     * started. A withdraw or recharge tap does nothing unless this reads 0.
     */
    int actionState;
    FitChart chart;
    LinearLayout overviewLayout;
    TextView amountText;
    TextView remainingMoneyText;
    TextView remainingRateText;
    TextView blockedMoneyText;
    TextView blockedRateText;
    TextView returnMoneyText;
    TextView returnRateText;
    TextView experienceText;
    private TextView withdrawText;
    private TextView rechargeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_overview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this in onResume rather than onCreate means every return to the screen finds the
        // views again, resets the listeners and starts a new overview fetch.
        loadViews();
    }

    private void loadViews() {
        overviewLayout = (LinearLayout) findViewById(R.id.activity_overview);
        chart = (FitChart) findViewById(R.id.chart);
        withdrawText = (TextView) findViewById(R.id.overview_withdraw);
        rechargeText = (TextView) findViewById(R.id.overview_recharge);
        remainingMoneyText = (TextView) findViewById(R.id.overview_remianedmoney);
        remainingRateText = (TextView) findViewById(R.id.overview_remianedrate);
        blockedMoneyText = (TextView) findViewById(R.id.overview_blockedmoney);
        blockedRateText = (TextView) findViewById(R.id.overview_blockedrate);
        returnMoneyText = (TextView) findViewById(R.id.overview_returnmoney);
        returnRateText = (TextView) findViewById(R.id.overview_returnrate);
        amountText = (TextView) findViewById(R.id.overview_amount);
        backButton = (ImageView) findViewById(R.id.backoff);
        experienceText = (TextView) findViewById(R.id.overview_experience);
        HintInfo hintInfo = new HintInfo();
        // The default is the empty string, so an empty code is sent when none is stored; no
        // emptiness check is made on this path.
        hintInfo.cusCode = PrefsUtils.getString("cusCode", "");
        Thread thread = new Thread(new AccountOverViewTask(this, hintInfo));
        thread.start();
        withdrawText.setOnClickListener(this);
        rechargeText.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backoff:
                finish();
                return;
            case R.id.overview_recharge:
                requestRecharge();
                return;
            case R.id.overview_withdraw:
                requestWithdraw();
                return;
            default:
                return;
        }
    }

    /**
     * Sets actionState to 1 before starting the thread, so a second tap during the check is
     * ignored. The stored code is passed whether or not it is empty.
     */
    private void requestWithdraw() {
        if (actionState == 0) {
            actionState = 1;
            String cusCode = PrefsUtils.getString("cusCode", "");
            NicknameInfo nicknameInfo = new NicknameInfo();
            nicknameInfo.cusCode = cusCode;
            Thread thread = new Thread(new AccountStatusTask(this, nicknameInfo, cusCode));
            thread.start();
        }
    }

    private void requestRecharge() {
        if (actionState == 0) {
            actionState = 2;
            String cusCode = PrefsUtils.getString("cusCode", "");
            // With no code the state goes back to 0 after the toast, so the user can tap again;
            // otherwise it stays 2 while AccountStatusCheck runs.
            if (TextUtils.isEmpty(cusCode)) {
                Toast.makeText(this, R.string.datazou, Toast.LENGTH_SHORT).show();
                actionState = 0;
                return;
            }
            NicknameInfo nicknameInfo = new NicknameInfo();
            nicknameInfo.cusCode = cusCode;
            new Thread(new AccountStatusCheck(this, nicknameInfo)).start();
        }
    }

    /**
     * Can be called from a background task, because only the final show step is moved to the UI
     * thread.
     */
    final void showSmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.dialog_sm, null);
        final Button cancelButton = (Button) inflate.findViewById(R.id.btn1);
        final Button confirmButton = (Button) inflate.findViewById(R.id.btn2);
        runOnUiThread(new DialogShowTask(this, builder, inflate, cancelButton, confirmButton));
    }
}
