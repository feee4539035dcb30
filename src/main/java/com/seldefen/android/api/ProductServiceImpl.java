/*
 * Implements ProductService by sending calls to an ApiServiceImpl owned by each instance, with
 * local work added in a few methods. Some methods overwrite request fields in place before
 * forwarding, using cusCode from the "cusCode" preference and fixed paging values. The two
 * calculators and changePassword check input fields in a fixed order and stop at the first
 * failure. On a failure they return a new result whose message holds the prompt, without calling
 * the delegate. When the delegate is reached and returns a result, they set it valid and fill
 * display text. validatePurchase is purely local, and fetchAccountDetail formats statistics into
 * display strings after the call.
 */
package com.seldefen.android.api;

import android.text.TextUtils;

import com.seldefen.android.api.request.AccountDetailResult;
import com.seldefen.android.api.request.AddMoneyResult;
import com.seldefen.android.api.request.AdDetailsResult;
import com.seldefen.android.api.request.AdResult;
import com.seldefen.android.api.request.AvatarInfo;
import com.seldefen.android.api.request.BankCardInfo;
import com.seldefen.android.api.request.CalculateResult;
import com.seldefen.android.api.request.CalculatorRequest;
import com.seldefen.android.api.request.CatchPwdResult;
import com.seldefen.android.api.request.ChangePasswordResult;
import com.seldefen.android.api.request.CityInfo;
import com.seldefen.android.api.request.ContactProfileInfo;
import com.seldefen.android.api.request.CouponListResult;
import com.seldefen.android.api.request.CouponResult;
import com.seldefen.android.api.request.DateCountInfo;
import com.seldefen.android.api.request.DeviceCodeInfo;
import com.seldefen.android.api.request.EmptyInfo;
import com.seldefen.android.api.request.GetMoneyResult;
import com.seldefen.android.api.request.HintInfo;
import com.seldefen.android.api.request.HomeToDetailsResult;
import com.seldefen.android.api.request.IdCardInfo;
import com.seldefen.android.api.request.IdNameTypeInfo;
import com.seldefen.android.api.request.IdentifyResult;
import com.seldefen.android.api.request.ImageLinkInfo;
import com.seldefen.android.api.request.AccountOverviewResult;
import com.seldefen.android.api.request.JyjlResult;
import com.seldefen.android.api.request.KeyValuePair;
import com.seldefen.android.api.request.LendingRecordResult;
import com.seldefen.android.api.request.LoginCredentials;
import com.seldefen.android.api.request.LoginResult;
import com.seldefen.android.api.request.MessageInfo;
import com.seldefen.android.api.request.PersonalCenterResult;
import com.seldefen.android.api.request.MessageResult;
import com.seldefen.android.api.request.MyAssetsDetailResult;
import com.seldefen.android.api.request.MyAssetsListResult;
import com.seldefen.android.api.request.MyBankResult;
import com.seldefen.android.api.request.NamedValueItem;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PlatformInvestResult;
import com.seldefen.android.api.request.OrderInfo;
import com.seldefen.android.api.request.PagedSearchParams;
import com.seldefen.android.api.request.PasswordChangeInfo;
import com.seldefen.android.api.request.VpResult;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.api.request.PhoneInfo;
import com.seldefen.android.api.request.PrdPurchaseResult;
import com.seldefen.android.api.request.ProductDetailResult;
import com.seldefen.android.api.request.ProductListResult;
import com.seldefen.android.api.request.RegionInfo;
import com.seldefen.android.api.request.RegistConfirmResult;
import com.seldefen.android.api.request.RegistResult;
import com.seldefen.android.api.request.RegistSmsResult;
import com.seldefen.android.api.request.ResultToken;
import com.seldefen.android.api.request.SidInfo;
import com.seldefen.android.api.request.SignedKeyInfo;
import com.seldefen.android.api.request.StatusTypeInfo;
import com.seldefen.android.api.request.TextInfo;
import com.seldefen.android.api.request.TimeRangeInfo;
import com.seldefen.android.api.request.TitleContentInfo;
import com.seldefen.android.api.request.TradeDetailsResult;
import com.seldefen.android.api.request.TransferInfo;
import com.seldefen.android.api.request.UserIdentityInfo;
import com.seldefen.android.api.request.VersionInfo;
import com.seldefen.android.api.request.XtoDetailsResult;
import com.seldefen.android.common.MyApplication;
import com.seldefen.android.data.ApiServiceImpl;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.SpanUtils;
import com.seldefen.android.util.StringUtils;
import com.seldefen.android.model.bean.AccountDetailBean;

public class ProductServiceImpl implements ProductService {
    /**
     * Created with the instance. Every server-bound call in this class goes through this one
     * object.
     */
    private ApiServiceImpl delegate = new ApiServiceImpl();

