/*
 * Checks the branches of ProductServiceImpl that refuse a request locally: calculateInvestment,
 * calculateLoanInterest, validatePurchase and changePassword. Each case breaks a single rule, and
 * the case expects that rule's message. Most helpers build a request from plain strings, call the
 * service, assert the result is not valid and return its message for the test to compare. No
 * backend is set up in this class, unlike the data tests, so each answer here comes from the
 * service's own checks.
 */
package com.seldefen.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.seldefen.android.api.request.CalculateResult;
import com.seldefen.android.api.request.CalculatorRequest;
import com.seldefen.android.api.request.ChangePasswordResult;
import com.seldefen.android.api.request.ContactProfileInfo;
import com.seldefen.android.api.request.TransferInfo;
import com.seldefen.android.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The local checks of ProductServiceImpl: each branch that answers with its own message without
 * asking the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductServiceImplTest {
    private final ProductService service = new ProductServiceImpl();

    /** Product-detail calculator: amount against the product's minimum, maximum and remainder. */
    private String investTip(String amount, String min, String max, String remaining) {
        CalculatorRequest request = new CalculatorRequest();
        request.amount = amount;
        request.minAmount = min;
        request.maxAmount = max;
        request.remainingAmount = remaining;
        CalculateResult result = service.calculateInvestment(request);
        assertFalse(result.valid);
        // A refused amount must leave pageIndex unset on the caller's request, as the assertion
        // requires.
        assertNull(request.pageIndex);
        return result.message;
    }

    @Test
    public void calculateInvestmentChecksAmountAgainstTheProduct() {
        // The remainder of 10000 is large enough not to matter here. 50 falls under the minimum of
        // 100, and 6000 goes over the maximum of 5000, so each case trips one bound.
        assertEquals("请输入查询金额", investTip("", "100", "5000", "10000"));
        assertEquals("最低加入金额为100元", investTip("50", "100", "5000", "10000"));
        assertEquals("最高加入金额为5000元", investTip("6000", "100", "5000", "10000"));
        // A maximum of "0" means none, so only the remainder limits the amount.
        assertEquals("产品剩余金额为10000元", investTip("20000", "100", "0", "10000"));
    }

    /** Standalone calculator: fixed bounds on amount, rate (percent) and term (days). */
    private String loanTip(String amount, String rate, String term) {
        CalculatorRequest request = new CalculatorRequest();
        request.amount = amount;
        request.rate = rate;
        request.term = term;
        CalculateResult result = service.calculateLoanInterest(request);
        assertFalse(result.valid);
        return result.message;
    }

    @Test
    public void calculateLoanInterestChecksFixedBounds() {
        // The valid rate "8" and term "90" keep the refusal on the first rule, the empty amount.
        assertEquals("请输入投资金额", loanTip("", "8", "90"));
        // 100000001 is one more than 100,000,000, the top of the range named in the message.
        assertEquals("投资金额为1至1亿的任意整数", loanTip("100000001", "8", "90"));
        assertEquals("请输入年化利率", loanTip("1000", "", "90"));
        // 0.001 lies below the lowest accepted rate of 0.01.
        assertEquals("利率范围为0.01%至99.99%", loanTip("1000", "0.001", "90"));
        assertEquals("请输入借款期限", loanTip("1000", "8", ""));
        // 10000 days is one more than the largest accepted term of 9999.
        assertEquals("借款期限为1至9999的任意整数天数", loanTip("1000", "8", "10000"));
    }

    /** Fields as InvestSubmitListener fills them. */
    private String purchaseTip(String amount, String balance, String min, String max, String remaining, int type) {
        ContactProfileInfo request = new ContactProfileInfo();
        request.amount = amount;
        request.balance = balance;
        request.minAmount = min;
        request.maxAmount = max;
        request.remainingAmount = remaining;
        request.prdType = type;
        return service.validatePurchase(request).message;
    }

    @Test
    public void validatePurchaseChecksInOrder() {
        // An empty amount is refused before the balance or the product type is looked at.
        assertEquals("请输入加入金额", purchaseTip("", "1000", "100", "5000", "10000", 30));
        // Balance comes before the bounds. 2000 lies within 100 to 5000 but exceeds the balance of
        // 1000.
        assertEquals("您的可用余额不足，请去充值", purchaseTip("2000", "1000", "100", "5000", "10000", 7));
        assertEquals("最低加入金额为100元", purchaseTip("50", "1000", "100", "5000", "10000", 7));
        // 800 fits the balance of 1000 but exceeds the maximum of 500.
        assertEquals("最高加入金额为500元", purchaseTip("800", "1000", "100", "500", "10000", 7));
        // With a maximum of "0", the remainder of 600 is the limit that 800 breaks.
        assertEquals("产品剩余金额为600元", purchaseTip("800", "1000", "100", "0", "600", 7));
        // A remainder below the minimum may be bought whole.
        assertEquals("", purchaseTip("60", "1000", "100", "5000", "60", 7));

        // Newcomer products are closed once the user is no longer new.
        PrefsUtils.putBoolean("isNewUser", false);
        // The flag must be written before this call. The amount 200 passes every other check
        // (balance 1000, bounds 100 to 5000, remainder 10000), so only the newcomer rule on type
        // 30 can refuse it.
        assertEquals("新手专享只能购买一次", purchaseTip("200", "1000", "100", "5000", "10000", 30));
    }

    /**
     * Unlike the other helpers, this one returns the whole result so callers can read fields
     * beyond the message.
     */
    private ChangePasswordResult changePassword(String current, String fresh) {
        TransferInfo request = new TransferInfo();
        request.password = current;
        request.newPassword = fresh;
        ChangePasswordResult result = service.changePassword(request);
        assertFalse(result.valid);
        // A refusal must leave cusCode unset on the request.
        assertNull(request.cusCode);
        return result;
    }

    @Test
    public void changePasswordChecksBothPasswordsLocally() {
        // "abc123" would be an acceptable new password, so the missing current password is the
        // only fault.
        assertEquals("请输入当前登录密码", changePassword("", "abc123").message);
        assertEquals("请输入新登录密码", changePassword("old123", "").message);
        // "123456" is long enough but has digits only, so the digit-and-letter rule refuses it.
        assertEquals("密码为6-20位数字与字母的组合", changePassword("old123", "123456").message);
    }
}
