/*
 * Declares the operations the app uses for products, login and registration, purchases, assets,
 * coupons, news, bank cards, recharge and withdrawal. Each method takes one request object from
 * the request package and returns a matching result type. ProductServiceImpl implements it. Most
 * methods forward the request unchanged to its delegate. A few overwrite request fields first, and
 * some run local checks that can return a result without any server call. Callers therefore read
 * outcome text from the result's message field as well as from server data.
 */
package com.seldefen.android.api;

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

public interface ProductService {
    ProductDetailResult fetchProductInfo(AvatarInfo item);
    ProductListResult fetchProductList(DateCountInfo item);
    LoginResult login(LoginCredentials item);
    RegistSmsResult fetchRegistSms(PasswordChangeInfo item);
    /**
     * ProductServiceImpl replaces pageSize and cusCode on the request, so values the caller set
     * there are not sent.
     */
    LendingRecordResult fetchLendingRecords(PagedSearchParams item);
    PersonalDetailResult fetchPersonalDetail(NicknameInfo item);
    RegistResult register(IdCardInfo item);
    RegistConfirmResult registerWithReferrer(NamedValueItem item);
    /**
     * Returns an unsent result whose message is set when a local check fails. Otherwise
     * it returns the delegate's result, which may be null.
     */
    CalculateResult calculateInvestment(CalculatorRequest item);
    /**
     * Works like calculateInvestment but checks fixed bounds for amount, annual rate and term
     * instead of product limits. A failed local check gives an unsent result with its message set,
     * and a null delegate result is returned as null.
     */
    CalculateResult calculateLoanInterest(CalculatorRequest item);
    /**
     * Runs only local checks and never calls the server. An empty message in the returned result
     * means no check produced a prompt, so callers must test the message before going on to
     * purchaseProduct.
     */
    MessageResult validatePurchase(ContactProfileInfo item);
    /**
     * Forwards the request as given, with no balance, limit or new-user checks of its own; those
     * live in validatePurchase.
     */
    PrdPurchaseResult purchaseProduct(IdNameTypeInfo item);
    JyjlResult fetchTradeRecords(TitleContentInfo item);
    /**
     * The implementation fills cusCode from the stored preference for this method,
     * fetchAssetDetail and fetchRewards. It also fixes the page size at "10" here and in
     * fetchAssetDetail, and at "6" in fetchRewards, so caller values for these fields are lost.
     */
    MyAssetsListResult fetchHoldings(BankCardInfo item);
    /**
     * On return the result also carries three display strings built from the reply's statistics.
     * If building them throws, they stay unset and the result is still returned.
     */
    AccountDetailResult fetchAccountDetail(ResultToken item);
    MyAssetsDetailResult fetchAssetDetail(OrderInfo item);
    AdDetailsResult fetchNewsDetail(TextInfo item);
    PlatformInvestResult fetchPlatformInvest(EmptyInfo item);
    /**
     * The outcome text, including a local validation message, is carried in the result's message
     * field.
     */
    ChangePasswordResult changePassword(TransferInfo item);
    /**
     * Unlike changePassword, the request is forwarded as given, with no empty-field or
     * password-format checks.
     */
    CatchPwdResult resetPassword(UserIdentityInfo item);
    CouponResult fetchRewards(RegionInfo item);
    HomeToDetailsResult fetchHomeProducts(SidInfo item);
    PersonalCenterResult fetchPersonalInfo(MessageInfo item);
    MyBankResult fetchBankCards(PhoneInfo item);
    IdentifyResult verifyRealName(CityInfo item);
    TradeDetailsResult fetchTradeDetail(DeviceCodeInfo item);
    XtoDetailsResult fetchNewcomerProduct(VersionInfo item);
    CouponListResult fetchMyCoupons(StatusTypeInfo item);
    AccountOverviewResult fetchAccountOverview(HintInfo item);
    AddMoneyResult recharge(TimeRangeInfo item);
    AdResult fetchNewsList(SignedKeyInfo item);
    GetMoneyResult withdraw(ImageLinkInfo item);
    VpResult fetchBanners(KeyValuePair item);
}