    /**
     * Methods that only return the delegate's result add no checks and leave the request as the
     * caller built it.
     */
    @Override
    public ProductDetailResult fetchProductInfo(AvatarInfo item) {
        return delegate.fetchProductInfo(item);
    }

    @Override
    public ProductListResult fetchProductList(DateCountInfo item) {
        return delegate.fetchProductList(item);
    }

    @Override
    public LoginResult login(LoginCredentials item) {
        return delegate.login(item);
    }

    @Override
    public RegistSmsResult fetchRegistSms(PasswordChangeInfo item) {
        return delegate.fetchRegistSms(item);
    }

    /**
     * The request object is changed in place, so the overwritten values remain on it after the
     * call. pageSize here is numeric, unlike the string page sizes set in the other methods.
     */
    @Override
    public LendingRecordResult fetchLendingRecords(PagedSearchParams item) {
        item.pageSize = 10;
        // A missing preference gives "", which is sent as cusCode; the call is not skipped.
        item.cusCode = PrefsUtils.getString("cusCode", "");

        return delegate.fetchLendingRecords(item);
    }

    @Override
    public PersonalDetailResult fetchPersonalDetail(NicknameInfo item) {
        return delegate.fetchPersonalDetail(item);
    }

    @Override
    public RegistResult register(IdCardInfo item) {
        return delegate.register(item);
    }

    @Override
    public RegistConfirmResult registerWithReferrer(NamedValueItem item) {
        return delegate.registerWithReferrer(item);
    }

    /**
     * Checks run in order: empty amount, minimum, maximum, remaining. Only the first failing check
     * sets the prompt. For example, when isGreater(minAmount, amount) holds, the minimum prompt is
     * returned and the later checks and the delegate are never reached.
     */
    @Override
    public CalculateResult calculateInvestment(CalculatorRequest item) {
        CalculateResult result = new CalculateResult();
        String tip = "";
        // TextUtils.equals treats null and "" as different, so a null amount passes this check and
        // goes on to the isGreater comparisons.
        if (TextUtils.equals(item.amount, "")) {
            tip = "请输入查询金额";
        } else if (StringUtils.isGreater(item.minAmount, item.amount)) {
            tip = "最低加入金额为" + item.minAmount + "元";
        } else if (!TextUtils.equals("0", item.maxAmount) && StringUtils.isGreater(item.amount, item.maxAmount)) {
            // A maxAmount of exactly "0" turns off the upper-limit check. Any other text, such as
            // "0.00", still takes part in the comparison.
            tip = "最高加入金额为" + item.maxAmount + "元";
        } else if (StringUtils.isGreater(item.amount, item.remainingAmount)) {
            tip = "产品剩余金额为" + item.remainingAmount + "元";
        } else {
            // Fixed pageIndex and pageSize override any caller values and are set only after every check
            // passes.
            item.pageIndex = "1";
            item.pageSize = "1000";
            result = delegate.calculateInvestment(item);
            // A null delegate result is returned as null, with no message.
            if (result != null) {
                result.valid = true;
                // Totals go through formatDecimal with 2 and then formatWithCommas before being
                // wrapped as spans. A failed reply has no body and keeps its head message.
                if (result.success) {
                    result.interestText = SpanUtils.buildSplitText(MyApplication.appContext,
                            StringUtils.formatWithCommas(StringUtils.formatDecimal(result.calculateResult.getBody().getIncomeResult().getTotalInterests(), 2)));
                    result.totalText = SpanUtils.buildSplitText(MyApplication.appContext,
                            StringUtils.formatWithCommas(StringUtils.formatDecimal(result.calculateResult.getBody().getIncomeResult().getTotalAmount(), 2)));
                    result.periodText = SpanUtils.buildPeriodText(MyApplication.appContext, String.valueOf(result.calculateResult.getBody().getIncomeResult().getPrdStage()));
                }
            }

            return result;
        }
        // On failure message carries the tip, and the other display fields stay unset.
        result.message = tip;

        return result;
    }

