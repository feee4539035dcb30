/*
 * Drives the account calls of ProductServiceImpl against a running backend and follows the state
 * they share. Each flow draws a fresh mobile number, asks for an SMS code of a given type ("3"
 * before registering, "4" before a reset), reads that code back with TestSupport.smsCode and
 * passes it to the matching call. newMobile and registerCustomer are package-visible, so
 * MoneyApiTest makes its customers the same way. Later calls depend on earlier ones: login needs
 * the registration, the referrer code comes from the first customer's detail, and cusCode goes
 * into prefs before changePassword is tried.
 */
package com.seldefen.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldefen.android.TestSupport;
import com.seldefen.android.api.ProductService;
import com.seldefen.android.api.ProductServiceImpl;
import com.seldefen.android.api.request.CatchPwdResult;
import com.seldefen.android.api.request.ChangePasswordResult;
import com.seldefen.android.api.request.IdCardInfo;
import com.seldefen.android.api.request.LoginCredentials;
import com.seldefen.android.api.request.LoginResult;
import com.seldefen.android.api.request.NamedValueItem;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PasswordChangeInfo;
import com.seldefen.android.api.request.RegistConfirmResult;
import com.seldefen.android.api.request.RegistResult;
import com.seldefen.android.api.request.TransferInfo;
import com.seldefen.android.api.request.UserIdentityInfo;
import com.seldefen.android.model.bean.PersonalDetailBean;
import com.seldefen.android.util.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Account calls against the stand-in backend, in the order a user's visit makes them: SMS code,
 * register (plain and with a referrer), log in, reset and change the password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {
    private final ProductService service = new ProductServiceImpl();

    @Before
    public void setUp() {
        TestSupport.server();
    }

    static String newMobile() {
        // Math.random() lies in [0, 1), so the cast gives 0 to 899999998. Adding 100000000 gives a
        // nine-digit 100000000 to 999999998, and with "13" in front the result is an 11-digit
        // number. Random draws keep repeated runs from reusing a registered number in most cases.
        return "13" + (100000000 + (int) (Math.random() * 899999999));
    }

    /**
     * The success assertion stops a test at the send, rather than at a later code lookup, when the
     * backend refuses the request.
     */
    private static void sendSms(ProductService service, String mobile, String type) {
        PasswordChangeInfo sms = new PasswordChangeInfo();
        sms.mobile = mobile;
        sms.smsType = type;
        assertTrue(service.fetchRegistSms(sms).success);
    }

    /**
     * The mobile number doubles as the user name. The result is returned unchecked so callers can
     * assert either outcome.
     */
    private static RegistResult register(ProductService service, String mobile, String code, String password) {
        IdCardInfo info = new IdCardInfo();
        info.userName = mobile;
        info.smsCode = code;
        info.password = password;
        return service.register(info);
    }

    /** Registers a customer as RegisterActivity does and returns the cusCode the server gave. */
    static String registerCustomer(ProductService service, String mobile, String password) {
        // The type "3" must be the same for the send and for the code lookup, or a different code
        // is read.
        sendSms(service, mobile, "3");
        // The cusCode is read straight from the reply body, so a refused registration ends the
        // calling test with an exception here.
        return register(service, mobile, TestSupport.smsCode(mobile, "3"), password).regist.getBody().getUserInfo().getCusCode();
    }

    private LoginResult login(String mobile, String password) {
        LoginCredentials credentials = new LoginCredentials();
        credentials.account = mobile;
        credentials.password = password;
        return service.login(credentials);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        String mobile = newMobile();
        sendSms(service, mobile, "3");
        String code = TestSupport.smsCode(mobile, "3");

        // This yields a code sure to differ from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        RegistResult wrongCode = register(service, mobile, code.equals("000000") ? "111111" : "000000", "abc123");
        assertFalse(wrongCode.success);
        // Server refusals carry their text in the reply head, not the body.
        assertEquals("验证码错误", wrongCode.regist.getHead().getErrorMessage());

        // The same real code still works after the wrong attempt, so a failed try does not use it
        // up.
        RegistResult registered = register(service, mobile, code, "abc123");
        assertTrue(registered.success);
        String cusCode = registered.regist.getBody().getUserInfo().getCusCode();

        // "abc124" differs from the registered password by its last character only.
        LoginResult wrongPassword = login(mobile, "abc124");
        assertFalse(wrongPassword.success);
        assertEquals("用户名或密码错误", wrongPassword.login.getHead().getErrorMessage());
        LoginResult loggedIn = login(mobile, "abc123");
        assertTrue(loggedIn.success);
        // Login must report the very cusCode that registration returned.
        assertEquals(cusCode, loggedIn.login.getBody().getUser().getCusCode());

        // A new customer is neither verified nor has a card, and has not bought anything yet.
        NicknameInfo who = new NicknameInfo();
        who.cusCode = cusCode;
        // Only cusCode is set on the request. The detail read here also supplies the referrer code
        // used below.
        PersonalDetailBean.BodyBean.CustInfoBean info = service.fetchPersonalDetail(who).personalDetail.getBody().getCustInfo();
        assertEquals(0, info.getTpStatus());
        assertEquals(0, info.getBankCardStatus());
        assertTrue(info.isVirgin());

        // A friend registers with this customer's referrer code; an unknown code is refused.
        String friend = newMobile();
        sendSms(service, friend, "3");
        NamedValueItem withReferrer = new NamedValueItem();
        withReferrer.userName = friend;
        withReferrer.smsCode = TestSupport.smsCode(friend, "3");
        withReferrer.password = "abc123";
        // An unknown referrer code is refused even though the SMS code and password are good.
        withReferrer.rcmCode = "NOCODE";
        RegistConfirmResult unknown = service.registerWithReferrer(withReferrer);
        assertFalse(unknown.success);
        assertEquals("推荐码不存在", unknown.registConfirm.getHead().getErrorMessage());
        // The same request is sent again with only the code changed, so the friend's SMS code was
        // not spent by the refusal.
        withReferrer.rcmCode = info.getrcmCode();
        assertTrue(service.registerWithReferrer(withReferrer).success);
        assertTrue(login(friend, "abc123").success);
    }

    @Test
    public void resetForgottenPasswordThenChangeIt() {
        String mobile = newMobile();
        // The customer starts with "abc123" so the reset below can be seen to replace it.
        String cusCode = registerCustomer(service, mobile, "abc123");

        // Type "4" is the reset code, separate from the registration code.
        sendSms(service, mobile, "4");
        UserIdentityInfo reset = new UserIdentityInfo();
        reset.userName = mobile;
        reset.smsCode = TestSupport.smsCode(mobile, "4");
        reset.newPassword = "new456";
        CatchPwdResult resetResult = service.resetPassword(reset);
        assertTrue(resetResult.success);
        // After the reset, the old password is refused and only the new one logs in.
        assertFalse(login(mobile, "abc123").success);
        assertTrue(login(mobile, "new456").success);
        // The code is used up with the reset.
        assertFalse(service.resetPassword(reset).success);

        // The change request carries no cusCode of its own, so the customer is stored in prefs
        // first.
        PrefsUtils.putString("cusCode", cusCode);
        TransferInfo change = new TransferInfo();
        // "abc123" was the password before the reset, so it is now the wrong current password.
        change.password = "abc123";
        change.newPassword = "next789";
        ChangePasswordResult wrongOld = service.changePassword(change);
        // valid is true because both passwords pass the local format checks, while success is
        // false because the server refused the current password.
        assertTrue(wrongOld.valid);
        assertFalse(wrongOld.success);
        assertEquals("当前登录密码错误", wrongOld.message);

        change.password = "new456";
        ChangePasswordResult changed = service.changePassword(change);
        assertTrue(changed.success);
        assertEquals("登录密码修改成功", changed.message);
        // Only the newest password, "next789", logs in afterwards.
        assertTrue(login(mobile, "next789").success);
    }
}
