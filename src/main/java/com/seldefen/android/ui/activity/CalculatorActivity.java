/*
 * Collects an amount, annual yield, term and repayment method, then runs a calculation request on
 * a background thread. The repayment method is chosen in a bottom sheet with four rows; each row
 * sets a label and a code in repayCode, and the request sends the code, not the label. Result
 * views such as the schedule layout and the interest, principal and period views are
 * package-visible fields that this class only looks up. hideKeyboard closes the soft keyboard for
 * a given input.
 */
package com.seldefen.android.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.api.request.CalculatorRequest;
import com.seldefen.android.ui.customview.BottomDialog;

import java.util.ArrayList;

public class CalculatorActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backView;
    EditText amountInput;
    LinearLayout scheduleLayout;
    private TextView startView;
    TextView interestView;
    TextView principalView;
    View interestDismiss;
    View principalDismiss;
    TextView periodView;
    View periodDismiss;
    private TextView repayCancelView;
    private RelativeLayout repayALayout;
    private RelativeLayout repayBLayout;
    private RelativeLayout repayCLayout;
    private RelativeLayout repayDLayout;

    private BottomDialog repayDialog;
    private TextView repayTypeView;
    private RelativeLayout repayLayout;
    private TextView annualYieldView;
    private TextView dayView;
    /**
     * Defaults to "5", the same code the first sheet row assigns, so a request sent before any
     * choice uses that method.
     */
    private String repayCode = "5";
    ArrayList<View> dismissViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);

        initViews();
    }

    /**
     * Only the back, repay row and start views get click listeners here; the sheet rows get theirs
     * when the sheet is built.
     */
    private void initViews() {
        backView = (ImageView) findViewById(R.id.backoff);
        amountInput = (EditText) findViewById(R.id.calculator_investamount);

        annualYieldView = (TextView) findViewById(R.id.calculator_annualyield);
        dayView = (TextView) findViewById(R.id.calculator_day);
        repayLayout = (RelativeLayout) findViewById(R.id.calculator_repay);
        repayTypeView = (TextView) findViewById(R.id.calculator_tv_type);
        startView = (TextView) findViewById(R.id.calculator_start);
        scheduleLayout = (LinearLayout) findViewById(R.id.calculator_schedule);
        interestView = (TextView) findViewById(R.id.calculator_interest);
        interestDismiss = findViewById(R.id.calculator_interest_dismiss);
        principalView = (TextView) findViewById(R.id.calculator_interestAndPrincipal);
        principalDismiss = findViewById(R.id.calculator_interestAndPrincipal_dismiss);
        periodView = (TextView) findViewById(R.id.calculator_period);
        periodDismiss = findViewById(R.id.calculator_period_dismiss);

        repayLayout.setOnClickListener(this);
        startView.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backoff:
                finish();
                break;
            case R.id.calculator_repay:
                // Every tap on the repay row makes a new sheet and new view lookups, so the row
                // fields always refer to the latest sheet.
                repayDialog = new BottomDialog(this);
                repayDialog.setContentView(R.layout.repaytype);
                repayCancelView = (TextView) repayDialog.findViewById(R.id.repay_cancel);
                repayALayout = (RelativeLayout) repayDialog.findViewById(R.id.repaya);
                repayBLayout = (RelativeLayout) repayDialog.findViewById(R.id.repayb);
                repayCLayout = (RelativeLayout) repayDialog.findViewById(R.id.repayc);
                repayDLayout = (RelativeLayout) repayDialog.findViewById(R.id.repayd);

                repayCancelView.setOnClickListener(this);
                repayALayout.setOnClickListener(this);
                repayBLayout.setOnClickListener(this);
                repayCLayout.setOnClickListener(this);
                repayDLayout.setOnClickListener(this);

                // Shown before the window attributes are set; the attributes then make the sheet
                // full width and anchor it at the bottom centre.
                repayDialog.show();

                Window dialogWindow = repayDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                dialogWindow.setAttributes(lp);
                break;
            case R.id.calculator_start:
                CalculatorRequest request = new CalculatorRequest();
                // All four values are sent as trimmed text exactly as shown, with no parsing here;
                // rate and term are read from text views, not from inputs.
                request.amount = amountInput.getText().toString().trim();
                request.rate = annualYieldView.getText().toString().trim();
                request.term = dayView.getText().toString().trim();
                request.repayType = repayCode;
                new Thread(new CalculatorTask(this, request)).start();
                break;
            case R.id.repay_cancel:
                // Cancel and the four rows exist only inside a sheet, so repayDialog has been set
                // by the time any of these cases runs.
                repayDialog.dismiss();
                break;
            // Each row closes the sheet, shows its label and stores its code; for example the
            // second row shows "每月付息,到期还本" and stores "3".
            case R.id.repaya:
                repayDialog.dismiss();
                repayTypeView.setText("到期还本付息");
                repayCode = "5";
                break;
            case R.id.repayb:
                repayDialog.dismiss();
                repayTypeView.setText("每月付息,到期还本");
                repayCode = "3";
                break;
            case R.id.repayc:
                repayDialog.dismiss();
                repayTypeView.setText("等额本金");
                repayCode = "2";
                break;
            case R.id.repayd:
                repayDialog.dismiss();
                repayTypeView.setText("等额本息");
                repayCode = "1";
                break;
        }
    }

    /**
     * Passes the input's window token to the input method manager to hide the keyboard, with no
     * extra flags.
     */
    final void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