    /**
     * Limits are fixed constants rather than product fields: amount "1" to "100000000", rate
     * "0.01" to "99.99", term "1" to "9999". All are compared as strings through isGreater. The
     * fields are checked in order amount, rate, term, and each field's empty check comes before
     * its range check.
     */
    @Override
    public CalculateResult calculateLoanInterest(CalculatorRequest item) {
        CalculateResult result = new CalculateResult();
        String tip = "";
        if (TextUtils.equals(item.amount, "")) {
            tip = "请输入投资金额";
        } else if (StringUtils.isGreater("1", item.amount) || StringUtils.isGreater(item.amount, "100000000")) {
            tip = "投资金额为1至1亿的任意整数";
        } else if (TextUtils.equals(item.rate, "")) {
            tip = "请输入年化利率";
        } else if (StringUtils.isGreater("0.01", item.rate) || StringUtils.isGreater(item.rate, "99.99")) {
            tip = "利率范围为0.01%至99.99%";
        } else if (TextUtils.equals(item.term, "")) {
            tip = "请输入借款期限";
        } else if (StringUtils.isGreater("1", item.term) || StringUtils.isGreater(item.term, "9999")) {
            tip = "借款期限为1至9999的任意整数天数";
        } else {
            // As in calculateInvestment, paging values are fixed and set only once every check has
            // passed.
            item.pageIndex = "1";
            item.pageSize = "1000";
            result = delegate.calculateLoanInterest(item);
            if (result != null) {
                // valid marks that the delegate returned a result, even when success is false. The
                // display texts are filled only when success is true.
                result.valid = true;
                if (result.success) {
                    result.interestText = SpanUtils.buildSplitText(MyApplication.appContext,
                            StringUtils.formatWithCommas(StringUtils.formatDecimal(result.calculateResult.getBody().getIncomeResult().getTotalInterests(), 2)));
                    result.totalText = SpanUtils.buildSplitText(MyApplication.appContext,
                            StringUtils.formatWithCommas(StringUtils.formatDecimal(result.calculateResult.getBody().getIncomeResult().getTotalAmount(), 2)));
                    result.periodText = SpanUtils.buildPeriodText(MyApplication.appContext, String.valueOf(result.calculateResult.getBody().getIncomeResult().getPrdStage()));
                }
            }

            return result;
        }
        // Only message is set on this path: valid is never assigned and the delegate is not
        // called.
        result.message = tip;

        return result;
    }

    /**
     * The new-user check comes first, so it takes priority over any amount problem. Example of the
     * remaining-lot branch: minAmount "1000", remainingAmount "500", amount "500" matches it, so
     * no later check runs and the message stays empty.
     */
    @Override
    public MessageResult validatePurchase(ContactProfileInfo item) {
        String tip = "";
        // isNewUser defaults to true when unset, so prdType 30 is blocked only once the flag is
        // stored as false.
        if (!PrefsUtils.getBoolean("isNewUser", true) && item.prdType == 30) {
            tip = "新手专享只能购买一次";
        } else if (TextUtils.equals(item.amount, "")) {
            tip = "请输入加入金额";
        } else if (StringUtils.isGreater(item.minAmount, item.remainingAmount) && StringUtils.isNumericEqual(item.amount, item.remainingAmount)) {
            // The message stays empty in this case
        } else if (StringUtils.isGreater(item.amount, item.balance)) {
            // The balance check comes before the minimum and maximum checks. An amount that is
            // both above balance and below the minimum gets the balance prompt.
            tip = "您的可用余额不足，请去充值";
        } else if (StringUtils.isGreater(item.minAmount, item.amount)) {
            tip = "最低加入金额为" + item.minAmount + "元";
        } else if (!TextUtils.equals("0", item.maxAmount) && StringUtils.isGreater(item.amount, item.maxAmount)) {
            tip = "最高加入金额为" + item.maxAmount + "元";
        } else if (StringUtils.isGreater(item.amount, item.remainingAmount)) {
            tip = "产品剩余金额为" + item.remainingAmount + "元";
        }
        // The result is built after the chain on every path, so this method never returns null.
        MessageResult result = new MessageResult();
        result.message = tip;

        return result;
    }

    @Override
    public PrdPurchaseResult purchaseProduct(IdNameTypeInfo item) {
        return delegate.purchaseProduct(item);
    }

    @Override
    public JyjlResult fetchTradeRecords(TitleContentInfo item) {

        return delegate.fetchTradeRecords(item);
    }

    @Override
    public MyAssetsListResult fetchHoldings(BankCardInfo item) {
        // cusCode is overwritten with the stored one and pageSize with "10".
        item.cusCode = PrefsUtils.getString("cusCode", "");
        item.pageSize = "10";

        return delegate.fetchHoldings(item);
    }

