/*
 * Runs the security-center screen. It shows the masked account number and the gesture switch,
 * re-queries real-name status on every resume, and opens the identity, password and gesture-lock
 * screens. Both buttons in the button cases clear the stored session and gesture data and go to
 * MainActivity. The uTOm extra decides what back does.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.syd.oden.gesturelock.view.GesturePreference;
import com.seldefen.android.R;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.common.MyApplication;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.ToastUtils;

/**
 * 安全中心
 */
public class SafeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;

    Button logoutButton1, logoutButton2;
    TextView identifyNameText;
    RelativeLayout identifyLayout;
    RelativeLayout gestureLayout;
    private RelativeLayout changePasswordLayout;
    SwitchButton gestureSwitch;
    ImageView avatarImage;
    /**
     * Read once in onCreate. When empty or missing, back closes this screen; "haha" makes back
     * open MainActivity.
     */
    private String source;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        source = getIntent().getStringExtra("uTOm");
        bindViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        logoutButton1.setOnClickListener(this);
        logoutButton2.setOnClickListener(this);
        identifyLayout.setOnClickListener(this);
        gestureLayout.setOnClickListener(this);
        changePasswordLayout.setOnClickListener(this);
    }

    private void bindViews() {
        avatarImage = (ImageView) findViewById(R.id.iv10);
        identifyNameText = (TextView) findViewById(R.id.tv_identifyname);
        backButton = (ImageView) findViewById(R.id.iv_return);

        gestureLayout = (RelativeLayout) findViewById(R.id.rl);
        logoutButton1 = (Button) findViewById(R.id.btn1);
        logoutButton2 = (Button) findViewById(R.id.btn2);

        changePasswordLayout = (RelativeLayout) findViewById(R.id.setpassword);
        identifyLayout = (RelativeLayout) findViewById(R.id.tv1);

        gestureSwitch = (SwitchButton) findViewById(R.id.sb_ios);
        gestureSwitch.setOnCheckedChangeListener(new GestureSwitchCheckedListener(this));
        // With no stored value the default of true turns the switch on.
        if (PrefsUtils.getBoolean("gesture", true)) {//当用户未设置手势密码开关时的状态
            gestureSwitch.setChecked(true);
        } else {
            gestureSwitch.setChecked(false);
        }
        TextView accountNumberText = (TextView) findViewById(R.id.tv_num);
        String userName = PrefsUtils.getString("username", "");
        if (!TextUtils.isEmpty(userName)) {
            // Keeps the first three characters and everything from index 8, with five asterisks
            // between, so 13812345678 shows as 138*****678.
            String accountNumber = userName.substring(0, 3) + "*****" + userName.substring(8);
            accountNumberText.setText(accountNumber);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the status is queried again after
        // IdentifyActivity closes. With no stored cusCode a toast is shown instead of a request.
        String cusCode = PrefsUtils.getString("cusCode", "");
        if (TextUtils.isEmpty(cusCode)) {
            ToastUtils.showResId(this, R.string.datazou);
        } else {
            NicknameInfo info = new NicknameInfo();
            info.cusCode = cusCode;//查询实名认证结果
            RealNameCheckTask task = new RealNameCheckTask(this, info);
            new Thread(task).start();
        }
    }

    /**
     * 在这里对安全中心的所有点击状态进行了操作
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                // A source that is neither empty nor "haha" makes the back icon do nothing.
                if (TextUtils.isEmpty(source)) {
                    finish();
                } else if ("haha".equals(source)) {
                    Intent intent = new Intent(SafeActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv1://实名认证
                Intent intent = new Intent(SafeActivity.this, IdentifyActivity.class);
                startActivity(intent);
                // The two preference values are written right after IdentifyActivity is started.
                PrefsUtils.putString("zkp", "1");
                PrefsUtils.putString("type_name", "4");
                break;
            case R.id.setpassword://设置密码
                Intent intent1 = new Intent(SafeActivity.this, ChangePasswordActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl://登录解锁密码
                Intent intent4 = new Intent(SafeActivity.this, PatternLockSetActivity.class);
                startActivity(intent4);
                break;
            // Same steps as the btn2 case. The gesture preference goes back to true, MainActivity
            // starts with extra "1", MyApplication.enabled is cleared, and username, cusCode and
            // gesturepwd are emptied. GesturePreference with -1 then stores "null" and this screen
            // finishes.
            case R.id.btn1://退出账户App
                PrefsUtils.putBoolean("gesture", true);
                Intent intent20 = new Intent(this, MainActivity.class);
                intent20.putExtra("1", "heh");
                startActivity(intent20);
                MyApplication.enabled = false;
                PrefsUtils.putString("username", "");
                PrefsUtils.putString("cusCode", "");
                PrefsUtils.putString("gesturepwd", "");
                GesturePreference gestureUtil = new GesturePreference(this, -1);
                gestureUtil.WriteStringPreference("null");
                finish();
                break;
            case R.id.btn2://注销账户
                PrefsUtils.putBoolean("gesture", true);
                Intent intent5 = new Intent(this, MainActivity.class);
                intent5.putExtra("1", "heh");
                startActivity(intent5);
                MyApplication.enabled = false;
                PrefsUtils.putString("username", "");
                PrefsUtils.putString("cusCode", "");
                PrefsUtils.putString("gesturepwd", "");
                GesturePreference gesturePreference = new GesturePreference(this, -1);
                gesturePreference.WriteStringPreference("null");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed has already done the default back handling; for "haha" MainActivity
        // is started afterwards.
        if (TextUtils.isEmpty(source)) {
            finish();
        } else if ("haha".equals(source)) {
            Intent intent = new Intent(SafeActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }
}
