/*
 * Drives the sign-up screen: it binds the views, routes every tap through one onClick switch, and
 * starts background tasks that request an SMS code or submit the registration. A tap on the
 * referrer row flips stage and swaps two view sets. One is plain; the other adds a referrer code
 * field, and each set has its own submit button and agreement checkbox. submitRegister reads which
 * set is visible to pick the checkbox it checks and the request it builds. Each checkbox's state
 * lives only in a click counter whose parity means ticked or unticked.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.api.request.IdCardInfo;
import com.seldefen.android.api.request.NamedValueItem;
import com.seldefen.android.api.request.PasswordChangeInfo;
import com.seldefen.android.util.ToastUtils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 推荐人布局
     */
    private RelativeLayout tjLayout;
    /**
     * 横线
     */
    private View divider;
    /**
     * 返回，密码显示切换
     */
    private ImageView backButton, passwordToggle;
    /**
     * 注册页所有按钮
     */
    private Button registerButton, referrerRegisterButton;
    /**
     * 立即登陆
     */
    private TextView loginLink;
    /**
     * 注册页所有条款
     */
    private TextView regularLink, regularLink2;
    /**
     * 用户输入的：手机号，密码，推荐人，验证码
     */
    private EditText phoneInput, passwordInput, tjCodeInput, smsCodeInput;
    /**
     * 勾选
     */
    private ImageView agreeCheck, retDownCheck;
    /**
     * 勾选文字
     */
    private TextView agreementLink1, agreementLink2;
    /**
     * 注册协议
     */
    private LinearLayout referrerAgreementLayout, referrerLayout, agreementLayout;
    /**
     * 获取验证码
     */
    TextView getCodeButton;
    /**
     * 旋转图片
     */
    private ImageView rotateImage;
    /**
     * 旋转动画
     */
    private Animation rotateAnim, rotateReturnAnim;
    /**
     * 默认展开状态：
     * 0 收起
     * 1 展开
     */
    private int stage = 0;
    /**
     * stage is compared only against these two constants, and each tap on the referrer row moves
     * it from one to the other.
     */
    private int stageCollapsed = 0;
    private int stageExpanded = 1;
    /**
     * 表示密码显示/隐藏状态
     */
    public int passwordMode = 1;
    /**
     * passwordMode starts at hiddenMode, so the first tap on the toggle takes the hiddenMode
     * branch, which shows the text in plain form and stores visibleMode.
     */
    public final int visibleMode = 0;
    public final int hiddenMode = 1;
    /**
     * Tap count for the plain set's checkbox. Its icon and agreement state follow the parity, and
     * the starting value of zero counts as agreed in submitRegister.
     */
    private int agreeClicks = 0;
    /**
     * Same parity counter, kept apart for the checkbox shown with the referrer set, so ticking one
     * box never changes the other.
     */
    private int agreeRetClicks = 0;
    /**
     * Set back to zero in onCreate before any countdown message can be handled.
     */
    int elapsedSeconds = 0;
    /**
     * Built with this activity; its pending messages are dropped at the start of onCreate and
     * again in onDestroy.
     */
    Handler handler = new CountdownHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regist_activity);
        elapsedSeconds = 0;
        // Clears the queue before the screen is set up, so nothing queued earlier runs against the
        // new views.
        handler.removeCallbacksAndMessages(null);
        rotateAnim = AnimationUtils.loadAnimation(this, R.anim.tj);//展开动画
        rotateReturnAnim = AnimationUtils.loadAnimation(this, R.anim.tjreturn);//收起动画
        LinearInterpolator linearInterpolator = new LinearInterpolator();//匀速插值器
        rotateAnim.setInterpolator(linearInterpolator);
        rotateReturnAnim.setInterpolator(linearInterpolator);
        rotateAnim.setFillAfter(true);//动画结束后保持最终状态
        rotateReturnAnim.setFillAfter(true);
        // bindViews must come first, because bindClickListeners calls setOnClickListener on the
        // fields it fills; in the other order those fields are still null and the calls throw.
        bindViews();//绑定控件
        bindClickListeners();//绑定点击事件
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops with the screen.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 为相应的控件绑定点击事件
     */
    private void bindClickListeners() {
        // Every view here sends its taps to the same onClick, which tells them apart by view id.
        tjLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        loginLink.setOnClickListener(this);
        regularLink.setOnClickListener(this);
        regularLink2.setOnClickListener(this);
        passwordToggle.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        referrerRegisterButton.setOnClickListener(this);
        agreeCheck.setOnClickListener(this);
        retDownCheck.setOnClickListener(this);
        agreementLink1.setOnClickListener(this);
        agreementLink2.setOnClickListener(this);
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        // Each lookup fills a field used later by onClick and submitRegister; an id absent from
        // regist_activity leaves its field null.
        tjLayout = (RelativeLayout) findViewById(R.id.rl_tv_tj);
        divider = findViewById(R.id.v);
        agreeCheck = (ImageView) findViewById(R.id.iv_xy1);
        backButton = (ImageView) findViewById(R.id.iv_return);
        loginLink = (TextView) findViewById(R.id.tv_return_login);
        phoneInput = (EditText) findViewById(R.id.et_regist_phone);
        regularLink = (TextView) findViewById(R.id.tv_regular);
        registerButton = (Button) findViewById(R.id.btn_regist_one);
        referrerLayout = (LinearLayout) findViewById(R.id.ll_regist_one);
        referrerRegisterButton = (Button) findViewById(R.id.btn_2);
        agreementLayout = (LinearLayout) findViewById(R.id.ll_2);
        referrerAgreementLayout = (LinearLayout) findViewById(R.id.ll3);
        rotateImage = (ImageView) findViewById(R.id.iv_rotate);
        regularLink2 = (TextView) findViewById(R.id.tv_regular2);
        passwordToggle = (ImageView) findViewById(R.id.iv_changed);
        passwordInput = (EditText) findViewById(R.id.et_password);
        getCodeButton = (TextView) findViewById(R.id.tv_getData);
        tjCodeInput = (EditText) findViewById(R.id.et_tjcode);
        smsCodeInput = (EditText) findViewById(R.id.et_yz);
        retDownCheck = (ImageView) findViewById(R.id.iv_retdown);
        agreementLink1 = (TextView) findViewById(R.id.tv_iv_xy1);
        agreementLink2 = (TextView) findViewById(R.id.tv_iv_xy2);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();//注册栈返回
                break;
            case R.id.iv_changed://密码显示/隐藏
                // The cursor position is saved first because setText below moves the cursor back
                // to the start. setSelection then restores it, so a cursor at 4 in abc123 is still
                // at 4 after the switch.
                int length = passwordInput.getSelectionStart();
                // The branches are else-if so that one tap flips passwordMode exactly once; two
                // plain ifs would run both and undo the change.
                if (passwordMode == visibleMode) {
                    String inputstr = passwordInput.getText().toString();
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordInput.setText(inputstr);
                    passwordInput.setSelection(length);
                    passwordToggle.setImageResource(R.mipmap.xz23x);
                    passwordMode = hiddenMode;
                } else if (passwordMode == hiddenMode) {
                    String inputstr = passwordInput.getText().toString();
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordInput.setText(inputstr);
                    passwordInput.setSelection(length);
                    passwordToggle.setImageResource(R.mipmap.xz33x);
                    passwordMode = visibleMode;
                }
                break;
            case R.id.tv_return_login://立即登录
                Intent intent4 = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(intent4);
                break;
            case R.id.tv_getData://获取验证码
                // Surrounding spaces are trimmed, so " 13812345678 " passes the checks below.
                String phoneNumber = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showResId(RegisterActivity.this, R.string.phonenumno);
                } else if (!phoneNumber.matches("^1[3-8]{1}[0-9]{9}$")) {
                    // Shown when the number does not match the pattern: a 1, then one digit from 3
                    // to 8, then nine more digits. 13812345678 passes, 12812345678 fails on its
                    // second digit, and a ten-digit number fails on length.
                    ToastUtils.showResId(RegisterActivity.this, R.string.phoneerrors);
                } else {
                    // Only the mobile number and the SMS type are filled in on this request
                    // object.
                    PasswordChangeInfo info = new PasswordChangeInfo();
                    info.mobile = phoneNumber;
                    info.smsType = "3";
                    SmsCodeRequestTask task = new SmsCodeRequestTask(RegisterActivity.this, info);
                    // The request runs on a new thread instead of the main thread, and the task is
                    // handed this activity.
                    new Thread(task).start();
                }
                break;
            case R.id.rl_tv_tj://点击推荐人
                // Expanding hides registerButton and agreementLayout and shows referrerLayout,
                // referrerRegisterButton and referrerAgreementLayout. Collapsing is the exact inverse.
                // Keep both lists in step, because submitRegister reads these visibilities.
                if (stage == stageCollapsed) {
                    divider.setVisibility(View.GONE);
                    registerButton.setVisibility(View.INVISIBLE);
                    referrerLayout.setVisibility(View.VISIBLE);
                    referrerRegisterButton.setVisibility(View.VISIBLE);
                    agreementLayout.setVisibility(View.INVISIBLE);
                    referrerAgreementLayout.setVisibility(View.VISIBLE);
                    // Both animations keep their end state, so rotateImage stays at the last angle
                    // and the next toggle starts from there.
                    rotateImage.startAnimation(rotateAnim);
                    stage = stageExpanded;
                } else if (stage == stageExpanded) {
                    divider.setVisibility(View.VISIBLE);
                    registerButton.setVisibility(View.VISIBLE);
                    referrerLayout.setVisibility(View.INVISIBLE);
                    referrerRegisterButton.setVisibility(View.INVISIBLE);
                    agreementLayout.setVisibility(View.VISIBLE);
                    referrerAgreementLayout.setVisibility(View.INVISIBLE);
                    rotateImage.startAnimation(rotateReturnAnim);
                    stage = stageCollapsed;
                }
                break;
            // Both submit buttons share submitRegister. The agreement check is chosen there from
            // view visibility, not from which button was tapped.
            case R.id.btn_regist_one://立即注册
                submitRegister();
                break;
            case R.id.btn_2://立即注册
                submitRegister();
                break;
            case R.id.iv_xy1://是否同意注册协议
                // The first tap makes the count 1, showing check_normal3x and meaning not agreed.
                // A second tap makes it 2 and shows check_pressed3x.
                agreeClicks++;
                if (agreeClicks % 2 == 1) {
                    agreeCheck.setImageResource(R.mipmap.check_normal3x);
                } else if (agreeClicks % 2 == 0) {
                    agreeCheck.setImageResource(R.mipmap.check_pressed3x);
                }
                break;
            // The label beside the box bumps the same counter, so tapping either the box or its
            // text flips the same state.
            case R.id.tv_iv_xy1:
                agreeClicks++;
                if (agreeClicks % 2 == 1) {
                    agreeCheck.setImageResource(R.mipmap.check_normal3x);
                } else if (agreeClicks % 2 == 0) {
                    agreeCheck.setImageResource(R.mipmap.check_pressed3x);
                }
                break;
            // Both agreement links open the same RegularActivity.
            case R.id.tv_regular://注册协议
                Intent intent = new Intent(RegisterActivity.this, RegularActivity.class);
                startActivity(intent);
                break;
            // Mirrors the first checkbox but uses agreeRetClicks, the counter read when the
            // referrer set is visible.
            case R.id.iv_retdown://是否同意注册协议
                agreeRetClicks++;
                if (agreeRetClicks % 2 == 1) {
                    retDownCheck.setImageResource(R.mipmap.check_normal3x);
                } else if (agreeRetClicks % 2 == 0) {
                    retDownCheck.setImageResource(R.mipmap.check_pressed3x);
                }
                break;
            case R.id.tv_iv_xy2:
                agreeRetClicks++;
                if (agreeRetClicks % 2 == 1) {
                    retDownCheck.setImageResource(R.mipmap.check_normal3x);
                } else if (agreeRetClicks % 2 == 0) {
                    retDownCheck.setImageResource(R.mipmap.check_pressed3x);
                }
                break;
            case R.id.tv_regular2://注册协议
                Intent intent2 = new Intent(RegisterActivity.this, RegularActivity.class);
                startActivity(intent2);
                break;
        }
    }

    /**
     * 注册
     */
    private void submitRegister() {
        //获取参数
        String usernameStr = phoneInput.getText().toString().trim();
        // Trimmed like the phone number, so stray spaces around the code do not fail the six-digit
        // check.
        String smsCodeStr = smsCodeInput.getText().toString().trim();
        // The checks below run in a fixed order and only the first failure gets a toast. Every
        // empty-field check comes before any format check, so an empty code is reported even when
        // the phone number is also malformed.
        String passwordStr = passwordInput.getText().toString().trim();
        //参数验证
        if (TextUtils.isEmpty(usernameStr)) {
            ToastUtils.showResId(this, R.string.error3);
        } else if (TextUtils.isEmpty(smsCodeStr)) {
            ToastUtils.showResId(this, R.string.error12);
        } else if (TextUtils.isEmpty(passwordStr)) {
            ToastUtils.showResId(this, R.string.error11);
        } else if (!usernameStr.matches("^1[3-8]{1}[0-9]{9}$")) {
            ToastUtils.showResId(this, R.string.phoneerrors);
        } else if (!passwordStr.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {
            // Shown unless the password is 6 to 20 letters or digits and neither all digits nor
            // all letters. abc123 passes; 123456 and abcdef fail; abc-123 fails on the hyphen.
            ToastUtils.showResId(this, R.string.errorce);
        } else if (!smsCodeStr.matches("^[0-9]{6}$")) {
            // Shown unless the code is exactly six digits: 123456 passes, 12345 and 12345a fail.
            ToastUtils.showResId(this, R.string.yzerror);
        } else if ((agreementLayout.getVisibility() == View.VISIBLE)//点击立即注册,协议没有勾选的状态
                && (agreeClicks % 2 == 1)) {
            // When agreementLayout is visible, the collapsed set is shown and the first checkbox
            // decides; an odd count means it is unticked.
            ToastUtils.showText(this, "请阅读并同意《用户注册协议》");
        } else if ((referrerAgreementLayout.getVisibility() == View.VISIBLE)//点击立即注册，协议没有勾选的状态
                && (agreeRetClicks % 2 == 1)) {
            // Reached when the referrer set is shown; here the second checkbox's counter decides.
            ToastUtils.showText(this, "请阅读并同意《用户注册协议》");
        } else {
            // Read only after every check has passed; what it holds never blocks submission.
            String tjname = tjCodeInput.getText().toString().trim();//推荐人
            // The referrer request is used only when a code was typed and referrerLayout is not
            // INVISIBLE. After the referrer section is collapsed it is INVISIBLE, so a code typed
            // earlier is dropped and the plain request goes out.
            if (!TextUtils.isEmpty(tjname) && (referrerLayout.getVisibility() != View.INVISIBLE)) {
                NamedValueItem namedValueItem = new NamedValueItem();
                namedValueItem.userName = usernameStr;
                namedValueItem.smsCode = smsCodeStr;
                namedValueItem.password = passwordStr;
                namedValueItem.rcmCode = tjname;
                // usernameStr is handed to the task on its own as well as inside the request
                // object.
                SubmitRequestTask task = new SubmitRequestTask(RegisterActivity.this, namedValueItem, usernameStr);
                new Thread(task).start();
            } else {
                IdCardInfo info = new IdCardInfo();
                info.userName = usernameStr;
                info.smsCode = smsCodeStr;
                info.password = passwordStr;
                // Same fields as the referrer request except that no referrer code is carried.
                RegisterRequestTask task = new RegisterRequestTask(RegisterActivity.this, info, usernameStr);
                new Thread(task).start();
            }
        }
    }
}