    @Override
    public AccountDetailResult fetchAccountDetail(ResultToken item) {
        item.cusCode = PrefsUtils.getString("cusCode", "");
        // The cusCode is taken from the stored preference, not from the caller.
        AccountDetailResult result = delegate.fetchAccountDetail(item);
        try {
            AccountDetailBean.BodyBean.StatisticsViewBean statisticsViewBean = result.accountDetail.getBody().getStatisticsView();
            // Each amount is formatted to two decimals, then grouped with commas, then given the 元
            // suffix. formatWithCommas works on formatDecimal's output. If one line throws, the
            // strings already assigned above it are kept.
            result.investmentAmount = StringUtils.formatWithCommas(StringUtils.formatDecimal(statisticsViewBean.getStrInvestmentAmount(), 2)) + "元";
            result.benefitAmountExp = StringUtils.formatWithCommas(StringUtils.formatDecimal(statisticsViewBean.getStrBenifitAmountExp(), 2)) + "元";
            result.benefitAmount = StringUtils.formatWithCommas(StringUtils.formatDecimal(statisticsViewBean.getStrBenifitAmount(), 2)) + "元";
        } catch (Exception e) {
            // Any exception here only prints a stack trace. If the delegate returned null, the
            // resulting exception is caught and null is returned.
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public MyAssetsDetailResult fetchAssetDetail(OrderInfo item) {
        // Both fields are replaced: pageSize with "10" and cusCode with the stored one.
        item.pageSize = "10";
        item.cusCode = PrefsUtils.getString("cusCode", "");

        return delegate.fetchAssetDetail(item);
    }

    @Override
    public AdDetailsResult fetchNewsDetail(TextInfo item) {
        return delegate.fetchNewsDetail(item);
    }

    @Override
    public PlatformInvestResult fetchPlatformInvest(EmptyInfo item) {
        return delegate.fetchPlatformInvest(item);
    }

    @Override
    public ChangePasswordResult changePassword(TransferInfo item) {
        ChangePasswordResult result = new ChangePasswordResult();
        String tip = "";
        if (TextUtils.equals(item.password, "")) {
            tip = "请输入当前登录密码";
        } else if (TextUtils.equals(item.newPassword, "")) {
            tip = "请输入新登录密码";
        } else if (!item.newPassword.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {
            // The pattern needs 6 to 20 ASCII letters or digits, not all digits and not all
            // letters. "abc123" passes, "123456" and "abcdef" fail the lookaheads, and "ab12"
            // fails the length.
            tip = "密码为6-20位数字与字母的组合";
        } else {
            // cusCode is set only after validation, so a failed check leaves the request
            // untouched.
            item.cusCode = PrefsUtils.getString("cusCode", "");
            // A null delegate result is returned as null with no message, as in the calculators.
            result = delegate.changePassword(item);
            if (result != null) {
                // valid is true for any non-null delegate result, even when success is false. The
                // outcome text goes in message.
                result.valid = true;
                if (result.success == true) {
                    result.message = "登录密码修改成功";
                } else {
                    result.message = result.changePassword.getHead().getErrorMessage();
                }
            }

            return result;
        }
        // valid is not set on local failures, which separates local prompts from delegate replies.
        result.message = tip;

        return result;
    }

    @Override
    public CatchPwdResult resetPassword(UserIdentityInfo item) {
        return delegate.resetPassword(item);
    }

    @Override
    public CouponResult fetchRewards(RegionInfo item) {
        // cusCode gets the stored one and pageSize the fixed "6".
        item.cusCode = PrefsUtils.getString("cusCode", "");
        item.pageSize = "6";

        return delegate.fetchRewards(item);
    }

    @Override
    public HomeToDetailsResult fetchHomeProducts(SidInfo item) {
        return delegate.fetchHomeProducts(item);
    }

    @Override
    public PersonalCenterResult fetchPersonalInfo(MessageInfo item) {
        return delegate.fetchPersonalInfo(item);
    }

    @Override
    public MyBankResult fetchBankCards(PhoneInfo item) {
        return delegate.fetchBankCards(item);
    }

    @Override
    public IdentifyResult verifyRealName(CityInfo item) {
        return delegate.verifyRealName(item);
    }

    @Override
    public TradeDetailsResult fetchTradeDetail(DeviceCodeInfo item) {
        return delegate.fetchTradeDetail(item);
    }

    @Override
    public XtoDetailsResult fetchNewcomerProduct(VersionInfo item) {
        return delegate.fetchNewcomerProduct(item);
    }

    @Override
    public CouponListResult fetchMyCoupons(StatusTypeInfo item) {
        return delegate.fetchMyCoupons(item);
    }

    @Override
    public AdResult fetchNewsList(SignedKeyInfo item) {
        return delegate.fetchNewsList(item);
    }

    @Override
    public AccountOverviewResult fetchAccountOverview(HintInfo item) {
        return delegate.fetchAccountOverview(item);
    }

    /**
     * Recharge and withdraw requests are forwarded unchanged, with no local amount checks and no
     * cusCode overwrite.
     */
    @Override
    public AddMoneyResult recharge(TimeRangeInfo item) {
        return delegate.recharge(item);
    }

    @Override
    public GetMoneyResult withdraw(ImageLinkInfo item) {
        return delegate.withdraw(item);
    }

    /**
     * The delegate's result is returned as it arrives, with no null check or formatting.
     */
    @Override
    public VpResult fetchBanners(KeyValuePair item) {
        return delegate.fetchBanners(item);
    }
}
